/*
 * Holds string, color, dimension, drawable, id and layout constants, several under two holder
 * names that differ only in case or spelling: StringIds, string and stringIds. Six names appear in
 * both StringIds and string with equal values: scene_android_not_support, ty_contact_manager,
 * ty_disable, ty_member_not_operate, ty_touch and got_it. Code that reads either holder therefore
 * gets the same number. ty_cancel, ty_confirm and ty_home_default_home_name also repeat values
 * held in AppResource and AppResourceIds.
 */
package unnamed;

public final class AppResources13 {

    /**
     * got_it to ty_scene_turn_up run without gaps from 2131824666 to 2131824676. The string holder
     * below continues at 2131824677, and AppResources2.AppStringRes at 2131824679.
     */
    public static final class StringIds {
        public static final int actions_not_empty = 2131820626;
        public static final int group_item_flag = 2131821763;
        /**
         * message_dnd_ holds only the sat, sun, tue and wed constants, and single_week_ holds only
         * five, four and one.
         */
        public static final int message_dnd_sat = 2131822817;
        public static final int message_dnd_sun = 2131822821;
        public static final int message_dnd_tue = 2131822824;
        public static final int message_dnd_wed = 2131822825;
        public static final int save_success = 2131823183;
        public static final int scene_android_not_support = 2131823196;
        public static final int scene_delay = 2131823221;
        public static final int single_week_five = 2131823409;
        public static final int single_week_four = 2131823410;
        public static final int single_week_one = 2131823411;
        /**
         * Together with ty_confirm, this equals the same-named constant in AppResource.StringRes.
         */
        public static final int ty_cancel = 2131823744;
        public static final int ty_confirm = 2131823767;
        public static final int ty_contact_manager = 2131823773;
        public static final int ty_del_scene_succ = 2131823820;
        public static final int ty_disable = 2131823891;
        public static final int ty_exe = 2131823921;
        /**
         * Same value as AppResourceIds.FamilyStringRes.ty_home_default_home_name.
         */
        public static final int ty_home_default_home_name = 2131824001;
        public static final int ty_member_not_operate = 2131824087;
        public static final int ty_mesh_ble_not_cnnct_gw = 2131824109;
        public static final int ty_smart_scene_device_null = 2131824432;
        public static final int ty_smart_scene_device_offline = 2131824433;
        public static final int ty_smart_scene_feedback_no_respond = 2131824447;
        public static final int ty_smart_scene_save = 2131824452;
        public static final int ty_sort_fail = 2131824460;
        public static final int ty_touch = 2131824484;
        public static final int got_it = 2131824666;
        public static final int scene_action_not_support_this_condition = 2131824667;
        public static final int scene_maunal_execute_not_exsit_with_other = 2131824668;
        public static final int scene_not_find_dev_info = 2131824669;
        public static final int ty_scene_member_back_home = 2131824670;
        public static final int ty_scene_not_support_add_the_condition = 2131824671;
        public static final int ty_scene_not_support_and_multi_condition = 2131824672;
        public static final int ty_scene_recom_not_interest_toast = 2131824673;
        public static final int ty_scene_regular = 2131824674;
        public static final int ty_scene_turn_down = 2131824675;
        public static final int ty_scene_turn_up = 2131824676;
    }

    /**
     * The only color constant in this class.
     */
    public static final class color {
        public static final int transparent = 2131100507;
    }

    /**
     * Same value as AppResources.Dimens.dp_8.
     */
    public static final class dimen {
        public static final int dp_8 = 2131165184;
    }

    /**
     * The first three run from 2131230737 to 2131230739, after AppResources10.ResDrawable, and
     * AppResources2.DrawableRes continues at 2131230740. scene_bg_gray stands apart at 2131230857.
     */
    public static final class drawable {
        public static final int scene_mist_icon_qt = 2131230737;
        public static final int scene_switch_off = 2131230738;
        public static final int scene_switch_on = 2131230739;
        public static final int scene_bg_gray = 2131230857;
    }

    /**
     * iv_dev_icon and tv_dev_name stand apart. The rest run from 2131365660 to 2131365676, and
     * AppResources2.ActionIds continues at 2131365677.
     */
    public static final class id {
        public static final int iv_dev_icon = 2131362789;
        public static final int tv_dev_name = 2131364354;
        public static final int card_view_manual_card = 2131365660;
        public static final int card_view_smart_card = 2131365661;
        public static final int click_area = 2131365662;
        public static final int gray_bg = 2131365663;
        public static final int iv_manual_background_image = 2131365664;
        public static final int iv_scene_status_icon = 2131365665;
        public static final int iv_smart_background_image = 2131365666;
        public static final int iv_smart_switch = 2131365667;
        public static final int pb_scene_execute = 2131365668;
        public static final int rotateImage = 2131365669;
        public static final int tv_dev_group = 2131365670;
        public static final int tv_manual_name = 2131365671;
        public static final int tv_scene_status = 2131365672;
        public static final int tv_smart_name = 2131365673;
        public static final int tv_task_describe = 2131365674;
        public static final int view_color = 2131365675;
        public static final int view_gradient = 2131365676;
    }

    /**
     * Three consecutive values, 2131558411 to 2131558413. AppResources2.Layouts continues at
     * 2131558414.
     */
    public static final class layout {
        public static final int scene_recycle_item_matrix_excute = 2131558411;
        public static final int scene_recycler_item_manual = 2131558412;
        public static final int scene_recycler_item_smart = 2131558413;
    }

    /**
     * edit, ty_smart_scene_pop_know and the two max_count_limit constants appear only here. The
     * other six equal their namesakes in StringIds.
     */
    public static final class string {
        public static final int edit = 2131821510;
        public static final int scene_android_not_support = 2131823196;
        public static final int ty_contact_manager = 2131823773;
        public static final int ty_disable = 2131823891;
        public static final int ty_member_not_operate = 2131824087;
        public static final int ty_smart_scene_pop_know = 2131824451;
        public static final int ty_touch = 2131824484;
        public static final int got_it = 2131824666;
        /**
         * This constant and the next take 2131824677 and 2131824678, continuing StringIds' run.
         */
        public static final int ty_scene_auto_max_count_limit = 2131824677;
        public static final int ty_scene_touch_max_count_limit = 2131824678;
    }

    /**
     * Differs from StringIds only by case, and none of its five names appears there.
     */
    public static final class stringIds {
        public static final int can_not_locate = 2131821210;
        public static final int scene_face_detect = 2131823242;
        public static final int scene_stranger = 2131823311;
        public static final int ty_geofence_arrive_desc = 2131823961;
        public static final int ty_geofence_leave_desc = 2131823964;
    }
}
