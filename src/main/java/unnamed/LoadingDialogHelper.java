/*
 * Two forwarding methods over LoadingDialog's shared dialog, so a show made here and a dismiss
 * made there act on the same spinner.
 */
package unnamed;

import android.content.Context;

/**
 * showLoading/hideLoading form of {@link LoadingDialog}.
 */
public final class LoadingDialogHelper {
    private LoadingDialogHelper() {
    }

    public static void showLoading(Context context, String message) {
        LoadingDialog.show(context, message);
    }

    public static void hideLoading() {
        LoadingDialog.dismiss();
    }
}
