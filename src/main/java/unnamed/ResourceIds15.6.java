package unnamed;

// Holds a nested class of integer resource identifiers for colors.
public final class ResourceIds15 {
  /**
   * Every field is a static final int with a constant initializer, so it is a compile-time
   * constant. The Java compiler copies the value into each class that reads it. Changing a value
   * here has no effect on already compiled callers until they are rebuilt. The nested class name
   * is lowercase so that references read as color.name, the same shape the Android build uses for
   * resource classes.
   */
  public static final class color {

    /**
     * Each value follows the Android resource identifier layout 0xPPTTEEEE: package byte, type
     * byte, then a 16-bit entry index. Here every value has 0x7f as the package and 0x06 as the
     * type, so only the low 16 bits differ between entries. These numbers must match the resource
     * table the app is packaged with. Editing one by hand makes lookups resolve to a different
     * color or fail at runtime.
     */
    public static final int abc_search_url_text_selected=0x7f060018;

    public static final int abc_secondary_text_material_dark=0x7f060019;

    public static final int abc_secondary_text_material_light=0x7f06001a;

    public static final int abc_tint_btn_checkable=0x7f06001b;

    public static final int abc_tint_default=0x7f06001c;

    public static final int abc_tint_edittext=0x7f06001d;

    public static final int abc_tint_seek_thumb=0x7f06001e;

    public static final int abc_tint_spinner=0x7f06001f;

    public static final int abc_tint_switch_track=0x7f060020;

    public static final int accent_material_dark=0x7f060021;

    public static final int accent_material_light=0x7f060022;

    public static final int action_icon_text=0x7f060023;

    public static final int add_device_button=0x7f060024;

    public static final int add_device_button_failed=0x7f060025;

    public static final int album_background=0x7f060026;

    public static final int album_placeholder=0x7f060027;

    public static final int albumset_background=0x7f060028;

    public static final int albumset_label_background=0x7f060029;

    public static final int albumset_label_count=0x7f06002a;

    public static final int albumset_label_title=0x7f06002b;

    public static final int albumset_placeholder=0x7f06002c;

    /**
     * Values are not contiguous. This one jumps from entry 0x002c to 0x0031, so a neighbour's id
     * cannot be computed by adding one. Look each value up by name instead of doing arithmetic on
     * ids.
     */
    public static final int androidx_core_ripple_material_light=0x7f060031;

    public static final int androidx_core_secondary_text_default_material_light=0x7f060032;

    public static final int app_bg_color=0x7f060033;

    public static final int appshell_tab_bg=0x7f060036;

    public static final int appshell_tab_divider=0x7f060037;

    public static final int appshell_tab_point_color=0x7f060038;

    public static final int at_circleprogress_bg=0x7f060039;

    public static final int background_device_panel=0x7f06003a;

    public static final int background_device_panel_line=0x7f06003b;

    public static final int background_device_panel_mask=0x7f06003c;

    public static final int background_device_panel_press=0x7f06003d;

    public static final int background_floating_material_dark=0x7f06003e;

    public static final int background_floating_material_light=0x7f06003f;

    public static final int background_home=0x7f060040;

    public static final int background_item=0x7f060041;

    public static final int background_main=0x7f060042;

    public static final int background_material_dark=0x7f060043;

    public static final int background_material_light=0x7f060044;

    public static final int background_operate_item_pressed=0x7f060045;

    public static final int background_photo=0x7f060046;

    public static final int bg_selected_gray=0x7f060047;

    public static final int bitmap_screennail_placeholder=0x7f060048;

    public static final int black=0x7f060049;

    /**
     * The numeric suffix in names such as black_10 through black_90 is part of the resource name
     * only. The field value is an opaque id, 0x7f06004e here, not an opacity or a percentage.
     * Reading the field never yields a color.
     */
    public static final int black_10=0x7f06004e;

    public static final int black_30=0x7f060052;

    public static final int black_40=0x7f060053;

    public static final int black_50=0x7f060054;

    public static final int black_60=0x7f060055;

    public static final int black_65=0x7f060056;

    public static final int black_80=0x7f060057;

    public static final int black_85=0x7f060058;

    public static final int black_90=0x7f060059;

    public static final int blue=0x7f06005a;

    public static final int blue_30=0x7f06005d;

    public static final int blue_34=0x7f06005e;

    public static final int border_color=0x7f060060;

    public static final int border_color_tip=0x7f060061;

    public static final int bottom_dialog_title_color=0x7f060062;

