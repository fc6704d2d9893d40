/*
 * A static int shared process-wide that starts at 1 and is replaced only through setValue.
 */
package unnamed;

public final class ValueHolder {
    private static int value = 1;

    public static int getValue() {
        return value;
    }

    public static void setValue(int v) {
        value = v;
    }
}
