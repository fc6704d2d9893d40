/*
 * Gathers int constants under readable names in two nested holder classes, so callers refer to a
 * name rather than a literal. The fields are static final literals, which Java inlines into
 * callers at compile time, so changing a value needs those callers rebuilt.
 */
package unnamed;

public final class IpcResources {

    public static final class IntRes {
        public static final int camera_electric_0 = 2131101052;
        public static final int camera_electric_1 = 2131101053;
        public static final int camera_electric_2 = 2131101054;
        public static final int camera_electric_3 = 2131101055;
    }

    public static final class StringRes {
        public static final int fail = 2131821589;
        public static final int ipc_electric_percentage = 2131822203;
        public static final int ipc_errmsg_preview_failed = 2131822239;
        public static final int ipc_errmsg_record_play_failed = 2131822245;
        public static final int ipc_errmsg_stream_connect = 2131822247;
        public static final int ipc_errmsg_stream_connectfail = 2131822248;
        public static final int ipc_playback_no_records_today = 2131822381;
        public static final int ipc_status_awake = 2131822595;
        public static final int ipc_status_nosdcard = 2131822598;
        public static final int ipc_status_sdcard_format = 2131822599;
        public static final int ipc_status_stream = 2131822600;
        public static final int pps_not_recording = 2131823071;
        public static final int pps_photo_saved = 2131823078;
        public static final int pps_video_saved = 2131823098;
        public static final int success = 2131823448;
        public static final int ipc_electric_power_charging = 2131824693;
        public static final int ipc_errormsg_data_load_failed = 2131824739;
        public static final int no_data = 2131824740;
    }
}
