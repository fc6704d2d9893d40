/*
 * Int constants for Android resources, grouped by kind into view ids, layouts, a drawable and
 * strings, with no logic of their own. Each group lists its values in ascending order.
 */
package unnamed;

public final class AppResources7 {

    /**
     * View ids. The values have gaps, for example 2131363302 then 2131363304, so code must use
     * each constant by name and never compute one id from another.
     */
    public static final class IdResources {
        public static final int menu_list_divider_end = 2131363302;
        public static final int menu_list_divider_mid = 2131363304;
        public static final int menu_list_divider_start = 2131363305;
        public static final int menu_list_sub_title = 2131363307;
        public static final int menu_list_title = 2131363308;
        public static final int camera_ring_volume_seekBar = 2131365699;
        public static final int iv_checked = 2131365700;
        public static final int menu_tv_status = 2131365701;
        public static final int sb_switch = 2131365702;
    }

    /**
     * Nine layout ids with consecutive values, one for each camera_recycle_item_ variant.
     */
    public static final class LayoutResources {
        public static final int camera_recycle_item_button = 2131558417;
        public static final int camera_recycle_item_checkable = 2131558418;
        public static final int camera_recycle_item_checkable_clickable = 2131558419;
        public static final int camera_recycle_item_message_clickable = 2131558420;
        public static final int camera_recycle_item_seek_bar = 2131558421;
        public static final int camera_recycle_item_space = 2131558422;
        public static final int camera_recycle_item_switch = 2131558423;
        public static final int camera_recycle_item_text = 2131558424;
        public static final int camera_recycle_item_title = 2131558425;
    }

    public static final class ResourceDrawable {
        public static final int arrow_more = 2131230757;
    }

    /**
     * String ids. success holds the same value as AppStrings.ComponentStringIds.success, so
     * changing one without the other would split what the two names refer to.
     */
    public static final class string {
        public static final int fail = 2131821589;
        public static final int ipc_basic_night_vision_auto = 2131822027;
        public static final int ipc_basic_night_vision_off = 2131822028;
        public static final int ipc_basic_night_vision_on = 2131822029;
        public static final int pps_format_succeed = 2131823062;
        public static final int pps_formate_sd = 2131823063;
        public static final int success = 2131823448;
    }
}
