package unnamed;

/**
 * Holds integer resource identifiers grouped by resource type, one nested class per type. Each
 * value follows the Android 0xPPTTEEEE layout: package byte, type byte, then entry index. So two
 * constants in different nested classes never share a value, and values within one class are
 * distinct.
 */
public final class ResourceIds10 {

    /**
     * Every value here has type byte 0x06. For example, 2131099652 is 0x7F060004: package 0x7F,
     * type 0x06, entry 4. The entry indices are not contiguous, so a missing index does not mean a
     * constant was dropped by mistake.
     */
    public static final class Color2 {

        /**
         * The field name is an ordinary Java identifier that happens to start with letters. It is
         * used as it stands, and the number is an identifier, not a colour value.
         */
        public static final int FFB100 = 2131099652;

        public static final int abc_background_cache_hint_selector_material_dark = 2131099657;

        public static final int abc_background_cache_hint_selector_material_light = 2131099658;

        public static final int abc_btn_colored_borderless_text_material = 2131099659;

        public static final int abc_btn_colored_text_material = 2131099660;

        public static final int abc_color_highlight_material = 2131099661;

        public static final int abc_hint_foreground_material_dark = 2131099662;

        public static final int abc_hint_foreground_material_light = 2131099663;

        public static final int abc_input_method_navigation_guard = 2131099664;

        public static final int abc_primary_text_disable_only_material_dark = 2131099665;

        public static final int abc_primary_text_disable_only_material_light = 2131099666;

        public static final int abc_primary_text_material_dark = 2131099667;

        public static final int abc_primary_text_material_light = 2131099668;

        public static final int abc_search_url_text = 2131099669;

        public static final int abc_search_url_text_normal = 2131099670;

        public static final int abc_search_url_text_pressed = 2131099671;

        public static final int abc_search_url_text_selected = 2131099672;

        public static final int abc_secondary_text_material_dark = 2131099673;

        public static final int abc_secondary_text_material_light = 2131099674;

        public static final int abc_tint_btn_checkable = 2131099675;

        public static final int abc_tint_default = 2131099676;

        public static final int abc_tint_edittext = 2131099677;

        public static final int abc_tint_seek_thumb = 2131099678;

        public static final int abc_tint_spinner = 2131099679;

        public static final int abc_tint_switch_track = 2131099680;

        public static final int accent_material_dark = 2131099681;

        public static final int accent_material_light = 2131099682;

        public static final int action_icon_text = 2131099683;

        public static final int add_device_button = 2131099684;

        public static final int add_device_button_failed = 2131099685;

        public static final int album_background = 2131099686;

        public static final int album_placeholder = 2131099687;

        public static final int albumset_background = 2131099688;

        public static final int albumset_label_background = 2131099689;

        public static final int albumset_label_count = 2131099690;

        public static final int albumset_label_title = 2131099691;

        public static final int albumset_placeholder = 2131099692;

        /**
         * The jump from entry 0x1C (2131099692) to 0x21 (2131099697) is a gap in the numbering.
         * Nothing here relies on neighbouring fields having consecutive values.
         */
        public static final int androidx_core_ripple_material_light = 2131099697;

        public static final int androidx_core_secondary_text_default_material_light = 2131099698;

        public static final int app_bg_color = 2131099699;

        public static final int appshell_tab_bg = 2131099702;

        public static final int appshell_tab_divider = 2131099703;

        public static final int appshell_tab_point_color = 2131099704;

        public static final int at_circleprogress_bg = 2131099705;

        public static final int background_device_panel = 2131099706;

        public static final int background_device_panel_line = 2131099707;

        public static final int background_device_panel_mask = 2131099708;

        public static final int background_device_panel_press = 2131099709;

        public static final int background_floating_material_dark = 2131099710;

        public static final int background_floating_material_light = 2131099711;

        public static final int background_home = 2131099712;

        public static final int background_item = 2131099713;

        public static final int background_main = 2131099714;

        public static final int background_material_dark = 2131099715;

        public static final int background_material_light = 2131099716;

        public static final int background_operate_item_pressed = 2131099717;

        public static final int background_photo = 2131099718;

        public static final int bg_selected_gray = 2131099719;

        public static final int bitmap_screennail_placeholder = 2131099720;

        /**
         * Names with a numeric suffix, such as black_10 or black_30, are separate entries with
         * their own identifiers. The suffix has no arithmetic relation to the identifier.
         */
        public static final int black = 2131099721;

        public static final int black_10 = 2131099726;

        public static final int black_30 = 2131099730;

        public static final int black_40 = 2131099731;

        public static final int black_50 = 2131099732;

        public static final int black_60 = 2131099733;

        public static final int black_65 = 2131099734;

        public static final int black_80 = 2131099735;

        public static final int black_85 = 2131099736;

        public static final int black_90 = 2131099737;

        public static final int blue = 2131099738;

        public static final int blue_30 = 2131099741;

        public static final int blue_34 = 2131099742;

        public static final int border_color = 2131099744;

        public static final int border_color_tip = 2131099745;

        public static final int bottom_dialog_title_color = 2131099746;

        public static final int bright_foreground_disabled_holo_dark = 2131099747;

        public static final int bright_foreground_disabled_material_dark = 2131099748;

        public static final int bright_foreground_disabled_material_light = 2131099749;

        public static final int bright_foreground_holo_dark = 2131099750;

        public static final int bright_foreground_inverse_material_dark = 2131099751;
    }

