/*
 * An abstract service whose one method takes the activity to add shortcuts from; subclasses supply
 * the work.
 */
package com.tuya.smart.shortcuts;

import android.app.Activity;

import unnamed.Service2;

/**
 * Adds the app's shortcuts to the home screen; asked for through the service registry.
 */
public abstract class AbsShortcutsService extends Service2 {
    public abstract void addShortcuts(Activity activity);
}
