/*
 * Declares int identifier constants, split into StringIds for names tied to text and Color2 for
 * names tied to colors, inside an outer class that has no members of its own. Callers read the
 * fields directly: there are no methods, no mutable state and no required call order. Most fields
 * are compile-time constants that javac copies into the calling classes, while a few are blank
 * finals set in static initializer blocks, so those are read at run time and first use of them
 * initializes their nested class. Names are listed in character-code order and the values rise
 * with them, with gaps between runs.
 */
package unnamed;

/**
 * Serves only as a holder, so the nested classes are reached as ResourceIds10.StringIds and
 * ResourceIds10.Color2. Being final it cannot be subclassed. It declares no constructor, so it
 * gets the implicit public one; instances can be created but carry no state.
 */
public final class ResourceIds10 {

  // String resource identifier constants.
  public static final class StringIds {

    /**
     * Capitalized names open the list because uppercase letters (codes 65 to 90) order before
     * underscore (95) and lowercase (97 to 122). Confirm 2131820546, Help 2131820547 and Input
     * 2131820548 run one apart, but the next value jumps by 21, so that spacing must not be
     * assumed beyond this run.
     */
    public static final int Confirm = 2131820546;

    public static final int Help = 2131820547;

    public static final int Input = 2131820548;

    /**
     * _device and _room sit between the capitalized names and the abc_ names because underscore
     * falls between the two letter cases in character order. Their values, 2131820569 and
     * 2131820570, follow the same order.
     */
    public static final int _device = 2131820569;

    public static final int _room = 2131820570;

    /**
     * From here the values run without a hole from 2131820571 up through
     * abc_toolbar_collapse_description 2131820597 and on through about 2131820598 and account
     * 2131820599. Inside such a run the n-th entry equals 2131820571 plus n minus 1; for
     * abc_search_hint, the 19th, that gives 2131820589. The arithmetic stops holding at the first
     * hole.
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

    public static final int about = 2131820598;

    public static final int account = 2131820599;

    /**
     * Values 2131820600 and 2131820601 have no field in this class. A caller that tests whether an
     * id lies between two known identifiers therefore cannot conclude that a field exists for each
     * number in that range.
     */
    public static final int account_not_empty = 2131820602;

    public static final int account_update_finish = 2131820606;

    /**
     * action_back resumes at 2131820612 after account_update_finish 2131820606, a gap of five
     * unused numbers, which is another reason position in this list cannot be turned into a value
     * by counting.
     */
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

    /**
     * all_dev follows add_triggering_condition 2131820658 by 37 numbers. Gaps of this size are
     * common between neighbouring names, so a value tells where a name falls in the order but not
     * how many entries come before it.
     */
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

    public static final int app_scheme = 2131820719;

    public static final int appbar_scrolling_view_behavior = 2131820720;

    public static final int at_login_sns = 2131820721;

    /**
     * This entry precedes auto_test_about_back because uppercase U (85) orders before lowercase a
     * (97), not because of meaning. Its value 2131820723 is one below auto_test_about_back
     * 2131820724, so mixed case decides placement within the auto_test_ names.
     */
    public static final int auto_test_UserScene_Btn_photo = 2131820723;

    public static final int auto_test_about_back = 2131820724;

    public static final int auto_test_about_privacy = 2131820725;

    public static final int auto_test_about_service = 2131820726;

    public static final int auto_test_about_version = 2131820727;

    public static final int auto_test_about_website = 2131820728;

    public static final int auto_test_add_auto = 2131820729;

    public static final int auto_test_add_cancel = 2131820730;

    public static final int auto_test_add_device = 2131820731;

    /**
     * auto_test_add_link is 2131820736 while auto_test_add_device just above is 2131820731. The
     * four numbers between them belong to no field here, so neighbours in this list need not be
     * neighbours in value.
     */
    public static final int auto_test_add_link = 2131820736;

    public static final int auto_test_add_scene = 2131820738;

    public static final int auto_test_add_schedule = 2131820739;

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

    public static final int auto_test_center_changepw = 2131820792;

    public static final int auto_test_center_gesture = 2131820793;

    public static final int auto_test_center_logout = 2131820794;

    public static final int auto_test_center_nickname = 2131820795;

    public static final int auto_test_center_portrait = 2131820797;

    public static final int auto_test_center_site = 2131820798;

    public static final int auto_test_center_temp = 2131820799;

    /**
     * A name always sorts directly ahead of longer names that extend it when no other name comes
     * between, which is why auto_test_center_temp 2131820799 is followed by its _c and _f variants
     * at 2131820800 and 2131820801.
     */
    public static final int auto_test_center_temp_c = 2131820800;

    public static final int auto_test_center_temp_f = 2131820801;

    public static final int auto_test_center_timezone = 2131820802;

    public static final int auto_test_choose_link_device = 2131820808;

    public static final int auto_test_chooseauto_list = 2131820809;

    public static final int auto_test_chooseauto_nextstep = 2131820811;

    public static final int auto_test_chooseauto_start = 2131820812;

    public static final int auto_test_chooseauto_stop = 2131820813;

    public static final int auto_test_date_schedule_repeat = 2131820829;

    public static final int auto_test_details_group_cancel = 2131820831;

    public static final int auto_test_details_group_confirm = 2131820832;

    public static final int auto_test_details_group_input = 2131820833;

    public static final int auto_test_details_group_save = 2131820834;

    public static final int auto_test_details_list = 2131820835;

    public static final int auto_test_details_thrid_list = 2131820836;

    public static final int auto_test_device_list = 2131820839;

    public static final int auto_test_device_switch_info = 2131820841;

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

    public static final int auto_test_dismiss_group = 2131820859;

    public static final int auto_test_dp_choose = 2131820860;

    public static final int auto_test_edit_muti_link_name = 2131820863;

    public static final int auto_test_enterfeedback_back = 2131820865;

    public static final int auto_test_enterfeedback_contact = 2131820866;

    public static final int auto_test_enterfeedback_issue = 2131820867;

    public static final int auto_test_enterfeedback_send = 2131820868;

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

    public static final int auto_test_feedback_add = 2131820887;

    public static final int auto_test_feedback_back = 2131820888;

    public static final int auto_test_feedback_list = 2131820889;

    public static final int auto_test_feedbacktype_list = 2131820890;

    public static final int auto_test_feedbacktype_other = 2131820891;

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

    public static final int auto_test_input_country = 2131820927;

    public static final int auto_test_link_dev_list = 2131820930;

    public static final int auto_test_link_dp_list = 2131820931;

    public static final int auto_test_linked_device = 2131820932;

    public static final int auto_test_location_room = 2131820933;

    public static final int auto_test_location_save = 2131820934;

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

    public static final int auto_test_me_info = 2131820952;

    public static final int auto_test_me_more = 2131820953;

    public static final int auto_test_me_portrait = 2131820954;

    public static final int auto_test_me_problem = 2131820955;

    public static final int auto_test_me_scan = 2131820956;

    public static final int auto_test_me_set = 2131820957;

    public static final int auto_test_menu_save = 2131820965;

    public static final int auto_test_newcreate_create = 2131820982;

    public static final int auto_test_newcreate_logout = 2131820983;

    public static final int auto_test_news_back = 2131820984;

    public static final int auto_test_news_delete = 2131820985;

    public static final int auto_test_news_list = 2131820986;

    public static final int auto_test_open_link = 2131820989;

    public static final int auto_test_page_tab = 2131820990;

    public static final int auto_test_privacy_agree = 2131820992;

    public static final int auto_test_privacy_disagree = 2131820993;

    public static final int auto_test_register_account = 2131820994;

    public static final int auto_test_register_agree = 2131820995;

    public static final int auto_test_register_country = 2131820996;

    public static final int auto_test_register_text = 2131820997;

    public static final int auto_test_register_verification = 2131820998;

    public static final int auto_test_remark = 2131821004;

    public static final int auto_test_remove_dev = 2131821005;

    public static final int auto_test_reset_dev = 2131821007;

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

    public static final int auto_test_samrt_sceneedit = 2131821022;

    public static final int auto_test_samrt_sceneexecute = 2131821023;

    public static final int auto_test_samrt_scenelist = 2131821024;

    public static final int auto_test_save = 2131821025;

    public static final int auto_test_scene_name = 2131821030;

    public static final int auto_test_scenesort_back = 2131821033;

    public static final int auto_test_scenesort_list = 2131821034;

    public static final int auto_test_scenesort_save = 2131821035;

    public static final int auto_test_schedule_change = 2131821036;

    public static final int auto_test_schedule_choose = 2131821037;

    public static final int auto_test_schedule_close = 2131821038;

    public static final int auto_test_schedule_hour = 2131821039;

    public static final int auto_test_schedule_minute = 2131821040;

    public static final int auto_test_schedule_open = 2131821041;

    public static final int auto_test_schedule_repeat = 2131821042;

    public static final int auto_test_schedule_state = 2131821043;

    public static final int auto_test_search_country = 2131821045;

    public static final int auto_test_search_list = 2131821047;

    public static final int auto_test_search_visitor = 2131821052;

    /**
     * auto_test_set_schedule_F 2131821057 comes before auto_test_setaction_auto 2131821059 because
     * the underscore after "set" (95) orders below the letter a (97). Comparison is by character
     * code, not by word.
     */
    public static final int auto_test_set_schedule_F = 2131821057;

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

    public static final int auto_test_switch = 2131821110;

    public static final int auto_test_switch_delete = 2131821111;

    public static final int auto_test_tab_home = 2131821112;

    public static final int auto_test_tab_me = 2131821114;

    public static final int auto_test_tab_smart = 2131821115;

    public static final int auto_test_timezone_list = 2131821129;

    public static final int auto_test_timezone_search = 2131821130;

    public static final int auto_test_toolbar_navigation = 2131821132;

    public static final int auto_test_toolbar_right_save = 2131821134;

    public static final int auto_test_unlink = 2131821136;

    public static final int auto_test_verification_enter = 2131821138;

    public static final int auto_test_verification_text = 2131821139;

    /**
     * The auto_test_ names end at 2131821139, and the b names start here at 2131821143. The gap of
     * three carries no field.
     */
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

    /**
     * The catalyst_ names form one unbroken run of 22 values, 2131821217 to 2131821238. Each X and
     * X_off pair sits side by side, for example catalyst_debugjs 2131821218 and
     * catalyst_debugjs_off 2131821219, because nothing sorts between a name and its own suffix
     * here.
     */
    public static final int catalyst_copy_button = 2131821217;

    public static final int catalyst_debugjs = 2131821218;

    public static final int catalyst_debugjs_off = 2131821219;

    public static final int catalyst_dismiss_button = 2131821220;

    public static final int catalyst_element_inspector = 2131821221;

    public static final int catalyst_heap_capture = 2131821222;

    public static final int catalyst_hot_module_replacement = 2131821223;

    public static final int catalyst_hot_module_replacement_off = 2131821224;

    public static final int catalyst_jsload_error = 2131821225;

    public static final int catalyst_live_reload = 2131821226;

