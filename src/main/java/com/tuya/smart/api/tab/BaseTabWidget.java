package com.tuya.smart.api.tab;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * A tab that wants to know its page once shown (a(Fragment)) and may take a click on its tab view
 * itself (a(View) returns true then).
 */
public abstract class BaseTabWidget implements ITabGetter {

    public void a(Fragment fragment) {
    }

    public boolean a(View view) {
        return false;
    }
}
