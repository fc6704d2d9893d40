/*
 * Int constants for Android resources: string ids at top level, plus nested groups for view ids,
 * an integer, layouts, more strings, a boolean and a drawable, with no logic of their own. The
 * top-level ids are listed in ascending value order, with ipc_electric_power_charging last.
 * Several names across the app's resource classes share a value, so the same string can be reached
 * under more than one name.
 */
package unnamed;

public final class AppStrings {

    /**
     * Each constant is a resource id, not text. Resolve it with getString, or pass it to
     * setText(int) to show the string.
     */
    public static final int close = 2131821259;
    public static final int help_and_feedback = 2131821782;
    public static final int ipc_basic_batterylock = 2131822017;
    public static final int ipc_basic_calibration = 2131822018;
    public static final int ipc_basic_picture_flip = 2131822031;
    public static final int ipc_chime_type_digital = 2131822052;
    public static final int ipc_chime_type_mechanical = 2131822053;
    public static final int ipc_chime_type_without = 2131822054;
    public static final int ipc_doorbell_bell_1 = 2131822188;
    public static final int ipc_doorbell_bell_2 = 2131822189;
    public static final int ipc_doorbell_bell_3 = 2131822190;
    public static final int ipc_doorbell_bell_4 = 2131822191;
    public static final int ipc_electric_lowpower_level = 2131822201;
    public static final int ipc_electric_percentage = 2131822203;
    public static final int ipc_electric_power_source = 2131822205;
    public static final int ipc_electric_power_source_batt = 2131822206;
    public static final int ipc_electric_power_source_wire = 2131822207;
    public static final int ipc_electric_title = 2131822208;
    public static final int ipc_motion_mode_allday = 2131822301;
    public static final int ipc_motion_mode_schedule = 2131822302;
    public static final int ipc_motion_mode_select = 2131822308;
    public static final int ipc_panel_setting_chime = 2131822360;
    public static final int ipc_setting_ring_remove = 2131822449;
    public static final int ipc_settings_ring = 2131822535;
    public static final int ipc_settings_ring_tune_select = 2131822538;
    public static final int ipc_settings_status_high = 2131822546;
    public static final int ipc_settings_status_low = 2131822547;
    public static final int ipc_settings_status_off = 2131822549;
    public static final int ipc_settings_status_on = 2131822550;
    public static final int ipc_settings_volume = 2131822583;
    public static final int ipc_sound_detect_settings = 2131822587;
    public static final int menu_title_echo = 2131822782;
    public static final int open = 2131822908;
    public static final int rename_device = 2131823151;
    public static final int ty_equipment_information = 2131823920;
    public static final int ty_share_beshared = 2131824387;
    public static final int ty_share_delete = 2131824389;
    public static final int ipc_electric_power_charging = 2131824693;

    /**
     * Id of the view named dialog_simple_listview, for view lookups.
     */
    public static final class ComponentIdIds {
        public static final int dialog_simple_listview = 2131362382;
    }

    /**
     * This is the id of an integer resource, not the limit itself. Read the number with
     * getResources().getInteger before comparing a name's length against it.
     */
    public static final class ComponentIntegerIds {
        public static final int change_device_name_limit = 2131427329;
    }

    /**
     * Two layout ids with consecutive values, both named bluemesh_dialog_.
     */
    public static final class ComponentLayoutIds {
        public static final int bluemesh_dialog_custom_list = 2131558431;
        public static final int bluemesh_dialog_progress = 2131558432;
    }

    /**
     * cancel and ty_cancel are distinct values, as are rename and group_rename_dialog_title, so
     * each name picks its own string. success equals AppResources7.string.success, and ty_cancel
     * and ty_confirm equal the names of the same spelling in AttrResources.string.
     */
    public static final class ComponentStringIds {
        public static final int cancel = 2131821211;
        public static final int cancel_tip = 2131821213;
        public static final int device_confirm_remove = 2131821444;
        public static final int device_confirm_removeshare = 2131821445;
        public static final int device_has_unbinded = 2131821453;
        public static final int device_name_is_null = 2131821455;
        public static final int group_add_name_empty = 2131821747;
        public static final int group_dismiss_dialog_title = 2131821757;
        public static final int group_item_flag = 2131821763;
        public static final int group_rename_dialog_title = 2131821771;
        public static final int loading = 2131822674;
        public static final int rename = 2131823150;
        public static final int save = 2131823182;
        public static final int success = 2131823448;
        public static final int ty_alert_confirm = 2131823689;
        public static final int ty_cancel = 2131823744;
        public static final int ty_confirm = 2131823767;
        public static final int ty_ez_status_failed_android = 2131823941;
        public static final int ty_mesh_ble_add_group_tip = 2131824091;
        public static final int ty_mesh_ble_group_list_failure = 2131824100;
        public static final int ty_mesh_ble_group_unadmin = 2131824104;
        public static final int ty_mesh_ble_open_help = 2131824110;
        public static final int ty_mesh_ble_user_help_title = 2131824126;
        public static final int ty_simple_confirm_title = 2131824403;
        public static final int ty_panel_confirm_unbind_device = 2131824694;
    }

    /**
     * This is the id of a boolean resource, not the flag itself; read the flag with
     * getResources().getBoolean.
     */
    public static final class bool {
        public static final int is_need_blemesh_support = 2131034152;
    }

    /**
     * One drawable id, next in value after
     * AppResources9.DrawableIds.personal_recycler_menu_decoration, so the drawable ids across
     * these classes do not collide.
     */
    public static final class drawable {
        public static final int bluemesh_icon_device = 2131230764;
    }

    /**
     * One layout id, next in value after ComponentLayoutIds.bluemesh_dialog_progress.
     */
    public static final class layout {
        public static final int bluemesh_recycle_item_add_group_fail = 2131558433;
    }
}