    public static final int catalyst_live_reload_off = 2131821227;

    public static final int catalyst_loading_from_url = 2131821228;

    public static final int catalyst_perf_monitor = 2131821229;

    public static final int catalyst_perf_monitor_off = 2131821230;

    public static final int catalyst_poke_sampling_profiler = 2131821231;

    public static final int catalyst_reload_button = 2131821232;

    public static final int catalyst_reloadjs = 2131821233;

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

    public static final int choose_link = 2131821247;

    public static final int choose_wifi = 2131821248;

    public static final int chose_wifi = 2131821249;

    public static final int click_bind_phone = 2131821252;

    public static final int click_reconnect = 2131821253;

    public static final int click_set_neekname = 2131821254;

    public static final int clock_timer_everyday = 2131821255;

    public static final int clock_timer_once = 2131821256;

    /**
     * clock_timer_weekEND 2131821257 precedes clock_timer_weekday 2131821258 because uppercase E
     * (69) orders below lowercase d (100). Case inside a name can reorder entries that read alike.
     */
    public static final int clock_timer_weekEND = 2131821257;

    public static final int clock_timer_weekday = 2131821258;

    public static final int close = 2131821259;

    public static final int close_device = 2131821260;

    public static final int code_has_send_to_email = 2131821261;

    public static final int code_has_send_to_phone = 2131821262;

    /**
     * The common_google_play_services_ names run contiguously from 2131821287 to 2131821301, 15
     * values in alphabetical order of their suffixes. The next prefix, common_open_on_phone,
     * continues directly at 2131821302.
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

    /**
     * config_wifi 2131821377 sits 41 numbers past config_device_success 2131821336. No field in
     * this class fills that range.
     */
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

    /**
     * devicelist_title2 comes directly after devicelist_title, at 2131821485 versus 2131821484,
     * because a name with an added digit sorts immediately after its shorter stem.
     */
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
     * The four ez_notSupport_5G names run 2131821583 to 2131821586, with the bare name first and
     * the suffixed forms _change, _continue and _tip after it.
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

    public static final int fbAppKey = 2131821657;

    public static final int fbAppSecret = 2131821658;

    public static final int fcm_fallback_notification_channel_label = 2131821659;

    /**
     * feaadback_is_null 2131821660 orders before feed_back_add_hint 2131821661 because a (97)
     * precedes e (101) at the fourth character. The spelling determines where the entry lands.
     */
    public static final int feaadback_is_null = 2131821660;

    public static final int feed_back_add_hint = 2131821661;

    public static final int feed_back_no_content = 2131821662;

    public static final int feed_back_nocontent = 2131821663;

    public static final int feed_back_submiting = 2131821664;

    /**
     * feedback 2131821665 follows the five feed_back_ entries, which end at 2131821664, because
     * the underscore after "feed" orders below the letter b.
     */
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

    /**
     * Weekday names are spread through the list by spelling: friday 2131821702, monday 2131822836,
     * saturday 2131823181, sunday 2131823449, thursday 2131823463, tuesday 2131823488 and
     * wednesday 2131824621. A day index cannot be turned into one of these ids by adding to
     * monday.
     */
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
     * This field has no initializer. The StringIds static block assigns 2131821911, which fits
     * between info_unselected 2131821910 and input_family_name 2131821915. Because it is not a
     * constant variable, javac does not copy its number into callers, it cannot be a switch case
     * label or annotation element, and reading it first runs StringIds initialization.
     */
    public static final int initializer_apply_logout_tip;

    /**
     * This blank final receives 2131821912 in the static block below. Its run-time rules are the
     * same as those of initializer_apply_logout_tip.
     */
    public static final int initializer_multi_devices_apply_login_tip;

    /**
     * This blank final receives 2131821913. The next field, input_family_name, is 2131821915, so
     * 2131821914 has no field in this class.
     */
    public static final int initializer_multi_devices_relogin_tip;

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
     * The ipc_ names begin at 2131822017, about 90 numbers after integration 2131821925. The ipc_
     * entries then jump again, for example from ipc_basic_wdr 2131822045 to
     * ipc_cloudstorage_amount 2131822089.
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
     * The three orderlist status entries are consecutive, 2131822117 to 2131822119, so status_k
     * equals 2131822116 plus k here. That holds only because no other name sorts between them.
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

    /**
     * ipc_setting_ring_add 2131822448 comes before ipc_settings_ring 2131822535 because the
     * underscore after "setting" (95) orders below the s (115) of "settings". A wide gap separates
     * the two forms.
     */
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
     * login_China 2131822690 and login_USA 2131822691 precede login_and 2131822692 because their
     * capital first letters order below every lowercase letter.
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
     * This blank final gets 2131822757 in the static block. That value fits between
     * login_register_by_phone 2131822753 and login_space 2131822758, matching its alphabetical
     * place, but it is read at run time rather than inlined.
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

    /**
     * The seven pps_day_ values run from 2131823050 to 2131823056 in alphabetical order: fri, mon,
     * sat, sun, thu, tue, wed. pps_day_mon plus one is pps_day_sat 2131823052, not Tuesday, so
     * mapping a calendar day to one of these fields needs an explicit table.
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

    public static final int private_and_user_agreement = 2131823105;

    public static final int private_user_agree_tip = 2131823106;

    /**
     * This blank final gets 2131823119 in the static block, between private_user_agree_tip
     * 2131823106 and qqAppKey 2131823127. Like the other blank finals, callers read it at run
     * time, and it cannot appear as a switch case label.
     */
    public static final int push_channel_default;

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

    public static final int share_network_error = 2131823388;

    public static final int share_qq_uninstall = 2131823390;

    public static final int share_resource_error = 2131823391;

    public static final int share_success = 2131823392;

    public static final int share_wb_uninstall = 2131823393;

    public static final int share_wx_uninstall = 2131823394;

    public static final int share_wx_version_low_error = 2131823395;

    public static final int shared_title = 2131823396;

    public static final int show_first_page = 2131823403;

    /**
     * The single_week_ entries are ordered by the spelled number, not its meaning: five
     * 2131823409, four 2131823410, one 2131823411, seven 2131823412, six 2131823413, three
     * 2131823414, two 2131823415. Adding k to single_week_one therefore does not reach day k plus
     * 1.
     */
    public static final int single_week_five = 2131823409;

    public static final int single_week_four = 2131823410;

    public static final int single_week_one = 2131823411;

    public static final int single_week_seven = 2131823412;

    public static final int single_week_six = 2131823413;

    public static final int single_week_three = 2131823414;

    public static final int single_week_two = 2131823415;

    public static final int smart_gateway = 2131823423;

    public static final int speakerScheme = 2131823424;

    public static final int start_smart_life = 2131823443;

    public static final int state_abnormal = 2131823444;

    public static final int status_bar_notification_info_overflow = 2131823445;

    public static final int submit = 2131823446;

    public static final int success = 2131823448;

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

    public static final int tuyaHybridContainer_ua = 2131823489;

    public static final int tuyaHybrid_alipay_app_no_find_download = 2131823490;

    public static final int tuyaHybrid_download_latest_wechat = 2131823491;

    public static final int tuya_address = 2131823492;

    public static final int tv_add_clock_time = 2131823496;

    public static final int twAppKey = 2131823497;

    public static final int twAppSecret = 2131823498;

    public static final int ty_about_tuyasmart = 2131823509;

    public static final int ty_activator_dev_img = 2131823530;

    public static final int ty_activator_dev_name = 2131823531;

    public static final int ty_activator_dev_off_line_warn = 2131823532;

    public static final int ty_activator_dev_off_line_warn_tx = 2131823533;

    public static final int ty_activator_dev_position = 2131823534;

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
     * The seven relation items are contiguous, so item k equals 2131823670 plus k minus 1; item5
     * gives 2131823674. This holds only while no new name sorts among them.
     */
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
     * The four detect_pre_ entries are consecutive, 2131823869 to 2131823872. Because they are
     * single-digit suffixes they sort in numeric order, unlike the two-digit cases in Color2.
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

    /**
     * ty_ez_connecting_device_note2 2131823924 and ty_ez_connecting_device_title 2131823925 come
     * before ty_ez_connecting_devicei_note1 2131823926, because the underscore after "device"
     * orders below the letter i.
     */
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
     * ty_iOS_app_share 2131824029 sits after ty_home_tip_refreshing 2131824018 and before
     * ty_immediately_add_device 2131824033, because capital O (79) after the i orders below the
     * lowercase m (109).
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

    public static final int wbAppKey = 2131824618;

    public static final int wednesday = 2131824621;

    public static final int weekday = 2131824622;

    public static final int weekend = 2131824623;

    public static final int which_room_has_device = 2131824624;

    public static final int widget_no_device = 2131824630;

    public static final int widget_not_registed = 2131824632;

    /**
     * widgt_not_regist 2131824641 comes after widget_not_registed 2131824632 because e (101)
     * precedes t (116) at the fifth character. Names that read alike can land apart.
     */
    public static final int widgt_not_regist = 2131824641;

    public static final int wifi_signal_strength = 2131824645;

    public static final int wxAppKey = 2131824651;

    public static final int wxAppSecret = 2131824652;

    public static final int you_are_only_manage = 2131824658;

    /**
     * zigbee_dev at 2131824662 is the highest value in StringIds, and the list opens at Confirm
     * 2131820546. The range therefore spans 4116 numbers for far fewer fields.
     */
    public static final int zigbee_dev = 2131824662;

    static {
        // This block gives each of the five StringIds blank finals its value. Java's
        // definite-assignment rule requires each one to be set exactly once before StringIds
        // finishes initializing: dropping a line or adding a second assignment to the same field
        // fails compilation. None of these assignments reads another, so their order here does not
        // matter.
        initializer_apply_logout_tip = 2131821911;
        initializer_multi_devices_apply_login_tip = 2131821912;
        initializer_multi_devices_relogin_tip = 2131821913;
        login_session_expired = 2131822757;
        push_channel_default = 2131823119;
    }
  }

  /**
   * Holds the color identifiers, using the same name-ordered, rising-value layout as StringIds but
   * a lower range, from 2131099652 to 2131101050. The top of that range is below StringIds' lowest
   * value, 2131820546, so no color id here equals a string id here.
   */
  public static final class Color2 {

    /**
     * FFB100 2131099652 opens Color2 because uppercase F orders below every lowercase letter. The
     * abc_ entries then start at 2131099657, after an unused gap of four.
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

    /**
     * Dark and light variants of one name sit side by side, as with accent_material_dark
     * 2131099681 and accent_material_light 2131099682, because the suffixes _dark and _light
     * differ only in their last segment.
     */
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
     * black is 2131099721 and black_10 is 2131099726. The gap of four, and later black_10 to
     * black_30 at 2131099730, shows that percentage suffixes are not spaced by their number.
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

    /**
     * blue 2131099738 is followed by blue_30 at 2131099741 and blue_34 at 2131099742. Its own
     * suffixes appear directly after the stem, as with black and gray.
     */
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

    public static final int bright_foreground_inverse_material_light = 2131099752;

