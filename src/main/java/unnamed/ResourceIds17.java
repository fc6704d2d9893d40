/*
 * Holds int constants in the nested StringIds class, each giving a numeric value to a string-style
 * key, and other code reads them as plain static fields. All but one are set from literals, which
 * makes them constant variables under Java's rules: code that uses them bakes in the value, so
 * changing a value here doesn't reach classes built against the old one.
 * ty_set_read_external_permission is instead assigned in a static block, so it is not a constant
 * expression; it is read at run time and can't serve as a switch case label.
 */
package unnamed;

public final class ResourceIds17 {
	public static final class StringIds {
		/**
		 * The abc_ entries run consecutively up to abc_toolbar_collapse_description, and the
		 * common_ entries do the same as a separate group; gaps lie between the groups.
		 */
		public static final int abc_action_bar_home_description = 2131820571;

		public static final int abc_action_bar_up_description = 2131820572;

		public static final int abc_action_menu_overflow_description = 2131820573;

		public static final int abc_action_mode_done = 2131820574;

		public static final int abc_activity_chooser_view_see_all = 2131820575;

		public static final int abc_activitychooserview_choose_application = 2131820576;

		public static final int abc_capital_off = 2131820577;

		public static final int abc_capital_on = 2131820578;

		public static final int abc_menu_alt_shortcut_label = 2131820579;

		public static final int abc_menu_ctrl_shortcut_label = 2131820580;

		public static final int abc_menu_delete_shortcut_label = 2131820581;

		public static final int abc_menu_enter_shortcut_label = 2131820582;

		public static final int abc_menu_function_shortcut_label = 2131820583;

		public static final int abc_menu_meta_shortcut_label = 2131820584;

		public static final int abc_menu_shift_shortcut_label = 2131820585;

		public static final int abc_menu_space_shortcut_label = 2131820586;

		public static final int abc_menu_sym_shortcut_label = 2131820587;

		public static final int abc_prepend_shortcut_label = 2131820588;

		public static final int abc_search_hint = 2131820589;

		public static final int abc_searchview_description_clear = 2131820590;

		public static final int abc_searchview_description_query = 2131820591;

		public static final int abc_searchview_description_search = 2131820592;

		public static final int abc_searchview_description_submit = 2131820593;

		public static final int abc_searchview_description_voice = 2131820594;

		public static final int abc_shareactionprovider_share_with = 2131820595;

		public static final int abc_shareactionprovider_share_with_application = 2131820596;

		public static final int abc_toolbar_collapse_description = 2131820597;

		public static final int app_name = 2131820718;

		/**
		 * Entries from here through common_signin_button_text_long hold consecutive values.
		 */
		public static final int common_google_play_services_enable_button = 2131821287;

		public static final int common_google_play_services_enable_text = 2131821288;

		public static final int common_google_play_services_enable_title = 2131821289;

		public static final int common_google_play_services_install_button = 2131821290;

		public static final int common_google_play_services_install_text = 2131821291;

		public static final int common_google_play_services_install_title = 2131821292;

		public static final int common_google_play_services_notification_channel_name = 2131821293;

		public static final int common_google_play_services_notification_ticker = 2131821294;

		public static final int common_google_play_services_unknown_issue = 2131821295;

		public static final int common_google_play_services_unsupported_text = 2131821296;

		public static final int common_google_play_services_update_button = 2131821297;

		public static final int common_google_play_services_update_text = 2131821298;

		public static final int common_google_play_services_update_title = 2131821299;

		public static final int common_google_play_services_updating_text = 2131821300;

		public static final int common_google_play_services_wear_update_text = 2131821301;

		public static final int common_open_on_phone = 2131821302;

		public static final int common_signin_button_text = 2131821303;

		public static final int common_signin_button_text_long = 2131821304;

		public static final int search_menu_title = 2131823349;

		public static final int status_bar_notification_info_overflow = 2131823445;

		/**
		 * A blank final that the static block below sets, so readers get it through the field at
		 * run time and not as a baked-in value.
		 */
		public static final int ty_set_read_external_permission;

		static {
			// Runs once when StringIds is initialized, which the first read of this non-constant
			// field triggers.
			ty_set_read_external_permission = 2131824376;
		}
	}
}
