package com.tuya.smart.api.tab.bar;

import android.content.Context;

import unnamed.Service2;

/**
 * A custom look of the tab bar: its bar (b), its tab views (a(Context)), or the name of a style
 * (a(), e.g. "icon_style").
 */
public abstract class AbsTabStyleService extends Service2 {

    public abstract INavBar b();

    public abstract ITabItemUi a(Context context);

    public abstract String a();
}
