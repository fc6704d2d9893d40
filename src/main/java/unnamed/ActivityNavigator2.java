/*
 * Both methods start the new screen first and finish the caller second, so the launch comes from a
 * live activity; neither keeps any state.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts screens from an activity, optionally closing the starting one. The transition kind is
 * the platform's default one here.
 */
public final class ActivityNavigator2 {

    private ActivityNavigator2() {
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, int transition, boolean finish) {
        // With finish set, the caller closes at once and so is gone before any result for
        // requestCode could reach it.
        activity.startActivityForResult(intent, requestCode);
        if (finish) {
            activity.finish();
        }
    }

    public static void startActivityWithIntent(Activity activity, Intent intent, int transition, boolean finish) {
        activity.startActivity(intent);
        if (finish) {
            activity.finish();
        }
    }
}
