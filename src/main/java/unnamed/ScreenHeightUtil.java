/*
 * Reads pixel sizes from the context's resource display metrics, and uses the width to size a
 * dialog anchored to the bottom of the screen.
 */
package unnamed;

import android.content.Context;

/** The screen's size in pixels. */
public final class ScreenHeightUtil {
    private ScreenHeightUtil() {
    }

    public static int getScreenHeight(Context context) {
        // Resource metrics can leave out system bars such as the navigation bar;
        // ScreenUtils2.getScreenSize reads the real display size instead.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** A dialog in the given style holding the view, as wide as the screen at its bottom (not shown yet). */
    public static android.app.Dialog createDialog(Context context, android.view.View content, int themeResId) {
        android.app.Dialog dialog = new android.app.Dialog(context, themeResId);
        dialog.setContentView(content);
        android.view.Window window = dialog.getWindow();
        // getWindow() may be null; then gravity and size stay as the theme sets them.
        if (window != null) {
            window.setGravity(android.view.Gravity.BOTTOM);
            // The width is the screen width in pixels and the height wraps the content, so the
            // dialog spans the screen from edge to edge.
            window.setLayout(getScreenWidth(context), android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }
}
