package unnamed;

public final class R {

    public static final class string {

        public static final int Confirm = 2131820546;

        public static final int Input = 2131820548;

        public static final int _device = 2131820569;

        public static final int _room = 2131820570;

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

        public static final int about = 2131820598;

        public static final int account = 2131820599;

        public static final int account_not_empty = 2131820602;

        public static final int account_update_finish = 2131820606;

        public static final int action_back = 2131820612;

        public static final int action_cancel = 2131820613;

        public static final int action_close = 2131820614;

        public static final int action_done = 2131820616;

        public static final int action_more = 2131820617;

        public static final int action_send = 2131820618;

        public static final int action_tips_exit_hint = 2131820623;

        public static final int actions_not_empty = 2131820626;

        public static final int activate = 2131820627;

        public static final int activate_gateway = 2131820628;

        public static final int activity_title_setting = 2131820638;

        public static final int add = 2131820639;

        public static final int add_alarm_timer = 2131820640;

        public static final int add_child_dev = 2131820641;

        public static final int add_dev = 2131820642;

        public static final int add_execute_action = 2131820643;

        public static final int add_family = 2131820644;

        public static final int add_feedback = 2131820645;

        public static final int add_member = 2131820647;

        public static final int add_member_tips = 2131820648;

        public static final int add_mesh_device_succ = 2131820649;

        public static final int add_new_friend = 2131820650;

        public static final int add_new_scene = 2131820651;

        public static final int add_new_task = 2131820652;

        public static final int add_new_user = 2131820653;

        public static final int add_new_user_tip = 2131820654;

        public static final int add_other_room = 2131820655;

        public static final int add_room = 2131820656;

        public static final int add_triggering_condition = 2131820658;

        public static final int all_dev = 2131820695;

        public static final int all_dev_shared = 2131820696;

        public static final int already_add_dev = 2131820697;

        public static final int amapKey = 2131820698;

        public static final int ap_mode = 2131820700;

        public static final int app_guide_comment_content = 2131820707;

        public static final int app_guide_comment_ok = 2131820708;

        public static final int app_guide_comment_title = 2131820709;

        public static final int app_guide_feedback_content = 2131820710;

        public static final int app_guide_feedback_ok = 2131820711;

        public static final int app_guide_feedback_title = 2131820712;

        public static final int app_guide_problem_content = 2131820713;

        public static final int app_guide_satis_bad = 2131820714;

        public static final int app_guide_satis_content = 2131820715;

        public static final int app_guide_satis_ok = 2131820716;

        public static final int app_guide_satis_title = 2131820717;

        public static final int app_name = 2131820718;

        public static final int appbar_scrolling_view_behavior = 2131820720;

        public static final int at_login_sns = 2131820721;

        public static final int auto_test_auto_left_delete = 2131820769;

        public static final int auto_test_dialog_modify = 2131820849;

        public static final int auto_test_page_tab = 2131820990;

        public static final int auto_test_search_country = 2131821045;

        public static final int auto_test_search_list = 2131821047;

        public static final int auto_test_search_visitor = 2131821052;

        public static final int auto_test_smart_add = 2131821088;

        public static final int auto_test_timezone_list = 2131821129;

        public static final int auto_test_timezone_search = 2131821130;

        public static final int auto_test_toolbar_navigation = 2131821132;

        public static final int auto_test_toolbar_right_save = 2131821134;

        public static final int before_add_activate_gateway = 2131821143;

        public static final int bind_device_cancel = 2131821144;

        public static final int bind_device_confirm = 2131821145;

        public static final int binding = 2131821146;

        public static final int bluetooth_add = 2131821161;

        public static final int bluetooth_beadded = 2131821162;

        public static final int bluetooth_dev = 2131821163;

        public static final int bluetooth_failure = 2131821164;

        public static final int bluetooth_firmware_downloadfailure = 2131821165;

        public static final int bluetooth_firmware_upgrade = 2131821166;

        public static final int bluetooth_firmware_upgradefailure = 2131821167;

        public static final int bluetooth_notsupport = 2131821168;

        public static final int bluetooth_notsupport_ex = 2131821169;

        public static final int bluetooth_off = 2131821170;

        public static final int bluetooth_off_ex = 2131821171;

        public static final int bluetooth_on_add = 2131821172;

        public static final int bluetooth_on_failure = 2131821173;

        public static final int bluetooth_on_failure_ex = 2131821174;

        public static final int bluetooth_on_ok = 2131821175;

        public static final int bluetooth_on_ok_ex = 2131821176;

        public static final int bluetooth_on_viewdevices = 2131821177;

        public static final int bluetooth_reconnection = 2131821178;

        public static final int bluetooth_scanningdevice = 2131821179;

        public static final int bottom_sheet_behavior = 2131821180;

        public static final int camera_permissions = 2131821188;

        public static final int camera_permissions_access = 2131821189;

        public static final int camera_permissions_methods = 2131821190;

        public static final int camera_permissions_settings = 2131821191;

        public static final int camera_permissions_settings_manager = 2131821192;

        public static final int can_connect = 2131821207;

        public static final int can_modify_room_setting = 2131821208;

        public static final int can_not_leave = 2131821209;

        public static final int can_not_locate = 2131821210;

        public static final int cancel = 2131821211;

        public static final int cancel_connect = 2131821212;

        public static final int cancel_tip = 2131821213;

        public static final int cannot_input_empty_string = 2131821214;

        public static final int cannot_load_image = 2131821215;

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

        public static final int choose_wifi = 2131821248;

        public static final int chose_wifi = 2131821249;

        public static final int click_bind_phone = 2131821252;

        public static final int click_reconnect = 2131821253;

        public static final int click_set_neekname = 2131821254;

        public static final int clock_timer_everyday = 2131821255;

        public static final int clock_timer_once = 2131821256;

        public static final int clock_timer_weekEND = 2131821257;

        public static final int clock_timer_weekday = 2131821258;

        public static final int close = 2131821259;

        public static final int close_device = 2131821260;

        public static final int code_has_send_to_email = 2131821261;

        public static final int code_has_send_to_phone = 2131821262;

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

        public static final int config_device_success = 2131821336;

        public static final int config_wifi = 2131821377;

        public static final int confirm_delete = 2131821408;

        public static final int confirm_leave = 2131821409;

        public static final int confirm_send_log = 2131821410;

        public static final int connect_phone_to_network = 2131821411;

        public static final int content_device_offline = 2131821414;

        public static final int copy_right = 2131821417;

        public static final int create_family = 2131821418;

        public static final int crop = 2131821419;

        public static final int current_version = 2131821421;

        public static final int current_version_tip = 2131821422;

        public static final int custom_day = 2131821423;

        public static final int data_updating = 2131821429;

        public static final int data_upgrade = 2131821430;

        public static final int debugging = 2131821433;

        public static final int delete_member_msg = 2131821435;

        public static final int delete_member_tips = 2131821436;

        public static final int device_add = 2131821439;

        public static final int device_bluetooth_offline = 2131821441;

        public static final int device_confirm_remove = 2131821444;

        public static final int device_confirm_removeshare = 2131821445;

        public static final int device_connect = 2131821446;

        public static final int device_functions_off = 2131821449;

        public static final int device_functions_on = 2131821450;

        public static final int device_has_unbinded = 2131821453;

        public static final int device_name_edit_failure = 2131821454;

        public static final int device_name_is_null = 2131821455;

        public static final int device_off = 2131821457;

        public static final int device_on = 2131821458;

        public static final int device_on_off = 2131821459;

        public static final int device_online_zero = 2131821460;

        public static final int device_position = 2131821461;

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

        public static final int direct_login = 2131821491;

        public static final int discover_choose_pic_source = 2131821492;

        public static final int done = 2131821493;

        public static final int download_error_with_md5_unrectify = 2131821494;

        public static final int download_unzip_error = 2131821495;

        public static final int drawer_closed = 2131821496;

        public static final int drawer_open = 2131821497;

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

        public static final int family_create_suc = 2131821599;

        public static final int family_leave = 2131821617;

        public static final int family_location = 2131821618;

        public static final int family_manage = 2131821619;

        public static final int family_member = 2131821620;

        public static final int family_name = 2131821635;

        public static final int family_name_not_empty = 2131821636;

        public static final int family_remove = 2131821643;

        public static final int family_setting = 2131821647;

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

        public static final int gesture_password_forget = 2131821707;

        public static final int gesture_password_input_limit = 2131821708;

        public static final int gesture_password_input_new = 2131821709;

        public static final int gesture_password_input_original = 2131821710;

        public static final int gesture_password_reset = 2131821712;

        public static final int gesture_password_set_successful = 2131821713;

        public static final int get_the_latest_ui_version = 2131821715;

        public static final int getting_location = 2131821716;

        public static final int go_next = 2131821718;

        public static final int googlehome_use_no = 2131821742;

        public static final int googlehome_use_noenquipment = 2131821743;

        public static final int group_add_default_name = 2131821746;

        public static final int group_add_name_empty = 2131821747;

        public static final int group_add_no_devices_selected = 2131821748;

        public static final int group_control_tip = 2131821749;

        public static final int group_create = 2131821750;

        public static final int group_device_name = 2131821754;

        public static final int group_dismiss = 2131821756;

        public static final int group_dismiss_dialog_title = 2131821757;

        public static final int group_dismiss_success = 2131821758;

        public static final int group_edit_devices = 2131821760;

        public static final int group_group_list_empty = 2131821761;

        public static final int group_item_flag = 2131821763;

        public static final int group_no_device = 2131821764;

        public static final int group_no_device_dismiss = 2131821765;

        public static final int group_no_device_manage = 2131821766;

        public static final int group_no_online_device = 2131821767;

        public static final int group_offline = 2131821768;

        public static final int group_position = 2131821769;

        public static final int group_rename = 2131821770;

        public static final int group_rename_dialog_title = 2131821771;

        public static final int group_title_select_device = 2131821775;

        public static final int has_update = 2131821777;

        public static final int head_icon = 2131821778;

        public static final int headportrait_change_photograph = 2131821779;

        public static final int headportrait_change_select = 2131821780;

        public static final int hide_bottom_view_on_scroll_behavior = 2131821784;

        public static final int home_add_device = 2131821816;

        public static final int home_my_device = 2131821817;

        public static final int home_personal_center = 2131821818;

        public static final int ifttt_use_nodevice_describe = 2131821905;

        public static final int ifttt_use_noenquipment = 2131821906;

        public static final int image_load_failure = 2131821907;

        public static final int immediate_updates = 2131821908;

        public static final int info_unselected = 2131821910;

        public static final int input_family_name = 2131821915;

        public static final int input_login_password = 2131821916;

        public static final int input_new_password = 2131821917;

        public static final int input_password = 2131821918;

        public static final int input_password_again = 2131821919;

        public static final int input_telephone_number = 2131821920;

        public static final int input_verification_code = 2131821921;

        public static final int integration = 2131821925;

        public static final int ipc_basic_batterylock = 2131822017;

        public static final int ipc_basic_calibration = 2131822018;

        public static final int ipc_basic_calibration_text = 2131822019;

        public static final int ipc_basic_feature_list = 2131822020;

        public static final int ipc_basic_hibernate = 2131822023;

        public static final int ipc_basic_night_vision = 2131822026;

        public static final int ipc_basic_night_vision_auto = 2131822027;

        public static final int ipc_basic_night_vision_off = 2131822028;

        public static final int ipc_basic_night_vision_on = 2131822029;

