package unnamed;

/**
 * Holds string resource identifiers as plain int constants. Each value has to match the resource
 * table of the built package. An edited number makes a lookup return a different string, or find
 * no entry at all.
 */
public final class ResourceIds15 {
    /**
     * The class is final and only holds static fields, so it is never subclassed. Callers only
     * read these fields.
     */
    public static final class StringIds {
        /**
         * These are static final ints set to literals, so they are compile-time constants. Javac
         * copies the value into each caller. After changing a value here, recompile every class
         * that reads it, or the caller keeps the old number.
         */
        public static final int login_privacy_title = 2131822740;
        public static final int login_qr_app_info = 2131822741;
        /**
         * Field names are identifiers matched by name wherever they are referenced, spelling
         * included. Renaming one, even to correct its spelling, breaks every reference to it.
         */
        public static final int login_qr_defalut_device = 2131822742;
        public static final int login_qrlogin_pad_info = 2131822743;
        public static final int login_qrlogin_sure_info = 2131822744;
        public static final int login_reget_code = 2131822745;
        /**
         * Values rise with the declaration order, but not by one each step. Keep each name paired
         * with its own number rather than recomputing numbers from position. For example,
         * 2131822745 is followed by 2131822750, not 2131822746.
         */
        public static final int login_region_recommend = 2131822750;
        public static final int login_register = 2131822751;
        public static final int login_register_by_email = 2131822752;
        public static final int login_register_by_phone = 2131822753;
        public static final int login_register_change_to_email = 2131822754;
        public static final int login_register_change_to_phone = 2131822755;
        public static final int login_session_expired = 2131822757;
        public static final int login_space = 2131822758;
        public static final int login_sure_login = 2131822760;
        public static final int login_tip = 2131822761;
        public static final int login_title_region_select = 2131822762;
        public static final int login_twice_vertify_switch = 2131822763;
        public static final int login_with_phone_sure = 2131822766;
        public static final int logining = 2131822767;
        public static final int logout = 2131822768;
        public static final int low_power = 2131822769;
        public static final int manual_add_device_mode = 2131822773;
        public static final int manual_operation_without_adding = 2131822774;
        /**
         * This is a resource id, not the value itself. The app id and key strings are read at
         * runtime through this id.
         */
        public static final int meizu_app_id = 2131822778;
        public static final int meizu_app_key = 2131822779;
        public static final int member_tips = 2131822780;
        public static final int menu_title_about = 2131822781;
        public static final int menu_title_echo = 2131822782;
        public static final int menu_title_feed_back = 2131822783;
        public static final int menu_title_gh = 2131822784;
        public static final int menu_title_link = 2131822785;
        public static final int menu_title_share = 2131822786;
        public static final int mesh_group_full_tip = 2131822787;
        public static final int message_center = 2131822788;
        public static final int message_center_alarm = 2131822789;
        public static final int message_center_apr = 2131822790;
        /**
         * The month entries are declared alphabetically, as apr, aug, dec and so on, not in
         * calendar order. Code that needs the months in sequence must map each name itself instead
         * of indexing by value.
         */
        public static final int message_center_aug = 2131822791;
        public static final int message_center_dec = 2131822792;
        public static final int message_center_detail = 2131822793;
        public static final int message_center_execute_fail = 2131822794;
        public static final int message_center_family = 2131822795;
        public static final int message_center_feb = 2131822796;
        public static final int message_center_jan = 2131822797;
        public static final int message_center_jul = 2131822798;
        public static final int message_center_jun = 2131822799;
        public static final int message_center_mar = 2131822800;
        public static final int message_center_may = 2131822801;
        public static final int message_center_notify = 2131822802;
        public static final int message_center_nov = 2131822803;
        public static final int message_center_oct = 2131822804;
        public static final int message_center_sep = 2131822805;
        public static final int message_center_title = 2131822806;
        public static final int message_dnd_add = 2131822807;
        public static final int message_dnd_desc = 2131822808;
        public static final int message_dnd_device = 2131822809;
        public static final int message_dnd_endTime = 2131822810;
        /**
         * The weekday ids likewise follow alphabetical order, with fri before mon. Adjacent values
         * do not give calendar order.
         */
        public static final int message_dnd_everyday = 2131822811;
        public static final int message_dnd_fri = 2131822812;
        public static final int message_dnd_mon = 2131822813;
        public static final int message_dnd_mydevice = 2131822814;
        public static final int message_dnd_nextDay = 2131822815;
        public static final int message_dnd_repeat = 2131822816;
        public static final int message_dnd_sat = 2131822817;
        public static final int message_dnd_schedule = 2131822818;
        public static final int message_dnd_select_device = 2131822819;
        public static final int message_dnd_startTime = 2131822820;
        public static final int message_dnd_sun = 2131822821;
        public static final int message_dnd_switch = 2131822822;
        public static final int message_dnd_thu = 2131822823;
        public static final int message_dnd_tue = 2131822824;
        public static final int message_dnd_wed = 2131822825;
        public static final int message_setting_title = 2131822826;
        public static final int mi_app_id = 2131822827;
        public static final int mi_app_key = 2131822828;
        public static final int mobile_binding = 2131822830;
        public static final int mobile_desktop = 2131822831;
        public static final int mobile_desktop_remind = 2131822832;
        public static final int mobile_shortcuts = 2131822833;
        public static final int modify_password_rule = 2131822834;
        public static final int modify_password_success = 2131822835;
        public static final int monday = 2131822836;
        public static final int more_scenes = 2131822839;
        public static final int more_service_order_list = 2131822840;
        public static final int more_service_recommand_service = 2131822841;
        public static final int more_service_thirdparty_service = 2131822842;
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
         * This identifier is spelled as it stands in the resource table. Any code that reads it
         * must use the same spelling.
         */
        public static final int nerver = 2131822853;
        public static final int network_diagnosis = 2131822856;
        public static final int network_diagnosis_begin = 2131822857;
        public static final int network_diagnosis_complete = 2131822858;
        public static final int network_diagnosis_going = 2131822859;
        public static final int network_diagnosis_going_tip = 2131822860;
        public static final int network_diagnosis_log = 2131822861;
        public static final int network_diagnosis_log_begin = 2131822862;
        public static final int network_diagnosis_log_domain = 2131822863;
        public static final int network_diagnosis_log_domain_count = 2131822864;
        public static final int network_diagnosis_log_nslookup = 2131822865;
        public static final int network_diagnosis_log_ping = 2131822866;
        public static final int network_diagnosis_log_tcp = 2131822867;
        public static final int network_diagnosis_log_traceroute = 2131822868;
        public static final int network_diagnosis_tip = 2131822869;
        public static final int network_disconnect_content = 2131822870;
        public static final int network_disconnect_tip = 2131822874;
        public static final int network_disconnect_title = 2131822875;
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
        public static final int no_email_client = 2131822892;
        public static final int no_share = 2131822894;
        public static final int no_share_content = 2131822895;
        public static final int no_timer_data = 2131822896;
        public static final int no_update = 2131822897;
        public static final int no_wechat_client = 2131822898;
        public static final int not_link = 2131822899;
        public static final int not_save = 2131822900;
        public static final int not_upgrade = 2131822903;
        public static final int number_unshare_device = 2131822904;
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
        public static final int oppo_app_id = 2131822920;
        public static final int oppo_app_key = 2131822921;
        public static final int oppo_app_secret = 2131822922;
        /**
         * The value jumps from 2131822921 straight to 2131822961. Ids are not contiguous, so no id
         * can be derived by adding an offset to a neighbour.
         */
        public static final int out_room_device = 2131822961;
        public static final int panel_size_error = 2131822977;
        public static final int panel_uncompress_error = 2131822978;
        public static final int password_toggle_content_description = 2131822984;
        /**
         * The path_ entries are ordinary string ids like the rest. Whatever they hold is read
         * through the same lookup as any other string.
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
        public static final int person_panel_dev = 2131822994;
        public static final int personal_account_verification = 2131822995;
        public static final int personal_add_share = 2131822996;
        public static final int personal_add_share_devices = 2131822997;
        public static final int personal_center = 2131822998;
        public static final int personal_crash_report = 2131823000;
        public static final int personal_device_add = 2131823001;
        public static final int personal_device_cancel = 2131823002;
        public static final int personal_device_no_share = 2131823003;
        public static final int personal_device_receive_share_delete_tips = 2131823004;
        public static final int personal_device_receive_share_note = 2131823005;
        public static final int personal_device_receive_share_title = 2131823006;
        public static final int personal_device_share = 2131823007;
        public static final int personal_devices_all = 2131823008;
        public static final int personal_devices_user_account = 2131823009;
        public static final int personal_get_verification_code = 2131823010;
        public static final int personal_ipc_service_body_detection = 2131823011;
        public static final int personal_ipc_service_cloud_storage = 2131823012;
        public static final int personal_ipc_service_human_detection = 2131823013;
        public static final int personal_ipc_service_order_list = 2131823014;
        public static final int personal_more_services = 2131823015;
        public static final int personal_other_service = 2131823016;
        public static final int personal_push_call_service = 2131823017;
        public static final int personal_send_code_to_email = 2131823018;
        public static final int personal_send_code_to_phone = 2131823019;
        public static final int personal_service_new = 2131823020;
        public static final int personal_speech_service = 2131823021;
        public static final int personal_speech_service_alexa = 2131823022;
        public static final int personal_speech_service_dingdong = 2131823023;
        public static final int personal_speech_service_dueros = 2131823024;
        public static final int personal_speech_service_google = 2131823025;
        public static final int personal_speech_service_ifttt = 2131823026;
        public static final int personal_speech_service_rokid = 2131823027;
        public static final int personal_speech_service_tentent = 2131823028;
        public static final int personal_speech_service_tmall = 2131823029;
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
        /**
         * This second set of day names, prefixed pps_, is separate from the message_dnd_ set.
         * Changing one set does not affect the other.
         */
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
        public static final int privacy_doc = 2131823102;
        public static final int privacy_doc_name = 2131823103;
        /**
         * Only the identifier of the link text is stored here. The link text itself comes from the
         * resource lookup.
         */
        public static final int privacy_url = 2131823104;
        public static final int private_and_user_agreement = 2131823105;
        public static final int private_user_agree_tip = 2131823106;
        /**
         * Unlike the surrounding names, this one is camel case. References must match that exact
         * case.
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
        public static final int reget_validation_second = 2131823145;
        public static final int reload = 2131823147;
        public static final int remove_member = 2131823148;
        public static final int remove_not_operate = 2131823149;
        public static final int rename = 2131823150;
        public static final int rename_device = 2131823151;
        public static final int repeat = 2131823152;
        public static final int retry = 2131823153;
        /**
         * The number is part of the name only. The int value here is an id and has no connection
         * to 60.
         */
        public static final int retry_after_60 = 2131823154;
        public static final int retry_later = 2131823155;
        public static final int review_group_title = 2131823156;
        public static final int review_quick_scene_subtitle = 2131823157;
        public static final int review_quick_title = 2131823158;
        public static final int right_button_device_offline = 2131823159;
        public static final int rokid_help_url = 2131823160;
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
        public static final int scene_acquaintance = 2131823184;
        public static final int scene_action_delay_lastone = 2131823185;
        public static final int scene_action_delay_neighbour = 2131823186;
        public static final int scene_action_delay_only = 2131823187;
        public static final int scene_action_device_maybe_removed = 2131823188;
        public static final int scene_added = 2131823191;
        public static final int scene_all_day = 2131823192;
        public static final int scene_all_day_sub = 2131823193;
        public static final int scene_android_not_support = 2131823196;
        public static final int scene_bind_note_tips = 2131823199;
        public static final int scene_bind_phone_tips = 2131823200;
        public static final int scene_brightness = 2131823201;
        public static final int scene_buy = 2131823202;
        public static final int scene_call_to = 2131823204;
        public static final int scene_can_not_add_location_auto = 2131823205;
        public static final int scene_color = 2131823208;
        public static final int scene_condition_type = 2131823210;
        public static final int scene_condition_type_and = 2131823211;
        public static final int scene_condition_type_or = 2131823212;
        public static final int scene_custom = 2131823216;
        public static final int scene_custom_sub = 2131823217;
        public static final int scene_data_is_error = 2131823218;
        public static final int scene_day = 2131823219;
        public static final int scene_day_sub = 2131823220;
        public static final int scene_delay = 2131823221;
        public static final int scene_delay_not_zero = 2131823222;
        public static final int scene_device_add_success = 2131823223;
        public static final int scene_device_gw_time_out = 2131823224;
        public static final int scene_device_other_error = 2131823225;
        public static final int scene_device_over_area = 2131823226;
        public static final int scene_device_over_number = 2131823227;
        public static final int scene_device_time_out = 2131823229;
        public static final int scene_device_write_error = 2131823230;
        public static final int scene_dp_not_exist = 2131823232;
        public static final int scene_effective_period_err = 2131823233;
        public static final int scene_effective_period_time = 2131823234;
        public static final int scene_end_time = 2131823236;
        public static final int scene_face_detect = 2131823242;
        public static final int scene_find_new_actionexecutor = 2131823244;
        public static final int scene_group_none = 2131823245;
        public static final int scene_in_process = 2131823250;
        public static final int scene_is_deleting = 2131823251;
        public static final int scene_is_validating = 2131823252;
        public static final int scene_local_manual = 2131823253;
        public static final int scene_local_manual_info = 2131823254;
        public static final int scene_local_smart = 2131823255;
        public static final int scene_local_smart_info = 2131823256;
        public static final int scene_name_not_empty = 2131823268;
        public static final int scene_next_day = 2131823270;
        public static final int scene_night = 2131823271;
        public static final int scene_night_sub = 2131823272;
        public static final int scene_no_repeat_selected = 2131823274;
        public static final int scene_not_exist = 2131823275;
        public static final int scene_only_support_special_device = 2131823282;
        public static final int scene_phone_notice = 2131823283;
        public static final int scene_phone_notice_service = 2131823284;
        public static final int scene_please_select_face = 2131823288;
        public static final int scene_push_message = 2131823290;
        public static final int scene_push_message_open = 2131823291;
        public static final int scene_push_message_phone = 2131823292;
        public static final int scene_relocate = 2131823295;
        public static final int scene_repeat_default_once = 2131823296;
        public static final int scene_saturation = 2131823297;
        public static final int scene_select_member = 2131823298;
        public static final int scene_select_notice_way = 2131823299;
        public static final int scene_send_notice = 2131823301;
        public static final int scene_service_from_account = 2131823302;
        public static final int scene_set_siri_phrase = 2131823304;
        public static final int scene_set_start_time = 2131823305;
        public static final int scene_siri_not_open = 2131823308;
        public static final int scene_start_time = 2131823310;
        public static final int scene_stranger = 2131823311;
        public static final int scene_temp = 2131823325;
        public static final int scene_time_unit_hour = 2131823326;
        public static final int scene_time_unit_minute = 2131823327;
        public static final int scene_time_unit_second = 2131823328;
        public static final int scene_today = 2131823329;
        public static final int scene_unestablished = 2131823337;
        public static final int scene_unnamed = 2131823338;
        public static final int scene_updated = 2131823339;
        public static final int scene_usage_tip = 2131823340;
        public static final int scene_valid_time = 2131823341;
        public static final int scene_validated = 2131823342;
        public static final int scene_watch_home_device = 2131823343;
        public static final int scene_zigbee_offline = 2131823345;
        public static final int search = 2131823346;
        public static final int search_add_device_mode = 2131823347;
        public static final int search_menu_title = 2131823349;
        public static final int second_confirm_terminate_account = 2131823351;
        public static final int security_products = 2131823352;
        public static final int select_more = 2131823353;
        public static final int service_agreement = 2131823355;
        public static final int service_doc = 2131823356;
        public static final int service_doc_name = 2131823357;
        public static final int service_running_tips_content = 2131823358;
        public static final int service_running_tips_title = 2131823359;
        public static final int service_url = 2131823360;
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
        public static final int setup_debug_log = 2131823375;
        public static final int setup_debug_remind = 2131823376;
        public static final int setup_debug_switch = 2131823377;
        public static final int share_cancel = 2131823380;
        public static final int share_cancel_btn = 2131823381;
        public static final int share_download = 2131823382;
        public static final int share_download_error = 2131823383;
        public static final int share_failed = 2131823384;
        public static final int share_img_not_found = 2131823385;
        public static final int share_input_check_code = 2131823386;
        public static final int share_methods = 2131823387;
        public static final int share_network_error = 2131823388;
        public static final int share_qq_uninstall = 2131823390;
        public static final int share_resource_error = 2131823391;
        public static final int share_success = 2131823392;
        /**
         * This is the last id in this block. A new resource id comes from the resource build, not
         * from adding one to this value.
         */
        public static final int share_wb_uninstall = 2131823393;
    }
}
