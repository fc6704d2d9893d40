/*
 * Exposes string resource ids as int constants in the nested StringResources class, each field
 * copying the R.string field of the identical name, so code can read
 * AppResourceIds3.StringResources.x where it would otherwise read R.string.x. There are no
 * methods, no mutable state and no required call order: a caller reads a field, and its value is
 * fixed once StringResources is initialized. R is written without an import, so it resolves from
 * this same package. Fields run in ordinal character order of their names, which is why the
 * uppercase and underscore-led names open the list.
 */
package unnamed;

/**
 * ' app资源 '
 */
@SuppressWarnings("unused")
public final class AppResourceIds3 {

  //***** string resources.
  /**
   * ´ 字符串 ´
   */
  public static final class StringResources {

    /**
     * Confirm comes first because ordinal order compares raw character codes: 'C' is 0x43, below
     * 'I' at 0x49, '_' at 0x5F and every lowercase letter from 0x61 up. If R.string.Confirm is a
     * compile-time constant, this field is one too, and javac inlines the number into callers, so
     * they see a changed value only when they are recompiled.
     */
    public static final int Confirm = R.string.Confirm;

    /**
     * Identifiers are case-sensitive, so Input is its own field and could sit beside a lowercase
     * input without clashing. 'I' at 0x49 sorts after 'C' at 0x43 and before the underscore at
     * 0x5F.
     */
    public static final int Input = R.string.Input;

    /**
     * A leading underscore is a legal identifier start as long as the name is longer than the bare
     * underscore, which newer language levels reserve as a keyword. '_' at 0x5F places _device
     * after the uppercase names and before abc_ at 'a' 0x61.
     */
    public static final int _device = R.string._device;

    /**
     * _device precedes _room because, after the shared underscore, 'd' (0x64) is lower than 'r'
     * (0x72). Renaming this field breaks every caller that reads StringResources._room, while
     * renaming the R.string entry stops this line from compiling.
     */
    public static final int _room = R.string._room;

    /**
     * Opens the run of abc_ names, which sit together only because ordinal sorting keeps shared
     * prefixes adjacent; the class does not group them. The home_description entry precedes the up
     * variant because 'h' (0x68) is below 'u' (0x75).
     */
    public static final int abc_action_bar_home_description = R.string.abc_action_bar_home_description;

    public static final int abc_action_bar_up_description = R.string.abc_action_bar_up_description;

    /**
     * menu_overflow follows action_bar because 'b' (0x62) is below 'm' (0x6D), and it precedes
     * mode_done because menu and mode first differ at 'e' (0x65) versus 'o' (0x6F).
     */
    public static final int abc_action_menu_overflow_description = R.string.abc_action_menu_overflow_description;

    public static final int abc_action_mode_done = R.string.abc_action_mode_done;

    /**
     * activity_chooser_view_see_all comes before activitychooserview_choose_application: after
     * activity the next characters are '_' (0x5F) and 'c' (0x63), and the underscore is lower.
     */
    public static final int abc_activity_chooser_view_see_all = R.string.abc_activity_chooser_view_see_all;

    public static final int abc_activitychooserview_choose_application = R.string.abc_activitychooserview_choose_application;

    /**
     * capital_off precedes capital_on because at the first difference 'f' (0x66) is lower than 'n'
     * (0x6E). The pair are two separate fields, each copied from its own R.string entry.
     */
    public static final int abc_capital_off = R.string.abc_capital_off;

    public static final int abc_capital_on = R.string.abc_capital_on;

    /**
     * Opens the shortcut-label entries. alt, ctrl, delete, enter, function, meta, shift, space and
     * sym appear in plain alphabetical order because all are lowercase and share the abc_menu_
     * prefix.
     */
    public static final int abc_menu_alt_shortcut_label = R.string.abc_menu_alt_shortcut_label;

    public static final int abc_menu_ctrl_shortcut_label = R.string.abc_menu_ctrl_shortcut_label;

    public static final int abc_menu_delete_shortcut_label = R.string.abc_menu_delete_shortcut_label;

    public static final int abc_menu_enter_shortcut_label = R.string.abc_menu_enter_shortcut_label;

    public static final int abc_menu_function_shortcut_label = R.string.abc_menu_function_shortcut_label;

    public static final int abc_menu_meta_shortcut_label = R.string.abc_menu_meta_shortcut_label;

    public static final int abc_menu_shift_shortcut_label = R.string.abc_menu_shift_shortcut_label;

    public static final int abc_menu_space_shortcut_label = R.string.abc_menu_space_shortcut_label;

    public static final int abc_menu_sym_shortcut_label = R.string.abc_menu_sym_shortcut_label;

    /**
     * abc_prepend_shortcut_label follows the abc_menu_ labels rather than sitting among them,
     * because 'p' (0x70) sorts after 'm' (0x6D) at the fifth character.
     */
    public static final int abc_prepend_shortcut_label = R.string.abc_prepend_shortcut_label;

    /**
     * abc_search_hint comes before the abc_searchview_ entries because after search the next
     * characters are '_' (0x5F) and 'v' (0x76).
     */
    public static final int abc_search_hint = R.string.abc_search_hint;

    public static final int abc_searchview_description_clear = R.string.abc_searchview_description_clear;

    public static final int abc_searchview_description_query = R.string.abc_searchview_description_query;

    public static final int abc_searchview_description_search = R.string.abc_searchview_description_search;

    public static final int abc_searchview_description_submit = R.string.abc_searchview_description_submit;

    public static final int abc_searchview_description_voice = R.string.abc_searchview_description_voice;

    public static final int abc_shareactionprovider_share_with = R.string.abc_shareactionprovider_share_with;

    /**
     * The shorter share_with name sorts ahead of this one because it is a prefix of it; ordinal
     * comparison stops at the shorter length and ranks the shorter string lower.
     */
    public static final int abc_shareactionprovider_share_with_application = R.string.abc_shareactionprovider_share_with_application;

    public static final int abc_toolbar_collapse_description = R.string.abc_toolbar_collapse_description;

    /**
     * about follows the whole abc_ run: both begin with ab, and then 'c' (0x63) is below 'o'
     * (0x6F).
     */
    public static final int about = R.string.about;

    public static final int account = R.string.account;

    /**
     * account_not_empty sits right after account because the bare name is a prefix of it. The two
     * are separate fields that share a stem, each read from its own R.string entry.
     */
    public static final int account_not_empty = R.string.account_not_empty;

    public static final int account_update_finish = R.string.account_update_finish;

    /**
     * Opens the action_ entries. back, cancel, close, done, more, send and tips_exit_hint follow
     * alphabetical order after the shared prefix.
     */
    public static final int action_back = R.string.action_back;

    public static final int action_cancel = R.string.action_cancel;

    public static final int action_close = R.string.action_close;

    public static final int action_done = R.string.action_done;

    public static final int action_more = R.string.action_more;

    public static final int action_send = R.string.action_send;

    public static final int action_tips_exit_hint = R.string.action_tips_exit_hint;

    /**
     * actions_not_empty lands after action_tips_exit_hint rather than before action_back, because
     * its seventh character is 's' (0x73) where theirs is '_' (0x5F).
     */
    public static final int actions_not_empty = R.string.actions_not_empty;

    public static final int activate = R.string.activate;

    /**
     * activate_gateway follows activate as a longer name with the same prefix.
     * activity_title_setting comes next because activa and activi differ at 'a' (0x61) versus 'i'
     * (0x69).
     */
    public static final int activate_gateway = R.string.activate_gateway;

    public static final int activity_title_setting = R.string.activity_title_setting;

    /**
     * add is the shortest name with this stem and sorts first; the add_ entries after it extend it
     * with an underscore and a suffix in alphabetical order.
     */
    public static final int add = R.string.add;

    public static final int add_alarm_timer = R.string.add_alarm_timer;

    public static final int add_child_dev = R.string.add_child_dev;

    public static final int add_dev = R.string.add_dev;

    public static final int add_execute_action = R.string.add_execute_action;

    public static final int add_family = R.string.add_family;

    public static final int add_feedback = R.string.add_feedback;

    public static final int add_member = R.string.add_member;

    public static final int add_member_tips = R.string.add_member_tips;

    /**
     * add_mesh_device_succ follows add_member_tips because member and mesh first differ at 'm'
     * (0x6D) versus 's' (0x73).
     */
    public static final int add_mesh_device_succ = R.string.add_mesh_device_succ;

    public static final int add_new_friend = R.string.add_new_friend;

    public static final int add_new_scene = R.string.add_new_scene;

    public static final int add_new_task = R.string.add_new_task;

    public static final int add_new_user = R.string.add_new_user;

    /**
     * add_new_user_tip extends add_new_user and so sorts directly after it. Each is read from its
     * own R.string field, so changing one leaves the other as it is.
     */
    public static final int add_new_user_tip = R.string.add_new_user_tip;

    public static final int add_other_room = R.string.add_other_room;

    public static final int add_room = R.string.add_room;

    /**
     * add_triggering_condition is the last add_ entry because 't' (0x74) is the highest first
     * suffix letter in that run.
     */
    public static final int add_triggering_condition = R.string.add_triggering_condition;

    public static final int all_dev = R.string.all_dev;

    /**
     * all_dev_shared follows all_dev, and already_add_dev follows both because all and alr differ
     * at 'l' (0x6C) versus 'r' (0x72).
     */
    public static final int all_dev_shared = R.string.all_dev_shared;

    public static final int already_add_dev = R.string.already_add_dev;

    /**
     * amapKey keeps its mixed case exactly as in R.string. The uppercase K matters only inside the
     * name, because am and ap already place it before ap_mode at 'm' (0x6D) versus 'p' (0x70).
     */
    public static final int amapKey = R.string.amapKey;

    public static final int ap_mode = R.string.ap_mode;

    /**
     * Opens the app_guide_ entries, ordered by their next word: comment, feedback, problem, satis.
     * Each word carries its own content, ok or title suffixes, sorted alphabetically.
     */
    public static final int app_guide_comment_content = R.string.app_guide_comment_content;

    public static final int app_guide_comment_ok = R.string.app_guide_comment_ok;

    public static final int app_guide_comment_title = R.string.app_guide_comment_title;

    public static final int app_guide_feedback_content = R.string.app_guide_feedback_content;

    public static final int app_guide_feedback_ok = R.string.app_guide_feedback_ok;

    public static final int app_guide_feedback_title = R.string.app_guide_feedback_title;

    public static final int app_guide_problem_content = R.string.app_guide_problem_content;

    /**
     * satis_bad precedes satis_content because 'b' (0x62) is below 'c' (0x63). problem has only a
     * content entry, so nothing sits between it and the satis group.
     */
    public static final int app_guide_satis_bad = R.string.app_guide_satis_bad;

    public static final int app_guide_satis_content = R.string.app_guide_satis_content;

    public static final int app_guide_satis_ok = R.string.app_guide_satis_ok;

    public static final int app_guide_satis_title = R.string.app_guide_satis_title;

    /**
     * app_name comes after the app_guide_ run because guide and name differ at 'g' (0x67) versus
     * 'n' (0x6E).
     */
    public static final int app_name = R.string.app_name;

    /**
     * appbar_scrolling_view_behavior follows app_name: at the fourth character app_ has '_' (0x5F)
     * and appbar has 'b' (0x62).
     */
    public static final int appbar_scrolling_view_behavior = R.string.appbar_scrolling_view_behavior;

    /**
     * at_login_sns sits between appbar and auto_test because ap, at and au differ at 'p' (0x70),
     * 't' (0x74) and 'u' (0x75).
     */
    public static final int at_login_sns = R.string.at_login_sns;

    /**
     * Opens the auto_test_ entries. Its dialog_ members form a further sorted block under their
     * own shared prefix.
     */
    public static final int auto_test_add_smart_task = R.string.auto_test_add_smart_task;

    public static final int auto_test_auto_left_delete = R.string.auto_test_auto_left_delete;

    /**
     * Within auto_test_dialog_, the suffixes button_list_item, cancel, confirm, delete, edit,
     * list, modify, smart_, switch_list_item and viewpager_ follow alphabetical order.
     */
    public static final int auto_test_dialog_button_list_item = R.string.auto_test_dialog_button_list_item;

    public static final int auto_test_dialog_cancel = R.string.auto_test_dialog_cancel;

    public static final int auto_test_dialog_confirm = R.string.auto_test_dialog_confirm;

    public static final int auto_test_dialog_delete = R.string.auto_test_dialog_delete;

    public static final int auto_test_dialog_edit = R.string.auto_test_dialog_edit;

    public static final int auto_test_dialog_list = R.string.auto_test_dialog_list;

    public static final int auto_test_dialog_modify = R.string.auto_test_dialog_modify;

    public static final int auto_test_dialog_smart_colour = R.string.auto_test_dialog_smart_colour;

    public static final int auto_test_dialog_smart_icon = R.string.auto_test_dialog_smart_icon;

    /**
     * smart_colour, smart_icon and smart_picture are ordered by their first differing letter: 'c'
     * (0x63), 'i' (0x69), 'p' (0x70).
     */
    public static final int auto_test_dialog_smart_picture = R.string.auto_test_dialog_smart_picture;

    public static final int auto_test_dialog_switch_list_item = R.string.auto_test_dialog_switch_list_item;

    public static final int auto_test_dialog_viewpager_add = R.string.auto_test_dialog_viewpager_add;

    public static final int auto_test_dialog_viewpager_del = R.string.auto_test_dialog_viewpager_del;

    /**
     * viewpager_progress comes before viewpager_sb_list_item because 'p' (0x70) is below 's'
     * (0x73). The two sb_ entries then order list_item before progress.
     */
    public static final int auto_test_dialog_viewpager_progress = R.string.auto_test_dialog_viewpager_progress;

    public static final int auto_test_dialog_viewpager_sb_list_item = R.string.auto_test_dialog_viewpager_sb_list_item;

    public static final int auto_test_dialog_viewpager_sb_progress = R.string.auto_test_dialog_viewpager_sb_progress;

    /**
     * auto_test_page_tab follows every auto_test_dialog_ entry because 'p' (0x70) outranks 'd'
     * (0x64).
     */
    public static final int auto_test_page_tab = R.string.auto_test_page_tab;

    public static final int auto_test_scene_name = R.string.auto_test_scene_name;

    public static final int auto_test_search_country = R.string.auto_test_search_country;

    public static final int auto_test_search_list = R.string.auto_test_search_list;

    public static final int auto_test_search_visitor = R.string.auto_test_search_visitor;

    /**
     * auto_test_smart_add follows the search_ entries because after s the next letter is 'e'
     * (0x65) there and 'm' (0x6D) here.
     */
    public static final int auto_test_smart_add = R.string.auto_test_smart_add;

    public static final int auto_test_timezone_list = R.string.auto_test_timezone_list;

    public static final int auto_test_timezone_search = R.string.auto_test_timezone_search;

    public static final int auto_test_toolbar_navigation = R.string.auto_test_toolbar_navigation;

    /**
     * auto_test_toolbar_right_save closes the auto_test_ run. toolbar_navigation precedes it
     * because 'n' (0x6E) is below 'r' (0x72).
     */
    public static final int auto_test_toolbar_right_save = R.string.auto_test_toolbar_right_save;

    /**
     * before_add_activate_gateway opens the b names. 'e' (0x65) places it ahead of bind at 'i'
     * (0x69).
     */
    public static final int before_add_activate_gateway = R.string.before_add_activate_gateway;

    public static final int bind_device_cancel = R.string.bind_device_cancel;

    public static final int bind_device_confirm = R.string.bind_device_confirm;

    /**
     * binding follows bind_device_cancel and bind_device_confirm because after bind the underscore
     * (0x5F) is lower than 'i' (0x69).
     */
    public static final int binding = R.string.binding;

    public static final int bluetooth_add = R.string.bluetooth_add;

    /**
     * bluetooth_beadded follows bluetooth_add because 'a' (0x61) is below 'b' (0x62). The
     * bluetooth entries keep the same ordinal order down to bluetooth_scanningdevice.
     */
    public static final int bluetooth_beadded = R.string.bluetooth_beadded;

    public static final int bluetooth_dev = R.string.bluetooth_dev;

    public static final int bluetooth_failure = R.string.bluetooth_failure;

    public static final int bluetooth_firmware_downloadfailure = R.string.bluetooth_firmware_downloadfailure;

    /**
     * bluetooth_firmware_upgrade precedes bluetooth_firmware_upgradefailure because it is the
     * shorter prefix. Both follow downloadfailure because 'd' (0x64) is below 'u' (0x75).
     */
    public static final int bluetooth_firmware_upgrade = R.string.bluetooth_firmware_upgrade;

    public static final int bluetooth_firmware_upgradefailure = R.string.bluetooth_firmware_upgradefailure;

    public static final int bluetooth_notsupport = R.string.bluetooth_notsupport;

    /**
     * bluetooth_notsupport_ex comes straight after bluetooth_notsupport. The off, on_failure and
     * on_ok pairs repeat this pattern, with each _ex name extending its base name.
     */
    public static final int bluetooth_notsupport_ex = R.string.bluetooth_notsupport_ex;

    public static final int bluetooth_off = R.string.bluetooth_off;

    public static final int bluetooth_off_ex = R.string.bluetooth_off_ex;

    /**
     * bluetooth_on_add follows bluetooth_off_ex because off and on differ at 'f' (0x66) versus 'n'
     * (0x6E). The on_ names then order add, failure, ok, viewdevices.
     */
    public static final int bluetooth_on_add = R.string.bluetooth_on_add;

    public static final int bluetooth_on_failure = R.string.bluetooth_on_failure;

    public static final int bluetooth_on_failure_ex = R.string.bluetooth_on_failure_ex;

    public static final int bluetooth_on_ok = R.string.bluetooth_on_ok;

    public static final int bluetooth_on_ok_ex = R.string.bluetooth_on_ok_ex;

    public static final int bluetooth_on_viewdevices = R.string.bluetooth_on_viewdevices;

    public static final int bluetooth_reconnection = R.string.bluetooth_reconnection;

    public static final int bluetooth_scanningdevice = R.string.bluetooth_scanningdevice;

    /**
     * bottom_sheet_behavior follows the bluetooth_ run because bl and bo differ at 'l' (0x6C)
     * versus 'o' (0x6F).
     */
    public static final int bottom_sheet_behavior = R.string.bottom_sheet_behavior;

    /**
     * Opens the camera_permissions entries. The bare name comes first, then access, methods,
     * settings and settings_manager, the last extending settings.
     */
    public static final int camera_permissions = R.string.camera_permissions;

    public static final int camera_permissions_access = R.string.camera_permissions_access;

    public static final int camera_permissions_methods = R.string.camera_permissions_methods;

    public static final int camera_permissions_settings = R.string.camera_permissions_settings;

    public static final int camera_permissions_settings_manager = R.string.camera_permissions_settings_manager;

    /**
     * can_connect precedes cancel because after can the underscore (0x5F) is lower than 'c'
     * (0x63). That puts the can_ entries between the camera_ names and cancel.
     */
    public static final int can_connect = R.string.can_connect;

    public static final int can_modify_room_setting = R.string.can_modify_room_setting;

    public static final int can_not_leave = R.string.can_not_leave;

    public static final int can_not_locate = R.string.can_not_locate;