    public static final int bright_foreground_disabled_holo_dark=0x7f060063;

    public static final int bright_foreground_disabled_material_dark=0x7f060064;

    public static final int bright_foreground_disabled_material_light=0x7f060065;

    public static final int bright_foreground_holo_dark=0x7f060066;

    public static final int bright_foreground_inverse_material_dark=0x7f060067;

    public static final int bright_foreground_inverse_material_light=0x7f060068;

    public static final int bright_foreground_material_dark=0x7f060069;

    public static final int bright_foreground_material_light=0x7f06006a;

    /**
     * The name is kept exactly as spelled. Resource lookups and code that reference the field
     * depend on the literal identifier, so renaming it breaks every caller.
     */
    public static final int btn_bule=0x7f06006f;

    public static final int btn_login_with_email_bg=0x7f060070;

    public static final int btn_login_with_email_border=0x7f060071;

    public static final int button_dark_transparent_background=0x7f060072;

    public static final int button_material_dark=0x7f060073;

    public static final int button_material_light=0x7f060074;

    public static final int button_orange_text=0x7f060075;

    public static final int cache_background=0x7f060076;

    public static final int cache_placeholder=0x7f060077;

    public static final int camera_bg=0x7f060078;

    public static final int camera_screen_operate_bg=0x7f060084;

    public static final int cardview_bg=0x7f060088;

    public static final int cardview_dark_background=0x7f060089;

    public static final int cardview_light_background=0x7f06008a;

    public static final int cardview_shadow_end_color=0x7f06008b;

    public static final int cardview_shadow_start_color=0x7f06008c;

    public static final int catalyst_redbox_background=0x7f06008d;

    public static final int colorAccent=0x7f060091;

    public static final int colorButton=0x7f060092;

    public static final int colorButtonPress=0x7f060093;

    public static final int colorControlActivated=0x7f060094;

    public static final int colorControlActivatedHalf=0x7f060095;

    public static final int colorControlNormal=0x7f060096;

    public static final int colorControlNormalHalf=0x7f060097;

    public static final int colorDark=0x7f060098;

    public static final int colorGrey=0x7f060099;

    public static final int colorHighlight=0x7f06009a;

    public static final int colorLightDark=0x7f06009b;

    public static final int colorMenu=0x7f06009c;

    public static final int colorMyMenu=0x7f06009d;

    public static final int colorNormal=0x7f06009e;

    public static final int colorSlight=0x7f0600a1;

    public static final int colorWhite=0x7f0600a2;

    /**
     * The hex text in names like color_0076FF is not the field value. The field holds 0x7f0600a4,
     * a resource id. Passing it where an ARGB int is expected paints whatever color those id bits
     * happen to form. Resolve it through the platform resource lookup first.
     */
    public static final int color_0076FF=0x7f0600a4;

    public static final int color_1=0x7f0600a5;

    public static final int color_22242C=0x7f0600aa;

    public static final int color_2374CC=0x7f0600ab;

    public static final int color_303030=0x7f0600ae;

    /**
     * This name carries eight hex digits while most color_ names carry six. The extra digits are
     * still only part of the name; the stored value remains the id 0x7f0600b0.
     */
    public static final int color_33FF5800=0x7f0600b0;

    /**
     * Names in the color_ group mix upper and lower case hex digits, for example color_3b3b3b next
     * to color_2374CC. Java identifiers are case sensitive, so a reference must match the exact
     * case shown.
     */
    public static final int color_3b3b3b=0x7f0600b2;

    public static final int color_495054=0x7f0600b3;

    public static final int color_4a4a4a=0x7f0600b5;

    public static final int color_626262=0x7f0600b7;

    public static final int color_666688=0x7f0600b8;

    public static final int color_7FC7FF=0x7f0600b9;

    public static final int color_7ed321=0x7f0600ba;

    public static final int color_8A8E91=0x7f0600bf;

    public static final int color_979797=0x7f0600c0;

    public static final int color_999999=0x7f0600c1;

    public static final int color_9b9b9b=0x7f0600c2;

    public static final int color_CC4600=0x7f0600c6;

    public static final int color_FF4800=0x7f0600cf;

    public static final int color_FF5800=0x7f0600d0;

    public static final int color_accent=0x7f0600d4;

    public static final int color_bdbdbd=0x7f0600d9;

    public static final int color_d0e1fd=0x7f0600dc;

    public static final int color_dbdbdb=0x7f0600dd;

    public static final int color_dfdfdf=0x7f0600de;

    public static final int color_f9f9f9=0x7f0600e0;

