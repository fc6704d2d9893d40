/*
 * Reads screen size and density from the context's current display metrics.
 */
package unnamed;

import android.content.Context;

/**
 * Screen size and dp to pixel conversion.
 */
public final class DimenUtils {
    private DimenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive results to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px. Negative results are truncated toward zero
        // instead.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
