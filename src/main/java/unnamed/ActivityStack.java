/*
 * Keeps one static list of weak references to activities so the app can look up the newest one or
 * finish them all at once. push appends an activity unless that same instance is already listed.
 * top reads the last entry. remove drops every entry that points at a given instance. finishAll
 * finishes live entries from newest to oldest and then empties the list. Every method works on
 * this one shared list.
 */
package unnamed;

import android.app.Activity;

import com.tuya.smart.android.common.utils.L;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ActivityStack {

    /**
     * An entry whose activity has been garbage collected is not pruned here. It stays in the list
     * until remove(null) matches it or finishAll clears the list.
     */
    private static ArrayList<WeakReference<Activity>> activities = new ArrayList<>();

    public static boolean isStackEmpty() {
        return activities.isEmpty();
    }


    /**
     * 加入到Activity栈
     */
    public static void push(Activity activity) {

        // Compares by identity, so pushing the same instance twice keeps a single entry, and a
        // cleared reference never blocks a push.
        for (WeakReference<Activity> existing : activities) {
            if (existing != null && existing.get() == activity)
                return;
        }

        WeakReference<Activity> ref = new WeakReference<Activity>(activity);

        activities.add(ref);
    }


    /**
     * 返回栈顶Activity
     */
    public static Activity top() {
        if (activities.isEmpty())
            return null;
        // Can return null on a non-empty list if the newest activity has already been collected.
        return activities.get(activities.size() - 1).get();
    }


    /**
     * 从Activity栈中移除指定的Activity
     */
    public static void remove(Activity target) {

        if (isStackEmpty())
            return;

        ArrayList<WeakReference<Activity>> removed = new ArrayList<WeakReference<Activity>>();

        // Matches are gathered first and removed afterwards, so the list is not changed while it
        // is being indexed.
        for (int i = activities.size() - 1; i >= 0; --i) {

            WeakReference<Activity> ref = activities.get(i);

            if (ref != null && ref.get() == target)
                removed.add(ref);
        }

        activities.removeAll(removed);

        removed.clear();
    }


    /**
     * 关闭在Activity栈里的所有Activity
     */
    public static void finishAll() {
        L.i("ActivityUtils", "finishActivity, stack size: " + activities.size());

        if (activities.size() == 0)
            return;

        try {
            for (int i = activities.size() - 1; i >= 0; --i) {

                // Returns early, without clearing, if the list has shrunk to exactly i entries,
                // where get(i) would be out of range.
                if (activities.size() == i)
                    return;

                WeakReference<Activity> ref = activities.get(i);

                // Skips cleared references and activities already finishing, so finish is called
                // at most once per live activity.
                if (ref != null && ref.get() != null && !ref.get().isFinishing()) {
                    ref.get().finish();
                    ref.get().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }
            }

            // Runs only if the loop completes; an exception or the early return leaves every entry
            // in place.
            activities.clear();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only logs, then finishes the whole stack through finishAll.
     */
    public static void finishCamera() {
        L.i("ActivityUtils", "finishCamera");
        finishAll();
    }
}