    public static final int bright_foreground_material_dark = 2131099753;

    public static final int bright_foreground_material_light = 2131099754;

    public static final int btn_bule = 2131099759;

    public static final int btn_login_with_email_bg = 2131099760;

    public static final int btn_login_with_email_border = 2131099761;

    public static final int button_dark_transparent_background = 2131099762;

    public static final int button_material_dark = 2131099763;

    public static final int button_material_light = 2131099764;

    public static final int button_orange_text = 2131099765;

    public static final int cache_background = 2131099766;

    public static final int cache_placeholder = 2131099767;

    public static final int camera_bg = 2131099768;

    public static final int camera_screen_operate_bg = 2131099780;

    public static final int cardview_bg = 2131099784;

    public static final int cardview_dark_background = 2131099785;

    public static final int cardview_light_background = 2131099786;

    public static final int cardview_shadow_end_color = 2131099787;

    public static final int cardview_shadow_start_color = 2131099788;

    public static final int catalyst_redbox_background = 2131099789;

    public static final int colorAccent = 2131099793;

    public static final int colorButton = 2131099794;

    public static final int colorButtonPress = 2131099795;

    public static final int colorControlActivated = 2131099796;

    public static final int colorControlActivatedHalf = 2131099797;

    public static final int colorControlNormal = 2131099798;

    public static final int colorControlNormalHalf = 2131099799;

    public static final int colorDark = 2131099800;

    public static final int colorGrey = 2131099801;

    public static final int colorHighlight = 2131099802;

    public static final int colorLightDark = 2131099803;

    public static final int colorMenu = 2131099804;

    public static final int colorMyMenu = 2131099805;

    public static final int colorNormal = 2131099806;

    public static final int colorSlight = 2131099809;

    public static final int colorWhite = 2131099810;

    /**
     * Hex-style names order digits first, then uppercase, then lowercase. color_9b9b9b 2131099842
     * comes before color_A2A3AA 2131099843, and color_FF5800 2131099856 comes before color_accent
     * 2131099860, so the list order does not match the hex value in the name.
     */
    public static final int color_0076FF = 2131099812;

    /**
     * color_1 2131099813 sits before color_22242C 2131099818 because the comparison is by
     * character, 1 before 2, with no regard to name length or numeric size.
     */
    public static final int color_1 = 2131099813;

    public static final int color_22242C = 2131099818;

    public static final int color_2374CC = 2131099819;

    public static final int color_303030 = 2131099822;

    public static final int color_33FF5800 = 2131099824;

    public static final int color_3b3b3b = 2131099826;

    public static final int color_495054 = 2131099827;

    public static final int color_4a4a4a = 2131099829;

    public static final int color_626262 = 2131099831;

    public static final int color_666688 = 2131099832;

    public static final int color_7FC7FF = 2131099833;

    public static final int color_7ed321 = 2131099834;

    public static final int color_8A8E91 = 2131099839;

    public static final int color_979797 = 2131099840;

    public static final int color_999999 = 2131099841;

    public static final int color_9b9b9b = 2131099842;

    public static final int color_A2A3AA = 2131099843;

    public static final int color_C0C0C0 = 2131099845;

    public static final int color_CC4600 = 2131099846;

    public static final int color_E5E5E5 = 2131099849;

    public static final int color_F8F8F8 = 2131099853;

    public static final int color_FF4800 = 2131099855;

    public static final int color_FF5800 = 2131099856;

    public static final int color_accent = 2131099860;

    public static final int color_bdbdbd = 2131099865;

    public static final int color_d0e1fd = 2131099868;

    public static final int color_dbdbdb = 2131099869;

    public static final int color_dfdfdf = 2131099870;

    public static final int color_f9f9f9 = 2131099872;

    public static final int color_navigationBar = 2131099873;

    public static final int color_orrange = 2131099874;

    public static final int color_primary = 2131099875;

    public static final int color_primary_dark = 2131099876;

    public static final int color_transparent = 2131099879;

    public static final int common_google_signin_btn_text_dark = 2131099894;

    public static final int common_google_signin_btn_text_dark_default = 2131099895;

    public static final int common_google_signin_btn_text_dark_disabled = 2131099896;

    public static final int common_google_signin_btn_text_dark_focused = 2131099897;

    public static final int common_google_signin_btn_text_dark_pressed = 2131099898;

    public static final int common_google_signin_btn_text_light = 2131099899;

    public static final int common_google_signin_btn_text_light_default = 2131099900;

    public static final int common_google_signin_btn_text_light_disabled = 2131099901;

    public static final int common_google_signin_btn_text_light_focused = 2131099902;

    public static final int common_google_signin_btn_text_light_pressed = 2131099903;

    public static final int common_google_signin_btn_tint = 2131099904;

    public static final int config_next_disable = 2131099921;

    public static final int config_next_enable = 2131099922;

    public static final int contents_text = 2131099926;

    public static final int crop_shadow_color = 2131099927;

    public static final int crop_shadow_wp_color = 2131099928;

    public static final int crop_wp_markers = 2131099929;

    public static final int custom = 2131099930;

    public static final int dark = 2131099931;

    public static final int dark_gray = 2131099933;

    public static final int default_bg = 2131099936;

    public static final int default_color_expanded = 2131099940;

    public static final int design_bottom_navigation_shadow_color = 2131099942;

    public static final int design_default_color_primary = 2131099943;

    public static final int design_default_color_primary_dark = 2131099944;

    public static final int design_error = 2131099945;

    public static final int design_fab_shadow_end_color = 2131099946;

    public static final int design_fab_shadow_mid_color = 2131099947;

    public static final int design_fab_shadow_start_color = 2131099948;

    public static final int design_fab_stroke_end_inner_color = 2131099949;

    public static final int design_fab_stroke_end_outer_color = 2131099950;

    public static final int design_fab_stroke_top_inner_color = 2131099951;

    public static final int design_fab_stroke_top_outer_color = 2131099952;

    public static final int design_snackbar_background_color = 2131099953;

    public static final int design_tint_password_toggle = 2131099954;

    public static final int device_bg_font = 2131099956;

    public static final int device_config_blue = 2131099957;

    public static final int device_subtitle_font = 2131099958;

    public static final int devicelist_bg = 2131099959;

    public static final int devicelist_experise_color = 2131099960;

    public static final int devicelist_item_bg = 2131099961;

    public static final int devicelist_item_button_selected = 2131099962;

    public static final int devicelist_item_cardview_bg = 2131099963;

    public static final int devicelist_item_cardview_bg2 = 2131099964;

    public static final int devicelist_item_dp_atrr_unable = 2131099965;

    public static final int devicelist_item_dp_attr = 2131099966;

    public static final int devicelist_item_dp_icon = 2131099967;

    public static final int devicelist_item_dp_name = 2131099968;

    public static final int devicelist_item_line = 2131099969;

    public static final int devicelist_item_scene_name = 2131099970;

    public static final int devicelist_item_shape_bordercolor = 2131099971;

    public static final int devicelist_item_title = 2131099972;

    public static final int devicelist_item_unable = 2131099973;

    public static final int devicelist_no_device_bg = 2131099974;

    public static final int devicelist_no_list_bg = 2131099975;

    public static final int devicelist_textbg = 2131099976;

    public static final int devicelist_top_view = 2131099977;

    public static final int dialog_line = 2131099978;

    public static final int dim_foreground_disabled_material_dark = 2131099981;

    public static final int dim_foreground_disabled_material_light = 2131099982;

    public static final int dim_foreground_material_dark = 2131099983;

    public static final int dim_foreground_material_light = 2131099984;

    public static final int dsb_disabled_color = 2131099986;

    public static final int dsb_progress_color = 2131099987;

    public static final int dsb_progress_color_list = 2131099988;

    public static final int dsb_ripple_color_focused = 2131099989;

    public static final int dsb_ripple_color_list = 2131099990;

    public static final int dsb_ripple_color_pressed = 2131099991;

    public static final int dsb_track_color = 2131099992;

    public static final int dsb_track_color_list = 2131099993;

    public static final int editTextColor = 2131099994;

    public static final int editTextHint = 2131099995;

    public static final int edit_bottom_saturation = 2131099996;

    public static final int edit_color = 2131099997;

    public static final int edit_exit_background = 2131099998;

    public static final int edit_exit_item = 2131099999;

    public static final int edit_exit_item_hover = 2131100000;

    public static final int edit_exit_solid = 2131100001;

    public static final int edit_exit_text_default = 2131100002;

    public static final int edit_exit_title = 2131100003;

    public static final int edit_friend_text_tip = 2131100004;

    public static final int edit_image_background = 2131100005;

    public static final int edit_image_bottom_background = 2131100006;

    public static final int edit_image_title = 2131100007;

    public static final int edit_image_white = 2131100008;

    public static final int edit_password_submit_tc = 2131100009;

    public static final int edit_saturation_seekbar_background = 2131100010;

    public static final int edit_text_bg_color = 2131100011;

    public static final int editname_dialog_channel = 2131100012;

    public static final int editname_dialog_hint = 2131100013;

    public static final int editname_dialog_tittle = 2131100014;

    public static final int edittext_textcolor = 2131100015;

    public static final int encode_view = 2131100019;

    public static final int error_color_material_dark = 2131100020;

    public static final int error_color_material_light = 2131100021;

    public static final int error_devicename = 2131100022;

    public static final int experise_button_bg = 2131100033;

    public static final int face_detect_fail = 2131100038;

    public static final int face_detect_start = 2131100039;

    public static final int face_detect_success = 2131100040;

    public static final int family_add_family_color = 2131100041;

    public static final int family_add_family_color_ff4800 = 2131100042;

    public static final int family_bg_cancel_767470 = 2131100043;

    public static final int family_bg_gray_f2f2f2 = 2131100044;

    public static final int family_left_title_1a1b21 = 2131100048;

    public static final int family_line = 2131100049;

    public static final int family_red_color_FF0000 = 2131100051;

    public static final int family_share_blue_2971E9 = 2131100055;

    public static final int family_text_border = 2131100056;

    public static final int family_text_gray_81828B = 2131100057;

    public static final int family_text_right_91919a = 2131100059;

    public static final int foreground_material_dark = 2131100086;

    public static final int foreground_material_light = 2131100087;

    public static final int geofence_next_menu_gray = 2131100088;

    public static final int gesture_password_background = 2131100089;

    public static final int gesture_password_error_line = 2131100091;

    public static final int gesture_password_error_text = 2131100092;

    public static final int gesture_password_normal_line = 2131100096;

    public static final int gesture_password_normal_text = 2131100097;

    public static final int get_code_color = 2131100098;

    public static final int get_validation = 2131100099;

    public static final int google_blue = 2131100100;

    public static final int google_green = 2131100101;

    public static final int google_red = 2131100102;

    public static final int google_yellow = 2131100103;

    /**
     * The gray suffixes sort as text: gray_10 2131100105, gray_30 2131100106, gray_5 2131100107,
     * gray_50 2131100108. So gray_5 lies between the 30 and 50 entries, and a larger suffix does
     * not mean a larger id.
     */
    public static final int gray = 2131100104;

