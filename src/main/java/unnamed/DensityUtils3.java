/*
 * The dp conversions all end in dpToPx(float), which rounds by adding 0.5 before truncating. The
 * sp conversion truncates applyDimension's float without rounding, so 14 sp at a scaled density of
 * 2.75 gives 38.5, then 38.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp/sp to pixel conversion and screen size.
 */
public final class DensityUtils3 {
    private DensityUtils3() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    /** sp to pixels */
    public static int toPx(Context context, float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }

    public static int sp2px(Context context, float sp) {
        return toPx(context, sp);
    }

    public static int dip2px(Context context, int dp) {
        return dp2px(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
