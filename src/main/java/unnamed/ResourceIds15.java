package unnamed;

// Resource ID constants. The nested StringIds class holds string resource IDs.
public final class ResourceIds15 {

    /**
     * Each field is a compile-time constant, so Java copies its value into every class that reads
     * it. Editing a number here changes nothing in classes already compiled against the old value
     * until they are rebuilt. Keep these numbers identical to the IDs in the resource table the
     * app is packaged with. A mismatch is not caught at compile time; it shows up only at runtime,
     * as a missing resource or the wrong string.
     */
    public static final class StringIds {

        /**
         * The values increase in the same order as the field names, and they need not be
         * consecutive. Here 2131820548 is followed by 2131820551, so a gap between two neighbours
         * does not mean an entry is free to reuse.
         */
        public static final int Confirm = 2131820546;

        public static final int Help = 2131820547;

        public static final int Input = 2131820548;

        /**
         * These names begin with upper case and follow a different scheme from the lower-case
         * names below. Code looks the strings up by these exact identifiers, so renaming one also
         * renames the lookup key.
         */
        public static final int NSBluetoothPeripheralUsageDescription = 2131820551;

        public static final int NSCameraUsageDescription = 2131820552;

        public static final int NSContactsUsageDescription = 2131820553;

        /**
         * These three location entries have distinct IDs (2131820558, 2131820559, 2131820560).
         * Choosing the wrong constant silently loads a different string rather than failing.
         */
        public static final int NSLocationAlwaysAndWhenInUseUsageDescription = 2131820558;

        public static final int NSLocationAlwaysUsageDescription = 2131820559;

        public static final int NSLocationWhenInUseUsageDescription = 2131820560;

        public static final int NSMicrophoneUsageDescription = 2131820561;

        public static final int NSPhotoLibraryAddUsageDescription = 2131820562;

        public static final int NSPhotoLibraryUsageDescription = 2131820563;

        /**
         * A leading underscore is a legal Java identifier, and this name is kept exactly as
         * declared. Because of the underscore, _device and _room sort before the abc_ entries,
         * which matches their lower numbers.
         */
        public static final int _device = 2131820569;

        public static final int _room = 2131820570;

        /**
         * The abc_ entries form one contiguous run from 2131820571 to 2131820597, 27 IDs in a row
         * with no gaps.
         */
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

        /**
         * Plain app strings resume here at 2131820598, the value right after the last abc_ entry
         * (2131820597).
         */
        public static final int about = 2131820598;

        public static final int account = 2131820599;

        public static final int account_facebook = 2131820600;

        /**
         * The jump from 2131820600 to 2131820602 skips one number. The IDs around a name cannot be
         * assumed to be adjacent.
         */
        public static final int account_not_empty = 2131820602;

        public static final int account_qq = 2131820603;

        public static final int account_security = 2131820604;

        public static final int account_twitter = 2131820605;

        public static final int account_update_finish = 2131820606;

        public static final int account_vertify = 2131820607;

        public static final int account_wechat = 2131820610;

        public static final int account_weibo = 2131820611;

        public static final int action_back = 2131820612;

        public static final int action_cancel = 2131820613;

        public static final int action_close = 2131820614;

        public static final int action_copy_log = 2131820615;

        public static final int action_done = 2131820616;

        public static final int action_more = 2131820617;

        public static final int action_send = 2131820618;

        public static final int action_send_email = 2131820619;

        public static final int action_send_wechat = 2131820620;

        public static final int action_share_log = 2131820622;

        public static final int action_tips_exit_hint = 2131820623;

        public static final int action_upload_log = 2131820624;

        public static final int action_upload_log_choose = 2131820625;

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

        public static final int add_link = 2131820646;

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

        /**
         * Only the ID of this entry is held here, not its text. Any value the string carries comes
         * from the resource table at runtime.
         */
        public static final int amapKey = 2131820698;

        public static final int ap_mode = 2131820700;

        public static final int app_experience = 2131820703;

        public static final int app_experience_timeout = 2131820706;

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

        /**
         * Each constant is the int a resource lookup takes, not the text itself. Passing it where
         * a plain number or a literal string is expected compiles without error but yields the
         * number, not the text.
         */
        public static final int app_name = 2131820718;

