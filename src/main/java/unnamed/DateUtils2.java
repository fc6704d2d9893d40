package unnamed;

import android.content.Context;

/**
 * Screen measures of the system bars.
 */
public final class DateUtils2 {
    private DateUtils2() {
    }

    /** Height of the status bar in pixels, 0 when the system does not tell it. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