    public static final int color_navigationBar=0x7f0600e1;

    public static final int color_orrange=0x7f0600e2;

    public static final int color_primary=0x7f0600e3;

    public static final int color_primary_dark=0x7f0600e4;

    public static final int color_transparent=0x7f0600e7;

    /**
     * Names in this run differ only in their trailing state word (default, disabled, focused,
     * pressed) and share consecutive ids 0x7f0600f6 to 0x7f060100. Swapping two values silently
     * swaps which color a state shows, with no compile error.
     */
    public static final int common_google_signin_btn_text_dark=0x7f0600f6;

    public static final int common_google_signin_btn_text_dark_default=0x7f0600f7;

    public static final int common_google_signin_btn_text_dark_disabled=0x7f0600f8;

    public static final int common_google_signin_btn_text_dark_focused=0x7f0600f9;

    public static final int common_google_signin_btn_text_dark_pressed=0x7f0600fa;

    public static final int common_google_signin_btn_text_light=0x7f0600fb;

    public static final int common_google_signin_btn_text_light_default=0x7f0600fc;

    public static final int common_google_signin_btn_text_light_disabled=0x7f0600fd;

    public static final int common_google_signin_btn_text_light_focused=0x7f0600fe;

    public static final int common_google_signin_btn_text_light_pressed=0x7f0600ff;

    public static final int common_google_signin_btn_tint=0x7f060100;

    public static final int config_next_disable=0x7f060111;

    public static final int config_next_enable=0x7f060112;

    public static final int contents_text=0x7f060116;

    public static final int crop_shadow_color=0x7f060117;

    public static final int crop_shadow_wp_color=0x7f060118;

    public static final int crop_wp_markers=0x7f060119;

    public static final int custom=0x7f06011a;

    public static final int dark=0x7f06011b;

    public static final int dark_gray=0x7f06011d;

    public static final int default_bg=0x7f060120;

    public static final int default_circle_indicator_fill_color=0x7f060121;

    public static final int default_circle_indicator_page_color=0x7f060122;

    public static final int default_circle_indicator_stroke_color=0x7f060123;

    public static final int default_color_expanded=0x7f060124;

    public static final int design_bottom_navigation_shadow_color=0x7f060126;

    public static final int design_default_color_primary=0x7f060127;

    public static final int design_default_color_primary_dark=0x7f060128;

    public static final int design_error=0x7f060129;

    public static final int design_fab_shadow_end_color=0x7f06012a;

    public static final int design_fab_shadow_mid_color=0x7f06012b;

    public static final int design_fab_shadow_start_color=0x7f06012c;

    public static final int design_fab_stroke_end_inner_color=0x7f06012d;

    public static final int design_fab_stroke_end_outer_color=0x7f06012e;

    public static final int design_fab_stroke_top_inner_color=0x7f06012f;

    public static final int design_fab_stroke_top_outer_color=0x7f060130;

    public static final int design_snackbar_background_color=0x7f060131;

    public static final int design_tint_password_toggle=0x7f060132;

    public static final int device_bg_font=0x7f060134;

    public static final int device_config_blue=0x7f060135;

    public static final int device_subtitle_font=0x7f060136;

    public static final int devicelist_bg=0x7f060137;

    public static final int devicelist_experise_color=0x7f060138;

    public static final int devicelist_item_bg=0x7f060139;

    public static final int devicelist_item_button_selected=0x7f06013a;

    public static final int devicelist_item_cardview_bg=0x7f06013b;

    public static final int devicelist_item_cardview_bg2=0x7f06013c;

    public static final int devicelist_item_dp_atrr_unable=0x7f06013d;

    public static final int devicelist_item_dp_attr=0x7f06013e;

    public static final int devicelist_item_dp_icon=0x7f06013f;

    public static final int devicelist_item_dp_name=0x7f060140;

    public static final int devicelist_item_line=0x7f060141;

    public static final int devicelist_item_scene_name=0x7f060142;

    public static final int devicelist_item_shape_bordercolor=0x7f060143;

    public static final int devicelist_item_title=0x7f060144;

    public static final int devicelist_item_unable=0x7f060145;

    public static final int devicelist_no_device_bg=0x7f060146;

    public static final int devicelist_no_list_bg=0x7f060147;

    public static final int devicelist_textbg=0x7f060148;

    public static final int devicelist_top_view=0x7f060149;

    public static final int dialog_line=0x7f06014a;

    public static final int dialog_text_color_title=0x7f06014b;