        public static final int app_scheme = 2131820719;

        public static final int appbar_scrolling_view_behavior = 2131820720;

        public static final int at_login_sns = 2131820721;

        /**
         * The auto_test_ entries run from 2131820724 to 2131821139, with many gaps between
         * neighbours. Each is a separate constant, so code that refers to one by name does not
         * depend on the others.
         */
        public static final int auto_test_about_back = 2131820724;

        public static final int auto_test_about_privacy = 2131820725;

        public static final int auto_test_about_service = 2131820726;

        public static final int auto_test_about_version = 2131820727;

        public static final int auto_test_about_website = 2131820728;

        public static final int auto_test_add_auto = 2131820729;

        public static final int auto_test_add_cancel = 2131820730;

        public static final int auto_test_add_scene = 2131820738;

        public static final int auto_test_add_smart_task = 2131820740;

        public static final int auto_test_addfamily_account = 2131820742;

        public static final int auto_test_addfamily_back = 2131820743;

        public static final int auto_test_addfamily_name = 2131820745;

        public static final int auto_test_addfamily_portrait = 2131820746;

        public static final int auto_test_addfamily_save = 2131820747;

        public static final int auto_test_addfamily_setadmin = 2131820751;

        public static final int auto_test_addroom_back = 2131820753;

        public static final int auto_test_addroom_list = 2131820755;

        public static final int auto_test_addroom_name = 2131820756;

        public static final int auto_test_addroom_save = 2131820757;

        public static final int auto_test_addshare_account = 2131820759;

        public static final int auto_test_addshare_button = 2131820760;

        public static final int auto_test_addshare_complete = 2131820761;

        public static final int auto_test_addshare_country = 2131820762;

        public static final int auto_test_addshare_list = 2131820763;

        public static final int auto_test_addshare_share = 2131820764;

        public static final int auto_test_area_list = 2131820766;

        public static final int auto_test_auto_left_delete = 2131820769;

        public static final int auto_test_autoset_weather = 2131820778;

        public static final int auto_test_autosort_back = 2131820779;

        public static final int auto_test_autosort_list = 2131820780;

        public static final int auto_test_autosort_save = 2131820781;

        public static final int auto_test_autotest_weather = 2131820782;

        public static final int auto_test_blockup_back = 2131820783;

        public static final int auto_test_blockup_confirm = 2131820784;

        public static final int auto_test_center_account = 2131820788;

        public static final int auto_test_center_blockup = 2131820789;

        public static final int auto_test_center_blockup_confirm = 2131820790;

        public static final int auto_test_center_change_gesture = 2131820791;

        public static final int auto_test_center_changepw = 2131820792;

        public static final int auto_test_center_gesture = 2131820793;

        public static final int auto_test_center_logout = 2131820794;

        public static final int auto_test_center_nickname = 2131820795;

        public static final int auto_test_center_phone = 2131820796;

        public static final int auto_test_center_portrait = 2131820797;

        public static final int auto_test_center_site = 2131820798;

        public static final int auto_test_center_temp = 2131820799;

        public static final int auto_test_center_temp_c = 2131820800;

        public static final int auto_test_center_temp_f = 2131820801;

        public static final int auto_test_center_timezone = 2131820802;

        public static final int auto_test_check_upgrade = 2131820803;

        public static final int auto_test_choose_all = 2131820804;

        public static final int auto_test_chooseauto_list = 2131820809;

        public static final int auto_test_chooseauto_nextstep = 2131820811;

        public static final int auto_test_chooseauto_start = 2131820812;

        public static final int auto_test_chooseauto_stop = 2131820813;

        public static final int auto_test_dialog_button_list_item = 2131820843;

        public static final int auto_test_dialog_cancel = 2131820844;

        public static final int auto_test_dialog_confirm = 2131820845;

        public static final int auto_test_dialog_delete = 2131820846;

        public static final int auto_test_dialog_edit = 2131820847;

        public static final int auto_test_dialog_list = 2131820848;

        public static final int auto_test_dialog_modify = 2131820849;

        public static final int auto_test_dialog_smart_colour = 2131820850;

        public static final int auto_test_dialog_smart_icon = 2131820851;

