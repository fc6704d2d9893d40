/*
 * Orders two values with null before any non-null value, then by compareTo; a == b returns 0 at
 * once for two nulls or the same object.
 */
package unnamed;

/**
 * Null-safe comparisons (null sorts first).
 */
public final class ComparableUtils {
    private ComparableUtils() {
    }

    public static <T extends Comparable<T>> int compare(T a, T b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }
}
