/*
 * Holds integer ids for Android resources, grouped by resource kind into nested static classes for
 * strings, an array, a boolean and a drawable. No code runs beyond field setup. Callers read a
 * field such as ResourceIds.StringIds.cancel and pass the int to an Android Resources or Context
 * lookup, which returns the matching text, array, flag or image. Most fields are constant
 * variables set from literals. Three string fields in StringIds are blank finals set by a static
 * initializer, which changes how and when their values reach callers.
 */
package unnamed;

/**
 * Acts only as a namespace: it declares no fields or methods of its own, so every value is reached
 * through one of the nested classes, as in ResourceIds.BoolRes.is_open_home_device_discover.
 */
public final class ResourceIds {
    /** Android string resource identifiers. */
    public static final class StringIds {
        /**
         * Each int literal in a static final field makes that field a constant variable. javac
         * copies the number into every class that reads it, so a changed value reaches callers
         * only after they are recompiled. The largest value in this file, 2131824955, is below
         * Integer.MAX_VALUE of 2147483647, so every literal fits in int without a cast or suffix.
         */
        public static final int camera_permisssions_privacy = 2131821194;
        public static final int can_connect = 2131821207;
        public static final int can_modify_room_setting = 2131821208;
        public static final int can_not_leave = 2131821209;
        public static final int can_not_locate = 2131821210;
        /**
         * Passing this int to Context.getString returns the text from the resources chosen for the
         * current configuration, such as the locale. An id with no matching entry makes the lookup
         * throw Resources.NotFoundException instead of returning null, so a stale number fails at
         * run time, not at compile time.
         */
        public static final int cancel = 2131821211;
        public static final int cancel_connect = 2131821212;
        public static final int cancel_tip = 2131821213;
        public static final int cannot_input_empty_string = 2131821214;
        public static final int cannot_load_image = 2131821215;
        public static final int cant_share_reason = 2131821216;
        /**
         * The values jump here from 2131821216 to 2131821218, and similar gaps appear elsewhere.
         * The fields need not be consecutive, since each one stands alone and nothing in this
         * class computes one id from another.
         */
        public static final int catalyst_debugjs = 2131821218;
        public static final int catalyst_debugjs_off = 2131821219;
        public static final int catalyst_element_inspector = 2131821221;
        public static final int catalyst_heap_capture = 2131821222;
        public static final int catalyst_hot_module_replacement = 2131821223;
        public static final int catalyst_hot_module_replacement_off = 2131821224;
        public static final int catalyst_jsload_error = 2131821225;
        public static final int catalyst_live_reload = 2131821226;
        public static final int catalyst_live_reload_off = 2131821227;
        public static final int catalyst_perf_monitor = 2131821229;
        public static final int catalyst_perf_monitor_off = 2131821230;
        public static final int catalyst_reloadjs = 2131821233;
        public static final int catalyst_remotedbg_error = 2131821234;
        public static final int catalyst_remotedbg_message = 2131821235;
        public static final int catalyst_settings = 2131821237;
        public static final int catalyst_settings_title = 2131821238;
        public static final int character_counter_content_description = 2131821239;
        public static final int character_counter_pattern = 2131821240;
        public static final int check_family = 2131821241;
        public static final int check_firmware_update = 2131821242;
        public static final int check_update = 2131821243;
        public static final int checking = 2131821244;
        public static final int choose_country_code = 2131821245;
        public static final int choose_email_client = 2131821246;
        public static final int choose_link = 2131821247;
        public static final int choose_wifi = 2131821248;
        public static final int chose_wifi = 2131821249;
        /**
         * Declared without an initializer, so this is a blank final that the static block below
         * must assign exactly once. Because it is not a constant expression, it cannot be a switch
         * case label or an annotation element, and other classes read it at run time instead of
         * inlining it.
         */
        public static final int click_bind_email;
        /**
         * Follows the same blank-final pattern as click_bind_email. Its value 2131821252 is set in
         * the static block and falls between its literal neighbours chose_wifi at 2131821249 and
         * click_reconnect at 2131821253.
         */
        public static final int click_bind_phone;
        public static final int click_reconnect = 2131821253;
        /**
         * Also left unassigned at its declaration. Deleting its assignment from the static block
         * would stop compilation, because javac requires every static final field to be definitely
         * assigned once by the end of class initialization.
         */
        public static final int click_set_neekname;
        public static final int clock_timer_everyday = 2131821255;
        public static final int clock_timer_once = 2131821256;
        public static final int clock_timer_weekEND = 2131821257;
        public static final int clock_timer_weekday = 2131821258;
        public static final int close = 2131821259;
        public static final int close_device = 2131821260;
        public static final int code_has_send_to_email = 2131821261;
        public static final int code_has_send_to_phone = 2131821262;
        /**
         * This run of fields uses the same literal pattern as the rest. Nothing here checks an id
         * against the packaged resource table, so a mistyped number still compiles. The mistake
         * only shows at run time, as the wrong text or a Resources.NotFoundException.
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
        public static final int complete_submit = 2131821312;
        public static final int conditions_not_empty = 2131821313;
        public static final int config_activator_fail = 2131821314;
        public static final int config_device_add = 2131821332;
        public static final int config_device_hand_add = 2131821333;
        public static final int config_device_part_add = 2131821334;
        public static final int config_device_scan_slide = 2131821335;
        public static final int config_device_success = 2131821336;
        public static final int config_device_success_all = 2131821337;
        public static final int config_fail_feedback = 2131821339;
        public static final int config_nearby_add_device_title = 2131821346;
        public static final int config_nearby_alert_no_device = 2131821347;
        public static final int config_nearby_back_alert_no = 2131821348;
        public static final int config_nearby_back_alert_title = 2131821349;
        public static final int config_nearby_back_alert_yes = 2131821350;
        public static final int config_nearby_device_add_all = 2131821351;
        public static final int config_nearby_device_add_success = 2131821352;
        public static final int config_nearby_device_all = 2131821353;
        public static final int config_nearby_device_more = 2131821354;
        public static final int config_nearby_device_searching = 2131821355;
        public static final int config_nearby_device_select = 2131821356;
        public static final int config_nearby_device_status_tip = 2131821357;
        public static final int config_nearty_alert_try_again = 2131821358;
        public static final int config_no_wifi_tips = 2131821360;
        public static final int config_wifi = 2131821377;
        public static final int confirm_delete = 2131821408;
        public static final int confirm_leave = 2131821409;
        public static final int confirm_send_log = 2131821410;
        public static final int connect_phone_to_network = 2131821411;
        public static final int content_device_offline = 2131821414;
        public static final int copy_2_clipboard = 2131821416;
        public static final int copy_right = 2131821417;
        public static final int create_family = 2131821418;
        public static final int crop = 2131821419;
        public static final int current_version = 2131821421;
        public static final int current_version_tip = 2131821422;
        public static final int custom_day = 2131821423;
        public static final int custom_manufactory_intro_link = 2131821424;
        public static final int dashboard_not_have_location = 2131821427;
        public static final int dashboard_welcome_home = 2131821428;
        public static final int data_updating = 2131821429;
        public static final int data_upgrade = 2131821430;
        public static final int debugging = 2131821433;
        public static final int delete_member_msg = 2131821435;
        public static final int delete_member_tips = 2131821436;
        public static final int dev_link = 2131821437;
        public static final int dev_main = 2131821438;
        public static final int device_add = 2131821439;
        public static final int device_bluetooth_offline = 2131821441;
        public static final int device_bluetooth_scan = 2131821442;
        public static final int device_config_connecting = 2131821443;
        public static final int device_confirm_remove = 2131821444;
        public static final int device_confirm_removeshare = 2131821445;
        public static final int device_connect = 2131821446;
        public static final int device_detail = 2131821447;
        public static final int device_during_search_tip = 2131821448;
        public static final int device_functions_off = 2131821449;
        public static final int device_functions_on = 2131821450;
        public static final int device_has_unbinded = 2131821453;
        public static final int device_name_edit_failure = 2131821454;
        public static final int device_name_is_null = 2131821455;
        public static final int device_not_exist = 2131821456;
        public static final int device_off = 2131821457;
        public static final int device_on = 2131821458;
        public static final int device_on_off = 2131821459;
        public static final int device_online_zero = 2131821460;
        public static final int device_position = 2131821461;
        public static final int device_select_for_add = 2131821462;
        public static final int device_share = 2131821463;
        public static final int device_share_des = 2131821464;
        public static final int device_share_note_title = 2131821465;
        public static final int device_share_tab_note = 2131821466;
        public static final int device_syncing = 2131821467;
        public static final int devicelist_morning = 2131821469;
        public static final int devicelist_myscene = 2131821470;
        public static final int devicelist_myscene_describe = 2131821471;
        public static final int devicelist_myscene_describe2 = 2131821472;
        public static final int devicelist_myscene_explain = 2131821473;
        public static final int devicelist_night = 2131821474;
        public static final int devicelist_nodevice = 2131821475;
        public static final int devicelist_noon = 2131821476;
        public static final int devicelist_noopen = 2131821477;
        public static final int devicelist_offline = 2131821478;
        public static final int devicelist_offline_remind = 2131821479;
        public static final int devicelist_remind = 2131821480;
        public static final int devicelist_scene_goset = 2131821481;
        public static final int devicelist_scene_noset = 2131821482;
        public static final int devicelist_scene_set = 2131821483;
        public static final int devicelist_title = 2131821484;
        public static final int devicelist_title2 = 2131821485;
        public static final int devices_cant_share = 2131821486;
        public static final int devices_cant_share_reason = 2131821487;
        public static final int devices_share_methods = 2131821488;
        /**
         * A field whose name ends in _url still holds only an int id. Any address is the string
         * Android returns for this id at run time, so editing the text means changing the
         * resource, not this number.
         */
        public static final int dingdong_help_url = 2131821490;
        public static final int direct_login = 2131821491;
        public static final int discover_choose_pic_source = 2131821492;
        public static final int done = 2131821493;
        public static final int download_error_with_md5_unrectify = 2131821494;
        public static final int download_unzip_error = 2131821495;
        public static final int drawer_closed = 2131821496;
        public static final int drawer_open = 2131821497;
        public static final int du_help_url = 2131821498;
        public static final int echo_help_url = 2131821501;
        public static final int echo_use = 2131821502;
        public static final int echo_use_equipment = 2131821503;
        public static final int echo_use_next = 2131821504;
        public static final int echo_use_nodevice = 2131821505;
        public static final int echo_use_nodevice_describe = 2131821506;
        public static final int echo_use_packup = 2131821507;
        public static final int echo_use_support = 2131821508;
        public static final int echo_use_unfold = 2131821509;
        public static final int edit = 2131821510;
        public static final int edit_alarm = 2131821511;
        public static final int edit_nickname = 2131821512;
        public static final int edit_timer = 2131821513;
        public static final int env_preview = 2131821515;
        public static final int env_wrong_tip = 2131821516;
        public static final int equipment_network_error = 2131821517;
        public static final int equipment_offline = 2131821518;
        public static final int everyday = 2131821521;
        public static final int exception_check_grant = 2131821522;
        public static final int exception_grant_statement = 2131821523;
        public static final int exception_occurs = 2131821524;
        public static final int experience_center = 2131821578;
        public static final int experience_center_content = 2131821579;
        public static final int experience_center_enter = 2131821580;
        public static final int experience_center_title = 2131821581;
        public static final int ez_notSupport_5G = 2131821583;
        public static final int ez_notSupport_5G_change = 2131821584;
        public static final int ez_notSupport_5G_continue = 2131821585;
        public static final int ez_notSupport_5G_tip = 2131821586;
        public static final int fab_transformation_scrim_behavior = 2131821587;
        public static final int fab_transformation_sheet_behavior = 2131821588;
        public static final int fail = 2131821589;
        public static final int family_add_Incompatible = 2131821592;
        public static final int family_create_suc = 2131821599;
        public static final int family_leave = 2131821617;
        public static final int family_location = 2131821618;
        public static final int family_manage = 2131821619;
        public static final int family_member = 2131821620;
        public static final int family_menber_detail = 2131821629;
        public static final int family_menber_name = 2131821630;
        public static final int family_menber_name_input = 2131821631;
        public static final int family_menber_name_modify = 2131821632;
        public static final int family_menber_relation_notice = 2131821633;
        public static final int family_menber_upload_pic = 2131821634;
        public static final int family_name = 2131821635;
        public static final int family_name_not_empty = 2131821636;
        public static final int family_relation_account = 2131821640;
        public static final int family_relation_bind = 2131821641;
        public static final int family_relation_unbind = 2131821642;
        public static final int family_remove = 2131821643;
        public static final int family_setting = 2131821647;
        public static final int family_wait_join = 2131821654;
        public static final int faq = 2131821655;
        public static final int faq_url = 2131821656;
        /**
         * The key and secret fields are also plain int ids, not the text itself. The characters
         * come from the string resource that a lookup with this id returns.
         */
        public static final int fbAppKey = 2131821657;
        public static final int fbAppSecret = 2131821658;
        public static final int fcm_fallback_notification_channel_label = 2131821659;
        public static final int feaadback_is_null = 2131821660;
        public static final int feed_back_add_hint = 2131821661;
        public static final int feed_back_no_content = 2131821662;
        public static final int feed_back_nocontent = 2131821663;
        public static final int feed_back_submiting = 2131821664;
        public static final int feedback = 2131821665;
        public static final int feedback_default_content = 2131821666;
        public static final int feedback_edit_title = 2131821667;
        public static final int feedback_faq = 2131821668;
        public static final int feedback_out_of_range = 2131821669;
        public static final int feedback_success_result = 2131821670;
        public static final int feedback_title = 2131821671;
        public static final int feedback_title_des = 2131821672;
        public static final int feedback_title_email = 2131821673;
        public static final int feedback_title_email_hint = 2131821674;
        public static final int feedback_type = 2131821675;
        public static final int finish = 2131821676;
        public static final int firmware_device_updating = 2131821677;
        public static final int firmware_gw_updating = 2131821679;
        public static final int firmware_has_upgrade_title = 2131821680;
        public static final int firmware_info = 2131821681;
        public static final int firmware_no_update = 2131821682;
        public static final int firmware_no_update_one = 2131821683;
        public static final int firmware_no_update_title = 2131821684;
        public static final int firmware_upgrade_dev = 2131821685;
        public static final int firmware_upgrade_exception_check = 2131821686;
        public static final int firmware_upgrade_exception_msg = 2131821687;
        public static final int firmware_upgrade_exception_tip = 2131821688;
        public static final int firmware_upgrade_failure = 2131821689;
        public static final int firmware_upgrade_failure_description = 2131821690;
        public static final int firmware_upgrade_gw = 2131821691;
        public static final int firmware_upgrade_now = 2131821692;
        public static final int firmware_upgrade_success = 2131821693;
        public static final int firmware_upgrading = 2131821694;
        public static final int frequently_add = 2131821701;
        public static final int friday = 2131821702;
        public static final int friend = 2131821703;
        public static final int gassistant_help_url = 2131821704;
        public static final int gesture_password_forget = 2131821707;
        public static final int gesture_password_input_limit = 2131821708;
        public static final int gesture_password_input_new = 2131821709;
        public static final int gesture_password_input_original = 2131821710;
        public static final int gesture_password_reset = 2131821712;
        public static final int gesture_password_set_successful = 2131821713;
        public static final int get_the_latest_ui_version = 2131821715;
        public static final int getting_location = 2131821716;
        public static final int go_next = 2131821718;
        public static final int googleAppKey = 2131821719;
        public static final int googleAppSecret = 2131821720;
        public static final int googlehome_use_no = 2131821742;
        public static final int googlehome_use_noenquipment = 2131821743;
        public static final int goto_family_make = 2131821745;
        public static final int group_add_default_name = 2131821746;
        public static final int group_add_name_empty = 2131821747;
        public static final int group_add_no_devices_selected = 2131821748;
        public static final int group_control_tip = 2131821749;
        public static final int group_create = 2131821750;
        public static final int group_detail = 2131821751;
        public static final int group_device_add_fail = 2131821752;
        public static final int group_device_delete_fail = 2131821753;
        public static final int group_device_name = 2131821754;
        public static final int group_device_offline = 2131821755;
        public static final int group_dismiss = 2131821756;
        public static final int group_dismiss_dialog_title = 2131821757;
        public static final int group_dismiss_success = 2131821758;
        public static final int group_dp_info_update = 2131821759;
        public static final int group_edit_devices = 2131821760;
        public static final int group_group_list_empty = 2131821761;
        public static final int group_has_unbinded = 2131821762;
        public static final int group_item_flag = 2131821763;
        public static final int group_no_device = 2131821764;
        public static final int group_no_device_dismiss = 2131821765;
        public static final int group_no_device_manage = 2131821766;
        public static final int group_no_online_device = 2131821767;
        public static final int group_offline = 2131821768;
        public static final int group_position = 2131821769;
        public static final int group_rename = 2131821770;
        public static final int group_rename_dialog_title = 2131821771;
        public static final int group_save_fail = 2131821772;
        public static final int group_save_success = 2131821773;
        public static final int group_saving = 2131821774;
        public static final int group_title_select_device = 2131821775;
        public static final int has_update = 2131821777;
        public static final int head_icon = 2131821778;
        public static final int headportrait_change_photograph = 2131821779;
        public static final int headportrait_change_select = 2131821780;
        public static final int help_center = 2131821783;
        public static final int hide_bottom_view_on_scroll_behavior = 2131821784;
        public static final int home_add_device = 2131821816;
        public static final int home_my_device = 2131821817;
        public static final int home_personal_center = 2131821818;
        public static final int home_wait_join = 2131821842;
        public static final int hometab_auto_start_tip = 2131821853;
        public static final int hometab_auto_start_title = 2131821854;
        public static final int hometab_ignore_tip = 2131821855;
        public static final int huawei_app_id = 2131821900;
        public static final int hub_page_button_style = 2131821901;
        public static final int hy_toolbar_navigation_desc = 2131821902;
        public static final int ifttt_help_url = 2131821904;
        public static final int ifttt_use_nodevice_describe = 2131821905;
        public static final int ifttt_use_noenquipment = 2131821906;
        public static final int image_load_failure = 2131821907;
        public static final int immediate_updates = 2131821908;
        public static final int info_unselected = 2131821910;
        public static final int ink_limit = 2131821914;
        public static final int input_family_name = 2131821915;
        public static final int input_login_password = 2131821916;
        public static final int input_new_password = 2131821917;
        public static final int input_password = 2131821918;
        public static final int input_password_again = 2131821919;
        public static final int input_telephone_number = 2131821920;
        public static final int input_verification_code = 2131821921;
        public static final int instagram_client_id = 2131821922;
        public static final int instagram_client_secret = 2131821923;
        public static final int instagram_redirect_uri = 2131821924;
        public static final int integration = 2131821925;
        public static final int intent_finished = 2131821926;
        public static final int intent_finished_detail = 2131821927;
        public static final int intent_not_same_user = 2131821928;
        public static final int intent_unlogin_detail = 2131821929;
        public static final int intent_unlogin_tip = 2131821930;
        public static final int invitation_accept = 2131821931;
        public static final int invitation_confirm = 2131821932;
        public static final int invitation_confirm_detail = 2131821933;
        public static final int invitation_refuse = 2131821934;
        /**
         * From here to the last literal field in this class, the values rise with the listed
         * order. For example, ipc_alarm_detected_feature_list is 2131821991 and
         * ipc_cloudstorage_orderlist_status is 2131822116, though neighbours can differ by more
         * than one, as in the jump from 2131822054 to 2131822089.
         */
        public static final int ipc_alarm_detected_feature_list = 2131821991;
        public static final int ipc_alarm_region_settings_tips = 2131821993;
        public static final int ipc_alarm_timer_settings = 2131821994;
        public static final int ipc_alarm_timer_settings_txt = 2131821995;
        public static final int ipc_alarm_type_motion_detected_txt = 2131821996;
        public static final int ipc_alarm_type_sound_detected_txt = 2131821997;
        public static final int ipc_album_photos_list = 2131822000;
        public static final int ipc_album_settings = 2131822001;
        public static final int ipc_album_videos_list = 2131822002;
        public static final int ipc_basic_batterylock = 2131822017;
        public static final int ipc_basic_calibration = 2131822018;
        public static final int ipc_basic_calibration_text = 2131822019;
        public static final int ipc_basic_feature_list = 2131822020;
        public static final int ipc_basic_feature_list_tips = 2131822021;
        public static final int ipc_basic_hibernate = 2131822023;
        public static final int ipc_basic_night_vision = 2131822026;
        public static final int ipc_basic_night_vision_auto = 2131822027;
        public static final int ipc_basic_night_vision_off = 2131822028;
        public static final int ipc_basic_night_vision_on = 2131822029;
        public static final int ipc_basic_osd_watermark = 2131822030;
        public static final int ipc_basic_picture_flip = 2131822031;
        public static final int ipc_basic_picture_flip_tips = 2131822032;
        public static final int ipc_basic_status_indicator = 2131822037;
        public static final int ipc_basic_talkmode = 2131822038;
        public static final int ipc_basic_talkmode_one = 2131822039;
        public static final int ipc_basic_talkmode_two = 2131822041;
        public static final int ipc_basic_talkmode_txt = 2131822043;
        public static final int ipc_basic_wdr = 2131822045;
        public static final int ipc_button_enter_album = 2131822046;
        public static final int ipc_chime_type_digital = 2131822052;
        public static final int ipc_chime_type_mechanical = 2131822053;
        public static final int ipc_chime_type_without = 2131822054;
        public static final int ipc_cloudstorage_amount = 2131822089;
        public static final int ipc_cloudstorage_annually = 2131822090;
        public static final int ipc_cloudstorage_billed = 2131822091;
        public static final int ipc_cloudstorage_buy_alipay = 2131822092;
        public static final int ipc_cloudstorage_buy_button = 2131822093;
        public static final int ipc_cloudstorage_buy_confirm = 2131822094;
        public static final int ipc_cloudstorage_buy_method = 2131822095;
        public static final int ipc_cloudstorage_buy_paypal = 2131822096;
        public static final int ipc_cloudstorage_buy_wechat = 2131822097;
        public static final int ipc_cloudstorage_date_today = 2131822098;
        public static final int ipc_cloudstorage_entry = 2131822099;
        public static final int ipc_cloudstorage_groupbound = 2131822100;
        public static final int ipc_cloudstorage_monthly = 2131822101;
        public static final int ipc_cloudstorage_noDataTips = 2131822102;
        public static final int ipc_cloudstorage_no_data = 2131822103;
        public static final int ipc_cloudstorage_orderlist_amount = 2131822104;
        public static final int ipc_cloudstorage_orderlist_billed = 2131822105;
        public static final int ipc_cloudstorage_orderlist_billed_m = 2131822106;
        public static final int ipc_cloudstorage_orderlist_billed_y = 2131822107;
        public static final int ipc_cloudstorage_orderlist_cancel = 2131822108;
        public static final int ipc_cloudstorage_orderlist_cost = 2131822109;
        public static final int ipc_cloudstorage_orderlist_devname = 2131822110;
        public static final int ipc_cloudstorage_orderlist_empty = 2131822111;
        public static final int ipc_cloudstorage_orderlist_expire = 2131822112;
        public static final int ipc_cloudstorage_orderlist_ordernumber = 2131822113;
        public static final int ipc_cloudstorage_orderlist_payment = 2131822114;
        public static final int ipc_cloudstorage_orderlist_start = 2131822115;
        public static final int ipc_cloudstorage_orderlist_status = 2131822116;
        static {
            // Runs once, when StringIds is first initialized, for example on the first run-time
            // read of one of these three fields. Reads of the literal-set constant fields are
            // inlined into callers and do not trigger class initialization, so this block may run
            // later than those fields are used.
            click_bind_email = 2131821251;
            click_bind_phone = 2131821252;
            // None of the three assignments reads another field, so their order among themselves
            // does not matter, and no other field can be seen before this block sets it.
            click_set_neekname = 2131821254;
        }
        /**
         * Although it is declared after the static block, this constant variable already holds
         * 2131820602 before the block runs. Fields whose initializers are constant expressions are
         * set before static initializers execute in textual order.
         */
        public static final int account_not_empty = 2131820602;
        /**
         * Its value 2131824951 sits far above the other StringIds values and below 2131820602's
         * neighbours only by position. Where a field appears in this class says nothing about the
         * numeric order of the ids.
         */
        public static final int family_custom_member_account_empty = 2131824951;
    }

