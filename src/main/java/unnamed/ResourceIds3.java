/*
 * String, boolean, view and layout resource ids kept as plain ints. StringIds and string both hold
 * string ids, and the root_detected_* group is kept apart in string. Many StringIds values are
 * repeated under the same names in ResIds2.StringRes and ResourceIds4.StringRes. A changed id must
 * be changed in each copy, or the copies point at different texts.
 */
package unnamed;

public final class ResourceIds3 {

    /**
     * Listed in ascending id order. Confirm, cancel and fail share their values with
     * ResourceIds4.StringRes, and the ipc_errmsg_stream_* and ipc_status_stream* ids share theirs
     * with both ResIds2 and ResourceIds4.
     */
    public static final class StringIds {
        public static final int Confirm = 2131820546;
        public static final int cancel = 2131821211;
        public static final int fail = 2131821589;
        public static final int ipc_confirm_sure = 2131822141;
        public static final int ipc_errmsg_awaken_without_permission = 2131822215;
        public static final int ipc_errmsg_device_sleep_tip = 2131822227;
        public static final int ipc_errmsg_record_failed = 2131822242;
        public static final int ipc_errmsg_stream_connect = 2131822247;
        public static final int ipc_errmsg_stream_connectfail = 2131822248;
        public static final int ipc_panel_monitor_retry = 2131822355;
        public static final int ipc_panel_open_camera = 2131822359;
        public static final int ipc_playback_no_records_today = 2131822381;
        public static final int ipc_screenshot_saved_tips_android = 2131822420;
        public static final int ipc_status_awake = 2131822595;
        public static final int ipc_status_nosdcard = 2131822598;
        public static final int ipc_status_sdcard_format = 2131822599;
        public static final int ipc_status_stream = 2131822600;
        public static final int ipc_status_stream_failed = 2131822601;
        public static final int ipc_video_end = 2131822627;
        public static final int ipc_video_saved_tips_android = 2131822630;
        public static final int point_out = 2131823040;
        public static final int pps_format_succeed = 2131823062;
        public static final int pps_formate_sd = 2131823063;
        public static final int pps_open_recording = 2131823073;
        public static final int pps_open_storage = 2131823074;
        public static final int pps_video_shift_tip = 2131823099;
        public static final int voice_nonetwork = 2131824607;
        /**
         * These ids have values above the rest, which is why they follow voice_nonetwork instead
         * of sitting beside their alphabetical neighbours.
         */
        public static final int ipc_errormsg_data_load_failed = 2131824739;
        public static final int ipc_cloud_delete = 2131824819;
        public static final int ipc_cloud_delete_comfirm = 2131824820;
        public static final int ipc_cloud_delete_comfirm_today = 2131824822;
        public static final int ipc_cloud_delete_complete_message = 2131824823;
        public static final int ipc_cloud_delete_failure = 2131824824;
        public static final int ipc_cloud_delete_success = 2131824826;
        public static final int ipc_cloud_download_check_now = 2131824830;
        public static final int ipc_cloud_download_complete = 2131824831;
        public static final int ipc_cloud_download_complete_body = 2131824832;
        public static final int ipc_cloud_download_failed = 2131824833;
        public static final int ipc_cloud_download_start = 2131824836;
        public static final int ipc_cloud_download_start_body = 2131824837;
        public static final int ipc_errmsg_cdf_cant_found_video = 2131824840;
        public static final int ipc_errmsg_cdf_network = 2131824841;
        public static final int ipc_gambal_toast_calibrating = 2131824847;
        public static final int ipc_gambal_toast_limit = 2131824848;
    }

    /**
     * Read with Resources.getBoolean; like any bool resource it can take a different value per
     * configuration qualifier.
     */
    public static final class bool {
        public static final int is_root_exit_app = 2131034189;
    }

    /**
     * View ids; findViewById returns null if the inflated layout has no view with the id.
     */
    public static final class id {
        public static final int tv_tip = 2131364699;
        public static final int reminder_check = 2131365901;
    }

    /**
     * Layout id, passed to LayoutInflater.inflate or setContentView.
     */
    public static final class layout {
        public static final int ty_rev_tips = 2131558555;
    }

    /**
     * The root_detected_* texts, in ascending id order; none of these values occurs in StringIds.
     */
    public static final class string {
        public static final int root_detected_continue_action = 2131824957;
        public static final int root_detected_continue_content_android = 2131824958;
        public static final int root_detected_exit_action = 2131824959;
        public static final int root_detected_exit_content_android = 2131824960;
        public static final int root_detected_title = 2131824961;
    }
}
