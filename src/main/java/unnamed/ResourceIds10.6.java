package unnamed;

/**
 * Holds int handles for color resources, grouped by name. Each value is a resource id to pass to a
 * lookup such as getColor or getColorStateList, not an ARGB color itself.
 */
public final class ResourceIds10 {
    /**
     * Every id here has the form 0x7f06NNNN. The top byte 0x7f is the application package, the
     * next byte 0x06 is the type shared by this whole group, and the low 16 bits are the entry
     * index. For example, 0x7f060068 means package 0x7f, type 0x06, entry 0x0068.
     */
    public static final class Color2 {
        /**
         * Bright inverse foreground
         */
        public static final int bright_foreground_inverse_material_light=0x7f060068;

        /**
         * Bright foreground
         */
        public static final int bright_foreground_material_dark=0x7f060069;

        /**
         * Bright foreground
         */
        public static final int bright_foreground_material_light=0x7f06006a;

        /**
         * The entry indexes are not contiguous. This one jumps from 0x006a to 0x006f, so code must
         * not step through colors by adding 1 to an id.
         */
        public static final int btn_bule=0x7f06006f;

        public static final int btn_login_with_email_bg=0x7f060070;

        public static final int btn_login_with_email_border=0x7f060071;

        public static final int button_dark_transparent_background=0x7f060072;

        public static final int button_material_dark=0x7f060073;

        public static final int button_material_light=0x7f060074;

        public static final int button_orange_text=0x7f060075;

        public static final int cache_background=0x7f060076;

        /**
         * 缓存页
         */
        public static final int cache_placeholder=0x7f060077;

        /**
         * Fields are ordered by name, and the ids rise with that order, but any index can be
         * missing. Treat each id as an opaque key that is only valid as a whole.
         */
        public static final int camera_bg=0x7f060078;

        public static final int camera_screen_operate_bg=0x7f060084;

        /**
         * This field is static final with a constant initializer, so Java inlines the number into
         * every class that reads it. If the value changes, those classes must be recompiled or
         * they keep the old id.
         */
        public static final int cardview_bg=0x7f060088;

        /**
         * cardview control background color
         */
        public static final int cardview_dark_background=0x7f060089;

        /**
         * cardview control background color
         */
        public static final int cardview_light_background=0x7f06008a;

        /**
         * cardview control shadow end color.
         */
        public static final int cardview_shadow_end_color=0x7f06008b;

        /**
         * cardview control shadow start color.
         */
        public static final int cardview_shadow_start_color=0x7f06008c;

        public static final int catalyst_redbox_background=0x7f06008d;

        /**
         * Names here follow the resource names exactly, including case. colorAccent and
         * color_accent are separate entries with different ids.
         */
        public static final int colorAccent=0x7f060091;

        public static final int colorButton=0x7f060092;

        public static final int colorButtonPress=0x7f060093;

        /**
         * 颜色 活跃控件
         */
        public static final int colorControlActivated=0x7f060094;

        public static final int colorControlActivatedHalf=0x7f060095;

        /**
         * 颜色 非活跃控件
         */
        public static final int colorControlNormal=0x7f060096;

        public static final int colorControlNormalHalf=0x7f060097;

        public static final int colorDark=0x7f060098;

        public static final int colorGrey=0x7f060099;

        public static final int colorHighlight=0x7f06009a;

        public static final int colorLightDark=0x7f06009b;

        public static final int colorMenu=0x7f06009c;

        public static final int colorMyMenu=0x7f06009d;

        /**
         * 颜色 普通字体
         */
        public static final int colorNormal=0x7f06009e;

        public static final int colorSlight=0x7f0600a1;

        /**
         * 白色背景，白色字体
         */
        public static final int colorWhite=0x7f0600a2;

        /**
         * A hex string in a name such as color_0076FF is only part of the identifier. The field
         * still holds an id (0x7f0600a4), so passing it where a color int is expected gives the
         * wrong color.
         */
        public static final int color_0076FF=0x7f0600a4;

        public static final int color_1=0x7f0600a5;

        public static final int color_22242C=0x7f0600aa;

        public static final int color_2374CC=0x7f0600ab;

        public static final int color_303030=0x7f0600ae;

        /**
         * This name has eight hex digits, while most have six. Only the id 0x7f0600b0 is bound to
         * it here.
         */
        public static final int color_33FF5800=0x7f0600b0;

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