    /**
     * cancel is a separate field from action_cancel and ty_cancel. Each reads its own R.string
     * entry, so a caller picks one by name, and renaming one identifier leaves the others
     * untouched.
     */
    public static final int cancel = R.string.cancel;

    public static final int cancel_connect = R.string.cancel_connect;

    public static final int cancel_tip = R.string.cancel_tip;

    /**
     * cannot_input_empty_string follows cancel_tip because cance and canno differ at 'c' (0x63)
     * versus 'n' (0x6E).
     */
    public static final int cannot_input_empty_string = R.string.cannot_input_empty_string;

    public static final int cannot_load_image = R.string.cannot_load_image;

    /**
     * Opens the catalyst_ entries, which come after the can names because 'n' (0x6E) is below 't'
     * (0x74). Several names here have an _off twin that follows the base name.
     */
    public static final int catalyst_debugjs = R.string.catalyst_debugjs;

    public static final int catalyst_debugjs_off = R.string.catalyst_debugjs_off;

    public static final int catalyst_element_inspector = R.string.catalyst_element_inspector;

    public static final int catalyst_heap_capture = R.string.catalyst_heap_capture;

    public static final int catalyst_hot_module_replacement = R.string.catalyst_hot_module_replacement;

    public static final int catalyst_hot_module_replacement_off = R.string.catalyst_hot_module_replacement_off;

    public static final int catalyst_jsload_error = R.string.catalyst_jsload_error;

    public static final int catalyst_live_reload = R.string.catalyst_live_reload;

    public static final int catalyst_live_reload_off = R.string.catalyst_live_reload_off;

    public static final int catalyst_perf_monitor = R.string.catalyst_perf_monitor;

    public static final int catalyst_perf_monitor_off = R.string.catalyst_perf_monitor_off;

    public static final int catalyst_reloadjs = R.string.catalyst_reloadjs;

    public static final int catalyst_remotedbg_error = R.string.catalyst_remotedbg_error;

    public static final int catalyst_remotedbg_message = R.string.catalyst_remotedbg_message;

    public static final int catalyst_settings = R.string.catalyst_settings;

    public static final int catalyst_settings_title = R.string.catalyst_settings_title;

    /**
     * character_counter_content_description precedes character_counter_pattern because 'c' (0x63)
     * is below 'p' (0x70).
     */
    public static final int character_counter_content_description = R.string.character_counter_content_description;

    public static final int character_counter_pattern = R.string.character_counter_pattern;

    /**
     * Opens the check_ names. checking follows check_update because after check the underscore
     * (0x5F) is below 'i' (0x69).
     */
    public static final int check_family = R.string.check_family;

    public static final int check_firmware_update = R.string.check_firmware_update;

    public static final int check_update = R.string.check_update;

    public static final int checking = R.string.checking;

    public static final int choose_country_code = R.string.choose_country_code;

    /**
     * choose_wifi and the chose_wifi that follows are distinct fields with distinct R.string
     * sources. choo sorts before chos because 'o' (0x6F) is below 's' (0x73).
     */
    public static final int choose_wifi = R.string.choose_wifi;

    public static final int chose_wifi = R.string.chose_wifi;

    public static final int click_bind_phone = R.string.click_bind_phone;

    public static final int click_reconnect = R.string.click_reconnect;

    /**
     * The reference on the right must match an R.string name character for character, or this line
     * fails to compile; the field name on the left is kept identical to it.
     */
    public static final int click_set_neekname = R.string.click_set_neekname;

    public static final int clock_timer_everyday = R.string.clock_timer_everyday;

    public static final int clock_timer_once = R.string.clock_timer_once;

    /**
     * clock_timer_weekEND precedes clock_timer_weekday. Uppercase 'E' (0x45) sorts below lowercase
     * 'd' (0x64), so ordinal order puts weekEND first even though e follows d in the alphabet.
     */
    public static final int clock_timer_weekEND = R.string.clock_timer_weekEND;

    public static final int clock_timer_weekday = R.string.clock_timer_weekday;

    /**
     * close precedes close_device as its prefix. Both follow the clock_timer_ run because clock
     * and close differ at 'c' (0x63) versus 's' (0x73).
     */
    public static final int close = R.string.close;

    public static final int close_device = R.string.close_device;

    /**
     * code_has_send_to_email and code_has_send_to_phone differ only in the last word, which orders
     * 'e' (0x65) ahead of 'p' (0x70).
     */
    public static final int code_has_send_to_email = R.string.code_has_send_to_email;

    public static final int code_has_send_to_phone = R.string.code_has_send_to_phone;

    /**
     * Opens the common_ entries. Their enable, install, notification, unknown, unsupported,
     * update, updating and wear words follow alphabetical order after the shared prefix.
     */
    public static final int common_google_play_services_enable_button = R.string.common_google_play_services_enable_button;

    public static final int common_google_play_services_enable_text = R.string.common_google_play_services_enable_text;

    public static final int common_google_play_services_enable_title = R.string.common_google_play_services_enable_title;

    public static final int common_google_play_services_install_button = R.string.common_google_play_services_install_button;

    public static final int common_google_play_services_install_text = R.string.common_google_play_services_install_text;

    public static final int common_google_play_services_install_title = R.string.common_google_play_services_install_title;

    public static final int common_google_play_services_notification_channel_name = R.string.common_google_play_services_notification_channel_name;

    public static final int common_google_play_services_notification_ticker = R.string.common_google_play_services_notification_ticker;

    public static final int common_google_play_services_unknown_issue = R.string.common_google_play_services_unknown_issue;

    public static final int common_google_play_services_unsupported_text = R.string.common_google_play_services_unsupported_text;

    public static final int common_google_play_services_update_button = R.string.common_google_play_services_update_button;

    public static final int common_google_play_services_update_text = R.string.common_google_play_services_update_text;

    /**
     * update_title follows update_text, and updating_text follows both, because after update the
     * underscore (0x5F) is lower than 'i' (0x69).
     */
    public static final int common_google_play_services_update_title = R.string.common_google_play_services_update_title;

    public static final int common_google_play_services_updating_text = R.string.common_google_play_services_updating_text;

    public static final int common_google_play_services_wear_update_text = R.string.common_google_play_services_wear_update_text;

    /**
     * common_open_on_phone comes after the longer common_ run before it because 'g' (0x67) is
     * below 'o' (0x6F) at the eighth character.
     */
    public static final int common_open_on_phone = R.string.common_open_on_phone;

    public static final int common_signin_button_text = R.string.common_signin_button_text;

    /**
     * common_signin_button_text_long extends common_signin_button_text and so follows it directly.
     */
    public static final int common_signin_button_text_long = R.string.common_signin_button_text_long;

    public static final int complete_submit = R.string.complete_submit;

    /**
     * conditions_not_empty sits between complete_submit and the config_ entries. comp, cond and
     * conf differ at 'm' (0x6D) against 'n' (0x6E), then at 'd' (0x64) against 'f' (0x66).
     */
    public static final int conditions_not_empty = R.string.conditions_not_empty;

    public static final int config_device_success = R.string.config_device_success;

    public static final int config_wifi = R.string.config_wifi;

    /**
     * The confirm_ names come after config_wifi because config and confirm first differ at 'g'
     * (0x67) versus 'r' (0x72).
     */
    public static final int confirm_delete = R.string.confirm_delete;

    public static final int confirm_leave = R.string.confirm_leave;

    public static final int confirm_send_log = R.string.confirm_send_log;

    public static final int connect_phone_to_network = R.string.connect_phone_to_network;

    /**
     * content_device_offline follows connect_phone_to_network because conn and cont differ at 'n'
     * (0x6E) versus 't' (0x74).
     */
    public static final int content_device_offline = R.string.content_device_offline;

    public static final int copy_right = R.string.copy_right;

    public static final int create_family = R.string.create_family;

    public static final int crop = R.string.crop;

    public static final int current_version = R.string.current_version;

    /**
     * current_version_tip extends current_version. As final int fields, neither can be reassigned
     * after StringResources initializes.
     */
    public static final int current_version_tip = R.string.current_version_tip;

    public static final int custom_day = R.string.custom_day;

    /**
     * data_updating precedes data_upgrade because updating and upgrade first differ at 'd' (0x64)
     * versus 'g' (0x67).
     */
    public static final int data_updating = R.string.data_updating;

    public static final int data_upgrade = R.string.data_upgrade;

    public static final int debugging = R.string.debugging;

    /**
     * delete_member_msg and delete_member_tips differ at 'm' (0x6D) versus 't' (0x74), and each
     * reads its own R.string field.
     */
    public static final int delete_member_msg = R.string.delete_member_msg;

    public static final int delete_member_tips = R.string.delete_member_tips;

    /**
     * Opens the device_ entries. The devicelist_ names come after this whole run because after
     * device the underscore (0x5F) is below 'l' (0x6C).
     */
    public static final int device_add = R.string.device_add;

    public static final int device_bluetooth_offline = R.string.device_bluetooth_offline;

    public static final int device_confirm_remove = R.string.device_confirm_remove;

    /**
     * device_confirm_removeshare follows device_confirm_remove as its longer form.
     */
    public static final int device_confirm_removeshare = R.string.device_confirm_removeshare;

    public static final int device_connect = R.string.device_connect;

    public static final int device_functions_off = R.string.device_functions_off;

    public static final int device_functions_on = R.string.device_functions_on;

    public static final int device_has_unbinded = R.string.device_has_unbinded;

    public static final int device_name_edit_failure = R.string.device_name_edit_failure;

    public static final int device_name_is_null = R.string.device_name_is_null;

    public static final int device_off = R.string.device_off;

    /**
     * device_off, device_on and device_on_off run in that order: off before on at 'f' (0x66)
     * versus 'n' (0x6E), and on before on_off because it is the prefix.
     */
    public static final int device_on = R.string.device_on;

    public static final int device_on_off = R.string.device_on_off;

    /**
     * device_online_zero follows device_on_off because after device_on the underscore (0x5F) is
     * lower than 'l' (0x6C).
     */
    public static final int device_online_zero = R.string.device_online_zero;

    public static final int device_position = R.string.device_position;

    public static final int device_share = R.string.device_share;

    public static final int device_share_des = R.string.device_share_des;

    public static final int device_share_note_title = R.string.device_share_note_title;

    public static final int device_share_tab_note = R.string.device_share_tab_note;

    public static final int device_syncing = R.string.device_syncing;

    /**
     * Opens the devicelist_ entries: the words morning, myscene, night, nodevice, noon, noopen,
     * offline, remind, scene and title, in ordinal order.
     */
    public static final int devicelist_morning = R.string.devicelist_morning;

    public static final int devicelist_myscene = R.string.devicelist_myscene;

    public static final int devicelist_myscene_describe = R.string.devicelist_myscene_describe;

    /**
     * devicelist_myscene_describe2 follows devicelist_myscene_describe because it extends it by
     * one digit. devicelist_myscene_explain follows both because 'd' (0x64) is below 'e' (0x65).
     */
    public static final int devicelist_myscene_describe2 = R.string.devicelist_myscene_describe2;

    public static final int devicelist_myscene_explain = R.string.devicelist_myscene_explain;

    public static final int devicelist_night = R.string.devicelist_night;

    public static final int devicelist_nodevice = R.string.devicelist_nodevice;

    public static final int devicelist_noon = R.string.devicelist_noon;

    public static final int devicelist_noopen = R.string.devicelist_noopen;

    public static final int devicelist_offline = R.string.devicelist_offline;

    public static final int devicelist_offline_remind = R.string.devicelist_offline_remind;

    public static final int devicelist_remind = R.string.devicelist_remind;

    public static final int devicelist_scene_goset = R.string.devicelist_scene_goset;

    public static final int devicelist_scene_noset = R.string.devicelist_scene_noset;

    public static final int devicelist_scene_set = R.string.devicelist_scene_set;

    public static final int devicelist_title = R.string.devicelist_title;

    /**
     * devicelist_title2 extends devicelist_title and is a separate field; callers choose one or
     * the other by name.
     */
    public static final int devicelist_title2 = R.string.devicelist_title2;

    /**
     * direct_login follows the devicelist_ run because de and di differ at 'e' (0x65) versus 'i'
     * (0x69).
     */
    public static final int direct_login = R.string.direct_login;

    public static final int discover_choose_pic_source = R.string.discover_choose_pic_source;

    public static final int done = R.string.done;

    /**
     * download_error_with_md5_unrectify precedes download_unzip_error because 'e' (0x65) is below
     * 'u' (0x75). Digits inside a name, as in md5, are ordinary identifier characters once the
     * first character is a letter.
     */
    public static final int download_error_with_md5_unrectify = R.string.download_error_with_md5_unrectify;

    public static final int download_unzip_error = R.string.download_unzip_error;

    public static final int drawer_closed = R.string.drawer_closed;

    /**
     * drawer_closed precedes drawer_open because 'c' (0x63) is below 'o' (0x6F).
     */
    public static final int drawer_open = R.string.drawer_open;

    public static final int echo_use = R.string.echo_use;

    public static final int echo_use_equipment = R.string.echo_use_equipment;

    public static final int echo_use_next = R.string.echo_use_next;

    public static final int echo_use_nodevice = R.string.echo_use_nodevice;

    public static final int echo_use_nodevice_describe = R.string.echo_use_nodevice_describe;

    public static final int echo_use_packup = R.string.echo_use_packup;

    public static final int echo_use_support = R.string.echo_use_support;

    public static final int echo_use_unfold = R.string.echo_use_unfold;

    /**
     * edit precedes edit_alarm, edit_nickname and edit_timer because a prefix sorts ahead of its
     * extensions.
     */
    public static final int edit = R.string.edit;

    public static final int edit_alarm = R.string.edit_alarm;

    public static final int edit_nickname = R.string.edit_nickname;

    public static final int edit_timer = R.string.edit_timer;

    public static final int env_preview = R.string.env_preview;

    /**
     * env_wrong_tip follows env_preview because 'p' (0x70) is below 'w' (0x77).
     */
    public static final int env_wrong_tip = R.string.env_wrong_tip;

    public static final int equipment_network_error = R.string.equipment_network_error;

    /**
     * equipment_network_error precedes equipment_offline because 'n' (0x6E) is below 'o' (0x6F).
     */
    public static final int equipment_offline = R.string.equipment_offline;

    public static final int everyday = R.string.everyday;

    /**
     * experience_center precedes its three longer forms, content, enter and title, which follow
     * alphabetical order after the underscore.
     */
    public static final int experience_center = R.string.experience_center;

    public static final int experience_center_content = R.string.experience_center_content;

    public static final int experience_center_enter = R.string.experience_center_enter;

    public static final int experience_center_title = R.string.experience_center_title;

    /**
     * ez_notSupport_5G precedes its extensions _change, _continue and _tip. The inner uppercase S
     * and the digit 5 are ordinary identifier characters and need no escaping.
     */
    public static final int ez_notSupport_5G = R.string.ez_notSupport_5G;

    public static final int ez_notSupport_5G_change = R.string.ez_notSupport_5G_change;

    public static final int ez_notSupport_5G_continue = R.string.ez_notSupport_5G_continue;

    public static final int ez_notSupport_5G_tip = R.string.ez_notSupport_5G_tip;

    public static final int fab_transformation_scrim_behavior = R.string.fab_transformation_scrim_behavior;

    public static final int fab_transformation_sheet_behavior = R.string.fab_transformation_sheet_behavior;

    /**
     * fail precedes the family_ entries because fai and fam differ at 'i' (0x69) versus 'm'
     * (0x6D).
     */
    public static final int fail = R.string.fail;

    public static final int family_create_suc = R.string.family_create_suc;

    public static final int family_leave = R.string.family_leave;

    public static final int family_location = R.string.family_location;

    public static final int family_manage = R.string.family_manage;

    public static final int family_member = R.string.family_member;

    public static final int family_name = R.string.family_name;

    /**
     * family_name_not_empty follows family_name as its extension. Neither field reads the other;
     * each takes its value only from R.string.
     */
    public static final int family_name_not_empty = R.string.family_name_not_empty;

    public static final int family_remove = R.string.family_remove;

    public static final int family_setting = R.string.family_setting;

    /**
     * fcm_fallback_notification_channel_label sits between family_setting and feaadback_is_null:
     * fa, fc and fe order by 'a' (0x61), 'c' (0x63) and 'e' (0x65).
     */
    public static final int fcm_fallback_notification_channel_label = R.string.fcm_fallback_notification_channel_label;

    /**
     * feaadback_is_null comes before the feed names because fea and fee differ at 'a' (0x61)
     * versus 'e' (0x65).
     */
    public static final int feaadback_is_null = R.string.feaadback_is_null;

    public static final int feed_back_add_hint = R.string.feed_back_add_hint;

    /**
     * feed_back_no_content and feed_back_nocontent are two fields from two R.string entries. no_
     * precedes noc because the underscore (0x5F) is below 'c' (0x63).
     */
    public static final int feed_back_no_content = R.string.feed_back_no_content;

    public static final int feed_back_nocontent = R.string.feed_back_nocontent;

    public static final int feed_back_submiting = R.string.feed_back_submiting;

    /**
     * feedback follows the feed_back_ entries because after feed the underscore (0x5F) is lower
     * than 'b' (0x62).
     */
    public static final int feedback = R.string.feedback;

    public static final int feedback_default_content = R.string.feedback_default_content;

    public static final int feedback_edit_title = R.string.feedback_edit_title;

    public static final int feedback_faq = R.string.feedback_faq;

    public static final int feedback_out_of_range = R.string.feedback_out_of_range;

    public static final int feedback_success_result = R.string.feedback_success_result;

    public static final int feedback_title = R.string.feedback_title;

    public static final int feedback_title_des = R.string.feedback_title_des;

    /**
     * feedback_title_email and feedback_title_email_hint follow feedback_title_des because 'd'
     * (0x64) is below 'e' (0x65); the hint name extends the email name.
     */
    public static final int feedback_title_email = R.string.feedback_title_email;

    public static final int feedback_title_email_hint = R.string.feedback_title_email_hint;

    public static final int feedback_type = R.string.feedback_type;

    public static final int finish = R.string.finish;

    /**
     * Opens the firmware_ entries. firmware_upgrading closes them because after upgrad the
     * underscore (0x5F) of the upgrade_ names is lower than 'i' (0x69).
     */
    public static final int firmware_device_updating = R.string.firmware_device_updating;

    public static final int firmware_gw_updating = R.string.firmware_gw_updating;

    public static final int firmware_has_upgrade_title = R.string.firmware_has_upgrade_title;

    public static final int firmware_no_update = R.string.firmware_no_update;

    /**
     * firmware_no_update_one and firmware_no_update_title both extend firmware_no_update and are
     * ordered by 'o' (0x6F) versus 't' (0x74).
     */
    public static final int firmware_no_update_one = R.string.firmware_no_update_one;

    public static final int firmware_no_update_title = R.string.firmware_no_update_title;

    public static final int firmware_upgrade_dev = R.string.firmware_upgrade_dev;

    public static final int firmware_upgrade_exception_check = R.string.firmware_upgrade_exception_check;

    public static final int firmware_upgrade_exception_msg = R.string.firmware_upgrade_exception_msg;

    public static final int firmware_upgrade_exception_tip = R.string.firmware_upgrade_exception_tip;

