/*
 * Static forwarders to ToastUtils3. showErrorToast shows its text exactly as showToast does, and
 * showToastRes loads the string resource there, showing nothing when the context is null.
 */
package unnamed;

import android.content.Context;

/** Short toasts of the pairing screens, shown through ToastUtils3. */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void showToast(Context context, String text) {
        ToastUtils3.showToast(context, text);
    }

    public static void showToastRes(Context context, int resId) {
        ToastUtils3.showToastRes(context, resId);
    }

    public static void showErrorToast(Context context, String text) {
        ToastUtils3.showToast(context, text);
    }
}