        public static final int ipc_basic_osd_watermark = 2131822030;

        public static final int ipc_basic_picture_flip = 2131822031;

        public static final int ipc_basic_status_indicator = 2131822037;

        public static final int ipc_basic_talkmode = 2131822038;

        public static final int ipc_basic_talkmode_one = 2131822039;

        public static final int ipc_basic_talkmode_two = 2131822041;

        public static final int ipc_basic_talkmode_txt = 2131822043;

        public static final int ipc_basic_wdr = 2131822045;

        public static final int ipc_cloudstorage_amount = 2131822089;

        public static final int ipc_cloudstorage_annually = 2131822090;

        public static final int ipc_cloudstorage_billed = 2131822091;

        public static final int ipc_cloudstorage_buy_alipay = 2131822092;

        public static final int ipc_cloudstorage_buy_button = 2131822093;

        public static final int ipc_cloudstorage_buy_confirm = 2131822094;

        public static final int ipc_cloudstorage_buy_method = 2131822095;

        public static final int ipc_cloudstorage_buy_paypal = 2131822096;

        public static final int ipc_cloudstorage_buy_wechat = 2131822097;

        public static final int ipc_cloudstorage_entry = 2131822099;

        public static final int ipc_cloudstorage_monthly = 2131822101;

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

        public static final int ipc_cloudstorage_orderlist_status_1 = 2131822117;

        public static final int ipc_cloudstorage_orderlist_status_2 = 2131822118;

        public static final int ipc_cloudstorage_orderlist_status_3 = 2131822119;

        public static final int ipc_cloudstorage_orderlist_tbd = 2131822120;

        public static final int ipc_cloudstorage_orderlist_title = 2131822121;

        public static final int ipc_cloudstorage_plan = 2131822122;

        public static final int ipc_cloudstorage_plan_explain = 2131822123;

        public static final int ipc_cloudstorage_playlist_empty = 2131822124;

        public static final int ipc_cloudstorage_playlist_title = 2131822125;

        public static final int ipc_cloudstorage_purchase = 2131822126;

        public static final int ipc_cloudstorage_status_cam = 2131822128;

        public static final int ipc_cloudstorage_status_expire = 2131822129;

        public static final int ipc_cloudstorage_status_off = 2131822131;

        public static final int ipc_cloudstorage_status_on = 2131822132;

        public static final int ipc_cloudstorage_status_plan = 2131822133;

        public static final int ipc_cloudstorage_title = 2131822135;

        public static final int ipc_cloudstorage_totacost = 2131822136;

        public static final int ipc_connect_ap = 2131822142;

        public static final int ipc_connect_ap_txt = 2131822143;

        public static final int ipc_connect_ez = 2131822144;

        public static final int ipc_connect_ez_txt = 2131822145;

        public static final int ipc_connect_methods_list = 2131822146;

        public static final int ipc_connect_other_methods = 2131822147;

        public static final int ipc_connect_qc = 2131822148;

        public static final int ipc_connect_qc_txt = 2131822149;

        public static final int ipc_doorbell_accept = 2131822185;

        public static final int ipc_doorbell_call_txt = 2131822193;

        public static final int ipc_doorbell_decline = 2131822194;

        public static final int ipc_doorbell_file_authority = 2131822195;

        public static final int ipc_doorbell_pic_load_fail_txt = 2131822196;

        public static final int ipc_doorbell_pic_load_txt = 2131822197;

        public static final int ipc_doorbell_tip = 2131822199;

        public static final int ipc_electric_lowpower_level = 2131822201;

        public static final int ipc_electric_lowpower_tip = 2131822202;

        public static final int ipc_electric_percentage = 2131822203;

        public static final int ipc_electric_power_source = 2131822205;

        public static final int ipc_electric_power_source_batt = 2131822206;

        public static final int ipc_electric_power_source_wire = 2131822207;

        public static final int ipc_electric_title = 2131822208;

        public static final int ipc_errmsg_change_definition_failed = 2131822219;

        public static final int ipc_errmsg_device_timeout = 2131822228;

        public static final int ipc_errmsg_device_unavailable = 2131822229;

        public static final int ipc_errmsg_getmotiontimer_failed = 2131822230;

        public static final int ipc_errmsg_mic_failed = 2131822231;

        public static final int ipc_errmsg_mic_noauthority = 2131822232;

        public static final int ipc_errmsg_overdate = 2131822236;

        public static final int ipc_errmsg_photos_noauthority = 2131822237;

        public static final int ipc_errmsg_playback_list_failed = 2131822238;

        public static final int ipc_errmsg_preview_failed = 2131822239;

        public static final int ipc_errmsg_record_failed = 2131822242;

        public static final int ipc_errmsg_record_pause_failed = 2131822244;

        public static final int ipc_errmsg_record_play_failed = 2131822245;

        public static final int ipc_errmsg_speaker_failed = 2131822246;

        public static final int ipc_errmsg_stream_connect = 2131822247;

        public static final int ipc_errmsg_stream_connectfail = 2131822248;

        public static final int ipc_errmsg_wrong_password = 2131822249;

        public static final int ipc_motion_mode_allday = 2131822301;

        public static final int ipc_motion_mode_schedule = 2131822302;

        public static final int ipc_motion_mode_schedule_off = 2131822303;

        public static final int ipc_motion_mode_schedule_offtext = 2131822304;

        public static final int ipc_motion_mode_schedule_on = 2131822305;

        public static final int ipc_motion_mode_schedule_ontext = 2131822306;

        public static final int ipc_motion_mode_schedule_save = 2131822307;

        public static final int ipc_motion_mode_select = 2131822308;

        public static final int ipc_motion_sensitivity_high = 2131822309;

        public static final int ipc_motion_sensitivity_low = 2131822310;

        public static final int ipc_motion_sensitivity_mid = 2131822311;

        public static final int ipc_motion_sensitivity_select = 2131822312;

        public static final int ipc_motion_settings = 2131822315;

        public static final int ipc_motion_switch = 2131822316;

        public static final int ipc_motion_time_interval = 2131822317;

        public static final int ipc_motion_time_no_data = 2131822318;

        public static final int ipc_motion_time_order_wrong = 2131822319;

        public static final int ipc_motion_time_unit = 2131822320;

        public static final int ipc_motion_time_unit_mins = 2131822321;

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

        public static final int load_error = 2131822672;

        public static final int loading = 2131822674;

        public static final int loading_default_messsage = 2131822675;

        public static final int local_log = 2131822676;

        public static final int local_space_no_enough = 2131822677;

        public static final int location_permission = 2131822679;

        public static final int login = 2131822689;

        public static final int login_China = 2131822690;

        public static final int login_USA = 2131822691;

        public static final int login_choose_country = 2131822705;

        public static final int login_find_password = 2131822720;

        public static final int login_forget = 2131822721;

        public static final int login_get_code = 2131822722;

        public static final int login_now = 2131822730;

        public static final int login_password = 2131822732;

        public static final int login_reget_code = 2131822745;

        public static final int login_register = 2131822751;

        public static final int login_session_expired;

        public static final int login_space = 2131822758;

        public static final int login_tip = 2131822761;

        public static final int login_with_phone_sure = 2131822766;

        public static final int logining = 2131822767;

        public static final int logout = 2131822768;

        public static final int low_power = 2131822769;

        public static final int manual_operation_without_adding = 2131822774;

        public static final int member_tips = 2131822780;

        public static final int menu_title_about = 2131822781;

        public static final int menu_title_echo = 2131822782;

        public static final int menu_title_feed_back = 2131822783;

        public static final int menu_title_gh = 2131822784;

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

        public static final int out_room_device = 2131822961;

        public static final int panel_size_error = 2131822977;

        public static final int panel_uncompress_error = 2131822978;

        public static final int password_toggle_content_description = 2131822984;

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
        public static final int login_privacy_title = 2131822740;
        public static final int service_agreement = 2131823355;
        public static final int login_and = 2131822692;

        public static final int private_and_user_agreement = 2131823105;

        public static final int private_user_agree_tip = 2131823106;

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

        public static final int select_more = 2131823353;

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

        public static final int share_download = 2131823382;

        public static final int share_input_check_code = 2131823386;

        public static final int shared_title = 2131823396;

        public static final int show_first_page = 2131823403;

        public static final int single_week_five = 2131823409;

        public static final int single_week_four = 2131823410;

        public static final int single_week_one = 2131823411;

        public static final int single_week_seven = 2131823412;

        public static final int single_week_six = 2131823413;

        public static final int single_week_three = 2131823414;

        public static final int single_week_two = 2131823415;

        public static final int smart_gateway = 2131823423;

        public static final int start_smart_life = 2131823443;

        public static final int state_abnormal = 2131823444;

        public static final int status_bar_notification_info_overflow = 2131823445;

        public static final int submit = 2131823446;

        public static final int success = 2131823448;

        public static final int sunday = 2131823449;

        public static final int sure_delete_member = 2131823452;

        public static final int sure_leave_home = 2131823453;

        public static final int system_error = 2131823456;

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

        public static final int toolbar_menu_refresh = 2131823485;

        public static final int triggering_condition = 2131823487;

        public static final int tuesday = 2131823488;

        public static final int tuya_address = 2131823492;

        public static final int tv_add_clock_time = 2131823496;

        public static final int ty_about_tuyasmart = 2131823509;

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

        public static final int ty_add_new_device = 2131823662;

        public static final int ty_add_scancode = 2131823663;

        public static final int ty_add_scene_desc = 2131823665;

        public static final int ty_add_share_nickname = 2131823666;

        public static final int ty_add_share_receive_device = 2131823667;

        public static final int ty_add_share_relation = 2131823668;

        public static final int ty_add_share_relation_empty = 2131823669;

        public static final int ty_add_share_relation_item1 = 2131823670;

        public static final int ty_add_share_relation_item2 = 2131823671;

        public static final int ty_add_share_relation_item3 = 2131823672;

        public static final int ty_add_share_relation_item4 = 2131823673;

        public static final int ty_add_share_relation_item5 = 2131823674;

        public static final int ty_add_share_relation_item6 = 2131823675;

        public static final int ty_add_share_relation_item7 = 2131823676;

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

        public static final int ty_delete_share_pop_android = 2131823827;

        public static final int ty_delete_smart = 2131823828;

        public static final int ty_device_control_modules = 2131823848;

        public static final int ty_device_detail_detecting_finish = 2131823852;

        public static final int ty_device_detail_section_control = 2131823857;

        public static final int ty_device_detail_section_control_empty = 2131823858;

        public static final int ty_device_detail_section_group = 2131823859;

        public static final int ty_device_detail_section_name = 2131823860;

        public static final int ty_device_detail_section_other = 2131823861;

        public static final int ty_device_func_cant_emp = 2131823862;

        public static final int ty_device_id = 2131823864;

        public static final int ty_device_network_check_immediately = 2131823868;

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

        public static final int ty_ez_connecting_devicei_note1 = 2131823926;

        public static final int ty_ez_current_no_wifi = 2131823927;

        public static final int ty_ez_current_wifi = 2131823928;

        public static final int ty_ez_current_wifi_android = 2131823929;

        public static final int ty_ez_deselect = 2131823930;

        public static final int ty_ez_help = 2131823931;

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

        public static final int ty_manager = 2131824083;

        public static final int ty_manual_tips = 2131824084;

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

        public static final int ty_mesh_ble_group_list_failure = 2131824100;

        public static final int ty_mesh_ble_group_list_save = 2131824101;