    public static final int gray_10 = 2131100105;

    public static final int gray_30 = 2131100106;

    public static final int gray_5 = 2131100107;

    public static final int gray_50 = 2131100108;

    public static final int gray_70 = 2131100109;

    public static final int gray_85 = 2131100110;

    public static final int gray_99 = 2131100111;

    public static final int green = 2131100112;

    public static final int green_80 = 2131100113;

    public static final int green_85 = 2131100114;

    public static final int highlighted_text_material_dark = 2131100123;

    public static final int highlighted_text_material_light = 2131100124;

    public static final int hint = 2131100125;

    public static final int hint_foreground_material_dark = 2131100126;

    public static final int hint_foreground_material_light = 2131100127;

    public static final int holo_blue_light = 2131100128;

    public static final int home_index_bg_start_color = 2131100129;

    public static final int home_list_item_border_color = 2131100130;

    public static final int home_tab_item_selected_color = 2131100131;

    public static final int hometab_nav_bg = 2131100141;

    public static final int icon_disabled_color = 2131100142;

    public static final int indicator_background = 2131100146;

    public static final int ingest_date_tile_text = 2131100147;

    public static final int ingest_highlight_semitransparent = 2131100148;

    public static final int item_devicelist_shadown_color = 2131100151;

    public static final int item_home_device_arrtibute = 2131100152;

    public static final int item_home_device_name = 2131100153;

    public static final int item_home_devicename_enable = 2131100154;

    public static final int item_home_devicename_unable = 2131100155;

    public static final int item_home_name_unable = 2131100156;

    public static final int item_home_offline_mask = 2131100157;

    public static final int item_home_scene_item_color = 2131100158;

    public static final int item_home_sub_list_bg = 2131100159;

    public static final int item_home_sub_name = 2131100160;

    public static final int item_home_sub_name_unable = 2131100161;

    public static final int item_home_sub_status = 2131100162;

    public static final int item_home_title = 2131100163;

    public static final int item_home_title_enable = 2131100164;

    public static final int item_main_title = 2131100165;

    public static final int item_subtitle = 2131100166;

    public static final int item_title = 2131100167;

    public static final int item_title_4A = 2131100168;

    public static final int itme_top_weather_shape_color = 2131100169;

    public static final int launcher_switch_body = 2131100174;

    public static final int launcher_switch_title = 2131100175;

    public static final int line = 2131100176;

    public static final int line_color = 2131100177;

    public static final int line_edit_headpic = 2131100178;

    public static final int line_grey = 2131100179;

    public static final int list_bg_color = 2131100180;

    public static final int list_config_operate_forbid = 2131100181;

    public static final int list_config_operate_normal = 2131100182;

    public static final int list_line_color = 2131100183;

    public static final int list_primary_color = 2131100184;

    public static final int list_secondary_color = 2131100185;

    public static final int list_sub_color = 2131100186;

    public static final int login_button_bg = 2131100188;

    public static final int login_line_1 = 2131100189;

    public static final int login_line_2 = 2131100190;

    public static final int login_text_color = 2131100191;

    public static final int map_bg_cancel_767470 = 2131100192;

    public static final int map_left_title_1a1b21 = 2131100193;

    public static final int material_blue_grey_800 = 2131100194;

    public static final int material_blue_grey_900 = 2131100195;

    public static final int material_blue_grey_950 = 2131100196;

    public static final int material_deep_teal_200 = 2131100197;

    public static final int material_deep_teal_500 = 2131100198;

    public static final int material_grey_100 = 2131100199;

    public static final int material_grey_300 = 2131100200;

    public static final int material_grey_50 = 2131100201;

    public static final int material_grey_600 = 2131100202;

    public static final int material_grey_800 = 2131100203;

    public static final int material_grey_850 = 2131100204;

    public static final int material_grey_900 = 2131100205;

    public static final int menu_title_textcolor = 2131100206;

    public static final int mode_selection_border = 2131100211;

    public static final int mtrl_bottom_nav_colored_item_tint = 2131100212;

    public static final int mtrl_bottom_nav_item_tint = 2131100213;

    public static final int mtrl_btn_bg_color_disabled = 2131100214;

    public static final int mtrl_btn_bg_color_selector = 2131100215;

    public static final int mtrl_btn_ripple_color = 2131100216;

    public static final int mtrl_btn_stroke_color_selector = 2131100217;

    public static final int mtrl_btn_text_btn_ripple_color = 2131100218;

    public static final int mtrl_btn_text_color_disabled = 2131100219;

    public static final int mtrl_btn_text_color_selector = 2131100220;

    public static final int mtrl_btn_transparent_bg_color = 2131100221;

    public static final int mtrl_chip_background_color = 2131100222;

    public static final int mtrl_chip_close_icon_tint = 2131100223;

    public static final int mtrl_chip_ripple_color = 2131100224;

    public static final int mtrl_chip_text_color = 2131100225;

    public static final int mtrl_fab_ripple_color = 2131100226;

    public static final int mtrl_scrim_color = 2131100227;

    public static final int mtrl_tabs_colored_ripple_color = 2131100228;

    public static final int mtrl_tabs_icon_color_selector = 2131100229;

    public static final int mtrl_tabs_icon_color_selector_colored = 2131100230;

    public static final int mtrl_tabs_legacy_text_color_selector = 2131100231;

    public static final int mtrl_tabs_ripple_color = 2131100232;

    public static final int mtrl_text_btn_text_color_selector = 2131100233;

    public static final int mtrl_textinput_default_box_stroke_color = 2131100234;

    public static final int mtrl_textinput_disabled_color = 2131100235;

    public static final int mtrl_textinput_filled_box_default_background_color = 2131100236;

    public static final int mtrl_textinput_hovered_box_stroke_color = 2131100237;

    public static final int my_profile_choose_cancel_tc = 2131100238;

    public static final int my_profile_choose_title_tc = 2131100239;

    public static final int my_profile_edit_pic_tc = 2131100240;

    public static final int my_profile_email_unverify_desc_tc = 2131100241;

    public static final int my_profile_email_verify_desc_tc = 2131100242;

    public static final int my_shares_dl_operate_item_tc = 2131100243;

    public static final int my_shares_dl_pressed_operate_item_tc = 2131100244;

    public static final int navbar_bg_color = 2131100245;

    public static final int navbar_font_color = 2131100246;

    public static final int net_check_font = 2131100247;

    public static final int notice_bg_color = 2131100249;

    public static final int notice_font_color = 2131100250;

    public static final int notification_action_color_filter = 2131100251;

    public static final int notification_icon_bg_color = 2131100252;

    public static final int notification_material_background_media_default_color = 2131100253;

    public static final int on_viewfinder_label_background_color = 2131100254;

    public static final int orange = 2131100255;

    public static final int orange_58 = 2131100256;

    public static final int ota_ipc_action_bar_line = 2131100257;

    public static final int ota_ipc_again_color = 2131100258;

    public static final int ota_ipc_backgroud_white = 2131100259;

    public static final int ota_ipc_below_background_white = 2131100260;

    public static final int ota_ipc_bg_color = 2131100261;

    public static final int ota_ipc_firmware_info_gray = 2131100262;

    public static final int ota_ipc_font_black = 2131100263;

    public static final int ota_ipc_hint_color = 2131100264;

    public static final int ota_ipc_info_color = 2131100265;

    public static final int ota_ipc_install_color = 2131100266;

    public static final int ota_ipc_install_finish_color = 2131100267;

    public static final int ota_ipc_manual_ota = 2131100268;

    public static final int ota_ipc_progress_color = 2131100269;

    public static final int ota_update_bg = 2131100270;

    public static final int ota_update_color = 2131100271;

    public static final int ota_update_firmware_item_bg = 2131100272;

    public static final int ota_update_firmware_text_color1 = 2131100273;

    public static final int ota_update_firmware_text_color2 = 2131100274;

    public static final int ota_update_status_bar_night_mode_color = 2131100275;

    public static final int ota_update_title_color = 2131100277;

    public static final int panel_empty_text_color = 2131100282;

    public static final int panel_line = 2131100283;

    public static final int panel_menu_text_color = 2131100284;

    public static final int panel_status_bg_color_75 = 2131100285;

    public static final int panel_status_bg_color_90 = 2131100286;

    public static final int panel_switch_close_color = 2131100287;

    public static final int panel_switch_open_color = 2131100288;

    public static final int panel_third_control_name_color = 2131100289;

    public static final int pano_progress_done = 2131100290;

    public static final int pano_progress_empty = 2131100291;

    public static final int pano_progress_indication = 2131100292;

    public static final int pano_progress_indication_fast = 2131100293;

    public static final int phone_button_text_color = 2131100314;

    public static final int phone_button_text_hint_color = 2131100315;

    public static final int photo_background = 2131100316;

    public static final int photo_placeholder = 2131100317;

    public static final int photo_share_cancel = 2131100318;

    public static final int photo_share_line = 2131100319;

    public static final int photo_share_subtitle = 2131100320;

    public static final int photo_share_title = 2131100321;

    public static final int popup_background = 2131100322;

    public static final int popup_title_color = 2131100323;

    public static final int possible_result_points = 2131100324;

    public static final int primary_button_bg_color = 2131100325;

    public static final int primary_button_disable_color = 2131100326;

    public static final int primary_button_font_color = 2131100327;

    public static final int primary_button_select_color = 2131100328;

    public static final int primary_dark_material_dark = 2131100329;

    public static final int primary_dark_material_light = 2131100330;

    public static final int primary_material_dark = 2131100331;

    public static final int primary_material_light = 2131100332;

    public static final int primary_text_default_material_dark = 2131100333;

    public static final int primary_text_default_material_light = 2131100334;

    public static final int primary_text_disabled_material_dark = 2131100335;

    public static final int primary_text_disabled_material_light = 2131100336;

    public static final int progress_green = 2131100337;

    public static final int ratateimgdefault = 2131100338;

    public static final int recording_time_elapsed_text = 2131100339;

    public static final int recording_time_remaining_text = 2131100340;

    public static final int recycler_swipe_color_loading_color1 = 2131100341;

    public static final int recycler_swipe_color_loading_color2 = 2131100342;

    public static final int recycler_swipe_color_loading_color3 = 2131100343;

    public static final int recycler_swipe_color_text_gray = 2131100344;

    public static final int recyclerview_item_selected = 2131100345;

    public static final int red = 2131100346;

    public static final int reget_code_color = 2131100348;

    public static final int result_minor_text = 2131100349;

    public static final int result_points = 2131100350;

    public static final int result_text = 2131100351;

    public static final int result_view = 2131100352;

    public static final int review_background = 2131100353;

    public static final int review_control_pressed_color = 2131100354;

    public static final int review_control_pressed_fan_color = 2131100355;

    public static final int rewardlist_buttom_ts = 2131100356;

    public static final int rewardlist_right_item_ts = 2131100357;

    public static final int rewardlist_share_title_ts = 2131100358;

    public static final int rippelColor = 2131100359;

    public static final int ripple_material_dark = 2131100360;

