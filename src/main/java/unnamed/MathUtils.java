/*
 * Converts between a value in min..max and a percent position. It rounds with Math.round and never
 * clamps, so values outside the range give percents outside the scale.
 */
package unnamed;

/**
 * Maps a value of a min..max range onto a percent scale and back, rounding to the nearest
 * integer: 0..100 ("percent") or 1..100 ("one-based percent", where the lowest step is 1).
 */
public final class MathUtils {

    private MathUtils() {
    }

    public static int percentOf(int value, int min, int max) {
        // Equal bounds would divide by zero, so the lowest step is returned instead.
        if (max == min) return 0;
        return Math.round((value - min) * 100f / (max - min));
    }

    public static int oneBasedPercentOf(int value, int min, int max) {
        if (max == min) return 1;
        // For example, value 55 in 10..100 gives 1 + round(45 * 99 / 90), which is 1 +
        // round(49.5), or 51.
        return 1 + Math.round((value - min) * 99f / (max - min));
    }

    public static int valueFromPercent(int percent, int min, int max) {
        return min + Math.round(percent * (max - min) / 100f);
    }

    public static int valueFromOneBasedPercent(int percent, int min, int max) {
        return min + Math.round((percent - 1) * (max - min) / 99f);
    }
}
