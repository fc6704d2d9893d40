/*
 * Static wrappers around Collections.sort that reorder the given list in place, by a comparator or
 * by natural order; the private constructor blocks instances.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * List helpers.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** Sorts the list in place (stable). */
    public static <T> void sortWith(List<T> list, Comparator<? super T> comparator) {
        Collections.sort(list, comparator);
    }

    /** Sorts the list in its elements' natural order. */
    public static <T extends Comparable<? super T>> void sort(List<T> list) {
        // A null element or an unmodifiable list makes Collections.sort throw.
        java.util.Collections.sort(list);
    }
}
