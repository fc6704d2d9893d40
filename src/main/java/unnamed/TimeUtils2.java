/*
 * Two inverse conversions of a duration in whole seconds.
 */
package unnamed;

/**
 * Converts a duration between seconds and {hours, minutes, seconds}.
 */
public class TimeUtils2 {
    public static int toSeconds(int[] parts) {
        return parts[0] * 3600 + parts[1] * 60 + parts[2];
    }

    public static int[] toParts(int seconds) {
        // 3725 gives {1, 2, 5}, and toSeconds turns that back into 3725.
        return new int[]{seconds / 3600, seconds % 3600 / 60, seconds % 60};
    }
}
