package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;

/**
 * Utility class for gravity operations
 * 
 * 提供重力/对齐相关的计算功能，包括绝对重力转换和重力应用
 */
public final class GravityUtils {

    /**
     * 在指定容器中应用重力，计算子元素的位置
     * 
     * @param gravity 重力标志
     * @param childWidth 子元素宽度
     * @param childHeight 子元素高度
     * @param container 容器矩形
     * @param outRect 输出矩形
     * @param layoutDirection 布局方向（仅在API 17+中使用）
     */
    public static void applyGravity(int gravity, int childWidth, int childHeight,
                                    Rect container, Rect outRect, int layoutDirection) {
        // 检查API版本，决定使用哪个Gravity.apply方法
        if (Build.VERSION.SDK_INT >= 17) {
            // API 17+使用带布局方向的版本
            Gravity.apply(gravity, childWidth, childHeight, container, outRect, layoutDirection);
        } else {
            // API 17以下使用不带布局方向的版本
            Gravity.apply(gravity, childWidth, childHeight, container, outRect);
        }
    }

    /**
     * 解析绝对重力值，将相对重力转换为绝对重力
     * 
     * @param gravity 原始重力值
     * @param layoutDirection 布局方向
     * @return 解析后的绝对重力值
     */
    public static int resolveAbsoluteGravity(int gravity, int layoutDirection) {
        // 检查API版本，决定使用哪个Gravity.getAbsoluteGravity方法
        if (Build.VERSION.SDK_INT >= 17) {
            // API 17+使用系统方法
            return Gravity.getAbsoluteGravity(gravity, layoutDirection);
        } else {
            // API 17以下手动处理，移除相对重力标志
            return gravity & -8388609; // 移除Gravity.RELATIVE_LAYOUT_DIRECTION标志
        }
    }
}
