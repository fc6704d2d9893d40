/*
 * Converts a dp length to pixels using the display density of the given context.
 */
package unnamed;

import android.content.Context;

public class DensityUtil2 {
    /**
     * dp转PX
     */
    public static float dipToPx(Context context, float dpValue) {
        //一个逻辑像素点/160*160个物理像素点，也就是一个逻辑像素点相当于一个物理像素点/密度的值。
        //用公式表示就是 1dp=1px * density
        final float scale = context.getResources().getDisplayMetrics().density;
        // With density 2.0, 10dp gives 10 * 2.0 + 0.5 = 20.5.
        return (float) (dpValue * scale + 0.5f);
    }
}
