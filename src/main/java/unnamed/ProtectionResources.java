/*
 * Fixed int ids for the protection and home-security screens, grouped by kind: colours, drawables,
 * views, layouts, strings and one dialog style. Two kinds each come in two classes whose shared
 * names carry the same number, so either class gives the same id. Nothing here is computed. A
 * value must stay equal to the id of the resource it names, or a lookup finds a different resource
 * or none.
 */
package unnamed;

public final class ProtectionResources {

    /**
     * Three theme colours. ty_theme_color_m1 is repeated in Color2.
     */
    public static final class Color {
        public static final int ty_theme_color_b3_n1 = 2131100616;
        public static final int ty_theme_color_b3_n6 = 2131100621;
        public static final int ty_theme_color_m1 = 2131100735;
    }

    /**
     * Holds only a copy of Color.ty_theme_color_m1 with the same value. If one changes, the other
     * must change too, or the two names will point at different resources.
     */
    public static final class Color2 {
        public static final int ty_theme_color_m1 = 2131100735;
    }

    /**
     * protection_ic_gateway_green has the same value here as in Drawable2.
     */
    public static final class Drawable {
        public static final int protection_ic_gateway_green = 2131230791;
        public static final int protection_ic_unselected = 2131230792;
    }

    /**
     * Repeats the gateway icon id from Drawable and adds the arrow and plaint icons, so code may
     * reach the gateway icon through either class.
     */
    public static final class Drawable2 {
        public static final int protection_ic_gateway_green = 2131230791;
        public static final int protection_ic_next_arrow = 2131230793;
        public static final int protection_ic_plaint = 2131230794;
    }

    /**
     * View ids in runs by prefix: armed_gateway, homepage, mAbnormalDev, protection_dialog and
     * protection_emergency, with tv_name and view_cut_line outside those runs. A layout and the
     * code that finds its views must use the same constant.
     */
    public static final class Id {
        public static final int tv_name = 2131364531;
        public static final int armed_gateway_iv = 2131365738;
        public static final int armed_gateway_name_tv = 2131365739;
        public static final int armed_gateway_offline_iv = 2131365740;
        public static final int armed_gateway_offline_tv = 2131365741;
        public static final int armed_gateway_ok_tv = 2131365742;
        public static final int armed_gateway_room_tv = 2131365743;
        public static final int armed_gateway_rv = 2131365744;
        public static final int armed_gateway_state_pb = 2131365745;
        public static final int armed_gateway_title_tv = 2131365746;
        public static final int armed_gateway_white_iv = 2131365747;
        public static final int homepage_alarm_phone_rl = 2131365748;
        public static final int homepage_item_alarm_time_tv = 2131365749;
        public static final int homepage_item_alarm_title_rl = 2131365750;
        public static final int homepage_item_alarm_title_tv = 2131365751;
        public static final int homepage_item_alarm_type_tv = 2131365752;
        public static final int homepage_item_phone_tv = 2131365753;
        public static final int homepage_item_username_tv = 2131365754;
        public static final int homepage_security_dialog_call_tv = 2131365755;
        public static final int homepage_security_dialog_cancel_tv = 2131365756;
        public static final int homepage_security_divide_line_iv = 2131365757;
        public static final int homepage_security_phone_tv = 2131365758;
        public static final int homepage_security_recycler_view = 2131365759;
        public static final int homepage_security_title_tv = 2131365760;
        public static final int mAbnormalDevIconIv = 2131365761;
        public static final int mAbnormalDevNameTv = 2131365762;
        public static final int mAbnormalDevStateTv = 2131365763;
        public static final int protection_device_root_rl = 2131365764;
        public static final int protection_dialog_device_avater_iv = 2131365765;
        public static final int protection_dialog_device_checked = 2131365766;
        public static final int protection_dialog_device_name_tv = 2131365767;
        public static final int protection_dialog_device_room_tv = 2131365768;
        public static final int protection_emergency_delete_iv = 2131365769;
        public static final int protection_emergency_name_tv = 2131365770;
        public static final int protection_emergency_phone_tv = 2131365771;
        public static final int protection_emergency_right_tv = 2131365772;
        public static final int protection_emergency_root_rl = 2131365773;
        public static final int view_cut_line = 2131365774;
    }

    /**
     * Twelve layout ids for dialogs and list rows. Each has its own value, and no two share a
     * number.
     */
    public static final class Layout {
        public static final int protection_dialog_gataway_content = 2131558469;
        public static final int protection_dialog_security_layout = 2131558470;
        public static final int protection_item_call_phone_layout = 2131558471;
        public static final int protection_item_device_bypass = 2131558472;
        public static final int protection_item_device_list_bottom = 2131558473;
        public static final int protection_item_device_list_top = 2131558474;
        public static final int protection_item_device_list_top_tip = 2131558475;
        public static final int protection_item_mode_setting_device = 2131558476;
        public static final int protection_layout_emergency_item = 2131558477;
        public static final int protection_layout_item_gateway = 2131558478;
        public static final int protection_security_item_alarm_message = 2131558479;
        public static final int protection_security_item_alarm_title_message = 2131558480;
    }

    /**
     * Two string ids about the sensors selected for a security mode.
     */
    public static final class Str {
        public static final int home_security_mode_sensors_selected = 2131824753;
        public static final int hs_home_security_mode_sensors_defualt_selected = 2131824754;
    }

    /**
     * The only style in this class, named for an alert dialog.
     */
    public static final class Style {
        public static final int protection_alert_dialog_style = 2131886089;
    }
}