    public static final int ripple_material_light = 2131100361;

    public static final int scene_info = 2131100363;

    public static final int search_shortcut_background_color = 2131100365;

    public static final int search_shortcut_icon_color = 2131100366;

    public static final int searchbox_background_color = 2131100367;

    public static final int searchbox_background_color2 = 2131100368;

    public static final int searchbox_hint_text_color = 2131100369;

    public static final int searchbox_hint_text_color2 = 2131100370;

    public static final int searchbox_icon_tint = 2131100371;

    public static final int searchbox_text_color = 2131100372;

    public static final int searchbox_text_color2 = 2131100373;

    public static final int secondary_button_bg_color = 2131100374;

    public static final int secondary_button_font_color = 2131100375;

    public static final int secondary_button_select_color = 2131100376;

    public static final int secondary_text_default_material_dark = 2131100377;

    public static final int secondary_text_default_material_light = 2131100378;

    public static final int secondary_text_disabled_material_dark = 2131100379;

    public static final int secondary_text_disabled_material_light = 2131100380;

    public static final int share_front_choose_background_tc = 2131100381;

    public static final int share_front_choose_type_tc = 2131100382;

    public static final int share_widget_background = 2131100383;

    public static final int share_widget_title = 2131100384;

    public static final int shortcut_dialog_bg = 2131100397;

    public static final int shortcut_dialog_enum_choose = 2131100398;

    public static final int shortcut_dialog_normal_line = 2131100399;

    public static final int shortcut_dialog_normal_text = 2131100400;

    public static final int shortcut_dialog_normal_text_line = 2131100401;

    public static final int shortcut_dialog_strong = 2131100402;

    public static final int slideshow_background = 2131100403;

    public static final int smartlife_bg = 2131100404;

    public static final int status_bg_color = 2131100405;

    public static final int status_bg_color_75 = 2131100406;

    public static final int status_bg_color_90 = 2131100407;

    public static final int status_font_color = 2131100408;

    public static final int status_system_bg_color = 2131100409;

    public static final int status_text = 2131100410;

    public static final int switch_bg_color = 2131100411;

    public static final int switch_thumb_disabled_material_dark = 2131100412;

    public static final int switch_thumb_disabled_material_light = 2131100413;

    public static final int switch_thumb_material_dark = 2131100414;

    public static final int switch_thumb_material_light = 2131100415;

    public static final int switch_thumb_normal_material_dark = 2131100416;

    public static final int switch_thumb_normal_material_light = 2131100417;

    public static final int textColor = 2131100418;

    public static final int textDisable = 2131100419;

    public static final int text_add_dev_button = 2131100420;

    public static final int text_color = 2131100426;

    public static final int text_color1 = 2131100427;

    public static final int text_color2 = 2131100428;

    public static final int text_gray = 2131100436;

    public static final int text_gray2orange = 2131100437;

    public static final int text_hint_color = 2131100439;

    public static final int text_scene_bottom = 2131100440;

    public static final int text_start_smartlife = 2131100441;

    public static final int themed_checkbox_solid_color = 2131100457;

    public static final int themed_checkbox_stroke_color = 2131100458;

    public static final int themed_checkbox_unchecked_solid_color = 2131100459;

    public static final int themed_dialog_bg_color = 2131100460;

    public static final int themed_dialog_desc_color = 2131100461;

    public static final int themed_dialog_subtitle_color = 2131100462;

    public static final int themed_dialog_tip_color = 2131100463;

    public static final int themed_dialog_title_color = 2131100464;

    public static final int themed_indicator_unselected_color = 2131100465;

    public static final int themed_list_divider_color = 2131100466;

    public static final int themed_list_item_arrow_color = 2131100467;

    public static final int themed_list_item_bg_color = 2131100468;

    public static final int themed_list_item_subtitle_color = 2131100469;

    public static final int themed_list_item_title_color = 2131100470;

    public static final int themed_loading_dialog_bg_color = 2131100471;

    public static final int themed_loading_page_text_color = 2131100472;

    public static final int themed_page_bg_color = 2131100473;

    public static final int themed_picker_divider_color = 2131100474;

    public static final int themed_picker_selected_color = 2131100475;

    public static final int themed_picker_tip_color = 2131100476;

    public static final int themed_picker_title_color = 2131100477;

    public static final int themed_picker_unselected_color = 2131100478;

    public static final int themed_primary_btn_color = 2131100479;

    public static final int themed_primary_btn_disable_color = 2131100480;

    public static final int themed_primary_btn_disable_text_color = 2131100481;

    public static final int themed_primary_btn_pressed_color = 2131100482;

    public static final int themed_primary_btn_text_color = 2131100483;

    public static final int themed_primary_color = 2131100484;

    public static final int themed_progress_color = 2131100485;

    public static final int themed_progress_disable_color = 2131100486;

    public static final int themed_progress_text_color = 2131100487;

    public static final int themed_progress_thumb_color = 2131100488;

    public static final int themed_progress_track_color = 2131100489;

    public static final int themed_seek_bar_indicator_color = 2131100490;

    public static final int themed_switch_selected_color = 2131100491;

    public static final int themed_switch_thumb_color = 2131100492;

    public static final int themed_switch_unselected_color = 2131100493;

    public static final int themed_tab_indicator_color = 2131100494;

    public static final int themed_tab_selected_text_color = 2131100495;

    public static final int themed_tab_unselected_text_color = 2131100496;

    public static final int themed_toolbar_bg_color = 2131100497;

    public static final int themed_toolbar_icon_tint_color = 2131100498;

    public static final int themed_toolbar_line_color = 2131100499;

    public static final int themed_toolbar_subtitle_color = 2131100500;

    public static final int themed_toolbar_title_color = 2131100501;

    public static final int time_lapse_arc = 2131100502;

    public static final int toolbar_right_color_black = 2131100503;

    public static final int toolbar_transparent = 2131100504;

    public static final int tooltip_background_dark = 2131100505;

    public static final int tooltip_background_light = 2131100506;

    public static final int transparent = 2131100507;

    public static final int tuya_red = 2131100510;

    public static final int tuya_title = 2131100511;

    public static final int ty_tab_item_normal = 2131100512;

    /**
     * Each ty_theme_color_b block spans 37 consecutive values: the stem, the _2 stem with n1 to
     * n8, 19 alpha steps, and n1 to n8. So block k starts at 2131100513 plus 37 times k minus 1;
     * b4 gives 2131100513 plus 111, which is 2131100624.
     */
    public static final int ty_theme_color_b1 = 2131100513;

    public static final int ty_theme_color_b1_2 = 2131100514;

    public static final int ty_theme_color_b1_2_n1 = 2131100515;

    public static final int ty_theme_color_b1_2_n2 = 2131100516;

    public static final int ty_theme_color_b1_2_n3 = 2131100517;

    public static final int ty_theme_color_b1_2_n4 = 2131100518;

    public static final int ty_theme_color_b1_2_n5 = 2131100519;

    public static final int ty_theme_color_b1_2_n6 = 2131100520;

    public static final int ty_theme_color_b1_2_n7 = 2131100521;

    public static final int ty_theme_color_b1_2_n8 = 2131100522;

    /**
     * The 19 alpha entries run 5 to 95 in steps of five but sort as text. alpha_5 2131100531 falls
     * between alpha_45 2131100530 and alpha_50 2131100532, so alpha id order is not opacity order.
     */
    public static final int ty_theme_color_b1_alpha_10 = 2131100523;

    public static final int ty_theme_color_b1_alpha_15 = 2131100524;

    public static final int ty_theme_color_b1_alpha_20 = 2131100525;

    public static final int ty_theme_color_b1_alpha_25 = 2131100526;

    public static final int ty_theme_color_b1_alpha_30 = 2131100527;

    public static final int ty_theme_color_b1_alpha_35 = 2131100528;

    public static final int ty_theme_color_b1_alpha_40 = 2131100529;

    public static final int ty_theme_color_b1_alpha_45 = 2131100530;

    public static final int ty_theme_color_b1_alpha_5 = 2131100531;

    public static final int ty_theme_color_b1_alpha_50 = 2131100532;

    public static final int ty_theme_color_b1_alpha_55 = 2131100533;

    public static final int ty_theme_color_b1_alpha_60 = 2131100534;

    public static final int ty_theme_color_b1_alpha_65 = 2131100535;

    public static final int ty_theme_color_b1_alpha_70 = 2131100536;

    public static final int ty_theme_color_b1_alpha_75 = 2131100537;

    public static final int ty_theme_color_b1_alpha_80 = 2131100538;

    public static final int ty_theme_color_b1_alpha_85 = 2131100539;

    public static final int ty_theme_color_b1_alpha_90 = 2131100540;

    public static final int ty_theme_color_b1_alpha_95 = 2131100541;

    /**
     * The n1 to n8 entries of a block are consecutive, here 2131100542 to 2131100549. That makes
     * b1_n8 the block's last value, one below b2 at 2131100550.
     */
    public static final int ty_theme_color_b1_n1 = 2131100542;

    public static final int ty_theme_color_b1_n2 = 2131100543;

    public static final int ty_theme_color_b1_n3 = 2131100544;

    public static final int ty_theme_color_b1_n4 = 2131100545;

    public static final int ty_theme_color_b1_n5 = 2131100546;

    public static final int ty_theme_color_b1_n6 = 2131100547;

    public static final int ty_theme_color_b1_n7 = 2131100548;

    public static final int ty_theme_color_b1_n8 = 2131100549;

    public static final int ty_theme_color_b2 = 2131100550;

    public static final int ty_theme_color_b2_2 = 2131100551;

    public static final int ty_theme_color_b2_2_n1 = 2131100552;

    public static final int ty_theme_color_b2_2_n2 = 2131100553;

    public static final int ty_theme_color_b2_2_n3 = 2131100554;

    public static final int ty_theme_color_b2_2_n4 = 2131100555;

    public static final int ty_theme_color_b2_2_n5 = 2131100556;

    public static final int ty_theme_color_b2_2_n6 = 2131100557;

    public static final int ty_theme_color_b2_2_n7 = 2131100558;

    public static final int ty_theme_color_b2_2_n8 = 2131100559;

    public static final int ty_theme_color_b2_alpha_10 = 2131100560;

    public static final int ty_theme_color_b2_alpha_15 = 2131100561;

    public static final int ty_theme_color_b2_alpha_20 = 2131100562;

    public static final int ty_theme_color_b2_alpha_25 = 2131100563;

    public static final int ty_theme_color_b2_alpha_30 = 2131100564;

    public static final int ty_theme_color_b2_alpha_35 = 2131100565;

    public static final int ty_theme_color_b2_alpha_40 = 2131100566;

    public static final int ty_theme_color_b2_alpha_45 = 2131100567;

    public static final int ty_theme_color_b2_alpha_5 = 2131100568;

    public static final int ty_theme_color_b2_alpha_50 = 2131100569;

    public static final int ty_theme_color_b2_alpha_55 = 2131100570;

    public static final int ty_theme_color_b2_alpha_60 = 2131100571;

