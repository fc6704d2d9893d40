/*
 * One boolean resource id and a group of string resource ids, kept as plain ints. Each value must
 * match what the build assigns under the same name. A wrong one reads another resource instead of
 * failing.
 */
package unnamed;

public final class ResourceIds20 {

    /**
     * Read with Resources.getBoolean; the value is whatever the resource defines for the current
     * configuration, so it can differ between devices.
     */
    public static final class BoolIds {
        public static final int is_gesture_support = 2131034188;
    }

    /**
     * Listed in ascending id order, which is why account_google, with the highest value, comes
     * last rather than beside the other account_* ids.
     */
    public static final class StringIds {
        public static final int account_facebook = 2131820600;
        public static final int account_qq = 2131820603;
        public static final int account_twitter = 2131820605;
        public static final int account_wechat = 2131820610;
        public static final int account_weibo = 2131820611;
        public static final int auto_test_center_blockup = 2131820789;
        public static final int auto_test_center_change_gesture = 2131820791;
        public static final int auto_test_center_changepw = 2131820792;
        public static final int auto_test_center_gesture = 2131820793;
        public static final int auto_test_center_phone = 2131820796;
        public static final int auto_test_center_site = 2131820798;
        public static final int auto_test_gesture_password_open = 2131820896;
        public static final int login_change_email = 2131822703;
        public static final int login_email = 2131822715;
        public static final int login_twice_vertify_switch = 2131822763;
        public static final int never_bind = 2131822878;
        public static final int phone_number = 2131823032;
        public static final int set_center_account = 2131823361;
        public static final int terminate_account = 2131823461;
        public static final int ty_change_gesture = 2131823745;
        public static final int ty_change_login_keyword = 2131823746;
        public static final int ty_gesture_not_set = 2131823984;
        public static final int ty_profile_gesture = 2131824302;
        public static final int account_google = 2131824956;
    }
}
