package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.TypedValue;

/**
 * Not safe for threads: every call shares one cached TypedValue.
 */
public class ThemeAttrResolver {

    /** 用于存储主题属性的临时 TypedValue 对象 */
    private static TypedValue typedValue;

    /**
     * 从主题中解析颜色属性值
     * 
     * @param context 上下文，用于获取主题
     * @param themeAttr 主题属性ID
     * @param defaultColor 默认颜色值
     * @return 解析得到的颜色值
     */
    private static int resolveThemeAttr(Context context, int themeAttr, int defaultColor) {
        // Created on first use and then reused, so a later call overwrites the data from an
        // earlier one.
        if (ThemeAttrResolver.typedValue == null) {
            ThemeAttrResolver.typedValue = new TypedValue();
        }
        // 获取当前TypedValue的引用
        TypedValue currentTypedValue = ThemeAttrResolver.typedValue;
        // Any failure while resolving, such as a missing color resource, falls back to
        // defaultColor.
        try {
            Resources.Theme theme = context.getTheme();
            if (theme != null) {
                // 尝试从主题中解析属性
                if (theme.resolveAttribute(themeAttr, currentTypedValue, true)) {
                    // 检查是否为颜色类型
                    if (currentTypedValue.type >= 16 && currentTypedValue.type <= 31) {
                        // 直接返回颜色值
                        return currentTypedValue.data;
                    }
                    // 检查是否为资源引用（字符串类型）
                    if (currentTypedValue.type == 3) {
                        // 从资源ID获取颜色值
                        return context.getResources().getColor(currentTypedValue.resourceId);
                    }
                }
            }
        } catch (Exception e) {
            // 忽略所有异常，返回默认颜色
        }
        // Reached when the attribute is missing or its type is neither a color nor 3.
        return defaultColor;
    }

    /**
     * 获取控件 highlight 颜色（即主题中的 colorControlHighlight 属性）。
     * @param context 应用场景所属的 Context 对象。
     * @param defaultColor 默认返回颜色。
     * @return 控件 highlight 颜色。
     */
    public static int getControlHighlightColor(Context context, int defaultColor) {
        // From API 21 on, the platform attribute is used; before that the AppCompat one is read.
        if (Build.VERSION.SDK_INT >= 21) {
            // Android 5.0 及以上版本，使用系统的 colorControlHighlight 属性
            return resolveThemeAttr(context, android.R.attr.colorControlHighlight, defaultColor);
        }
        
        // Android 5.0 以下版本，使用 AppCompat 的 colorControlHighlight 属性
        return resolveThemeAttr(context, AppCompatResourceIds.AppCompatAttrs.colorControlHighlight, defaultColor);
    }

    /**
     * 获取属性类型
     *
     * @param typedArray 属性数组
     * @param index 下标
     * @return 属性类型，没有值时为 0
     */
    public static int getAttrType(TypedArray typedArray, int index) {
        // Before API 21 peekValue gives the same type, and a missing value maps to 0.
        if (Build.VERSION.SDK_INT >= 21) {
            return typedArray.getType(index);
        }
        TypedValue value = typedArray.peekValue(index);
        return value == null ? 0 : value.type;
    }
}