        public static final int ty_mesh_ble_group_nodevice = 2131824102;

        public static final int ty_mesh_ble_group_retain = 2131824103;

        public static final int ty_mesh_ble_group_unadmin = 2131824104;

        public static final int ty_mesh_ble_have_add = 2131824105;

        public static final int ty_mesh_ble_light_full = 2131824106;

        public static final int ty_mesh_ble_lowpower_state = 2131824107;

        public static final int ty_mesh_ble_new_gateway = 2131824108;

        public static final int ty_mesh_ble_not_cnnct_gw = 2131824109;

        public static final int ty_mesh_ble_open_help = 2131824110;

        public static final int ty_mesh_ble_openble_detail = 2131824111;

        public static final int ty_mesh_ble_openble_no = 2131824112;

        public static final int ty_mesh_ble_openble_title = 2131824113;

        public static final int ty_mesh_ble_openble_yes = 2131824114;

        public static final int ty_mesh_ble_please_ble_connect = 2131824115;

        public static final int ty_mesh_ble_rescan = 2131824116;

        public static final int ty_mesh_ble_scan = 2131824117;

        public static final int ty_mesh_ble_scan_device = 2131824118;

        public static final int ty_mesh_ble_scan_newdevice = 2131824119;

        public static final int ty_mesh_ble_scan_tip = 2131824120;

        public static final int ty_mesh_ble_status_cloud_online = 2131824121;

        public static final int ty_mesh_ble_status_local_online = 2131824122;

        public static final int ty_mesh_ble_status_offline = 2131824123;

        public static final int ty_mesh_ble_status_unadmin = 2131824124;

        public static final int ty_mesh_ble_unable_alarm = 2131824125;

        public static final int ty_mesh_ble_user_help_title = 2131824126;

        public static final int ty_mesh_devicelist_offline_remind = 2131824127;

        public static final int ty_mobile_binding_tip = 2131824183;

        public static final int ty_mobile_change_button = 2131824184;

        public static final int ty_mobile_change_phone = 2131824185;

        public static final int ty_mobile_change_tip = 2131824186;

        public static final int ty_mod_scene_succ = 2131824187;

        public static final int ty_modify_device_name_length_limit = 2131824188;

        public static final int ty_modify_group_name_length_limit = 2131824189;

        public static final int ty_mqtt_connecting = 2131824190;

        public static final int ty_net_useless_info = 2131824239;

        public static final int ty_network_add = 2131824240;

        public static final int ty_network_add_explanation = 2131824241;

        public static final int ty_network_error = 2131824245;

        public static final int ty_news_go = 2131824249;

        public static final int ty_no_data = 2131824250;

        public static final int ty_no_device = 2131824251;

        public static final int ty_no_manual = 2131824252;

        public static final int ty_no_net_info = 2131824253;

        public static final int ty_no_news = 2131824254;

        public static final int ty_no_smart = 2131824256;

        public static final int ty_not_bind_phone_num = 2131824260;

        public static final int ty_offline_delete_share = 2131824264;

        public static final int ty_offline_note = 2131824265;

        public static final int ty_offline_subtitle = 2131824266;

        public static final int ty_offline_title = 2131824267;

        public static final int ty_other_login = 2131824276;

        public static final int ty_panel_device_tz = 2131824280;

        public static final int ty_permission_tip_contact = 2131824286;

        public static final int ty_permission_tip_location = 2131824287;

        public static final int ty_permission_tip_phone_state = 2131824288;

        public static final int ty_permission_tip_read_set = 2131824289;

        public static final int ty_permission_tip_tail = 2131824290;

        public static final int ty_permission_tip_title = 2131824291;

        public static final int ty_permission_tip_write_storage = 2131824292;

        public static final int ty_personal_data = 2131824293;

        public static final int ty_personal_search_time_zone = 2131824294;

        public static final int ty_personalcenter_time_zone = 2131824295;

        public static final int ty_phone_email = 2131824296;

        public static final int ty_phone_num_error = 2131824297;

        public static final int ty_please_select_type = 2131824299;

        public static final int ty_private_user_agree_tip = 2131824301;

        public static final int ty_profile_gesture = 2131824302;

        public static final int ty_profile_scan = 2131824304;

        public static final int ty_profile_select_tz = 2131824305;

        public static final int ty_register_phone_email = 2131824312;

        public static final int ty_register_tip_title = 2131824313;

        public static final int ty_remove_out_family = 2131824317;

        public static final int ty_remove_out_family_subtitle = 2131824318;

        public static final int ty_remove_out_family_title = 2131824319;

        public static final int ty_request_fail_to_open = 2131824321;

        public static final int ty_request_location_permission_fail = 2131824322;

        public static final int ty_room_none_permission_tip = 2131824323;

        public static final int ty_room_none_permission_title = 2131824324;

        public static final int ty_save_room_suc = 2131824325;

        public static final int ty_scanning_fail = 2131824326;

        public static final int ty_scanning_remind = 2131824327;

        public static final int ty_scanning_skip = 2131824328;

        public static final int ty_scene = 2131824329;

        public static final int ty_scene_list_edit_condition = 2131824344;

        public static final int ty_send_veri_code = 2131824370;

        public static final int ty_set_cover = 2131824371;

        public static final int ty_set_mobile = 2131824372;

        public static final int ty_set_password = 2131824373;

        public static final int ty_set_photo = 2131824374;

        public static final int ty_set_photoalbum = 2131824375;

        public static final int ty_share_add = 2131824377;

        public static final int ty_share_add_device = 2131824378;

        public static final int ty_share_add_device_nodevice = 2131824379;

        public static final int ty_share_add_device_setting = 2131824380;

        public static final int ty_share_add_newdevice = 2131824381;

        public static final int ty_share_add_no = 2131824382;

        public static final int ty_share_add_remove = 2131824383;

        public static final int ty_share_add_select = 2131824384;

        public static final int ty_share_add_shared = 2131824385;

        public static final int ty_share_add_succeed = 2131824386;

        public static final int ty_share_beshared = 2131824387;

        public static final int ty_share_default_info = 2131824388;

        public static final int ty_share_delete = 2131824389;

        public static final int ty_share_details = 2131824390;

        public static final int ty_share_edit_account = 2131824391;

        public static final int ty_share_edit_alias = 2131824392;

        public static final int ty_share_empty_device = 2131824393;

        public static final int ty_share_empty_device_content = 2131824394;

        public static final int ty_share_fail = 2131824395;

        public static final int ty_share_succeed = 2131824396;

        public static final int ty_simple_confirm_title = 2131824403;

        public static final int ty_smart = 2131824405;

        public static final int ty_smart_city = 2131824406;

        public static final int ty_smart_no = 2131824407;

        public static final int ty_smart_nopositioning = 2131824408;

        public static final int ty_smart_positioning = 2131824409;

        public static final int ty_smart_positioning_address = 2131824410;

        public static final int ty_smart_positioning_city = 2131824411;

        public static final int ty_smart_positioning_selectcity = 2131824412;

        public static final int ty_smart_scene = 2131824413;

        public static final int ty_smart_scene_add = 2131824414;

        public static final int ty_smart_scene_add_condition = 2131824415;

        public static final int ty_smart_scene_add_new_scene = 2131824416;

        public static final int ty_smart_scene_add_newwork = 2131824417;

        public static final int ty_smart_scene_add_notadded = 2131824418;

        public static final int ty_smart_scene_add_notaddedwork = 2131824419;

        public static final int ty_smart_scene_all_device_abnor = 2131824420;

        public static final int ty_smart_scene_all_device_offline = 2131824421;

        public static final int ty_smart_scene_all_device_remove = 2131824422;

        public static final int ty_smart_scene_choose_device = 2131824423;

        public static final int ty_smart_scene_choose_func = 2131824424;

        public static final int ty_smart_scene_condition = 2131824425;

        public static final int ty_smart_scene_del_info_cont = 2131824426;

        public static final int ty_smart_scene_del_info_title = 2131824427;

        public static final int ty_smart_scene_delete_condition = 2131824428;

        public static final int ty_smart_scene_device = 2131824429;

        public static final int ty_smart_scene_device_error = 2131824430;

        public static final int ty_smart_scene_device_fail = 2131824431;

        public static final int ty_smart_scene_device_null = 2131824432;

        public static final int ty_smart_scene_device_offline = 2131824433;

        public static final int ty_smart_scene_device_online = 2131824434;

        public static final int ty_smart_scene_edit_equal = 2131824435;

        public static final int ty_smart_scene_edit_explain = 2131824436;

        public static final int ty_smart_scene_edit_lessthan = 2131824437;

        public static final int ty_smart_scene_edit_morethan = 2131824438;

        public static final int ty_smart_scene_edit_quit_pop_info = 2131824439;

        public static final int ty_smart_scene_edit_quit_pop_title = 2131824440;

        public static final int ty_smart_scene_edit_title = 2131824441;

        public static final int ty_smart_scene_edit_title2 = 2131824442;

        public static final int ty_smart_scene_empty = 2131824443;

        public static final int ty_smart_scene_error_add_work = 2131824444;

        public static final int ty_smart_scene_error_enter_name = 2131824445;

        public static final int ty_smart_scene_error_no_device = 2131824446;

        public static final int ty_smart_scene_feedback_no_respond = 2131824447;

        public static final int ty_smart_scene_feedback_offline = 2131824448;

        public static final int ty_smart_scene_name_enter = 2131824449;

        public static final int ty_smart_scene_nocity = 2131824450;

        public static final int ty_smart_scene_pop_know = 2131824451;

        public static final int ty_smart_scene_save = 2131824452;

        public static final int ty_smart_scene_select_condition = 2131824453;

        public static final int ty_smart_scene_start = 2131824454;

        public static final int ty_smart_scene_start_succ = 2131824455;

        public static final int ty_smart_scene_titile_demo = 2131824456;

        public static final int ty_smart_search_city = 2131824457;

        public static final int ty_smart_setting = 2131824458;

        public static final int ty_sms = 2131824459;

        public static final int ty_sort_fail = 2131824460;

        public static final int ty_sort_suc = 2131824461;

        public static final int ty_sure_delete_scene = 2131824463;

        public static final int ty_thanks = 2131824475;

        public static final int ty_time_correct = 2131824478;

        public static final int ty_time_error = 2131824479;

        public static final int ty_timer_repeat = 2131824480;

        public static final int ty_tool_integration_tip = 2131824483;

        public static final int ty_touch = 2131824484;

        public static final int ty_touch_smart = 2131824485;

        public static final int ty_touch_start = 2131824486;

        public static final int ty_touch_stop = 2131824487;

        public static final int ty_tp_timer_zone_remian = 2131824488;

        public static final int ty_update_cover = 2131824489;

        public static final int ty_update_name = 2131824491;

        public static final int ty_update_scene = 2131824492;

        public static final int ty_update_smart = 2131824493;

        public static final int ty_use_exists_account = 2131824495;

        public static final int ty_useful_tool = 2131824496;

        public static final int ty_user_agreement = 2131824497;

        public static final int ty_virtual_device_add_fail = 2131824498;

        public static final int ty_virtual_device_add_succ = 2131824499;

        public static final int ty_wifi_name = 2131824515;

        public static final int ty_wifi_remind_step1 = 2131824516;

        public static final int ty_wifi_remind_step2 = 2131824517;

        public static final int ty_wifi_remind_title = 2131824518;

        public static final int ty_wifi_strength = 2131824519;

        public static final int ty_will_exe = 2131824520;

