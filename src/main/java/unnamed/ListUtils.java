/*
 * Static helpers only; the private constructor prevents instances.
 */
package unnamed;

import java.util.Collection;

public final class ListUtils {
    private ListUtils() {
    }

    /** True for a null or empty collection. */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
