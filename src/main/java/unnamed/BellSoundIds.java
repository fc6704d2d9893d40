/*
 * Groups four fixed integer identifiers as constants in the nested Raw class, one per named bell
 * sound.
 */
package unnamed;

public final class BellSoundIds {
    public static final class Raw {
        public static final int doorbell = 2131755008;
        public static final int longbell = 2131755010;
        public static final int shortbell = 2131755011;
        public static final int ty_warnbell = 2131755012;
    }
}
