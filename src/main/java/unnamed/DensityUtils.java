/*
 * Converts dp to whole pixels by multiplying by the screen density and adding 0.5 before
 * truncation, so 10 dp at density 2.75 gives 28. The other three conversions only call that one.
 */
package unnamed;

import android.content.Context;

/**
 * dp to pixel conversion and screen width.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