    public static final int firmware_upgrade_failure = R.string.firmware_upgrade_failure;

    public static final int firmware_upgrade_failure_description = R.string.firmware_upgrade_failure_description;

    public static final int firmware_upgrade_gw = R.string.firmware_upgrade_gw;

    public static final int firmware_upgrade_now = R.string.firmware_upgrade_now;

    public static final int firmware_upgrade_success = R.string.firmware_upgrade_success;

    public static final int firmware_upgrading = R.string.firmware_upgrading;

    public static final int frequently_add = R.string.frequently_add;

    /**
     * friday precedes friend because frid and frie differ at 'd' (0x64) versus 'e' (0x65).
     * frequently_add comes before both because fre and fri differ at 'e' versus 'i'.
     */
    public static final int friday = R.string.friday;

    public static final int friend = R.string.friend;

    /**
     * Opens the gesture_password_ entries: forget, input_limit, input_new, input_original, reset
     * and set_successful, in ordinal order.
     */
    public static final int gesture_password_forget = R.string.gesture_password_forget;

    public static final int gesture_password_input_limit = R.string.gesture_password_input_limit;

    public static final int gesture_password_input_new = R.string.gesture_password_input_new;

    public static final int gesture_password_input_original = R.string.gesture_password_input_original;

    public static final int gesture_password_reset = R.string.gesture_password_reset;

    public static final int gesture_password_set_successful = R.string.gesture_password_set_successful;

    public static final int get_the_latest_ui_version = R.string.get_the_latest_ui_version;

    /**
     * getting_location follows get_the_latest_ui_version because after get the underscore (0x5F)
     * is below 't' (0x74).
     */
    public static final int getting_location = R.string.getting_location;

    public static final int go_next = R.string.go_next;

    public static final int googlehome_use_no = R.string.googlehome_use_no;

    public static final int googlehome_use_noenquipment = R.string.googlehome_use_noenquipment;

    /**
     * Opens the group_ entries. Their second words add, control, create, device, dismiss, edit,
     * group, item, no, offline, position, rename and title follow ordinal order.
     */
    public static final int group_add_default_name = R.string.group_add_default_name;

    public static final int group_add_name_empty = R.string.group_add_name_empty;

    public static final int group_add_no_devices_selected = R.string.group_add_no_devices_selected;

    public static final int group_control_tip = R.string.group_control_tip;

    public static final int group_create = R.string.group_create;

    public static final int group_device_name = R.string.group_device_name;

    public static final int group_dismiss = R.string.group_dismiss;

    public static final int group_dismiss_dialog_title = R.string.group_dismiss_dialog_title;

    /**
     * group_dismiss_dialog_title precedes group_dismiss_success because 'd' (0x64) is below 's'
     * (0x73), and both follow the shorter group_dismiss.
     */
    public static final int group_dismiss_success = R.string.group_dismiss_success;

    public static final int group_edit_devices = R.string.group_edit_devices;

    public static final int group_group_list_empty = R.string.group_group_list_empty;

    public static final int group_item_flag = R.string.group_item_flag;

    public static final int group_no_device = R.string.group_no_device;

    /**
     * group_no_device_dismiss and group_no_device_manage extend group_no_device.
     * group_no_online_device follows them because 'd' (0x64) is below 'o' (0x6F).
     */
    public static final int group_no_device_dismiss = R.string.group_no_device_dismiss;

    public static final int group_no_device_manage = R.string.group_no_device_manage;

    public static final int group_no_online_device = R.string.group_no_online_device;

    public static final int group_offline = R.string.group_offline;

    public static final int group_position = R.string.group_position;

    public static final int group_rename = R.string.group_rename;

    public static final int group_rename_dialog_title = R.string.group_rename_dialog_title;

    public static final int group_title_select_device = R.string.group_title_select_device;

    public static final int has_update = R.string.has_update;

    public static final int head_icon = R.string.head_icon;

    /**
     * headportrait_change_photograph follows head_icon because after head the underscore (0x5F) is
     * below 'p' (0x70). photograph then precedes select at 'p' (0x70) versus 's' (0x73).
     */
    public static final int headportrait_change_photograph = R.string.headportrait_change_photograph;

    public static final int headportrait_change_select = R.string.headportrait_change_select;

    public static final int hide_bottom_view_on_scroll_behavior = R.string.hide_bottom_view_on_scroll_behavior;

    /**
     * home_add_device, home_my_device and home_personal_center are ordered by 'a' (0x61), 'm'
     * (0x6D) and 'p' (0x70).
     */
    public static final int home_add_device = R.string.home_add_device;

    public static final int home_my_device = R.string.home_my_device;

    public static final int home_personal_center = R.string.home_personal_center;

    public static final int ifttt_use_nodevice_describe = R.string.ifttt_use_nodevice_describe;

    public static final int ifttt_use_noenquipment = R.string.ifttt_use_noenquipment;

    /**
     * image_load_failure, immediate_updates and info_unselected are ordered on their second and
     * third characters: ima before imm at 'a' (0x61) versus 'm' (0x6D), then im before in.
     */
    public static final int image_load_failure = R.string.image_load_failure;

    public static final int immediate_updates = R.string.immediate_updates;

    public static final int info_unselected = R.string.info_unselected;

    /**
     * Opens the input_ entries: family_name, login_password, new_password, password,
     * password_again, telephone_number and verification_code.
     */
    public static final int input_family_name = R.string.input_family_name;

    public static final int input_login_password = R.string.input_login_password;

    public static final int input_new_password = R.string.input_new_password;

    public static final int input_password = R.string.input_password;

    /**
     * input_password_again extends input_password. input_new_password precedes both because 'n'
     * (0x6E) is below 'p' (0x70).
     */
    public static final int input_password_again = R.string.input_password_again;

    public static final int input_telephone_number = R.string.input_telephone_number;

    public static final int input_verification_code = R.string.input_verification_code;

    /**
     * integration follows the input_ run because inp and int differ at 'p' (0x70) versus 't'
     * (0x74). It precedes ipc_ because 'n' (0x6E) is below 'p' (0x70).
     */
    public static final int integration = R.string.integration;

    /**
     * Opens the long ipc_ run. It sits between integration and is_save because ip sorts between in
     * and is.
     */
    public static final int ipc_basic_batterylock = R.string.ipc_basic_batterylock;

    public static final int ipc_basic_calibration = R.string.ipc_basic_calibration;

    public static final int ipc_basic_calibration_text = R.string.ipc_basic_calibration_text;

    public static final int ipc_basic_feature_list = R.string.ipc_basic_feature_list;

    public static final int ipc_basic_hibernate = R.string.ipc_basic_hibernate;

    public static final int ipc_basic_night_vision = R.string.ipc_basic_night_vision;

    public static final int ipc_basic_night_vision_auto = R.string.ipc_basic_night_vision_auto;

    public static final int ipc_basic_night_vision_off = R.string.ipc_basic_night_vision_off;

    /**
     * night_vision_auto, _off and _on are ordered with 'a' (0x61) first, then off before on at 'f'
     * (0x66) versus 'n' (0x6E).
     */
    public static final int ipc_basic_night_vision_on = R.string.ipc_basic_night_vision_on;

    public static final int ipc_basic_osd_watermark = R.string.ipc_basic_osd_watermark;

    public static final int ipc_basic_picture_flip = R.string.ipc_basic_picture_flip;

    public static final int ipc_basic_status_indicator = R.string.ipc_basic_status_indicator;

    public static final int ipc_basic_talkmode = R.string.ipc_basic_talkmode;

    public static final int ipc_basic_talkmode_one = R.string.ipc_basic_talkmode_one;

    public static final int ipc_basic_talkmode_two = R.string.ipc_basic_talkmode_two;

    /**
     * ipc_basic_talkmode_one, _two and _txt are ordered by 'o' (0x6F) then 't' (0x74), with two
     * before txt at 'w' (0x77) versus 'x' (0x78). The words are name parts, not numeric values.
     */
    public static final int ipc_basic_talkmode_txt = R.string.ipc_basic_talkmode_txt;

    public static final int ipc_basic_wdr = R.string.ipc_basic_wdr;

    /**
     * Opens the ipc_cloudstorage_ entries. The orderlist_ names form their own sorted block inside
     * this run.
     */
    public static final int ipc_cloudstorage_amount = R.string.ipc_cloudstorage_amount;

    public static final int ipc_cloudstorage_annually = R.string.ipc_cloudstorage_annually;

    public static final int ipc_cloudstorage_billed = R.string.ipc_cloudstorage_billed;

    public static final int ipc_cloudstorage_buy_alipay = R.string.ipc_cloudstorage_buy_alipay;

    public static final int ipc_cloudstorage_buy_button = R.string.ipc_cloudstorage_buy_button;

    public static final int ipc_cloudstorage_buy_confirm = R.string.ipc_cloudstorage_buy_confirm;

    public static final int ipc_cloudstorage_buy_method = R.string.ipc_cloudstorage_buy_method;

    public static final int ipc_cloudstorage_buy_paypal = R.string.ipc_cloudstorage_buy_paypal;

    public static final int ipc_cloudstorage_buy_wechat = R.string.ipc_cloudstorage_buy_wechat;

    public static final int ipc_cloudstorage_entry = R.string.ipc_cloudstorage_entry;

    public static final int ipc_cloudstorage_monthly = R.string.ipc_cloudstorage_monthly;

    public static final int ipc_cloudstorage_orderlist_amount = R.string.ipc_cloudstorage_orderlist_amount;

    public static final int ipc_cloudstorage_orderlist_billed = R.string.ipc_cloudstorage_orderlist_billed;

    public static final int ipc_cloudstorage_orderlist_billed_m = R.string.ipc_cloudstorage_orderlist_billed_m;

    /**
     * orderlist_billed_m and orderlist_billed_y extend orderlist_billed and are ordered by 'm'
     * (0x6D) versus 'y' (0x79).
     */
    public static final int ipc_cloudstorage_orderlist_billed_y = R.string.ipc_cloudstorage_orderlist_billed_y;

    public static final int ipc_cloudstorage_orderlist_cancel = R.string.ipc_cloudstorage_orderlist_cancel;

    public static final int ipc_cloudstorage_orderlist_cost = R.string.ipc_cloudstorage_orderlist_cost;

    public static final int ipc_cloudstorage_orderlist_devname = R.string.ipc_cloudstorage_orderlist_devname;

    public static final int ipc_cloudstorage_orderlist_empty = R.string.ipc_cloudstorage_orderlist_empty;

    public static final int ipc_cloudstorage_orderlist_expire = R.string.ipc_cloudstorage_orderlist_expire;

    public static final int ipc_cloudstorage_orderlist_ordernumber = R.string.ipc_cloudstorage_orderlist_ordernumber;

    public static final int ipc_cloudstorage_orderlist_payment = R.string.ipc_cloudstorage_orderlist_payment;

    public static final int ipc_cloudstorage_orderlist_start = R.string.ipc_cloudstorage_orderlist_start;

    public static final int ipc_cloudstorage_orderlist_status = R.string.ipc_cloudstorage_orderlist_status;

    public static final int ipc_cloudstorage_orderlist_status_1 = R.string.ipc_cloudstorage_orderlist_status_1;

    public static final int ipc_cloudstorage_orderlist_status_2 = R.string.ipc_cloudstorage_orderlist_status_2;

    /**
     * orderlist_status_1, _2 and _3 are ordered by their digits, 0x31, 0x32 and 0x33. A status_10
     * would land between _1 and _2, because _1 is its prefix and '0' (0x30) is below '2'.
     */
    public static final int ipc_cloudstorage_orderlist_status_3 = R.string.ipc_cloudstorage_orderlist_status_3;

    /**
     * orderlist_tbd and orderlist_title follow orderlist_status_3 because 's' (0x73) is below 't'
     * (0x74), and tbd precedes title at 'b' (0x62) versus 'i' (0x69).
     */
    public static final int ipc_cloudstorage_orderlist_tbd = R.string.ipc_cloudstorage_orderlist_tbd;

    public static final int ipc_cloudstorage_orderlist_title = R.string.ipc_cloudstorage_orderlist_title;

    public static final int ipc_cloudstorage_plan = R.string.ipc_cloudstorage_plan;

    public static final int ipc_cloudstorage_plan_explain = R.string.ipc_cloudstorage_plan_explain;

    public static final int ipc_cloudstorage_playlist_empty = R.string.ipc_cloudstorage_playlist_empty;

    public static final int ipc_cloudstorage_playlist_title = R.string.ipc_cloudstorage_playlist_title;

    public static final int ipc_cloudstorage_purchase = R.string.ipc_cloudstorage_purchase;

    public static final int ipc_cloudstorage_status_cam = R.string.ipc_cloudstorage_status_cam;

    public static final int ipc_cloudstorage_status_expire = R.string.ipc_cloudstorage_status_expire;

    public static final int ipc_cloudstorage_status_off = R.string.ipc_cloudstorage_status_off;

    public static final int ipc_cloudstorage_status_on = R.string.ipc_cloudstorage_status_on;

    public static final int ipc_cloudstorage_status_plan = R.string.ipc_cloudstorage_status_plan;

    public static final int ipc_cloudstorage_title = R.string.ipc_cloudstorage_title;

    /**
     * ipc_cloudstorage_totacost follows ipc_cloudstorage_title because ti and to differ at 'i'
     * (0x69) versus 'o' (0x6F).
     */
    public static final int ipc_cloudstorage_totacost = R.string.ipc_cloudstorage_totacost;

    /**
     * Opens the ipc_connect_ entries. ap, ez and qc are each followed by their _txt twin, because
     * a name sorts before its own extension.
     */
    public static final int ipc_connect_ap = R.string.ipc_connect_ap;

    public static final int ipc_connect_ap_txt = R.string.ipc_connect_ap_txt;

    public static final int ipc_connect_ez = R.string.ipc_connect_ez;

    public static final int ipc_connect_ez_txt = R.string.ipc_connect_ez_txt;

    public static final int ipc_connect_methods_list = R.string.ipc_connect_methods_list;

    public static final int ipc_connect_other_methods = R.string.ipc_connect_other_methods;

    public static final int ipc_connect_qc = R.string.ipc_connect_qc;

    public static final int ipc_connect_qc_txt = R.string.ipc_connect_qc_txt;

    /**
     * Opens the ipc_doorbell_ entries: accept, call_txt, decline, file_authority,
     * pic_load_fail_txt, pic_load_txt and tip.
     */
    public static final int ipc_doorbell_accept = R.string.ipc_doorbell_accept;

    public static final int ipc_doorbell_call_txt = R.string.ipc_doorbell_call_txt;

    public static final int ipc_doorbell_decline = R.string.ipc_doorbell_decline;

    public static final int ipc_doorbell_file_authority = R.string.ipc_doorbell_file_authority;

    public static final int ipc_doorbell_pic_load_fail_txt = R.string.ipc_doorbell_pic_load_fail_txt;

    /**
     * pic_load_fail_txt precedes pic_load_txt because 'f' (0x66) is below 't' (0x74).
     */
    public static final int ipc_doorbell_pic_load_txt = R.string.ipc_doorbell_pic_load_txt;

    public static final int ipc_doorbell_tip = R.string.ipc_doorbell_tip;

    /**
     * ipc_electric_lowpower_level and ipc_electric_lowpower_tip are ordered by 'l' (0x6C) versus
     * 't' (0x74).
     */
    public static final int ipc_electric_lowpower_level = R.string.ipc_electric_lowpower_level;

    public static final int ipc_electric_lowpower_tip = R.string.ipc_electric_lowpower_tip;

    public static final int ipc_electric_percentage = R.string.ipc_electric_percentage;

    public static final int ipc_electric_power_source = R.string.ipc_electric_power_source;

    public static final int ipc_electric_power_source_batt = R.string.ipc_electric_power_source_batt;

    /**
     * power_source_batt and power_source_wire extend ipc_electric_power_source and are ordered by
     * 'b' (0x62) versus 'w' (0x77).
     */
    public static final int ipc_electric_power_source_wire = R.string.ipc_electric_power_source_wire;

    public static final int ipc_electric_title = R.string.ipc_electric_title;

    /**
     * Opens the ipc_errmsg_ entries, ordered by their next word: change, device, getmotiontimer,
     * mic, overdate, photos, playback, preview, record, speaker, stream, wrong.
     */
    public static final int ipc_errmsg_change_definition_failed = R.string.ipc_errmsg_change_definition_failed;

    public static final int ipc_errmsg_device_timeout = R.string.ipc_errmsg_device_timeout;

    public static final int ipc_errmsg_device_unavailable = R.string.ipc_errmsg_device_unavailable;

    public static final int ipc_errmsg_getmotiontimer_failed = R.string.ipc_errmsg_getmotiontimer_failed;

    public static final int ipc_errmsg_mic_failed = R.string.ipc_errmsg_mic_failed;

    public static final int ipc_errmsg_mic_noauthority = R.string.ipc_errmsg_mic_noauthority;

    public static final int ipc_errmsg_overdate = R.string.ipc_errmsg_overdate;

    public static final int ipc_errmsg_photos_noauthority = R.string.ipc_errmsg_photos_noauthority;

    public static final int ipc_errmsg_playback_list_failed = R.string.ipc_errmsg_playback_list_failed;

    public static final int ipc_errmsg_preview_failed = R.string.ipc_errmsg_preview_failed;

    /**
     * record_failed precedes record_pause_failed and record_play_failed because 'f' (0x66) is
     * below 'p' (0x70). pause precedes play at 'a' (0x61) versus 'l' (0x6C).
     */
    public static final int ipc_errmsg_record_failed = R.string.ipc_errmsg_record_failed;

    public static final int ipc_errmsg_record_pause_failed = R.string.ipc_errmsg_record_pause_failed;

    public static final int ipc_errmsg_record_play_failed = R.string.ipc_errmsg_record_play_failed;

    public static final int ipc_errmsg_speaker_failed = R.string.ipc_errmsg_speaker_failed;

    public static final int ipc_errmsg_stream_connect = R.string.ipc_errmsg_stream_connect;

    public static final int ipc_errmsg_stream_connectfail = R.string.ipc_errmsg_stream_connectfail;

    public static final int ipc_errmsg_wrong_password = R.string.ipc_errmsg_wrong_password;

    /**
     * Opens the ipc_motion_ entries. The mode_, sensitivity_, settings, switch and time_ names
     * follow in ordinal order.
     */
    public static final int ipc_motion_mode_allday = R.string.ipc_motion_mode_allday;

    public static final int ipc_motion_mode_schedule = R.string.ipc_motion_mode_schedule;

    public static final int ipc_motion_mode_schedule_off = R.string.ipc_motion_mode_schedule_off;

    public static final int ipc_motion_mode_schedule_offtext = R.string.ipc_motion_mode_schedule_offtext;

    /**
     * schedule_on follows schedule_offtext because off and on differ at 'f' (0x66) versus 'n'
     * (0x6E), and ontext extends on.
     */
    public static final int ipc_motion_mode_schedule_on = R.string.ipc_motion_mode_schedule_on;

    public static final int ipc_motion_mode_schedule_ontext = R.string.ipc_motion_mode_schedule_ontext;

    public static final int ipc_motion_mode_schedule_save = R.string.ipc_motion_mode_schedule_save;

