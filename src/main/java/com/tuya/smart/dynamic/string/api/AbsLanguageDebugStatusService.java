package com.tuya.smart.dynamic.string.api;

import android.content.Context;

import java.util.Locale;

import unnamed.Service2;

/**
 * Whether debug strings are on (a()), whether a debug locale is chosen (b()) and which (a(Context)).
 */
public abstract class AbsLanguageDebugStatusService extends Service2 {
    public abstract boolean a();

    public abstract boolean b();

    public abstract Locale a(Context context);
}
