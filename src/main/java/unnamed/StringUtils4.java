/*
 * Static comparison of two device id strings.
 */
package unnamed;

/** Comparisons of device ids. */
public final class StringUtils4 {

    private StringUtils4() {
    }

    /** Whether both ids are given and name the same device (case ignored when asked). */
    public static boolean isSameDevId(String devId, String other, boolean ignoreCase) {
        // Two null ids give false, not true, so a missing id never counts as a match.
        if (devId == null || other == null) {
            return false;
        }
        return ignoreCase ? devId.equalsIgnoreCase(other) : devId.equals(other);
    }
}