    public static final int ipc_motion_mode_select = R.string.ipc_motion_mode_select;

    public static final int ipc_motion_sensitivity_high = R.string.ipc_motion_sensitivity_high;

    public static final int ipc_motion_sensitivity_low = R.string.ipc_motion_sensitivity_low;

    /**
     * ipc_motion_sensitivity_high, _low and _mid follow alphabetical order h, l, m, not their
     * level.
     */
    public static final int ipc_motion_sensitivity_mid = R.string.ipc_motion_sensitivity_mid;

    public static final int ipc_motion_sensitivity_select = R.string.ipc_motion_sensitivity_select;

    public static final int ipc_motion_settings = R.string.ipc_motion_settings;

    public static final int ipc_motion_switch = R.string.ipc_motion_switch;

    public static final int ipc_motion_time_interval = R.string.ipc_motion_time_interval;

    public static final int ipc_motion_time_no_data = R.string.ipc_motion_time_no_data;

    public static final int ipc_motion_time_order_wrong = R.string.ipc_motion_time_order_wrong;

    public static final int ipc_motion_time_unit = R.string.ipc_motion_time_unit;

    /**
     * ipc_motion_time_unit_mins extends ipc_motion_time_unit. The time_ names are ordered
     * interval, no_data, order_wrong, unit.
     */
    public static final int ipc_motion_time_unit_mins = R.string.ipc_motion_time_unit_mins;

    /**
     * Opens the ipc_panel_ entries: baterrylevel, then the button_ names, then direction_tip and
     * the monitor_ and netstatus_ names.
     */
    public static final int ipc_panel_baterrylevel = R.string.ipc_panel_baterrylevel;

    public static final int ipc_panel_button_alarm = R.string.ipc_panel_button_alarm;

    public static final int ipc_panel_button_calendar = R.string.ipc_panel_button_calendar;

    public static final int ipc_panel_button_cstorage = R.string.ipc_panel_button_cstorage;

    public static final int ipc_panel_button_direction = R.string.ipc_panel_button_direction;

    public static final int ipc_panel_button_light = R.string.ipc_panel_button_light;

    public static final int ipc_panel_button_lock = R.string.ipc_panel_button_lock;

    public static final int ipc_panel_button_record = R.string.ipc_panel_button_record;

    public static final int ipc_panel_button_screenshot = R.string.ipc_panel_button_screenshot;

    /**
     * ipc_panel_button_speak ends the button_ names, which follow alphabetical order from alarm
     * through screenshot to speak.
     */
    public static final int ipc_panel_button_speak = R.string.ipc_panel_button_speak;

    public static final int ipc_panel_direction_tip = R.string.ipc_panel_direction_tip;

    public static final int ipc_panel_monitor_awake = R.string.ipc_panel_monitor_awake;

    public static final int ipc_panel_monitor_retry = R.string.ipc_panel_monitor_retry;

    public static final int ipc_panel_netstatus_signal = R.string.ipc_panel_netstatus_signal;

    public static final int ipc_panel_netstatus_speed = R.string.ipc_panel_netstatus_speed;

    /**
     * ipc_pir_switch falls between ipc_panel_netstatus_speed and ipc_playback_no_records_today
     * because pa, pi and pl are ordered by 'a' (0x61), 'i' (0x69) and 'l' (0x6C).
     */
    public static final int ipc_pir_switch = R.string.ipc_pir_switch;

    public static final int ipc_playback_no_records_today = R.string.ipc_playback_no_records_today;

    /**
     * Opens the ipc_qrpair_ entries. button_help and button_next come first, then help, help_tip,
     * help_title, optiontxt, subtitle and title.
     */
    public static final int ipc_qrpair_button_help = R.string.ipc_qrpair_button_help;

    public static final int ipc_qrpair_button_next = R.string.ipc_qrpair_button_next;

    public static final int ipc_qrpair_help = R.string.ipc_qrpair_help;

    public static final int ipc_qrpair_help_tip = R.string.ipc_qrpair_help_tip;

    public static final int ipc_qrpair_help_title = R.string.ipc_qrpair_help_title;

    public static final int ipc_qrpair_optiontxt = R.string.ipc_qrpair_optiontxt;

    public static final int ipc_qrpair_subtitle = R.string.ipc_qrpair_subtitle;

    public static final int ipc_qrpair_title = R.string.ipc_qrpair_title;

    /**
     * ipc_record_time_txt precedes the ipc_record_type_ names because time and type differ at 'i'
     * (0x69) versus 'y' (0x79).
     */
    public static final int ipc_record_time_txt = R.string.ipc_record_time_txt;

    public static final int ipc_record_type_doorbell_txt = R.string.ipc_record_type_doorbell_txt;

    public static final int ipc_record_type_motion_detected_txt = R.string.ipc_record_type_motion_detected_txt;

    /**
     * motion_detected_txt precedes motion_detecting_txt because detecte and detecti differ at 'e'
     * (0x65) versus 'i' (0x69).
     */
    public static final int ipc_record_type_motion_detecting_txt = R.string.ipc_record_type_motion_detecting_txt;

    public static final int ipc_record_type_video_txt = R.string.ipc_record_type_video_txt;

    /**
     * Opens the ipc_sdcard_ entries. capacity precedes its residue, total and used forms, which
     * are ordered r, t, u.
     */
    public static final int ipc_sdcard_capacity = R.string.ipc_sdcard_capacity;

    public static final int ipc_sdcard_capacity_residue = R.string.ipc_sdcard_capacity_residue;

    public static final int ipc_sdcard_capacity_total = R.string.ipc_sdcard_capacity_total;

    public static final int ipc_sdcard_capacity_used = R.string.ipc_sdcard_capacity_used;

    public static final int ipc_sdcard_format = R.string.ipc_sdcard_format;

    public static final int ipc_sdcard_motion_record = R.string.ipc_sdcard_motion_record;

    public static final int ipc_sdcard_motion_record_text = R.string.ipc_sdcard_motion_record_text;

    /**
     * record_mode_ctns precedes record_mode_event and record_mode_txt: 'c' (0x63), 'e' (0x65), 't'
     * (0x74).
     */
    public static final int ipc_sdcard_record_mode_ctns = R.string.ipc_sdcard_record_mode_ctns;

    public static final int ipc_sdcard_record_mode_event = R.string.ipc_sdcard_record_mode_event;

    public static final int ipc_sdcard_record_mode_txt = R.string.ipc_sdcard_record_mode_txt;

    public static final int ipc_sdcard_record_switch = R.string.ipc_sdcard_record_switch;

    public static final int ipc_sdcard_remove = R.string.ipc_sdcard_remove;

    public static final int ipc_sdcard_settings = R.string.ipc_sdcard_settings;

    /**
     * ipc_setting_ring_add and ipc_setting_ring_remove precede the ipc_settings_ names because
     * after setting the underscore (0x5F) is lower than 's' (0x73). The two spellings are separate
     * identifiers.
     */
    public static final int ipc_setting_ring_add = R.string.ipc_setting_ring_add;

    public static final int ipc_setting_ring_remove = R.string.ipc_setting_ring_remove;

    public static final int ipc_settings_ring = R.string.ipc_settings_ring;

    public static final int ipc_settings_ring_empty = R.string.ipc_settings_ring_empty;

    public static final int ipc_settings_ring_tune = R.string.ipc_settings_ring_tune;

    public static final int ipc_settings_ring_tune_select = R.string.ipc_settings_ring_tune_select;

    /**
     * ipc_settings_status_high, _low, _mid, _off and _on follow alphabetical order, with off
     * before on at 'f' (0x66) versus 'n' (0x6E).
     */
    public static final int ipc_settings_status_high = R.string.ipc_settings_status_high;

    public static final int ipc_settings_status_low = R.string.ipc_settings_status_low;

    public static final int ipc_settings_status_mid = R.string.ipc_settings_status_mid;

    public static final int ipc_settings_status_off = R.string.ipc_settings_status_off;

    public static final int ipc_settings_status_on = R.string.ipc_settings_status_on;

    /**
     * ipc_sound_detect_settings precedes ipc_sound_detect_switch because 'e' (0x65) is below 'w'
     * (0x77).
     */
    public static final int ipc_sound_detect_settings = R.string.ipc_sound_detect_settings;

    public static final int ipc_sound_detect_switch = R.string.ipc_sound_detect_switch;

    public static final int ipc_sound_sensitivity_high = R.string.ipc_sound_sensitivity_high;

    public static final int ipc_sound_sensitivity_low = R.string.ipc_sound_sensitivity_low;

    public static final int ipc_sound_sensitivity_select = R.string.ipc_sound_sensitivity_select;

    /**
     * Opens the ipc_status_ entries: awake precedes awake_failed, nosdcard precedes sdcard_format,
     * and stream precedes stream_failed.
     */
    public static final int ipc_status_awake = R.string.ipc_status_awake;

    public static final int ipc_status_awake_failed = R.string.ipc_status_awake_failed;

    public static final int ipc_status_nosdcard = R.string.ipc_status_nosdcard;

    public static final int ipc_status_sdcard_format = R.string.ipc_status_sdcard_format;

    public static final int ipc_status_stream = R.string.ipc_status_stream;

    public static final int ipc_status_stream_failed = R.string.ipc_status_stream_failed;

    /**
     * ipc_video_end closes the ipc_ run because 'v' (0x76) is the highest initial among the second
     * words in that run.
     */
    public static final int ipc_video_end = R.string.ipc_video_end;

    /**
     * is_save_room_update and is_save_smart_update are ordered by 'r' (0x72) versus 's' (0x73).
     * They follow ipc_ because 'p' (0x70) is below 's' (0x73).
     */
    public static final int is_save_room_update = R.string.is_save_room_update;

    public static final int is_save_smart_update = R.string.is_save_smart_update;

    /**
     * lang_span, later_on, leave_not_operate and left_button_device_offline are ordered on their
     * second and third letters: la before le, lan before lat, lea before lef.
     */
    public static final int lang_span = R.string.lang_span;

    public static final int later_on = R.string.later_on;

    public static final int leave_not_operate = R.string.leave_not_operate;

    public static final int left_button_device_offline = R.string.left_button_device_offline;

    public static final int load_error = R.string.load_error;

    /**
     * loading follows load_error because after load the underscore (0x5F) is lower than 'i'
     * (0x69). loading_default_messsage then extends loading.
     */
    public static final int loading = R.string.loading;

    public static final int loading_default_messsage = R.string.loading_default_messsage;

    /**
     * local_log and local_space_no_enough are ordered by 'l' (0x6C) versus 's' (0x73).
     * location_permission comes after both because local and locat differ at 'l' versus 't'
     * (0x74).
     */
    public static final int local_log = R.string.local_log;

    public static final int local_space_no_enough = R.string.local_space_no_enough;

    public static final int location_permission = R.string.location_permission;

    /**
     * Opens the login_ entries with the bare login. login_China and login_USA come next because
     * uppercase 'C' (0x43) and 'U' (0x55) sort below every lowercase letter, ahead of
     * login_choose_country.
     */
    public static final int login = R.string.login;

    public static final int login_China = R.string.login_China;

    /**
     * login_USA lies between login_China and login_choose_country: 'C' (0x43) < 'U' (0x55) < 'c'
     * (0x63). Identifiers are case-sensitive, so a lowercase login_usa could sit beside it without
     * a clash.
     */
    public static final int login_USA = R.string.login_USA;

    public static final int login_choose_country = R.string.login_choose_country;

    public static final int login_find_password = R.string.login_find_password;

    public static final int login_forget = R.string.login_forget;

    public static final int login_get_code = R.string.login_get_code;

    public static final int login_now = R.string.login_now;

    public static final int login_password = R.string.login_password;

    public static final int login_reget_code = R.string.login_reget_code;

    public static final int login_register = R.string.login_register;

    /**
     * login_session_expired precedes login_space because se and sp differ at 'e' (0x65) versus 'p'
     * (0x70).
     */
    public static final int login_session_expired = R.string.login_session_expired;

    public static final int login_space = R.string.login_space;

    public static final int login_tip = R.string.login_tip;

    public static final int login_with_phone_sure = R.string.login_with_phone_sure;

    /**
     * logining follows login_with_phone_sure because after login the underscore (0x5F) is lower
     * than 'i' (0x69). logout then follows because logi and logo differ at 'i' versus 'o'.
     */
    public static final int logining = R.string.logining;

    public static final int logout = R.string.logout;

    public static final int low_power = R.string.low_power;

    public static final int manual_operation_without_adding = R.string.manual_operation_without_adding;

    public static final int member_tips = R.string.member_tips;

    /**
     * Opens the menu_title_ entries, five names ordered by their final word.
     */
    public static final int menu_title_about = R.string.menu_title_about;

    public static final int menu_title_echo = R.string.menu_title_echo;

    public static final int menu_title_feed_back = R.string.menu_title_feed_back;

    public static final int menu_title_gh = R.string.menu_title_gh;

    public static final int menu_title_share = R.string.menu_title_share;

    public static final int mesh_group_full_tip = R.string.mesh_group_full_tip;

    /**
     * message_center follows mesh_group_full_tip because mesh and mess differ at 'h' (0x68) versus
     * 's' (0x73).
     */
    public static final int message_center = R.string.message_center;

    public static final int mobile_binding = R.string.mobile_binding;

    public static final int mobile_desktop = R.string.mobile_desktop;

    /**
     * mobile_desktop_remind extends mobile_desktop. mobile_shortcuts follows because 'd' (0x64) is
     * below 's' (0x73).
     */
    public static final int mobile_desktop_remind = R.string.mobile_desktop_remind;

    public static final int mobile_shortcuts = R.string.mobile_shortcuts;

    public static final int modify_password_rule = R.string.modify_password_rule;

    public static final int modify_password_success = R.string.modify_password_success;

    public static final int monday = R.string.monday;

    public static final int more_scenes = R.string.more_scenes;

    /**
     * mtrl_chip_close_icon_content_description sits between more_scenes and my_profile_ because
     * mo, mt and my are ordered by 'o', 't' and 'y'.
     */
    public static final int mtrl_chip_close_icon_content_description = R.string.mtrl_chip_close_icon_content_description;

    public static final int my_profile_choose_pic_from_camera = R.string.my_profile_choose_pic_from_camera;

    public static final int my_profile_choose_pic_from_local = R.string.my_profile_choose_pic_from_local;

    public static final int my_smart_home = R.string.my_smart_home;

    public static final int my_smart_home_daily = R.string.my_smart_home_daily;

    public static final int my_smart_home_prepare = R.string.my_smart_home_prepare;

    /**
     * The myscene_ names follow my_smart_home_prepare because after my the underscore (0x5F) is
     * below 's' (0x73).
     */
    public static final int myscene_custom = R.string.myscene_custom;

    public static final int myscene_custom_describe = R.string.myscene_custom_describe;

    public static final int myscene_custom_title = R.string.myscene_custom_title;

    public static final int myscene_recommend = R.string.myscene_recommend;

    /**
     * nerver precedes network_error because ner and net differ at 'r' (0x72) versus 't' (0x74).
     * never_bind follows the network_ pair because 'v' (0x76) outranks 't'.
     */
    public static final int nerver = R.string.nerver;

    /**
     * network_error is a separate field from ty_network_error. Each reads its own R.string entry,
     * and the class makes no link between the two.
     */
    public static final int network_error = R.string.network_error;

    public static final int network_time_out = R.string.network_time_out;

    public static final int never_bind = R.string.never_bind;

    /**
     * new_share and new_version_title are ordered by 's' (0x73) versus 'v' (0x76). They follow
     * never_bind because nev and new differ at 'v' (0x76) versus 'w' (0x77).
     */
    public static final int new_share = R.string.new_share;

    public static final int new_version_title = R.string.new_version_title;

    public static final int next = R.string.next;

    public static final int nickname_edit_failure = R.string.nickname_edit_failure;

    /**
     * nickname_edit_failure, nickname_edit_success and nickname_is_null put failure before success
     * at 'f' versus 's', and edit before is at 'e' (0x65) versus 'i' (0x69).
     */
    public static final int nickname_edit_success = R.string.nickname_edit_success;

    public static final int nickname_is_null = R.string.nickname_is_null;

    /**
     * Opens the no_ entries. not_save and not_upgrade come after them because after no the
     * underscore (0x5F) is below 't' (0x74).
     */
    public static final int no_activated_gateway = R.string.no_activated_gateway;

    /**
     * no_activated_gateway_content extends no_activated_gateway and follows it. The pair are read
     * as two independent constants.
     */
    public static final int no_activated_gateway_content = R.string.no_activated_gateway_content;

    public static final int no_device = R.string.no_device;

    /**
     * no_device_found and no_device_in_this_gw extend no_device and are ordered by 'f' (0x66)
     * versus 'i' (0x69).
     */
    public static final int no_device_found = R.string.no_device_found;

    public static final int no_device_in_this_gw = R.string.no_device_in_this_gw;

    public static final int no_share = R.string.no_share;

    public static final int no_share_content = R.string.no_share_content;

    public static final int no_timer_data = R.string.no_timer_data;

    public static final int no_update = R.string.no_update;

    /**
     * not_save follows no_update because no_ and not differ at the underscore (0x5F) versus 't'
     * (0x74).
     */
    public static final int not_save = R.string.not_save;

    public static final int not_upgrade = R.string.not_upgrade;

    public static final int once_day = R.string.once_day;

    public static final int online_dev = R.string.online_dev;

    /**
     * only_one_leave follows online_dev because onli and only differ at 'i' (0x69) versus 'y'
     * (0x79).
     */
    public static final int only_one_leave = R.string.only_one_leave;

    /**
     * open precedes its extensions clock, device, permisions and wifi. The operation_ names follow
     * because open and oper differ at 'n' (0x6E) versus 'r' (0x72).
     */
    public static final int open = R.string.open;

    public static final int open_clock = R.string.open_clock;

    public static final int open_device = R.string.open_device;

    public static final int open_permisions = R.string.open_permisions;

    public static final int open_wifi = R.string.open_wifi;

    public static final int operation_delete = R.string.operation_delete;

    public static final int operation_revise = R.string.operation_revise;

    public static final int out_room_device = R.string.out_room_device;

    /**
     * panel_size_error and panel_uncompress_error are ordered by 's' (0x73) versus 'u' (0x75).
     */
    public static final int panel_size_error = R.string.panel_size_error;

    public static final int panel_uncompress_error = R.string.panel_uncompress_error;

    public static final int password_toggle_content_description = R.string.password_toggle_content_description;

    /**
     * Opens the path_ entries: arrow, drawer, password_eye and its two mask forms,
     * password_strike_through, pause, play and stop.
     */
    public static final int path_arrow = R.string.path_arrow;

    public static final int path_drawer = R.string.path_drawer;

    public static final int path_password_eye = R.string.path_password_eye;

    public static final int path_password_eye_mask_strike_through = R.string.path_password_eye_mask_strike_through;

    public static final int path_password_eye_mask_visible = R.string.path_password_eye_mask_visible;

    /**
     * path_password_strike_through follows the path_password_eye_ names because 'e' (0x65) is
     * below 's' (0x73).
     */
    public static final int path_password_strike_through = R.string.path_password_strike_through;

    public static final int path_pause = R.string.path_pause;

    public static final int path_play = R.string.path_play;

