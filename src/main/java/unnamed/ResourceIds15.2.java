package unnamed;

/**
 * Holds only nested groups of int constants. It keeps no state and has no behaviour of its own.
 */
public final class ResourceIds15 {

    /**
     * Every field here is a public static final int with a literal initializer, so it is a
     * compile-time constant. Java copies the number into each class that reads it. If a value
     * changes, every caller must be recompiled, or it keeps using the old number.
     */
    public static final class StringIds {
        /**
         * The values rise strictly with the names in sorted order, and no two fields here share a
         * value. They are not contiguous, so do not find a neighbouring entry by adding or
         * subtracting one from another constant's value.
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
        public static final int ipc_cloudstorage_status_active = 2131822127;
        public static final int ipc_cloudstorage_status_cam = 2131822128;
        public static final int ipc_cloudstorage_status_expire = 2131822129;
        public static final int ipc_cloudstorage_status_notactive = 2131822130;
        public static final int ipc_cloudstorage_status_off = 2131822131;
        public static final int ipc_cloudstorage_status_on = 2131822132;
        public static final int ipc_cloudstorage_status_plan = 2131822133;
        public static final int ipc_cloudstorage_subscriptions_history = 2131822134;
        public static final int ipc_cloudstorage_title = 2131822135;
        public static final int ipc_cloudstorage_totacost = 2131822136;
        public static final int ipc_confirm_cancel = 2131822137;
        public static final int ipc_confirm_delete = 2131822138;
        public static final int ipc_confirm_save = 2131822139;
        public static final int ipc_confirm_select = 2131822140;
        public static final int ipc_confirm_sure = 2131822141;
        public static final int ipc_connect_ap = 2131822142;
        public static final int ipc_connect_ap_txt = 2131822143;
        public static final int ipc_connect_ez = 2131822144;
        public static final int ipc_connect_ez_txt = 2131822145;
        public static final int ipc_connect_methods_list = 2131822146;
        public static final int ipc_connect_other_methods = 2131822147;
        public static final int ipc_connect_qc = 2131822148;
        public static final int ipc_connect_qc_txt = 2131822149;
        /**
         * An example of a gap: ipc_connect_qc_txt is 2131822149 and this one is 2131822153, so the
         * three numbers between them belong to no name in this class.
         */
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
        /**
         * The spelling "cruse" is part of the identifier and callers refer to it exactly. Renaming
         * it alone would break every reference, including the copied constant at each call site.
         */
        public static final int ipc_cruse_mode_memory = 2131822168;
        public static final int ipc_cry_sound_detected_switch_settings = 2131822169;
        public static final int ipc_cstorage_button_activated = 2131822170;
        public static final int ipc_cstorage_button_open = 2131822171;
        public static final int ipc_cstorage_button_renew = 2131822172;
        public static final int ipc_date_of_album_today = 2131822173;
        public static final int ipc_digital_chime_time = 2131822183;
        public static final int ipc_doorbell_accept = 2131822185;
        public static final int ipc_doorbell_active = 2131822186;
        public static final int ipc_doorbell_bell_1 = 2131822188;
        public static final int ipc_doorbell_bell_2 = 2131822189;
        public static final int ipc_doorbell_bell_3 = 2131822190;
        public static final int ipc_doorbell_bell_4 = 2131822191;
        public static final int ipc_doorbell_call_txt = 2131822193;
        public static final int ipc_doorbell_decline = 2131822194;
        public static final int ipc_doorbell_file_authority = 2131822195;
        public static final int ipc_doorbell_pic_load_fail_txt = 2131822196;
        public static final int ipc_doorbell_pic_load_txt = 2131822197;
        public static final int ipc_doorbell_tip = 2131822199;
        public static final int ipc_dp_save_fail = 2131822200;
        public static final int ipc_electric_lowpower_level = 2131822201;
        public static final int ipc_electric_lowpower_tip = 2131822202;
        public static final int ipc_electric_percentage = 2131822203;
        public static final int ipc_electric_power_source = 2131822205;
        public static final int ipc_electric_power_source_batt = 2131822206;
        public static final int ipc_electric_power_source_wire = 2131822207;
        public static final int ipc_electric_title = 2131822208;
        public static final int ipc_enter_album_tips_android = 2131822209;
        public static final int ipc_enter_album_tips_ios = 2131822210;
        /**
         * "errmasg" differs from the "errmsg" prefix on the entries around it. Code that looks
         * these fields up by name prefix would miss this one.
         */
        public static final int ipc_errmasg_add_memory_point_cruise = 2131822211;
        public static final int ipc_errmsg_add_memory_point_max = 2131822212;
        public static final int ipc_errmsg_awaken_without_permission = 2131822215;
        public static final int ipc_errmsg_change_definition_failed = 2131822219;
        public static final int ipc_errmsg_cruise_memorypint_limit = 2131822221;
        /**
         * The spelling "falie" is part of the identifier. Leave it unchanged unless every
         * reference changes with it.
         */
        public static final int ipc_errmsg_cruise_mode_set_falie = 2131822222;
        public static final int ipc_errmsg_del_memory_point_cruise = 2131822223;
        public static final int ipc_errmsg_del_memory_point_num_limit = 2131822224;
        public static final int ipc_errmsg_device_sleep_tip = 2131822227;
        public static final int ipc_errmsg_device_timeout = 2131822228;
        public static final int ipc_errmsg_device_unavailable = 2131822229;
        public static final int ipc_errmsg_getmotiontimer_failed = 2131822230;
        public static final int ipc_errmsg_mic_failed = 2131822231;
        public static final int ipc_errmsg_mic_noauthority = 2131822232;
        /**
         * The step from 2131822232 to 2131822236 skips three values. Entries that rely on
         * neighbouring numbers must not assume a fixed stride.
         */
        public static final int ipc_errmsg_overdate = 2131822236;
        public static final int ipc_errmsg_photos_noauthority = 2131822237;
        public static final int ipc_errmsg_playback_list_failed = 2131822238;
        public static final int ipc_errmsg_preview_failed = 2131822239;
        public static final int ipc_errmsg_record_failed = 2131822242;
        public static final int ipc_errmsg_record_failed_time_short = 2131822243;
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
        public static final int ipc_firmware_update = 2131822262;
        public static final int ipc_firmware_update_log = 2131822263;
        public static final int ipc_firmware_update_time_txt = 2131822264;
        public static final int ipc_firmware_upgrade_now = 2131822265;
        public static final int ipc_firmware_upgrade_txt = 2131822266;
        public static final int ipc_humanoid_filter_settings = 2131822269;
        public static final int ipc_ipc_qrpair_txt = 2131822270;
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
        public static final int ipc_memory_point_add_failure = 2131822284;
        public static final int ipc_memory_point_add_success = 2131822285;
        public static final int ipc_memory_point_name_add = 2131822286;
        public static final int ipc_memory_point_name_edit_failure = 2131822287;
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
        public static final int ipc_motion_sensitivity_settings = 2131822313;
        public static final int ipc_motion_sensitivity_settings_tips = 2131822314;
        public static final int ipc_motion_settings = 2131822315;
        public static final int ipc_motion_switch = 2131822316;
        public static final int ipc_motion_time_interval = 2131822317;
        public static final int ipc_motion_time_no_data = 2131822318;
        public static final int ipc_motion_time_order_wrong = 2131822319;
        public static final int ipc_motion_time_unit = 2131822320;
        public static final int ipc_motion_time_unit_mins = 2131822321;
        public static final int ipc_motion_tracking_settings = 2131822322;
        /**
         * The jump from 2131822322 to 2131822336 leaves thirteen values unused between the motion
         * and panel groups.
         */
        public static final int ipc_panel_baterrylevel = 2131822336;
        public static final int ipc_panel_button_alarm = 2131822337;
        public static final int ipc_panel_button_calendar = 2131822338;
        public static final int ipc_panel_button_cruise = 2131822339;
        public static final int ipc_panel_button_cstorage = 2131822340;
        public static final int ipc_panel_button_direction = 2131822341;
        public static final int ipc_panel_button_hibernate = 2131822342;
        public static final int ipc_panel_button_light = 2131822343;
        public static final int ipc_panel_button_lock = 2131822344;
        public static final int ipc_panel_button_memory_point = 2131822345;
        public static final int ipc_panel_button_message = 2131822346;
        public static final int ipc_panel_button_pause = 2131822347;
        public static final int ipc_panel_button_photo_album = 2131822348;
        public static final int ipc_panel_button_record = 2131822349;
        public static final int ipc_panel_button_screenshot = 2131822350;
        public static final int ipc_panel_button_settings = 2131822351;
        public static final int ipc_panel_button_speak = 2131822352;
        public static final int ipc_panel_direction_tip = 2131822353;
        public static final int ipc_panel_monitor_awake = 2131822354;
        public static final int ipc_panel_monitor_retry = 2131822355;
        public static final int ipc_panel_netstatus_signal = 2131822356;
        public static final int ipc_panel_netstatus_speed = 2131822357;
        public static final int ipc_panel_open_camera = 2131822359;
        public static final int ipc_panel_setting_chime = 2131822360;
        public static final int ipc_panel_setting_chime_tips = 2131822361;
        public static final int ipc_photo_album_title = 2131822378;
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
        public static final int ipc_restart_device = 2131822406;
        /**
         * "comfirm" is part of the identifier as written. Callers must spell it exactly the same
         * way.
         */
        public static final int ipc_restart_device_comfirm = 2131822407;
        public static final int ipc_screenshot_saved_tips_android = 2131822420;
        public static final int ipc_sdcard_capacity = 2131822421;
        public static final int ipc_sdcard_capacity_residue = 2131822422;
        public static final int ipc_sdcard_capacity_total = 2131822423;
        public static final int ipc_sdcard_capacity_used = 2131822424;
        public static final int ipc_sdcard_format = 2131822425;
        public static final int ipc_sdcard_motion_record = 2131822426;
        public static final int ipc_sdcard_motion_record_text = 2131822427;
        public static final int ipc_sdcard_page_none = 2131822428;
        public static final int ipc_sdcard_page_none_help_tip = 2131822429;
        public static final int ipc_sdcard_record_mode_ctns = 2131822430;
        public static final int ipc_sdcard_record_mode_ctns_tips = 2131822431;
        public static final int ipc_sdcard_record_mode_event = 2131822432;
        public static final int ipc_sdcard_record_mode_event_tips = 2131822433;
        public static final int ipc_sdcard_record_mode_settings = 2131822434;
        public static final int ipc_sdcard_record_mode_tips = 2131822435;
        public static final int ipc_sdcard_record_mode_txt = 2131822436;
        public static final int ipc_sdcard_record_switch = 2131822437;
        public static final int ipc_sdcard_remove = 2131822438;
        public static final int ipc_sdcard_settings = 2131822439;
        public static final int ipc_sdcard_settings_txt = 2131822440;
        public static final int ipc_sdcard_state_abnormal_tip = 2131822441;
        public static final int ipc_sdcard_state_capacity_insufficient_tip = 2131822442;
        public static final int ipc_sdcard_timer_settings = 2131822443;
        public static final int ipc_setting_chime = 2131822445;
        public static final int ipc_setting_ring_add = 2131822448;
        public static final int ipc_setting_ring_remove = 2131822449;
        /**
         * The gap from 2131822449 to 2131822512 is the widest in this group, 62 unused values.
         * Ordering by value still matches ordering by name across it.
         */
        public static final int ipc_settings_page_basic_function_txt = 2131822512;
        public static final int ipc_settings_page_motion_detected_txt = 2131822514;
        public static final int ipc_settings_page_other_function_txt = 2131822515;
        public static final int ipc_settings_page_storage_txt = 2131822516;
        public static final int ipc_settings_page_third_party_control_txt = 2131822517;
        public static final int ipc_settings_page_value_added_services = 2131822518;
        public static final int ipc_settings_page_value_added_services_txt = 2131822519;
        public static final int ipc_settings_ring = 2131822535;
        public static final int ipc_settings_ring_empty = 2131822536;
        public static final int ipc_settings_ring_tune = 2131822537;
        public static final int ipc_settings_ring_tune_select = 2131822538;
        public static final int ipc_settings_status_high = 2131822546;
        public static final int ipc_settings_status_low = 2131822547;
        public static final int ipc_settings_status_mid = 2131822548;
        public static final int ipc_settings_status_off = 2131822549;
        public static final int ipc_settings_status_on = 2131822550;
        public static final int ipc_settings_talkback_volume = 2131822577;
        public static final int ipc_settings_volume = 2131822583;
        public static final int ipc_sound_detect_settings = 2131822587;
        public static final int ipc_sound_detect_switch = 2131822588;
        public static final int ipc_sound_detected_switch_settings = 2131822589;
        public static final int ipc_sound_sensitivity_high = 2131822590;
        public static final int ipc_sound_sensitivity_low = 2131822591;
        public static final int ipc_sound_sensitivity_select = 2131822592;
        public static final int ipc_sound_sensitivity_settings = 2131822593;
        public static final int ipc_sound_sensitivity_settings_tips = 2131822594;
        public static final int ipc_status_awake = 2131822595;
        public static final int ipc_status_awake_failed = 2131822596;
        public static final int ipc_status_cloudstorage_stream_failed = 2131822597;
        public static final int ipc_status_nosdcard = 2131822598;
        public static final int ipc_status_sdcard_format = 2131822599;
        public static final int ipc_status_stream = 2131822600;
        public static final int ipc_status_stream_failed = 2131822601;
        public static final int ipc_talkback_volume_txt = 2131822602;
        public static final int ipc_tips_record_pause_success = 2131822606;
        public static final int ipc_tips_sound_closed_success = 2131822607;
        public static final int ipc_tips_sound_open_success = 2131822608;
        public static final int ipc_tips_speaker_closed_success = 2131822609;
        public static final int ipc_tips_speaker_open_success = 2131822610;
        public static final int ipc_video_end = 2131822627;
        public static final int ipc_video_saved_tips_android = 2131822630;
        /**
         * From here on the names drop the ipc_ prefix. The constants still share the one ascending
         * number range with the entries above.
         */
        public static final int is_mobile_register_support = 2131822631;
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
        public static final int load_failed_check_network = 2131822673;
        public static final int loading = 2131822674;
        /**
         * "messsage" is spelled with three s letters in the identifier, and references must match
         * it exactly.
         */
        public static final int loading_default_messsage = 2131822675;
        public static final int local_log = 2131822676;
        public static final int local_space_no_enough = 2131822677;
        public static final int location_map_key_null = 2131822678;
        public static final int location_permission = 2131822679;
        public static final int location_permission_detail = 2131822680;
        public static final int location_permission_detail_android = 2131822681;
        public static final int location_permission_detail_ios = 2131822682;
        public static final int location_permission_title = 2131822683;
        public static final int login = 2131822689;
        /**
         * The mixed-case suffixes here are part of the identifiers. Being compile-time constants,
         * their values are copied into callers just like the others.
         */
        public static final int login_China = 2131822690;
        public static final int login_USA = 2131822691;
        public static final int login_and = 2131822692;
        public static final int login_anonymous_complete_info = 2131822693;
        public static final int login_anonymous_complete_info_content = 2131822694;
        public static final int login_anonymous_complete_info_subtitle = 2131822695;
        public static final int login_anonymous_contents = 2131822696;
        public static final int login_anonymous_continus = 2131822697;
        public static final int login_anonymous_exit_content = 2131822698;
        public static final int login_anonymous_exit_title = 2131822699;
        public static final int login_anonymous_register = 2131822700;
        public static final int login_anonymous_subtitle = 2131822701;
        public static final int login_bind_phone_success = 2131822702;
        public static final int login_change_email = 2131822703;
        public static final int login_change_phone = 2131822704;
        public static final int login_choose_country = 2131822705;
        public static final int login_complete_info_title = 2131822706;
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
        public static final int login_guide_anonymous = 2131822725;
        public static final int login_guide_mode = 2131822726;
        public static final int login_login_button = 2131822729;
        public static final int login_now = 2131822730;
        public static final int login_password = 2131822732;
        public static final int login_persist_exit = 2131822733;
        public static final int login_phone = 2131822734;
        public static final int login_privacy_and = 2131822735;
        public static final int login_privacy_confirm = 2131822736;
        public static final int login_privacy_content = 2131822737;
        public static final int login_privacy_content_android = 2131822738;
        /**
         * This is the last and largest value in the group, 2131822739. Any entry added after it in
         * name order must carry a larger number to keep the ascending order.
         */
        public static final int login_privacy_link = 2131822739;
    }
}
