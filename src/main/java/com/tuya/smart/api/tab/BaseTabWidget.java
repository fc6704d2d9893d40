/*
 * Gives tabs empty defaults for the two optional hooks, so a subclass only writes the ones it
 * needs.
 */
package com.tuya.smart.api.tab;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * A tab that wants to know its page once shown (bindFragment) and may take a click on its tab view
 * itself (interceptTabClick returns true then).
 */
public abstract class BaseTabWidget implements ITabGetter {

    public void bindFragment(Fragment fragment) {
    }

    public boolean interceptTabClick(View view) {
        return false;
    }
}
