/*
 * Recycler-list fragment that loads its content off the main thread and records progress in state.
 * execute starts a RecyclerLoadTask, which calls showLoading, then loadData in the background,
 * then showResult with its return value. stateSaved tracks the window in which popBackStackIfSafe
 * may not pop. onDestroy cancels the latest task.
 */
package com.telratro.mediadroid.fragments.interfaces;

import android.os.Bundle;

import com.telratro.mediadroid.adapters.bases.ItemTypes;
import com.telratro.mediadroid.fragments.bases.BaseRecyclerFragment;
import com.telratro.mediadroid.tasks.BackgroundTask;

public abstract class MdRecyclerFragment<T extends ItemTypes.RecyclerItem, Params, Result> extends
        BaseRecyclerFragment<T> {

    /**
     * True from onSaveInstanceState until the next onResume, while fragment transactions would
     * lose state.
     */
    private boolean stateSaved = false;
    private RecyclerLoadTask task;

    protected LoadState state = LoadState.IDLE;

    abstract protected Result loadData(final Params... params);

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        stateSaved = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        stateSaved = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (task != null) {
            task.cancel(false);
        }
    }

    protected void showResult(Result result) {
        // The list is revealed with animation here but hidden without it in showLoading.
        setListShown(true, true);
        state = LoadState.LOADED;
    }

    protected void showLoading() {
        setListShown(false, false);
        state = LoadState.LOADING;
    }

    @Override
    public boolean isAttached() {
        return (getActivity() != null);
    }

    public void popBackStackIfSafe() {
        // Pops only while attached and before state is saved, which keeps FragmentManager from
        // throwing over state loss; otherwise the call does nothing.
        if (isAttached() && !stateSaved) {
            getFragmentManager().popBackStack();
        }
    }

    public void execute(final Params... params) {
        // Each call replaces the stored task, so onDestroy cancels only the most recent load.
        task = new RecyclerLoadTask();
        task.start(params);
    }

    class RecyclerLoadTask extends BackgroundTask<Params, Void, Result> {

        @Override
        protected Result doInBackground(Params... params) {
            return loadData(params);
        }

        @Override
        protected void onPostExecute(Result result) {
            showResult(result);
        }

        @Override
        protected void onPreExecute() {
            showLoading();
        }

    }

}