    public static final int dialog_text_color_title_second=0x7f06014c;

    public static final int dim_foreground_disabled_material_dark=0x7f06014d;

    public static final int dim_foreground_disabled_material_light=0x7f06014e;

    public static final int dim_foreground_material_dark=0x7f06014f;

    public static final int dim_foreground_material_light=0x7f060150;

    public static final int dsb_disabled_color=0x7f060152;

    public static final int dsb_progress_color=0x7f060153;

    public static final int dsb_progress_color_list=0x7f060154;

    public static final int dsb_ripple_color_focused=0x7f060155;

    public static final int dsb_ripple_color_list=0x7f060156;

    public static final int dsb_ripple_color_pressed=0x7f060157;

    public static final int dsb_track_color=0x7f060158;

    public static final int dsb_track_color_list=0x7f060159;

    public static final int editTextColor=0x7f06015a;

    public static final int editTextHint=0x7f06015b;

    public static final int edit_bottom_saturation=0x7f06015c;

    public static final int edit_color=0x7f06015d;

    public static final int edit_exit_background=0x7f06015e;

    public static final int edit_exit_item=0x7f06015f;

    public static final int edit_exit_item_hover=0x7f060160;

    public static final int edit_exit_solid=0x7f060161;

    public static final int edit_exit_text_default=0x7f060162;

    public static final int edit_exit_title=0x7f060163;

    public static final int edit_friend_text_tip=0x7f060164;

    public static final int edit_image_background=0x7f060165;

    public static final int edit_image_bottom_background=0x7f060166;

    public static final int edit_image_title=0x7f060167;

    public static final int edit_image_white=0x7f060168;

    public static final int edit_password_submit_tc=0x7f060169;

    public static final int edit_saturation_seekbar_background=0x7f06016a;

    public static final int edit_text_bg_color=0x7f06016b;

    public static final int editname_dialog_channel=0x7f06016c;

    public static final int editname_dialog_hint=0x7f06016d;

    public static final int editname_dialog_tittle=0x7f06016e;

    public static final int edittext_textcolor=0x7f06016f;

    public static final int encode_view=0x7f060173;

    public static final int error_color_material_dark=0x7f060174;

    public static final int error_color_material_light=0x7f060175;

    public static final int error_devicename=0x7f060176;

    public static final int experise_button_bg=0x7f060181;

    public static final int face_detect_fail=0x7f060186;

    public static final int face_detect_start=0x7f060187;

    public static final int face_detect_success=0x7f060188;

    /**
     * The id jumps from 0x7f060188 to 0x7f0601b6 here. Fields are ordered by name, and ids rise
     * with that order, but the distance between neighbours is arbitrary.
     */
    public static final int foreground_material_dark=0x7f0601b6;

    public static final int foreground_material_light=0x7f0601b7;

    public static final int gesture_password_background=0x7f0601b9;

    public static final int gesture_password_error_line=0x7f0601bb;

    public static final int gesture_password_error_text=0x7f0601bc;

    public static final int gesture_password_normal_line=0x7f0601c0;

    public static final int gesture_password_normal_text=0x7f0601c1;

    public static final int get_code_color=0x7f0601c2;

    public static final int get_validation=0x7f0601c3;

    public static final int google_blue=0x7f0601c4;

    public static final int google_green=0x7f0601c5;

    public static final int google_red=0x7f0601c6;

    public static final int google_yellow=0x7f0601c7;

    public static final int gray=0x7f0601c8;

    public static final int gray_10=0x7f0601c9;

    public static final int gray_30=0x7f0601ca;

    public static final int gray_5=0x7f0601cb;

    public static final int gray_50=0x7f0601cc;

    public static final int gray_70=0x7f0601cd;

    public static final int gray_85=0x7f0601ce;

    public static final int gray_99=0x7f0601cf;

    public static final int green=0x7f0601d0;

    public static final int green_80=0x7f0601d1;

    public static final int green_85=0x7f0601d2;

    public static final int highlighted_text_material_dark=0x7f0601db;

    public static final int highlighted_text_material_light=0x7f0601dc;

    public static final int hint=0x7f0601dd;

    public static final int hint_foreground_material_dark=0x7f0601de;

    public static final int hint_foreground_material_light=0x7f0601df;

    public static final int holo_blue_light=0x7f0601e0;

    public static final int home_index_bg_start_color=0x7f0601e1;

    public static final int home_list_item_border_color=0x7f0601e2;

    public static final int home_tab_item_selected_color=0x7f0601e3;

