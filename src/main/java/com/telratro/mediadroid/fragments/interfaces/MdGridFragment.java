/*
 * Grid fragment that loads its content off the main thread and records progress in state. execute
 * starts a GridLoadTask, which calls showLoading before the work, loadData in the background and
 * showResult with its return value afterwards. Subclasses supply loadData and can extend
 * showResult to display the data. onDestroy cancels the latest task.
 */
package com.telratro.mediadroid.fragments.interfaces;

import android.os.Bundle;
import android.support.v4.app.LwGridFragment;
import android.view.View;

import com.telratro.mediadroid.tasks.BackgroundTask;

public abstract class MdGridFragment<Params, Result> extends LwGridFragment {

    private boolean stateSaved = false;
    private GridLoadTask task;

    /**
     * Goes from IDLE to LOADING when a load begins and to LOADED when it ends, even if the
     * fragment is not visible at the time.
     */
    protected LoadState state = LoadState.IDLE;

    abstract protected Result loadData(final Params... params);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lets grid items scroll through the padding area instead of being clipped at its edge.
        getGridView().setClipToPadding(false);
    }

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
        // The grid is only toggled while the fragment is visible; the state update below happens
        // either way.
        if (isVisible()) {
            setGridShown(true);
        }
        state = LoadState.LOADED;
    }

    protected void showLoading() {
        if (isVisible()) {
            setGridShownNoAnimation(false);
        }
        state = LoadState.LOADING;
    }

    @Override
    public boolean isAttached() {
        return (getActivity() != null);
    }

    public void execute(final Params... params) {
        // Each call replaces the stored task, so onDestroy cancels only the most recent load.
        task = new GridLoadTask();
        task.start(params);
    }

    class GridLoadTask extends BackgroundTask<Params, Void, Result> {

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
