package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One loading spinner at a time, shown with a message over the current screen until dismissed.
 */
public final class LoadingDialog {
    private static ProgressDialog dialog;

    private LoadingDialog() {
    }

    public static void show(Context context, int messageRes) {
        show(context, context.getString(messageRes));
    }

    public static void show(Context context, CharSequence message) {
        dismiss();
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void show(Context context, CharSequence title, CharSequence message) {
        show(context, message);
        dialog.setTitle(title);
    }

    public static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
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
}
