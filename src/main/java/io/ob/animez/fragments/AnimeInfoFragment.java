/*
 * Detail screen for the entry passed under the "entry" argument. onCreate builds a background task
 * that asks the provider named in the entry to fill in its details, and then writes the title and
 * description into the view.
 */
package io.ob.animez.fragments;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.telratro.mediadroid.models.MdEntry;
import com.telratro.mediadroid.tasks.BackgroundTask;

import io.ob.animez.R;
import io.ob.animez.providers.ProviderFactory;

public class AnimeInfoFragment extends Fragment {
    protected MdEntry mEntry;
    protected BackgroundTask<Void, Void, Void> mLoadTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEntry = getArguments().getParcelable("entry");
        mLoadTask = new BackgroundTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    ProviderFactory.get(mEntry.provider).loadDetails(mEntry);
                } catch (Exception e) {
                    // Any failure cancels the task, including an unknown provider name, for which
                    // ProviderFactory.get gives null. AsyncTask then calls onCancelled instead of
                    // onPostExecute, so the text views are left unchanged.
                    cancel(false);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                ((TextView) getView().findViewById(R.id.title)).setText(mEntry.title);
                ((TextView) getView().findViewById(R.id.description)).setText(mEntry.description);
            }
        };
    }

    protected ActionBar getSupportActionBar() {
        return getActivity().getActionBar();
    }
}