        public static final int ty_will_remove = 2131824521;

        public static final int ty_will_touch = 2131824522;

        public static final int ty_zigbee_gateway_connect = 2131824523;

        public static final int ty_zigbee_gateway_connecting = 2131824524;

        public static final int update_data_finish = 2131824533;

        public static final int update_data_wait = 2131824534;

        public static final int update_download_later_hint = 2131824535;

        public static final int update_download_now_hint = 2131824536;

        public static final int update_downloading = 2131824537;

        public static final int update_failure = 2131824538;

        public static final int update_install_later_hint = 2131824539;

        public static final int update_install_now_hint = 2131824540;

        public static final int update_no_new_version = 2131824541;

        public static final int update_notify_desc = 2131824542;

        public static final int update_notify_install_desc = 2131824543;

        public static final int update_notify_title = 2131824544;

        public static final int update_ready_download_title = 2131824545;

        public static final int update_ready_install_title = 2131824546;

        public static final int upgrade_at_once = 2131824547;

        public static final int upgrade_error = 2131824548;

        public static final int upgrade_get_infoing = 2131824549;

        public static final int upgrade_remind = 2131824550;

        public static final int upgrade_success = 2131824551;

        public static final int upgrading = 2131824552;

        public static final int user_exists = 2131824580;

        public static final int user_now = 2131824583;

        public static final int user_share_detail = 2131824585;

        public static final int user_share_device_list = 2131824586;

        public static final int user_share_oren = 2131824587;

        public static final int user_share_oren_from = 2131824588;

        public static final int user_tz = 2131824589;

        public static final int username_phone_is_null = 2131824590;

        public static final int verification_code_is_not_correct = 2131824591;

        public static final int verify_code_error = 2131824592;

        public static final int version_check = 2131824594;

        public static final int voice_guidance = 2131824599;

        public static final int voice_guidance_click = 2131824600;

        public static final int voice_guidance_content = 2131824601;

        public static final int voice_guidance_example = 2131824602;

        public static final int voice_guidance_example_content = 2131824603;

        public static final int voice_guidance_ok = 2131824604;

        public static final int voice_guidance_start = 2131824605;

        public static final int voice_guidance_support_keda = 2131824606;

        public static final int voice_nonetwork = 2131824607;

        public static final int voice_nopermissions_content = 2131824608;

        public static final int voice_nopermissions_contentaz = 2131824609;

        public static final int voice_nopermissions_title = 2131824610;

        public static final int voice_not_found_error = 2131824611;

        public static final int voice_not_support_error = 2131824612;

        public static final int voice_same_name_different_type_error = 2131824613;

        public static final int voice_time_error = 2131824614;

        public static final int voice_timing_over_limit_error = 2131824615;

        public static final int wait_reply = 2131824616;

        public static final int warn = 2131824617;

        public static final int wednesday = 2131824621;

        public static final int weekday = 2131824622;

        public static final int weekend = 2131824623;

        public static final int which_room_has_device = 2131824624;

        public static final int widget_no_device = 2131824630;

        public static final int widget_not_registed = 2131824632;

        public static final int widgt_not_regist = 2131824641;

        public static final int wifi_signal_strength = 2131824645;

        public static final int you_are_only_manage = 2131824658;

        public static final int zigbee_dev = 2131824662;

