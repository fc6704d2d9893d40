/*
 * Routes the app's texts through the language manager. wrap returns a context whose Resources
 * first ask debugString, which looks the text up by resource entry name, and fall back to the
 * normal lookup when it returns null. languageManager is shared static state that is read on every
 * getText, so setting it or switching its debug flag takes effect on the next lookup.
 */
package com.tuya.smart.dynamic.resource;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import java.util.Locale;

import unnamed.AppServices;
import unnamed.BaseLanguageManager;

/**
 * Dynamic (downloaded) resources of the app. No resource package is downloaded here; the
 * application's texts are the language manager's debug strings while it has them on (file: the
 * locale, e.g. "en_US", else its language, "en"; key: the string's resource name).
 */
public class DynamicResource {
    /**
     * The language manager whose locale the app's texts follow; null until the app sets one.
     */
    public static BaseLanguageManager languageManager;

    /**
     * Decides whether dynamic resources are kept off on this device; true keeps them off.
     */
    public interface IDynamicInterceptor {
        boolean intercept();
    }

    /**
     * Loads the dynamic resource package when the main thread is idle; none is served here, so
     * there is nothing to load.
     */
    public static void load() {
    }

    /**
     * The context the dynamic resources apply to: the application.
     */
    public static Context getContext() {
        return AppServices.getApplication();
    }

    /**
     * Wraps the application's base context so its texts resolve through the language manager.
     */
    public static Context wrap(Context base) {
        // Each wrapper builds its own Resources lazily on the first getResources call and returns
        // that same instance afterwards.
        return new ContextWrapper(base) {
            private Resources resources;

            @Override
            public Resources getResources() {
                if (resources == null) {
                    Resources r = super.getResources();
                    // the same resources (its implementation), with the app's class loader for inflating
                    resources = new Resources(DynamicResource.class.getClassLoader()) {
                        @Override
                        public CharSequence getText(int id) throws NotFoundException {
                            // A null answer means there is no debug string, and the normal lookup
                            // answers instead. With debug on, an unknown id already throws
                            // NotFoundException from getResourceEntryName in debugString.
                            String text = debugString(this, id);
                            return text != null ? text : super.getText(id);
                        }
                    };
                    // Giving the new object the base resources' implementation makes every lookup
                    // other than the overridden getText answer as the base resources do.
                    resources.setImpl(r.getImpl());
                }
                return resources;
            }
        };
    }

    private static String debugString(Resources resources, int id) {
        BaseLanguageManager manager = languageManager;
        // While the manager is unset or its debug flag is off, every text comes from the normal
        // resources.
        if (manager == null || !manager.isDebugEnabled()) {
            return null;
        }
        String key = resources.getResourceEntryName(id);
        // Only the configuration's first locale is used. For example, for fr_CA the files tried
        // are "fr_CA" and then "fr", and null from both means the normal text.
        Locale locale = resources.getConfiguration().getLocales().get(0);
        String text = manager.getString(locale.toString(), key);
        return text != null ? text : manager.getString(locale.getLanguage(), key);
    }
}
