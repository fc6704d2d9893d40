package com.tuya.smart.commonbiz.shortcut.api;

import android.content.Context;

/**
 * Home-screen shortcuts of the app.
 */
public abstract class AbsShortcutService extends unnamed.Service2 {
    /** The shortcut plugin of a kind (1: device shortcuts), or null. */
    public abstract Object a(Context context, int type);
}
