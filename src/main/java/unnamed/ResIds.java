/*
 * Integer resource ids grouped by kind (view id, layout, string), used where code needs an id
 * without the generated R class. Each value must equal the id the build assigns to that name. A
 * stale value quietly points at another resource or throws Resources.NotFoundException.
 */
package unnamed;

public final class ResIds {

    /**
     * View ids; findViewById with an id the inflated layout does not contain returns null.
     */
    public static final class id {
        public static final int line_long = 2131363030;
        public static final int time = 2131364106;
        public static final int tv_time = 2131364691;
        public static final int tv_title = 2131364704;
        public static final int admin = 2131365888;
        public static final int admin_text = 2131365889;
        public static final int line_long_medium = 2131365890;
        public static final int rl_feedback_type = 2131365891;
        public static final int tv_feedback_type_title = 2131365892;
        public static final int tv_message = 2131365893;
        public static final int tv_message_title = 2131365894;
        public static final int user = 2131365895;
        public static final int user_headpic = 2131365896;
        public static final int user_text = 2131365897;
    }

    public static final class layout {
        public static final int personal_feedback_msg_item = 2131558550;
        public static final int personal_feedback_type_item = 2131558551;
        public static final int personal_listview_feedback_type = 2131558552;
    }

    public static final class string {
        public static final int auto_test_feedbacktype_other = 2131820891;
    }
}