    public static final int path_stop = R.string.path_stop;

    /**
     * Opens the personal_ entries. personal_add_share_devices extends personal_add_share, and the
     * device_ and devices_ names follow in ordinal order.
     */
    public static final int personal_add_share = R.string.personal_add_share;

    public static final int personal_add_share_devices = R.string.personal_add_share_devices;

    public static final int personal_center = R.string.personal_center;

    public static final int personal_device_add = R.string.personal_device_add;

    public static final int personal_device_cancel = R.string.personal_device_cancel;

    public static final int personal_device_no_share = R.string.personal_device_no_share;

    public static final int personal_device_receive_share_delete_tips = R.string.personal_device_receive_share_delete_tips;

    public static final int personal_device_receive_share_note = R.string.personal_device_receive_share_note;

    public static final int personal_device_receive_share_title = R.string.personal_device_receive_share_title;

    /**
     * personal_device_share follows the receive_share names because 'r' (0x72) is below 's'
     * (0x73). personal_devices_all follows it because after device the underscore (0x5F) is below
     * 's'.
     */
    public static final int personal_device_share = R.string.personal_device_share;

    public static final int personal_devices_all = R.string.personal_devices_all;

    public static final int personal_devices_user_account = R.string.personal_devices_user_account;

    public static final int phone_email = R.string.phone_email;

    public static final int phone_number = R.string.phone_number;

    /**
     * phone_number_is_not_correct extends phone_number. phone_or_email then follows because 'n'
     * (0x6E) is below 'o' (0x6F).
     */
    public static final int phone_number_is_not_correct = R.string.phone_number_is_not_correct;

    public static final int phone_or_email = R.string.phone_or_email;

    /**
     * please_choose_country_first, please_input_password and please_input_wifi_password are
     * ordered with c first, then input_p before input_w.
     */
    public static final int please_choose_country_first = R.string.please_choose_country_first;

    public static final int please_input_password = R.string.please_input_password;

    public static final int please_input_wifi_password = R.string.please_input_wifi_password;

    /**
     * plz_add_device and point_out follow the please_ names: ple and plz are ordered by 'e' (0x65)
     * versus 'z' (0x7A), and pl precedes po.
     */
    public static final int plz_add_device = R.string.plz_add_device;

    public static final int point_out = R.string.point_out;

    /**
     * Opens the pps_ entries. The ap_ names come before apmode because after pps_ap the underscore
     * (0x5F) is below 'm' (0x6D).
     */
    public static final int pps_ap_add_continued = R.string.pps_ap_add_continued;

    public static final int pps_ap_back_wifi = R.string.pps_ap_back_wifi;

    public static final int pps_ap_tip_patient = R.string.pps_ap_tip_patient;

    public static final int pps_ap_waiting_wifi = R.string.pps_ap_waiting_wifi;

    public static final int pps_apmode = R.string.pps_apmode;

    public static final int pps_camera_bound = R.string.pps_camera_bound;

    public static final int pps_check_device_version = R.string.pps_check_device_version;

    public static final int pps_connecting = R.string.pps_connecting;

    public static final int pps_connectipc_failed = R.string.pps_connectipc_failed;

    /**
     * The seven pps_day_ names run fri, mon, sat, sun, thu, tue, wed, which is alphabetical and
     * not weekday order. Code needing weekday order has to list the fields itself rather than rely
     * on their position here.
     */
    public static final int pps_day_fri = R.string.pps_day_fri;

    public static final int pps_day_mon = R.string.pps_day_mon;

    public static final int pps_day_sat = R.string.pps_day_sat;

    public static final int pps_day_sun = R.string.pps_day_sun;

    public static final int pps_day_thu = R.string.pps_day_thu;

    public static final int pps_day_tue = R.string.pps_day_tue;

    public static final int pps_day_wed = R.string.pps_day_wed;

    public static final int pps_device_name = R.string.pps_device_name;

    /**
     * pps_flashback precedes pps_flashback_failed and pps_flashback_used, which are ordered by 'f'
     * (0x66) versus 'u' (0x75).
     */
    public static final int pps_flashback = R.string.pps_flashback;

    public static final int pps_flashback_failed = R.string.pps_flashback_failed;

    public static final int pps_flashback_used = R.string.pps_flashback_used;

    public static final int pps_format_confirm = R.string.pps_format_confirm;

    public static final int pps_format_succeed = R.string.pps_format_succeed;

    /**
     * pps_formate_sd follows pps_format_succeed because after format the underscore (0x5F) is
     * lower than 'e' (0x65).
     */
    public static final int pps_formate_sd = R.string.pps_formate_sd;

    public static final int pps_hd = R.string.pps_hd;

    /**
     * pps_movement precedes its forms high, low, medium and off, which follow alphabetical order
     * rather than strength.
     */
    public static final int pps_movement = R.string.pps_movement;

    public static final int pps_movement_high = R.string.pps_movement_high;

    public static final int pps_movement_low = R.string.pps_movement_low;

    public static final int pps_movement_medium = R.string.pps_movement_medium;

    public static final int pps_movement_off = R.string.pps_movement_off;

    public static final int pps_no_sdcard = R.string.pps_no_sdcard;

    public static final int pps_not_recording = R.string.pps_not_recording;

    /**
     * pps_not_recording precedes pps_not_storage because 'r' (0x72) is below 's' (0x73).
     * pps_open_recording and pps_open_storage repeat the same pairing.
     */
    public static final int pps_not_storage = R.string.pps_not_storage;

    public static final int pps_open_recording = R.string.pps_open_recording;

    public static final int pps_open_storage = R.string.pps_open_storage;

    public static final int pps_option_add = R.string.pps_option_add;

    public static final int pps_option_view = R.string.pps_option_view;

    public static final int pps_owner = R.string.pps_owner;

    public static final int pps_photo_saved = R.string.pps_photo_saved;

    public static final int pps_preview = R.string.pps_preview;

    /**
     * pps_preview_failed extends pps_preview. pps_record_notfound and pps_recording follow because
     * pre and rec differ at 'p' versus 'r'.
     */
    public static final int pps_preview_failed = R.string.pps_preview_failed;

    public static final int pps_record_notfound = R.string.pps_record_notfound;

    public static final int pps_recording = R.string.pps_recording;

    /**
     * pps_result_bound, pps_result_fail and pps_result_redirect are ordered b, f, r.
     */
    public static final int pps_result_bound = R.string.pps_result_bound;

    public static final int pps_result_fail = R.string.pps_result_fail;

    public static final int pps_result_redirect = R.string.pps_result_redirect;

    public static final int pps_rotate = R.string.pps_rotate;

    public static final int pps_scan = R.string.pps_scan;

    public static final int pps_serial_number = R.string.pps_serial_number;

    public static final int pps_standard = R.string.pps_standard;

    public static final int pps_start_talking = R.string.pps_start_talking;

    /**
     * Opens the pps_tip_ entries: add, bound, fail, patient, redirect and spzz_add, in ordinal
     * order.
     */
    public static final int pps_tip_add = R.string.pps_tip_add;

    public static final int pps_tip_bound = R.string.pps_tip_bound;

    public static final int pps_tip_fail = R.string.pps_tip_fail;

    public static final int pps_tip_patient = R.string.pps_tip_patient;

    public static final int pps_tip_redirect = R.string.pps_tip_redirect;

    public static final int pps_tip_spzz_add = R.string.pps_tip_spzz_add;

    public static final int pps_video_recording = R.string.pps_video_recording;

    public static final int pps_video_saved = R.string.pps_video_saved;

    public static final int pps_video_shift_tip = R.string.pps_video_shift_tip;

    /**
     * pps_waitlist closes the pps_ run because 'w' (0x77) is the highest initial among the second
     * words in that run.
     */
    public static final int pps_waitlist = R.string.pps_waitlist;

    /**
     * privacy precedes the private_ names because privac and privat differ at 'c' (0x63) versus
     * 't' (0x74).
     */
    public static final int privacy = R.string.privacy;

    public static final int private_and_user_agreement = R.string.private_and_user_agreement;

    public static final int private_user_agree_tip = R.string.private_user_agree_tip;

    public static final int rate_us = R.string.rate_us;

    public static final int recommend = R.string.recommend;

    /**
     * recommend, record_failure and the recycler_swipe_ names are ordered on their fifth
     * character, 'm' (0x6D) before 'r' (0x72), and reco precedes recy at 'o' (0x6F) versus 'y'
     * (0x79).
     */
    public static final int record_failure = R.string.record_failure;

    public static final int recycler_swipe_click_load_more = R.string.recycler_swipe_click_load_more;

    public static final int recycler_swipe_data_empty = R.string.recycler_swipe_data_empty;

    public static final int recycler_swipe_load_error = R.string.recycler_swipe_load_error;

    public static final int recycler_swipe_load_more_message = R.string.recycler_swipe_load_more_message;

    /**
     * recycler_swipe_more_not follows recycler_swipe_load_more_message because 'l' (0x6C) is below
     * 'm' (0x6D).
     */
    public static final int recycler_swipe_more_not = R.string.recycler_swipe_more_not;

    public static final int refind_password = R.string.refind_password;

    /**
     * reget_validation_second sits between refind_password and reload: ref, reg and rel are
     * ordered by 'f', 'g' and 'l'.
     */
    public static final int reget_validation_second = R.string.reget_validation_second;

    public static final int reload = R.string.reload;

    public static final int remove_member = R.string.remove_member;

    /**
     * remove_member and remove_not_operate are ordered by 'm' (0x6D) versus 'n' (0x6E). rename
     * follows because remove and rename differ at 'm' versus 'n'.
     */
    public static final int remove_not_operate = R.string.remove_not_operate;

    public static final int rename = R.string.rename;

    public static final int rename_device = R.string.rename_device;

    public static final int repeat = R.string.repeat;

    public static final int retry = R.string.retry;

    /**
     * retry_after_60 extends retry with a suffix that ends in digits. It precedes retry_later
     * because 'a' (0x61) is below 'l' (0x6C). The digits are part of the identifier and carry no
     * value in this class.
     */
    public static final int retry_after_60 = R.string.retry_after_60;

    public static final int retry_later = R.string.retry_later;

    public static final int right_button_device_offline = R.string.right_button_device_offline;

    /**
     * room precedes its extensions devices_not_delete, list_empty, manage, name, name_not_empty
     * and setting. root_tips comes after them because room and root differ at 'm' (0x6D) versus
     * 't' (0x74).
     */
    public static final int room = R.string.room;

    public static final int room_devices_not_delete = R.string.room_devices_not_delete;

    public static final int room_list_empty = R.string.room_list_empty;

    public static final int room_manage = R.string.room_manage;

    public static final int room_name = R.string.room_name;

    public static final int room_name_not_empty = R.string.room_name_not_empty;

    public static final int room_setting = R.string.room_setting;

    public static final int root_tips = R.string.root_tips;

    public static final int satisfy_following_conditions = R.string.satisfy_following_conditions;

    /**
     * saturday follows satisfy_following_conditions because sati and satu differ at 'i' (0x69)
     * versus 'u' (0x75).
     */
    public static final int saturday = R.string.saturday;

    public static final int save = R.string.save;

    public static final int save_success = R.string.save_success;

    /**
     * scene_condition_type precedes its _and and _or forms, which are ordered by 'a' (0x61) versus
     * 'o' (0x6F).
     */
    public static final int scene_condition_type = R.string.scene_condition_type;

    public static final int scene_condition_type_and = R.string.scene_condition_type_and;

    public static final int scene_condition_type_or = R.string.scene_condition_type_or;

    public static final int scene_end_time = R.string.scene_end_time;

    public static final int scene_in_process = R.string.scene_in_process;

    public static final int scene_name_not_empty = R.string.scene_name_not_empty;

    public static final int scene_next_day = R.string.scene_next_day;

    /**
     * scene_repeat_default_once, scene_set_start_time and scene_start_time are ordered with r
     * first, then se before st.
     */
    public static final int scene_repeat_default_once = R.string.scene_repeat_default_once;

    public static final int scene_set_start_time = R.string.scene_set_start_time;

    public static final int scene_start_time = R.string.scene_start_time;

    public static final int scene_time_unit_hour = R.string.scene_time_unit_hour;

    public static final int scene_time_unit_minute = R.string.scene_time_unit_minute;

    /**
     * scene_time_unit_hour, _minute and _second are ordered h, m, s. scene_today then follows
     * because ti and to differ at 'i' (0x69) versus 'o' (0x6F).
     */
    public static final int scene_time_unit_second = R.string.scene_time_unit_second;

    public static final int scene_today = R.string.scene_today;

    public static final int search = R.string.search;

    /**
     * search_menu_title extends search. select_more follows because sea and sel differ at 'a'
     * (0x61) versus 'l' (0x6C).
     */
    public static final int search_menu_title = R.string.search_menu_title;

    public static final int select_more = R.string.select_more;

    /**
     * Opens the set_ entries. set_newsinform extends set_news and follows it directly.
     */
    public static final int set_center_account = R.string.set_center_account;

    public static final int set_family_manage = R.string.set_family_manage;

    public static final int set_location = R.string.set_location;

    public static final int set_news = R.string.set_news;

    public static final int set_newsinform = R.string.set_newsinform;

    public static final int set_root = R.string.set_root;

    public static final int set_sourcecomponent = R.string.set_sourcecomponent;

    /**
     * The setting_ names follow the set_ names because after set the underscore (0x5F) is lower
     * than 't' (0x74). setup follows both because sett and setu differ at 't' versus 'u'.
     */
    public static final int setting_control_tip = R.string.setting_control_tip;

    public static final int setting_lang_title = R.string.setting_lang_title;

    public static final int setting_other_tip = R.string.setting_other_tip;

    public static final int setting_shake = R.string.setting_shake;

    public static final int setting_voice = R.string.setting_voice;

    public static final int setting_wallpaper = R.string.setting_wallpaper;

    public static final int setup = R.string.setup;

    /**
     * setup_debug_log, setup_debug_remind and setup_debug_switch extend setup and are ordered l,
     * r, s.
     */
    public static final int setup_debug_log = R.string.setup_debug_log;

    public static final int setup_debug_remind = R.string.setup_debug_remind;

    public static final int setup_debug_switch = R.string.setup_debug_switch;

    public static final int share_download = R.string.share_download;

    public static final int share_input_check_code = R.string.share_input_check_code;

    /**
     * shared_title follows share_download and share_input_check_code because after share the
     * underscore (0x5F) is below 'd' (0x64).
     */
    public static final int shared_title = R.string.shared_title;

    public static final int show_first_page = R.string.show_first_page;

    /**
     * The single_week_ names run five, four, one, seven, six, three, two, which is alphabetical. A
     * field's position says nothing about which day it stands for, so callers must pick by name.
     */
    public static final int single_week_five = R.string.single_week_five;

    public static final int single_week_four = R.string.single_week_four;

    public static final int single_week_one = R.string.single_week_one;

    public static final int single_week_seven = R.string.single_week_seven;

    public static final int single_week_six = R.string.single_week_six;

    public static final int single_week_three = R.string.single_week_three;

    public static final int single_week_two = R.string.single_week_two;

    public static final int smart_gateway = R.string.smart_gateway;

    public static final int start_smart_life = R.string.start_smart_life;

    /**
     * state_abnormal and status_bar_notification_info_overflow are ordered on their fifth
     * character, 'e' (0x65) versus 'u' (0x75). start_smart_life precedes both because star and
     * stat differ at 'r' versus 't'.
     */
    public static final int state_abnormal = R.string.state_abnormal;

    public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;

    public static final int submit = R.string.submit;

    public static final int success = R.string.success;

    public static final int sunday = R.string.sunday;

    /**
     * sure_delete_member and sure_leave_home follow sunday because sun and sur differ at 'n'
     * (0x6E) versus 'r' (0x72).
     */
    public static final int sure_delete_member = R.string.sure_delete_member;

    public static final int sure_leave_home = R.string.sure_leave_home;

    public static final int system_error = R.string.system_error;

    public static final int taste_device_support = R.string.taste_device_support;

    public static final int temperature_unit = R.string.temperature_unit;

    public static final int thursday = R.string.thursday;

    /**
     * timer precedes each of its timer_ extensions. timer_am and timer_pm sit in alphabetical
     * place among the others rather than next to each other.
     */
    public static final int timer = R.string.timer;

    public static final int timer_add_failure = R.string.timer_add_failure;

    public static final int timer_add_out_limited = R.string.timer_add_out_limited;

    public static final int timer_am = R.string.timer_am;

    public static final int timer_close_failure = R.string.timer_close_failure;

    public static final int timer_data_load_failure = R.string.timer_data_load_failure;

    public static final int timer_delete_failure = R.string.timer_delete_failure;

    public static final int timer_edit_failure = R.string.timer_edit_failure;

    public static final int timer_open_failure = R.string.timer_open_failure;

    /**
     * timer_pm follows timer_open_failure because 'o' (0x6F) is below 'p' (0x70), which puts it
     * well apart from timer_am; code that uses the two together must name both fields.
     */
    public static final int timer_pm = R.string.timer_pm;

    public static final int timer_remind = R.string.timer_remind;

    public static final int timer_task = R.string.timer_task;

    public static final int timer_time = R.string.timer_time;

    /**
     * tip_get_device_log follows the timer_ run because time and tip_ differ at 'm' (0x6D) versus
     * 'p' (0x70).
     */
    public static final int tip_get_device_log = R.string.tip_get_device_log;

    public static final int title_activity_test = R.string.title_activity_test;

    public static final int title_device_offline = R.string.title_device_offline;

    public static final int toolbar_menu_refresh = R.string.toolbar_menu_refresh;

    /**
     * triggering_condition sits between toolbar_menu_refresh and tuesday because to, tr and tu are
     * ordered by 'o', 'r' and 'u'.
     */
    public static final int triggering_condition = R.string.triggering_condition;

    public static final int tuesday = R.string.tuesday;

    public static final int tuya_address = R.string.tuya_address;

    /**
     * tv_add_clock_time falls between the tu names and the ty_ run because 'v' (0x76) lies between
     * 'u' (0x75) and 'y' (0x79).
     */
    public static final int tv_add_clock_time = R.string.tv_add_clock_time;

    public static final int ty_about_tuyasmart = R.string.ty_about_tuyasmart;

    /**
     * Opens the ty_add_ entries within the large ty_ run. The ty_add_device_ and ty_add_network_
     * names follow in ordinal order.
     */
    public static final int ty_add_automatic_desc = R.string.ty_add_automatic_desc;

    public static final int ty_add_device_again = R.string.ty_add_device_again;

    public static final int ty_add_device_ap = R.string.ty_add_device_ap;

    public static final int ty_add_device_ap_btn_info = R.string.ty_add_device_ap_btn_info;

    /**
     * ty_add_device_ap_btn_info_next extends ty_add_device_ap_btn_info. The ap, btn and ez groups
     * each repeat this info and info_next pairing.
     */
    public static final int ty_add_device_ap_btn_info_next = R.string.ty_add_device_ap_btn_info_next;

    public static final int ty_add_device_ap_info = R.string.ty_add_device_ap_info;

    public static final int ty_add_device_ap_info_memo = R.string.ty_add_device_ap_info_memo;

    public static final int ty_add_device_btn_info = R.string.ty_add_device_btn_info;