    public static final int ty_theme_color_b2_alpha_65 = 2131100572;

    public static final int ty_theme_color_b2_alpha_70 = 2131100573;

    public static final int ty_theme_color_b2_alpha_75 = 2131100574;

    public static final int ty_theme_color_b2_alpha_80 = 2131100575;

    public static final int ty_theme_color_b2_alpha_85 = 2131100576;

    public static final int ty_theme_color_b2_alpha_90 = 2131100577;

    public static final int ty_theme_color_b2_alpha_95 = 2131100578;

    public static final int ty_theme_color_b2_n1 = 2131100579;

    public static final int ty_theme_color_b2_n2 = 2131100580;

    public static final int ty_theme_color_b2_n3 = 2131100581;

    public static final int ty_theme_color_b2_n4 = 2131100582;

    public static final int ty_theme_color_b2_n5 = 2131100583;

    public static final int ty_theme_color_b2_n6 = 2131100584;

    public static final int ty_theme_color_b2_n7 = 2131100585;

    public static final int ty_theme_color_b2_n8 = 2131100586;

    public static final int ty_theme_color_b3 = 2131100587;

    public static final int ty_theme_color_b3_2 = 2131100588;

    public static final int ty_theme_color_b3_2_n1 = 2131100589;

    public static final int ty_theme_color_b3_2_n2 = 2131100590;

    public static final int ty_theme_color_b3_2_n3 = 2131100591;

    public static final int ty_theme_color_b3_2_n4 = 2131100592;

    public static final int ty_theme_color_b3_2_n5 = 2131100593;

    public static final int ty_theme_color_b3_2_n6 = 2131100594;

    public static final int ty_theme_color_b3_2_n7 = 2131100595;

    public static final int ty_theme_color_b3_2_n8 = 2131100596;

    public static final int ty_theme_color_b3_alpha_10 = 2131100597;

    public static final int ty_theme_color_b3_alpha_15 = 2131100598;

    public static final int ty_theme_color_b3_alpha_20 = 2131100599;

    public static final int ty_theme_color_b3_alpha_25 = 2131100600;

    public static final int ty_theme_color_b3_alpha_30 = 2131100601;

    public static final int ty_theme_color_b3_alpha_35 = 2131100602;

    public static final int ty_theme_color_b3_alpha_40 = 2131100603;

    public static final int ty_theme_color_b3_alpha_45 = 2131100604;

    public static final int ty_theme_color_b3_alpha_5 = 2131100605;

    public static final int ty_theme_color_b3_alpha_50 = 2131100606;

    public static final int ty_theme_color_b3_alpha_55 = 2131100607;

    public static final int ty_theme_color_b3_alpha_60 = 2131100608;

    public static final int ty_theme_color_b3_alpha_65 = 2131100609;

    public static final int ty_theme_color_b3_alpha_70 = 2131100610;

    public static final int ty_theme_color_b3_alpha_75 = 2131100611;

    public static final int ty_theme_color_b3_alpha_80 = 2131100612;

    public static final int ty_theme_color_b3_alpha_85 = 2131100613;

    public static final int ty_theme_color_b3_alpha_90 = 2131100614;

    public static final int ty_theme_color_b3_alpha_95 = 2131100615;

    public static final int ty_theme_color_b3_n1 = 2131100616;

    public static final int ty_theme_color_b3_n2 = 2131100617;

    public static final int ty_theme_color_b3_n3 = 2131100618;

    public static final int ty_theme_color_b3_n4 = 2131100619;

    public static final int ty_theme_color_b3_n5 = 2131100620;

    public static final int ty_theme_color_b3_n6 = 2131100621;

    public static final int ty_theme_color_b3_n7 = 2131100622;

    public static final int ty_theme_color_b3_n8 = 2131100623;

    public static final int ty_theme_color_b4 = 2131100624;

    public static final int ty_theme_color_b4_2 = 2131100625;

    public static final int ty_theme_color_b4_2_n1 = 2131100626;

    public static final int ty_theme_color_b4_2_n2 = 2131100627;

    public static final int ty_theme_color_b4_2_n3 = 2131100628;

    public static final int ty_theme_color_b4_2_n4 = 2131100629;

    public static final int ty_theme_color_b4_2_n5 = 2131100630;

    public static final int ty_theme_color_b4_2_n6 = 2131100631;

    public static final int ty_theme_color_b4_2_n7 = 2131100632;

    public static final int ty_theme_color_b4_2_n8 = 2131100633;

    public static final int ty_theme_color_b4_alpha_10 = 2131100634;

    public static final int ty_theme_color_b4_alpha_15 = 2131100635;

    public static final int ty_theme_color_b4_alpha_20 = 2131100636;

    public static final int ty_theme_color_b4_alpha_25 = 2131100637;

    public static final int ty_theme_color_b4_alpha_30 = 2131100638;

    public static final int ty_theme_color_b4_alpha_35 = 2131100639;

    public static final int ty_theme_color_b4_alpha_40 = 2131100640;

    public static final int ty_theme_color_b4_alpha_45 = 2131100641;

    public static final int ty_theme_color_b4_alpha_5 = 2131100642;

    public static final int ty_theme_color_b4_alpha_50 = 2131100643;

    public static final int ty_theme_color_b4_alpha_55 = 2131100644;

    public static final int ty_theme_color_b4_alpha_60 = 2131100645;

    public static final int ty_theme_color_b4_alpha_65 = 2131100646;

    public static final int ty_theme_color_b4_alpha_70 = 2131100647;

    public static final int ty_theme_color_b4_alpha_75 = 2131100648;

    public static final int ty_theme_color_b4_alpha_80 = 2131100649;

    public static final int ty_theme_color_b4_alpha_85 = 2131100650;

    public static final int ty_theme_color_b4_alpha_90 = 2131100651;

    public static final int ty_theme_color_b4_alpha_95 = 2131100652;

    public static final int ty_theme_color_b4_n1 = 2131100653;

    public static final int ty_theme_color_b4_n2 = 2131100654;

    public static final int ty_theme_color_b4_n3 = 2131100655;

    public static final int ty_theme_color_b4_n4 = 2131100656;

    public static final int ty_theme_color_b4_n5 = 2131100657;

    public static final int ty_theme_color_b4_n6 = 2131100658;

    public static final int ty_theme_color_b4_n7 = 2131100659;

    public static final int ty_theme_color_b4_n8 = 2131100660;

    public static final int ty_theme_color_b5 = 2131100661;

    public static final int ty_theme_color_b5_2 = 2131100662;

    public static final int ty_theme_color_b5_2_n1 = 2131100663;

    public static final int ty_theme_color_b5_2_n2 = 2131100664;

    public static final int ty_theme_color_b5_2_n3 = 2131100665;

    public static final int ty_theme_color_b5_2_n4 = 2131100666;

    public static final int ty_theme_color_b5_2_n5 = 2131100667;

    public static final int ty_theme_color_b5_2_n6 = 2131100668;

    public static final int ty_theme_color_b5_2_n7 = 2131100669;

    public static final int ty_theme_color_b5_2_n8 = 2131100670;

    public static final int ty_theme_color_b5_alpha_10 = 2131100671;

    public static final int ty_theme_color_b5_alpha_15 = 2131100672;

    public static final int ty_theme_color_b5_alpha_20 = 2131100673;

    public static final int ty_theme_color_b5_alpha_25 = 2131100674;

    public static final int ty_theme_color_b5_alpha_30 = 2131100675;

    public static final int ty_theme_color_b5_alpha_35 = 2131100676;

    public static final int ty_theme_color_b5_alpha_40 = 2131100677;

    public static final int ty_theme_color_b5_alpha_45 = 2131100678;

    public static final int ty_theme_color_b5_alpha_5 = 2131100679;

    public static final int ty_theme_color_b5_alpha_50 = 2131100680;

    public static final int ty_theme_color_b5_alpha_55 = 2131100681;

    public static final int ty_theme_color_b5_alpha_60 = 2131100682;

    public static final int ty_theme_color_b5_alpha_65 = 2131100683;

    public static final int ty_theme_color_b5_alpha_70 = 2131100684;

    public static final int ty_theme_color_b5_alpha_75 = 2131100685;

    public static final int ty_theme_color_b5_alpha_80 = 2131100686;

    public static final int ty_theme_color_b5_alpha_85 = 2131100687;

    public static final int ty_theme_color_b5_alpha_90 = 2131100688;

    public static final int ty_theme_color_b5_alpha_95 = 2131100689;

    public static final int ty_theme_color_b5_n1 = 2131100690;

    public static final int ty_theme_color_b5_n2 = 2131100691;

    public static final int ty_theme_color_b5_n3 = 2131100692;

    public static final int ty_theme_color_b5_n4 = 2131100693;

    public static final int ty_theme_color_b5_n5 = 2131100694;

    public static final int ty_theme_color_b5_n6 = 2131100695;

    public static final int ty_theme_color_b5_n7 = 2131100696;

    public static final int ty_theme_color_b5_n8 = 2131100697;

    public static final int ty_theme_color_b6 = 2131100698;

    public static final int ty_theme_color_b6_2 = 2131100699;

    public static final int ty_theme_color_b6_2_n1 = 2131100700;

    public static final int ty_theme_color_b6_2_n2 = 2131100701;

    public static final int ty_theme_color_b6_2_n3 = 2131100702;

    public static final int ty_theme_color_b6_2_n4 = 2131100703;

    public static final int ty_theme_color_b6_2_n5 = 2131100704;

    public static final int ty_theme_color_b6_2_n6 = 2131100705;

    public static final int ty_theme_color_b6_2_n7 = 2131100706;

    public static final int ty_theme_color_b6_2_n8 = 2131100707;

    public static final int ty_theme_color_b6_alpha_10 = 2131100708;

    public static final int ty_theme_color_b6_alpha_15 = 2131100709;

    public static final int ty_theme_color_b6_alpha_20 = 2131100710;

    public static final int ty_theme_color_b6_alpha_25 = 2131100711;

    public static final int ty_theme_color_b6_alpha_30 = 2131100712;

    public static final int ty_theme_color_b6_alpha_35 = 2131100713;

    public static final int ty_theme_color_b6_alpha_40 = 2131100714;

    public static final int ty_theme_color_b6_alpha_45 = 2131100715;

    public static final int ty_theme_color_b6_alpha_5 = 2131100716;

    public static final int ty_theme_color_b6_alpha_50 = 2131100717;

    public static final int ty_theme_color_b6_alpha_55 = 2131100718;

    public static final int ty_theme_color_b6_alpha_60 = 2131100719;

    public static final int ty_theme_color_b6_alpha_65 = 2131100720;

    public static final int ty_theme_color_b6_alpha_70 = 2131100721;

    public static final int ty_theme_color_b6_alpha_75 = 2131100722;

    public static final int ty_theme_color_b6_alpha_80 = 2131100723;

    public static final int ty_theme_color_b6_alpha_85 = 2131100724;

    public static final int ty_theme_color_b6_alpha_90 = 2131100725;

    public static final int ty_theme_color_b6_alpha_95 = 2131100726;

