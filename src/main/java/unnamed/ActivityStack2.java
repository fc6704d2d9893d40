/*
 * Keeps a process-wide list of activities held through weak references, so the list never keeps a
 * destroyed activity alive. Callers push an activity when it starts and remove it when it ends,
 * and finishAll finishes every live entry from the most recent down, then empties the list.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ActivityStack2 {
    private static ArrayList<WeakReference<Activity>> activities = new ArrayList<>();

    public static boolean isStackEmpty() {
        return activities.isEmpty();
    }

    public static void push(Activity activity) {
        WeakReference<Activity> activityReference = new WeakReference<>(activity);
        if (activities.indexOf(activityReference) == -1)
            activities.add(activityReference);

    }

    /**
     * Collects every entry whose referent is this activity before removing them, so repeated
     * entries all go. Passing null matches entries whose activity was already garbage-collected.
     */
    public static void remove(Activity activity) {
        if (isStackEmpty()) {
            return;
        }
        ArrayList<WeakReference<Activity>> needRemoveActivity = new ArrayList<>();
        for (int i = activities.size() - 1; i >= 0; --i) {
            WeakReference<Activity> activityReference = activities.get(i);
            if (activityReference != null && activityReference.get() == activity) {
                needRemoveActivity.add(activityReference);
            }
        }
        activities.removeAll(needRemoveActivity);
        needRemoveActivity.clear();
    }

    public static void finishAll() {

        if (activities.size() ==0) return;

        try {
            int size = activities.size() - 1;
            for (int i = size; i >= 0; --i) {
                // If the list has shrunk to exactly i entries during the loop, the method returns
                // here and the list is not cleared.
                if (activities.size() == i) {
                    return;
                }
                WeakReference<Activity> activityReference = activities.get(i);
                if (activityReference != null && activityReference.get() != null && !activityReference.get().isFinishing())
                    activityReference.get().finish();
            }
            activities.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
