/*
 * Sorts int constants into nested holders named by kind. Some kinds appear twice under names that
 * differ in case or suffix (Id and id and IdRes, Layout and layout and LayoutRes), so callers pick
 * a constant by its full holder name. Several values repeat in other holder classes under the same
 * name. The copies stay equal only by hand.
 */
package unnamed;

public final class AppResource {

    /**
     * Three consecutive values, 2131230720 to 2131230722. AppResourceIds.FamilyDrawableRes
     * continues at 2131230723.
     */
    public static final class DrawableRes {
        public static final int config_bitmap = 2131230720;
        public static final int config_failure = 2131230721;
        public static final int config_success = 2131230722;
    }

    /**
     * Id runs from 2131365633 to 2131365637, IdRes.iv_choose_icon takes 2131365638, and id
     * continues from 2131365639. A value added to any of them must avoid that run, or two names
     * share one number.
     */
    public static final class Id {
        public static final int config_right_item_img = 2131365633;
        public static final int network_config_track_business = 2131365634;
        public static final int tv_config_right_item = 2131365635;
        public static final int tv_config_right_item_category = 2131365636;
        public static final int tv_config_type_name_text = 2131365637;
    }

    /**
     * iv_device_icon and tv_device_name lie outside that run. iv_device_icon equals
     * AppResources2.ActionIds.iv_device_icon.
     */
    public static final class IdRes {
        public static final int iv_device_icon = 2131362794;
        public static final int tv_device_name = 2131364369;
        public static final int iv_choose_icon = 2131365638;
    }

    /**
     * Layout takes 2131558400 and 2131558401, LayoutRes 2131558402 and layout 2131558403.
     * AppResources.LayoutRes continues at 2131558404.
     */
    public static final class Layout {
        public static final int config_hand_right = 2131558400;
        public static final int config_item_hand_right = 2131558401;
    }

    public static final class LayoutRes {
        public static final int config_lightning_device_show_layout = 2131558402;
    }

    /**
     * cancel, device_name_is_null, fail, rename, save and success repeat in
     * AppResources2.stringRes. feedback_faq repeats in AppResources10.StringResources, and
     * ty_cancel and ty_confirm repeat in AppResources13.StringIds. cancel and ty_cancel hold
     * different values.
     */
    public static final class StringRes {
        public static final int bleconfig_scan_know_mesh_tip_android = 2131821152;
        public static final int bluetooth_on_failure = 2131821173;
        public static final int bluetooth_on_failure_ex = 2131821174;
        public static final int cancel = 2131821211;
        public static final int complete_submit = 2131821312;
        public static final int device_name_is_null = 2131821455;
        public static final int fail = 2131821589;
        public static final int feedback_faq = 2131821668;
        /**
         * Also held as AppResourceIds.FamilyStringRes.loading and AppResources.StringRes.loading.
         */
        public static final int loading = 2131822674;
        public static final int rename = 2131823150;
        public static final int save = 2131823182;
        public static final int success = 2131823448;
        public static final int ty_add_stop = 2131823682;
        public static final int ty_cancel = 2131823744;
        public static final int ty_config_dev_fialed_count = 2131823755;
        public static final int ty_config_id_not_found = 2131823763;
        public static final int ty_confirm = 2131823767;
        public static final int ty_ez_help = 2131823931;
        public static final int ty_ez_status_failed = 2131823940;
        public static final int ty_ez_status_failed_know = 2131823943;
        public static final int ty_simple_confirm_title = 2131824403;
        /**
         * These two take 2131824663 and 2131824664.
         * AppResources.StringRes.ty_activator_dialog_add_dev continues at 2131824665.
         */
        public static final int auto_test_catalog_mode2_list = 2131824663;
        public static final int config_new_device = 2131824664;
    }

    /**
     * Takes 2131365639 to 2131365642, right after IdRes.iv_choose_icon.
     */
    public static final class id {
        public static final int confirm_next = 2131365639;
        public static final int device_icon_view = 2131365640;
        public static final int iv_prepare_close = 2131365641;
        public static final int tv_device_name_view = 2131365642;
    }

    public static final class layout {
        public static final int config_prepare_confirm_layout = 2131558403;
    }

    /**
     * The only style constant in these holder classes.
     */
    public static final class style {
        public static final int style_pop_animation = 2131886080;
    }
}