    public static final int ty_add_device_btn_info_next = R.string.ty_add_device_btn_info_next;

    public static final int ty_add_device_camera_binding = R.string.ty_add_device_camera_binding;

    public static final int ty_add_device_explain_fast = R.string.ty_add_device_explain_fast;

    /**
     * ty_add_device_explain_fast precedes ty_add_device_explain_slow because 'f' (0x66) is below
     * 's' (0x73).
     */
    public static final int ty_add_device_explain_slow = R.string.ty_add_device_explain_slow;

    public static final int ty_add_device_ez = R.string.ty_add_device_ez;

    public static final int ty_add_device_ez_btn_info = R.string.ty_add_device_ez_btn_info;

    public static final int ty_add_device_ez_btn_info_next = R.string.ty_add_device_ez_btn_info_next;

    public static final int ty_add_device_ez_failure_ap_tip = R.string.ty_add_device_ez_failure_ap_tip;

    public static final int ty_add_device_ez_info = R.string.ty_add_device_ez_info;

    public static final int ty_add_device_ez_info_memo = R.string.ty_add_device_ez_info_memo;

    /**
     * ty_add_device_find_dev and ty_add_device_guide_info follow the ez_ names because 'e', 'f'
     * and 'g' are 0x65, 0x66 and 0x67.
     */
    public static final int ty_add_device_find_dev = R.string.ty_add_device_find_dev;

    public static final int ty_add_device_guide_info = R.string.ty_add_device_guide_info;

    public static final int ty_add_device_initialize = R.string.ty_add_device_initialize;

    public static final int ty_add_device_new = R.string.ty_add_device_new;

    public static final int ty_add_device_no_this = R.string.ty_add_device_no_this;

    public static final int ty_add_device_nopositioning = R.string.ty_add_device_nopositioning;

    public static final int ty_add_device_nopositioning_describe = R.string.ty_add_device_nopositioning_describe;

    public static final int ty_add_device_otherway = R.string.ty_add_device_otherway;

    public static final int ty_add_device_reg_cloud = R.string.ty_add_device_reg_cloud;

    public static final int ty_add_device_sort = R.string.ty_add_device_sort;

    public static final int ty_add_network_blank = R.string.ty_add_network_blank;

    public static final int ty_add_network_isap_cancel = R.string.ty_add_network_isap_cancel;

    public static final int ty_add_network_isap_confirm = R.string.ty_add_network_isap_confirm;

    public static final int ty_add_network_nocode = R.string.ty_add_network_nocode;

    public static final int ty_add_network_nocode_goon = R.string.ty_add_network_nocode_goon;

    /**
     * ty_add_new_device follows ty_add_network_nocode_goon because netw and new_ differ at 't'
     * (0x74) versus 'w' (0x77).
     */
    public static final int ty_add_new_device = R.string.ty_add_new_device;

    public static final int ty_add_scancode = R.string.ty_add_scancode;

    public static final int ty_add_scene_desc = R.string.ty_add_scene_desc;

    public static final int ty_add_share_nickname = R.string.ty_add_share_nickname;

    public static final int ty_add_share_receive_device = R.string.ty_add_share_receive_device;

    public static final int ty_add_share_relation = R.string.ty_add_share_relation;

    public static final int ty_add_share_relation_empty = R.string.ty_add_share_relation_empty;

    /**
     * The seven ty_add_share_relation_item names end in the digits 1 to 7, one character each, so
     * ordinal order matches numeric order here. An item10 would sort between item1 and item2.
     */
    public static final int ty_add_share_relation_item1 = R.string.ty_add_share_relation_item1;

    public static final int ty_add_share_relation_item2 = R.string.ty_add_share_relation_item2;

    public static final int ty_add_share_relation_item3 = R.string.ty_add_share_relation_item3;

    public static final int ty_add_share_relation_item4 = R.string.ty_add_share_relation_item4;

    public static final int ty_add_share_relation_item5 = R.string.ty_add_share_relation_item5;

    public static final int ty_add_share_relation_item6 = R.string.ty_add_share_relation_item6;

    public static final int ty_add_share_relation_item7 = R.string.ty_add_share_relation_item7;

    /**
     * ty_add_share_tab1 precedes ty_add_share_tab1_note, which precedes ty_add_share_tab2, because
     * a name sorts before its extension and '1' (0x31) is below '2' (0x32).
     */
    public static final int ty_add_share_tab1 = R.string.ty_add_share_tab1;

    public static final int ty_add_share_tab1_note = R.string.ty_add_share_tab1_note;

    public static final int ty_add_share_tab2 = R.string.ty_add_share_tab2;

    public static final int ty_add_share_tab2_note = R.string.ty_add_share_tab2_note;

    public static final int ty_add_smart = R.string.ty_add_smart;

    public static final int ty_add_stop = R.string.ty_add_stop;

    /**
     * ty_add_stop, ty_add_touch_condition and ty_add_wifi_ap are ordered by 's' (0x73), 't' (0x74)
     * and 'w' (0x77).
     */
    public static final int ty_add_touch_condition = R.string.ty_add_touch_condition;

    public static final int ty_add_wifi_ap = R.string.ty_add_wifi_ap;

    /**
     * ty_add_wifi_id sits between ty_add_wifi_ap and ty_add_wifi_ok because a, i and o are in that
     * order.
     */
    public static final int ty_add_wifi_id = R.string.ty_add_wifi_id;

    public static final int ty_add_wifi_ok = R.string.ty_add_wifi_ok;

    public static final int ty_agree = R.string.ty_agree;

    public static final int ty_alert_confirm = R.string.ty_alert_confirm;

    /**
     * ty_all_device and ty_all_devices are separate fields. The shorter sorts first because it is
     * a prefix of the longer.
     */
    public static final int ty_all_device = R.string.ty_all_device;

    public static final int ty_all_devices = R.string.ty_all_devices;

    public static final int ty_android_app_share = R.string.ty_android_app_share;

    /**
     * ty_android_share_url extends ty_android_share. ty_android_app_share precedes both because
     * 'a' (0x61) is below 's' (0x73).
     */
    public static final int ty_android_share = R.string.ty_android_share;

    public static final int ty_android_share_url = R.string.ty_android_share_url;

    public static final int ty_ap_connect_description = R.string.ty_ap_connect_description;

    public static final int ty_ap_connect_go = R.string.ty_ap_connect_go;

    public static final int ty_ap_connect_help = R.string.ty_ap_connect_help;

    public static final int ty_ap_error_description = R.string.ty_ap_error_description;

    public static final int ty_ap_error_title = R.string.ty_ap_error_title;

    /**
     * ty_app_upgrade_tips follows the ty_ap_ names because after ty_ap the underscore (0x5F) is
     * lower than 'p' (0x70).
     */
    public static final int ty_app_upgrade_tips = R.string.ty_app_upgrade_tips;

    public static final int ty_automatic = R.string.ty_automatic;

    public static final int ty_bind_phone_num = R.string.ty_bind_phone_num;

    public static final int ty_bind_phone_num_now = R.string.ty_bind_phone_num_now;

    /**
     * ty_ble_device and ty_ble_permission_tip precede ty_bluetooth_device because ble and blu
     * differ at 'e' (0x65) versus 'u' (0x75). ty_ble_device and ty_bluetooth_device read separate
     * R.string entries.
     */
    public static final int ty_ble_device = R.string.ty_ble_device;

    public static final int ty_ble_permission_tip = R.string.ty_ble_permission_tip;

    public static final int ty_bluetooth_device = R.string.ty_bluetooth_device;

    public static final int ty_bluetooth_mesh_device = R.string.ty_bluetooth_mesh_device;

    public static final int ty_cache_cleaner = R.string.ty_cache_cleaner;

    public static final int ty_cache_cleaner_error = R.string.ty_cache_cleaner_error;

    public static final int ty_cache_cleaner_succ = R.string.ty_cache_cleaner_succ;

    /**
     * ty_cache_cleaning follows ty_cache_cleaner_succ because cleane and cleani differ at 'e'
     * (0x65) versus 'i' (0x69).
     */
    public static final int ty_cache_cleaning = R.string.ty_cache_cleaning;

    public static final int ty_camera_framework_bug = R.string.ty_camera_framework_bug;

    /**
     * ty_cancel reads R.string.ty_cancel, not R.string.cancel. The class keeps the two apart even
     * where the names look alike.
     */
    public static final int ty_cancel = R.string.ty_cancel;

    public static final int ty_change_gesture = R.string.ty_change_gesture;

    public static final int ty_change_login_keyword = R.string.ty_change_login_keyword;

    public static final int ty_choose_action = R.string.ty_choose_action;

    public static final int ty_choose_exe_secene = R.string.ty_choose_exe_secene;

    public static final int ty_choose_touch_smart = R.string.ty_choose_touch_smart;

    public static final int ty_click_get = R.string.ty_click_get;

    public static final int ty_config = R.string.ty_config;

    public static final int ty_config_device_init_tip = R.string.ty_config_device_init_tip;

    public static final int ty_confirm = R.string.ty_confirm;

    public static final int ty_connect = R.string.ty_connect;

    public static final int ty_connect_net_modules = R.string.ty_connect_net_modules;

    /**
     * ty_connected follows ty_connect_net_modules because after connect the underscore (0x5F) is
     * below 'e' (0x65).
     */
    public static final int ty_connected = R.string.ty_connected;

    public static final int ty_contact_manager = R.string.ty_contact_manager;

    public static final int ty_control_device = R.string.ty_control_device;

    public static final int ty_control_panel_factory_reset = R.string.ty_control_panel_factory_reset;

    public static final int ty_control_panel_factory_reset_fail = R.string.ty_control_panel_factory_reset_fail;

    public static final int ty_control_panel_factory_reset_info = R.string.ty_control_panel_factory_reset_info;

    public static final int ty_control_panel_factory_reset_succ = R.string.ty_control_panel_factory_reset_succ;

    /**
     * ty_control_panel_factory_reseting follows the reset_ names because after reset the
     * underscore (0x5F) is below 'i' (0x69).
     */
    public static final int ty_control_panel_factory_reseting = R.string.ty_control_panel_factory_reseting;

    public static final int ty_copied = R.string.ty_copied;

    public static final int ty_copy = R.string.ty_copy;

    /**
     * ty_copied precedes ty_copy and ty_copy_share because copi and copy differ at 'i' (0x69)
     * versus 'y' (0x79).
     */
    public static final int ty_copy_share = R.string.ty_copy_share;

    public static final int ty_countdown_start = R.string.ty_countdown_start;

    /**
     * ty_country_region follows ty_countdown_start because countd and countr differ at 'd' (0x64)
     * versus 'r' (0x72).
     */
    public static final int ty_country_region = R.string.ty_country_region;

    public static final int ty_creat_gesture = R.string.ty_creat_gesture;

    public static final int ty_creat_gesture_again = R.string.ty_creat_gesture_again;

    public static final int ty_creat_gesture_key = R.string.ty_creat_gesture_key;

    public static final int ty_creat_gesture_key_info = R.string.ty_creat_gesture_key_info;

    public static final int ty_creat_gesture_succ = R.string.ty_creat_gesture_succ;

    /**
     * ty_create_new_account follows the ty_creat_gesture names because after creat the underscore
     * (0x5F) is below 'e' (0x65).
     */
    public static final int ty_create_new_account = R.string.ty_create_new_account;

    public static final int ty_create_scene_succ = R.string.ty_create_scene_succ;

    public static final int ty_current_bind_phone_tip = R.string.ty_current_bind_phone_tip;

    public static final int ty_d_password = R.string.ty_d_password;

    /**
     * ty_debug_dns follows ty_d_password because after ty_d the underscore (0x5F) is below 'e'
     * (0x65).
     */
    public static final int ty_debug_dns = R.string.ty_debug_dns;

    public static final int ty_debug_network = R.string.ty_debug_network;

    public static final int ty_debug_networkspeed = R.string.ty_debug_networkspeed;

    public static final int ty_debug_networktest = R.string.ty_debug_networktest;

    public static final int ty_debug_networktime = R.string.ty_debug_networktime;

    public static final int ty_del_scene_succ = R.string.ty_del_scene_succ;

    /**
     * ty_delete follows ty_del_scene_succ because after del the underscore (0x5F) is below 'e'
     * (0x65). Its scene, share and smart extensions come next.
     */
    public static final int ty_delete = R.string.ty_delete;

    public static final int ty_delete_scene = R.string.ty_delete_scene;

    public static final int ty_delete_scene_task = R.string.ty_delete_scene_task;

    public static final int ty_delete_scene_tips = R.string.ty_delete_scene_tips;

    public static final int ty_delete_share = R.string.ty_delete_share;

    public static final int ty_delete_share_pop = R.string.ty_delete_share_pop;

    /**
     * ty_delete_share_pop_android extends ty_delete_share_pop and follows it directly.
     */
    public static final int ty_delete_share_pop_android = R.string.ty_delete_share_pop_android;

    public static final int ty_delete_smart = R.string.ty_delete_smart;

    public static final int ty_device_control_modules = R.string.ty_device_control_modules;

    public static final int ty_device_detail_detecting_finish = R.string.ty_device_detail_detecting_finish;

    public static final int ty_device_detail_section_control = R.string.ty_device_detail_section_control;

    public static final int ty_device_detail_section_control_empty = R.string.ty_device_detail_section_control_empty;

    public static final int ty_device_detail_section_group = R.string.ty_device_detail_section_group;

    public static final int ty_device_detail_section_name = R.string.ty_device_detail_section_name;

    public static final int ty_device_detail_section_other = R.string.ty_device_detail_section_other;

    public static final int ty_device_func_cant_emp = R.string.ty_device_func_cant_emp;

    public static final int ty_device_id = R.string.ty_device_id;

    public static final int ty_device_network_check_immediately = R.string.ty_device_network_check_immediately;

    /**
     * ty_device_network_detect_pre_1 to _4 end in single digits 0x31 to 0x34, so ordinal and
     * numeric order agree.
     */
    public static final int ty_device_network_detect_pre_1 = R.string.ty_device_network_detect_pre_1;

    public static final int ty_device_network_detect_pre_2 = R.string.ty_device_network_detect_pre_2;

    public static final int ty_device_network_detect_pre_3 = R.string.ty_device_network_detect_pre_3;

    public static final int ty_device_network_detect_pre_4 = R.string.ty_device_network_detect_pre_4;

    public static final int ty_device_network_detect_result_bad = R.string.ty_device_network_detect_result_bad;

    /**
     * detect_result_bad, _good, _network_error and _network_normal are ordered b, g, n, with error
     * before normal at 'e' versus 'n'.
     */
    public static final int ty_device_network_detect_result_good = R.string.ty_device_network_detect_result_good;

    public static final int ty_device_network_detect_result_network_error = R.string.ty_device_network_detect_result_network_error;

    public static final int ty_device_network_detect_result_network_normal = R.string.ty_device_network_detect_result_network_normal;

    public static final int ty_device_network_detect_retry = R.string.ty_device_network_detect_retry;

    public static final int ty_device_network_detecting = R.string.ty_device_network_detecting;

    public static final int ty_device_network_status_init = R.string.ty_device_network_status_init;

    public static final int ty_device_network_title = R.string.ty_device_network_title;

    /**
     * ty_disable precedes ty_disagree because disab and disag differ at 'b' (0x62) versus 'g'
     * (0x67).
     */
    public static final int ty_disable = R.string.ty_disable;

    public static final int ty_disagree = R.string.ty_disagree;

    /**
     * Opens the ty_dndr_ entries. Several names have a _suggest extension, which sorts directly
     * after its base name.
     */
    public static final int ty_dndr_bad = R.string.ty_dndr_bad;

    public static final int ty_dndr_good = R.string.ty_dndr_good;

    public static final int ty_dndr_network_error = R.string.ty_dndr_network_error;

    public static final int ty_dndr_network_error_suggest = R.string.ty_dndr_network_error_suggest;

    public static final int ty_dndr_network_instability = R.string.ty_dndr_network_instability;

    public static final int ty_dndr_network_instability_suggest = R.string.ty_dndr_network_instability_suggest;

    public static final int ty_dndr_network_normal = R.string.ty_dndr_network_normal;

    public static final int ty_dndr_network_not_around_device = R.string.ty_dndr_network_not_around_device;

    public static final int ty_dndr_network_not_around_device_suggest = R.string.ty_dndr_network_not_around_device_suggest;

    public static final int ty_dndr_port_error = R.string.ty_dndr_port_error;

    public static final int ty_dndr_port_error_suggest = R.string.ty_dndr_port_error_suggest;

    public static final int ty_dndr_port_normal = R.string.ty_dndr_port_normal;

    public static final int ty_dndr_signal_error = R.string.ty_dndr_signal_error;

    public static final int ty_dndr_signal_error_suggest = R.string.ty_dndr_signal_error_suggest;

    public static final int ty_dndr_signal_normal = R.string.ty_dndr_signal_normal;

    public static final int ty_ec_find_add_device = R.string.ty_ec_find_add_device;

    public static final int ty_ec_find_add_device_title = R.string.ty_ec_find_add_device_title;

    public static final int ty_edit_scene = R.string.ty_edit_scene;

    public static final int ty_encourage_error_info = R.string.ty_encourage_error_info;

    /**
     * ty_enter precedes ty_enter_keyword_tip and ty_enter_scene_name, which are ordered by 'k'
     * (0x6B) versus 's' (0x73).
     */
    public static final int ty_enter = R.string.ty_enter;

    public static final int ty_enter_keyword_tip = R.string.ty_enter_keyword_tip;

    public static final int ty_enter_scene_name = R.string.ty_enter_scene_name;

    public static final int ty_equipment_information = R.string.ty_equipment_information;

    /**
     * ty_exe precedes ty_execute_action and ty_execute_secene because it is a prefix of both.
     */
    public static final int ty_exe = R.string.ty_exe;

    public static final int ty_execute_action = R.string.ty_execute_action;

    public static final int ty_execute_secene = R.string.ty_execute_secene;

    public static final int ty_ez_connecting_device_note2 = R.string.ty_ez_connecting_device_note2;

    public static final int ty_ez_connecting_device_title = R.string.ty_ez_connecting_device_title;

    /**
     * ty_ez_connecting_devicei_note1 follows ty_ez_connecting_device_title because after device
     * the underscore (0x5F) is below 'i' (0x69). That is why the note1 name lands after note2.
     */
    public static final int ty_ez_connecting_devicei_note1 = R.string.ty_ez_connecting_devicei_note1;

    public static final int ty_ez_current_no_wifi = R.string.ty_ez_current_no_wifi;

    public static final int ty_ez_current_wifi = R.string.ty_ez_current_wifi;

    /**
     * ty_ez_current_wifi_android extends ty_ez_current_wifi. ty_ez_current_no_wifi precedes both
     * because 'n' (0x6E) is below 'w' (0x77).
     */
    public static final int ty_ez_current_wifi_android = R.string.ty_ez_current_wifi_android;

    public static final int ty_ez_deselect = R.string.ty_ez_deselect;

    public static final int ty_ez_help = R.string.ty_ez_help;

    public static final int ty_ez_init_comfirm = R.string.ty_ez_init_comfirm;

    public static final int ty_ez_init_descripton1 = R.string.ty_ez_init_descripton1;

