/*
 * One ProgressDialog is kept in a static field. Every show variant replaces whatever is on screen,
 * and every dismiss variant closes it and drops the reference, so at most one shared spinner
 * exists. create is the exception: it returns a separate dialog that back can cancel, and the
 * caller must show and dismiss it.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * One loading spinner at a time, shown with a message over the current screen until dismissed.
 */
public final class LoadingDialog {
    /**
     * The shared dialog, or null when none is up; it keeps the Context it was made with until it
     * is dismissed.
     */
    private static ProgressDialog dialog;

    private LoadingDialog() {
    }

    public static void show(Context context, int messageRes) {
        show(context, context.getString(messageRes));
    }

    public static void show(Context context, CharSequence message) {
        // The previous dialog is closed first, so a second show replaces the first rather than
        // stacking on top of it.
        dismiss();
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        // Back cannot close it; only dismiss and its aliases do.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void show(Context context, CharSequence title, CharSequence message) {
        show(context, message);
        // Relies on show having just set dialog; the title is applied after the dialog is already
        // on screen.
        dialog.setTitle(title);
    }

    /**
     * A loading dialog of its own (not the shared one), not shown yet; cancelling it (back)
     * calls the listener.
     */
    public static Dialog create(Context context, String message, DialogInterface.OnCancelListener cancelListener) {
        ProgressDialog loading = new ProgressDialog(context);
        loading.setMessage(message);
        loading.setCancelable(true);
        loading.setOnCancelListener(cancelListener);
        return loading;
    }

    public static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // The reference is cleared even when the dialog is not showing, so isShowing reports
            // false afterwards and the old Context is let go.
            dialog = null;
        }
    }

    /** Same as {@link #dismiss()}. */
    public static void hide() {
        dismiss();
    }

    public static boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /** Same as {@link #show(Context, CharSequence)}. */
    public static void showLoading(Context context, String message) {
        show(context, message);
    }

    /** Same as {@link #dismiss()}. */
    public static void dismissLoading() {
        dismiss();
    }
}