    public static final int ty_theme_color_b6_n1 = 2131100727;

    public static final int ty_theme_color_b6_n2 = 2131100728;

    public static final int ty_theme_color_b6_n3 = 2131100729;

    public static final int ty_theme_color_b6_n4 = 2131100730;

    public static final int ty_theme_color_b6_n5 = 2131100731;

    public static final int ty_theme_color_b6_n6 = 2131100732;

    public static final int ty_theme_color_b6_n7 = 2131100733;

    public static final int ty_theme_color_b6_n8 = 2131100734;

    /**
     * The m blocks add an _1 series ahead of _2, giving 46 values per block instead of 37. So
     * block k starts at 2131100735 plus 46 times k minus 1; m3 gives 2131100735 plus 92, which is
     * 2131100827.
     */
    public static final int ty_theme_color_m1 = 2131100735;

    public static final int ty_theme_color_m1_1 = 2131100736;

    public static final int ty_theme_color_m1_1_n1 = 2131100737;

    public static final int ty_theme_color_m1_1_n2 = 2131100738;

    public static final int ty_theme_color_m1_1_n3 = 2131100739;

    public static final int ty_theme_color_m1_1_n4 = 2131100740;

    public static final int ty_theme_color_m1_1_n5 = 2131100741;

    public static final int ty_theme_color_m1_1_n6 = 2131100742;

    public static final int ty_theme_color_m1_1_n7 = 2131100743;

    public static final int ty_theme_color_m1_1_n8 = 2131100744;

    public static final int ty_theme_color_m1_2 = 2131100745;

    public static final int ty_theme_color_m1_2_n1 = 2131100746;

    public static final int ty_theme_color_m1_2_n2 = 2131100747;

    public static final int ty_theme_color_m1_2_n3 = 2131100748;

    public static final int ty_theme_color_m1_2_n4 = 2131100749;

    public static final int ty_theme_color_m1_2_n5 = 2131100750;

    public static final int ty_theme_color_m1_2_n6 = 2131100751;

    public static final int ty_theme_color_m1_2_n7 = 2131100752;

    public static final int ty_theme_color_m1_2_n8 = 2131100753;

    public static final int ty_theme_color_m1_alpha_10 = 2131100754;

    public static final int ty_theme_color_m1_alpha_15 = 2131100755;

    public static final int ty_theme_color_m1_alpha_20 = 2131100756;

    public static final int ty_theme_color_m1_alpha_25 = 2131100757;

    public static final int ty_theme_color_m1_alpha_30 = 2131100758;

    public static final int ty_theme_color_m1_alpha_35 = 2131100759;

    public static final int ty_theme_color_m1_alpha_40 = 2131100760;

    public static final int ty_theme_color_m1_alpha_45 = 2131100761;

    public static final int ty_theme_color_m1_alpha_5 = 2131100762;

    public static final int ty_theme_color_m1_alpha_50 = 2131100763;

    public static final int ty_theme_color_m1_alpha_55 = 2131100764;

    public static final int ty_theme_color_m1_alpha_60 = 2131100765;

    public static final int ty_theme_color_m1_alpha_65 = 2131100766;

    public static final int ty_theme_color_m1_alpha_70 = 2131100767;

    public static final int ty_theme_color_m1_alpha_75 = 2131100768;

    public static final int ty_theme_color_m1_alpha_80 = 2131100769;

    public static final int ty_theme_color_m1_alpha_85 = 2131100770;

    public static final int ty_theme_color_m1_alpha_90 = 2131100771;

    public static final int ty_theme_color_m1_alpha_95 = 2131100772;

    public static final int ty_theme_color_m1_n1 = 2131100773;

    public static final int ty_theme_color_m1_n2 = 2131100774;

    public static final int ty_theme_color_m1_n3 = 2131100775;

    public static final int ty_theme_color_m1_n4 = 2131100776;

    public static final int ty_theme_color_m1_n5 = 2131100777;

    public static final int ty_theme_color_m1_n6 = 2131100778;

    public static final int ty_theme_color_m1_n7 = 2131100779;

    public static final int ty_theme_color_m1_n8 = 2131100780;

    public static final int ty_theme_color_m2 = 2131100781;

    public static final int ty_theme_color_m2_1 = 2131100782;

    public static final int ty_theme_color_m2_1_n1 = 2131100783;

    public static final int ty_theme_color_m2_1_n2 = 2131100784;

    public static final int ty_theme_color_m2_1_n3 = 2131100785;

    public static final int ty_theme_color_m2_1_n4 = 2131100786;

    public static final int ty_theme_color_m2_1_n5 = 2131100787;

    public static final int ty_theme_color_m2_1_n6 = 2131100788;

    public static final int ty_theme_color_m2_1_n7 = 2131100789;

    public static final int ty_theme_color_m2_1_n8 = 2131100790;

    public static final int ty_theme_color_m2_2 = 2131100791;

    public static final int ty_theme_color_m2_2_n1 = 2131100792;

    public static final int ty_theme_color_m2_2_n2 = 2131100793;

    public static final int ty_theme_color_m2_2_n3 = 2131100794;

    public static final int ty_theme_color_m2_2_n4 = 2131100795;

    public static final int ty_theme_color_m2_2_n5 = 2131100796;

    public static final int ty_theme_color_m2_2_n6 = 2131100797;

    public static final int ty_theme_color_m2_2_n7 = 2131100798;

    public static final int ty_theme_color_m2_2_n8 = 2131100799;

    public static final int ty_theme_color_m2_alpha_10 = 2131100800;

    public static final int ty_theme_color_m2_alpha_15 = 2131100801;

    public static final int ty_theme_color_m2_alpha_20 = 2131100802;

    public static final int ty_theme_color_m2_alpha_25 = 2131100803;

    public static final int ty_theme_color_m2_alpha_30 = 2131100804;

    public static final int ty_theme_color_m2_alpha_35 = 2131100805;

    public static final int ty_theme_color_m2_alpha_40 = 2131100806;

    public static final int ty_theme_color_m2_alpha_45 = 2131100807;

    public static final int ty_theme_color_m2_alpha_5 = 2131100808;

    public static final int ty_theme_color_m2_alpha_50 = 2131100809;

    public static final int ty_theme_color_m2_alpha_55 = 2131100810;

    public static final int ty_theme_color_m2_alpha_60 = 2131100811;

    public static final int ty_theme_color_m2_alpha_65 = 2131100812;

    public static final int ty_theme_color_m2_alpha_70 = 2131100813;

    public static final int ty_theme_color_m2_alpha_75 = 2131100814;

    public static final int ty_theme_color_m2_alpha_80 = 2131100815;

    public static final int ty_theme_color_m2_alpha_85 = 2131100816;

    public static final int ty_theme_color_m2_alpha_90 = 2131100817;

    public static final int ty_theme_color_m2_alpha_95 = 2131100818;

    public static final int ty_theme_color_m2_n1 = 2131100819;

    public static final int ty_theme_color_m2_n2 = 2131100820;

    public static final int ty_theme_color_m2_n3 = 2131100821;

    public static final int ty_theme_color_m2_n4 = 2131100822;

    public static final int ty_theme_color_m2_n5 = 2131100823;

    public static final int ty_theme_color_m2_n6 = 2131100824;

    public static final int ty_theme_color_m2_n7 = 2131100825;

    public static final int ty_theme_color_m2_n8 = 2131100826;

    public static final int ty_theme_color_m3 = 2131100827;

    public static final int ty_theme_color_m3_1 = 2131100828;

    public static final int ty_theme_color_m3_1_n1 = 2131100829;

    public static final int ty_theme_color_m3_1_n2 = 2131100830;

    public static final int ty_theme_color_m3_1_n3 = 2131100831;

    public static final int ty_theme_color_m3_1_n4 = 2131100832;

    public static final int ty_theme_color_m3_1_n5 = 2131100833;

    public static final int ty_theme_color_m3_1_n6 = 2131100834;

    public static final int ty_theme_color_m3_1_n7 = 2131100835;

    public static final int ty_theme_color_m3_1_n8 = 2131100836;

    public static final int ty_theme_color_m3_2 = 2131100837;

    public static final int ty_theme_color_m3_2_n1 = 2131100838;

    public static final int ty_theme_color_m3_2_n2 = 2131100839;

    public static final int ty_theme_color_m3_2_n3 = 2131100840;

    public static final int ty_theme_color_m3_2_n4 = 2131100841;

    public static final int ty_theme_color_m3_2_n5 = 2131100842;

    public static final int ty_theme_color_m3_2_n6 = 2131100843;

    public static final int ty_theme_color_m3_2_n7 = 2131100844;

    public static final int ty_theme_color_m3_2_n8 = 2131100845;

    public static final int ty_theme_color_m3_alpha_10 = 2131100846;

    public static final int ty_theme_color_m3_alpha_15 = 2131100847;

    public static final int ty_theme_color_m3_alpha_20 = 2131100848;

    public static final int ty_theme_color_m3_alpha_25 = 2131100849;

    public static final int ty_theme_color_m3_alpha_30 = 2131100850;

    public static final int ty_theme_color_m3_alpha_35 = 2131100851;

    public static final int ty_theme_color_m3_alpha_40 = 2131100852;

    public static final int ty_theme_color_m3_alpha_45 = 2131100853;

    public static final int ty_theme_color_m3_alpha_5 = 2131100854;

    public static final int ty_theme_color_m3_alpha_50 = 2131100855;

    public static final int ty_theme_color_m3_alpha_55 = 2131100856;

    public static final int ty_theme_color_m3_alpha_60 = 2131100857;

    public static final int ty_theme_color_m3_alpha_65 = 2131100858;

    public static final int ty_theme_color_m3_alpha_70 = 2131100859;

    public static final int ty_theme_color_m3_alpha_75 = 2131100860;

    public static final int ty_theme_color_m3_alpha_80 = 2131100861;

    public static final int ty_theme_color_m3_alpha_85 = 2131100862;

    public static final int ty_theme_color_m3_alpha_90 = 2131100863;

    public static final int ty_theme_color_m3_alpha_95 = 2131100864;

    public static final int ty_theme_color_m3_n1 = 2131100865;

    public static final int ty_theme_color_m3_n2 = 2131100866;

    public static final int ty_theme_color_m3_n3 = 2131100867;

    public static final int ty_theme_color_m3_n4 = 2131100868;

    public static final int ty_theme_color_m3_n5 = 2131100869;

    public static final int ty_theme_color_m3_n6 = 2131100870;

    public static final int ty_theme_color_m3_n7 = 2131100871;

    public static final int ty_theme_color_m3_n8 = 2131100872;

    public static final int ty_theme_color_m4 = 2131100873;

    public static final int ty_theme_color_m4_1 = 2131100874;

    public static final int ty_theme_color_m4_1_n1 = 2131100875;

    public static final int ty_theme_color_m4_1_n2 = 2131100876;

    public static final int ty_theme_color_m4_1_n3 = 2131100877;

    public static final int ty_theme_color_m4_1_n4 = 2131100878;

