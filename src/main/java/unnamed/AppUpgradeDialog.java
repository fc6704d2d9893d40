/*
 * Shows a one-button alert asking for an app upgrade, built and shown through
 * with(activity).show().
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Tells the user this panel needs a newer app.
 */
public final class AppUpgradeDialog {
    private final Activity activity;

    private AppUpgradeDialog(Activity activity) {
        this.activity = activity;
    }

    public static AppUpgradeDialog with(Activity activity) {
        return new AppUpgradeDialog(activity);
    }

    public void show() {
        // A null or finishing activity cannot host a new dialog window, so the call returns
        // without showing anything.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("This panel needs a newer version of the app. Please upgrade.")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
