/*
 * Screen helpers: a dp-to-pixel conversion using the system display density, and the screen's
 * pixel width and height returned as floats.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

/**
 * @ClassName ScreenUtils
 */
public final class ScreenUtils {
    public static int dp2px(float dpValue) {
        // Uses the system Resources rather than a Context, so no context is needed.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel; for example
        // 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static float getScreenHeight(Context context) {
        // Pixel count from the context's display metrics, widened to float.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