        public static final int color_A2A3AA=0x7f0600c3;

        public static final int color_C0C0C0=0x7f0600c5;

        public static final int color_CC4600=0x7f0600c6;

        public static final int color_E5E5E5=0x7f0600c9;

        public static final int color_F8F8F8=0x7f0600cd;

        public static final int color_FF4800=0x7f0600cf;

        public static final int color_FF5800=0x7f0600d0;

        public static final int color_accent=0x7f0600d4;

        public static final int color_bdbdbd=0x7f0600d9;

        public static final int color_d0e1fd=0x7f0600dc;

        public static final int color_dbdbdb=0x7f0600dd;

        public static final int color_dfdfdf=0x7f0600de;

        public static final int color_f9f9f9=0x7f0600e0;

        /**
         * 导航栏颜色
         */
        public static final int color_navigationBar=0x7f0600e1;

        public static final int color_orrange=0x7f0600e2;

        public static final int color_primary=0x7f0600e3;

        public static final int color_primary_dark=0x7f0600e4;

        public static final int color_transparent=0x7f0600e7;

        /**
         * Entries under the common_google_signin prefix come in dark and light sets with default,
         * disabled, focused and pressed variants. Each variant has its own id, so choosing a state
         * means choosing a field.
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

        /**
         * 设备列表 主背景
         */
        public static final int devicelist_bg=0x7f060137;

        public static final int devicelist_experise_color=0x7f060138;

        /**
         * 设备列表里面的item背景
         */
        public static final int devicelist_item_bg=0x7f060139;

        /**
         * 设备列表 item显示按钮 背景
         */
        public static final int devicelist_item_button_selected=0x7f06013a;

        /**
         * 设备列表 item背景
         */
        public static final int devicelist_item_cardview_bg=0x7f06013b;

        /**
         * This is a separate id from devicelist_item_cardview_bg. The numeric suffix does not make
         * it a variant that can be derived from the other id.
         */
        public static final int devicelist_item_cardview_bg2=0x7f06013c;

        /**
         * The spelling "atrr" is part of the name. Any reference must use it exactly as written.
         */
        public static final int devicelist_item_dp_atrr_unable=0x7f06013d;

        public static final int devicelist_item_dp_attr=0x7f06013e;

        /**
         * 设备列表 item 操作 dp按钮的色值
         */
        public static final int devicelist_item_dp_icon=0x7f06013f;

        /**
         * 设备列表 item 操作 dp名字色值
         */
        public static final int devicelist_item_dp_name=0x7f060140;

        /**
         * 设备列表里面的item分割线
         */
        public static final int devicelist_item_line=0x7f060141;

        public static final int devicelist_item_scene_name=0x7f060142;

        /**
         * 设备列表里面的item背景的边框
         */
        public static final int devicelist_item_shape_bordercolor=0x7f060143;

        /**
         * 设备列表 item 操作 title 名字色值
         */
        public static final int devicelist_item_title=0x7f060144;

        public static final int devicelist_item_unable=0x7f060145;

        public static final int devicelist_no_device_bg=0x7f060146;

        public static final int devicelist_no_list_bg=0x7f060147;

        /**
         * item字体 背景色
         */
        public static final int devicelist_textbg=0x7f060148;

        /**
         * 设备列表 顶部文字
         */
        public static final int devicelist_top_view=0x7f060149;

        public static final int dialog_line=0x7f06014a;

        public static final int dim_foreground_disabled_material_dark=0x7f06014d;

        public static final int dim_foreground_disabled_material_light=0x7f06014e;

        public static final int dim_foreground_material_dark=0x7f06014f;

        public static final int dim_foreground_material_light=0x7f060150;

        public static final int dsb_disabled_color=0x7f060152;

        public static final int dsb_progress_color=0x7f060153;

        /**
         * This id and the other ids ending in _list may name state lists. Which lookup applies
         * depends on the resource, not on this int.
         */
        public static final int dsb_progress_color_list=0x7f060154;

        public static final int dsb_ripple_color_focused=0x7f060155;

        public static final int dsb_ripple_color_list=0x7f060156;

        public static final int dsb_ripple_color_pressed=0x7f060157;

        public static final int dsb_track_color=0x7f060158;

        public static final int dsb_track_color_list=0x7f060159;

