/*
 * More integer resource identifiers, as compile-time constants in nested classes. Some classes are
 * named by kind and some by role, such as CommonStringRes, CommonIdRes, CommonStyleRes and
 * stringRes. Many values repeat ones held in CommonR or CommonResources under the same field
 * names, so changing a number here without the matching copy leaves two names for different
 * resources.
 */
package unnamed;

public final class CommonResources2 {

    public static final class CommonIdRes {
        /**
         * Same value as CommonR.id.progress_dialog_message.
         */
        public static final int progress_dialog_message = 2131363513;
    }

    public static final class CommonStringRes {
        public static final int checking = 2131821244;
        public static final int device_has_unbinded = 2131821453;
        public static final int env_wrong_tip = 2131821516;
        /**
         * fail, success and ty_modify_device_name_length_limit match
         * CommonResources.CommonStringRes.
         */
        public static final int fail = 2131821589;
        public static final int login_China = 2131822690;
        public static final int login_USA = 2131822691;
        public static final int success = 2131823448;
        public static final int ty_modify_device_name_length_limit = 2131824188;
        public static final int ty_network_error = 2131824245;
        public static final int update_downloading = 2131824537;
        public static final int update_no_new_version = 2131824541;
        public static final int username_phone_is_null = 2131824590;
        public static final int ty_thanks = 2131824475;
    }

    public static final class CommonStyleRes {
        /**
         * Same value as CommonR.style.TY_Progress_Dialog.
         */
        public static final int TY_Progress_Dialog = 2131886087;
    }

    public static final class id {
        public static final int iv_device_icon = 2131362794;
        public static final int tv_device = 2131364363;
        public static final int tv_tip = 2131364699;
    }

    public static final class string {
        public static final int ty_smart_scene_all_device_abnor = 2131824420;
        public static final int ty_smart_scene_all_device_offline = 2131824421;
    }

    public static final class stringRes {
        /**
         * cancel, device_name_is_null and ty_simple_confirm_title match the entries of
         * CommonR.string.
         */
        public static final int cancel = 2131821211;
        public static final int delete_member_tips = 2131821436;
        public static final int device_name_is_null = 2131821455;
        public static final int operation_delete = 2131822918;
        public static final int ty_delete_share_pop_android = 2131823827;
        public static final int ty_simple_confirm_title = 2131824403;
    }
}
