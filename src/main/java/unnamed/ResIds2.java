/*
 * String resource ids kept as plain ints, read through Context.getString. Every value except
 * save_success and ipc_settings_preset_save_failed also appears under the same name in
 * ResourceIds3.StringIds. An id changed in one copy must be changed in the others, or the copies
 * point at different texts.
 */
package unnamed;

public final class ResIds2 {

    public static final class StringRes {
        public static final int ipc_errmsg_awaken_without_permission = 2131822215;
        public static final int ipc_errmsg_device_sleep_tip = 2131822227;
        public static final int ipc_errmsg_stream_connect = 2131822247;
        public static final int ipc_errmsg_stream_connectfail = 2131822248;
        public static final int ipc_panel_monitor_retry = 2131822355;
        public static final int ipc_panel_open_camera = 2131822359;
        public static final int ipc_status_awake = 2131822595;
        public static final int ipc_status_stream = 2131822600;
        public static final int ipc_status_stream_failed = 2131822601;
        public static final int save_success = 2131823183;
        public static final int ipc_gambal_toast_calibrating = 2131824847;
        public static final int ipc_gambal_toast_limit = 2131824848;
        public static final int ipc_settings_preset_save_failed = 2131824871;
    }
}