        /**
         * editText字体颜色
         */
        public static final int editTextColor=0x7f06015a;

        /**
         * editText hint 字体颜色
         */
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

        /**
         * edit_背景
         */
        public static final int edit_image_bottom_background=0x7f060166;

        /**
         * edit_标题
         */
        public static final int edit_image_title=0x7f060167;

        /**
         * edit_白色
         */
        public static final int edit_image_white=0x7f060168;

        public static final int edit_password_submit_tc=0x7f060169;

        public static final int edit_saturation_seekbar_background=0x7f06016a;

        /**
         * 输入框背景色
         */
        public static final int edit_text_bg_color=0x7f06016b;

        public static final int editname_dialog_channel=0x7f06016c;

        /**
         * 输入名称dialog，hint颜色
         */
        public static final int editname_dialog_hint=0x7f06016d;

        /**
         * 输入名称dialog，lable颜色
         */
        public static final int editname_dialog_tittle=0x7f06016e;

        /**
         * 输入框字体的颜色
         */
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
         * 加入家庭背景色
         */
        public static final int family_add_family_color=0x7f060189;

        /**
         * The trailing hex in names such as family_add_family_color_ff4800 is part of the
         * identifier only. It says nothing the code can rely on about the color that gets
         * resolved.
         */
        public static final int family_add_family_color_ff4800=0x7f06018a;

        public static final int family_bg_cancel_767470=0x7f06018b;

        /**
         * family背景灰色
         */
        public static final int family_bg_gray_f2f2f2=0x7f06018c;

        /**
         * family 左侧title字体颜色
         */
        public static final int family_left_title_1a1b21=0x7f060190;

        /**
         * family 分割线颜色
         */
        public static final int family_line=0x7f060191;

        public static final int family_red_color_FF0000=0x7f060193;

        public static final int family_share_blue_2971E9=0x7f060197;

        public static final int family_text_border=0x7f060198;

        public static final int family_text_gray_81828B=0x7f060199;

        /**
         * family 右侧字段颜色
         */
        public static final int family_text_right_91919a=0x7f06019b;

        public static final int foreground_material_dark=0x7f0601b6;

        public static final int foreground_material_light=0x7f0601b7;

        public static final int geofence_next_menu_gray=0x7f0601b8;

        /**
         * 手势密码背景
         */
        public static final int gesture_password_background=0x7f0601b9;

        public static final int gesture_password_error_line=0x7f0601bb;

        public static final int gesture_password_error_text=0x7f0601bc;

        public static final int gesture_password_normal_line=0x7f0601c0;

        public static final int gesture_password_normal_text=0x7f0601c1;

        public static final int get_code_color=0x7f0601c2;

        public static final int get_validation=0x7f0601c3;

        /**
         * google蓝色
         */
        public static final int google_blue=0x7f0601c4;

        /**
         * google绿色
         */
        public static final int google_green=0x7f0601c5;

        /**
         * google红色
         */
        public static final int google_red=0x7f0601c6;

        /**
         * google 黄色
         */
        public static final int google_yellow=0x7f0601c7;

        /**
         * 灰色
         */
        public static final int gray=0x7f0601c8;

        /**
         * 灰色
         */
        public static final int gray_10=0x7f0601c9;

        /**
         * 灰色
         */
        public static final int gray_30=0x7f0601ca;

        /**
         * 灰色
         */
        public static final int gray_5=0x7f0601cb;

        /**
         * gray_5 and gray_50 are distinct entries (0x7f0601cb and 0x7f0601cc). The numeric suffix
         * is not an offset from gray.
         */
        public static final int gray_50=0x7f0601cc;

        /**
         * 灰色
         */
        public static final int gray_70=0x7f0601cd;

        /**
         * 灰色
         */
        public static final int gray_85=0x7f0601ce;

        /**
         * 灰色
         */
        public static final int gray_99=0x7f0601cf;

        /**
         * 绿色
         */
        public static final int green=0x7f0601d0;

        /**
         * 颜色 绿色
         */
        public static final int green_80=0x7f0601d1;

        /**
         * 绿色
         */
        public static final int green_85=0x7f0601d2;

        public static final int highlighted_text_material_dark=0x7f0601db;

        public static final int highlighted_text_material_light=0x7f0601dc;

        /**
         * 提示字体颜色
         */
        public static final int hint=0x7f0601dd;

