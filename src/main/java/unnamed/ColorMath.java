package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;

/**
 * Utility class for color mathematics and manipulation
 * 
 * 提供颜色混合、透明度调整和颜色状态列表创建功能
 */
public class ColorMath {

    /**
     * 将颜色转换为半透明
     * 
     * @param color 原始颜色
     * @param ratio 透明度比例 (0.0-1.0)
     * @return 带透明度的颜色
     */
    public static int withAlpha(int color, float ratio) {
        // Scales the colour's existing alpha rather than setting a new one: an alpha of 255 with a
        // ratio of 0.5 becomes 128.
        int alpha = Math.round(ratio * Color.alpha(color));
        // 保留RGB分量，替换alpha分量
        return (16777215 & color) | (alpha << 24);
    }

    /**
     * 混合两种颜色
     * 
     * @param color1 第一种颜色
     * @param color2 第二种颜色
     * @param ratio 混合比例 (0.0-1.0)
     * @return 混合后的颜色
     */
    public static int blendColors(int color1, int color2, float ratio) {
        // A ratio of 1 returns color1, and 0 returns color2.
        int red = blendChannel(Color.red(color1), Color.red(color2), ratio);
        int green = blendChannel(Color.green(color1), Color.green(color2), ratio);
        int blue = blendChannel(Color.blue(color1), Color.blue(color2), ratio);
        // The result is always fully opaque; the alphas of both inputs are discarded.
        return Color.argb(255, red, green, blue);
    }

    /**
     * 计算单个颜色通道的混合值
     * 
     * @param channel1 第一个颜色通道
     * @param channel2 第二个颜色通道
     * @param ratio 混合比例
     * @return 混合后的通道值
     */
    private static int blendChannel(float channel1, float channel2, float ratio) {
        // The blend weight goes to the first channel: a ratio of 0.25 mixes 25% of channel1 with
        // 75% of channel2.
        return Math.round(channel1 * ratio + channel2 * (1.0f - ratio));
    }

    /**
     * 创建填充样式的着色列表
     * 
     * @param baseColor 基础颜色
     * @return 颜色状态列表
     */
    public static ColorStateList createFilledTintList(int baseColor) {
        // 状态数组
        int[][] states = new int[][]{
            new int[]{-16842910, 16842912},  // 禁用且被选中
            new int[]{-16842910},            // 禁用
            new int[]{16842919, -16842912},  // 按下且未选中
            new int[]{16842919, 16842912},   // 按下且被选中
            new int[]{16842912},             // 被选中
            new int[]{-16842912}             // 未选中
        };
        
        // 对应的颜色
        int[] colors = new int[]{
            baseColor - -1442840576,    // 禁用且被选中
            -4539718,                   // 禁用
            baseColor - -1728053248,    // 按下且未选中
            baseColor - -1728053248,    // 按下且被选中
            -16777216 | baseColor,      // 被选中
            -1118482                    // 未选中
        };
        
        // A ColorStateList picks the first row that matches, so the combined disabled and pressed
        // rows must stay above the single-state rows.
        return new ColorStateList(states, colors);
    }

    /**
     * 创建轮廓样式的着色列表
     * 
     * @param baseColor 基础颜色
     * @return 颜色状态列表
     */
    public static ColorStateList createOutlinedTintList(int baseColor) {
        // 状态数组
        int[][] states = new int[][]{
            new int[]{-16842910, 16842912},  // 禁用且被选中
            new int[]{-16842910},            // 禁用
            new int[]{16842912, 16842919},   // 被选中且按下
            new int[]{-16842912, 16842919},  // 未选中且按下
            new int[]{16842912},             // 被选中
            new int[]{-16842912}             // 未选中
        };
        
        // 对应的颜色
        int[] colors = new int[]{
            baseColor - -520093696,     // 禁用且被选中
            268435456,                  // 禁用
            baseColor - -805306368,     // 被选中且按下
            536870912,                  // 未选中且按下
            baseColor - -805306368,     // 被选中
            536870912                   // 未选中
        };
        
        // The order matters here as well: the selected-and-pressed row would never match if it
        // came after the plain selected row.
        return new ColorStateList(states, colors);
    }
}
