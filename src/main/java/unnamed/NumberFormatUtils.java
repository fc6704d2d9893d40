package unnamed;

/**
 * Utility class for number formatting and conversions
 * 
 * 提供数字格式化、比例计算、百分比转换等功能
 */
public class NumberFormatUtils {
    
    /**
     * 将整数按十进制位数格式化为字符串
     * 
     * @param value 要格式化的整数值
     * @param decimalPlaces 小数位数
     * @return 格式化后的字符串
     */
    public static String formatScaled(int value, int decimalPlaces) {
        // 计算除数：10的decimalPlaces次方
        double divisor = Math.pow(10.0d, decimalPlaces);
        // 将value转换为double进行除法运算
        String result = String.valueOf(value / divisor);
        
        // 如果结果包含小数点，移除末尾的零和小数点
        if (result.indexOf(".") > 0) {
            // The lazy 0+? still takes every trailing zero because the $ anchor forces it to:
            // 1.500 becomes 1.5, and 2.0 becomes 2.
            result = result.replaceAll("0+?$", "");  // 移除末尾的零
            result = result.replaceAll("[.]$", "");  // 移除末尾的小数点
        }
        
        // Follows Double.toString, so very small or very large results come back in exponent form,
        // such as 1.0E-5.
        return result;
    }

    /**
     * 计算值在最小值和最大值之间的比例
     * 
     * @param value 当前值
     * @param minValue 最小值
     * @param maxValue 最大值
     * @return 比例值（0.0-1.0）
     */
    public static float ratioOf(int value, int minValue, int maxValue) {
        // 计算相对比例：(value - minValue) / (maxValue - minValue)
        return (value - minValue) / Float.valueOf(maxValue - minValue);
    }

    /**
     * 计算值在最小值和最大值之间的百分比
     * 
     * @param value 当前值
     * @param minValue 最小值
     * @param maxValue 最大值
     * @return 百分比（0-100）
     */
    public static int percentOf(int value, int minValue, int maxValue) {
        // 计算百分比：(value - minValue) * 100 / (maxValue - minValue)
        // 使用Math.round进行四舍五入
        return Math.round((value - minValue) * 100.0f / Float.valueOf(maxValue - minValue));
    }

    /**
     * 根据百分比值计算对应的实际值
     * 
     * @param percent 百分比（0-100）
     * @param minValue 最小值
     * @param maxValue 最大值
     * @return 实际值
     */
    public static int valueFromPercent(int percent, int minValue, int maxValue) {
        // 公式：minValue + (maxValue - minValue) * percent / 100
        return minValue + (maxValue - minValue) * percent / 100;
    }

    /**
     * 根据基于1的百分比值计算对应的实际值（范围1-100）
     * 
     * @param percent 基于1的百分比（1-100）
     * @param minValue 最小值
     * @param maxValue 最大值
     * @return 实际值
     */
    public static int valueFromOneBasedPercent(int percent, int minValue, int maxValue) {
        // 公式：minValue + (maxValue - minValue) * (percent - 1) / 99
        return minValue + (maxValue - minValue) * (percent - 1) / 99;
    }

    /**
     * 计算值在最小值和最大值之间的基于1的百分比（范围1-100）
     * 
     * @param value 当前值
     * @param minValue 最小值
     * @param maxValue 最大值
     * @return 基于1的百分比（1-100）
     */
    public static int oneBasedPercentOf(int value, int minValue, int maxValue) {
        // 计算基于1的百分比：((value - minValue) * 99.0f / (maxValue - minValue)) + 1
        // 使用Math.round进行四舍五入
        return Math.round((value - minValue) * 99.0f / Float.valueOf(maxValue - minValue) + 1.0f);
    }

    /**
     * 根据比例在最小值和最大值之间插值
     * 
     * @param ratio 比例（0.0-1.0）
     * @param minValue 最小值
     * @param maxValue 最大值
     * @return 插值结果
     */
    public static int interpolate(float ratio, int minValue, int maxValue) {
        // 计算插值：minValue + (maxValue - minValue) * ratio
        return (int) (minValue + ratio * (maxValue - minValue));
    }
}
