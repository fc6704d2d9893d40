/*
 * Registers one shared page-view tracker for activity lifecycle callbacks, at most once per
 * process.
 */
package unnamed;

import android.app.Application;

/**
 * 用于统一进行页面统计信息埋点
 *
 */
public class AnalyticsInitializer {
    private static boolean initialized;
    private static PageViewTracker tracker;

    public static void init(Application app) {
        if (initialized) {
            return;
        }
        if (tracker == null) {
            tracker = new PageViewTracker();
        }
        app.registerActivityLifecycleCallbacks(tracker);
        // Set only after registering, so later calls return early and never register a second
        // time.
        initialized = true;
    }
}