        public static final int hint_foreground_material_dark=0x7f0601de;

        public static final int hint_foreground_material_light=0x7f0601df;

        public static final int holo_blue_light=0x7f0601e0;

        public static final int home_index_bg_start_color=0x7f0601e1;

        public static final int home_list_item_border_color=0x7f0601e2;

        public static final int home_tab_item_selected_color=0x7f0601e3;

        public static final int hometab_nav_bg=0x7f0601ed;

        /**
         * 不可操作图片色值
         */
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

        /**
         * 首页 item遮罩
         */
        public static final int item_home_offline_mask=0x7f0601fd;

        public static final int item_home_scene_item_color=0x7f0601fe;

        /**
         * 列表背景色
         */
        public static final int item_home_sub_list_bg=0x7f0601ff;

        public static final int item_home_sub_name=0x7f060200;

        public static final int item_home_sub_name_unable=0x7f060201;

        public static final int item_home_sub_status=0x7f060202;

        public static final int item_home_title=0x7f060203;

        public static final int item_home_title_enable=0x7f060204;

        /**
         * item的名字字体颜色
         */
        public static final int item_main_title=0x7f060205;

        public static final int item_subtitle=0x7f060206;

        public static final int item_title=0x7f060207;

        public static final int item_title_4A=0x7f060208;

        /**
         * The spelling "itme" is part of the name and is kept as written.
         */
        public static final int itme_top_weather_shape_color=0x7f060209;

        public static final int launcher_switch_body=0x7f06020e;

        /**
         * launcher字体
         */
        public static final int launcher_switch_title=0x7f06020f;

        public static final int line=0x7f060210;

        /**
         * 分割线颜色
         */
        public static final int line_color=0x7f060211;

        public static final int line_edit_headpic=0x7f060212;

        public static final int line_grey=0x7f060213;

        /**
         * 列表背景色
         */
        public static final int list_bg_color=0x7f060214;

        /**
         * 配置功能 不可操作项的颜色
         */
        public static final int list_config_operate_forbid=0x7f060215;

        /**
         * 配置功能 正常可操作项的颜色
         */
        public static final int list_config_operate_normal=0x7f060216;

        public static final int list_line_color=0x7f060217;

        public static final int list_primary_color=0x7f060218;

        public static final int list_secondary_color=0x7f060219;

        public static final int list_sub_color=0x7f06021a;

        public static final int login_button_bg=0x7f06021c;

        public static final int login_line_1=0x7f06021d;

        public static final int login_line_2=0x7f06021e;

        public static final int login_text_color=0x7f06021f;

        public static final int map_bg_cancel_767470=0x7f060220;

        /**
         * map 左侧title字体颜色
         */
        public static final int map_left_title_1a1b21=0x7f060221;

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

        /**
         * 网络检测提示字体
         */
        public static final int net_check_font=0x7f060257;

        public static final int notice_bg_color=0x7f060259;

        public static final int notice_font_color=0x7f06025a;

        public static final int notification_action_color_filter=0x7f06025b;

        public static final int notification_icon_bg_color=0x7f06025c;

        public static final int notification_material_background_media_default_color=0x7f06025d;

        public static final int on_viewfinder_label_background_color=0x7f06025e;

        public static final int orange=0x7f06025f;

        public static final int orange_58=0x7f060260;

        public static final int ota_ipc_action_bar_line=0x7f060261;

        public static final int ota_ipc_again_color=0x7f060262;

        public static final int ota_ipc_backgroud_white=0x7f060263;

        public static final int ota_ipc_below_background_white=0x7f060264;

        public static final int ota_ipc_bg_color=0x7f060265;

        public static final int ota_ipc_firmware_info_gray=0x7f060266;

        public static final int ota_ipc_font_black=0x7f060267;

        public static final int ota_ipc_hint_color=0x7f060268;

        public static final int ota_ipc_info_color=0x7f060269;

        public static final int ota_ipc_install_color=0x7f06026a;

        public static final int ota_ipc_install_finish_color=0x7f06026b;

        public static final int ota_ipc_manual_ota=0x7f06026c;

        public static final int ota_ipc_progress_color=0x7f06026d;

        public static final int ota_update_bg=0x7f06026e;

        public static final int ota_update_color=0x7f06026f;

        public static final int ota_update_firmware_item_bg=0x7f060270;

