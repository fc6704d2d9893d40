/*
 * Holds fixed int constants in nested holder classes, with one group for each kind that a nested
 * class name gives. Each is a static final int set from a literal, so Java inlines the value into
 * any code that reads it. A value changed here therefore needs those readers recompiled.
 */
package unnamed;

public final class ShareResources {

    public static final class ShareStringRes {
        public static final int delete_member_tips = 2131821436;
        public static final int ty_simple_confirm_title = 2131824403;
        public static final int got_it = 2131824666;
        public static final int contact = 2131824962;
        public static final int not_share_device_to_user = 2131824963;
        public static final int share_ble_wifi_device_offline_tip = 2131824964;
        public static final int share_ble_wifi_group_offline_tip = 2131824965;
    }

    public static final class id {
        public static final int container = 2131362304;
        public static final int btnCancel = 2131365909;
        public static final int btnQQ = 2131365910;
        public static final int btnWeixin = 2131365911;
        public static final int btnWeixinTimeline = 2131365912;
        public static final int separate = 2131365913;
    }

    public static final class layout {
        public static final int dialog_share = 2131558560;
    }
}
