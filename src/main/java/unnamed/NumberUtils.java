/*
 * Reads loosely typed payload values as longs and never throws: Numbers narrow through longValue,
 * so 4.9 gives 4, and other objects go through their trimmed text.
 */
package unnamed;

/** Number conversions of message payloads. */
public class NumberUtils {

    /** A number as a long; a string is parsed; anything else (or unparsable) gives 0. */
    public static long toLong(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value != null) {
            try {
                // " 42 " parses to 42, while "4.2" fails to parse and gives 0.
                return Long.parseLong(value.toString().trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }
}
