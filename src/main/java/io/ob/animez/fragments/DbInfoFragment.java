/*
 * Shows details for one entry passed in through the fragment arguments, reusing
 * AnimeInfoFragment's behavior with its own layout. Creation starts the inherited load task and
 * keeps the instance across configuration changes. Resuming sets the action bar title to the
 * entry's title.
 */
package io.ob.animez.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telratro.mediadroid.models.MdEntry;

import io.ob.animez.R;

public class DbInfoFragment extends AnimeInfoFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoadTask.start();
        // A retained fragment is not created again when the activity is recreated, so the task
        // started above is not restarted.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_db_info, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        getSupportActionBar().setTitle(mEntry.title);
    }

    public static DbInfoFragment newInstance(final MdEntry entry) {
        DbInfoFragment fragment = new DbInfoFragment();
        Bundle bundle = new Bundle();
        // Stored as a Parcelable under "entry" so the framework can rebuild the fragment with the
        // same argument.
        bundle.putParcelable("entry", entry);
        fragment.setArguments(bundle);
        return fragment;
    }
}
