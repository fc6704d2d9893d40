/*
 * Holds id, animation, bool, string, color, drawable, layout and mipmap constants under holders
 * that sometimes come in pairs differing only by case: ActionIds and actionIds, StringRes and
 * stringRes. actionIds repeats six ActionIds values and adds one. stringRes mostly repeats values
 * held in AppResource.StringRes and AppResources10.StringResources. The new values here continue
 * runs begun in the other holder classes, so the next free number in each run is found by reading
 * all of them.
 */
package unnamed;

public final class AppResources2 {

    /**
     * Mixes action_ ids with view ids. Everything up to tv_check_tips lies below 2131365677, while
     * action_add_shortcut to tv_panel_check_net_result_tv run from 2131365677 to 2131365697, right
     * after AppResources13.id.
     */
    public static final class ActionIds {
        public static final int action_add_group = 2131361846;
        public static final int action_check_update = 2131361856;
        public static final int action_dev_from = 2131361864;
        public static final int action_dev_info = 2131361865;
        public static final int action_dev_network_check = 2131361866;
        public static final int action_dev_position = 2131361867;
        public static final int action_edit_group = 2131361872;
        public static final int action_feedback = 2131361873;
        public static final int action_group_position = 2131361877;
        public static final int action_group_rename = 2131361878;
        public static final int action_rename = 2131361895;
        public static final int action_share = 2131361900;
        public static final int action_unconnect = 2131361910;
        public static final int iv_check_state = 2131362754;
        public static final int iv_checking_state = 2131362759;
        /**
         * Same value as AppResource.IdRes.iv_device_icon.
         */
        public static final int iv_device_icon = 2131362794;
        public static final int iv_device_list_dot = 2131362795;
        public static final int iv_devs_icon = 2131362798;
        public static final int iv_red_dot = 2131362926;
        public static final int menu_list_sub_title = 2131363307;
        public static final int menu_list_title = 2131363308;
        public static final int tv_check_state = 2131364285;
        public static final int tv_check_tips = 2131364286;
        public static final int action_add_shortcut = 2131365677;
        public static final int action_device_net_info = 2131365678;
        public static final int action_goto_web = 2131365679;
        public static final int action_link = 2131365680;
        public static final int action_migration = 2131365681;
        public static final int action_mutil_switch_link = 2131365682;
        public static final int action_show_control = 2131365683;
        public static final int action_show_dev_img = 2131365684;
        public static final int action_show_group_img = 2131365685;
        public static final int action_smart_and_auto = 2131365686;
        public static final int action_sync_control = 2131365687;
        public static final int indicator_available_control = 2131365688;
        public static final int iv_finish_check_iv = 2131365689;
        public static final int rl_panel_edit_device_rl = 2131365690;
        public static final int rv_recycler_available_control = 2131365691;
        public static final int tv_devs_name = 2131365692;
        public static final int tv_devs_name_bak = 2131365693;
        public static final int tv_devs_room = 2131365694;
        public static final int tv_iv_result = 2131365695;
        public static final int tv_offline = 2131365696;
        public static final int tv_panel_check_net_result_tv = 2131365697;
    }

    /**
     * The only animation constant in these holder classes.
     */
    public static final class Anims {
        public static final int panel_rotate_wifi = 2130772088;
    }

    /**
     * Takes 2131034183, right after AppResources10.BoolResources.is_scan_support.
     */
    public static final class AppBoolRes {
        public static final int is_scene_support = 2131034183;
    }

    /**
     * The only constant in this holder.
     */
    public static final class AppResIds {
        public static final int appId = 2131427328;
    }

    /**
     * The entries before panel_add_shortcut lie below 2131824679. panel_add_shortcut to
     * ty_net_pool_set_device_net run from 2131824679 to 2131824684, after AppResources13.string.
     */
    public static final class AppStringRes {
        public static final int cancel_connect = 2131821212;
        public static final int check_firmware_update = 2131821242;
        public static final int firmware_no_update_title = 2131821684;
        public static final int group_create = 2131821750;
        public static final int group_device_add_fail = 2131821752;
        public static final int group_device_delete_fail = 2131821753;
        public static final int group_dismiss = 2131821756;
        public static final int group_edit_devices = 2131821760;
        public static final int group_position = 2131821769;
        public static final int group_rename = 2131821770;
        public static final int help_and_feedback = 2131821782;
        public static final int menu_title_link = 2131822785;
        public static final int menu_title_share = 2131822786;
        public static final int ty_activator_dev_img = 2131823530;
        public static final int ty_activator_dev_name = 2131823531;
        public static final int ty_activator_dev_off_line_warn = 2131823532;
        public static final int ty_activator_dev_position = 2131823534;
        public static final int ty_activator_off_line_warn = 2131823574;
        public static final int ty_device_bind_multi_control_link = 2131823840;
        public static final int ty_device_detail_section_control = 2131823857;
        public static final int ty_device_detail_section_other = 2131823861;
        public static final int ty_device_network_check_immediately = 2131823868;
        public static final int ty_device_network_status_init = 2131823879;
        public static final int ty_equipment_information = 2131823920;
        public static final int ty_panel_share_group = 2131824282;
        public static final int ty_scene_and_automation = 2131824331;
        public static final int ty_share_beshared = 2131824387;
        public static final int ty_share_delete = 2131824389;
        public static final int ty_sync_control_item = 2131824471;
        /**
         * The first of six consecutive values; StringRes.family_custom_member continues at
         * 2131824685.
         */
        public static final int panel_add_shortcut = 2131824679;
        public static final int ty_device_detail_close = 2131824680;
        public static final int ty_device_detail_display_remote_control = 2131824681;
        public static final int ty_device_detail_open = 2131824682;
        public static final int ty_migration_toolbar_title = 2131824683;
        public static final int ty_net_pool_set_device_net = 2131824684;
    }

