/*
 * Fixed int ids of five device tip strings, grouped in StringIds; the class holds nothing else.
 */
package unnamed;

public final class PodsResources {

    public static final class StringIds {
        public static final int ty_ej_device_closed_opened_tips = 2131824748;
        public static final int ty_ej_device_doorcontact_state_tips = 2131824749;
        public static final int ty_ej_device_far_away_tips = 2131824750;
        public static final int ty_ej_device_switch_off_tips = 2131824751;
        public static final int ty_ej_device_switch_on_tips = 2131824752;
    }
}