        public static final int auto_test_dialog_smart_picture = 2131820852;

        public static final int auto_test_dialog_switch_list_item = 2131820853;

        public static final int auto_test_dialog_viewpager_add = 2131820854;

        public static final int auto_test_dialog_viewpager_del = 2131820855;

        public static final int auto_test_dialog_viewpager_progress = 2131820856;

        public static final int auto_test_dialog_viewpager_sb_list_item = 2131820857;

        public static final int auto_test_dialog_viewpager_sb_progress = 2131820858;

        public static final int auto_test_edit_input = 2131820862;

        public static final int auto_test_edit_save = 2131820864;

        public static final int auto_test_family_add = 2131820871;

        public static final int auto_test_family_list = 2131820873;

        public static final int auto_test_familylocate_cancel = 2131820874;

        public static final int auto_test_familylocate_confirm = 2131820875;

        public static final int auto_test_familyname_set = 2131820876;

        public static final int auto_test_familyset_back = 2131820877;

        public static final int auto_test_familyset_backnotsave = 2131820878;

        public static final int auto_test_familyset_backsave = 2131820879;

        public static final int auto_test_familyset_location = 2131820880;

        public static final int auto_test_familyset_memberadd = 2131820881;

        public static final int auto_test_familyset_memberlist = 2131820882;

        public static final int auto_test_familyset_name = 2131820883;

        public static final int auto_test_familyset_remove = 2131820884;

        public static final int auto_test_familyset_room = 2131820885;

        public static final int auto_test_familyset_share = 2131820886;

        public static final int auto_test_gesture_password = 2131820894;

        public static final int auto_test_gesture_password_button = 2131820895;

        public static final int auto_test_gesture_password_open = 2131820896;

        public static final int auto_test_homepage_adddevice = 2131820898;

        public static final int auto_test_homepage_devicelist = 2131820899;

        public static final int auto_test_homepage_emptyadd = 2131820901;

        public static final int auto_test_homepage_family = 2131820902;

        public static final int auto_test_homepage_familylist = 2131820903;

        public static final int auto_test_homepage_familyset = 2131820904;

        public static final int auto_test_homepage_room = 2131820909;

        public static final int auto_test_homepage_roomedit = 2131820910;

        public static final int auto_test_homepage_scene = 2131820913;

        public static final int auto_test_homepage_speech = 2131820914;

        public static final int auto_test_homepage_weather = 2131820916;

        public static final int auto_test_info_add_time = 2131820917;

        public static final int auto_test_info_choose_time = 2131820918;

        public static final int auto_test_info_device = 2131820919;

        public static final int auto_test_info_family = 2131820920;

        public static final int auto_test_info_message = 2131820921;

        public static final int auto_test_info_no_disturbing = 2131820922;

        public static final int auto_test_info_no_disturbing_device = 2131820923;

        public static final int auto_test_info_repetition = 2131820924;

        public static final int auto_test_info_save = 2131820925;

        public static final int auto_test_info_warn = 2131820926;

        public static final int auto_test_input_country = 2131820927;

        /**
         * Mixed case such as QQ is part of the identifier. Java names are case-sensitive, so
         * auto_test_login_QQ and any lower-case spelling would be different fields.
         */
        public static final int auto_test_login_QQ = 2131820935;

        public static final int auto_test_login_account = 2131820936;

        public static final int auto_test_login_agree = 2131820937;

        public static final int auto_test_login_btn_get_code = 2131820938;

        public static final int auto_test_login_country = 2131820939;

        public static final int auto_test_login_facebook = 2131820940;

        public static final int auto_test_login_forget = 2131820941;

        public static final int auto_test_login_login = 2131820942;

        public static final int auto_test_login_pw = 2131820943;

        public static final int auto_test_login_text = 2131820944;

        public static final int auto_test_login_twitter = 2131820945;

        public static final int auto_test_login_verification = 2131820946;

        public static final int auto_test_login_weixin = 2131820947;

        public static final int auto_test_me_family = 2131820949;

        public static final int auto_test_me_feedback = 2131820950;

        public static final int auto_test_me_help = 2131820951;

        public static final int auto_test_me_info = 2131820952;

        public static final int auto_test_me_more = 2131820953;

