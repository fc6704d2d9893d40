/*
 * Static array helpers: binary search over the sorted prefix of int and long arrays, null-tolerant
 * equality, and capacity rounding that grows a request to the next power of two minus 12 bytes.
 */
package unnamed;

class ArrayUtils {
    static final Object[] EMPTY_OBJECTS = new Object[0];
    static final int[] EMPTY_INTS = new int[0];
    static final long[] EMPTY_LONGS = new long[0];

    /**
     * Converts the element count to bytes, rounds, and converts back; for example 5 ints is 20
     * bytes, which already equals 32 - 12, so 5 comes back.
     */
    public static int idealIntArraySize(int need) {
        return idealByteArraySize(need * 4) / 4;
    }

    public static int idealLongArraySize(int need) {
        return idealByteArraySize(need * 8) / 8;
    }

    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Searches only indices 0 to size-1, which must be sorted ascending, and returns the match
     * index or ~insertion point: searching {1,3,5} for 4 ends with lo 2 and returns -3.
     */
    static int binarySearch(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            // The + binds before >>>, and the unsigned shift keeps the midpoint right even when lo
            // + hi passes Integer.MAX_VALUE.
            int mid = lo + hi >>> 1; //(lo + hi) / 2
            int midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }

    static int binarySearch(long[] array, int size, long value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = lo + hi >>> 1; //(lo + hi) / 2
            long midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }

    /**
     * Tries 2^4 - 12 = 4 up to 2^31 - 12 and returns the first that holds need, so need 20 gives
     * 20 and need 21 gives 52; anything larger comes back unchanged.
     */
    public static int idealByteArraySize(int need) {
        for (int i = 4; i < 32; i++) {
            if (need <= (1 << i) - 12) {
                return (1 << i) - 12;
            }
        }
        return need;
    }
}
