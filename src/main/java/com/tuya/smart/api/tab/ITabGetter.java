/*
 * Supplies a tab's view, built for the given context, and the fragment shown as its page.
 */
package com.tuya.smart.api.tab;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * One tab of the app shell: its tab view and its page.
 */
public interface ITabGetter {

    View getTabView(Context context);

    Fragment getFragment();
}
