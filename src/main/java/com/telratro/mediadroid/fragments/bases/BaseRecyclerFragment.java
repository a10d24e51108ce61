/*
 * Fragment base that wraps subclass content in the content and progress frame from LwGridFragment.
 * onCreateView asks the subclass for its content view, binds the subclass adapter to the ListView
 * inside it, and then wraps it. setListShown then switches between that content and the progress
 * bar.
 */
package com.telratro.mediadroid.fragments.bases;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LwGridFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.telratro.mediadroid.adapters.bases.ItemTypes;

public abstract class BaseRecyclerFragment<T extends ItemTypes.RecyclerItem> extends Fragment {

    private ViewGroup mRoot;

    protected abstract ItemTypes<T> getAdapter();

    protected abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract boolean isAttached();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The content view must contain a ListView with id android.R.id.list, because the adapter
        // is attached to that view.
        View content = onCreateContentView(inflater, container, savedInstanceState);
        ((ListView) content.findViewById(android.R.id.list)).setAdapter(getAdapter());
        mRoot = LwGridFragment.createRoot(content);
        return mRoot;
    }

    public void setListShown(boolean shown, boolean animate) {
        LwGridFragment.setShown(mRoot, shown, animate);
    }

}
