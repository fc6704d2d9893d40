/*
 * Fixes the setup order for pairing pages: after the base onCreate, the layout id from a() becomes
 * the content view, and only then does g() set up the views, so g() can look them up in that
 * layout.
 */
package com.tuya.smart.deviceconfig.base.activity;

import android.os.Bundle;

import unnamed.BaseActivity2;

/**
 * Base of the pairing pages: the page gives its layout (a()) and then sets up its views (g()).
 */
public abstract class ConfigBaseActivity extends BaseActivity2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(a());
        g();
    }

    public abstract int a();

    public abstract void g();
}