    /**
     * Every value here has type byte 0x11. For example, 2131824101 is 0x7F110DE5: package 0x7F,
     * type 0x11, entry 0xDE5. The first five fields are blank finals, and all the others are
     * compile-time constants.
     */
    public static final class StringIds {

        /**
         * This field and the next four have no initializer on the declaration. They are assigned
         * exactly once in the static block below. As a result they are not compile-time constants:
         * callers read them at run time instead of inlining the number, and they cannot appear as
         * case labels in a switch. Giving them an initializer here as well would be a compile
         * error, because a final field cannot be assigned twice.
         */
        public static final int initializer_apply_logout_tip;

        public static final int initializer_multi_devices_apply_login_tip;

        public static final int initializer_multi_devices_relogin_tip;

        /**
         * This is also a blank final set in the static block. Its identifier, 2131822757, is lower
         * than every inline-initialised string constant in this class, so the order of declaration
         * here does not follow identifier order.
         */
        public static final int login_session_expired;

        public static final int push_channel_default;

        /**
         * From here on, each value is a compile-time constant. Code that uses these values gets
         * the number copied in at compile time. If a value changes, every caller must be
         * recompiled, or the callers keep the old number.
         */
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

        /**
         * The step from 2131824127 to 2131824183 is a gap in entry indices. The constants are
         * listed alphabetically, not packed by value.
         */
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

        public static final int ty_none = 2131824258;

        public static final int ty_not_bind_phone_num = 2131824260;

        public static final int ty_offline_delete_share = 2131824264;

        public static final int ty_offline_note = 2131824265;

        public static final int ty_offline_subtitle = 2131824266;

        public static final int ty_offline_title = 2131824267;

        public static final int ty_ota_ble_push_content = 2131824274;

        public static final int ty_ota_ble_push_title = 2131824275;

        public static final int ty_other_login = 2131824276;

        public static final int ty_panel_device_tz = 2131824280;

        public static final int ty_panel_group_confirm_remove = 2131824281;

        public static final int ty_panel_share_group = 2131824282;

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

        public static final int ty_scene_and_automation = 2131824331;

        public static final int ty_scene_list_edit_condition = 2131824344;

        public static final int ty_send_veri_code = 2131824370;

        public static final int ty_set_cover = 2131824371;

        public static final int ty_set_mobile = 2131824372;

        public static final int ty_set_password = 2131824373;

        public static final int ty_set_photo = 2131824374;

        public static final int ty_set_photoalbum = 2131824375;

        public static final int ty_set_read_external_permission = 2131824376;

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

        public static final int ty_shortcut_adddevice = 2131824397;

        public static final int ty_shortcut_message = 2131824398;

        public static final int ty_shortcut_voice = 2131824399;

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

        public static final int ty_sync_control_choose_clear = 2131824464;

        public static final int ty_sync_control_choose_error_tips = 2131824465;

        public static final int ty_sync_control_choose_tips = 2131824466;

        public static final int ty_sync_control_devices = 2131824467;

        public static final int ty_sync_control_empty = 2131824468;

        public static final int ty_sync_control_empty_tips = 2131824469;

        public static final int ty_sync_control_enable = 2131824470;

        public static final int ty_sync_control_item = 2131824471;

        public static final int ty_sync_exit_tip = 2131824472;

        public static final int ty_thanks = 2131824475;

        public static final int ty_time_correct = 2131824478;

        public static final int ty_time_error = 2131824479;

        public static final int ty_timer_repeat = 2131824480;

        public static final int ty_timer_success_notification = 2131824481;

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

        public static final int ty_zigbee_pair_empty_tip = 2131824526;

        public static final int ty_zigbee_pair_title = 2131824527;

        public static final int ty_zigbee_pair_top_tip = 2131824528;

        public static final int uispecs_switch_close = 2131824529;

        public static final int uispecs_switch_open = 2131824530;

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

        public static final int virtual_dev_id = 2131824595;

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

        /**
         * This constant, like wxAppKey and wxAppSecret below, is only the identifier of a string
         * resource. The field holds no key text itself, only the integer used to look the string
         * up.
         */
        public static final int wbAppKey = 2131824618;

        public static final int wednesday = 2131824621;

        public static final int weekday = 2131824622;

        public static final int weekend = 2131824623;

        public static final int which_room_has_device = 2131824624;

        public static final int widget_no_device = 2131824630;

        public static final int widget_not_registed = 2131824632;

        /**
         * The name differs in spelling from widget_not_registed above. The two are distinct
         * entries with different identifiers, so one cannot stand in for the other.
         */
        public static final int widgt_not_regist = 2131824641;

        public static final int wifi_signal_strength = 2131824645;

        public static final int wxAppKey = 2131824651;

        public static final int wxAppSecret = 2131824652;

        public static final int you_are_only_manage = 2131824658;

        public static final int zigbee_dev = 2131824662;

        static {
            // The three initializer_* identifiers are consecutive entries (0xAA57 to 0xAA59 within
            // type 0x11). Their order matches their declaration order above.
            initializer_apply_logout_tip = 2131821911;
            initializer_multi_devices_apply_login_tip = 2131821912;
            initializer_multi_devices_relogin_tip = 2131821913;
            // Each blank final must be assigned exactly once on every path through this block.
            // Removing a line here is a compile error, and so is adding a second assignment.
            login_session_expired = 2131822757;
            // This is the last of the five blank finals. Once this block has finished, every field
            // in StringIds holds a non-zero identifier of type 0x11.
            push_channel_default = 2131823119;
        }
    }
}
