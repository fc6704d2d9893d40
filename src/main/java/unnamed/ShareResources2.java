/*
 * Holds int constants that the share classes pass to Context.getString to get localized messages
 * for share outcomes. The values are Android string resource ids and must match the app's
 * generated resources, otherwise getString throws Resources.NotFoundException.
 */
package unnamed;

public final class ShareResources2 {

    public static final class StringRes {

        public static final int share_cancel=0x7f110b14;

        /**
         * Paired with error 10005 when downloading a remote WeChat image fails.
         */
        public static final int share_download_error=0x7f110b17;
        /**
         * Paired with error 10008 for any WeChat response code other than 0 or -2.
         */
        public static final int share_failed=0x7f110b18;
        /**
         * Paired with error 10004 when LOCAL_IMG is empty or names a file that does not exist.
         */
        public static final int share_img_not_found=0x7f110b19;
        public static final int share_success=0x7f110b20;
        /**
         * Used with error 10007 by each ShareManager2 share method when no network is active.
         */
        public static final int share_network_error=0x7f110b1c;
        /**
         * Paired with error 10000 by QqShare when QQ is not installed.
         */
        public static final int share_qq_uninstall=0x7f110b1e;
        /**
         * Paired with error 10006 when buildMessage yields no WeChat message.
         */
        public static final int share_resource_error=0x7f110b1f;
        public static final int share_wb_uninstall=0x7f110b21;
        /**
         * Paired with error 10001 when WeChat is not installed.
         */
        public static final int share_wx_uninstall=0x7f110b22;
        /**
         * Paired with error 10002 when a timeline share fails the supported-API check.
         */
        public static final int share_wx_version_low_error=0x7f110b23;
        public static final int search_menu_title=0x7f110af5;
        public static final int status_bar_notification_info_overflow=0x7f110b55;
        public static final int app_name=0x7f1100ae;
        public static final int abc_action_bar_home_description=0x7f11001b;
        public static final int abc_action_bar_up_description=0x7f11001c;
        public static final int abc_action_menu_overflow_description=0x7f11001d;
        public static final int abc_action_mode_done=0x7f11001e;
        public static final int abc_activity_chooser_view_see_all=0x7f11001f;
        public static final int abc_activitychooserview_choose_application=0x7f110020;
        public static final int abc_capital_off=0x7f110021;
        public static final int abc_capital_on=0x7f110022;
        public static final int abc_menu_alt_shortcut_label=0x7f110023;
        public static final int abc_menu_ctrl_shortcut_label=0x7f110024;
        public static final int abc_menu_delete_shortcut_label=0x7f110025;
        public static final int abc_menu_enter_shortcut_label=0x7f110026;
        public static final int abc_menu_function_shortcut_label=0x7f110027;
        public static final int abc_menu_meta_shortcut_label=0x7f110028;
        public static final int abc_menu_shift_shortcut_label=0x7f110029;
        public static final int abc_menu_space_shortcut_label=0x7f11002a;
        public static final int abc_menu_sym_shortcut_label=0x7f11002b;
        public static final int abc_prepend_shortcut_label=0x7f11002c;
        public static final int abc_search_hint=0x7f11002d;
        public static final int abc_searchview_description_clear=0x7f11002e;
        public static final int abc_searchview_description_query=0x7f11002f;
        public static final int abc_searchview_description_search=0x7f110030;
        public static final int abc_searchview_description_submit=0x7f110031;
        public static final int abc_searchview_description_voice=0x7f110032;
        public static final int abc_shareactionprovider_share_with=0x7f110033;
        public static final int abc_shareactionprovider_share_with_application=0x7f110034;
        public static final int abc_toolbar_collapse_description=0x7f110035;
    }
}
