/*
 * Fixed int constants grouped under StringRes, so doorbell code can refer to these string ids by
 * name.
 */
package unnamed;

public final class DoorBellRes {

    public static final class StringRes {
        public static final int pps_not_recording = 2131823071;
        public static final int pps_not_storage = 2131823072;
        public static final int pps_open_recording = 2131823073;
        public static final int pps_open_storage = 2131823074;
    }
}
