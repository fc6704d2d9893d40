/*
 * String resource ids kept as plain ints, in ascending id order. Most values repeat under the same
 * names in ResourceIds3.StringIds. The exceptions, which ResourceIds3 lacks, are
 * ipc_errmsg_overdate, pps_not_recording, pps_video_saved and success. An id changed here must be
 * changed in every copy.
 */
package unnamed;

public final class ResourceIds4 {

    public static final class StringRes {
        public static final int Confirm = 2131820546;
        public static final int cancel = 2131821211;
        public static final int fail = 2131821589;
        public static final int ipc_errmsg_overdate = 2131822236;
        public static final int ipc_errmsg_record_failed = 2131822242;
        public static final int ipc_errmsg_stream_connect = 2131822247;
        public static final int ipc_errmsg_stream_connectfail = 2131822248;
        public static final int ipc_playback_no_records_today = 2131822381;
        public static final int ipc_status_stream = 2131822600;
        public static final int ipc_status_stream_failed = 2131822601;
        public static final int ipc_video_end = 2131822627;
        public static final int point_out = 2131823040;
        public static final int pps_format_succeed = 2131823062;
        public static final int pps_not_recording = 2131823071;
        public static final int pps_video_saved = 2131823098;
        public static final int pps_video_shift_tip = 2131823099;
        public static final int success = 2131823448;
    }
}