        static {
            login_session_expired = 2131822757;
        }
        public static final int Help = 2131820547;
        public static final int account_security = 2131820604;
        public static final int action_upload_log = 2131820624;
        public static final int app_scheme = 2131820719;
        public static final int auto_test_about_privacy = 2131820725;
        public static final int auto_test_about_service = 2131820726;
        public static final int auto_test_about_website = 2131820728;
        public static final int auto_test_add_smart_task = 2131820740;
        public static final int auto_test_autoset_weather = 2131820778;
        public static final int auto_test_autotest_weather = 2131820782;
        public static final int auto_test_center_account = 2131820788;
        public static final int auto_test_center_nickname = 2131820795;
        public static final int auto_test_center_temp = 2131820799;
        public static final int auto_test_center_timezone = 2131820802;
        public static final int auto_test_dialog_button_list_item = 2131820843;
        public static final int auto_test_dialog_cancel = 2131820844;
        public static final int auto_test_dialog_confirm = 2131820845;
        public static final int auto_test_dialog_delete = 2131820846;
        public static final int auto_test_dialog_edit = 2131820847;
        public static final int auto_test_dialog_list = 2131820848;
        public static final int auto_test_dialog_smart_colour = 2131820850;
        public static final int auto_test_dialog_smart_icon = 2131820851;
        public static final int auto_test_dialog_smart_picture = 2131820852;
        public static final int auto_test_dialog_switch_list_item = 2131820853;
        public static final int auto_test_dialog_viewpager_add = 2131820854;
        public static final int auto_test_dialog_viewpager_del = 2131820855;
        public static final int auto_test_dialog_viewpager_progress = 2131820856;
        public static final int auto_test_dialog_viewpager_sb_list_item = 2131820857;
        public static final int auto_test_dialog_viewpager_sb_progress = 2131820858;
        public static final int auto_test_message_view_more = 2131820977;
        public static final int auto_test_scene_name = 2131821030;
        public static final int auto_test_toolbar_menu = 2131821131;
        public static final int auto_test_user_info = 2131821137;
        public static final int bluemesh_deal_with = 2131821155;
        public static final int build_commitid = 2131821186;
        public static final int custom_manufactory_intro_link = 2131821424;
        public static final int dashboard_not_have_location = 2131821427;
        public static final int dashboard_welcome_home = 2131821428;
        public static final int dualmode_equipment_network_error = 2131821500;
        public static final int firmware_info = 2131821681;
        public static final int googleAppKey = 2131821719;
        public static final int googleAppSecret = 2131821720;
        public static final int google_maps_key = 2131821740;
        public static final int group_has_unbinded = 2131821762;
        public static final int group_save_fail = 2131821772;
        public static final int help_and_feedback = 2131821782;
        public static final int hy_toolbar_navigation_desc = 2131821902;
        public static final int ipc_alarm_detected_feature_list = 2131821991;
        public static final int ipc_alarm_timer_settings = 2131821994;
        public static final int ipc_alarm_timer_settings_txt = 2131821995;
        public static final int ipc_alarm_type_motion_detected_txt = 2131821996;
        public static final int ipc_alarm_type_sound_detected_txt = 2131821997;
        public static final int ipc_album_photos_list = 2131822000;
        public static final int ipc_album_videos_list = 2131822002;
        public static final int ipc_basic_feature_list_tips = 2131822021;
        public static final int ipc_button_enter_album = 2131822046;
        public static final int ipc_chime_type_digital = 2131822052;
        public static final int ipc_chime_type_mechanical = 2131822053;
        public static final int ipc_chime_type_without = 2131822054;
        public static final int ipc_cloudstorage_noDataTips = 2131822102;
        public static final int ipc_cloudstorage_no_data = 2131822103;
        public static final int ipc_cloudstorage_status_active = 2131822127;
        public static final int ipc_cloudstorage_status_notactive = 2131822130;
        public static final int ipc_cloudstorage_subscriptions_history = 2131822134;
        public static final int ipc_confirm_cancel = 2131822137;
        public static final int ipc_confirm_save = 2131822139;
        public static final int ipc_confirm_sure = 2131822141;
        public static final int ipc_cruise_mode_full = 2131822153;
        public static final int ipc_cruise_mode_full_tips = 2131822154;
        public static final int ipc_cruise_mode_memory_tips = 2131822155;
        public static final int ipc_cruise_mode_select_txt = 2131822156;
        public static final int ipc_cruise_mode_settings = 2131822157;
        public static final int ipc_cruise_settings = 2131822158;
        public static final int ipc_cruise_settings_title = 2131822159;
        public static final int ipc_cruise_time_mode_allday = 2131822160;
        public static final int ipc_cruise_time_mode_allday_tips = 2131822161;
        public static final int ipc_cruise_time_mode_schedule = 2131822162;
        public static final int ipc_cruise_time_mode_schedule_off = 2131822163;
        public static final int ipc_cruise_time_mode_schedule_on = 2131822164;
        public static final int ipc_cruise_time_mode_schedule_tips = 2131822165;
        public static final int ipc_cruise_time_mode_select_txt = 2131822166;
        public static final int ipc_cruise_time_mode_settings = 2131822167;
        public static final int ipc_cruse_mode_memory = 2131822168;
        public static final int ipc_cry_sound_detected_switch_settings = 2131822169;
        public static final int ipc_cstorage_button_activated = 2131822170;
        public static final int ipc_cstorage_button_open = 2131822171;
        public static final int ipc_cstorage_button_renew = 2131822172;
        public static final int ipc_digital_chime_time = 2131822183;
        public static final int ipc_doorbell_active = 2131822186;
        public static final int ipc_doorbell_bell_1 = 2131822188;
        public static final int ipc_doorbell_bell_2 = 2131822189;
        public static final int ipc_doorbell_bell_3 = 2131822190;
        public static final int ipc_doorbell_bell_4 = 2131822191;
        public static final int ipc_errmasg_add_memory_point_cruise = 2131822211;
        public static final int ipc_errmsg_add_memory_point_max = 2131822212;
        public static final int ipc_errmsg_awaken_without_permission = 2131822215;
        public static final int ipc_errmsg_cruise_memorypint_limit = 2131822221;
        public static final int ipc_errmsg_del_memory_point_cruise = 2131822223;
        public static final int ipc_errmsg_del_memory_point_num_limit = 2131822224;
        public static final int ipc_errmsg_device_sleep_tip = 2131822227;
        public static final int ipc_firmware_check_update_txt = 2131822256;
        public static final int ipc_firmware_current_version_txt = 2131822257;
        public static final int ipc_firmware_has_upgrade_txt = 2131822258;
        public static final int ipc_firmware_last_update_never = 2131822259;
        public static final int ipc_firmware_last_update_time_txt = 2131822260;
        public static final int ipc_firmware_new_version_txt = 2131822261;
        public static final int ipc_firmware_update = 2131822262;
        public static final int ipc_firmware_update_log = 2131822263;
        public static final int ipc_firmware_update_time_txt = 2131822264;
        public static final int ipc_firmware_upgrade_now = 2131822265;
        public static final int ipc_firmware_upgrade_txt = 2131822266;
        public static final int ipc_humanoid_filter_settings = 2131822269;
        public static final int ipc_live_pag_memory_point_no_data = 2131822271;
        public static final int ipc_live_page_cstorage = 2131822272;
        public static final int ipc_live_page_cstorage_data = 2131822273;
        public static final int ipc_live_page_cstorage_expired = 2131822274;
        public static final int ipc_live_page_cstorage_expired_txt = 2131822275;
        public static final int ipc_live_page_cstorage_failed_btn = 2131822276;
        public static final int ipc_live_page_cstorage_failed_tips = 2131822277;
        public static final int ipc_live_page_cstorage_instructions = 2131822278;
        public static final int ipc_live_page_cstorage_more = 2131822279;
        public static final int ipc_live_page_cstorage_motion_detected = 2131822280;
        public static final int ipc_live_page_cstorage_no_data = 2131822281;
        public static final int ipc_live_page_memory_point = 2131822282;
        public static final int ipc_live_page_talkback_tips = 2131822283;
        public static final int ipc_memory_point_add_success = 2131822285;
        public static final int ipc_memory_point_name_add = 2131822286;
        public static final int ipc_memory_point_name_is_null = 2131822288;
        public static final int ipc_memory_point_name_length_limit = 2131822289;
        public static final int ipc_memory_point_name_update = 2131822290;
        public static final int ipc_monitor_designated_screen_settings = 2131822291;
        public static final int ipc_monitor_designated_screen_switch = 2131822292;
        public static final int ipc_monitor_designated_screen_tips = 2131822293;
        public static final int ipc_monitor_designated_screen_update_txt = 2131822294;
        public static final int ipc_motion_data_choose_action = 2131822295;
        public static final int ipc_motion_data_delete_action = 2131822296;
        public static final int ipc_motion_data_title = 2131822297;
        public static final int ipc_motion_detected_isnull = 2131822298;
        public static final int ipc_motion_detected_no_data = 2131822299;
        public static final int ipc_motion_detected_switch_settings = 2131822300;
        public static final int ipc_motion_sensitivity_settings = 2131822313;
        public static final int ipc_motion_sensitivity_settings_tips = 2131822314;
        public static final int ipc_motion_tracking_settings = 2131822322;
        public static final int ipc_panel_button_cruise = 2131822339;
        public static final int ipc_panel_button_hibernate = 2131822342;
        public static final int ipc_panel_button_memory_point = 2131822345;
        public static final int ipc_panel_button_message = 2131822346;
        public static final int ipc_panel_button_pause = 2131822347;
        public static final int ipc_panel_button_photo_album = 2131822348;
        public static final int ipc_panel_button_settings = 2131822351;
        public static final int ipc_panel_open_camera = 2131822359;
        public static final int ipc_panel_setting_chime = 2131822360;
        public static final int ipc_panel_setting_chime_tips = 2131822361;
        public static final int ipc_photo_album_title = 2131822378;
        public static final int ipc_restart_device = 2131822406;
        public static final int ipc_restart_device_comfirm = 2131822407;
        public static final int ipc_screenshot_saved_tips_android = 2131822420;
        public static final int ipc_sdcard_page_none = 2131822428;
        public static final int ipc_sdcard_page_none_help_tip = 2131822429;
        public static final int ipc_sdcard_record_mode_settings = 2131822434;
        public static final int ipc_sdcard_record_mode_tips = 2131822435;
        public static final int ipc_sdcard_settings_txt = 2131822440;
        public static final int ipc_sdcard_state_abnormal_tip = 2131822441;
        public static final int ipc_sdcard_state_capacity_insufficient_tip = 2131822442;
        public static final int ipc_sdcard_timer_settings = 2131822443;
        public static final int ipc_settings_page_basic_function_txt = 2131822512;
        public static final int ipc_settings_page_motion_detected_txt = 2131822514;
        public static final int ipc_settings_page_other_function_txt = 2131822515;
        public static final int ipc_settings_page_storage_txt = 2131822516;
        public static final int ipc_settings_page_third_party_control_txt = 2131822517;
        public static final int ipc_settings_page_value_added_services = 2131822518;
        public static final int ipc_settings_page_value_added_services_txt = 2131822519;
        public static final int ipc_settings_talkback_volume = 2131822577;
        public static final int ipc_settings_volume = 2131822583;
        public static final int ipc_sound_detected_switch_settings = 2131822589;
        public static final int ipc_sound_sensitivity_settings = 2131822593;
        public static final int ipc_status_cloudstorage_stream_failed = 2131822597;
        public static final int ipc_talkback_volume_txt = 2131822602;
        public static final int ipc_tips_sound_closed_success = 2131822607;
        public static final int ipc_tips_sound_open_success = 2131822608;
        public static final int ipc_tips_speaker_closed_success = 2131822609;
        public static final int ipc_tips_speaker_open_success = 2131822610;
        public static final int ipc_video_saved_tips_android = 2131822630;
        public static final int link_cancel = 2131822665;
        public static final int link_main = 2131822669;
        public static final int link_save_empty = 2131822670;
        public static final int link_switch_empty = 2131822671;
        public static final int load_failed_check_network = 2131822673;
        public static final int location_map_key_null = 2131822678;
        public static final int location_permission_detail_android = 2131822681;
        public static final int location_permission_title = 2131822683;
        public static final int login_anonymous_complete_info = 2131822693;
        public static final int login_anonymous_complete_info_content = 2131822694;
        public static final int login_anonymous_complete_info_subtitle = 2131822695;
        public static final int login_anonymous_contents = 2131822696;
        public static final int login_anonymous_subtitle = 2131822701;
        public static final int login_guide_mode = 2131822726;
        public static final int message_center_apr = 2131822790;
        public static final int message_center_aug = 2131822791;
        public static final int message_center_dec = 2131822792;
        public static final int message_center_detail = 2131822793;
        public static final int message_center_execute_fail = 2131822794;
        public static final int message_center_feb = 2131822796;
        public static final int message_center_jan = 2131822797;
        public static final int message_center_jul = 2131822798;
        public static final int message_center_jun = 2131822799;
        public static final int message_center_mar = 2131822800;
        public static final int message_center_may = 2131822801;
        public static final int message_center_nov = 2131822803;
        public static final int message_center_oct = 2131822804;
        public static final int message_center_sep = 2131822805;
        public static final int not_link = 2131822899;
        public static final int ota_I_know = 2131822924;
        public static final int ota_new_version = 2131822943;
        public static final int ota_still_update = 2131822946;
        public static final int ota_upgrade_timeout = 2131822956;
        public static final int ota_wifi_signal_weak_tips = 2131822960;
        public static final int panel_caller_location_permission_check_settings = 2131822967;
        public static final int panel_caller_location_permission_check_skip = 2131822968;
        public static final int panel_caller_location_permission_check_tip = 2131822969;
        public static final int panel_caller_location_permission_check_title = 2131822970;
        public static final int qqAppKey = 2131823127;
        public static final int scene_action_delay_lastone = 2131823185;
        public static final int scene_action_delay_neighbour = 2131823186;
        public static final int scene_action_delay_only = 2131823187;
        public static final int scene_color = 2131823208;
        public static final int scene_delay = 2131823221;
        public static final int scene_device_add_success = 2131823223;
        public static final int scene_device_gw_time_out = 2131823224;
        public static final int scene_device_other_error = 2131823225;
        public static final int scene_device_over_area = 2131823226;
        public static final int scene_device_over_number = 2131823227;
        public static final int scene_device_time_out = 2131823229;
        public static final int scene_device_write_error = 2131823230;
        public static final int scene_no_repeat_selected = 2131823274;
        public static final int scene_phone_notice = 2131823283;
        public static final int scene_push_message_phone = 2131823292;
        public static final int scene_send_notice = 2131823301;
        public static final int scene_zigbee_offline = 2131823345;
        public static final int second_confirm_terminate_account = 2131823351;
        public static final int single_half_fish_eye_appkey_android = 2131823405;
        public static final int tangram_namespace = 2131823458;
        public static final int terminate_account_introductions = 2131823462;
        public static final int tuyaHybridContainer_ua = 2131823489;
        public static final int tuyaHybrid_alipay_app_no_find_download = 2131823490;
        public static final int tuyaHybrid_download_latest_wechat = 2131823491;
        public static final int ty_activator_off_line_warn = 2131823574;
        public static final int ty_add_new_contact = 2131823661;
        public static final int ty_countdown_hour = 2131823784;
        public static final int ty_countdown_minute = 2131823785;
        public static final int ty_countdown_second = 2131823786;
        public static final int ty_device_add_link_device_tip = 2131823830;
        public static final int ty_device_bind_auto_error = 2131823834;
        public static final int ty_device_bind_multi_control_group_name = 2131823839;
        public static final int ty_device_bind_status_disable = 2131823845;
        public static final int ty_device_bind_status_enable = 2131823846;
        public static final int ty_device_crash_tips = 2131823849;
        public static final int ty_device_mutil_name_limit = 2131823865;
        public static final int ty_device_name_not_empty = 2131823867;
        public static final int ty_ez_status_failed_know = 2131823943;
        public static final int ty_geofence_arrive_desc = 2131823961;
        public static final int ty_geofence_leave_desc = 2131823964;
        public static final int ty_geofence_meter = 2131823967;
        public static final int ty_geofence_radius = 2131823971;
        public static final int ty_make_call = 2131824082;
        public static final int ty_not_receive = 2131824261;
        public static final int ty_notify_location_setup = 2131824263;
        public static final int uispecs_switch_close = 2131824529;
        public static final int uispecs_switch_open = 2131824530;
        public static final int wbAppKey = 2131824618;
        public static final int webview_reload = 2131824620;
        public static final int wifi_ssid_empty = 2131824646;
        public static final int wifi_to_reopen_permission_location = 2131824650;
        public static final int wxAppKey = 2131824651;
        public static final int config_new_device = 2131824664;
        public static final int got_it = 2131824666;
        public static final int ty_scene_not_support_and_multi_condition = 2131824672;
        public static final int ty_migration_toolbar_title = 2131824683;
        public static final int ipc_electric_power_charging = 2131824693;
        public static final int ipc_ai_fr = 2131824695;
        public static final int ipc_settings_anti_flicker = 2131824698;
        public static final int ipc_settings_anti_flicker_50hz = 2131824699;
        public static final int ipc_settings_anti_flicker_60hz = 2131824700;
        public static final int ipc_settings_camera_mode = 2131824701;
        public static final int ipc_settings_camera_mode_continue = 2131824702;
        public static final int ipc_settings_camera_mode_save = 2131824703;
        public static final int ipc_basic_talkmode_one_tips = 2131824705;
        public static final int ipc_basic_talkmode_two_tips = 2131824706;
        public static final int ipc_doorbell_bell_title = 2131824707;
        public static final int ipc_settings_flip_horizontal = 2131824715;
        public static final int ipc_settings_flip_rotate = 2131824716;
        public static final int ipc_settings_flip_vertical = 2131824717;
        public static final int ipc_settings_nightvision_auto = 2131824719;
        public static final int ipc_settings_nightvision_color = 2131824720;
        public static final int ipc_settings_nightvision_ir = 2131824721;
        public static final int ipc_settings_onvif_change_pwd = 2131824723;
        public static final int ipc_settings_sd_mute_record = 2131824724;
        public static final int ipc_settings_sd_record_loop = 2131824725;
        public static final int scene_weather_change = 2131824735;
        public static final int ipc_errormsg_data_load_failed = 2131824739;
        public static final int no_data = 2131824740;
        public static final int ap_mode_ssid = 2131824755;
        public static final int auto_test_catalog_mode1_list = 2131824756;
        public static final int auto_test_homepage_devicesort = 2131824757;
        public static final int auto_test_homepage_roommanage = 2131824758;
        public static final int auto_test_scene_cancel = 2131824759;
        public static final int auto_test_zigbee_gateway_add = 2131824760;
        public static final int camera_buy_video_cloud_storage = 2131824761;
        public static final int camera_playback_speed_05X = 2131824762;
        public static final int camera_playback_speed_10X = 2131824763;
        public static final int camera_playback_speed_15X = 2131824764;
        public static final int camera_playback_speed_20X = 2131824765;
        public static final int camera_ui_face_detect_edit = 2131824766;
        public static final int camera_ui_face_select_all = 2131824767;
        public static final int camera_ui_face_show_merge_success = 2131824768;
        public static final int camera_ui_face_un_select_all = 2131824769;
        public static final int camera_video_cloud_blank_tab = 2131824770;
        public static final int camera_video_cloud_service = 2131824771;
        public static final int camera_video_cloud_store = 2131824772;
        public static final int camera_video_cloud_warning = 2131824773;
        public static final int device_blew_remove_fail = 2131824774;
        public static final int device_group_confirm_remove = 2131824775;
        public static final int device_group_confirm_removeDetail = 2131824776;
        public static final int homepage_device_management_title = 2131824777;
        public static final int homepage_device_selected_text = 2131824778;
        public static final int ipc_ai_fr_list = 2131824779;
        public static final int ipc_ai_fr_list_empty = 2131824780;
        public static final int ipc_ai_fr_list_person_delete = 2131824781;
        public static final int ipc_ai_fr_list_person_delete_confirm = 2131824782;
        public static final int ipc_ai_fr_list_person_delete_warn = 2131824783;
        public static final int ipc_ai_fr_list_person_merge = 2131824784;
        public static final int ipc_ai_fr_list_person_merge_done = 2131824785;
        public static final int ipc_ai_fr_list_person_more_delete = 2131824786;
        public static final int ipc_ai_fr_list_person_more_edit = 2131824787;
        public static final int ipc_ai_fr_list_person_more_rename = 2131824788;
        public static final int ipc_ai_fr_list_person_name = 2131824789;
        public static final int ipc_ai_fr_list_person_tip = 2131824790;
        public static final int ipc_ai_fr_list_person_title = 2131824791;
        public static final int ipc_ai_fr_list_person_toptitle = 2131824792;
        public static final int ipc_ai_fr_list_person_unnamed = 2131824793;
        public static final int ipc_ai_fr_message_content = 2131824794;
        public static final int ipc_ai_fr_message_title = 2131824795;
        public static final int ipc_ai_fr_policy = 2131824796;
        public static final int ipc_ai_fr_record = 2131824797;
        public static final int ipc_ai_fr_record_list_action = 2131824798;
        public static final int ipc_ai_fr_record_list_novcloud_buybutton = 2131824799;
        public static final int ipc_ai_fr_record_list_novcloud_tips = 2131824800;
        public static final int ipc_ai_fr_record_list_novcloud_title = 2131824801;
        public static final int ipc_ai_fr_record_list_title = 2131824802;
        public static final int ipc_ai_fr_renewal = 2131824803;
        public static final int ipc_ai_fr_service_expried = 2131824804;
        public static final int ipc_ai_fr_service_inactive = 2131824805;
        public static final int ipc_ai_fr_switch = 2131824806;
        public static final int ipc_ai_fr_switch_tip = 2131824807;
        public static final int ipc_ai_fr_tag_tip1 = 2131824808;
        public static final int ipc_ai_fr_tag_tip2 = 2131824809;
        public static final int ipc_alarm_region_setting_tips = 2131824810;
        public static final int ipc_alert_siren_dialog = 2131824811;
        public static final int ipc_bases_mutli_view = 2131824812;
        public static final int ipc_basic_shimmer_settings = 2131824813;
        public static final int ipc_camera_cloud_platform_preinstall_cancel = 2131824814;
        public static final int ipc_camera_cloud_platform_preinstall_delete = 2131824815;
        public static final int ipc_camera_delete = 2131824816;
        public static final int ipc_chime_run_time = 2131824817;
        public static final int ipc_chime_setting_finish = 2131824818;
        public static final int ipc_cloud_delete = 2131824819;
        public static final int ipc_cloud_delete_comfirm = 2131824820;
        public static final int ipc_cloud_delete_comfirm_selected = 2131824821;
        public static final int ipc_cloud_delete_comfirm_today = 2131824822;
        public static final int ipc_cloud_delete_complete_message = 2131824823;
        public static final int ipc_cloud_delete_failure = 2131824824;
        public static final int ipc_cloud_delete_selected = 2131824825;
        public static final int ipc_cloud_delete_success = 2131824826;
        public static final int ipc_cloud_delete_today = 2131824827;
        public static final int ipc_cloud_download = 2131824828;
        public static final int ipc_cloud_download_cancel = 2131824829;
        public static final int ipc_cloud_download_check_now = 2131824830;
        public static final int ipc_cloud_download_complete = 2131824831;
        public static final int ipc_cloud_download_complete_body = 2131824832;
        public static final int ipc_cloud_download_failed = 2131824833;
        public static final int ipc_cloud_download_loading = 2131824834;
        public static final int ipc_cloud_download_precent = 2131824835;
        public static final int ipc_cloud_download_start = 2131824836;
        public static final int ipc_cloud_download_start_body = 2131824837;
        public static final int ipc_doorbell_active_pic = 2131824838;
        public static final int ipc_doorbell_tap_answer = 2131824839;
        public static final int ipc_errmsg_cdf_cant_found_video = 2131824840;
        public static final int ipc_errmsg_cdf_network = 2131824841;
        public static final int ipc_face_recognition_menu_delete = 2131824842;
        public static final int ipc_face_recognition_menu_edit = 2131824843;
        public static final int ipc_face_recognition_menu_rename = 2131824844;
        public static final int ipc_face_recognition_rename_hint = 2131824845;
        public static final int ipc_face_recognition_rename_title = 2131824846;
        public static final int ipc_gambal_toast_calibrating = 2131824847;
        public static final int ipc_gambal_toast_limit = 2131824848;
        public static final int ipc_ota_update_remind = 2131824849;
        public static final int ipc_permission_gallery = 2131824850;
        public static final int ipc_permission_gallery_hint = 2131824851;
        public static final int ipc_permission_microphone = 2131824852;
        public static final int ipc_permission_microphone_hint = 2131824853;
        public static final int ipc_permission_request = 2131824854;
        public static final int ipc_permission_request_hint = 2131824855;
        public static final int ipc_permission_skip = 2131824856;
        public static final int ipc_permission_skip_dialog = 2131824857;
        public static final int ipc_play_mobileplay_tips = 2131824858;
        public static final int ipc_preview_low_battery_hint = 2131824859;
        public static final int ipc_remote_unlock_hint = 2131824860;
        public static final int ipc_riqi = 2131824861;
        public static final int ipc_riqi_select = 2131824862;
        public static final int ipc_setting_advanced_setting = 2131824863;
        public static final int ipc_settings_ai = 2131824864;
        public static final int ipc_settings_ap_mode = 2131824865;
        public static final int ipc_settings_camera_mode_continue_hint = 2131824866;
        public static final int ipc_settings_camera_mode_save_hint = 2131824867;
        public static final int ipc_settings_chime_type = 2131824868;
        public static final int ipc_settings_nightvision_mode = 2131824869;
        public static final int ipc_settings_page_high_level_function_txt = 2131824870;
        public static final int ipc_settings_preset_save_failed = 2131824871;
        public static final int ipc_tutk_not_support = 2131824872;
        public static final int ipc_video_none = 2131824873;
        public static final int ipc_video_play_select_txt = 2131824874;
        public static final int launch_links = 2131824875;
        public static final int log_upload_content = 2131824876;
        public static final int scene_click_execute = 2131824877;
        public static final int scene_disable_automation = 2131824878;
        public static final int scene_enable_automation = 2131824879;
        public static final int scene_execute_device = 2131824880;
        public static final int scene_execute_manual = 2131824881;
        public static final int scene_family_member_go_home = 2131824882;
        public static final int scene_if = 2131824883;
        public static final int scene_image = 2131824884;
        public static final int scene_maunal_execute_not_add_condition = 2131824885;
        public static final int scene_month_day = 2131824886;
        public static final int scene_note_notice = 2131824887;
        public static final int scene_offset = 2131824888;
        public static final int scene_please_enter_name = 2131824889;
        public static final int scene_recognize_face = 2131824890;
        public static final int scene_recommend_add_to_smart = 2131824891;
        public static final int scene_send_message = 2131824892;
        public static final int scene_sunrise_after_hours = 2131824893;
        public static final int scene_sunrise_after_minutes = 2131824894;
        public static final int scene_sunrise_before_hours = 2131824895;
        public static final int scene_sunrise_before_minutes = 2131824896;
        public static final int scene_sunrise_time = 2131824897;
        public static final int scene_sunset_after_hours = 2131824898;
        public static final int scene_sunset_after_minutes = 2131824899;
        public static final int scene_sunset_before_hours = 2131824900;
        public static final int scene_sunset_before_minutes = 2131824901;
        public static final int scene_sunset_time = 2131824902;
        public static final int scene_sunsetrise = 2131824903;
        public static final int scene_ui_one_click_excute = 2131824904;
        public static final int sl_homepage_grid_sort = 2131824905;
        public static final int sl_homepage_list_sort = 2131824906;
        public static final int sl_homepage_room_manager = 2131824907;
        public static final int ty_activator_activate_stop_dialog_content_muti_device = 2131824908;
        public static final int ty_activator_activate_stop_dialog_content_one_device = 2131824909;
        public static final int ty_activator_activate_stop_dialog_title = 2131824910;
        public static final int ty_activator_add_all_finish = 2131824911;
        public static final int ty_activator_add_device_failure = 2131824912;
        public static final int ty_activator_add_device_failure_code_3 = 2131824913;
        public static final int ty_activator_add_device_title = 2131824914;
        public static final int ty_activator_comfirm_wifi = 2131824915;
        public static final int ty_activator_config_cable_gateway = 2131824916;
        public static final int ty_activator_config_wifi_gateway = 2131824917;
        public static final int ty_activator_has_clicked_add_all = 2131824918;
        public static final int ty_activator_pairing_comfirm_adding = 2131824919;
        public static final int ty_activator_pairing_comfirm_not_add = 2131824920;
        public static final int ty_activator_pairing_more_device = 2131824921;
        public static final int ty_activator_pairing_not_found_device = 2131824922;
        public static final int ty_activator_scan_device_timeout_content = 2131824923;
        public static final int ty_debug_language_fetch_success = 2131824924;
        public static final int ty_debug_language_no_change = 2131824925;
        public static final int ty_device_sort_delete_max = 2131824926;
        public static final int ty_home_device_over_limit = 2131824927;
        public static final int ty_net_pool_add_wifi_equal_to_current_tip = 2131824928;
        public static final int ty_net_pool_add_wifi_equal_to_standby_tip = 2131824929;
        public static final int ty_net_pool_agree = 2131824930;
        public static final int ty_net_pool_cancel = 2131824931;
        public static final int ty_net_pool_confirm = 2131824932;
        public static final int ty_net_pool_no_agree = 2131824933;
        public static final int ty_net_pool_standby_upper_limit_tip = 2131824934;
        public static final int ty_net_pool_upload_standby_fail_tip = 2131824935;
        public static final int ty_net_pool_upload_standby_fail_toast = 2131824936;
        public static final int ty_net_pool_upload_standby_success_tip = 2131824937;
        public static final int ty_net_pool_upload_tip = 2131824938;
        public static final int ty_network_certificate_dialog_tip = 2131824939;
        public static final int ty_network_request_fail_dialog_tip = 2131824940;
        public static final int ty_network_unavailable_dialog_tip = 2131824941;
        public static final int ty_refresh_footer_nomoredata = 2131824942;
        public static final int ty_scene_action_count = 2131824943;
        public static final int ty_scene_device_remove_tip = 2131824944;
        public static final int ty_scene_dp_duration = 2131824945;
        public static final int ty_scene_menu_log = 2131824946;
        public static final int ty_scene_menu_manage = 2131824947;
        public static final int ty_scene_please_select_function = 2131824948;
        public static final int ty_scene_please_select_scene_smart = 2131824949;
        public static final int ty_scene_please_select_touch_smart = 2131824950;
        public static final int auto_test_about_version = 2131820727;
        public static final int auto_test_check_upgrade = 2131820803;
        public static final int ota_has_new_version = 2131822936;
        public static final int ota_need_upgrade_count = 2131822940;
        public static final int ota_upgrade = 2131822955;
        public static final int ota_upgrading_firmware = 2131822958;
        public static final int ota_upgrading_to = 2131822959;
        public static final int scene_all_day = 2131823192;
        public static final int scene_day = 2131823219;
        public static final int scene_is_deleting = 2131823251;
        public static final int scene_local_manual_info = 2131823254;
        public static final int scene_local_smart_info = 2131823256;
        public static final int scene_night = 2131823271;
        public static final int scene_action_not_support_this_condition = 2131824667;
        public static final int scene_maunal_execute_not_exsit_with_other = 2131824668;
        public static final int ty_scene_member_back_home = 2131824670;
        public static final int ty_scene_not_support_add_the_condition = 2131824671;
        public static final int ty_scene_auto_max_count_limit = 2131824677;
        public static final int ty_scene_touch_max_count_limit = 2131824678;
        public static final int custom_manufactory_intro_link_en = 2131824966;
        public static final int scene_auto_status_no = 2131824967;
        public static final int scene_auto_status_yes = 2131824968;
        public static final int scene_create_auto_status_tip = 2131824969;
        public static final int scene_device_status_change = 2131824970;
        public static final int scene_execute_smart = 2131824971;
        public static final int scene_icon = 2131824972;
        public static final int scene_manual_not_support_message = 2131824973;
        public static final int scene_one_click_execute_actions = 2131824974;
        public static final int scene_position_change = 2131824975;
        public static final int ty_consumer_hotline = 2131824976;
        public static final int ty_consumer_hotline_number = 2131824977;
        public static final int ty_net_pool_connect = 2131824978;
        public static final int ty_net_pool_swich_net_fail_toast = 2131824979;
        public static final int ty_net_pool_swich_net_success_toast = 2131824980;
        public static final int ty_net_pool_switch_failed = 2131824981;
        public static final int ty_net_pool_switch_failed_tip = 2131824982;
        public static final int ty_scene_is_cancel_edit = 2131824983;
        public static final int ty_scene_is_cancel_no = 2131824984;
        public static final int ty_scene_is_cancel_yes = 2131824985;
        public static final int widget_scene_no_home = 2131824986;
    }

