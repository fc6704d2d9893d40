/*
 * Static toast helpers that all end in showToast(Context, String), which makes a short toast,
 * stores it in the static current field and shows it, so that cancel or dismiss can withdraw the
 * latest one. The many other names differ only in their parameters and forward unchanged. The
 * resource variants load the string first. A null context shows nothing and leaves current as it
 * was.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts from a text or a string resource.
 */
public final class ToastUtils3 {

    private ToastUtils3() {
    }

    /** A failed request: the message the network error service gives for its code. */
    public static void showError(Context context, int errorCode) {
        // The code is passed as decimal text, so 401 becomes "401". The message is looked up
        // before the null check in showToast, so it is requested even when no toast follows.
        showToast(context, NetworkErrorHelper.getErrorMessage(context, String.valueOf(errorCode)));
    }

    /** The toast shown last, so a page that closes can cancel it. */
    private static Toast current;

    public static void showToast(Context context, String text) {
        if (context != null) {
            // Each new toast replaces the stored reference, so only the latest can be cancelled;
            // earlier ones run their full time.
            current = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            current.show();
        }
    }

    /** Cancels the toast still showing, if any. */
    public static void cancel() {
        if (current != null) {
            current.cancel();
            // Clearing the reference makes a second cancel do nothing.
            current = null;
        }
    }

    public static void dismiss() {
        cancel();
    }

    public static void showSuccessToast(Context context, String text) {
        showToast(context, text);
    }

    public static void showToast(Context context, int resId) {
        if (context != null) {
            // Checked here too, because context.getString would throw on a null context.
            showToast(context, context.getString(resId));
        }
    }

    public static void showToastRes(Context context, int resId) {
        showToast(context, resId);
    }

    public static void show(Context context, String text) {
        showToast(context, text);
    }

    public static void show(Context context, int resId) {
        showToast(context, resId);
    }

    public static void showErrorToast(Context context, int resId) {
        showToast(context, resId);
    }

    public static void showNotice(Context context, String text) {
        showToast(context, text);
    }

    public static void showMessage(Context context, String text) {
        showToast(context, text);
    }

    public static void showTip(Context context, String text) {
        showToast(context, text);
    }

    public static void showTipRes(Context context, int resId) {
        showToast(context, resId);
    }

    public static void b(Context context, int resId) {
        showToast(context, resId);
    }

    /** A debug message shown as a short toast. */
    public static void log(Context context, String text) {
        showShortToast(context, text);
    }

    public static void showShortToast(Context context, String text) {
        showToast(context, text);
    }

    public static void showShortToast(Context context, int resId) {
        showToast(context, resId);
    }

    /** A toast placed by gravity and offsets, for the caller to show. */
    public static Toast makeToast(Context context, String text, int gravity, int xOffset, int yOffset, int duration) {
        // This toast is not stored in current, so cancel cannot withdraw it. The duration takes
        // Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
        Toast toast = Toast.makeText(context, text, duration);
        toast.setGravity(gravity, xOffset, yOffset);
        return toast;
    }
}
