/*
 * Holds integer string-resource ids as named constants in a nested StringIds class, read as
 * ResourceIds22.StringIds.name and turned into text through Android's Resources.
 */
package unnamed;

public final class ResourceIds22 {
    /**
     * Each id must match the resource table packaged with the app; otherwise a lookup returns
     * another string or throws Resources.NotFoundException.
     */
    public final static class StringIds {

        /**
         * Each value is a compile-time constant, so the compiler copies it into every class that
         * reads it; a changed value reaches those classes only after they are recompiled.
         */
        public static final int abc_action_bar_home_description = 0x7f11001b;
        public static final int abc_action_bar_up_description = 0x7f11001c;
        public static final int abc_action_menu_overflow_description = 0x7f11001d;
        public static final int abc_action_mode_done = 0x7f11001e;
        public static final int abc_activity_chooser_view_see_all = 0x7f11001f;
        public static final int abc_activitychooserview_choose_application = 0x7f110020;
        public static final int abc_capital_off = 0x7f110021;
        public static final int abc_capital_on = 0x7f110022;
        public static final int abc_menu_alt_shortcut_label = 0x7f110023;
        public static final int abc_menu_ctrl_shortcut_label = 0x7f110024;
        public static final int abc_menu_delete_shortcut_label = 0x7f110025;
        public static final int abc_menu_enter_shortcut_label = 0x7f110026;
        public static final int abc_menu_function_shortcut_label = 0x7f110027;
        public static final int abc_menu_meta_shortcut_label = 0x7f110028;
        public static final int abc_menu_shift_shortcut_label = 0x7f110029;
        public static final int abc_menu_space_shortcut_label = 0x7f11002a;
        public static final int abc_menu_sym_shortcut_label = 0x7f11002b;
        public static final int abc_prepend_shortcut_label = 0x7f11002c;
        public static final int abc_search_hint = 0x7f11002d;
        public static final int abc_searchview_description_clear = 0x7f11002e;
        public static final int abc_searchview_description_query = 0x7f11002f;
        public static final int abc_searchview_description_search = 0x7f110030;
        public static final int abc_searchview_description_submit = 0x7f110031;
        public static final int abc_searchview_description_voice = 0x7f110032;
        public static final int abc_shareactionprovider_share_with = 0x7f110033;
        public static final int abc_shareactionprovider_share_with_application = 0x7f110034;
        public static final int abc_toolbar_collapse_description = 0x7f110035;
        public static final int app_name = 0x7f1100ae;
        public static final int appbar_scrolling_view_behavior = 0x7f1100b0;
        public static final int bottom_sheet_behavior = 0x7f11027c;
        public static final int character_counter_content_description = 0x7f1102b7;
        public static final int character_counter_pattern = 0x7f1102b8;
        public static final int common_google_play_services_enable_button = 0x7f1102e7;
        public static final int common_google_play_services_enable_text = 0x7f1102e8;
        public static final int common_google_play_services_enable_title = 0x7f1102e9;
        public static final int common_google_play_services_install_button = 0x7f1102ea;
        public static final int common_google_play_services_install_text = 0x7f1102eb;
        public static final int common_google_play_services_install_title = 0x7f1102ec;
        public static final int common_google_play_services_notification_channel_name = 0x7f1102ed;
        public static final int common_google_play_services_notification_ticker = 0x7f1102ee;
        public static final int common_google_play_services_unknown_issue = 0x7f1102ef;
        public static final int common_google_play_services_unsupported_text = 0x7f1102f0;
        public static final int common_google_play_services_update_button = 0x7f1102f1;
        public static final int common_google_play_services_update_text = 0x7f1102f2;
        public static final int common_google_play_services_update_title = 0x7f1102f3;
        public static final int common_google_play_services_updating_text = 0x7f1102f4;
        public static final int common_google_play_services_wear_update_text = 0x7f1102f5;
        public static final int common_open_on_phone = 0x7f1102f6;
        public static final int common_signin_button_text = 0x7f1102f7;
        public static final int common_signin_button_text_long = 0x7f1102f8;
        public static final int fab_transformation_scrim_behavior = 0x7f110413;
        public static final int fab_transformation_sheet_behavior = 0x7f110414;
        public static final int hide_bottom_view_on_scroll_behavior = 0x7f1104d8;
        public static final int mtrl_chip_close_icon_content_description = 0x7f1108fb;
        public static final int password_toggle_content_description = 0x7f110988;
        public static final int path_password_eye = 0x7f11098b;
        public static final int path_password_eye_mask_strike_through = 0x7f11098c;
        public static final int path_password_eye_mask_visible = 0x7f11098d;
        public static final int path_password_strike_through = 0x7f11098e;
        /**
         * The field holds the id of a string resource, not the key text itself; the text comes
         * from getString with this id.
         */
        public static final int qqAppKey = 0x7f110a17;
        public static final int search_menu_title = 0x7f110af5;
        public static final int share_cancel = 0x7f110b14;
        public static final int share_cancel_btn = 0x7f110b15;
        public static final int share_download_error = 0x7f110b17;
        public static final int share_failed = 0x7f110b18;
        public static final int share_img_not_found = 0x7f110b19;
        public static final int share_network_error = 0x7f110b1c;
        public static final int share_qq_uninstall = 0x7f110b1e;
        public static final int share_resource_error = 0x7f110b1f;
        public static final int share_success = 0x7f110b20;
        public static final int share_wb_uninstall = 0x7f110b21;
        public static final int share_wx_uninstall = 0x7f110b22;
        public static final int share_wx_version_low_error = 0x7f110b23;
        public static final int status_bar_notification_info_overflow = 0x7f110b55;
        public static final int wxAppKey = 0x7f11100b;
    }
}