    public static final int ty_theme_color_m4_1_n5 = 2131100879;

    public static final int ty_theme_color_m4_1_n6 = 2131100880;

    public static final int ty_theme_color_m4_1_n7 = 2131100881;

    public static final int ty_theme_color_m4_1_n8 = 2131100882;

    public static final int ty_theme_color_m4_2 = 2131100883;

    public static final int ty_theme_color_m4_2_n1 = 2131100884;

    public static final int ty_theme_color_m4_2_n2 = 2131100885;

    public static final int ty_theme_color_m4_2_n3 = 2131100886;

    public static final int ty_theme_color_m4_2_n4 = 2131100887;

    public static final int ty_theme_color_m4_2_n5 = 2131100888;

    public static final int ty_theme_color_m4_2_n6 = 2131100889;

    public static final int ty_theme_color_m4_2_n7 = 2131100890;

    public static final int ty_theme_color_m4_2_n8 = 2131100891;

    public static final int ty_theme_color_m4_alpha_10 = 2131100892;

    public static final int ty_theme_color_m4_alpha_15 = 2131100893;

    public static final int ty_theme_color_m4_alpha_20 = 2131100894;

    public static final int ty_theme_color_m4_alpha_25 = 2131100895;

    public static final int ty_theme_color_m4_alpha_30 = 2131100896;

    public static final int ty_theme_color_m4_alpha_35 = 2131100897;

    public static final int ty_theme_color_m4_alpha_40 = 2131100898;

    public static final int ty_theme_color_m4_alpha_45 = 2131100899;

    public static final int ty_theme_color_m4_alpha_5 = 2131100900;

    public static final int ty_theme_color_m4_alpha_50 = 2131100901;

    public static final int ty_theme_color_m4_alpha_55 = 2131100902;

    public static final int ty_theme_color_m4_alpha_60 = 2131100903;

    public static final int ty_theme_color_m4_alpha_65 = 2131100904;

    public static final int ty_theme_color_m4_alpha_70 = 2131100905;

    public static final int ty_theme_color_m4_alpha_75 = 2131100906;

    public static final int ty_theme_color_m4_alpha_80 = 2131100907;

    public static final int ty_theme_color_m4_alpha_85 = 2131100908;

    public static final int ty_theme_color_m4_alpha_90 = 2131100909;

    public static final int ty_theme_color_m4_alpha_95 = 2131100910;

    public static final int ty_theme_color_m4_n1 = 2131100911;

    public static final int ty_theme_color_m4_n2 = 2131100912;

    public static final int ty_theme_color_m4_n3 = 2131100913;

    public static final int ty_theme_color_m4_n4 = 2131100914;

    public static final int ty_theme_color_m4_n5 = 2131100915;

    public static final int ty_theme_color_m4_n6 = 2131100916;

    public static final int ty_theme_color_m4_n7 = 2131100917;

    public static final int ty_theme_color_m4_n8 = 2131100918;

    /**
     * This blank final is set to 2131100919 in Color2's static block, which equals m1 2131100735
     * plus 4 times 46. That places it at the expected start of the m5 block, just above m4_n8
     * 2131100918, though callers read it at run time instead of inlining it.
     */
    public static final int ty_theme_color_m5;

    public static final int ty_theme_color_m5_1 = 2131100920;

    public static final int ty_theme_color_m5_1_n1 = 2131100921;

    public static final int ty_theme_color_m5_1_n2 = 2131100922;

    public static final int ty_theme_color_m5_1_n3 = 2131100923;

    public static final int ty_theme_color_m5_1_n4 = 2131100924;

    public static final int ty_theme_color_m5_1_n5 = 2131100925;

    public static final int ty_theme_color_m5_1_n6 = 2131100926;

    public static final int ty_theme_color_m5_1_n7 = 2131100927;

    public static final int ty_theme_color_m5_1_n8 = 2131100928;

    public static final int ty_theme_color_m5_2 = 2131100929;

    public static final int ty_theme_color_m5_2_n1 = 2131100930;

    public static final int ty_theme_color_m5_2_n2 = 2131100931;

    public static final int ty_theme_color_m5_2_n3 = 2131100932;

    public static final int ty_theme_color_m5_2_n4 = 2131100933;

    public static final int ty_theme_color_m5_2_n5 = 2131100934;

    public static final int ty_theme_color_m5_2_n6 = 2131100935;

    public static final int ty_theme_color_m5_2_n7 = 2131100936;

    public static final int ty_theme_color_m5_2_n8 = 2131100937;

    public static final int ty_theme_color_m5_alpha_10 = 2131100938;

    public static final int ty_theme_color_m5_alpha_15 = 2131100939;

    public static final int ty_theme_color_m5_alpha_20 = 2131100940;

    public static final int ty_theme_color_m5_alpha_25 = 2131100941;

    public static final int ty_theme_color_m5_alpha_30 = 2131100942;

    public static final int ty_theme_color_m5_alpha_35 = 2131100943;

    public static final int ty_theme_color_m5_alpha_40 = 2131100944;

    public static final int ty_theme_color_m5_alpha_45 = 2131100945;

    public static final int ty_theme_color_m5_alpha_5 = 2131100946;

    public static final int ty_theme_color_m5_alpha_50 = 2131100947;

    public static final int ty_theme_color_m5_alpha_55 = 2131100948;

    public static final int ty_theme_color_m5_alpha_60 = 2131100949;

    public static final int ty_theme_color_m5_alpha_65 = 2131100950;

    public static final int ty_theme_color_m5_alpha_70 = 2131100951;

    public static final int ty_theme_color_m5_alpha_75 = 2131100952;

    public static final int ty_theme_color_m5_alpha_80 = 2131100953;

    public static final int ty_theme_color_m5_alpha_85 = 2131100954;

    public static final int ty_theme_color_m5_alpha_90 = 2131100955;

    public static final int ty_theme_color_m5_alpha_95 = 2131100956;

    public static final int ty_theme_color_m5_n1 = 2131100957;

    public static final int ty_theme_color_m5_n2 = 2131100958;

    public static final int ty_theme_color_m5_n3 = 2131100959;

    public static final int ty_theme_color_m5_n4 = 2131100960;

    public static final int ty_theme_color_m5_n5 = 2131100961;

    public static final int ty_theme_color_m5_n6 = 2131100962;

    public static final int ty_theme_color_m5_n7 = 2131100963;

    public static final int ty_theme_color_m5_n8 = 2131100964;

    public static final int uispecs_check_color = 2131100968;

    public static final int uispecs_dialog_item_select = 2131100969;

    public static final int uispecs_indicator_back = 2131100970;

    public static final int uispecs_primary_color = 2131100971;

    public static final int uispecs_progress_color_full_page = 2131100972;

    public static final int uispecs_progress_color_in_page = 2131100973;

    public static final int uispecs_shadow_color = 2131100974;

    public static final int uispecs_text_blue = 2131100975;

    public static final int uispecs_text_color_black = 2131100976;

    public static final int uispecs_text_color_deep_background = 2131100977;

    public static final int uispecs_text_color_desc = 2131100978;

    public static final int uispecs_text_color_desc_second = 2131100979;

    public static final int uispecs_text_color_disabled = 2131100980;

    public static final int uispecs_text_color_title = 2131100981;

    public static final int uispecs_text_color_title_second = 2131100982;

    public static final int uispecs_view_background = 2131100983;

    public static final int upgrade_item_left_title = 2131100984;

    public static final int upgrade_item_middle_subtitle = 2131100985;

    public static final int upgrade_item_middle_title = 2131100986;

    public static final int upgrade_main_title = 2131100987;

    public static final int upgrade_product_item_left_title_one = 2131100988;

    public static final int upgrade_product_item_left_title_three = 2131100989;

    public static final int upgrade_product_item_left_title_two = 2131100990;

    public static final int upgrade_product_item_middle_subtitle = 2131100991;

    public static final int upgrade_product_item_middle_title = 2131100992;

    public static final int upgrade_product_item_right_title = 2131100993;

    public static final int upload_button_background_1 = 2131100996;

    public static final int upload_button_background_2 = 2131100997;

    public static final int upload_green_color = 2131100998;

    public static final int upload_no_color = 2131100999;

    public static final int upload_white_color = 2131101000;

    public static final int uploading_delete_color = 2131101001;

    public static final int uploading_list_item_date = 2131101002;

    public static final int uploading_list_item_delete = 2131101003;

    public static final int uploading_list_item_reupload = 2131101004;

    public static final int uploading_list_item_size = 2131101005;

    public static final int uploading_list_top_close = 2131101006;

    public static final int uploading_list_top_text = 2131101007;

    public static final int uploading_list_top_text_background = 2131101008;

    public static final int uploading_photo_fragment = 2131101009;

    public static final int uploading_photo_fragment_detail = 2131101010;

    public static final int uploading_photo_fragment_text = 2131101011;

    public static final int uploading_photo_framgent_tip = 2131101012;

    /**
     * The username entries sort as text: username0 2131101016, username1 2131101017, username10
     * 2131101018, username11 2131101019, then username2 2131101020 through username9 2131101027.
     * So username2 is username0 plus 4, not plus 2.
     */
    public static final int username0 = 2131101016;

    public static final int username1 = 2131101017;

    public static final int username10 = 2131101018;

    public static final int username11 = 2131101019;

    public static final int username2 = 2131101020;

    public static final int username3 = 2131101021;

    public static final int username4 = 2131101022;

    public static final int username5 = 2131101023;

    public static final int username6 = 2131101024;

    public static final int username7 = 2131101025;

    public static final int username8 = 2131101026;

    public static final int username9 = 2131101027;

    public static final int video_comment_like_number = 2131101028;

    public static final int viewfinder_laser = 2131101029;

    public static final int viewfinder_mask = 2131101030;

    public static final int wait_for_get_validation = 2131101031;

    /**
     * white is 2131101033 and white_10 is 2131101037. The gap of three comes before the white_
     * suffixes, which then skip 2131101039 between white_30 and white_60.
     */
    public static final int white = 2131101033;

    public static final int white_10 = 2131101037;

    public static final int white_30 = 2131101038;

    public static final int white_60 = 2131101040;

    public static final int white_75 = 2131101041;

    public static final int white_80 = 2131101042;

    public static final int white_90 = 2131101043;

    public static final int windowbackground = 2131101044;

    public static final int words_date_time = 2131101045;

    public static final int words_desgribe_bg = 2131101046;

    public static final int words_experise_center = 2131101047;

    public static final int words_hello = 2131101048;

    public static final int words_scene_default_color = 2131101049;

    /**
     * words_scene_fail_color 2131101050 is the highest value in Color2, still 719496 below
     * StringIds' lowest, 2131820546.
     */
    public static final int words_scene_fail_color = 2131101050;

    static {
        // This is the only assignment for Color2's blank final. Java's definite-assignment rule
        // requires it to be set exactly once here, and it makes ty_theme_color_m5 a run-time read,
        // while the other 45 fields of the m5 block remain compile-time constants copied into
        // callers.
        ty_theme_color_m5 = 2131100919;
    }
  }
}
