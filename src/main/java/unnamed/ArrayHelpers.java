/*
 * Keeps no state beyond two shared zero-length arrays, which callers can hand out in place of new
 * empty ones.
 */
package unnamed;

/**
 * Helpers for the sorted-array maps: shared empty arrays, the growth size of the arrays, and a
 * binary search over the first size keys that returns the index or the bitwise complement of the
 * insertion point.
 */
public final class ArrayHelpers {
    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    private ArrayHelpers() {
    }

    /** The smallest array length of at least need ints that fills a power-of-two allocation less 12 bytes. */
    public static int idealIntArraySize(int need) {
        // Example: need 5 gives 20 bytes, which fits 32-12, so the result is 5. Need 6 gives 24
        // bytes; the first size that fits is 64-12=52, so the result is 13. Need 0 or less returns
        // 1.
        int bytes = need * 4;
        for (int i = 4; i < 32; i++) {
            if (bytes <= (1 << i) - 12) {
                bytes = (1 << i) - 12;
                break;
            }
        }
        return bytes / 4;
    }

    public static int binarySearch(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            final int mid = (lo + hi) >>> 1;
            final int midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        // The first size entries must be sorted ascending. Example: searching 6 in {2,5,9} ends
        // with lo 2 and returns ~2 = -3; callers recover the insertion index as ~result. A size of
        // 0 returns -1.
        return ~lo;
    }
}
