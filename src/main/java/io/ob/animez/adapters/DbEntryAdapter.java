/*
 * Adds nothing to EntryAdapter and only passes the fragment through.
 */
package io.ob.animez.adapters;

import io.ob.animez.fragments.EndlessSearchFragment;

public class DbEntryAdapter extends EntryAdapter {
    public DbEntryAdapter(EndlessSearchFragment fragment) {
        super(fragment);
    }
}
