/*
 * Holds bool, layout, drawable, id and string constants for names beginning personal_,
 * auto_test_me_ and similar. Several values repeat in other holder classes:
 * ResDrawable.personal_user_icon_default equals
 * AppResources2.DrawableRes.personal_user_icon_default. StringResources.feedback_faq equals
 * AppResource.StringRes.feedback_faq. image_load_failure and ty_set_photoalbum equal their
 * namesakes in AppResources2.stringRes. As with the other holders, the copies match only because
 * each was written with the same number.
 */
package unnamed;

public final class AppResources10 {

    /**
     * Three consecutive values, 2131034180 to 2131034182.
     */
    public static final class BoolResources {
        public static final int is_about_menu_faq_need = 2131034180;
        public static final int is_mall_support_self = 2131034181;
        public static final int is_scan_support = 2131034182;
    }

    /**
     * Takes 2131558408 and 2131558409, continuing after AppResources.layout's last value,
     * 2131558407.
     */
    public static final class PersonalLayoutIds {
        public static final int personal_item_head = 2131558408;
        public static final int personal_item_info_head = 2131558409;
    }

    /**
     * Runs without gaps from 2131230725 to 2131230736, so AppResources13.drawable continues at
     * 2131230737.
     */
    public static final class ResDrawable {
        public static final int baselist_text_more = 2131230725;
        public static final int personal_icon_big_family = 2131230726;
        public static final int personal_icon_big_help_center = 2131230727;
        public static final int personal_icon_big_message = 2131230728;
        public static final int personal_icon_big_scan = 2131230729;
        public static final int personal_icon_family = 2131230730;
        public static final int personal_icon_helpcenter = 2131230731;
        public static final int personal_icon_mall = 2131230732;
        public static final int personal_icon_message = 2131230733;
        public static final int personal_icon_moreserve = 2131230734;
        public static final int personal_icon_setting = 2131230735;
        /**
         * Same value as AppResources2.DrawableRes.personal_user_icon_default;
         * personal_user_icon_default_dark there holds a different value.
         */
        public static final int personal_user_icon_default = 2131230736;
    }

    /**
     * iv_arrow stands apart at 2131362725. The other six run from 2131365649 to 2131365654, after
     * AppResources.id's last value and before AppResources12.id.
     */
    public static final class ResId {
        public static final int iv_arrow = 2131362725;
        public static final int iv_head_icon = 2131365649;
        public static final int iv_head_photo = 2131365650;
        public static final int iv_right_arrow = 2131365651;
        public static final int iv_tem_rad_dot = 2131365652;
        public static final int tv_nickname = 2131365653;
        public static final int tv_username = 2131365654;
    }

    /**
     * The auto_test_me_ constants run from 2131820949 to 2131820957, and no constant in this
     * holder takes 2131820954.
     */
    public static final class StringResources {
        public static final int activity_title_setting = 2131820638;
        public static final int auto_test_me_family = 2131820949;
        public static final int auto_test_me_feedback = 2131820950;
        public static final int auto_test_me_help = 2131820951;
        public static final int auto_test_me_info = 2131820952;
        public static final int auto_test_me_more = 2131820953;
        public static final int auto_test_me_problem = 2131820955;
        public static final int auto_test_me_scan = 2131820956;
        public static final int auto_test_me_set = 2131820957;
        public static final int auto_test_temporary_exit = 2131821119;
        public static final int auto_test_user_info = 2131821137;
        public static final int family_manage = 2131821619;
        /**
         * Same value as AppResource.StringRes.feedback_faq.
         */
        public static final int feedback_faq = 2131821668;
        public static final int help_center = 2131821783;
        /**
         * Same value as AppResources2.stringRes.image_load_failure.
         */
        public static final int image_load_failure = 2131821907;
        public static final int menu_title_feed_back = 2131822783;
        public static final int message_center = 2131822788;
        public static final int mobile_binding = 2131822830;
        public static final int personal_more_services = 2131823015;
        public static final int ty_network_error = 2131824245;
        public static final int ty_profile_myorder = 2131824303;
        public static final int ty_profile_scan = 2131824304;
        /**
         * Same value as AppResources2.stringRes.ty_set_photoalbum.
         */
        public static final int ty_set_photoalbum = 2131824375;
        public static final int user_exit_experience = 2131824581;
    }
}
