/*
 * Integer resource identifiers for device list items, grouped by kind: strings, colours,
 * dimensions, drawables, view ids and one layout. Each field is a compile-time constant, so every
 * user carries its own copy of the number. Several values also appear under other names in
 * CommonResources2, so the two classes must be edited together.
 */
package unnamed;

public final class CommonResources {

    /**
     * fail, success and ty_modify_device_name_length_limit hold the same numbers as in
     * CommonResources2.CommonStringRes.
     */
    public static final class CommonStringRes {
        public static final int fail = 2131821589;
        public static final int group_dismiss_success = 2131821758;
        public static final int success = 2131823448;
        public static final int ty_modify_device_name_length_limit = 2131824188;
    }

    /**
     * Colour ids, passed to resource lookups such as ColorResolver.resolve rather than used as
     * ARGB values.
     */
    public static final class color {
        public static final int ty_theme_color_b3 = 2131100587;
        public static final int ty_theme_color_b3_n3 = 2131100618;
        public static final int ty_theme_color_m3_n1 = 2131100865;
        public static final int dev_card_shadow = 2131101051;
    }

    /**
     * These are dimension ids, not sizes; the dp_ names are used as they stand, and the real size
     * comes from the resources at run time.
     */
    public static final class dimen {
        public static final int dp_0 = 2131165186;
        public static final int dp_1 = 2131165187;
        public static final int dp_10 = 2131165188;
        public static final int dp_20 = 2131165189;
        public static final int dp_4 = 2131165190;
        public static final int dp_5 = 2131165191;
        public static final int ty_theme_dimen_c3_3 = 2131165192;
    }

    /**
     * Drawable ids for the list item's switch, tags, group icon, expand and collapse states, and
     * default device icon.
     */
    public static final class drawable {
        public static final int device_list_item_dev_switch_bg_off = 2131230767;
        public static final int device_list_item_dev_switch_bg_on = 2131230768;
        public static final int device_list_item_dev_switch_liststyle = 2131230769;
        public static final int device_list_item_dev_tag_bluetooth = 2131230770;
        public static final int device_list_item_dev_tag_bluetooth_rectangle = 2131230771;
        public static final int device_list_item_group_ic = 2131230772;
        public static final int homepage_classic_flew_item_quick_collapse = 2131230773;
        public static final int homepage_classic_flew_item_quick_expand = 2131230774;
        public static final int homepage_dev_default_icon = 2131230775;
    }

    /**
     * View ids; unlike the other groups, their values do not all run in one sequence.
     */
    public static final class id {
        public static final int iv_dev_icon = 2131362789;
        public static final int tv_dev_name = 2131364354;
        public static final int cl_item = 2131365712;
        public static final int cv_dev_item = 2131365713;
        public static final int fl_dev_func = 2131365714;
        public static final int iv_ble_online_status = 2131365715;
        public static final int iv_dev_switch = 2131365716;
        public static final int ll_dev_compose = 2131365717;
        public static final int sensor_dev_status = 2131365718;
        public static final int tv_dev_func = 2131365719;
        public static final int tv_dev_room = 2131365720;
    }

    public static final class layout {
        public static final int homepage_classic_item_dev_few_na = 2131558445;
    }

    public static final class string {
        public static final int device_functions_off = 2131821449;
    }
}
