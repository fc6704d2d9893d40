/*
 * Two int constants read directly by callers; the private constructor stops instantiation.
 */
package unnamed;

/** String ids the scene run page names without its table (same ids as the other tables). */
public final class StringIds {
    public static final int scene_time_unit_minute = 0x7f110adf;
    public static final int scene_time_unit_second = 0x7f110ae0;

    private StringIds() {
    }
}