    /**
     * ColorRes and Colors hold distinct values: 2131100622 here, and 2131100727 and 2131100729
     * below.
     */
    public static final class ColorRes {
        public static final int ty_theme_color_b3_n7 = 2131100622;
    }

    public static final class Colors {
        public static final int ty_theme_color_b6_n1 = 2131100727;
        public static final int ty_theme_color_b6_n3 = 2131100729;
    }

    /**
     * personal_user_icon_default equals AppResources10.ResDrawable.personal_user_icon_default. The
     * rest run from 2131230740 to 2131230749, and Drawables continues at 2131230750.
     */
    public static final class DrawableRes {
        public static final int personal_user_icon_default = 2131230736;
        public static final int family_add_icon = 2131230740;
        public static final int family_invite_code_confirm_highlight = 2131230741;
        public static final int family_tick_icon = 2131230742;
        public static final int ic_family_invite_code_confirm_d = 2131230743;
        public static final int ic_family_share_copy = 2131230744;
        public static final int ic_family_share_email = 2131230745;
        public static final int ic_family_share_more = 2131230746;
        public static final int ic_family_share_sms = 2131230747;
        public static final int ic_family_share_wechat = 2131230748;
        public static final int personal_user_icon_default_dark = 2131230749;
    }

    /**
     * Runs from 2131230750 to 2131230753, the highest values in that drawable run.
     */
    public static final class Drawables {
        public static final int group_unselect_circle_shape = 2131230750;
        public static final int panel_circle_shape = 2131230751;
        public static final int panel_device_icon = 2131230752;
        public static final int panel_rotate_loading = 2131230753;
        public static final int panel_selected = 2131230754;
    }

    /**
     * Takes 2131558414 to 2131558416, after AppResources13.layout.
     */
    public static final class Layouts {
        public static final int group_recycler_add_fail_list = 2131558414;
        public static final int panel_recycle_item_network_check = 2131558415;
        public static final int panel_recycle_item_subtitle_clickable2 = 2131558416;
    }

    /**
     * The only mipmap constant in these holder classes.
     */
    public static final class MipmapRes {
        public static final int ic_launcher = 2131623936;
    }

    /**
     * action_more to ty_sms hold scattered values, while family_custom_member to ty_owner run from
     * 2131824685 to 2131824688. stringRes continues at 2131824689.
     */
    public static final class StringRes {
        public static final int action_more = 2131820617;
        public static final int login_email = 2131822715;
        public static final int ty_copied = 2131823780;
        public static final int ty_copy = 2131823781;
        public static final int ty_login_wechat = 2131824076;
        public static final int ty_manager = 2131824083;
        public static final int ty_sms = 2131824459;
        public static final int family_custom_member = 2131824685;
        public static final int family_ordinary_member = 2131824686;
        public static final int family_share_app_account = 2131824687;
        public static final int ty_owner = 2131824688;
    }

    /**
     * Differs from ActionIds only by case. Its first six values equal those ActionIds names, so
     * either holder gives the same number for them.
     */
    public static final class actionIds {
        public static final int action_dev_position = 2131361867;
        public static final int action_group_position = 2131361877;
        public static final int action_group_rename = 2131361878;
        public static final int action_rename = 2131361895;
        public static final int action_show_dev_img = 2131365684;
        public static final int action_show_group_img = 2131365685;
        /**
         * The only new value here; it takes 2131365698, right after
         * ActionIds.tv_panel_check_net_result_tv.
         */
        public static final int sd_panel_base_info_dev_img = 2131365698;
    }

    /**
     * cancel, device_name_is_null, fail, rename, save and success equal AppResource.StringRes.
     * image_load_failure and ty_set_photoalbum equal AppResources10.StringResources. The camera,
     * local-picture, ty_set_photo and permission constants appear only here.
     */
    public static final class stringRes {
        public static final int cancel = 2131821211;
        public static final int device_name_is_null = 2131821455;
        public static final int fail = 2131821589;
        public static final int image_load_failure = 2131821907;
        public static final int my_profile_choose_pic_from_camera = 2131822844;
        public static final int my_profile_choose_pic_from_local = 2131822845;
        public static final int rename = 2131823150;
        public static final int save = 2131823182;
        public static final int success = 2131823448;
        public static final int ty_set_photo = 2131824374;
        public static final int ty_set_photoalbum = 2131824375;
        public static final int ty_set_read_external_permission = 2131824376;
        /**
         * This constant and the next take 2131824689 and 2131824690, the last values of the run
         * continued from StringRes.
         */
        public static final int panel_reset_default_icon = 2131824689;
        public static final int ty_device_select_icon = 2131824690;
    }
}
