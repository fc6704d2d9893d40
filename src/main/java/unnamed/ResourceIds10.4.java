package unnamed;

/**
 * Holder for int constants only. It is final and declares no constructor, fields or methods of its
 * own beyond the nested class, so nothing here runs at load time apart from the constant
 * initializers.
 */
public final class ResourceIds10 {

    /**
     * Every field below is a static final int set from a literal, which makes it a compile-time
     * constant. Java copies such values into each class that reads them when that class is
     * compiled. Editing a value here does not change code already compiled against the old one
     * until that code is compiled again.
     */
    public static final class StringIds {
        /**
         * Within this block the names are in alphabetical order and the values rise with them.
         * Both orders hold from this line to the end of the class. Any entry added out of sequence
         * breaks that pairing, so code should not rely on it without checking the whole list.
         */
        public static final int setup_debug_remind = 2131823376;
        public static final int setup_debug_switch = 2131823377;
        /**
         * The values are not contiguous. This one is 2131823380, three above the 2131823377 before
         * it, so 2131823378 and 2131823379 are absent from this class. Code must not step through
         * a range of values and assume each one is a declared constant here.
         */
        public static final int share_cancel = 2131823380;
        public static final int share_cancel_btn = 2131823381;
        public static final int share_download = 2131823382;
        public static final int share_download_error = 2131823383;
        public static final int share_failed = 2131823384;
        public static final int share_img_not_found = 2131823385;
        public static final int share_input_check_code = 2131823386;
        /**
         * Another gap: 2131823387 lies between this value and the one above it and is not
         * declared. The same holds for 2131823389 two lines down.
         */
        public static final int share_network_error = 2131823388;
        public static final int share_qq_uninstall = 2131823390;
        public static final int share_resource_error = 2131823391;
        public static final int share_success = 2131823392;
        public static final int share_wb_uninstall = 2131823393;
        public static final int share_wx_uninstall = 2131823394;
        public static final int share_wx_version_low_error = 2131823395;
        public static final int shared_title = 2131823396;
        /**
         * Gaps can be larger. This value is 7 above the previous one, and the next value is 6
         * above this one.
         */
        public static final int show_first_page = 2131823403;
        /**
         * The seven weekday names are sorted by spelling, not by day order. Ascending value order
         * therefore runs five, four, one, seven, six, three, two. A caller that indexes days by
         * value order would get that sequence, not one to seven.
         */
        public static final int single_week_five = 2131823409;
        public static final int single_week_four = 2131823410;
        public static final int single_week_one = 2131823411;
        public static final int single_week_seven = 2131823412;
        public static final int single_week_six = 2131823413;
        public static final int single_week_three = 2131823414;
        public static final int single_week_two = 2131823415;
        public static final int smart_gateway = 2131823423;
        /**
         * The case of a name is kept exactly as written, mixing camelCase with the underscore
         * style used elsewhere. A reference must use the same spelling, since Java identifiers are
         * case-sensitive.
         */
        public static final int speakerScheme = 2131823424;
        public static final int start_smart_life = 2131823443;
        public static final int state_abnormal = 2131823444;
        public static final int status_bar_notification_info_overflow = 2131823445;
        public static final int submit = 2131823446;
        public static final int success = 2131823448;
        /**
         * The full-name weekday constants such as sunday, thursday and tuesday are separate fields
         * from the single_week_ entries above. Each has its own distinct value.
         */
        public static final int sunday = 2131823449;
        public static final int sure_delete_member = 2131823452;
        public static final int sure_leave_home = 2131823453;
        public static final int sure_remove_home = 2131823454;
        public static final int system_error = 2131823456;
        public static final int tangram_namespace = 2131823458;
        public static final int taste_device_support = 2131823459;
        public static final int temperature_unit = 2131823460;
        public static final int thursday = 2131823463;
        public static final int timer = 2131823464;
        public static final int timer_add_failure = 2131823465;
        public static final int timer_add_out_limited = 2131823466;
        public static final int timer_am = 2131823467;
        public static final int timer_close_failure = 2131823468;
        public static final int timer_data_load_failure = 2131823469;
        public static final int timer_delete_failure = 2131823470;
        public static final int timer_edit_failure = 2131823471;
        public static final int timer_open_failure = 2131823472;
        public static final int timer_pm = 2131823473;
        public static final int timer_remind = 2131823474;
        public static final int timer_task = 2131823475;
        public static final int timer_time = 2131823476;
        public static final int tip_get_device_log = 2131823477;
        public static final int title_activity_test = 2131823478;
        public static final int title_device_offline = 2131823479;
        public static final int toolbar_edit = 2131823484;
        public static final int toolbar_menu_refresh = 2131823485;
        public static final int triggering_condition = 2131823487;
        public static final int tuesday = 2131823488;
        /**
         * Names beginning with an upper-case letter after the first segment still sort among the
         * lower-case ones here, as this entry and the next two show. The ordering follows the
         * declared sequence, not strict character codes.
         */
        public static final int tuyaHybridContainer_ua = 2131823489;
        public static final int tuyaHybrid_alipay_app_no_find_download = 2131823490;
        public static final int tuyaHybrid_download_latest_wechat = 2131823491;
        public static final int tuya_address = 2131823492;
        public static final int tv_add_clock_time = 2131823496;
        /**
         * This field and the next hold only int identifiers. The class itself contains no other
         * data for them, just as for every other entry.
         */
        public static final int twAppKey = 2131823497;
        public static final int twAppSecret = 2131823498;
        /**
         * The gap from the previous value is 11. The next gap, to ty_activator_dev_img, is 21.
         * Values in between are not declared in this class.
         */
        public static final int ty_about_tuyasmart = 2131823509;
        public static final int ty_activator_dev_img = 2131823530;
        public static final int ty_activator_dev_name = 2131823531;
        public static final int ty_activator_dev_off_line_warn = 2131823532;
        public static final int ty_activator_dev_off_line_warn_tx = 2131823533;
        public static final int ty_activator_dev_position = 2131823534;
        /**
         * This value is 40 above the entry before it. The next entry is a further 43 above.
         * Neighbouring names in this list can be far apart in value.
         */
        public static final int ty_activator_off_line_warn = 2131823574;
        public static final int ty_activator_status_change_failure = 2131823617;
        public static final int ty_add_automatic_desc = 2131823622;
        public static final int ty_add_device_again = 2131823624;
        public static final int ty_add_device_ap = 2131823625;
        public static final int ty_add_device_ap_btn_info = 2131823626;
        public static final int ty_add_device_ap_btn_info_next = 2131823627;
        public static final int ty_add_device_ap_info = 2131823628;
        public static final int ty_add_device_ap_info_memo = 2131823629;
        public static final int ty_add_device_btn_info = 2131823631;
        public static final int ty_add_device_btn_info_next = 2131823632;
        public static final int ty_add_device_camera_binding = 2131823633;
        public static final int ty_add_device_explain_fast = 2131823636;
        public static final int ty_add_device_explain_slow = 2131823637;
        public static final int ty_add_device_ez = 2131823638;
        public static final int ty_add_device_ez_btn_info = 2131823639;
        public static final int ty_add_device_ez_btn_info_next = 2131823640;
        public static final int ty_add_device_ez_failure_ap_tip = 2131823641;
        public static final int ty_add_device_ez_info = 2131823642;
        public static final int ty_add_device_ez_info_memo = 2131823643;
        public static final int ty_add_device_find_dev = 2131823644;
        public static final int ty_add_device_guide_info = 2131823645;
        public static final int ty_add_device_initialize = 2131823646;
        public static final int ty_add_device_new = 2131823647;
        public static final int ty_add_device_no_this = 2131823648;
        public static final int ty_add_device_nopositioning = 2131823649;
        public static final int ty_add_device_nopositioning_describe = 2131823650;
        public static final int ty_add_device_otherway = 2131823651;
        public static final int ty_add_device_reg_cloud = 2131823653;
        public static final int ty_add_device_sort = 2131823654;
        public static final int ty_add_network_blank = 2131823656;
        public static final int ty_add_network_isap_cancel = 2131823657;
        public static final int ty_add_network_isap_confirm = 2131823658;
        public static final int ty_add_network_nocode = 2131823659;
        public static final int ty_add_network_nocode_goon = 2131823660;
        public static final int ty_add_new_contact = 2131823661;
        public static final int ty_add_new_device = 2131823662;
        public static final int ty_add_scancode = 2131823663;
        public static final int ty_add_scene_desc = 2131823665;
        public static final int ty_add_share_nickname = 2131823666;
        public static final int ty_add_share_receive_device = 2131823667;
        public static final int ty_add_share_relation = 2131823668;
        public static final int ty_add_share_relation_empty = 2131823669;
        /**
         * The seven numbered items take consecutive values 2131823670 to 2131823676, in suffix
         * order 1 to 7. Within this run, and only here, item n equals 2131823669 plus n, the same
         * as the _empty entry above plus n.
         */
        public static final int ty_add_share_relation_item1 = 2131823670;
        public static final int ty_add_share_relation_item2 = 2131823671;
        public static final int ty_add_share_relation_item3 = 2131823672;
        public static final int ty_add_share_relation_item4 = 2131823673;
        public static final int ty_add_share_relation_item5 = 2131823674;
        public static final int ty_add_share_relation_item6 = 2131823675;
        public static final int ty_add_share_relation_item7 = 2131823676;
        /**
         * The two tab entries and their note entries interleave: tab1, tab1_note, tab2, tab2_note
         * take four consecutive values.
         */
        public static final int ty_add_share_tab1 = 2131823677;
        public static final int ty_add_share_tab1_note = 2131823678;
        public static final int ty_add_share_tab2 = 2131823679;
        public static final int ty_add_share_tab2_note = 2131823680;
        public static final int ty_add_smart = 2131823681;
        public static final int ty_add_stop = 2131823682;
        public static final int ty_add_touch_condition = 2131823684;
        public static final int ty_add_wifi_ap = 2131823685;
        public static final int ty_add_wifi_id = 2131823686;
        public static final int ty_add_wifi_ok = 2131823687;
        public static final int ty_agree = 2131823688;
        public static final int ty_alert_confirm = 2131823689;
        /**
         * ty_all_device and ty_all_devices differ by one letter and hold different values,
         * 2131823690 and 2131823691. Take care to reference the intended one.
         */
        public static final int ty_all_device = 2131823690;
        public static final int ty_all_devices = 2131823691;
        public static final int ty_android_app_share = 2131823692;
        public static final int ty_android_share = 2131823693;
        public static final int ty_android_share_url = 2131823694;
        public static final int ty_ap_connect_description = 2131823697;
        public static final int ty_ap_connect_go = 2131823698;
        public static final int ty_ap_connect_help = 2131823699;
        public static final int ty_ap_error_description = 2131823700;
        public static final int ty_ap_error_title = 2131823701;
        public static final int ty_app_upgrade_tips = 2131823703;
        public static final int ty_automatic = 2131823721;
        public static final int ty_bind_phone_num = 2131823727;
        public static final int ty_bind_phone_num_now = 2131823728;
        public static final int ty_ble_device = 2131823733;
        public static final int ty_ble_permission_tip = 2131823734;
        public static final int ty_bluetooth_device = 2131823736;
        public static final int ty_bluetooth_mesh_device = 2131823737;
        public static final int ty_cache_cleaner = 2131823738;
        public static final int ty_cache_cleaner_error = 2131823739;
        public static final int ty_cache_cleaner_succ = 2131823740;
        public static final int ty_cache_cleaning = 2131823741;
        public static final int ty_camera_framework_bug = 2131823742;
        public static final int ty_cancel = 2131823744;
        public static final int ty_change_gesture = 2131823745;
        public static final int ty_change_login_keyword = 2131823746;
        public static final int ty_choose_action = 2131823747;
        public static final int ty_choose_exe_secene = 2131823748;
        public static final int ty_choose_touch_smart = 2131823750;
        public static final int ty_click_get = 2131823751;
        public static final int ty_config = 2131823752;
        public static final int ty_config_device_init_tip = 2131823760;
        public static final int ty_confirm = 2131823767;
        public static final int ty_connect = 2131823768;
        public static final int ty_connect_net_modules = 2131823769;
        public static final int ty_connected = 2131823770;
        public static final int ty_contact_manager = 2131823773;
        public static final int ty_control_device = 2131823774;
        public static final int ty_control_panel_factory_reset = 2131823775;
        public static final int ty_control_panel_factory_reset_fail = 2131823776;
        public static final int ty_control_panel_factory_reset_info = 2131823777;
        public static final int ty_control_panel_factory_reset_succ = 2131823778;
        public static final int ty_control_panel_factory_reseting = 2131823779;
        public static final int ty_copied = 2131823780;
        public static final int ty_copy = 2131823781;
        public static final int ty_copy_share = 2131823782;
        public static final int ty_countdown_start = 2131823787;
        public static final int ty_country_region = 2131823788;
        public static final int ty_creat_gesture = 2131823789;
        public static final int ty_creat_gesture_again = 2131823790;
        public static final int ty_creat_gesture_key = 2131823791;
        public static final int ty_creat_gesture_key_info = 2131823792;
        public static final int ty_creat_gesture_succ = 2131823793;
        public static final int ty_create_new_account = 2131823794;
        public static final int ty_create_scene_succ = 2131823795;
        public static final int ty_current_bind_phone_tip = 2131823796;
        public static final int ty_d_password = 2131823799;
        public static final int ty_debug_dns = 2131823800;
        public static final int ty_debug_network = 2131823816;
        public static final int ty_debug_networkspeed = 2131823817;
        public static final int ty_debug_networktest = 2131823818;
        public static final int ty_debug_networktime = 2131823819;
        public static final int ty_del_scene_succ = 2131823820;
        public static final int ty_delete = 2131823821;
        public static final int ty_delete_scene = 2131823822;
        public static final int ty_delete_scene_task = 2131823823;
        public static final int ty_delete_scene_tips = 2131823824;
        public static final int ty_delete_share = 2131823825;
        public static final int ty_delete_share_pop = 2131823826;
        /**
         * Platform-suffixed variants such as this _android entry are separate constants from their
         * base names. They are not aliases of them.
         */
        public static final int ty_delete_share_pop_android = 2131823827;
        public static final int ty_delete_smart = 2131823828;
        public static final int ty_device_add_link_device_tip = 2131823830;
        public static final int ty_device_bind_add_associated = 2131823833;
        public static final int ty_device_bind_auto_error = 2131823834;
        public static final int ty_device_bind_key = 2131823835;
        public static final int ty_device_bind_max_device_count_error = 2131823836;
        public static final int ty_device_bind_multi_control = 2131823837;
        public static final int ty_device_bind_multi_control_group = 2131823838;
        public static final int ty_device_bind_multi_control_group_name = 2131823839;
        public static final int ty_device_bind_multi_control_link = 2131823840;
        public static final int ty_device_bind_open_associated = 2131823841;
        public static final int ty_device_bind_select_smart_device = 2131823842;
        public static final int ty_device_bind_set_auto = 2131823843;
        public static final int ty_device_bind_set_multi_control = 2131823844;
        public static final int ty_device_bind_status_disable = 2131823845;
        public static final int ty_device_bind_status_enable = 2131823846;
        public static final int ty_device_control_modules = 2131823848;
        public static final int ty_device_crash_tips = 2131823849;
        public static final int ty_device_detail_detecting_finish = 2131823852;
        public static final int ty_device_detail_mesh_online = 2131823854;
        public static final int ty_device_detail_section_control = 2131823857;
        public static final int ty_device_detail_section_control_empty = 2131823858;
        public static final int ty_device_detail_section_group = 2131823859;
        public static final int ty_device_detail_section_name = 2131823860;
        public static final int ty_device_detail_section_other = 2131823861;
        public static final int ty_device_func_cant_emp = 2131823862;
        public static final int ty_device_id = 2131823864;
        public static final int ty_device_mutil_name_limit = 2131823865;
        public static final int ty_device_mutil_switch_link = 2131823866;
        public static final int ty_device_name_not_empty = 2131823867;
        public static final int ty_device_network_check_immediately = 2131823868;
        /**
         * The four pre_ steps take consecutive values 2131823869 to 2131823872 in suffix order.
         */
        public static final int ty_device_network_detect_pre_1 = 2131823869;
        public static final int ty_device_network_detect_pre_2 = 2131823870;
        public static final int ty_device_network_detect_pre_3 = 2131823871;
        public static final int ty_device_network_detect_pre_4 = 2131823872;
        public static final int ty_device_network_detect_result_bad = 2131823873;
        public static final int ty_device_network_detect_result_good = 2131823874;
        public static final int ty_device_network_detect_result_network_error = 2131823875;
        public static final int ty_device_network_detect_result_network_normal = 2131823876;
        public static final int ty_device_network_detect_retry = 2131823877;
        public static final int ty_device_network_detecting = 2131823878;
        public static final int ty_device_network_status_init = 2131823879;
        public static final int ty_device_network_title = 2131823880;
        public static final int ty_device_switch_restart = 2131823887;
        public static final int ty_disable = 2131823891;
        public static final int ty_disagree = 2131823892;
        public static final int ty_dndr_bad = 2131823893;
        public static final int ty_dndr_good = 2131823894;
        public static final int ty_dndr_network_error = 2131823895;
        public static final int ty_dndr_network_error_suggest = 2131823896;
        public static final int ty_dndr_network_instability = 2131823897;
        public static final int ty_dndr_network_instability_suggest = 2131823898;
        public static final int ty_dndr_network_normal = 2131823899;
        public static final int ty_dndr_network_not_around_device = 2131823900;
        public static final int ty_dndr_network_not_around_device_suggest = 2131823901;
        public static final int ty_dndr_port_error = 2131823902;
        public static final int ty_dndr_port_error_suggest = 2131823903;
        public static final int ty_dndr_port_normal = 2131823904;
        public static final int ty_dndr_signal_error = 2131823905;
        public static final int ty_dndr_signal_error_suggest = 2131823906;
        public static final int ty_dndr_signal_normal = 2131823907;
        public static final int ty_ec_find_add_device = 2131823908;
        public static final int ty_ec_find_add_device_title = 2131823909;
        public static final int ty_edit_scene = 2131823910;
        public static final int ty_encourage_error_info = 2131823916;
        public static final int ty_enter = 2131823917;
        public static final int ty_enter_keyword_tip = 2131823918;
        public static final int ty_enter_scene_name = 2131823919;
        public static final int ty_equipment_information = 2131823920;
        public static final int ty_exe = 2131823921;
        public static final int ty_execute_action = 2131823922;
        public static final int ty_execute_secene = 2131823923;
        public static final int ty_ez_connecting_device_note2 = 2131823924;
        public static final int ty_ez_connecting_device_title = 2131823925;
        /**
         * The spellings in names, such as devicei, comfirm and descripton, are the identifiers
         * themselves. References must match them exactly as written.
         */
        public static final int ty_ez_connecting_devicei_note1 = 2131823926;
        public static final int ty_ez_current_no_wifi = 2131823927;
        public static final int ty_ez_current_wifi = 2131823928;
        public static final int ty_ez_current_wifi_android = 2131823929;
        public static final int ty_ez_deselect = 2131823930;
        public static final int ty_ez_help = 2131823931;
        /**
         * As with the entry above, this name is used exactly as spelled.
         */
        public static final int ty_ez_init_comfirm = 2131823932;
        public static final int ty_ez_init_descripton1 = 2131823933;
        public static final int ty_ez_init_descripton2 = 2131823934;
        public static final int ty_ez_init_descripton3 = 2131823935;
        public static final int ty_ez_init_descripton_ap = 2131823936;
        public static final int ty_ez_init_help = 2131823937;
        public static final int ty_ez_init_title = 2131823938;
        public static final int ty_ez_select_all = 2131823939;
        public static final int ty_ez_status_failed = 2131823940;
        public static final int ty_ez_status_failed_android = 2131823941;
        public static final int ty_ez_status_share = 2131823944;
        public static final int ty_ez_status_success = 2131823945;
        public static final int ty_ez_wifi_title = 2131823946;
        public static final int ty_family_manager = 2131823947;
        public static final int ty_forget = 2131823952;
        public static final int ty_gateway = 2131823957;
        public static final int ty_gateway_choose_title = 2131823958;
        public static final int ty_geofence_maptitle = 2131823966;
        public static final int ty_geofence_meter = 2131823967;
        public static final int ty_geofence_radius = 2131823971;
        public static final int ty_gesture_not_correct = 2131823981;
        public static final int ty_gesture_not_correct_times = 2131823982;
        public static final int ty_gesture_not_matching = 2131823983;
        public static final int ty_gesture_not_set = 2131823984;
        public static final int ty_get_language_package = 2131823990;
        public static final int ty_get_language_package_fail = 2131823991;
        public static final int ty_get_validate_code = 2131823992;
        public static final int ty_go_on_accept = 2131823993;
        public static final int ty_gprs_add = 2131823994;
        public static final int ty_gprs_copywriter = 2131823995;
        public static final int ty_gprs_enter = 2131823996;
        public static final int ty_gprs_error = 2131823997;
        public static final int ty_gprs_locate = 2131823998;
        public static final int ty_gprs_scanning = 2131823999;
        /**
         * The value jumps by 6 from the previous entry. The four home_nav_ entries that start here
         * are consecutive in value.
         */
        public static final int ty_home_nav_family = 2131824005;
        public static final int ty_home_nav_mall = 2131824006;
        public static final int ty_home_nav_me = 2131824007;
        public static final int ty_home_nav_scene = 2131824008;
        public static final int ty_home_tip_add_all_device = 2131824012;
        public static final int ty_home_tip_add_device = 2131824013;
        public static final int ty_home_tip_none_device = 2131824014;
        public static final int ty_home_tip_refresh_over = 2131824015;
        public static final int ty_home_tip_refresh_release = 2131824016;
        public static final int ty_home_tip_refresh_start = 2131824017;
        public static final int ty_home_tip_refreshing = 2131824018;
        /**
         * Names with an upper-case letter inside, like iOS here, are matched exactly. This entry
         * is declared after ty_home_ and before ty_immediately_ in the sequence.
         */
        public static final int ty_iOS_app_share = 2131824029;
        public static final int ty_iOS_share_url = 2131824030;
        public static final int ty_immediately_add_device = 2131824033;
        public static final int ty_input_name = 2131824035;
        public static final int ty_input_old_keyword = 2131824036;
        public static final int ty_input_username = 2131824037;
        public static final int ty_input_validate_code = 2131824038;
        public static final int ty_ip_addr = 2131824039;
        public static final int ty_keep_power_working = 2131824045;
        public static final int ty_load_error = 2131824047;
        public static final int ty_loading = 2131824048;
        public static final int ty_login_fb = 2131824058;
        public static final int ty_login_forget_keyword = 2131824059;
        public static final int ty_login_forget_keyword_find = 2131824060;
        public static final int ty_login_ins = 2131824061;
        public static final int ty_login_modify_password = 2131824062;
        public static final int ty_login_phone_email = 2131824063;
        public static final int ty_login_qq = 2131824064;
        public static final int ty_login_register = 2131824065;
        public static final int ty_login_register_noselect = 2131824066;
        public static final int ty_login_register_nostate = 2131824067;
        public static final int ty_login_sms = 2131824068;
        public static final int ty_login_sms_confirm = 2131824069;
        public static final int ty_login_tw = 2131824073;
        public static final int ty_login_wechat = 2131824076;
        public static final int ty_login_weibo = 2131824077;
        public static final int ty_logout_loading = 2131824080;
        public static final int ty_mac_addr = 2131824081;
        public static final int ty_make_call = 2131824082;
        public static final int ty_manager = 2131824083;
        public static final int ty_manual_tips = 2131824084;
        public static final int ty_map_title = 2131824085;
        public static final int ty_member_not_operate = 2131824087;
        public static final int ty_mesh_ble_add_device = 2131824089;
        public static final int ty_mesh_ble_add_failure = 2131824090;
        public static final int ty_mesh_ble_add_group_tip = 2131824091;
        public static final int ty_mesh_ble_addgroup_full = 2131824092;
        public static final int ty_mesh_ble_can_add = 2131824093;
        public static final int ty_mesh_ble_deviceoffline_remind = 2131824094;
        public static final int ty_mesh_ble_discard = 2131824095;
        public static final int ty_mesh_ble_discover_device = 2131824096;
        public static final int ty_mesh_ble_discover_noconnect = 2131824097;
        public static final int ty_mesh_ble_disvocer_success = 2131824098;
        public static final int ty_mesh_ble_group_list_delete = 2131824099;
        /**
         * Last constant in the class. A new entry placed after it keeps the ascending order only
         * if its value exceeds 2131824100.
         */
        public static final int ty_mesh_ble_group_list_failure = 2131824100;
    }
}
