package unnamed;

/**
 * Holds compile-time constant int identifiers for string resources. Because the fields are static
 * final ints with constant initializers, callers that use them get the value copied into their own
 * code. Changing a number here therefore has no effect on already-built callers until they are
 * recompiled.
 */
public final class ResourceIds10 {
    // String resource identifiers for IPC motion, login, OTA, PPS and other screens.
    public static final class StringIds {
        /**
         * Entries are sorted alphabetically by name, and their numbers increase in the same order.
         * The numbers are not contiguous: ipc_motion_sensitivity_select is 2131822312 and
         * ipc_motion_settings is 2131822315, so no id can be computed by adding an offset to a
         * neighbour. Each value follows the usual Android resource id layout: package byte, then
         * type byte, then a 16-bit entry index. For example, 2131822307 is 0x7F1106E3, which gives
         * package 0x7F, type 0x11 and entry 0x06E3. Every field in this class shares the 0x7F11
         * prefix, so only the low 16 bits tell them apart.
         */
        public static final int ipc_motion_mode_schedule_save = 2131822307;
        public static final int ipc_motion_mode_select = 2131822308;
        public static final int ipc_motion_sensitivity_high = 2131822309;
        public static final int ipc_motion_sensitivity_low = 2131822310;
        public static final int ipc_motion_sensitivity_mid = 2131822311;
        public static final int ipc_motion_sensitivity_select = 2131822312;
        /**
         * The numbers jump from ...312 to ...315 here. The skipped values belong to entries not
         * listed in this class, so a new name cannot be slotted into a gap without the resource
         * table agreeing.
         */
        public static final int ipc_motion_settings = 2131822315;
        public static final int ipc_motion_switch = 2131822316;
        public static final int ipc_motion_time_interval = 2131822317;
        public static final int ipc_motion_time_no_data = 2131822318;
        public static final int ipc_motion_time_order_wrong = 2131822319;
        public static final int ipc_motion_time_unit = 2131822320;
        public static final int ipc_motion_time_unit_mins = 2131822321;
        /**
         * The misspelling "baterry" is part of the identifier. Code elsewhere refers to it by this
         * exact name, so renaming it would break those references.
         */
        public static final int ipc_panel_baterrylevel = 2131822336;
        public static final int ipc_panel_button_alarm = 2131822337;
        public static final int ipc_panel_button_calendar = 2131822338;
        public static final int ipc_panel_button_cstorage = 2131822340;
        public static final int ipc_panel_button_direction = 2131822341;
        public static final int ipc_panel_button_light = 2131822343;
        public static final int ipc_panel_button_lock = 2131822344;
        public static final int ipc_panel_button_record = 2131822349;
        public static final int ipc_panel_button_screenshot = 2131822350;
        public static final int ipc_panel_button_speak = 2131822352;
        public static final int ipc_panel_direction_tip = 2131822353;
        public static final int ipc_panel_monitor_awake = 2131822354;
        public static final int ipc_panel_monitor_retry = 2131822355;
        public static final int ipc_panel_netstatus_signal = 2131822356;
        public static final int ipc_panel_netstatus_speed = 2131822357;
        public static final int ipc_pir_switch = 2131822379;
        public static final int ipc_playback_no_records_today = 2131822381;
        public static final int ipc_qrpair_button_help = 2131822383;
        public static final int ipc_qrpair_button_next = 2131822384;
        public static final int ipc_qrpair_help = 2131822385;
        public static final int ipc_qrpair_help_tip = 2131822386;
        public static final int ipc_qrpair_help_title = 2131822387;
        public static final int ipc_qrpair_optiontxt = 2131822388;
        public static final int ipc_qrpair_subtitle = 2131822389;
        public static final int ipc_qrpair_title = 2131822390;
        public static final int ipc_record_time_txt = 2131822392;
        public static final int ipc_record_type_doorbell_txt = 2131822393;
        public static final int ipc_record_type_motion_detected_txt = 2131822394;
        public static final int ipc_record_type_motion_detecting_txt = 2131822395;
        public static final int ipc_record_type_video_txt = 2131822396;
        public static final int ipc_sdcard_capacity = 2131822421;
        public static final int ipc_sdcard_capacity_residue = 2131822422;
        public static final int ipc_sdcard_capacity_total = 2131822423;
        public static final int ipc_sdcard_capacity_used = 2131822424;
        public static final int ipc_sdcard_format = 2131822425;
        public static final int ipc_sdcard_motion_record = 2131822426;
        public static final int ipc_sdcard_motion_record_text = 2131822427;
        public static final int ipc_sdcard_record_mode_ctns = 2131822430;
        public static final int ipc_sdcard_record_mode_event = 2131822432;
        public static final int ipc_sdcard_record_mode_txt = 2131822436;
        public static final int ipc_sdcard_record_switch = 2131822437;
        public static final int ipc_sdcard_remove = 2131822438;
        public static final int ipc_sdcard_settings = 2131822439;
        public static final int ipc_setting_ring_add = 2131822448;
        public static final int ipc_setting_ring_remove = 2131822449;
        public static final int ipc_settings_ring = 2131822535;
        public static final int ipc_settings_ring_empty = 2131822536;
        public static final int ipc_settings_ring_tune = 2131822537;
        public static final int ipc_settings_ring_tune_select = 2131822538;
        public static final int ipc_settings_status_high = 2131822546;
        public static final int ipc_settings_status_low = 2131822547;
        public static final int ipc_settings_status_mid = 2131822548;
        public static final int ipc_settings_status_off = 2131822549;
        public static final int ipc_settings_status_on = 2131822550;
        public static final int ipc_sound_detect_settings = 2131822587;
        public static final int ipc_sound_detect_switch = 2131822588;
        public static final int ipc_sound_sensitivity_high = 2131822590;
        public static final int ipc_sound_sensitivity_low = 2131822591;
        public static final int ipc_sound_sensitivity_select = 2131822592;
        public static final int ipc_status_awake = 2131822595;
        public static final int ipc_status_awake_failed = 2131822596;
        public static final int ipc_status_nosdcard = 2131822598;
        public static final int ipc_status_sdcard_format = 2131822599;
        public static final int ipc_status_stream = 2131822600;
        public static final int ipc_status_stream_failed = 2131822601;
        public static final int ipc_video_end = 2131822627;
        public static final int is_save_room_update = 2131822633;
        public static final int is_save_smart_update = 2131822634;
        public static final int lang_span = 2131822647;
        public static final int later_on = 2131822649;
        public static final int leave_not_operate = 2131822652;
        public static final int left_button_device_offline = 2131822653;
        public static final int link_cancel = 2131822665;
        public static final int link_device_empty = 2131822666;
        public static final int link_empty_tip = 2131822667;
        public static final int link_limit = 2131822668;
        public static final int link_main = 2131822669;
        public static final int link_save_empty = 2131822670;
        public static final int link_switch_empty = 2131822671;
        public static final int load_error = 2131822672;
        public static final int loading = 2131822674;
        public static final int loading_default_messsage = 2131822675;
        public static final int local_log = 2131822676;
        public static final int local_space_no_enough = 2131822677;
        public static final int location_map_key_null = 2131822678;
        public static final int location_permission = 2131822679;
        public static final int location_permission_detail_android = 2131822681;
        public static final int location_permission_title = 2131822683;
        public static final int login = 2131822689;
        /**
         * Mixed-case names such as login_China and login_USA are valid Java identifiers and are
         * kept as they stand. They sit before lowercase names like login_and because uppercase
         * letters sort first in this listing.
         */
        public static final int login_China = 2131822690;
        public static final int login_USA = 2131822691;
        public static final int login_and = 2131822692;
        public static final int login_bind_phone_success = 2131822702;
        public static final int login_change_email = 2131822703;
        public static final int login_change_phone = 2131822704;
        public static final int login_choose_country = 2131822705;
        public static final int login_dialog_changeregion_content = 2131822708;
        public static final int login_dialog_notmatch_content = 2131822710;
        public static final int login_dialog_notmatch_sure = 2131822711;
        public static final int login_dialog_notmatch_title = 2131822712;
        public static final int login_dialog_region_needagree_content = 2131822713;
        public static final int login_dialog_region_needagree_title = 2131822714;
        public static final int login_email = 2131822715;
        public static final int login_error_gotologin = 2131822716;
        public static final int login_error_gotoreg = 2131822717;
        public static final int login_error_verify_code = 2131822718;
        public static final int login_find_password = 2131822720;
        public static final int login_forget = 2131822721;
        public static final int login_get_code = 2131822722;
        public static final int login_getcode_button = 2131822723;
        public static final int login_getcode_resend = 2131822724;
        public static final int login_login_button = 2131822729;
        public static final int login_now = 2131822730;
        public static final int login_password = 2131822732;
        public static final int login_phone = 2131822734;
        public static final int login_privacy_content = 2131822737;
        public static final int login_privacy_link = 2131822739;
        public static final int login_privacy_title = 2131822740;
        public static final int login_reget_code = 2131822745;
        public static final int login_region_ay = 2131822746;
        public static final int login_region_az = 2131822747;
        public static final int login_region_eu = 2131822748;
        public static final int login_region_in = 2131822749;
        public static final int login_region_recommend = 2131822750;
        public static final int login_register = 2131822751;
        public static final int login_register_by_email = 2131822752;
        public static final int login_register_by_phone = 2131822753;
        /**
         * This field has no initializer in this listing. Unlike its neighbours, it is not a
         * constant expression, so its value is not copied into callers at compile time in the same
         * way.
         */
        public static final int login_session_expired;
        public static final int login_space = 2131822758;
        public static final int login_tip = 2131822761;
        public static final int login_title_region_select = 2131822762;
        public static final int login_with_phone_sure = 2131822766;
        public static final int logining = 2131822767;
        public static final int logout = 2131822768;
        public static final int low_power = 2131822769;
        public static final int manual_operation_without_adding = 2131822774;
        public static final int map_auto_cancel = 2131822775;
        public static final int map_auto_location = 2131822776;
        public static final int map_auto_ok = 2131822777;
        public static final int member_tips = 2131822780;
        public static final int menu_title_about = 2131822781;
        public static final int menu_title_echo = 2131822782;
        public static final int menu_title_feed_back = 2131822783;
        public static final int menu_title_gh = 2131822784;
        public static final int menu_title_link = 2131822785;
        public static final int menu_title_share = 2131822786;
        public static final int mesh_group_full_tip = 2131822787;
        public static final int message_center = 2131822788;
        public static final int mobile_binding = 2131822830;
        public static final int mobile_desktop = 2131822831;
        public static final int mobile_desktop_remind = 2131822832;
        public static final int mobile_shortcuts = 2131822833;
        public static final int modify_password_rule = 2131822834;
        public static final int modify_password_success = 2131822835;
        public static final int monday = 2131822836;
        public static final int more_scenes = 2131822839;
        /**
         * The mtrl_ prefix matches the naming used by the Material Components library. The entry
         * follows that library's resource name.
         */
        public static final int mtrl_chip_close_icon_content_description = 2131822843;
        public static final int my_profile_choose_pic_from_camera = 2131822844;
        public static final int my_profile_choose_pic_from_local = 2131822845;
        public static final int my_smart_home = 2131822846;
        public static final int my_smart_home_daily = 2131822847;
        public static final int my_smart_home_prepare = 2131822848;
        public static final int myscene_custom = 2131822849;
        public static final int myscene_custom_describe = 2131822850;
        public static final int myscene_custom_title = 2131822851;
        public static final int myscene_recommend = 2131822852;
        /**
         * "nerver" is used exactly as written. Lookups by name depend on this spelling.
         */
        public static final int nerver = 2131822853;
        public static final int network_error = 2131822876;
        public static final int network_time_out = 2131822877;
        public static final int never_bind = 2131822878;
        public static final int new_share = 2131822879;
        public static final int new_version_title = 2131822880;
        public static final int next = 2131822881;
        public static final int nickname_edit_failure = 2131822882;
        public static final int nickname_edit_success = 2131822883;
        public static final int nickname_is_null = 2131822884;
        public static final int no_activated_gateway = 2131822886;
        public static final int no_activated_gateway_content = 2131822887;
        public static final int no_device = 2131822889;
        public static final int no_device_found = 2131822890;
        public static final int no_device_in_this_gw = 2131822891;
        public static final int no_share = 2131822894;
        public static final int no_share_content = 2131822895;
        public static final int no_timer_data = 2131822896;
        public static final int no_update = 2131822897;
        public static final int not_link = 2131822899;
        public static final int not_save = 2131822900;
        public static final int not_upgrade = 2131822903;
        public static final int once_day = 2131822905;
        public static final int online_dev = 2131822906;
        public static final int only_one_leave = 2131822907;
        public static final int open = 2131822908;
        public static final int open_clock = 2131822910;
        public static final int open_device = 2131822911;
        public static final int open_permisions = 2131822914;
        public static final int open_wifi = 2131822917;
        public static final int operation_delete = 2131822918;
        public static final int operation_revise = 2131822919;
        /**
         * The capital letter in ota_I_know is part of the field name. Name-based lookups are
         * case-sensitive, so a lowercase version would not match.
         */
        public static final int ota_I_know = 2131822924;
        public static final int ota_auto_update = 2131822925;
        public static final int ota_back_to_home_content = 2131822926;
        public static final int ota_back_to_home_title = 2131822927;
        public static final int ota_download_package = 2131822929;
        public static final int ota_download_remind = 2131822930;
        public static final int ota_downloading_package = 2131822931;
        public static final int ota_downloading_without_dot = 2131822932;
        public static final int ota_failed = 2131822933;
        public static final int ota_firmware_update = 2131822934;
        public static final int ota_firmware_version = 2131822935;
        public static final int ota_has_new_version = 2131822936;
        public static final int ota_install_remind = 2131822937;
        public static final int ota_installing = 2131822938;
        public static final int ota_installing_package = 2131822939;
        public static final int ota_need_upgrade_count = 2131822940;
        public static final int ota_new_firmware = 2131822941;
        public static final int ota_new_firmware_version = 2131822942;
        public static final int ota_new_version = 2131822943;
        public static final int ota_publish_date = 2131822944;
        public static final int ota_remind = 2131822945;
        public static final int ota_still_update = 2131822946;
        public static final int ota_success = 2131822947;
        public static final int ota_update_begin = 2131822948;
        public static final int ota_update_nb_upgrading_remind = 2131822949;
        public static final int ota_update_nb_wait_remind = 2131822950;
        public static final int ota_update_remind = 2131822951;
        public static final int ota_update_warning = 2131822952;
        public static final int ota_update_warning_text_can_control = 2131822953;
        public static final int ota_update_warning_txt = 2131822954;
        public static final int ota_upgrade = 2131822955;
        public static final int ota_upgrade_timeout = 2131822956;
        public static final int ota_upgrading = 2131822957;
        public static final int ota_upgrading_firmware = 2131822958;
        public static final int ota_upgrading_to = 2131822959;
        public static final int ota_wifi_signal_weak_tips = 2131822960;
        public static final int out_room_device = 2131822961;
        public static final int panel_execute_success_notification = 2131822971;
        public static final int panel_remark = 2131822975;
        public static final int panel_size_error = 2131822977;
        public static final int panel_uncompress_error = 2131822978;
        public static final int password_toggle_content_description = 2131822984;
        /**
         * The path_ entries are listed among the strings and are looked up like any other string
         * id here.
         */
        public static final int path_arrow = 2131822985;
        public static final int path_drawer = 2131822986;
        public static final int path_password_eye = 2131822987;
        public static final int path_password_eye_mask_strike_through = 2131822988;
        public static final int path_password_eye_mask_visible = 2131822989;
        public static final int path_password_strike_through = 2131822990;
        public static final int path_pause = 2131822991;
        public static final int path_play = 2131822992;
        public static final int path_stop = 2131822993;
        public static final int personal_add_share = 2131822996;
        public static final int personal_add_share_devices = 2131822997;
        public static final int personal_center = 2131822998;
        public static final int personal_device_add = 2131823001;
        public static final int personal_device_cancel = 2131823002;
        public static final int personal_device_no_share = 2131823003;
        public static final int personal_device_receive_share_delete_tips = 2131823004;
        public static final int personal_device_receive_share_note = 2131823005;
        public static final int personal_device_receive_share_title = 2131823006;
        public static final int personal_device_share = 2131823007;
        public static final int personal_devices_all = 2131823008;
        public static final int personal_devices_user_account = 2131823009;
        public static final int phone_email = 2131823031;
        public static final int phone_number = 2131823032;
        public static final int phone_number_is_not_correct = 2131823033;
        public static final int phone_or_email = 2131823034;
        public static final int please_choose_country_first = 2131823036;
        public static final int please_input_password = 2131823037;
        public static final int please_input_wifi_password = 2131823038;
        public static final int plz_add_device = 2131823039;
        public static final int point_out = 2131823040;
        public static final int pps_ap_add_continued = 2131823041;
        public static final int pps_ap_back_wifi = 2131823042;
        public static final int pps_ap_tip_patient = 2131823043;
        public static final int pps_ap_waiting_wifi = 2131823044;
        public static final int pps_apmode = 2131823045;
        public static final int pps_camera_bound = 2131823046;
        public static final int pps_check_device_version = 2131823047;
        public static final int pps_connecting = 2131823048;
        public static final int pps_connectipc_failed = 2131823049;
        public static final int pps_day_fri = 2131823050;
        public static final int pps_day_mon = 2131823051;
        public static final int pps_day_sat = 2131823052;
        public static final int pps_day_sun = 2131823053;
        public static final int pps_day_thu = 2131823054;
        public static final int pps_day_tue = 2131823055;
        public static final int pps_day_wed = 2131823056;
        public static final int pps_device_name = 2131823057;
        public static final int pps_flashback = 2131823058;
        public static final int pps_flashback_failed = 2131823059;
        public static final int pps_flashback_used = 2131823060;
        public static final int pps_format_confirm = 2131823061;
        public static final int pps_format_succeed = 2131823062;
        public static final int pps_formate_sd = 2131823063;
        public static final int pps_hd = 2131823064;
        public static final int pps_movement = 2131823065;
        public static final int pps_movement_high = 2131823066;
        public static final int pps_movement_low = 2131823067;
        public static final int pps_movement_medium = 2131823068;
        public static final int pps_movement_off = 2131823069;
        public static final int pps_no_sdcard = 2131823070;
        public static final int pps_not_recording = 2131823071;
        public static final int pps_not_storage = 2131823072;
        public static final int pps_open_recording = 2131823073;
        public static final int pps_open_storage = 2131823074;
        public static final int pps_option_add = 2131823075;
        public static final int pps_option_view = 2131823076;
        public static final int pps_owner = 2131823077;
        public static final int pps_photo_saved = 2131823078;
        public static final int pps_preview = 2131823079;
        public static final int pps_preview_failed = 2131823080;
        public static final int pps_record_notfound = 2131823081;
        public static final int pps_recording = 2131823082;
        public static final int pps_result_bound = 2131823083;
        public static final int pps_result_fail = 2131823084;
        public static final int pps_result_redirect = 2131823085;
        public static final int pps_rotate = 2131823086;
        public static final int pps_scan = 2131823087;
        public static final int pps_serial_number = 2131823088;
        public static final int pps_standard = 2131823089;
        public static final int pps_start_talking = 2131823090;
        public static final int pps_tip_add = 2131823091;
        public static final int pps_tip_bound = 2131823092;
        public static final int pps_tip_fail = 2131823093;
        public static final int pps_tip_patient = 2131823094;
        public static final int pps_tip_redirect = 2131823095;
        public static final int pps_tip_spzz_add = 2131823096;
        public static final int pps_video_recording = 2131823097;
        public static final int pps_video_saved = 2131823098;
        public static final int pps_video_shift_tip = 2131823099;
        public static final int pps_waitlist = 2131823100;
        public static final int privacy = 2131823101;
        public static final int private_and_user_agreement = 2131823105;
        public static final int private_user_agree_tip = 2131823106;
        /**
         * Like login_session_expired, this field has no constant initializer in this listing. It
         * is not inlined into callers the way the numbered entries are.
         */
        public static final int push_channel_default;
        /**
         * qqAppKey and qqAppSecret hold only resource ids, not the key text. The text is read at
         * run time through these ids, so the numbers here reveal nothing about the values
         * themselves.
         */
        public static final int qqAppKey = 2131823127;
        public static final int qqAppSecret = 2131823128;
        public static final int rate_us = 2131823135;
        public static final int recommend = 2131823136;
        public static final int record_failure = 2131823137;
        public static final int recycler_swipe_click_load_more = 2131823138;
        public static final int recycler_swipe_data_empty = 2131823139;
        public static final int recycler_swipe_load_error = 2131823140;
        public static final int recycler_swipe_load_more_message = 2131823141;
        public static final int recycler_swipe_more_not = 2131823142;
        public static final int refind_password = 2131823143;
        /**
         * The ids for reget_validation_second and retry_after_60 refer to display text only. Any
         * countdown length is decided by the code that shows the text, not by these numbers.
         */
        public static final int reget_validation_second = 2131823145;
        public static final int reload = 2131823147;
        public static final int remove_member = 2131823148;
        public static final int remove_not_operate = 2131823149;
        public static final int rename = 2131823150;
        public static final int rename_device = 2131823151;
        public static final int repeat = 2131823152;
        public static final int retry = 2131823153;
        public static final int retry_after_60 = 2131823154;
        public static final int retry_later = 2131823155;
        public static final int right_button_device_offline = 2131823159;
        public static final int room = 2131823162;
        public static final int room_devices_not_delete = 2131823163;
        public static final int room_list_empty = 2131823164;
        public static final int room_manage = 2131823165;
        public static final int room_name = 2131823166;
        public static final int room_name_not_empty = 2131823167;
        public static final int room_setting = 2131823168;
        public static final int root_tips = 2131823178;
        public static final int satisfy_following_conditions = 2131823180;
        public static final int saturday = 2131823181;
        public static final int save = 2131823182;
        public static final int save_success = 2131823183;
        public static final int scene_condition_type = 2131823210;
        public static final int scene_condition_type_and = 2131823211;
        public static final int scene_condition_type_or = 2131823212;
        public static final int scene_end_time = 2131823236;
        public static final int scene_in_process = 2131823250;
        public static final int scene_name_not_empty = 2131823268;
        public static final int scene_next_day = 2131823270;
        public static final int scene_repeat_default_once = 2131823296;
        public static final int scene_set_start_time = 2131823305;
        public static final int scene_start_time = 2131823310;
        public static final int scene_time_unit_hour = 2131823326;
        public static final int scene_time_unit_minute = 2131823327;
        public static final int scene_time_unit_second = 2131823328;
        public static final int scene_today = 2131823329;
        public static final int search = 2131823346;
        public static final int search_menu_title = 2131823349;
        public static final int security_products = 2131823352;
        public static final int select_more = 2131823353;
        public static final int service_agreement = 2131823355;
        public static final int set_center_account = 2131823361;
        public static final int set_family_manage = 2131823362;
        public static final int set_location = 2131823363;
        public static final int set_news = 2131823364;
        public static final int set_newsinform = 2131823365;
        public static final int set_root = 2131823366;
        public static final int set_sourcecomponent = 2131823367;
        public static final int setting_control_tip = 2131823368;
        public static final int setting_lang_title = 2131823369;
        public static final int setting_other_tip = 2131823370;
        public static final int setting_shake = 2131823371;
        public static final int setting_voice = 2131823372;
        public static final int setting_wallpaper = 2131823373;
        public static final int setup = 2131823374;
        /**
         * This is the last entry, and it has the highest id in the class (2131823375). The 0x7F11
         * prefix still holds, since 2131823375 is 0x7F110A0F, entry 0x0A0F. The listing therefore
         * spans entry indexes 0x06E3 to 0x0A0F, which is 1763 to 2575.
         */
        public static final int setup_debug_log = 2131823375;
    }
}
