/*
 * Hosts fragments in the activity's content area: first creation adds the search fragment, and
 * showFragment replaces the current fragment while keeping it on the back stack.
 */
package io.ob.animez.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import io.ob.animez.fragments.DbSearchFragment;

public class BaseMainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation because the fragment manager restores the earlier fragments;
        // adding again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, DbSearchFragment.newInstance()).commit();
        }
    }

    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).addToBackStack(null).commit();
    }
}