    /**
     * Ids in every nested class are plain ints, so javac cannot catch an id passed to the wrong
     * kind of lookup. An array id belongs with Resources.getStringArray or a similar array method,
     * not with getString.
     */
    public static final class ArrayRes {
        public static final int setting_lang_list = 2130903044;
    }

    /**
     * A boolean resource id to read with Resources.getBoolean. The flag value lives in the
     * resources, so it can differ between resource qualifiers without any change to this number.
     */
    public static final class BoolRes {
        public static final int is_open_home_device_discover = 2131034187;
    }

    /**
     * A drawable id to hand to Context.getDrawable or Resources.getDrawable, which load the image
     * this int names from the current configuration's resources.
     */
    public static final class DrawableRes {
        public static final int personal_about_about = 2131230840;
    }

    /**
     * A second holder of string ids next to StringIds. Both hold the same kind of int, and the
     * split only decides which nested class a caller names in the field access.
     */
    public static final class StringRes {
        /**
         * The value 2131820599 is 3 below StringIds.account_not_empty at 2131820602. Each field is
         * looked up on its own, so the two classes share no state beyond the resource table the
         * ids point into.
         */
        public static final int account = 2131820599;
        public static final int auto_test_center_account = 2131820788;
        public static final int auto_test_setting_about = 2131821085;
        public static final int auto_test_setting_clear = 2131821086;
        public static final int lang_span = 2131822647;
        public static final int logout = 2131822768;
        public static final int menu_title_about = 2131822781;
        public static final int network_diagnosis = 2131822856;
        public static final int set_news = 2131823364;
        public static final int setting_lang_title = 2131823369;
        public static final int setting_voice = 2131823372;
        public static final int ty_cache_cleaner = 2131823738;
        /**
         * This field and the three after it hold consecutive values, 2131824952 through
         * 2131824955, directly above StringIds.family_custom_member_account_empty at 2131824951.
         * The last of them is the largest id in the file.
         */
        public static final int ty_debug_language_mode = 2131824952;
        public static final int ty_debug_language_off = 2131824953;
        public static final int ty_debug_language_on = 2131824954;
        public static final int ty_open_home_device_discover = 2131824955;
    }
}