    public static final int hometab_nav_bg=0x7f0601ed;

    public static final int icon_disabled_color=0x7f0601ee;

    public static final int indicator_background=0x7f0601f2;

    public static final int ingest_date_tile_text=0x7f0601f3;

    public static final int ingest_highlight_semitransparent=0x7f0601f4;

    public static final int item_devicelist_shadown_color=0x7f0601f7;

    public static final int item_home_device_arrtibute=0x7f0601f8;

    public static final int item_home_device_name=0x7f0601f9;

    public static final int item_home_devicename_enable=0x7f0601fa;

    public static final int item_home_devicename_unable=0x7f0601fb;

    public static final int item_home_name_unable=0x7f0601fc;

    public static final int item_home_offline_mask=0x7f0601fd;

    public static final int item_home_scene_item_color=0x7f0601fe;

    public static final int item_home_sub_list_bg=0x7f0601ff;

    public static final int item_home_sub_name=0x7f060200;

    public static final int item_home_sub_name_unable=0x7f060201;

    public static final int item_home_sub_status=0x7f060202;

    public static final int item_home_title=0x7f060203;

    public static final int item_home_title_enable=0x7f060204;

    public static final int item_main_title=0x7f060205;

    public static final int item_subtitle=0x7f060206;

    public static final int item_title=0x7f060207;

    public static final int item_title_4A=0x7f060208;

    public static final int itme_top_weather_shape_color=0x7f060209;

    public static final int launcher_switch_body=0x7f06020e;

    public static final int launcher_switch_title=0x7f06020f;

    public static final int line=0x7f060210;

    public static final int line_color=0x7f060211;

    public static final int line_edit_headpic=0x7f060212;

    public static final int line_grey=0x7f060213;

    public static final int list_bg_color=0x7f060214;

    public static final int list_config_operate_forbid=0x7f060215;

    public static final int list_config_operate_normal=0x7f060216;

    public static final int list_line_color=0x7f060217;

    public static final int list_primary_color=0x7f060218;

    public static final int list_secondary_color=0x7f060219;

    public static final int list_sub_color=0x7f06021a;

    public static final int login_button_bg=0x7f06021c;

    public static final int login_line_1=0x7f06021d;

    public static final int login_line_2=0x7f06021e;

    public static final int login_text_color=0x7f06021f;

    public static final int material_blue_grey_800=0x7f060222;

    public static final int material_blue_grey_900=0x7f060223;

    public static final int material_blue_grey_950=0x7f060224;

    public static final int material_deep_teal_200=0x7f060225;

    public static final int material_deep_teal_500=0x7f060226;

    public static final int material_grey_100=0x7f060227;

    public static final int material_grey_300=0x7f060228;

    public static final int material_grey_50=0x7f060229;

    public static final int material_grey_600=0x7f06022a;

    public static final int material_grey_800=0x7f06022b;

    public static final int material_grey_850=0x7f06022c;

    public static final int material_grey_900=0x7f06022d;

    public static final int menu_title_textcolor=0x7f06022e;

    public static final int mode_selection_border=0x7f060233;

    /**
     * Several mtrl_ entries end in _selector or _tint. By name these refer to state-dependent
     * resources, yet the field is the same kind of single int id as every plain color here.
     * Nothing in this class tells the two kinds apart.
     */
    public static final int mtrl_bottom_nav_colored_item_tint=0x7f060234;

    public static final int mtrl_bottom_nav_item_tint=0x7f060235;

    public static final int mtrl_btn_bg_color_disabled=0x7f060236;

    public static final int mtrl_btn_bg_color_selector=0x7f060237;

    public static final int mtrl_btn_ripple_color=0x7f060238;

    public static final int mtrl_btn_stroke_color_selector=0x7f060239;

    public static final int mtrl_btn_text_btn_ripple_color=0x7f06023a;

    public static final int mtrl_btn_text_color_disabled=0x7f06023b;

    public static final int mtrl_btn_text_color_selector=0x7f06023c;

    public static final int mtrl_btn_transparent_bg_color=0x7f06023d;

    public static final int mtrl_chip_background_color=0x7f06023e;

    public static final int mtrl_chip_close_icon_tint=0x7f06023f;

    public static final int mtrl_chip_ripple_color=0x7f060240;

    public static final int mtrl_chip_text_color=0x7f060241;

    public static final int mtrl_fab_ripple_color=0x7f060242;

    public static final int mtrl_scrim_color=0x7f060243;

    public static final int mtrl_tabs_colored_ripple_color=0x7f060244;