        public static final int ota_update_firmware_text_color1=0x7f060271;

        public static final int ota_update_firmware_text_color2=0x7f060272;

        public static final int ota_update_status_bar_night_mode_color=0x7f060273;

        /**
         * The index skips 0x0274 after ota_update_status_bar_night_mode_color. No entry here uses
         * that index.
         */
        public static final int ota_update_title_color=0x7f060275;

        /**
         * 面板空提示色
         */
        public static final int panel_empty_text_color=0x7f06027a;

        public static final int panel_line=0x7f06027b;

        /**
         * 面板menu色
         */
        public static final int panel_menu_text_color=0x7f06027c;

        /**
         * 面板状态背景色
         */
        public static final int panel_status_bg_color_75=0x7f06027d;

        /**
         * 面板状态背景色
         */
        public static final int panel_status_bg_color_90=0x7f06027e;

        /**
         * 面板开关_关闭
         */
        public static final int panel_switch_close_color=0x7f06027f;

        /**
         * 面板开关_打开
         */
        public static final int panel_switch_open_color=0x7f060280;

        /**
         * 三方面板名字色
         */
        public static final int panel_third_control_name_color=0x7f060281;

        public static final int pano_progress_done=0x7f060282;

        public static final int pano_progress_empty=0x7f060283;

        public static final int pano_progress_indication=0x7f060284;

        public static final int pano_progress_indication_fast=0x7f060285;

        public static final int phone_button_text_color=0x7f06029a;

        public static final int phone_button_text_hint_color=0x7f06029b;

        public static final int photo_background=0x7f06029c;

        public static final int photo_placeholder=0x7f06029d;

        /**
         * photo_share 取消
         */
        public static final int photo_share_cancel=0x7f06029e;

        /**
         * photo_share 线
         */
        public static final int photo_share_line=0x7f06029f;

        /**
         * photo_share 副标题
         */
        public static final int photo_share_subtitle=0x7f0602a0;

        /**
         * photo_share 标题
         */
        public static final int photo_share_title=0x7f0602a1;

        /**
         * 弹出框背景
         */
        public static final int popup_background=0x7f0602a2;

        /**
         * 弹出框标题色
         */
        public static final int popup_title_color=0x7f0602a3;

        public static final int possible_result_points=0x7f0602a4;

        /**
         * 主按钮背景色
         */
        public static final int primary_button_bg_color=0x7f0602a5;

        public static final int primary_button_disable_color=0x7f0602a6;

        /**
         * 主按钮字体颜色
         */
        public static final int primary_button_font_color=0x7f0602a7;

        public static final int primary_button_select_color=0x7f0602a8;

        public static final int primary_dark_material_dark=0x7f0602a9;

        public static final int primary_dark_material_light=0x7f0602aa;

        public static final int primary_material_dark=0x7f0602ab;

        public static final int primary_material_light=0x7f0602ac;

        public static final int primary_text_default_material_dark=0x7f0602ad;

        public static final int primary_text_default_material_light=0x7f0602ae;

        public static final int primary_text_disabled_material_dark=0x7f0602af;

        public static final int primary_text_disabled_material_light=0x7f0602b0;

        public static final int progress_green=0x7f0602b1;

        /**
         * The name is kept exactly as written, including its spelling.
         */
        public static final int ratateimgdefault=0x7f0602b2;

        public static final int recording_time_elapsed_text=0x7f0602b3;

        public static final int recording_time_remaining_text=0x7f0602b4;

        public static final int recycler_swipe_color_loading_color1=0x7f0602b5;

        public static final int recycler_swipe_color_loading_color2=0x7f0602b6;

        public static final int recycler_swipe_color_loading_color3=0x7f0602b7;

        public static final int recycler_swipe_color_text_gray=0x7f0602b8;

        public static final int recyclerview_item_selected=0x7f0602b9;

        public static final int red=0x7f0602ba;

        /**
         * 重新获取验证码
         */
        public static final int reget_code_color=0x7f0602bc;

        public static final int result_minor_text=0x7f0602bd;

        public static final int result_points=0x7f0602be;

        public static final int result_text=0x7f0602bf;

        public static final int result_view=0x7f0602c0;

        public static final int review_background=0x7f0602c1;

        public static final int review_control_pressed_color=0x7f0602c2;

        public static final int review_control_pressed_fan_color=0x7f0602c3;

    }
}
