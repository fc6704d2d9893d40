/*
 * Keeps a static list of activities, added by push and dropped by remove, and finishes them all on
 * demand. finishCamera copies and empties the list, then finishes the copy from the newest back;
 * report only calls it.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open camera screens so that they can all be closed when the camera can no longer be
 * used (device missing or removed).
 */
public final class CameraErrorReporter {
    /**
     * Shared by all callers; a repeated push adds the same activity again.
     */
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    private CameraErrorReporter() {
    }

    public static void push(Activity activity) {
        ACTIVITIES.add(activity);
    }

    public static void remove(Activity activity) {
        ACTIVITIES.remove(activity);
    }

    /** Closes every open camera screen, the newest first. */
    public static void finishCamera() {
        // The loop walks a snapshot, so a remove during it cannot shift indexes.
        List<Activity> open = new ArrayList<>(ACTIVITIES);
        ACTIVITIES.clear();
        for (int i = open.size() - 1; i >= 0; i--) {
            // Skips activities already closing, so finish is not called twice.
            if (!open.get(i).isFinishing()) {
                open.get(i).finish();
            }
        }
    }

    /** The camera's device is missing: the camera screens close. */
    public static void report() {
        finishCamera();
    }
}