    public static final int mtrl_tabs_icon_color_selector=0x7f060245;

    public static final int mtrl_tabs_icon_color_selector_colored=0x7f060246;

    public static final int mtrl_tabs_legacy_text_color_selector=0x7f060247;

    public static final int mtrl_tabs_ripple_color=0x7f060248;

    public static final int mtrl_text_btn_text_color_selector=0x7f060249;

    public static final int mtrl_textinput_default_box_stroke_color=0x7f06024a;

    public static final int mtrl_textinput_disabled_color=0x7f06024b;

    public static final int mtrl_textinput_filled_box_default_background_color=0x7f06024c;

    public static final int mtrl_textinput_hovered_box_stroke_color=0x7f06024d;

    public static final int my_profile_choose_cancel_tc=0x7f06024e;

    public static final int my_profile_choose_title_tc=0x7f06024f;

    public static final int my_profile_edit_pic_tc=0x7f060250;

    public static final int my_profile_email_unverify_desc_tc=0x7f060251;

    public static final int my_profile_email_verify_desc_tc=0x7f060252;

    public static final int my_shares_dl_operate_item_tc=0x7f060253;

    public static final int my_shares_dl_pressed_operate_item_tc=0x7f060254;

    public static final int navbar_bg_color=0x7f060255;

    public static final int navbar_font_color=0x7f060256;

    public static final int net_check_font=0x7f060257;

    public static final int not_receive_text_color=0x7f060258;

    public static final int notice_bg_color=0x7f060259;

    public static final int notice_font_color=0x7f06025a;

    public static final int notification_action_color_filter=0x7f06025b;

    public static final int notification_icon_bg_color=0x7f06025c;

    public static final int notification_material_background_media_default_color=0x7f06025d;

    public static final int on_viewfinder_label_background_color=0x7f06025e;

    public static final int orange=0x7f06025f;

    public static final int orange_58=0x7f060260;

    public static final int pano_progress_done=0x7f060282;

    public static final int pano_progress_empty=0x7f060283;

    public static final int pano_progress_indication=0x7f060284;

    public static final int pano_progress_indication_fast=0x7f060285;

    public static final int person_msg_edit_unselected_color=0x7f060286;

    public static final int person_msg_tab_layout_unselected_color=0x7f060287;

    public static final int personal_bg_color=0x7f060288;

    public static final int personal_card_hide=0x7f060289;

    public static final int personal_card_shadows=0x7f06028a;

    public static final int personal_color_primary_blue=0x7f06028b;

    public static final int personal_device_share_bkg=0x7f06028c;

    public static final int personal_service_item_text_color=0x7f06028f;

    public static final int personal_tab_normal_color=0x7f060291;

    public static final int personal_tab_selected_color=0x7f060292;

    public static final int personal_tab_text_color=0x7f060293;

    public static final int personal_text_action=0x7f060294;

    public static final int personal_text_blue=0x7f060295;

    public static final int personal_text_fail_action=0x7f060296;

    public static final int personal_text_gray=0x7f060297;

    public static final int personal_text_temporary_exit=0x7f060298;

    public static final int personal_text_title=0x7f060299;

    public static final int phone_button_text_color=0x7f06029a;

    public static final int phone_button_text_hint_color=0x7f06029b;

    public static final int photo_background=0x7f06029c;

    public static final int photo_placeholder=0x7f06029d;

    public static final int photo_share_cancel=0x7f06029e;

    public static final int photo_share_line=0x7f06029f;

    public static final int photo_share_subtitle=0x7f0602a0;

    public static final int photo_share_title=0x7f0602a1;

    public static final int popup_background=0x7f0602a2;

    public static final int popup_title_color=0x7f0602a3;

    public static final int possible_result_points=0x7f0602a4;

    public static final int primary_button_bg_color=0x7f0602a5;

    public static final int primary_button_disable_color=0x7f0602a6;

    public static final int primary_button_font_color=0x7f0602a7;

    public static final int primary_button_select_color=0x7f0602a8;

    public static final int primary_dark_material_dark=0x7f0602a9;

    public static final int primary_dark_material_light=0x7f0602aa;

    public static final int primary_material_dark=0x7f0602ab;

    public static final int primary_material_light=0x7f0602ac;

    /**
     * This is the highest id in the class, 0x7f0602ad. New fields must not reuse an id already
     * present. Two names with one value would both resolve to the same resource.
     */
    public static final int primary_text_default_material_dark=0x7f0602ad;
  }
}
