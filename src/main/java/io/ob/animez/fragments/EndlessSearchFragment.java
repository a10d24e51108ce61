/*
 * Searches a provider and grows the list one page at a time. A submitted query resets mPage and
 * the adapter and starts a load. loadData fetches page mPage through the latest or popular filter,
 * showResult appends it, and onScroll raises mPage and loads again once the last row is on screen,
 * until an empty page sets mEnd. Loads go through the base class's execute, whose state field
 * gates the scrolling.
 */
package io.ob.animez.fragments;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telratro.mediadroid.fragments.interfaces.LoadState;
import com.telratro.mediadroid.fragments.interfaces.MdRecyclerFragment;
import com.telratro.mediadroid.models.MdEntry;

import io.ob.animez.R;
import io.ob.animez.adapters.EntryAdapter;
import io.ob.animez.providers.IProvider;
import io.ob.animez.providers.ProviderFilter;

import java.util.ArrayList;
import java.util.List;

public abstract class EndlessSearchFragment extends MdRecyclerFragment<MdEntry, String, List<MdEntry>>
        implements SearchView.OnQueryTextListener, AbsListView.OnScrollListener {
    @Bind(R.id.textProvider)
    TextView mTextProvider;

    protected EntryAdapter mAdapter;
    private IProvider mProvider;
    private String mQuery;
    private int mPage;
    private boolean mEnd;

    protected abstract int getSearchType();

    protected abstract EntryAdapter createEntryAdapter();

    public abstract void onItemClick(View itemView, EntryAdapter.ViewHolder holder);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mProvider = getArguments().getParcelable("provider");
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search, menu);
        ((SearchView) menu.findItem(R.id.itemSearch).getActionView()).setOnQueryTextListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        ((AbsListView) view.findViewById(android.R.id.list)).setOnScrollListener(this);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        mQuery = query;
        // Restarting at page 0 and clearing the adapter keeps results of an earlier query out of
        // the new list.
        mPage = 0;
        mAdapter.clear();
        execute(query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    @Override
    protected List<MdEntry> loadData(String... params) {
        // A search type of 1 picks the latest filter and any other value the popular one;
        // params[0] is the query.
        ProviderFilter filter = (getSearchType() == 1)
                ? mProvider.getLatestFilter(params[0])
                : mProvider.getPopularFilter(params[0]);
        try {
            return filter.getEntries(mPage);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    @Override
    protected void showResult(List<MdEntry> result) {
        super.showResult(result);
        mEnd = result.isEmpty();
        mAdapter.addAll(result);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With 10 rows and rows 4 to 9 on screen, 4 + 6 >= 10, so the next page is requested if
        // the last load finished and no empty page has been seen.
        if (!mEnd && state == LoadState.LOADED && firstVisibleItem + visibleItemCount >= totalItemCount) {
            mPage++;
            execute(mQuery);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
