package com.telratro.mediadroid.fragments.interfaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.telratro.mediadroid.adapters.bases.ItemTypes;

import io.ob.animez.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LoadingFragmentsTest {

    public static class ListFragment extends MdRecyclerFragment<ItemTypes.RecyclerItem, String, String> {
        Thread mThread;
        String mResult;

        @Override
        protected String loadData(String... params) {
            mThread = Thread.currentThread();
            return params[0].toUpperCase();
        }

        @Override
        protected void showResult(String result) {
            super.showResult(result);
            mResult = result;
        }

        @Override
        protected ItemTypes<ItemTypes.RecyclerItem> getAdapter() {
            return new ItemTypes<ItemTypes.RecyclerItem>() {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    return null;
                }
            };
        }

        @Override
        protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ListView list = new ListView(getActivity());
            list.setId(android.R.id.list);
            return list;
        }
    }

    public static class GridFragment extends MdGridFragment<String, String> {
        Thread mThread;

        @Override
        protected String loadData(String... params) {
            mThread = Thread.currentThread();
            return params[0];
        }
    }

    private final ActivityController<FragmentActivity> mController = Robolectric.buildActivity(FragmentActivity.class).setup();
    private final FragmentManager mManager = mController.get().getSupportFragmentManager();

    private void show(Fragment fragment) {
        mManager.beginTransaction().replace(android.R.id.content, fragment).addToBackStack(null).commit();
        mManager.executePendingTransactions();
    }

    private static void assertShown(View content, boolean shown) {
        ViewGroup root = (ViewGroup) content.getParent();
        assertEquals(shown ? View.VISIBLE : View.GONE, content.getVisibility());
        assertEquals(shown ? View.GONE : View.VISIBLE, root.getChildAt(1).getVisibility());
    }

    @Test
    public void recyclerFragmentLoadsInBackground() throws Exception {
        final ListFragment fragment = new ListFragment();
        show(fragment);
        fragment.execute("naruto");
        assertEquals(LoadState.LOADING, fragment.state);
        View list = fragment.getView().findViewById(android.R.id.list);
        assertShown(list, false);
        Await.until(() -> fragment.state == LoadState.LOADED);
        assertEquals("NARUTO", fragment.mResult);
        assertNotSame(Looper.getMainLooper().getThread(), fragment.mThread);
        assertShown(list, true);
    }

    @Test
    public void gridFragmentLoadsInBackground() throws Exception {
        final GridFragment fragment = new GridFragment();
        show(fragment);
        fragment.execute("naruto");
        assertEquals(LoadState.LOADING, fragment.state);
        assertShown(fragment.getGridView(), false);
        Await.until(() -> fragment.state == LoadState.LOADED);
        assertNotSame(Looper.getMainLooper().getThread(), fragment.mThread);
        assertShown(fragment.getGridView(), true);
    }

    @Test
    public void popBackStackIfSafePopsOnlyBeforeStateIsSaved() {
        ListFragment fragment = new ListFragment();
        show(fragment);
        fragment.popBackStackIfSafe();
        mManager.executePendingTransactions();
        assertEquals(0, mManager.getBackStackEntryCount());

        fragment = new ListFragment();
        show(fragment);
        mController.pause().stop().saveInstanceState(new Bundle());
        fragment.popBackStackIfSafe();
        assertEquals(1, mManager.getBackStackEntryCount());
    }

}
