/*
 * Abstract service answering the debug-string status queries; subclasses supply the answers, and
 * getLocale needs a Context to give one.
 */
package com.tuya.smart.dynamic.string.api;

import android.content.Context;

import java.util.Locale;

import unnamed.Service2;

/**
 * Whether debug strings are on, whether a debug locale is chosen and which.
 */
public abstract class AbsLanguageDebugStatusService extends Service2 {
    public abstract boolean isDebugEnabled();

    public abstract boolean isDebugLocaleEnabled();

    public abstract Locale getLocale(Context context);
}
