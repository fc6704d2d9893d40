/*
 * Holds two public static fields: a counter starting at zero and a flag starting true.
 */
package unnamed;

public final class GlobalFlags {
    public static int count = 0;
    public static boolean enabled = true;
}
