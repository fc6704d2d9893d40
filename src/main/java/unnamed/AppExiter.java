/*
 * Tracks open activities through weak references and finishes them all on exit. Lifecycle
 * callbacks feed add and remove, and setCurrent records the front activity. Every method that
 * touches the list or current is synchronized on the class, so a callback and exit never run at
 * the same time. The list never keeps a destroyed activity alive.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Knows the app's open activities (kept by AppLifecycleCallbacks and LauncherListener) and closes
 * them all when the app exits.
 */
public class AppExiter {
    /**
     * Weak references let an activity be collected even if remove never ran for it. Entries whose
     * activity is gone are pruned on the next remove, or dropped by exit.
     */
    private static final List<WeakReference<Activity>> activities = new ArrayList<>();
    /**
     * A collected activity makes getCurrentActivity return null even while this reference is still
     * set.
     */
    private static WeakReference<Activity> current;

    static synchronized void add(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    static synchronized void remove(Activity activity) {
        // Walking backwards means that removing index i does not shift the entries still to be
        // visited.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            // Removes every entry for this activity, so one that was added twice leaves nothing
            // behind.
            if (a == null || a == activity) {
                activities.remove(i);
            }
        }
        // current is cleared only when it points at the activity being removed, so destroying a
        // background activity keeps the front one.
        if (current != null && current.get() == activity) {
            current = null;
        }
    }

    static synchronized void setCurrent(Activity activity) {
        current = new WeakReference<>(activity);
    }

    /**
     * The activity in front, or null when none is.
     */
    public static synchronized Activity getCurrentActivity() {
        return current == null ? null : current.get();
    }

    /**
     * Finishes every open activity.
     */
    public static synchronized void exit() {
        // Finishes the most recently added activity first and skips those already finishing.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i).get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clears the list immediately instead of waiting for each onActivityDestroyed. The remove
        // calls that follow then find nothing to take out.
        activities.clear();
        current = null;
    }

    /**
     * The signed-in user's account name, or null when nobody is signed in.
     */
    public static String getAccount() {
        // Not synchronized and unrelated to the activity list. It asks the home SDK for its user
        // on every call.
        com.tuya.smart.android.user.bean.User user = com.tuya.smart.home.sdk.TuyaHomeSdk.getUserInstance().getUser();
        return user == null ? null : user.getUsername();
    }
}