    public static final int ty_ez_init_descripton2 = R.string.ty_ez_init_descripton2;

    public static final int ty_ez_init_descripton3 = R.string.ty_ez_init_descripton3;

    /**
     * ty_ez_init_descripton_ap follows ty_ez_init_descripton3 because '3' (0x33) is below the
     * underscore (0x5F); digits sort ahead of underscores and letters.
     */
    public static final int ty_ez_init_descripton_ap = R.string.ty_ez_init_descripton_ap;

    public static final int ty_ez_init_help = R.string.ty_ez_init_help;

    public static final int ty_ez_init_title = R.string.ty_ez_init_title;

    public static final int ty_ez_select_all = R.string.ty_ez_select_all;

    public static final int ty_ez_status_failed = R.string.ty_ez_status_failed;

    /**
     * ty_ez_status_failed_android extends ty_ez_status_failed. The status_ names are ordered
     * failed, share, success.
     */
    public static final int ty_ez_status_failed_android = R.string.ty_ez_status_failed_android;

    public static final int ty_ez_status_share = R.string.ty_ez_status_share;

    public static final int ty_ez_status_success = R.string.ty_ez_status_success;

    public static final int ty_ez_wifi_title = R.string.ty_ez_wifi_title;

    public static final int ty_family_manager = R.string.ty_family_manager;

    public static final int ty_forget = R.string.ty_forget;

    /**
     * ty_gateway precedes ty_gateway_choose_title. The ty_gesture_ names follow because ga and ge
     * differ at 'a' (0x61) versus 'e' (0x65).
     */
    public static final int ty_gateway = R.string.ty_gateway;

    public static final int ty_gateway_choose_title = R.string.ty_gateway_choose_title;

    public static final int ty_gesture_not_correct = R.string.ty_gesture_not_correct;

    /**
     * ty_gesture_not_correct_times extends ty_gesture_not_correct. ty_gesture_not_matching follows
     * because 'c' (0x63) is below 'm' (0x6D).
     */
    public static final int ty_gesture_not_correct_times = R.string.ty_gesture_not_correct_times;

    public static final int ty_gesture_not_matching = R.string.ty_gesture_not_matching;

    public static final int ty_gesture_not_set = R.string.ty_gesture_not_set;

    public static final int ty_get_language_package = R.string.ty_get_language_package;

    /**
     * ty_get_language_package_fail extends ty_get_language_package. ty_get_validate_code follows
     * because 'l' (0x6C) is below 'v' (0x76).
     */
    public static final int ty_get_language_package_fail = R.string.ty_get_language_package_fail;

    public static final int ty_get_validate_code = R.string.ty_get_validate_code;

    public static final int ty_go_on_accept = R.string.ty_go_on_accept;

    public static final int ty_gprs_add = R.string.ty_gprs_add;

    public static final int ty_gprs_copywriter = R.string.ty_gprs_copywriter;

    public static final int ty_gprs_enter = R.string.ty_gprs_enter;

    public static final int ty_gprs_error = R.string.ty_gprs_error;

    public static final int ty_gprs_locate = R.string.ty_gprs_locate;

    public static final int ty_gprs_scanning = R.string.ty_gprs_scanning;

    /**
     * The ty_home_nav_ names are ordered family, mall, me, scene. mall precedes me because ma and
     * me differ at 'a' versus 'e'.
     */
    public static final int ty_home_nav_family = R.string.ty_home_nav_family;

    public static final int ty_home_nav_mall = R.string.ty_home_nav_mall;

    public static final int ty_home_nav_me = R.string.ty_home_nav_me;

    public static final int ty_home_nav_scene = R.string.ty_home_nav_scene;

    public static final int ty_home_tip_add_all_device = R.string.ty_home_tip_add_all_device;

    public static final int ty_home_tip_add_device = R.string.ty_home_tip_add_device;

    public static final int ty_home_tip_none_device = R.string.ty_home_tip_none_device;

    public static final int ty_home_tip_refresh_over = R.string.ty_home_tip_refresh_over;

    /**
     * refresh_over, refresh_release and refresh_start are ordered o, r, s. ty_home_tip_refreshing
     * follows them because after refresh the underscore (0x5F) is below 'i' (0x69).
     */
    public static final int ty_home_tip_refresh_release = R.string.ty_home_tip_refresh_release;

    public static final int ty_home_tip_refresh_start = R.string.ty_home_tip_refresh_start;

    public static final int ty_home_tip_refreshing = R.string.ty_home_tip_refreshing;

    /**
     * ty_iOS_app_share precedes ty_immediately_add_device although o comes after m in the
     * alphabet: uppercase 'O' is 0x4F and lowercase 'm' is 0x6D, and ordinal order compares codes.
     */
    public static final int ty_iOS_app_share = R.string.ty_iOS_app_share;

    public static final int ty_iOS_share_url = R.string.ty_iOS_share_url;

    public static final int ty_immediately_add_device = R.string.ty_immediately_add_device;

    public static final int ty_input_name = R.string.ty_input_name;

    public static final int ty_input_old_keyword = R.string.ty_input_old_keyword;

    public static final int ty_input_username = R.string.ty_input_username;

    public static final int ty_input_validate_code = R.string.ty_input_validate_code;

    /**
     * ty_ip_addr follows the ty_input_ names because in and ip differ at 'n' (0x6E) versus 'p'
     * (0x70).
     */
    public static final int ty_ip_addr = R.string.ty_ip_addr;

    public static final int ty_keep_power_working = R.string.ty_keep_power_working;

    public static final int ty_load_error = R.string.ty_load_error;

    /**
     * ty_loading follows ty_load_error because after load the underscore (0x5F) is below 'i'
     * (0x69). These two are separate from the unprefixed load_error and loading.
     */
    public static final int ty_loading = R.string.ty_loading;

    /**
     * Opens the ty_login_ entries. Names with a longer second part, such as forget_keyword_find or
     * register_noselect, follow their shorter base.
     */
    public static final int ty_login_fb = R.string.ty_login_fb;

    public static final int ty_login_forget_keyword = R.string.ty_login_forget_keyword;

    public static final int ty_login_forget_keyword_find = R.string.ty_login_forget_keyword_find;

    public static final int ty_login_ins = R.string.ty_login_ins;

    public static final int ty_login_modify_password = R.string.ty_login_modify_password;

    public static final int ty_login_phone_email = R.string.ty_login_phone_email;

    public static final int ty_login_qq = R.string.ty_login_qq;

    public static final int ty_login_register = R.string.ty_login_register;

    public static final int ty_login_register_noselect = R.string.ty_login_register_noselect;

    /**
     * ty_login_register_noselect and ty_login_register_nostate extend ty_login_register and are
     * ordered after nos by 'e' (0x65) versus 't' (0x74).
     */
    public static final int ty_login_register_nostate = R.string.ty_login_register_nostate;

    public static final int ty_login_sms = R.string.ty_login_sms;

    public static final int ty_login_sms_confirm = R.string.ty_login_sms_confirm;

    public static final int ty_login_tw = R.string.ty_login_tw;

    public static final int ty_login_wechat = R.string.ty_login_wechat;

    public static final int ty_login_weibo = R.string.ty_login_weibo;

    /**
     * ty_logout_loading follows the ty_login_ run because logi and logo differ at 'i' (0x69)
     * versus 'o' (0x6F).
     */
    public static final int ty_logout_loading = R.string.ty_logout_loading;

    public static final int ty_mac_addr = R.string.ty_mac_addr;

    public static final int ty_manager = R.string.ty_manager;

    /**
     * ty_manual_tips follows ty_manager because manag and manua differ at 'g' (0x67) versus 'u'
     * (0x75).
     */
    public static final int ty_manual_tips = R.string.ty_manual_tips;

    public static final int ty_member_not_operate = R.string.ty_member_not_operate;

    /**
     * Opens the ty_mesh_ble_ entries. ty_mesh_devicelist_offline_remind closes the ty_mesh_ names
     * because 'b' (0x62) is below 'd' (0x64).
     */
    public static final int ty_mesh_ble_add_device = R.string.ty_mesh_ble_add_device;

    public static final int ty_mesh_ble_add_failure = R.string.ty_mesh_ble_add_failure;

    public static final int ty_mesh_ble_add_group_tip = R.string.ty_mesh_ble_add_group_tip;

    public static final int ty_mesh_ble_addgroup_full = R.string.ty_mesh_ble_addgroup_full;

    public static final int ty_mesh_ble_can_add = R.string.ty_mesh_ble_can_add;

    public static final int ty_mesh_ble_deviceoffline_remind = R.string.ty_mesh_ble_deviceoffline_remind;

    public static final int ty_mesh_ble_discard = R.string.ty_mesh_ble_discard;

    public static final int ty_mesh_ble_discover_device = R.string.ty_mesh_ble_discover_device;

    public static final int ty_mesh_ble_discover_noconnect = R.string.ty_mesh_ble_discover_noconnect;

    /**
     * ty_mesh_ble_disvocer_success follows ty_mesh_ble_discover_noconnect because disc and disv
     * differ at 'c' (0x63) versus 'v' (0x76).
     */
    public static final int ty_mesh_ble_disvocer_success = R.string.ty_mesh_ble_disvocer_success;

    public static final int ty_mesh_ble_group_list_delete = R.string.ty_mesh_ble_group_list_delete;

    public static final int ty_mesh_ble_group_list_failure = R.string.ty_mesh_ble_group_list_failure;

    public static final int ty_mesh_ble_group_list_save = R.string.ty_mesh_ble_group_list_save;

    public static final int ty_mesh_ble_group_nodevice = R.string.ty_mesh_ble_group_nodevice;

    public static final int ty_mesh_ble_group_retain = R.string.ty_mesh_ble_group_retain;

    /**
     * ty_mesh_ble_group_unadmin closes the group_ names: list_delete, list_failure, list_save,
     * nodevice, retain, unadmin.
     */
    public static final int ty_mesh_ble_group_unadmin = R.string.ty_mesh_ble_group_unadmin;

    public static final int ty_mesh_ble_have_add = R.string.ty_mesh_ble_have_add;

    public static final int ty_mesh_ble_light_full = R.string.ty_mesh_ble_light_full;

    public static final int ty_mesh_ble_lowpower_state = R.string.ty_mesh_ble_lowpower_state;

    public static final int ty_mesh_ble_new_gateway = R.string.ty_mesh_ble_new_gateway;

    public static final int ty_mesh_ble_not_cnnct_gw = R.string.ty_mesh_ble_not_cnnct_gw;

    public static final int ty_mesh_ble_open_help = R.string.ty_mesh_ble_open_help;

    public static final int ty_mesh_ble_openble_detail = R.string.ty_mesh_ble_openble_detail;

    public static final int ty_mesh_ble_openble_no = R.string.ty_mesh_ble_openble_no;

    /**
     * openble_detail, openble_no, openble_title and openble_yes are ordered by 'd', 'n', 't' and
     * 'y' (0x64, 0x6E, 0x74, 0x79).
     */
    public static final int ty_mesh_ble_openble_title = R.string.ty_mesh_ble_openble_title;

    public static final int ty_mesh_ble_openble_yes = R.string.ty_mesh_ble_openble_yes;

    public static final int ty_mesh_ble_please_ble_connect = R.string.ty_mesh_ble_please_ble_connect;

    public static final int ty_mesh_ble_rescan = R.string.ty_mesh_ble_rescan;

    public static final int ty_mesh_ble_scan = R.string.ty_mesh_ble_scan;

    public static final int ty_mesh_ble_scan_device = R.string.ty_mesh_ble_scan_device;

    public static final int ty_mesh_ble_scan_newdevice = R.string.ty_mesh_ble_scan_newdevice;

    public static final int ty_mesh_ble_scan_tip = R.string.ty_mesh_ble_scan_tip;

    /**
     * ty_mesh_ble_status_cloud_online, local_online, offline and unadmin are ordered c, l, o, u.
     */
    public static final int ty_mesh_ble_status_cloud_online = R.string.ty_mesh_ble_status_cloud_online;

    public static final int ty_mesh_ble_status_local_online = R.string.ty_mesh_ble_status_local_online;

    public static final int ty_mesh_ble_status_offline = R.string.ty_mesh_ble_status_offline;

    public static final int ty_mesh_ble_status_unadmin = R.string.ty_mesh_ble_status_unadmin;

    public static final int ty_mesh_ble_unable_alarm = R.string.ty_mesh_ble_unable_alarm;

    public static final int ty_mesh_ble_user_help_title = R.string.ty_mesh_ble_user_help_title;

    public static final int ty_mesh_devicelist_offline_remind = R.string.ty_mesh_devicelist_offline_remind;

    public static final int ty_mobile_binding_tip = R.string.ty_mobile_binding_tip;

    public static final int ty_mobile_change_button = R.string.ty_mobile_change_button;

    public static final int ty_mobile_change_phone = R.string.ty_mobile_change_phone;

    public static final int ty_mobile_change_tip = R.string.ty_mobile_change_tip;

    public static final int ty_mod_scene_succ = R.string.ty_mod_scene_succ;

    /**
     * ty_modify_device_name_length_limit follows ty_mod_scene_succ because after mod the
     * underscore (0x5F) is below 'i' (0x69). The group variant then follows at 'd' versus 'g'.
     */
    public static final int ty_modify_device_name_length_limit = R.string.ty_modify_device_name_length_limit;

    public static final int ty_modify_group_name_length_limit = R.string.ty_modify_group_name_length_limit;

    public static final int ty_mqtt_connecting = R.string.ty_mqtt_connecting;

    public static final int ty_net_useless_info = R.string.ty_net_useless_info;

    public static final int ty_network_add = R.string.ty_network_add;

    public static final int ty_network_add_explanation = R.string.ty_network_add_explanation;

    /**
     * ty_network_error reads R.string.ty_network_error, separate from the unprefixed
     * network_error.
     */
    public static final int ty_network_error = R.string.ty_network_error;

    /**
     * ty_news_go follows the ty_network_ names because netw and news differ at 't' (0x74) versus
     * 'w' (0x77).
     */
    public static final int ty_news_go = R.string.ty_news_go;

    public static final int ty_no_data = R.string.ty_no_data;

    public static final int ty_no_device = R.string.ty_no_device;

    public static final int ty_no_manual = R.string.ty_no_manual;

    public static final int ty_no_net_info = R.string.ty_no_net_info;

    public static final int ty_no_news = R.string.ty_no_news;

    public static final int ty_no_smart = R.string.ty_no_smart;

    /**
     * ty_not_bind_phone_num follows the ty_no_ names because after no the underscore (0x5F) is
     * below 't' (0x74).
     */
    public static final int ty_not_bind_phone_num = R.string.ty_not_bind_phone_num;

    public static final int ty_offline_delete_share = R.string.ty_offline_delete_share;

    public static final int ty_offline_note = R.string.ty_offline_note;

    public static final int ty_offline_subtitle = R.string.ty_offline_subtitle;

    /**
     * ty_offline_note, ty_offline_subtitle and ty_offline_title are ordered n, s, t, after
     * ty_offline_delete_share.
     */
    public static final int ty_offline_title = R.string.ty_offline_title;

    public static final int ty_other_login = R.string.ty_other_login;

    public static final int ty_panel_device_tz = R.string.ty_panel_device_tz;

    /**
     * Opens the ty_permission_tip_ entries: contact, location, phone_state, read_set, tail, title
     * and write_storage, in ordinal order.
     */
    public static final int ty_permission_tip_contact = R.string.ty_permission_tip_contact;

    public static final int ty_permission_tip_location = R.string.ty_permission_tip_location;

    public static final int ty_permission_tip_phone_state = R.string.ty_permission_tip_phone_state;

    public static final int ty_permission_tip_read_set = R.string.ty_permission_tip_read_set;

    public static final int ty_permission_tip_tail = R.string.ty_permission_tip_tail;

    public static final int ty_permission_tip_title = R.string.ty_permission_tip_title;

    public static final int ty_permission_tip_write_storage = R.string.ty_permission_tip_write_storage;

    public static final int ty_personal_data = R.string.ty_personal_data;

    public static final int ty_personal_search_time_zone = R.string.ty_personal_search_time_zone;

    /**
     * ty_personalcenter_time_zone follows the ty_personal_ names because after personal the
     * underscore (0x5F) is below 'c' (0x63).
     */
    public static final int ty_personalcenter_time_zone = R.string.ty_personalcenter_time_zone;

    public static final int ty_phone_email = R.string.ty_phone_email;

    public static final int ty_phone_num_error = R.string.ty_phone_num_error;

    public static final int ty_please_select_type = R.string.ty_please_select_type;

    public static final int ty_private_user_agree_tip = R.string.ty_private_user_agree_tip;

    public static final int ty_profile_gesture = R.string.ty_profile_gesture;

    public static final int ty_profile_scan = R.string.ty_profile_scan;

    /**
     * ty_profile_gesture, ty_profile_scan and ty_profile_select_tz are ordered with g first, then
     * sc before se at 'c' (0x63) versus 'e' (0x65).
     */
    public static final int ty_profile_select_tz = R.string.ty_profile_select_tz;

    public static final int ty_register_phone_email = R.string.ty_register_phone_email;

    public static final int ty_register_tip_title = R.string.ty_register_tip_title;

    public static final int ty_remove_out_family = R.string.ty_remove_out_family;

    public static final int ty_remove_out_family_subtitle = R.string.ty_remove_out_family_subtitle;

    /**
     * ty_remove_out_family precedes its _subtitle and _title extensions, which are ordered s
     * before t.
     */
    public static final int ty_remove_out_family_title = R.string.ty_remove_out_family_title;

    public static final int ty_request_fail_to_open = R.string.ty_request_fail_to_open;

    public static final int ty_request_location_permission_fail = R.string.ty_request_location_permission_fail;

    public static final int ty_room_none_permission_tip = R.string.ty_room_none_permission_tip;

    /**
     * ty_room_none_permission_tip precedes ty_room_none_permission_title because tip and tit
     * differ at 'p' (0x70) versus 't' (0x74).
     */
    public static final int ty_room_none_permission_title = R.string.ty_room_none_permission_title;

    public static final int ty_save_room_suc = R.string.ty_save_room_suc;

    public static final int ty_scanning_fail = R.string.ty_scanning_fail;

    /**
     * ty_scanning_fail, ty_scanning_remind and ty_scanning_skip are ordered f, r, s.
     */
    public static final int ty_scanning_remind = R.string.ty_scanning_remind;

    public static final int ty_scanning_skip = R.string.ty_scanning_skip;

    public static final int ty_scene = R.string.ty_scene;

    /**
     * ty_scene_list_edit_condition extends ty_scene. ty_send_veri_code follows because sc and se
     * differ at 'c' versus 'e'.
     */
    public static final int ty_scene_list_edit_condition = R.string.ty_scene_list_edit_condition;

    public static final int ty_send_veri_code = R.string.ty_send_veri_code;

    public static final int ty_set_cover = R.string.ty_set_cover;

    public static final int ty_set_mobile = R.string.ty_set_mobile;

    public static final int ty_set_password = R.string.ty_set_password;

    public static final int ty_set_photo = R.string.ty_set_photo;

    /**
     * ty_set_photoalbum extends ty_set_photo and follows it directly.
     */
    public static final int ty_set_photoalbum = R.string.ty_set_photoalbum;