        public static final int auto_test_me_portrait = 2131820954;

        public static final int auto_test_me_problem = 2131820955;

        public static final int auto_test_me_scan = 2131820956;

        public static final int auto_test_me_set = 2131820957;

        public static final int auto_test_message_choose = 2131820966;

        public static final int auto_test_message_choose_item = 2131820967;

        public static final int auto_test_message_delete = 2131820968;

        public static final int auto_test_message_item = 2131820969;

        public static final int auto_test_message_list = 2131820970;

        public static final int auto_test_message_menu_setting = 2131820971;

        public static final int auto_test_message_no_disturbing = 2131820972;

        public static final int auto_test_message_push = 2131820973;

        public static final int auto_test_message_tag_alarm = 2131820974;

        public static final int auto_test_message_tag_family = 2131820975;

        public static final int auto_test_message_tag_notify = 2131820976;

        public static final int auto_test_message_view_more = 2131820977;

        public static final int auto_test_newcreate_create = 2131820982;

        public static final int auto_test_newcreate_logout = 2131820983;

        public static final int auto_test_news_back = 2131820984;

        public static final int auto_test_news_delete = 2131820985;

        public static final int auto_test_news_list = 2131820986;

        public static final int auto_test_page_tab = 2131820990;

        public static final int auto_test_privacy_agree = 2131820992;

        public static final int auto_test_privacy_disagree = 2131820993;

        public static final int auto_test_register_account = 2131820994;

        public static final int auto_test_register_agree = 2131820995;

        public static final int auto_test_register_country = 2131820996;

        public static final int auto_test_register_text = 2131820997;

        public static final int auto_test_register_verification = 2131820998;

        public static final int auto_test_repetition_time = 2131821006;

        public static final int auto_test_room_add = 2131821008;

        public static final int auto_test_room_edit = 2131821009;

        public static final int auto_test_room_list = 2131821010;

        public static final int auto_test_roomname_set = 2131821012;

        public static final int auto_test_roomset_back = 2131821013;

        public static final int auto_test_roomset_backnotsave = 2131821014;

        public static final int auto_test_roomset_backsave = 2131821015;

        public static final int auto_test_roomset_inroom = 2131821016;

        public static final int auto_test_roomset_name = 2131821017;

        public static final int auto_test_roomset_outroom = 2131821018;

        public static final int auto_test_roomset_remove = 2131821019;

        public static final int auto_test_roomset_save = 2131821020;

        /**
         * The spelling samrt appears in three names and is the identifier callers use. Correcting
         * it here would break every reference until each one is renamed too.
         */
        public static final int auto_test_samrt_sceneedit = 2131821022;

        public static final int auto_test_samrt_sceneexecute = 2131821023;

        public static final int auto_test_samrt_scenelist = 2131821024;

        public static final int auto_test_scene_name = 2131821030;

        public static final int auto_test_scenesort_back = 2131821033;

        public static final int auto_test_scenesort_list = 2131821034;

        public static final int auto_test_scenesort_save = 2131821035;

        public static final int auto_test_search_country = 2131821045;

        public static final int auto_test_search_list = 2131821047;

        public static final int auto_test_search_visitor = 2131821052;

        public static final int auto_test_setaction_auto = 2131821059;

        public static final int auto_test_setaction_devicelist = 2131821062;

        public static final int auto_test_setauto_addcondition = 2131821065;

        public static final int auto_test_setauto_adddevice = 2131821066;

        public static final int auto_test_setauto_back = 2131821067;

        public static final int auto_test_setauto_changecondition = 2131821068;

        public static final int auto_test_setauto_editname = 2131821069;

        public static final int auto_test_setauto_picture = 2131821070;

        public static final int auto_test_setauto_save = 2131821071;

        public static final int auto_test_setpw_complete = 2131821072;

        public static final int auto_test_setpw_delete = 2131821073;

        public static final int auto_test_setpw_display = 2131821074;

        public static final int auto_test_setpw_pw = 2131821075;

        public static final int auto_test_setpw_text = 2131821076;

        public static final int auto_test_setscene_adddevice = 2131821077;

        public static final int auto_test_setscene_back = 2131821078;

        public static final int auto_test_setscene_cover = 2131821079;

