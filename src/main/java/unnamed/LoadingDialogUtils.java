/*
 * Keeps its own static ProgressDialog, apart from LoadingDialog's, so the two never close each
 * other's spinner. Showing first dismisses any earlier spinner of this class. It has no message
 * and ignores back, so dismissFullPageLoading is the only way to close it.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * One full-page loading spinner at a time, shown over a screen until dismissed.
 */
public final class LoadingDialogUtils {
    private static ProgressDialog dialog;

    private LoadingDialogUtils() {
    }

    public static void showFullPageLoading(Activity activity) {
        dismissFullPageLoading();
        dialog = new ProgressDialog(activity);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismissFullPageLoading() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    public static boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
