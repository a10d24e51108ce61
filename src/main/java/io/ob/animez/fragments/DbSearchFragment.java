/*
 * Search screen over the "AnimeFLV" provider, built on EndlessSearchFragment with a DbEntryAdapter
 * and its own layout. It hides the favorites menu item. Once the view exists, it hides the
 * provider text and the social widget. Tapping a result opens a DbInfoFragment for that entry
 * through the host BaseMainActivity.
 */
package io.ob.animez.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.telratro.mediadroid.adapters.bases.ItemTypes;

import io.ob.animez.R;
import io.ob.animez.activities.BaseMainActivity;
import io.ob.animez.adapters.DbEntryAdapter;
import io.ob.animez.adapters.EntryAdapter;
import io.ob.animez.providers.ProviderFactory;

public class DbSearchFragment extends EndlessSearchFragment {
    @Bind(R.id.widgetSocial)
    View mWidgetSocial;

    @Override
    protected ItemTypes getAdapter() {
        // Delegates to createEntryAdapter, so each call builds a new adapter and replaces
        // mAdapter.
        return createEntryAdapter();
    }

    @Override
    protected int getSearchType() {
        return 1;
    }

    @Override
    protected EntryAdapter createEntryAdapter() {
        mAdapter = new DbEntryAdapter(this);
        return mAdapter;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Relies on the menu inflated by the superclass containing itemFavorites, since findItem
        // returns null when the item is absent.
        menu.findItem(R.id.itemFavorites).setVisible(false);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_db_search, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // GONE rather than INVISIBLE, so neither view takes up layout space.
        mTextProvider.setVisibility(View.GONE);
        mWidgetSocial.setVisibility(View.GONE);
    }

    /**
     * The host activity must be a BaseMainActivity, or the cast throws ClassCastException.
     */
    @Override
    public void onItemClick(View itemView, EntryAdapter.ViewHolder holder) {
        ((BaseMainActivity)getActivity()).showFragment(DbInfoFragment.newInstance(holder.entry));
    }

    public static DbSearchFragment newInstance() {
        DbSearchFragment fragment = new DbSearchFragment();
        Bundle args = new Bundle();
        // The provider is looked up by name each time a fragment is built and passed as a
        // Parcelable argument.
        args.putParcelable("provider", ProviderFactory.get("AnimeFLV"));
        fragment.setArguments(args);
        return fragment;
    }
}
