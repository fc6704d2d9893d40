/*
 * An abstract registry service that supplies a custom nav bar and tab item views, or a style name
 * for the shell to apply.
 */
package com.tuya.smart.api.tab.bar;

import android.content.Context;

import unnamed.Service2;

/**
 * A custom look of the tab bar: its bar, its tab views, or the name of a style
 * (e.g. "icon_style").
 */
public abstract class AbsTabStyleService extends Service2 {

    public abstract INavBar createNavBar();

    public abstract ITabItemUi createTabItemUi(Context context);

    public abstract String getTabStyle();
}
