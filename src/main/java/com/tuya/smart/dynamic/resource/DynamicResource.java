package com.tuya.smart.dynamic.resource;

import android.content.Context;

import unnamed.AppServices;
import unnamed.BaseLanguageManager;

/**
 * Dynamic (downloaded) resources of the app. No resource package is downloaded here, so the
 * application's base context is used as it is.
 */
public class DynamicResource {
    /**
     * The language manager whose locale the app's texts follow; null until the app sets one.
     */
    public static BaseLanguageManager a;

    /**
     * Decides whether dynamic resources are kept off on this device; true keeps them off.
     */
    public interface IDynamicInterceptor {
        boolean a();
    }

    /**
     * Loads the dynamic resource package when the main thread is idle; none is served here, so
     * there is nothing to load.
     */
    public static void a() {
    }

    /**
     * The context the dynamic resources apply to: the application.
     */
    public static Context b() {
        return AppServices.getApplication();
    }

    /**
     * Wraps the application's base context so its resources resolve through this class.
     */
    public static Context a(Context base) {
        return base;
    }
}
