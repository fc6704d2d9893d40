package unnamed;

/**
 * Holds integer handles for resources, grouped by resource kind into nested classes. Every field
 * is public, static and final, so callers can read them but never reassign them at run time.
 */
public final class ResourceIds15 {
    // <string> inner class.
    public static final class StringIds {
        /**
         * This field, and the others declared without an initializer, is a blank final. Java
         * requires it to be assigned exactly once in the static block below. Because it is not a
         * compile-time constant, every read goes through the field and triggers initialization of
         * StringIds. A value changed here therefore reaches callers without their being
         * recompiled.
         */
        public static final int click_bind_email;
        public static final int click_bind_phone;
        public static final int click_set_neekname;
        /**
         * Fields with a literal initializer are compile-time constants, so javac copies the number
         * into every class that reads them. Changing a value here only reaches callers once they
         * are recompiled. A caller compiled against the old value keeps the old number, which then
         * points at a different or absent resource. Because these fields are constant expressions,
         * they can also serve as switch case labels, which the blank finals above cannot.
         */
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
        public static final int ty_messageCenter_autoRemove_tips = 2131824128;
        public static final int ty_messageCenter_autoShowInHome_tips = 2131824129;
        public static final int ty_messageCenter_change_home = 2131824130;
        public static final int ty_messageCenter_deviceRemove_tips = 2131824131;
        public static final int ty_messageCenter_deviceShowInHome_tips = 2131824132;
        public static final int ty_message_alarm_dnd_schedule = 2131824133;
        public static final int ty_message_alarm_dnd_schedule_none = 2131824134;
        public static final int ty_message_alarm_dnd_schedule_off = 2131824135;
        public static final int ty_message_alarm_dnd_schedule_on = 2131824136;
        public static final int ty_message_alarm_dnd_title = 2131824137;
        public static final int ty_message_alarm_enable = 2131824138;
        /**
         * The step from 2131824138 to 2131824141 skips two values. Code here must not assume that
         * consecutive names hold consecutive ids, so never compute one id by adding an offset to
         * another.
         */
        public static final int ty_message_allow_no = 2131824141;
        public static final int ty_message_allow_yes = 2131824142;
        public static final int ty_message_dnd_device_count_tip = 2131824143;
        public static final int ty_message_dnd_schedule_add = 2131824144;
        public static final int ty_message_family_enable = 2131824145;
        public static final int ty_message_had_read = 2131824146;
        public static final int ty_message_had_read_all = 2131824147;
        public static final int ty_message_info_selected_too_many = 2131824148;
        public static final int ty_message_item_selected = 2131824149;
        public static final int ty_message_more = 2131824150;
        public static final int ty_message_more_normal_push = 2131824151;
        public static final int ty_message_more_other_push = 2131824152;
        public static final int ty_message_more_push_setting_title = 2131824153;
        public static final int ty_message_notice_enable = 2131824154;
        public static final int ty_message_push_enable = 2131824155;
        public static final int ty_message_push_title = 2131824156;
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
        public static final int ty_no_third_integration = 2131824257;
        public static final int ty_not_bind_emai_content = 2131824259;
        public static final int ty_not_bind_phone_num = 2131824260;
        public static final int ty_not_receive = 2131824261;
        public static final int ty_not_support_mobile = 2131824262;
        public static final int ty_notify_location_setup = 2131824263;
        public static final int ty_offline_delete_share = 2131824264;
        public static final int ty_offline_note = 2131824265;
        public static final int ty_offline_subtitle = 2131824266;
        public static final int ty_offline_title = 2131824267;
        public static final int ty_other_login = 2131824276;
        public static final int ty_panel_device_tz = 2131824280;
        public static final int ty_panel_group_confirm_remove = 2131824281;
        public static final int ty_panel_share_group = 2131824282;
        public static final int ty_password_regular1 = 2131824283;
        public static final int ty_password_regular2 = 2131824284;
        public static final int ty_password_regular3 = 2131824285;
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
        public static final int ty_private_did_agree_tip = 2131824300;
        public static final int ty_private_user_agree_tip = 2131824301;
        public static final int ty_profile_gesture = 2131824302;
        public static final int ty_profile_myorder = 2131824303;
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
        public static final int ty_search_retry = 2131824367;
        public static final int ty_search_timeout_no_device = 2131824368;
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
        public static final int ty_splash_skip_ad = 2131824462;
        public static final int ty_sure_delete_scene = 2131824463;
        public static final int ty_thanks = 2131824475;
        public static final int ty_thirdparty_no_device = 2131824476;
        public static final int ty_thirdparty_no_device_tip = 2131824477;
        public static final int ty_time_correct = 2131824478;
        public static final int ty_time_error = 2131824479;
        public static final int ty_timer_repeat = 2131824480;
        public static final int ty_to_add_blue_device = 2131824482;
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
        public static final int ty_watch_device_close = 2131824501;
        public static final int ty_watch_device_empty = 2131824502;
        public static final int ty_watch_device_offline = 2131824503;
        public static final int ty_watch_device_open = 2131824504;
        public static final int ty_watch_refresh_tips = 2131824508;
        public static final int ty_watch_refreshed = 2131824509;
        public static final int ty_watch_refreshing = 2131824510;
        public static final int ty_watch_scene_empty = 2131824511;
        public static final int ty_watch_scene_excuting = 2131824512;
        public static final int ty_watch_scene_execute_failure = 2131824513;
        public static final int ty_watch_scene_execute_succeed = 2131824514;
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
        public static final int ty_zigbee_gateway_not_found = 2131824525;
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
        public static final int upload_log_tip = 2131824553;
        /**
         * This is the second run of blank finals in this class. Its value, 2131824579, is set in
         * the static block and sits just before user_exists (2131824580), so it keeps the same
         * ordering as its neighbours.
         */
        public static final int user_complete_info;
        public static final int user_exists = 2131824580;
        /**
         * This is a blank final assigned 2131824581 in the static block. It falls between
         * user_exists (2131824580) and user_now (2131824583).
         */
        public static final int user_exit_experience;
        public static final int user_now = 2131824583;
        public static final int user_password_regular = 2131824584;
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
        public static final int vivo_app_id = 2131824596;
        public static final int vivo_app_key = 2131824597;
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
        public static final int wbAppKey = 2131824618;
        public static final int webview_reload = 2131824620;
        public static final int wednesday = 2131824621;
        public static final int weekday = 2131824622;
        public static final int weekend = 2131824623;
        public static final int which_room_has_device = 2131824624;
        public static final int widget_device_no_home = 2131824626;
        public static final int widget_device_offline = 2131824627;
        public static final int widget_loading = 2131824628;
        public static final int widget_more = 2131824629;
        public static final int widget_no_device = 2131824630;
        public static final int widget_not_regist = 2131824631;
        public static final int widget_not_registed = 2131824632;
        public static final int widgt_not_regist = 2131824641;
        public static final int wifi_permission_tips = 2131824644;
        public static final int wifi_signal_strength = 2131824645;
        public static final int wifi_ssid_empty = 2131824646;
        public static final int wifi_ssid_hint_name = 2131824647;
        public static final int wifi_ssid_hint_password = 2131824648;
        public static final int wifi_to_open_permission = 2131824649;
        public static final int wifi_to_reopen_permission_location = 2131824650;
        public static final int wxAppKey = 2131824651;
        public static final int wxAppSecret = 2131824652;
        public static final int xg_access_id = 2131824653;
        public static final int xg_access_key = 2131824654;
        public static final int xiaowei_help_url = 2131824657;
        public static final int you_are_only_manage = 2131824658;
        public static final int zigbee_dev = 2131824662;

        static {
            // Each blank final above must be assigned exactly once, here. A missing assignment, or
            // a second one, is a compile error. The order of these statements does not matter,
            // because none of them reads another field. These values are only visible after
            // StringIds is initialized, which happens on first access to one of these fields.
            click_bind_email = 2131821251;
            click_bind_phone = 2131821252;
            click_set_neekname = 2131821254;
            user_complete_info = 2131824579;
            user_exit_experience = 2131824581;
        }
    }

    // <color> inner class.
    public static final class Color2 {
        /**
         * The color ids start at 2131099657, far below the string ids, so ids of different
         * resource kinds do not overlap in this file. Like the ty_ strings, these are literal
         * constants, so callers inline them at compile time.
         */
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
    }
}
