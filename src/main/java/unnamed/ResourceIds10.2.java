package unnamed;

/**
 * Holds resource identifiers as int constants. Values are compile-time constants, so javac copies
 * them into every class that reads them. Changing a value here has no effect on already-compiled
 * callers until they are rebuilt too.
 */
public final class ResourceIds10 {
/**
 * String resource ids only. Each id is a lookup key, not the text itself. Entries marked secret or
 * key, such as fbAppSecret or instagram_client_secret, hold only an id here. The string they point
 * to lives in the resource table.
 */
public static final class StringIds {
			/**
			 * Ids follow the usual Android layout of package, type and entry. For example,
			 * 2131821234 is 0x7F1102B2: package 0x7F, type 0x11, entry 0x02B2. Every id in this
			 * class therefore shares the 0x7F11 prefix. Only the low entry part differs between
			 * entries.
			 */
			public static final int catalyst_remotedbg_error = 2131821234;
			public static final int catalyst_remotedbg_message = 2131821235;
			public static final int catalyst_report_button = 2131821236;
			public static final int catalyst_settings = 2131821237;
			public static final int catalyst_settings_title = 2131821238;
			public static final int character_counter_content_description = 2131821239;
			public static final int character_counter_pattern = 2131821240;
			public static final int check_family = 2131821241;
			public static final int check_firmware_update = 2131821242;
			public static final int check_update = 2131821243;
			public static final int checking = 2131821244;
			public static final int choose_country_code = 2131821245;
			/**
			 * Numbering is not contiguous: 2131821246 is skipped between choose_country_code and
			 * choose_link. Never derive one id from another by adding an offset; always refer to
			 * the named constant.
			 */
			public static final int choose_link = 2131821247;
			public static final int choose_wifi = 2131821248;
			public static final int chose_wifi = 2131821249;
			public static final int click_bind_phone = 2131821252;
			public static final int click_reconnect = 2131821253;
			/**
			 * Spellings such as neekname, menber and feaadback are part of the field names that
			 * callers compile against. Correcting a name here breaks every reference to it.
			 */
			public static final int click_set_neekname = 2131821254;
			public static final int clock_timer_everyday = 2131821255;
			public static final int clock_timer_once = 2131821256;
			public static final int clock_timer_weekEND = 2131821257;
			public static final int clock_timer_weekday = 2131821258;
			public static final int close = 2131821259;
			public static final int close_device = 2131821260;
			public static final int code_has_send_to_email = 2131821261;
			public static final int code_has_send_to_phone = 2131821262;
			/**
			 * Larger jumps, as from 2131821262 to 2131821287, appear throughout. Entries are
			 * sorted by name, but their ids leave holes. Code that iterates over a numeric range
			 * of ids would hit entries that are not declared here.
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
			public static final int dev_link = 2131821437;
			public static final int dev_main = 2131821438;
			public static final int device_add = 2131821439;
			public static final int device_bluetooth_offline = 2131821441;
			public static final int device_confirm_remove = 2131821444;
			public static final int device_confirm_removeshare = 2131821445;
			public static final int device_connect = 2131821446;
			public static final int device_detail = 2131821447;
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
			public static final int devid_copy_success = 2131821489;
			public static final int direct_login = 2131821491;
			public static final int discover_choose_pic_source = 2131821492;
			public static final int done = 2131821493;
			public static final int download_error_with_md5_unrectify = 2131821494;
			public static final int download_unzip_error = 2131821495;
			public static final int drawer_closed = 2131821496;
			public static final int drawer_open = 2131821497;
			public static final int dualmode_equipment_network_error = 2131821500;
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
			/**
			 * Field names are case-sensitive Java identifiers, and here they mix cases
			 * (ez_notSupport_5G, clock_timer_weekEND). A lookup by name must match the case
			 * exactly as written.
			 */
			public static final int ez_notSupport_5G = 2131821583;
			public static final int ez_notSupport_5G_change = 2131821584;
			public static final int ez_notSupport_5G_continue = 2131821585;
			public static final int ez_notSupport_5G_tip = 2131821586;
			public static final int fab_transformation_scrim_behavior = 2131821587;
			public static final int fab_transformation_sheet_behavior = 2131821588;
			public static final int fail = 2131821589;
			public static final int family_add_Incompatible = 2131821592;
			public static final int family_back = 2131821597;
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
			/**
			 * fbAppKey and fbAppSecret break the lowercase underscore style of their neighbours.
			 * Callers use these exact identifiers.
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
			public static final int gesture_password_forget = 2131821707;
			public static final int gesture_password_input_limit = 2131821708;
			public static final int gesture_password_input_new = 2131821709;
			public static final int gesture_password_input_original = 2131821710;
			public static final int gesture_password_reset = 2131821712;
			public static final int gesture_password_set_successful = 2131821713;
			public static final int get_the_latest_ui_version = 2131821715;
			public static final int getting_location = 2131821716;
			public static final int go_next = 2131821718;
			/**
			 * Like every other field, google_maps_key is only an int id. Reading the actual key
			 * requires resolving this id through the resources at runtime.
			 */
			public static final int google_maps_key = 2131821740;
			public static final int googlehome_use_no = 2131821742;
			public static final int googlehome_use_noenquipment = 2131821743;
			public static final int group_add_default_name = 2131821746;
			public static final int group_add_name_empty = 2131821747;
			public static final int group_add_no_devices_selected = 2131821748;
			public static final int group_control_tip = 2131821749;
			public static final int group_create = 2131821750;
			public static final int group_detail = 2131821751;
			public static final int group_device_add_fail = 2131821752;
			public static final int group_device_delete_fail = 2131821753;
			public static final int group_device_name = 2131821754;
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
			public static final int hello_blank_fragment = 2131821781;
			public static final int help_and_feedback = 2131821782;
			public static final int hide_bottom_view_on_scroll_behavior = 2131821784;
			public static final int home_add_device = 2131821816;
			public static final int home_my_device = 2131821817;
			public static final int home_personal_center = 2131821818;
			public static final int hub_page_button_style = 2131821901;
			public static final int ifttt_use_nodevice_describe = 2131821905;
			public static final int ifttt_use_noenquipment = 2131821906;
			public static final int image_load_failure = 2131821907;
			public static final int immediate_updates = 2131821908;
			public static final int info_unselected = 2131821910;
			/**
			 * These three fields are declared final with no value on the line. Unlike the others,
			 * they are not compile-time constants. Callers therefore read them at runtime instead
			 * of inlining a number.
			 */
			public static final int initializer_apply_logout_tip;
			public static final int initializer_multi_devices_apply_login_tip;
			public static final int initializer_multi_devices_relogin_tip;
			/**
			 * Numbering resumes at 2131821915 after initializer_multi_devices_relogin_tip. The
			 * three declarations above have no literal, so no id between 2131821910 and 2131821915
			 * can be read off from this file.
			 */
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
			/**
			 * The ipc_ group starts with a jump from 2131821925 to 2131822017. Ids inside a prefix
			 * group are not guaranteed to be adjacent either, e.g. ipc_basic_talkmode_one is
			 * 2131822039 and ipc_basic_talkmode_two is 2131822041.
			 */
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
			/**
			 * The _1, _2 and _3 status entries happen to have consecutive ids (2131822117 to
			 * 2131822119). Picking one as base plus status number would still depend on that
			 * accident holding; select the named constant instead.
			 */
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
			public static final int ipc_firmware_check_update_txt = 2131822256;
			public static final int ipc_firmware_current_version_txt = 2131822257;
			public static final int ipc_firmware_has_upgrade_txt = 2131822258;
			public static final int ipc_firmware_last_update_never = 2131822259;
			public static final int ipc_firmware_last_update_time_txt = 2131822260;
			public static final int ipc_firmware_new_version_txt = 2131822261;
			public static final int ipc_firmware_update_log = 2131822263;
			public static final int ipc_firmware_update_time_txt = 2131822264;
			/**
			 * Last entry of this class. Its id 2131822306 stays below 0x7F120000 (2131886080), so
			 * it is still within the same 0x7F11 type block as the first entry.
			 */
			public static final int ipc_motion_mode_allday = 2131822301;
			public static final int ipc_motion_mode_schedule = 2131822302;
			public static final int ipc_motion_mode_schedule_off = 2131822303;
			public static final int ipc_motion_mode_schedule_offtext = 2131822304;
			public static final int ipc_motion_mode_schedule_on = 2131822305;
			public static final int ipc_motion_mode_schedule_ontext = 2131822306;
		}

}