    public static final class layout {
        public static final int splash_activity_splash = 2131562240;
        public static final int splash_dialog_privacy_content = 2131562241;
        public static final int uispces_dialog_loading_full_page = 2131558442;
        public static final int layout_family_home_dev_list = 2131558447;
        public static final int activity_scan = 2131558482;
        public static final int adapter_mist_device_list = 2131558483;
        public static final int armed_camera_item_camera = 2131558484;
        public static final int camera_activity_newui_base_list = 2131558485;
        public static final int camera_dialog_add_face_list = 2131558486;
        public static final int camera_dialog_merge_success = 2131558487;
        public static final int camera_dialog_sure_delete_face = 2131558488;
        public static final int camera_item_face_list_viewpager = 2131558489;
        public static final int config_activity_device_base_view = 2131558490;
        public static final int config_failure_icon_layout = 2131558491;
        public static final int config_item_family_dialog_content_single_choice = 2131558492;
        public static final int config_item_hand_left = 2131558493;
        public static final int config_user_notice_layout = 2131558494;
        public static final int homepage_classic_item_dev_mult = 2131558495;
        public static final int homepage_classic_layout_family_dev_list = 2131558496;
        public static final int homepage_device_management_item_dev_few_na = 2131558497;
        public static final int homepage_device_management_item_dev_mult = 2131558498;
        public static final int homepage_item_pop_window_func = 2131558499;
        public static final int homepage_layout_dashboard = 2131558500;
        public static final int homepage_pop_window_func = 2131558501;
        public static final int list_item_action_sheet = 2131558502;
        public static final int login_layout_experience_dialog_content = 2131558503;
        public static final int map_activity = 2131558504;
        public static final int net_pool_dialog_instruction = 2131558505;
        public static final int panel_link_setting_item = 2131558506;
        public static final int panel_list_choose_clock_day = 2131558507;
        public static final int personal_item_message = 2131558508;
        public static final int personal_item_message_report = 2131558509;
        public static final int protection_layout_item_abnormal_devices = 2131558510;
        public static final int recycler_menu_item_view = 2131558511;
        public static final int recycler_view_only = 2131558512;
        public static final int scene_activity_base_scene = 2131558513;
        public static final int scene_activity_function_list = 2131558514;
        public static final int scene_adapter_exection_detail = 2131558515;
        public static final int scene_item_choose_time = 2131558516;
        public static final int scene_item_door_recoginition = 2131558517;
        public static final int scene_item_log_data = 2131558518;
        public static final int scene_item_log_report = 2131558519;
        public static final int scene_item_pop_window_func = 2131558520;
        public static final int scene_item_recommand = 2131558521;
        public static final int scene_list_manual_item = 2131558522;
        public static final int scene_recycle_item_zigbee_validated = 2131558523;
        public static final int uipsecs_layout_family_dialog = 2131558524;
        public static final int uipsecs_layout_family_dialog_content_percent_progress = 2131558525;
        public static final int uipsecs_layout_family_dialog_content_switch = 2131558526;
        public static final int uispces_dialog_loading_in_page = 2131558527;
        public static final int uispces_dialog_loading_in_page_anim = 2131558528;
        public static final int uispecs_dialog_tip_view = 2131558529;
        public static final int view_controller_rv = 2131558530;
        public static final int scene_dialog_zigbee_validate = 2131558569;
    }

