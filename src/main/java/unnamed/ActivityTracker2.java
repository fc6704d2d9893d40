/*
 * A static list of weak references stands for the activity stack. Creating or resuming an activity
 * moves it to the end, destroying it removes it, and lookups walk from the end backwards. The weak
 * references let closed activities be collected even without a destroy callback, and cleared
 * entries are pruned whenever remove runs. The lifecycle callbacks are installed lazily by init,
 * getTopActivity or track, once the SDK's Application exists.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.tuya.smart.android.base.TuyaSmartSdk;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Follows the app's activities (through the Application's lifecycle callbacks, from the first
 * call on) so code without a screen at hand can find the one on top.
 */
public final class ActivityTracker2 {
    /**
     * Kept oldest first, so the last live entry is the top screen.
     */
    private static final List<WeakReference<Activity>> STACK = new ArrayList<>();
    private static boolean registered;
    private static String trackedPage;
    private static String tag;

    private ActivityTracker2() {
    }

    private static synchronized void ensureRegistered() {
        if (registered) {
            return;
        }
        // While there is no Application, registered stays false and the next init, getTopActivity
        // or track tries again. Activities created before that appear only when they are next
        // resumed.
        Application app = TuyaSmartSdk.getApplication();
        if (app == null) {
            return;
        }
        registered = true;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                push(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                push(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                remove(activity);
            }
        });
    }

    private static synchronized void push(Activity activity) {
        // Removing first keeps a single entry per activity, so a resumed activity moves to the top
        // instead of being listed twice.
        remove(activity);
        STACK.add(new WeakReference<>(activity));
    }

    private static synchronized void remove(Activity activity) {
        // The loop walks backwards so that removing index i does not shift entries still to be
        // checked. It also drops entries whose activity has been collected.
        for (int i = STACK.size() - 1; i >= 0; i--) {
            Activity a = STACK.get(i).get();
            if (a == null || a == activity) {
                STACK.remove(i);
            }
        }
    }

    /** Starts following the activities (at app start). */
    public static void init() {
        ensureRegistered();
    }

    /** Forgets the followed activities. */
    public static synchronized void release() {
        STACK.clear();
    }

    /** Keyword for the tracker's log lines. */
    /** Notes the page on top as the one where the user's last action (e.g. a language change) was made. */
    public static synchronized void recordAction() {
        Activity top = getTopActivity();
        // Stores the top activity's class name, or null when no live one is followed.
        trackedPage = top == null ? null : top.getClass().getName();
    }

    public static synchronized void setTag(String logTag) {
        tag = logTag;
    }

    /** Finishes every followed activity. */
    public static synchronized void finishAll() {
        // Iterates a copy, then clears the list without waiting for the destroy callbacks.
        for (WeakReference<Activity> ref : new ArrayList<>(STACK)) {
            Activity a = ref.get();
            if (a != null && !a.isFinishing()) {
                a.finish();
            }
        }
        STACK.clear();
    }

    /** The screen on top that is not finishing, or null. */
    public static synchronized Activity getTopActivity() {
        ensureRegistered();
        for (int i = STACK.size() - 1; i >= 0; i--) {
            Activity a = STACK.get(i).get();
            // Finishing activities are skipped, so while a screen closes, the one below it is
            // returned.
            if (a != null && !a.isFinishing()) {
                return a;
            }
        }
        return null;
    }

    public static Activity getCurrentActivity() {
        return getTopActivity();
    }

    /** Remembers the page a flow was started from. */
    public static synchronized void track(String pageName) {
        ensureRegistered();
        trackedPage = pageName;
    }
}
