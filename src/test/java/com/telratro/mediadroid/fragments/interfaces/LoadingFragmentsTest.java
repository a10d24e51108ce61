package com.telratro.mediadroid.fragments.interfaces;

import static org.junit.Assert.*;

import android.os.*;
import android.support.v4.app.*;
import android.view.*;
import android.widget.ListView;

import com.telratro.mediadroid.adapters.bases.ItemTypes;

import io.ob.animez.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LoadingFragmentsTest {
    static Thread sLoader;

    public static class ListTest extends MdRecyclerFragment<ItemTypes.RecyclerItem, String, String> {
        protected String loadData(String... params) {
            sLoader = Thread.currentThread();
            return params[0];
        }

        protected ItemTypes<ItemTypes.RecyclerItem> getAdapter() {
            return null;
        }

        protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            ListView list = new ListView(getActivity());
            list.setId(android.R.id.list);
            return list;
        }
    }

    public static class GridTest extends MdGridFragment<String, String> {
        protected String loadData(String... params) {
            return params[0];
        }
    }

    private final ActivityController<FragmentActivity> mController = Robolectric.buildActivity(FragmentActivity.class).setup();
    private final FragmentManager mManager = mController.get().getSupportFragmentManager();

    private View show(Fragment fragment) {
        mManager.beginTransaction().add(android.R.id.content, fragment).addToBackStack(null).commit();
        mManager.executePendingTransactions();
        return fragment.getView().findViewById(android.R.id.list);
    }

    @Test
    public void fragmentsLoadInBackground() throws Exception {
        ListTest list = new ListTest();
        GridTest grid = new GridTest();
        View content = show(list);
        show(grid);
        list.execute("naruto");
        grid.execute("naruto");
        assertEquals(LoadState.LOADING, list.state);
        assertEquals(LoadState.LOADING, grid.state);
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(View.GONE, grid.getGridView().getVisibility());
        Await.until(() -> list.state == LoadState.LOADED && grid.state == LoadState.LOADED);
        assertNotSame(Looper.getMainLooper().getThread(), sLoader);
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.VISIBLE, grid.getGridView().getVisibility());
    }

    @Test
    public void popBackStackIfSafePopsOnlyBeforeStateIsSaved() {
        ListTest fragment = new ListTest();
        show(fragment);
        fragment.popBackStackIfSafe();
        mManager.executePendingTransactions();
        assertEquals(0, mManager.getBackStackEntryCount());
        show(fragment = new ListTest());
        mController.pause().stop().saveInstanceState(new Bundle());
        fragment.popBackStackIfSafe();
        assertEquals(1, mManager.getBackStackEntryCount());
    }
}
