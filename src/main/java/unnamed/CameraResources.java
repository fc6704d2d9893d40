/*
 * Holds fixed int ids for app resources, grouped by kind into nested classes whose names follow
 * two styles. Every field is a static final int literal, so the compiler copies the value into
 * each caller. Changing a value here takes effect only after its users are recompiled.
 */
package unnamed;

public final class CameraResources {

    /**
     * String ids. ipc_settings_status_off and ipc_ai_fr have the same values as the like-named
     * fields in string, so either class may be used for them.
     */
    public static final class AppStrings {
        public static final int firmware_info = 2131821681;
        public static final int ipc_basic_feature_list = 2131822020;
        public static final int ipc_basic_night_vision = 2131822026;
        public static final int ipc_basic_night_vision_auto = 2131822027;
        public static final int ipc_basic_night_vision_off = 2131822028;
        public static final int ipc_basic_night_vision_on = 2131822029;
        public static final int ipc_motion_mode_schedule_off = 2131822303;
        public static final int ipc_motion_mode_schedule_offtext = 2131822304;
        public static final int ipc_motion_mode_schedule_on = 2131822305;
        public static final int ipc_motion_mode_schedule_ontext = 2131822306;
        public static final int ipc_motion_settings = 2131822315;
        public static final int ipc_settings_status_high = 2131822546;
        public static final int ipc_settings_status_low = 2131822547;
        public static final int ipc_settings_status_mid = 2131822548;
        public static final int ipc_settings_status_off = 2131822549;
        public static final int ipc_settings_status_on = 2131822550;
        public static final int ipc_ai_fr = 2131824695;
    }

    /**
     * More string ids, kept apart from AppStrings; a name is looked up in the class that declares
     * it.
     */
    public static final class CameraStrings {
        public static final int ipc_alarm_timer_settings_txt = 2131821995;
        public static final int ipc_alarm_type_motion_detected_txt = 2131821996;
        public static final int ipc_sound_detected_switch_settings = 2131822589;
        public static final int ipc_settings_device_mic = 2131824696;
    }

    /**
     * View ids. IdResources and id hold further view ids under other class names, and no name
     * repeats across the three.
     */
    public static final class IdRes {
        public static final int rv_face_detail_list = 2131365708;
        public static final int tv_date = 2131365709;
    }

    public static final class IdResources {
        public static final int menu_list_divider_end = 2131363302;
        public static final int menu_list_divider_mid = 2131363304;
        public static final int menu_list_divider_start = 2131363305;
        public static final int menu_list_title = 2131363308;
        public static final int progressBar1 = 2131365710;
    }

    /**
     * Layout ids are split over LayoutRes, LayoutResources and layout, each holding different
     * names.
     */
    public static final class LayoutRes {
        public static final int camera_layout_detail_child_list = 2131558439;
    }

    public static final class LayoutResources {
        public static final int camera_recycle_item_updating_btn = 2131558440;
    }

    /**
     * A single string id that appears in no other class here.
     */
    public static final class StringRes {
        public static final int device_has_unbinded = 2131821453;
    }

    /**
     * An array resource id, the only one of its kind here.
     */
    public static final class array {
        public static final int CountryCodes = 2130903040;
    }

    /**
     * View ids under the lower-case class name.
     */
    public static final class id {
        public static final int tv_title = 2131364704;
        public static final int tv_upgrade_device_cut_off = 2131364718;
        public static final int iv_icon = 2131365711;
    }

    public static final class layout {
        public static final int camera_gateway_sublist_item = 2131558441;
        public static final int uispces_dialog_loading_full_page = 2131558442;
    }

    /**
     * Lower-case string class: two ids repeat AppStrings' values, and the rest are declared only
     * here.
     */
    public static final class string {
        public static final int ipc_settings_status_off = 2131822549;
        public static final int ipc_ai_fr = 2131824695;
        public static final int ipc_settings_alarm_interval = 2131824697;
        public static final int ipc_settings_anti_flicker = 2131824698;
        public static final int ipc_settings_anti_flicker_50hz = 2131824699;
        public static final int ipc_settings_anti_flicker_60hz = 2131824700;
        public static final int ipc_settings_camera_mode = 2131824701;
        public static final int ipc_settings_camera_mode_continue = 2131824702;
        public static final int ipc_settings_camera_mode_save = 2131824703;
        public static final int ipc_settings_display_adjust_title = 2131824704;
    }

    /**
     * Style ids; no other class here holds styles.
     */
    public static final class style {
        public static final int loadingDialog_Loading_NoDimAmount = 2131886084;
        public static final int newCameraTheme = 2131886085;
        public static final int oldCameraTheme = 2131886086;
    }
}