    public static final class id {
        public static final int tv_privacy_link = 2131365632;
        public static final int abl_header = 2131361805;
        public static final int action_done = 2131361870;
        public static final int action_edit_group = 2131361872;
        public static final int action_feedback = 2131361873;
        public static final int action_group_dismiss = 2131361876;
        public static final int action_group_position = 2131361877;
        public static final int action_group_rename = 2131361878;
        public static final int action_share = 2131361900;
        public static final int action_unconnect = 2131361910;
        public static final int checkbox = 2131362217;
        public static final int customView = 2131362332;
        public static final int dialog_action_sheet_text = 2131362379;
        public static final int fl_content = 2131362538;
        public static final int fl_item = 2131362547;
        public static final int iv_add = 2131362721;
        public static final int iv_choose = 2131362760;
        public static final int iv_delete = 2131362785;
        public static final int iv_dev_icon = 2131362789;
        public static final int iv_loading = 2131362852;
        public static final int iv_more = 2131362880;
        public static final int iv_room_set = 2131362935;
        public static final int line_long = 2131363030;
        public static final int ll_content = 2131363072;
        public static final int ll_footer = 2131363101;
        public static final int ll_switch = 2131363163;
        public static final int ll_title = 2131363175;
        public static final int ll_tools = 2131363176;
        public static final int menu_list_sub_title = 2131363307;
        public static final int menu_list_title = 2131363308;
        public static final int pager_sliding_tab = 2131363447;
        public static final int pb_upgrade_device_cut_off = 2131363478;
        public static final int progress = 2131363507;
        public static final int rl_bg = 2131363646;
        public static final int sb_open_clock_time = 2131363872;
        public static final int sb_subtitle = 2131363874;
        public static final int sb_subtitle_text = 2131363875;
        public static final int sdv_icon = 2131363909;
        public static final int seekbar = 2131363938;
        public static final int swipe_layout_container = 2131364062;
        public static final int title = 2131364112;
        public static final int toolbar_top_view = 2131364130;
        public static final int tv = 2131364148;
        public static final int tv_day = 2131364341;
        public static final int tv_day_time = 2131364342;
        public static final int tv_desc_dp = 2131364347;
        public static final int tv_dev_name = 2131364354;
        public static final int tv_left = 2131364487;
        public static final int tv_loading = 2131364493;
        public static final int tv_name = 2131364531;
        public static final int tv_right = 2131364612;
        public static final int tv_show_open_off_time = 2131364655;
        public static final int tv_status = 2131364674;
        public static final int tv_time = 2131364691;
        public static final int tv_title = 2131364704;
        public static final int tv_upgrade_device_cut_off = 2131364718;
        public static final int tv_weekday = 2131364726;
        public static final int v_offline = 2131364786;
        public static final int view_line = 2131364814;
        public static final int viewpager = 2131364819;
        public static final int network_config_track_business = 2131365634;
        public static final int pb_scene_execute = 2131365668;
        public static final int tv_scene_status = 2131365672;
        public static final int view_color = 2131365675;
        public static final int view_gradient = 2131365676;
        public static final int action_smart_and_auto = 2131365686;
        public static final int rl_panel_edit_device_rl = 2131365690;
        public static final int iv_icon = 2131365711;
        public static final int cl_item = 2131365712;
        public static final int cv_dev_item = 2131365713;
        public static final int iv_ble_online_status = 2131365715;
        public static final int iv_dev_switch = 2131365716;
        public static final int sensor_dev_status = 2131365718;
        public static final int tv_dev_room = 2131365720;
        public static final int rv_common_list = 2131365733;
        public static final int action_line = 2131365778;
        public static final int action_list = 2131365779;
        public static final int action_tip = 2131365780;
        public static final int add_action = 2131365781;
        public static final int add_condition = 2131365782;
        public static final int amazon_login_fl_container = 2131365783;
        public static final int btn_next = 2131365784;
        public static final int cb_item_checked = 2131365785;
        public static final int cd_no_device_find = 2131365786;
        public static final int condition_line = 2131365787;
        public static final int condition_list = 2131365788;
        public static final int condition_tip = 2131365789;
        public static final int cv_content = 2131365790;
        public static final int cv_multi_item = 2131365791;
        public static final int effective_period = 2131365792;
        public static final int fl_dashboard = 2131365793;
        public static final int fl_switch = 2131365794;
        public static final int itemLay = 2131365795;
        public static final int iv_back = 2131365796;
        public static final int iv_bg = 2131365797;
        public static final int iv_bg_url = 2131365798;
        public static final int iv_conceal_dialog = 2131365799;
        public static final int iv_day_night = 2131365800;
        public static final int iv_detail_icon = 2131365801;
        public static final int iv_face_item_viewpager_bg = 2131365802;
        public static final int iv_face_item_viewpager_profile = 2131365803;
        public static final int iv_func_icon = 2131365804;
        public static final int iv_head_pic = 2131365805;
        public static final int iv_link_icon = 2131365806;
        public static final int iv_play = 2131365807;
        public static final int iv_recomand_add = 2131365808;
        public static final int iv_selected = 2131365809;
        public static final int iv_style_color_bg = 2131365810;
        public static final int iv_style_icon = 2131365811;
        public static final int iv_switch_center = 2131365812;
        public static final int iv_tag = 2131365813;
        public static final int iv_video = 2131365814;
        public static final int iv_video_flag = 2131365815;
        public static final int ll_detail_item = 2131365816;
        public static final int ll_empty_view = 2131365817;
        public static final int ll_found_device = 2131365818;
        public static final int ll_load_failed_layer = 2131365819;
        public static final int ls_link_dev = 2131365820;
        public static final int ls_main_dev = 2131365821;
        public static final int lv_func_list = 2131365822;
        public static final int manual_scene_title = 2131365823;
        public static final int mcv_video = 2131365824;
        public static final int rclv_container = 2131365825;
        public static final int recycler_func = 2131365826;
        public static final int rippleView = 2131365827;
        public static final int rlContainer = 2131365828;
        public static final int rl_add_action = 2131365829;
        public static final int rl_add_condition = 2131365830;
        public static final int rl_add_list_dialog = 2131365831;
        public static final int rl_audio = 2131365832;
        public static final int rl_condition = 2131365833;
        public static final int rl_config_left_item_rel = 2131365834;
        public static final int rl_content = 2131365835;
        public static final int rl_main = 2131365836;
        public static final int rl_map = 2131365837;
        public static final int rl_recycler = 2131365838;
        public static final int rl_scene_name = 2131365839;
        public static final int rl_scene_recover_style = 2131365840;
        public static final int rl_tab_container = 2131365841;
        public static final int rl_task = 2131365842;
        public static final int rv_device_list = 2131365843;
        public static final int rv_deviceinfo_dashboard = 2131365844;
        public static final int scene_bg = 2131365845;
        public static final int scrollview = 2131365846;
        public static final int shadowView = 2131365847;
        public static final int show_home = 2131365848;
        public static final int show_home_switch = 2131365849;
        public static final int smart_scene_title = 2131365850;
        public static final int topView = 2131365851;
        public static final int tvCancel = 2131365852;
        public static final int tvSearchResultTitle = 2131365853;
        public static final int tv_action_num = 2131365854;
        public static final int tv_add_action_tip = 2131365855;
        public static final int tv_add_all_device = 2131365856;
        public static final int tv_add_face_list = 2131365857;
        public static final int tv_audio_long = 2131365858;
        public static final int tv_camera_affirm_delete = 2131365859;
        public static final int tv_camera_conceal_delete_warning = 2131365860;
        public static final int tv_condition_selector = 2131365861;
        public static final int tv_config_left_item = 2131365862;
        public static final int tv_content = 2131365863;
        public static final int tv_delete = 2131365864;
        public static final int tv_detail_id = 2131365865;
        public static final int tv_detail_name = 2131365866;
        public static final int tv_dpName = 2131365867;
        public static final int tv_effective_period_setting = 2131365868;
        public static final int tv_exec_result = 2131365869;
        public static final int tv_face_item_vipager_location = 2131365870;
        public static final int tv_face_item_vipager_time = 2131365871;
        public static final int tv_finish = 2131365872;
        public static final int tv_func_title = 2131365873;
        public static final int tv_local_scene_tips = 2131365874;
        public static final int tv_month = 2131365875;
        public static final int tv_no_device_find = 2131365876;
        public static final int tv_reload_btn = 2131365877;
        public static final int tv_remark = 2131365878;
        public static final int tv_scene_name = 2131365879;
        public static final int tv_search_hint = 2131365880;
        public static final int tv_set_home_location = 2131365881;
        public static final int tv_smart_local = 2131365882;
        public static final int tv_update_tips = 2131365883;
        public static final int tv_user_notice_content = 2131365884;
        public static final int tv_weekend = 2131365885;
        public static final int tv_welcome = 2131365886;
        public static final int view_go_panel = 2131365887;
        public static final int ll_bottom = 2131363055;
        public static final int action_add_shortcut = 2131365677;
        public static final int action_goto_web = 2131365679;
        public static final int iv_validate_anim = 2131365918;
        public static final int tv_bottom_save = 2131365919;
        public static final int tv_is_validating = 2131365920;
    }

