/*
 * A Service2 for hooks into the home page. Permission-result handlers are registered and removed
 * in pairs, while lifecycle and tab listeners, typed only as Object, can only be removed through
 * this class.
 */
package com.tuya.smart.homepage.trigger.api;

import unnamed.PermissionResultHandler;
import unnamed.Service2;

/**
 * Home page hooks: permission results handed to interested handlers, lifecycle and tab listeners.
 */
public abstract class AbsHomepageTriggerService extends Service2 {
    public abstract void registerPermissionResultHandler(PermissionResultHandler handler);

    public abstract void unregisterPermissionResultHandler(PermissionResultHandler handler);

    public abstract void unregisterLifecycleListener(Object listener);

    public abstract void unregisterTabChangedListener(Object listener);
}