        public static final int auto_test_setscene_editname = 2131821081;

        public static final int auto_test_setscene_homepage = 2131821082;

        public static final int auto_test_setscene_picture = 2131821083;

        public static final int auto_test_setscene_save = 2131821084;

        public static final int auto_test_setting_about = 2131821085;

        public static final int auto_test_setting_clear = 2131821086;

        public static final int auto_test_smart_add = 2131821088;

        public static final int auto_test_smart_autohide = 2131821089;

        public static final int auto_test_smart_autolist = 2131821090;

        public static final int auto_test_smart_edit = 2131821092;

        public static final int auto_test_smart_edit_auto = 2131821093;

        public static final int auto_test_smart_edit_scene = 2131821094;

        public static final int auto_test_smart_emptyadd = 2131821095;

        public static final int auto_test_smart_scenehide = 2131821101;

        public static final int auto_test_start_login = 2131821105;

        public static final int auto_test_start_register = 2131821106;

        public static final int auto_test_tab_home = 2131821112;

        public static final int auto_test_tab_me = 2131821114;

        public static final int auto_test_tab_smart = 2131821115;

        /**
         * The upper-case C and F suffixes are part of the names, and temerature is used exactly as
         * spelled. Compare auto_test_center_temp_c and auto_test_center_temp_f, which use lower
         * case and are separate constants with their own IDs.
         */
        public static final int auto_test_temerature_C = 2131821116;

        public static final int auto_test_temerature_F = 2131821117;

        public static final int auto_test_temerature_cancel = 2131821118;

        public static final int auto_test_temporary_exit = 2131821119;

        public static final int auto_test_timezone_list = 2131821129;

        public static final int auto_test_timezone_search = 2131821130;

        public static final int auto_test_toolbar_menu = 2131821131;

        public static final int auto_test_toolbar_navigation = 2131821132;

        public static final int auto_test_toolbar_right_save = 2131821134;

        public static final int auto_test_user_info = 2131821137;

        public static final int auto_test_verification_enter = 2131821138;

        public static final int auto_test_verification_text = 2131821139;

        /**
         * Ordering by name puts this entry after every auto_test_ name, so its ID (2131821143) is
         * higher than theirs.
         */
        public static final int before_add_activate_gateway = 2131821143;

        public static final int bind_device_cancel = 2131821144;

        public static final int bind_device_confirm = 2131821145;

        public static final int binding = 2131821146;

        public static final int bleconfig_ble_not_open = 2131821147;

        public static final int bleconfig_ble_scan = 2131821148;

        public static final int bleconfig_ble_scan_tip = 2131821149;

        public static final int bleconfig_open_gps_tip = 2131821150;

        public static final int bleconfig_scan_know_mesh_tip = 2131821151;

        /**
         * This name extends bleconfig_scan_know_mesh_tip, and the two have adjacent IDs
         * (2131821151, 2131821152). Callers choose between them by name, so each keeps its own
         * value.
         */
        public static final int bleconfig_scan_know_mesh_tip_android = 2131821152;

        public static final int bleconfig_scan_unknow_mesh_tip = 2131821153;

        public static final int bluemesh_config_fail_tip = 2131821154;

        public static final int bluemesh_deal_with = 2131821155;

        public static final int bluemesh_device_add_group_full = 2131821156;

        public static final int bluemesh_device_disconnect_tip = 2131821157;

        public static final int bluemesh_lowpower_no_state = 2131821158;

        public static final int bluemesh_please_open_bluetooth = 2131821159;

        public static final int bluemesh_stop_config = 2131821160;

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

        /**
         * The build-related text sits in the same string table and is reached through this ID like
         * any other entry.
         */
        public static final int build_commitid = 2131821186;

        public static final int camera_permissions = 2131821188;

        public static final int camera_permissions_access = 2131821189;

        public static final int camera_permissions_methods = 2131821190;

        public static final int camera_permissions_settings = 2131821191;

        public static final int camera_permissions_settings_manager = 2131821192;

        /**
         * permisssions is spelled with three s and is kept that way, since callers reference the
         * field by this exact name. It is the last entry, and its ID, 2131821193, is the highest
         * in the class.
         */
        public static final int camera_permisssions_camera = 2131821193;
    }
}