    /**
     * Opens the ty_share_ entries. The add_ names come first, ordered device, device_nodevice,
     * device_setting, newdevice, no, remove, select, shared, succeed.
     */
    public static final int ty_share_add = R.string.ty_share_add;

    public static final int ty_share_add_device = R.string.ty_share_add_device;

    public static final int ty_share_add_device_nodevice = R.string.ty_share_add_device_nodevice;

    public static final int ty_share_add_device_setting = R.string.ty_share_add_device_setting;

    public static final int ty_share_add_newdevice = R.string.ty_share_add_newdevice;

    public static final int ty_share_add_no = R.string.ty_share_add_no;

    public static final int ty_share_add_remove = R.string.ty_share_add_remove;

    public static final int ty_share_add_select = R.string.ty_share_add_select;

    public static final int ty_share_add_shared = R.string.ty_share_add_shared;

    public static final int ty_share_add_succeed = R.string.ty_share_add_succeed;

    /**
     * ty_share_beshared follows the add_ names at 'a' (0x61) versus 'b' (0x62). default_info,
     * delete, details and the edit_ and empty_ names follow in ordinal order.
     */
    public static final int ty_share_beshared = R.string.ty_share_beshared;

    public static final int ty_share_default_info = R.string.ty_share_default_info;

    public static final int ty_share_delete = R.string.ty_share_delete;

    public static final int ty_share_details = R.string.ty_share_details;

    public static final int ty_share_edit_account = R.string.ty_share_edit_account;

    public static final int ty_share_edit_alias = R.string.ty_share_edit_alias;

    public static final int ty_share_empty_device = R.string.ty_share_empty_device;

    /**
     * ty_share_empty_device_content extends ty_share_empty_device. ty_share_fail and
     * ty_share_succeed then follow, f before s.
     */
    public static final int ty_share_empty_device_content = R.string.ty_share_empty_device_content;

    public static final int ty_share_fail = R.string.ty_share_fail;

    public static final int ty_share_succeed = R.string.ty_share_succeed;

    public static final int ty_simple_confirm_title = R.string.ty_simple_confirm_title;

    /**
     * ty_smart precedes its extensions. ty_smart_city, no, nopositioning and the positioning names
     * come before the smart_scene_ run because c, n and p precede s.
     */
    public static final int ty_smart = R.string.ty_smart;

    public static final int ty_smart_city = R.string.ty_smart_city;

    public static final int ty_smart_no = R.string.ty_smart_no;

    public static final int ty_smart_nopositioning = R.string.ty_smart_nopositioning;

    public static final int ty_smart_positioning = R.string.ty_smart_positioning;

    public static final int ty_smart_positioning_address = R.string.ty_smart_positioning_address;

    public static final int ty_smart_positioning_city = R.string.ty_smart_positioning_city;

    /**
     * positioning_address, positioning_city and positioning_selectcity extend ty_smart_positioning
     * and are ordered a, c, s.
     */
    public static final int ty_smart_positioning_selectcity = R.string.ty_smart_positioning_selectcity;

    /**
     * Opens the long ty_smart_scene_ run. The bare ty_smart_scene comes first because it is a
     * prefix of each name in the run.
     */
    public static final int ty_smart_scene = R.string.ty_smart_scene;

    public static final int ty_smart_scene_add = R.string.ty_smart_scene_add;

    public static final int ty_smart_scene_add_condition = R.string.ty_smart_scene_add_condition;

    public static final int ty_smart_scene_add_new_scene = R.string.ty_smart_scene_add_new_scene;

    public static final int ty_smart_scene_add_newwork = R.string.ty_smart_scene_add_newwork;

    public static final int ty_smart_scene_add_notadded = R.string.ty_smart_scene_add_notadded;

    /**
     * ty_smart_scene_add_notadded precedes ty_smart_scene_add_notaddedwork as its prefix. newwork
     * precedes both because ne and no differ at 'e' (0x65) versus 'o' (0x6F).
     */
    public static final int ty_smart_scene_add_notaddedwork = R.string.ty_smart_scene_add_notaddedwork;

    public static final int ty_smart_scene_all_device_abnor = R.string.ty_smart_scene_all_device_abnor;

    public static final int ty_smart_scene_all_device_offline = R.string.ty_smart_scene_all_device_offline;

    /**
     * all_device_abnor, all_device_offline and all_device_remove are ordered a, o, r.
     */
    public static final int ty_smart_scene_all_device_remove = R.string.ty_smart_scene_all_device_remove;

    public static final int ty_smart_scene_choose_device = R.string.ty_smart_scene_choose_device;

    public static final int ty_smart_scene_choose_func = R.string.ty_smart_scene_choose_func;

    public static final int ty_smart_scene_condition = R.string.ty_smart_scene_condition;

    public static final int ty_smart_scene_del_info_cont = R.string.ty_smart_scene_del_info_cont;

    public static final int ty_smart_scene_del_info_title = R.string.ty_smart_scene_del_info_title;

    public static final int ty_smart_scene_delete_condition = R.string.ty_smart_scene_delete_condition;

    public static final int ty_smart_scene_device = R.string.ty_smart_scene_device;

    public static final int ty_smart_scene_device_error = R.string.ty_smart_scene_device_error;

    public static final int ty_smart_scene_device_fail = R.string.ty_smart_scene_device_fail;

    public static final int ty_smart_scene_device_null = R.string.ty_smart_scene_device_null;

    public static final int ty_smart_scene_device_offline = R.string.ty_smart_scene_device_offline;

    public static final int ty_smart_scene_device_online = R.string.ty_smart_scene_device_online;

    /**
     * edit_equal, edit_explain, edit_lessthan and edit_morethan are ordered by letter, so equal
     * and explain sit together only because both start with e; eq precedes ex at 'q' (0x71) versus
     * 'x' (0x78).
     */
    public static final int ty_smart_scene_edit_equal = R.string.ty_smart_scene_edit_equal;

    public static final int ty_smart_scene_edit_explain = R.string.ty_smart_scene_edit_explain;

    public static final int ty_smart_scene_edit_lessthan = R.string.ty_smart_scene_edit_lessthan;

    public static final int ty_smart_scene_edit_morethan = R.string.ty_smart_scene_edit_morethan;

    public static final int ty_smart_scene_edit_quit_pop_info = R.string.ty_smart_scene_edit_quit_pop_info;

    public static final int ty_smart_scene_edit_quit_pop_title = R.string.ty_smart_scene_edit_quit_pop_title;

    public static final int ty_smart_scene_edit_title = R.string.ty_smart_scene_edit_title;

    /**
     * ty_smart_scene_edit_title2 extends ty_smart_scene_edit_title and is a separate constant.
     */
    public static final int ty_smart_scene_edit_title2 = R.string.ty_smart_scene_edit_title2;

    public static final int ty_smart_scene_empty = R.string.ty_smart_scene_empty;

    public static final int ty_smart_scene_error_add_work = R.string.ty_smart_scene_error_add_work;

    public static final int ty_smart_scene_error_enter_name = R.string.ty_smart_scene_error_enter_name;

    public static final int ty_smart_scene_error_no_device = R.string.ty_smart_scene_error_no_device;

    /**
     * feedback_no_respond precedes feedback_offline because 'n' (0x6E) is below 'o' (0x6F).
     */
    public static final int ty_smart_scene_feedback_no_respond = R.string.ty_smart_scene_feedback_no_respond;

    public static final int ty_smart_scene_feedback_offline = R.string.ty_smart_scene_feedback_offline;

    public static final int ty_smart_scene_name_enter = R.string.ty_smart_scene_name_enter;

    public static final int ty_smart_scene_nocity = R.string.ty_smart_scene_nocity;

    public static final int ty_smart_scene_pop_know = R.string.ty_smart_scene_pop_know;

    public static final int ty_smart_scene_save = R.string.ty_smart_scene_save;

    public static final int ty_smart_scene_select_condition = R.string.ty_smart_scene_select_condition;

    public static final int ty_smart_scene_start = R.string.ty_smart_scene_start;

    public static final int ty_smart_scene_start_succ = R.string.ty_smart_scene_start_succ;

    /**
     * ty_smart_scene_titile_demo closes the smart_scene_ run because start and titile differ at
     * 's' (0x73) versus 't' (0x74).
     */
    public static final int ty_smart_scene_titile_demo = R.string.ty_smart_scene_titile_demo;

    /**
     * ty_smart_search_city follows the ty_smart_scene_ names because scene and search differ at
     * 'c' (0x63) versus 'e' (0x65).
     */
    public static final int ty_smart_search_city = R.string.ty_smart_search_city;

    public static final int ty_smart_setting = R.string.ty_smart_setting;

    /**
     * ty_sms follows ty_smart_setting because sma and sms differ at 'a' (0x61) versus 's' (0x73).
     */
    public static final int ty_sms = R.string.ty_sms;

    public static final int ty_sort_fail = R.string.ty_sort_fail;

    /**
     * ty_sort_fail and ty_sort_suc are ordered f before s.
     */
    public static final int ty_sort_suc = R.string.ty_sort_suc;

    public static final int ty_sure_delete_scene = R.string.ty_sure_delete_scene;

    public static final int ty_thanks = R.string.ty_thanks;

    public static final int ty_time_correct = R.string.ty_time_correct;

    /**
     * ty_time_correct and ty_time_error are ordered c before e. ty_timer_repeat follows because
     * after time the underscore (0x5F) is below 'r' (0x72).
     */
    public static final int ty_time_error = R.string.ty_time_error;

    public static final int ty_timer_repeat = R.string.ty_timer_repeat;

    public static final int ty_tool_integration_tip = R.string.ty_tool_integration_tip;

    public static final int ty_touch = R.string.ty_touch;

    /**
     * ty_touch precedes ty_touch_smart, ty_touch_start and ty_touch_stop. smart precedes start at
     * 'm' (0x6D) versus 't' (0x74), and start precedes stop at 'a' (0x61) versus 'o' (0x6F).
     */
    public static final int ty_touch_smart = R.string.ty_touch_smart;

    public static final int ty_touch_start = R.string.ty_touch_start;

    public static final int ty_touch_stop = R.string.ty_touch_stop;

    /**
     * ty_tp_timer_zone_remian sits between ty_touch_stop and ty_update_cover: to precedes tp at
     * 'o' versus 'p', and tp precedes up at 't' versus 'u'.
     */
    public static final int ty_tp_timer_zone_remian = R.string.ty_tp_timer_zone_remian;

    public static final int ty_update_cover = R.string.ty_update_cover;

    public static final int ty_update_name = R.string.ty_update_name;

    public static final int ty_update_scene = R.string.ty_update_scene;

    public static final int ty_update_smart = R.string.ty_update_smart;

    public static final int ty_use_exists_account = R.string.ty_use_exists_account;

    /**
     * ty_useful_tool follows ty_use_exists_account because after use the underscore (0x5F) is
     * below 'f' (0x66). ty_user_agreement comes next at 'f' versus 'r'.
     */
    public static final int ty_useful_tool = R.string.ty_useful_tool;

    public static final int ty_user_agreement = R.string.ty_user_agreement;

    public static final int ty_virtual_device_add_fail = R.string.ty_virtual_device_add_fail;

    /**
     * ty_virtual_device_add_fail precedes ty_virtual_device_add_succ at 'f' (0x66) versus 's'
     * (0x73).
     */
    public static final int ty_virtual_device_add_succ = R.string.ty_virtual_device_add_succ;

    public static final int ty_wifi_name = R.string.ty_wifi_name;

    public static final int ty_wifi_remind_step1 = R.string.ty_wifi_remind_step1;

    /**
     * ty_wifi_remind_step1 and step2 are ordered by the digits 0x31 and 0x32. ty_wifi_remind_title
     * follows because 's' is below 't'.
     */
    public static final int ty_wifi_remind_step2 = R.string.ty_wifi_remind_step2;

    public static final int ty_wifi_remind_title = R.string.ty_wifi_remind_title;

    public static final int ty_wifi_strength = R.string.ty_wifi_strength;

    public static final int ty_will_exe = R.string.ty_will_exe;

    /**
     * ty_will_exe, ty_will_remove and ty_will_touch are ordered e, r, t.
     */
    public static final int ty_will_remove = R.string.ty_will_remove;

    public static final int ty_will_touch = R.string.ty_will_touch;

    public static final int ty_zigbee_gateway_connect = R.string.ty_zigbee_gateway_connect;

    /**
     * The last two ty_ entries are a name and its longer extension. No lowercase letter lies above
     * 'z' (0x7A), so the ty_ run ends here.
     */
    public static final int ty_zigbee_gateway_connecting = R.string.ty_zigbee_gateway_connecting;

    /**
     * Opens the update_ entries: data_finish, data_wait, the download_ names, downloading,
     * failure, the install_ names, no_new_version, the notify_ names and the ready_ names.
     */
    public static final int update_data_finish = R.string.update_data_finish;

    public static final int update_data_wait = R.string.update_data_wait;

    public static final int update_download_later_hint = R.string.update_download_later_hint;

    public static final int update_download_now_hint = R.string.update_download_now_hint;

    /**
     * update_downloading follows the download_ names because after download the underscore (0x5F)
     * is below 'i' (0x69).
     */
    public static final int update_downloading = R.string.update_downloading;

    public static final int update_failure = R.string.update_failure;

    public static final int update_install_later_hint = R.string.update_install_later_hint;

    public static final int update_install_now_hint = R.string.update_install_now_hint;

    public static final int update_no_new_version = R.string.update_no_new_version;

    public static final int update_notify_desc = R.string.update_notify_desc;

    /**
     * update_notify_install_desc sits between update_notify_desc and update_notify_title because
     * d, i and t are 0x64, 0x69 and 0x74.
     */
    public static final int update_notify_install_desc = R.string.update_notify_install_desc;

    public static final int update_notify_title = R.string.update_notify_title;

    public static final int update_ready_download_title = R.string.update_ready_download_title;

    public static final int update_ready_install_title = R.string.update_ready_install_title;

    public static final int upgrade_at_once = R.string.upgrade_at_once;

    public static final int upgrade_error = R.string.upgrade_error;

    public static final int upgrade_get_infoing = R.string.upgrade_get_infoing;

    public static final int upgrade_remind = R.string.upgrade_remind;

    public static final int upgrade_success = R.string.upgrade_success;

    /**
     * upgrading follows the upgrade_ names because after upgrad the underscore (0x5F) is below 'i'
     * (0x69).
     */
    public static final int upgrading = R.string.upgrading;

    public static final int user_exists = R.string.user_exists;

    public static final int user_now = R.string.user_now;

    public static final int user_share_detail = R.string.user_share_detail;

    public static final int user_share_device_list = R.string.user_share_device_list;

    public static final int user_share_oren = R.string.user_share_oren;

    /**
     * user_share_oren_from extends user_share_oren. detail and device_list precede them because
     * 'd' (0x64) is below 'o' (0x6F).
     */
    public static final int user_share_oren_from = R.string.user_share_oren_from;

    public static final int user_tz = R.string.user_tz;

    /**
     * username_phone_is_null follows user_tz because after user the underscore (0x5F) is below 'n'
     * (0x6E).
     */
    public static final int username_phone_is_null = R.string.username_phone_is_null;

    public static final int verification_code_is_not_correct = R.string.verification_code_is_not_correct;

    /**
     * verify_code_error follows verification_code_is_not_correct because verifi and verify differ
     * at 'i' (0x69) versus 'y' (0x79). version_check follows both because veri and vers differ at
     * 'i' versus 's'.
     */
    public static final int verify_code_error = R.string.verify_code_error;

    public static final int version_check = R.string.version_check;

    /**
     * Opens the voice_guidance_ entries. The bare voice_guidance comes first, then click, content,
     * example, example_content, ok, start and one support_ name.
     */
    public static final int voice_guidance = R.string.voice_guidance;

    public static final int voice_guidance_click = R.string.voice_guidance_click;

    public static final int voice_guidance_content = R.string.voice_guidance_content;

    public static final int voice_guidance_example = R.string.voice_guidance_example;

    public static final int voice_guidance_example_content = R.string.voice_guidance_example_content;

    public static final int voice_guidance_ok = R.string.voice_guidance_ok;

    public static final int voice_guidance_start = R.string.voice_guidance_start;

    public static final int voice_guidance_support_keda = R.string.voice_guidance_support_keda;

    public static final int voice_nonetwork = R.string.voice_nonetwork;

    public static final int voice_nopermissions_content = R.string.voice_nopermissions_content;

    /**
     * voice_nopermissions_contentaz extends voice_nopermissions_content. voice_nopermissions_title
     * follows because 'c' (0x63) is below 't' (0x74).
     */
    public static final int voice_nopermissions_contentaz = R.string.voice_nopermissions_contentaz;

    public static final int voice_nopermissions_title = R.string.voice_nopermissions_title;

    /**
     * voice_not_found_error and voice_not_support_error follow the nopermissions names because nop
     * and not differ at 'p' (0x70) versus 't' (0x74).
     */
    public static final int voice_not_found_error = R.string.voice_not_found_error;

    public static final int voice_not_support_error = R.string.voice_not_support_error;

    public static final int voice_same_name_different_type_error = R.string.voice_same_name_different_type_error;

    public static final int voice_time_error = R.string.voice_time_error;

    /**
     * voice_timing_over_limit_error follows voice_time_error because time and timi differ at 'e'
     * (0x65) versus 'i' (0x69).
     */
    public static final int voice_timing_over_limit_error = R.string.voice_timing_over_limit_error;

    public static final int wait_reply = R.string.wait_reply;

    public static final int warn = R.string.warn;

    public static final int wednesday = R.string.wednesday;

    /**
     * weekday precedes weekend because at the fifth character 'd' (0x64) is below 'e' (0x65).
     * wednesday precedes both because wed and wee differ at 'd' versus 'e'.
     */
    public static final int weekday = R.string.weekday;

    public static final int weekend = R.string.weekend;

    public static final int which_room_has_device = R.string.which_room_has_device;

    public static final int widget_no_device = R.string.widget_no_device;

    /**
     * widget_not_registed follows widget_no_device because no_ and not differ at the underscore
     * (0x5F) versus 't' (0x74).
     */
    public static final int widget_not_registed = R.string.widget_not_registed;

    /**
     * widgt_not_regist is a separate field from widget_not_registed. widge and widgt differ at 'e'
     * (0x65) versus 't' (0x74), so it follows every widget_ name.
     */
    public static final int widgt_not_regist = R.string.widgt_not_regist;

    /**
     * wifi_signal_strength follows the widg names because wid and wif differ at 'd' (0x64) versus
     * 'f' (0x66).
     */
    public static final int wifi_signal_strength = R.string.wifi_signal_strength;

    /**
     * you_are_only_manage sits between the w names and the last entry: 'w', 'y' and 'z' are 0x77,
     * 0x79 and 0x7A.
     */
    public static final int you_are_only_manage = R.string.you_are_only_manage;

    /**
     * This is the last entry because 'z' (0x7A) is the highest first character used in the list.
     * Like each field here, it is a static final int assigned once when StringResources
     * initializes, or inlined into callers at compile time if its R.string source is itself a
     * constant.
     */
    public static final int zigbee_dev = R.string.zigbee_dev;
  }
}
