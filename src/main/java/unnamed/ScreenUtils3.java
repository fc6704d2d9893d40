/*
 * Several alias names lead to the same two reads of the resource display metrics and one
 * dp-to-pixel rounding.
 */
package unnamed;

import android.content.Context;

/**
 * Screen size and dp conversion.
 */
public class ScreenUtils3 {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28 px. A negative dp truncates toward zero instead: -1 dp gives
        // (int)(-2.25) = -2.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int screenHeight(Context context) {
        return getScreenHeight(context);
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int screenWidthPx(Context context) {
        return getScreenWidth(context);
    }

    /**
     * The same formula taking an int, so dip2px(ctx, 4) equals dpToPx(ctx, 4f).
     */
    public static int dip2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