    public static final class color {
        public static final int ty_theme_color_m4 = 2131100873;
        public static final int ty_theme_color_b4_n2 = 2131100654;
        public static final int list_sub_color = 2131100186;
        public static final int personal_card_shadows = 2131100298;
        public static final int personal_text_action = 2131100308;
        public static final int transparent = 2131100507;
        public static final int ty_theme_color_b1 = 2131100513;
        public static final int ty_theme_color_b1_n1 = 2131100542;
        public static final int ty_theme_color_b3 = 2131100587;
        public static final int ty_theme_color_b3_n3 = 2131100618;
        public static final int ty_theme_color_b4_n1 = 2131100653;
        public static final int ty_theme_color_b6 = 2131100698;
        public static final int ty_theme_color_b6_n1 = 2131100727;
        public static final int ty_theme_color_b6_n3 = 2131100729;
        public static final int ty_theme_color_m2 = 2131100781;
        public static final int ty_theme_color_m3_n1 = 2131100865;
        public static final int uispecs_text_color_desc = 2131100978;
        public static final int uispecs_text_color_title = 2131100981;
        public static final int dev_card_shadow = 2131101051;
        public static final int homepage_text_location_color = 2131101056;
        public static final int ty_theme_color_b2 = 2131100550;
    }

    public static final class AppIntegers {
        public static final int change_device_name_limit = 2131427329;
    }

    public static final class AppStrings {
        public static final int device_confirm_remove = 2131821444;
        public static final int device_confirm_removeshare = 2131821445;
        public static final int device_name_is_null = 2131821455;
        public static final int fail = 2131821589;
        public static final int ipc_restart_device_comfirm = 2131822407;
        public static final int menu_title_echo = 2131822782;
        public static final int rename = 2131823150;
        public static final int success = 2131823448;
        public static final int ty_modify_device_name_length_limit = 2131824188;
        public static final int ty_network_error = 2131824245;
        public static final int voice_nonetwork = 2131824607;
    }

    public static final class AppStyles {
        public static final int Theme_BottomDialog = 2131886090;
    }

    public static final class IdResources {
        public static final int dialog_action_sheet = 2131362377;
        public static final int dialog_action_sheet_cancel = 2131362378;
        public static final int cb_digital = 2131365775;
        public static final int cb_mechanical = 2131365776;
        public static final int cb_without = 2131365777;
    }

    public static final class LayoutResources {
        public static final int dialog_action_sheet = 2131558481;
    }

    public static final class anim {
        public static final int slide_in_left = 2130772067;
        public static final int slide_in_right = 2130772068;
        public static final int slide_out_left = 2130772071;
        public static final int slide_out_right = 2130772072;
        public static final int camera_slide_bottom_in = 2130772089;
        public static final int camera_slide_bottom_out = 2130772090;
        public static final int homepage_device_management_anim_device_card_shake = 2130772091;
        public static final int anim_scene_zigbee_alpha = 2130772092;
    }

    public static final class array {
        public static final int pref_language_list_region = 2130903041;
        public static final int pref_language_list_titles = 2130903042;
        public static final int pref_language_list_values = 2130903043;
    }

    public static final class attr {
        public static final int ap_default_ssid = 2130968578;
    }

    public static final class bool {
        public static final int is_geofence_support = 2131034185;
        public static final int need_open_source = 2131034186;
    }

    public static final class dimen {
        public static final int dp_8 = 2131165184;
        public static final int dp_0 = 2131165186;
        public static final int dp_1 = 2131165187;
        public static final int dp_4 = 2131165190;
        public static final int ty_theme_dimen_c3_3 = 2131165192;
        public static final int dp_6 = 2131165193;
        public static final int dp_12 = 2131165195;
        public static final int dp_18 = 2131165196;
        public static final int dp_2 = 2131165197;
        public static final int dp_28 = 2131165198;
        public static final int dp_30 = 2131165199;
        public static final int dp_32 = 2131165200;
        public static final int mg_56 = 2131165201;
        public static final int mg_68 = 2131165202;
        public static final int ts_16 = 2131165203;
    }

    public static final class drawable {
        public static final int arrow_more = 2131230757;
        public static final int uispecs_bg_dialog_center = 2131230758;
        public static final int uispecs_bg_dialog_no_space = 2131230759;
        public static final int device_list_item_dev_switch_bg_off = 2131230767;
        public static final int device_list_item_dev_switch_bg_on = 2131230768;
        public static final int device_list_item_dev_tag_bluetooth = 2131230770;
        public static final int device_list_item_dev_tag_bluetooth_rectangle = 2131230771;
        public static final int device_list_item_group_ic = 2131230772;
        public static final int homepage_dev_default_icon = 2131230775;
        public static final int alarm_selected = 2131230795;
        public static final int alarm_un_selected = 2131230796;
        public static final int camera_operation_album_selector = 2131230797;
        public static final int camera_operation_mic_selector = 2131230798;
        public static final int camera_operation_motion_selector = 2131230799;
        public static final int camera_operation_photo_selector = 2131230800;
        public static final int camera_operation_playback_selector = 2131230801;
        public static final int camera_operation_record_selector = 2131230802;
        public static final int device_list_item_dev_switch_gridstyle = 2131230803;
        public static final int device_management_dev_default_icon = 2131230804;
        public static final int device_management_item_dev_tag_bluetooth = 2131230805;
        public static final int device_management_item_dev_tag_bluetooth_rectangle = 2131230806;
        public static final int device_management_item_group_ic = 2131230807;
        public static final int home_device_grid_icon = 2131230808;
        public static final int home_device_list_icon = 2131230809;
        public static final int homepage_client_order = 2131230810;
        public static final int homepage_dashboard_arrow = 2131230811;
        public static final int homepage_room_manager = 2131230812;
        public static final int icon_bluescan_close = 2131230813;
        public static final int keep_alive_item_toggle_activated_bg = 2131230814;
        public static final int panel_shape_checked_false = 2131230815;
        public static final int personal_message_report_common = 2131230816;
        public static final int personal_message_report_emergency = 2131230817;
        public static final int scene_action_message = 2131230818;
        public static final int scene_action_phone = 2131230819;
        public static final int scene_action_sms = 2131230820;
        public static final int scene_bg_drag = 2131230821;
        public static final int scene_click_execute_big = 2131230822;
        public static final int scene_condition_default = 2131230823;
        public static final int scene_control_device = 2131230824;
        public static final int scene_control_device_big = 2131230825;
        public static final int scene_delay = 2131230826;
        public static final int scene_description = 2131230827;
        public static final int scene_geofence_location = 2131230828;
        public static final int scene_geofence_location_big = 2131230829;
        public static final int scene_log = 2131230830;
        public static final int scene_manager = 2131230831;
        public static final int scene_manual = 2131230832;
        public static final int scene_selector_drag_white = 2131230833;
        public static final int scene_shape_delete_red = 2131230834;
        public static final int scene_smart = 2131230835;
        public static final int scene_timer = 2131230836;
        public static final int scene_timer_big = 2131230837;
        public static final int scene_click_execute = 2131230858;
        public static final int scene_device_status_change = 2131230859;
        public static final int scene_execute_device = 2131230860;
        public static final int scene_execute_smart = 2131230861;
        public static final int scene_face_detect = 2131230862;
        public static final int scene_family_member_go_home = 2131230863;
        public static final int scene_push = 2131230864;
        public static final int scene_style_color = 2131230865;
        public static final int scene_style_icon = 2131230866;
        public static final int scene_style_image = 2131230867;
        public static final int scene_weather_change = 2131230868;
        public static final int uispecs_homepage_anim_upgrade = 2131230869;
    }

    public static final class integer {
        public static final int change_device_name_limit = 2131427329;
    }

    public static final class mipmap {
        public static final int keep_alive_item_toggle_activated_ic = 2131623937;
    }

    public static final class style {
        public static final int FamilyDialog = 2131886081;
        public static final int dialogBottomAnimation = 2131886082;
        public static final int dialogCenterAnimation = 2131886083;
        public static final int loadingDialog_Loading_NoDimAmount = 2131886084;
        public static final int loadingDialog_Loading_NoDimAmount_NoWindowStyle = 2131886091;
    }
}
