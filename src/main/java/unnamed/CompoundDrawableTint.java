/*
 * Tints the four compound drawables of a TextView with one color state list and puts them back on
 * the view. On API 23 and later the list is handed to the TextView itself, and the given drawables
 * are set again unchanged. On older versions each non-null drawable is replaced by a tinted copy
 * from DrawableTint.tintWithMode in SRC_IN mode. Either way, the drawables are set with their
 * intrinsic bounds as the last step.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.TextView;

public class CompoundDrawableTint {

    /**
     * 为TextView的复合Drawable应用着色
     * 
     * @param textView 需要应用着色的TextView
     * @param drawables TextView的复合Drawable数组
     * @param colorList 颜色状态列表，用于着色
     */
    public static void applyDrawableTints(TextView textView, Drawable[] drawables, ColorStateList colorList) {
        // Positions missing from the array stay null, so the TextView gets no drawable on that
        // side.
        Drawable leftDrawable = null;
        Drawable topDrawable = null;
        Drawable rightDrawable = null;
        Drawable bottomDrawable = null;

        // 检查输入参数
        if (drawables == null || textView == null || drawables.length == 0) {
            // 没有Drawable或TextView，直接返回
            return;
        }

        // 提取左、上、右、下四个方向的Drawable
        int drawableCount = drawables.length;
        // Takes entries 0 to 3 as left, top, right and bottom; a shorter array leaves the later
        // sides null and entries past index 3 are ignored, e.g. a two-element array sets only left
        // and top.
        for (int i = 0; i < drawableCount; i++) {
            switch (i) {
                case 0:
                    leftDrawable = drawables[0];
                    break;
                case 1:
                    topDrawable = drawables[1];
                    break;
                case 2:
                    rightDrawable = drawables[2];
                    break;
                case 3:
                    bottomDrawable = drawables[3];
                    break;
            }
        }

        // 根据API版本应用着色
        // Android 6.0+ 可以直接使用 ColorStateList
        if (Build.VERSION.SDK_INT >= 23) {
            // Android 6.0 及以上，直接使用 setCompoundDrawableTintList
            textView.setCompoundDrawableTintList(colorList);
        } else {
            // Android 6.0 以下，需要手动为每个 Drawable 设置着色模式
            if (leftDrawable != null) {
                // 为左侧 Drawable 应用颜色过滤模式
                leftDrawable = DrawableTint.tintWithMode(leftDrawable, colorList, PorterDuff.Mode.SRC_IN);
            }

            // Each side is tinted on its own here because the TextView-level tint list call is
            // only used from API 23.
            if (topDrawable != null) {
                // 为顶部 Drawable 应用颜色过滤模式
                topDrawable = DrawableTint.tintWithMode(topDrawable, colorList, PorterDuff.Mode.SRC_IN);
            }

            if (rightDrawable != null) {
                // 为右侧 Drawable 应用颜色过滤模式
                rightDrawable = DrawableTint.tintWithMode(rightDrawable, colorList, PorterDuff.Mode.SRC_IN);
            }

            if (bottomDrawable != null) {
                // 为底部 Drawable 应用颜色过滤模式
                bottomDrawable = DrawableTint.tintWithMode(bottomDrawable, colorList, PorterDuff.Mode.SRC_IN);
            }
        }

        // 使用带固有边界的 Drawable 设置复合 Drawable
        textView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
    }
}
