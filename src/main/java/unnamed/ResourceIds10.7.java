package unnamed;

/**
 * Holds Android resource ids as int constants, grouped in nested classes by resource type, with
 * each constant's Javadoc naming the resource it stands for. Every field is a static final int
 * initialised with a literal, so it is a compile-time constant: the Java compiler copies the
 * number into each class that reads it, not a reference to this field. Changing a value here
 * therefore has no effect on classes already compiled against the old one until they are rebuilt,
 * and a mismatch between the number a caller holds and the number the packaged resource table
 * assigns will resolve to the wrong resource or fail the lookup at run time. The class is final,
 * which blocks subclassing, but it declares no constructor, so Java still supplies an implicit
 * one; the class only serves as a namespace for the nested holder.
 */
public final class ResourceIds10 {
    
    public static final class Color2 {
            /** @color/rewardlist_buttom_ts */
    public static final int rewardlist_buttom_ts = 2131100356;
    
    /** @color/rewardlist_right_item_ts */
    public static final int rewardlist_right_item_ts = 2131100357;
    
    /** @color/rewardlist_share_title_ts */
    public static final int rewardlist_share_title_ts = 2131100358;
    
    /** @color/rippelColor */
    public static final int rippelColor = 2131100359;
    
    /** @color/ripple_material_dark */
    public static final int ripple_material_dark = 2131100360;
    
    /** @color/ripple_material_light */
    public static final int ripple_material_light = 2131100361;
    
    /** @color/scene_info */
    public static final int scene_info = 2131100363;
    
    /** @color/search_shortcut_background_color */
    public static final int search_shortcut_background_color = 2131100365;
    
    /** @color/search_shortcut_icon_color */
    public static final int search_shortcut_icon_color = 2131100366;
    
    /** @color/searchbox_background_color */
    public static final int searchbox_background_color = 2131100367;
    
    /** @color/searchbox_background_color2 */
    public static final int searchbox_background_color2 = 2131100368;
    
    /** @color/searchbox_hint_text_color */
    public static final int searchbox_hint_text_color = 2131100369;
    
    /** @color/searchbox_hint_text_color2 */
    public static final int searchbox_hint_text_color2 = 2131100370;
    
    /** @color/searchbox_icon_tint */
    public static final int searchbox_icon_tint = 2131100371;
    
    /** @color/searchbox_text_color */
    public static final int searchbox_text_color = 2131100372;
    
    /** @color/searchbox_text_color2 */
    public static final int searchbox_text_color2 = 2131100373;
    
    /** @color/secondary_button_bg_color */
    public static final int secondary_button_bg_color = 2131100374;
    
    /** @color/secondary_button_font_color */
    public static final int secondary_button_font_color = 2131100375;
    
    /** @color/secondary_button_select_color */
    public static final int secondary_button_select_color = 2131100376;
    
    /** @color/secondary_text_default_material_dark */
    public static final int secondary_text_default_material_dark = 2131100377;
    
    /** @color/secondary_text_default_material_light */
    public static final int secondary_text_default_material_light = 2131100378;
    
    /** @color/secondary_text_disabled_material_dark */
    public static final int secondary_text_disabled_material_dark = 2131100379;
    
    /** @color/secondary_text_disabled_material_light */
    public static final int secondary_text_disabled_material_light = 2131100380;
    
    /** @color/share_front_choose_background_tc */
    public static final int share_front_choose_background_tc = 2131100381;
    
    /** @color/share_front_choose_type_tc */
    public static final int share_front_choose_type_tc = 2131100382;
    
    /** @color/share_widget_background */
    public static final int share_widget_background = 2131100383;
    
    /** @color/share_widget_title */
    public static final int share_widget_title = 2131100384;
    
    /** @color/shortcut_dialog_bg */
    public static final int shortcut_dialog_bg = 2131100397;
    
    /** @color/shortcut_dialog_enum_choose */
    public static final int shortcut_dialog_enum_choose = 2131100398;
    
    /** @color/shortcut_dialog_normal_line */
    public static final int shortcut_dialog_normal_line = 2131100399;
    
    /** @color/shortcut_dialog_normal_text */
    public static final int shortcut_dialog_normal_text = 2131100400;
    
    /** @color/shortcut_dialog_normal_text_line */
    public static final int shortcut_dialog_normal_text_line = 2131100401;
    
    /** @color/shortcut_dialog_strong */
    public static final int shortcut_dialog_strong = 2131100402;
    
    /** @color/slideshow_background */
    public static final int slideshow_background = 2131100403;
    
    /** @color/smartlife_bg */
    public static final int smartlife_bg = 2131100404;
    
    /** @color/status_bg_color */
    public static final int status_bg_color = 2131100405;
    
    /** @color/status_bg_color_75 */
    public static final int status_bg_color_75 = 2131100406;
    
    /** @color/status_bg_color_90 */
    public static final int status_bg_color_90 = 2131100407;
    
    /** @color/status_font_color */
    public static final int status_font_color = 2131100408;
    
    /** @color/status_system_bg_color */
    public static final int status_system_bg_color = 2131100409;
    
    /** @color/status_text */
    public static final int status_text = 2131100410;
    
    /** @color/switch_bg_color */
    public static final int switch_bg_color = 2131100411;
    
    /** @color/switch_thumb_disabled_material_dark */
    public static final int switch_thumb_disabled_material_dark = 2131100412;
    
    /** @color/switch_thumb_disabled_material_light */
    public static final int switch_thumb_disabled_material_light = 2131100413;
    
    /** @color/switch_thumb_material_dark */
    public static final int switch_thumb_material_dark = 2131100414;
    
    /** @color/switch_thumb_material_light */
    public static final int switch_thumb_material_light = 2131100415;
    
    /** @color/switch_thumb_normal_material_dark */
    public static final int switch_thumb_normal_material_dark = 2131100416;
    
    /** @color/switch_thumb_normal_material_light */
    public static final int switch_thumb_normal_material_light = 2131100417;
    
    /** @color/textColor */
    public static final int textColor = 2131100418;
    
    /** @color/textDisable */
    public static final int textDisable = 2131100419;
    
    /** @color/text_add_dev_button */
    public static final int text_add_dev_button = 2131100420;
    
    /** @color/text_color */
    public static final int text_color = 2131100426;
    
    /** @color/text_color1 */
    public static final int text_color1 = 2131100427;
    
    /** @color/text_color2 */
    public static final int text_color2 = 2131100428;
    
    /** @color/text_gray */
    public static final int text_gray = 2131100436;
    
    /** @color/text_gray2orange */
    public static final int text_gray2orange = 2131100437;
    
    /** @color/text_hint_color */
    public static final int text_hint_color = 2131100439;
    
    /** @color/text_scene_bottom */
    public static final int text_scene_bottom = 2131100440;
    
    /** @color/text_start_smartlife */
    public static final int text_start_smartlife = 2131100441;
    
    /** @color/themed_checkbox_solid_color */
    public static final int themed_checkbox_solid_color = 2131100457;
    
    /** @color/themed_checkbox_stroke_color */
    public static final int themed_checkbox_stroke_color = 2131100458;
    
    /** @color/themed_checkbox_unchecked_solid_color */
    public static final int themed_checkbox_unchecked_solid_color = 2131100459;
    
    /** @color/themed_dialog_bg_color */
    public static final int themed_dialog_bg_color = 2131100460;
    
    /** @color/themed_dialog_desc_color */
    public static final int themed_dialog_desc_color = 2131100461;
    
    /** @color/themed_dialog_subtitle_color */
    public static final int themed_dialog_subtitle_color = 2131100462;
    
    /** @color/themed_dialog_tip_color */
    public static final int themed_dialog_tip_color = 2131100463;
    
    /** @color/themed_dialog_title_color */
    public static final int themed_dialog_title_color = 2131100464;
    
    /** @color/themed_indicator_unselected_color */
    public static final int themed_indicator_unselected_color = 2131100465;
    
    /** @color/themed_list_divider_color */
    public static final int themed_list_divider_color = 2131100466;
    
    /** @color/themed_list_item_arrow_color */
    public static final int themed_list_item_arrow_color = 2131100467;
    
    /** @color/themed_list_item_bg_color */
    public static final int themed_list_item_bg_color = 2131100468;
    
    /** @color/themed_list_item_subtitle_color */
    public static final int themed_list_item_subtitle_color = 2131100469;
    
    /** @color/themed_list_item_title_color */
    public static final int themed_list_item_title_color = 2131100470;
    
    /** @color/themed_loading_dialog_bg_color */
    public static final int themed_loading_dialog_bg_color = 2131100471;
    
    /** @color/themed_loading_page_text_color */
    public static final int themed_loading_page_text_color = 2131100472;
    
    /** @color/themed_page_bg_color */
    public static final int themed_page_bg_color = 2131100473;
    
    /** @color/themed_picker_divider_color */
    public static final int themed_picker_divider_color = 2131100474;
    
    /** @color/themed_picker_selected_color */
    public static final int themed_picker_selected_color = 2131100475;
    
    /** @color/themed_picker_tip_color */
    public static final int themed_picker_tip_color = 2131100476;
    
    /** @color/themed_picker_title_color */
    public static final int themed_picker_title_color = 2131100477;
    
    /** @color/themed_picker_unselected_color */
    public static final int themed_picker_unselected_color = 2131100478;
    
    /** @color/themed_primary_btn_color */
    public static final int themed_primary_btn_color = 2131100479;
    
    /** @color/themed_primary_btn_disable_color */
    public static final int themed_primary_btn_disable_color = 2131100480;
    
    /** @color/themed_primary_btn_disable_text_color */
    public static final int themed_primary_btn_disable_text_color = 2131100481;
    
    /** @color/themed_primary_btn_pressed_color */
    public static final int themed_primary_btn_pressed_color = 2131100482;
    
    /** @color/themed_primary_btn_text_color */
    public static final int themed_primary_btn_text_color = 2131100483;
    
    /** @color/themed_primary_color */
    public static final int themed_primary_color = 2131100484;
    
    /** @color/themed_progress_color */
    public static final int themed_progress_color = 2131100485;
    
    /** @color/themed_progress_disable_color */
    public static final int themed_progress_disable_color = 2131100486;
    
    /** @color/themed_progress_text_color */
    public static final int themed_progress_text_color = 2131100487;
    
    /** @color/themed_progress_thumb_color */
    public static final int themed_progress_thumb_color = 2131100488;
    
    /** @color/themed_progress_track_color */
    public static final int themed_progress_track_color = 2131100489;
    
    /** @color/themed_seek_bar_indicator_color */
    public static final int themed_seek_bar_indicator_color = 2131100490;
    
    /** @color/themed_switch_selected_color */
    public static final int themed_switch_selected_color = 2131100491;
    
    /** @color/themed_switch_thumb_color */
    public static final int themed_switch_thumb_color = 2131100492;
    
    /** @color/themed_switch_unselected_color */
    public static final int themed_switch_unselected_color = 2131100493;
    
    /** @color/themed_tab_indicator_color */
    public static final int themed_tab_indicator_color = 2131100494;
    
    /** @color/themed_tab_selected_text_color */
    public static final int themed_tab_selected_text_color = 2131100495;
    
    /** @color/themed_tab_unselected_text_color */
    public static final int themed_tab_unselected_text_color = 2131100496;
    
    /** @color/themed_toolbar_bg_color */
    public static final int themed_toolbar_bg_color = 2131100497;
    
    /** @color/themed_toolbar_icon_tint_color */
    public static final int themed_toolbar_icon_tint_color = 2131100498;
    
    /** @color/themed_toolbar_line_color */
    public static final int themed_toolbar_line_color = 2131100499;
    
    /** @color/themed_toolbar_subtitle_color */
    public static final int themed_toolbar_subtitle_color = 2131100500;
    
    /** @color/themed_toolbar_title_color */
    public static final int themed_toolbar_title_color = 2131100501;
    
    /** @color/time_lapse_arc */
    public static final int time_lapse_arc = 2131100502;
    
    /** @color/toolbar_right_color_black */
    public static final int toolbar_right_color_black = 2131100503;
    
    /** @color/toolbar_transparent */
    public static final int toolbar_transparent = 2131100504;
    
    /** @color/tooltip_background_dark */
    public static final int tooltip_background_dark = 2131100505;
    
    /** @color/tooltip_background_light */
    public static final int tooltip_background_light = 2131100506;
    
    /** @color/transparent */
    public static final int transparent = 2131100507;
    
    /** @color/tuya_red */
    public static final int tuya_red = 2131100510;
    
    /** @color/tuya_title */
    public static final int tuya_title = 2131100511;
    
    /** @color/ty_tab_item_normal */
    public static final int ty_tab_item_normal = 2131100512;
    
    /** @color/ty_theme_color_b1 */
    public static final int ty_theme_color_b1 = 2131100513;
    
    /** @color/ty_theme_color_b1_2 */
    public static final int ty_theme_color_b1_2 = 2131100514;
    
    /** @color/ty_theme_color_b1_2_n1 */
    public static final int ty_theme_color_b1_2_n1 = 2131100515;
    
    /** @color/ty_theme_color_b1_2_n2 */
    public static final int ty_theme_color_b1_2_n2 = 2131100516;
    
    /** @color/ty_theme_color_b1_2_n3 */
    public static final int ty_theme_color_b1_2_n3 = 2131100517;
    
    /** @color/ty_theme_color_b1_2_n4 */
    public static final int ty_theme_color_b1_2_n4 = 2131100518;
    
    /** @color/ty_theme_color_b1_2_n5 */
    public static final int ty_theme_color_b1_2_n5 = 2131100519;
    
    /** @color/ty_theme_color_b1_2_n6 */
    public static final int ty_theme_color_b1_2_n6 = 2131100520;
    
    /** @color/ty_theme_color_b1_2_n7 */
    public static final int ty_theme_color_b1_2_n7 = 2131100521;
    
    /** @color/ty_theme_color_b1_2_n8 */
    public static final int ty_theme_color_b1_2_n8 = 2131100522;
    
    /** @color/ty_theme_color_b1_alpha_10 */
    public static final int ty_theme_color_b1_alpha_10 = 2131100523;
    
    /** @color/ty_theme_color_b1_alpha_15 */
    public static final int ty_theme_color_b1_alpha_15 = 2131100524;
    
    /** @color/ty_theme_color_b1_alpha_20 */
    public static final int ty_theme_color_b1_alpha_20 = 2131100525;
    
    /** @color/ty_theme_color_b1_alpha_25 */
    public static final int ty_theme_color_b1_alpha_25 = 2131100526;
    
    /** @color/ty_theme_color_b1_alpha_30 */
    public static final int ty_theme_color_b1_alpha_30 = 2131100527;
    
    /** @color/ty_theme_color_b1_alpha_35 */
    public static final int ty_theme_color_b1_alpha_35 = 2131100528;
    
    /** @color/ty_theme_color_b1_alpha_40 */
    public static final int ty_theme_color_b1_alpha_40 = 2131100529;
    
    /** @color/ty_theme_color_b1_alpha_45 */
    public static final int ty_theme_color_b1_alpha_45 = 2131100530;
    
    /** @color/ty_theme_color_b1_alpha_5 */
    public static final int ty_theme_color_b1_alpha_5 = 2131100531;
    
    /** @color/ty_theme_color_b1_alpha_50 */
    public static final int ty_theme_color_b1_alpha_50 = 2131100532;
    
    /** @color/ty_theme_color_b1_alpha_55 */
    public static final int ty_theme_color_b1_alpha_55 = 2131100533;
    
    /** @color/ty_theme_color_b1_alpha_60 */
    public static final int ty_theme_color_b1_alpha_60 = 2131100534;
    
    /** @color/ty_theme_color_b1_alpha_65 */
    public static final int ty_theme_color_b1_alpha_65 = 2131100535;
    
    /** @color/ty_theme_color_b1_alpha_70 */
    public static final int ty_theme_color_b1_alpha_70 = 2131100536;
    
    /** @color/ty_theme_color_b1_alpha_75 */
    public static final int ty_theme_color_b1_alpha_75 = 2131100537;
    
    /** @color/ty_theme_color_b1_alpha_80 */
    public static final int ty_theme_color_b1_alpha_80 = 2131100538;
    
    /** @color/ty_theme_color_b1_alpha_85 */
    public static final int ty_theme_color_b1_alpha_85 = 2131100539;
    
    /** @color/ty_theme_color_b1_alpha_90 */
    public static final int ty_theme_color_b1_alpha_90 = 2131100540;
    
    /** @color/ty_theme_color_b1_alpha_95 */
    public static final int ty_theme_color_b1_alpha_95 = 2131100541;
    
    /** @color/ty_theme_color_b1_n1 */
    public static final int ty_theme_color_b1_n1 = 2131100542;
    
    /** @color/ty_theme_color_b1_n2 */
    public static final int ty_theme_color_b1_n2 = 2131100543;
    
    /** @color/ty_theme_color_b1_n3 */
    public static final int ty_theme_color_b1_n3 = 2131100544;
    
    /** @color/ty_theme_color_b1_n4 */
    public static final int ty_theme_color_b1_n4 = 2131100545;
    
    /** @color/ty_theme_color_b1_n5 */
    public static final int ty_theme_color_b1_n5 = 2131100546;
    
    /** @color/ty_theme_color_b1_n6 */
    public static final int ty_theme_color_b1_n6 = 2131100547;
    
    /** @color/ty_theme_color_b1_n7 */
    public static final int ty_theme_color_b1_n7 = 2131100548;
    
    /** @color/ty_theme_color_b1_n8 */
    public static final int ty_theme_color_b1_n8 = 2131100549;
    
    /** @color/ty_theme_color_b2 */
    public static final int ty_theme_color_b2 = 2131100550;
    
    /** @color/ty_theme_color_b2_2 */
    public static final int ty_theme_color_b2_2 = 2131100551;
    
    /** @color/ty_theme_color_b2_2_n1 */
    public static final int ty_theme_color_b2_2_n1 = 2131100552;
    
    /** @color/ty_theme_color_b2_2_n2 */
    public static final int ty_theme_color_b2_2_n2 = 2131100553;
    
    /** @color/ty_theme_color_b2_2_n3 */
    public static final int ty_theme_color_b2_2_n3 = 2131100554;
    
    /** @color/ty_theme_color_b2_2_n4 */
    public static final int ty_theme_color_b2_2_n4 = 2131100555;
    
    /** @color/ty_theme_color_b2_2_n5 */
    public static final int ty_theme_color_b2_2_n5 = 2131100556;
    
    /** @color/ty_theme_color_b2_2_n6 */
    public static final int ty_theme_color_b2_2_n6 = 2131100557;
    
    /** @color/ty_theme_color_b2_2_n7 */
    public static final int ty_theme_color_b2_2_n7 = 2131100558;
    
    /** @color/ty_theme_color_b2_2_n8 */
    public static final int ty_theme_color_b2_2_n8 = 2131100559;
    
    /** @color/ty_theme_color_b2_alpha_10 */
    public static final int ty_theme_color_b2_alpha_10 = 2131100560;
    
    /** @color/ty_theme_color_b2_alpha_15 */
    public static final int ty_theme_color_b2_alpha_15 = 2131100561;
    
    /** @color/ty_theme_color_b2_alpha_20 */
    public static final int ty_theme_color_b2_alpha_20 = 2131100562;
    
    /** @color/ty_theme_color_b2_alpha_25 */
    public static final int ty_theme_color_b2_alpha_25 = 2131100563;
    
    /** @color/ty_theme_color_b2_alpha_30 */
    public static final int ty_theme_color_b2_alpha_30 = 2131100564;
    
    /** @color/ty_theme_color_b2_alpha_35 */
    public static final int ty_theme_color_b2_alpha_35 = 2131100565;
    
    /** @color/ty_theme_color_b2_alpha_40 */
    public static final int ty_theme_color_b2_alpha_40 = 2131100566;
    
    /** @color/ty_theme_color_b2_alpha_45 */
    public static final int ty_theme_color_b2_alpha_45 = 2131100567;
    
    /** @color/ty_theme_color_b2_alpha_5 */
    public static final int ty_theme_color_b2_alpha_5 = 2131100568;
    
    /** @color/ty_theme_color_b2_alpha_50 */
    public static final int ty_theme_color_b2_alpha_50 = 2131100569;
    
    /** @color/ty_theme_color_b2_alpha_55 */
    public static final int ty_theme_color_b2_alpha_55 = 2131100570;
    
    /** @color/ty_theme_color_b2_alpha_60 */
    public static final int ty_theme_color_b2_alpha_60 = 2131100571;
    
    /** @color/ty_theme_color_b2_alpha_65 */
    public static final int ty_theme_color_b2_alpha_65 = 2131100572;
    
    /** @color/ty_theme_color_b2_alpha_70 */
    public static final int ty_theme_color_b2_alpha_70 = 2131100573;
    
    /** @color/ty_theme_color_b2_alpha_75 */
    public static final int ty_theme_color_b2_alpha_75 = 2131100574;
    
    /** @color/ty_theme_color_b2_alpha_80 */
    public static final int ty_theme_color_b2_alpha_80 = 2131100575;
    
    /** @color/ty_theme_color_b2_alpha_85 */
    public static final int ty_theme_color_b2_alpha_85 = 2131100576;
    
    /** @color/ty_theme_color_b2_alpha_90 */
    public static final int ty_theme_color_b2_alpha_90 = 2131100577;
    
    /** @color/ty_theme_color_b2_alpha_95 */
    public static final int ty_theme_color_b2_alpha_95 = 2131100578;
    
    /** @color/ty_theme_color_b2_n1 */
    public static final int ty_theme_color_b2_n1 = 2131100579;
    
    /** @color/ty_theme_color_b2_n2 */
    public static final int ty_theme_color_b2_n2 = 2131100580;
    
    /** @color/ty_theme_color_b2_n3 */
    public static final int ty_theme_color_b2_n3 = 2131100581;
    
    /** @color/ty_theme_color_b2_n4 */
    public static final int ty_theme_color_b2_n4 = 2131100582;
    
    /** @color/ty_theme_color_b2_n5 */
    public static final int ty_theme_color_b2_n5 = 2131100583;
    
    /** @color/ty_theme_color_b2_n6 */
    public static final int ty_theme_color_b2_n6 = 2131100584;
    
    /** @color/ty_theme_color_b2_n7 */
    public static final int ty_theme_color_b2_n7 = 2131100585;
    
    /** @color/ty_theme_color_b2_n8 */
    public static final int ty_theme_color_b2_n8 = 2131100586;
    
    /** @color/ty_theme_color_b3 */
    public static final int ty_theme_color_b3 = 2131100587;
    
    /** @color/ty_theme_color_b3_2 */
    public static final int ty_theme_color_b3_2 = 2131100588;
    
    /** @color/ty_theme_color_b3_2_n1 */
    public static final int ty_theme_color_b3_2_n1 = 2131100589;
    
    /** @color/ty_theme_color_b3_2_n2 */
    public static final int ty_theme_color_b3_2_n2 = 2131100590;
    
    /** @color/ty_theme_color_b3_2_n3 */
    public static final int ty_theme_color_b3_2_n3 = 2131100591;
    
    /** @color/ty_theme_color_b3_2_n4 */
    public static final int ty_theme_color_b3_2_n4 = 2131100592;
    
    /** @color/ty_theme_color_b3_2_n5 */
    public static final int ty_theme_color_b3_2_n5 = 2131100593;
    
    /** @color/ty_theme_color_b3_2_n6 */
    public static final int ty_theme_color_b3_2_n6 = 2131100594;
    
    /** @color/ty_theme_color_b3_2_n7 */
    public static final int ty_theme_color_b3_2_n7 = 2131100595;
    
    /** @color/ty_theme_color_b3_2_n8 */
    public static final int ty_theme_color_b3_2_n8 = 2131100596;
    
    /** @color/ty_theme_color_b3_alpha_10 */
    public static final int ty_theme_color_b3_alpha_10 = 2131100597;
    
    /** @color/ty_theme_color_b3_alpha_15 */
    public static final int ty_theme_color_b3_alpha_15 = 2131100598;
    
    /** @color/ty_theme_color_b3_alpha_20 */
    public static final int ty_theme_color_b3_alpha_20 = 2131100599;
    
    /** @color/ty_theme_color_b3_alpha_25 */
    public static final int ty_theme_color_b3_alpha_25 = 2131100600;
    
    /** @color/ty_theme_color_b3_alpha_30 */
    public static final int ty_theme_color_b3_alpha_30 = 2131100601;
    
    /** @color/ty_theme_color_b3_alpha_35 */
    public static final int ty_theme_color_b3_alpha_35 = 2131100602;
    
    /** @color/ty_theme_color_b3_alpha_40 */
    public static final int ty_theme_color_b3_alpha_40 = 2131100603;
    
    /** @color/ty_theme_color_b3_alpha_45 */
    public static final int ty_theme_color_b3_alpha_45 = 2131100604;
    
    /** @color/ty_theme_color_b3_alpha_5 */
    public static final int ty_theme_color_b3_alpha_5 = 2131100605;
    
    /** @color/ty_theme_color_b3_alpha_50 */
    public static final int ty_theme_color_b3_alpha_50 = 2131100606;
    
    /** @color/ty_theme_color_b3_alpha_55 */
    public static final int ty_theme_color_b3_alpha_55 = 2131100607;
    
    /** @color/ty_theme_color_b3_alpha_60 */
    public static final int ty_theme_color_b3_alpha_60 = 2131100608;
    
    /** @color/ty_theme_color_b3_alpha_65 */
    public static final int ty_theme_color_b3_alpha_65 = 2131100609;
    
    /** @color/ty_theme_color_b3_alpha_70 */
    public static final int ty_theme_color_b3_alpha_70 = 2131100610;
    
    /** @color/ty_theme_color_b3_alpha_75 */
    public static final int ty_theme_color_b3_alpha_75 = 2131100611;
    
    /** @color/ty_theme_color_b3_alpha_80 */
    public static final int ty_theme_color_b3_alpha_80 = 2131100612;
    
    /** @color/ty_theme_color_b3_alpha_85 */
    public static final int ty_theme_color_b3_alpha_85 = 2131100613;
    
    /** @color/ty_theme_color_b3_alpha_90 */
    public static final int ty_theme_color_b3_alpha_90 = 2131100614;
    
    /** @color/ty_theme_color_b3_alpha_95 */
    public static final int ty_theme_color_b3_alpha_95 = 2131100615;
    
    /** @color/ty_theme_color_b3_n1 */
    public static final int ty_theme_color_b3_n1 = 2131100616;
    
    /** @color/ty_theme_color_b3_n2 */
    public static final int ty_theme_color_b3_n2 = 2131100617;
    
    /** @color/ty_theme_color_b3_n3 */
    public static final int ty_theme_color_b3_n3 = 2131100618;
    
    /** @color/ty_theme_color_b3_n4 */
    public static final int ty_theme_color_b3_n4 = 2131100619;
    
    /** @color/ty_theme_color_b3_n5 */
    public static final int ty_theme_color_b3_n5 = 2131100620;
    
    /** @color/ty_theme_color_b3_n6 */
    public static final int ty_theme_color_b3_n6 = 2131100621;
    
    /** @color/ty_theme_color_b3_n7 */
    public static final int ty_theme_color_b3_n7 = 2131100622;
    
    /** @color/ty_theme_color_b3_n8 */
    public static final int ty_theme_color_b3_n8 = 2131100623;
    
    /** @color/ty_theme_color_b4 */
    public static final int ty_theme_color_b4 = 2131100624;
    
    /** @color/ty_theme_color_b4_2 */
    public static final int ty_theme_color_b4_2 = 2131100625;
    
    /** @color/ty_theme_color_b4_2_n1 */
    public static final int ty_theme_color_b4_2_n1 = 2131100626;
    
    /** @color/ty_theme_color_b4_2_n2 */
    public static final int ty_theme_color_b4_2_n2 = 2131100627;
    
    /** @color/ty_theme_color_b4_2_n3 */
    public static final int ty_theme_color_b4_2_n3 = 2131100628;
    
    /** @color/ty_theme_color_b4_2_n4 */
    public static final int ty_theme_color_b4_2_n4 = 2131100629;
    
    /** @color/ty_theme_color_b4_2_n5 */
    public static final int ty_theme_color_b4_2_n5 = 2131100630;
    
    /** @color/ty_theme_color_b4_2_n6 */
    public static final int ty_theme_color_b4_2_n6 = 2131100631;
    
    /** @color/ty_theme_color_b4_2_n7 */
    public static final int ty_theme_color_b4_2_n7 = 2131100632;
    
    /** @color/ty_theme_color_b4_2_n8 */
    public static final int ty_theme_color_b4_2_n8 = 2131100633;
    
    /** @color/ty_theme_color_b4_alpha_10 */
    public static final int ty_theme_color_b4_alpha_10 = 2131100634;
    
    /** @color/ty_theme_color_b4_alpha_15 */
    public static final int ty_theme_color_b4_alpha_15 = 2131100635;
    
    /** @color/ty_theme_color_b4_alpha_20 */
    public static final int ty_theme_color_b4_alpha_20 = 2131100636;
    
    /** @color/ty_theme_color_b4_alpha_25 */
    public static final int ty_theme_color_b4_alpha_25 = 2131100637;
    
    /** @color/ty_theme_color_b4_alpha_30 */
    public static final int ty_theme_color_b4_alpha_30 = 2131100638;
    
    /** @color/ty_theme_color_b4_alpha_35 */
    public static final int ty_theme_color_b4_alpha_35 = 2131100639;
    
    /** @color/ty_theme_color_b4_alpha_40 */
    public static final int ty_theme_color_b4_alpha_40 = 2131100640;
    
    /** @color/ty_theme_color_b4_alpha_45 */
    public static final int ty_theme_color_b4_alpha_45 = 2131100641;
    
    /** @color/ty_theme_color_b4_alpha_5 */
    public static final int ty_theme_color_b4_alpha_5 = 2131100642;
    
    /** @color/ty_theme_color_b4_alpha_50 */
    public static final int ty_theme_color_b4_alpha_50 = 2131100643;
    
    /** @color/ty_theme_color_b4_alpha_55 */
    public static final int ty_theme_color_b4_alpha_55 = 2131100644;
    
    /** @color/ty_theme_color_b4_alpha_60 */
    public static final int ty_theme_color_b4_alpha_60 = 2131100645;
    
    /** @color/ty_theme_color_b4_alpha_65 */
    public static final int ty_theme_color_b4_alpha_65 = 2131100646;
    
    /** @color/ty_theme_color_b4_alpha_70 */
    public static final int ty_theme_color_b4_alpha_70 = 2131100647;
    
    /** @color/ty_theme_color_b4_alpha_75 */
    public static final int ty_theme_color_b4_alpha_75 = 2131100648;
    
    /** @color/ty_theme_color_b4_alpha_80 */
    public static final int ty_theme_color_b4_alpha_80 = 2131100649;
    
    /** @color/ty_theme_color_b4_alpha_85 */
    public static final int ty_theme_color_b4_alpha_85 = 2131100650;
    
    /** @color/ty_theme_color_b4_alpha_90 */
    public static final int ty_theme_color_b4_alpha_90 = 2131100651;
    
    /** @color/ty_theme_color_b4_alpha_95 */
    public static final int ty_theme_color_b4_alpha_95 = 2131100652;
    
    /** @color/ty_theme_color_b4_n1 */
    public static final int ty_theme_color_b4_n1 = 2131100653;
    
    /** @color/ty_theme_color_b4_n2 */
    public static final int ty_theme_color_b4_n2 = 2131100654;
    
    /** @color/ty_theme_color_b4_n3 */
    public static final int ty_theme_color_b4_n3 = 2131100655;
    
    /** @color/ty_theme_color_b4_n4 */
    public static final int ty_theme_color_b4_n4 = 2131100656;
    
    /** @color/ty_theme_color_b4_n5 */
    public static final int ty_theme_color_b4_n5 = 2131100657;
    
    /** @color/ty_theme_color_b4_n6 */
    public static final int ty_theme_color_b4_n6 = 2131100658;
    
    /** @color/ty_theme_color_b4_n7 */
    public static final int ty_theme_color_b4_n7 = 2131100659;
    
    /** @color/ty_theme_color_b4_n8 */
    public static final int ty_theme_color_b4_n8 = 2131100660;
    
    /** @color/ty_theme_color_b5 */
    public static final int ty_theme_color_b5 = 2131100661;
    
    /** @color/ty_theme_color_b5_2 */
    public static final int ty_theme_color_b5_2 = 2131100662;
    
    /** @color/ty_theme_color_b5_2_n1 */
    public static final int ty_theme_color_b5_2_n1 = 2131100663;
    
    /** @color/ty_theme_color_b5_2_n2 */
    public static final int ty_theme_color_b5_2_n2 = 2131100664;
    
    /** @color/ty_theme_color_b5_2_n3 */
    public static final int ty_theme_color_b5_2_n3 = 2131100665;
    
    /** @color/ty_theme_color_b5_2_n4 */
    public static final int ty_theme_color_b5_2_n4 = 2131100666;
    
    /** @color/ty_theme_color_b5_2_n5 */
    public static final int ty_theme_color_b5_2_n5 = 2131100667;
    
    /** @color/ty_theme_color_b5_2_n6 */
    public static final int ty_theme_color_b5_2_n6 = 2131100668;
    
    /** @color/ty_theme_color_b5_2_n7 */
    public static final int ty_theme_color_b5_2_n7 = 2131100669;
    
    /** @color/ty_theme_color_b5_2_n8 */
    public static final int ty_theme_color_b5_2_n8 = 2131100670;
    
    /** @color/ty_theme_color_b5_alpha_10 */
    public static final int ty_theme_color_b5_alpha_10 = 2131100671;
    
    /** @color/ty_theme_color_b5_alpha_15 */
    public static final int ty_theme_color_b5_alpha_15 = 2131100672;
    
    /** @color/ty_theme_color_b5_alpha_20 */
    public static final int ty_theme_color_b5_alpha_20 = 2131100673;
    
    /** @color/ty_theme_color_b5_alpha_25 */
    public static final int ty_theme_color_b5_alpha_25 = 2131100674;
    
    /** @color/ty_theme_color_b5_alpha_30 */
    public static final int ty_theme_color_b5_alpha_30 = 2131100675;
    
    /** @color/ty_theme_color_b5_alpha_35 */
    public static final int ty_theme_color_b5_alpha_35 = 2131100676;
    
    /** @color/ty_theme_color_b5_alpha_40 */
    public static final int ty_theme_color_b5_alpha_40 = 2131100677;
    
    /** @color/ty_theme_color_b5_alpha_45 */
    public static final int ty_theme_color_b5_alpha_45 = 2131100678;
    
    /** @color/ty_theme_color_b5_alpha_5 */
    public static final int ty_theme_color_b5_alpha_5 = 2131100679;
    
    /** @color/ty_theme_color_b5_alpha_50 */
    public static final int ty_theme_color_b5_alpha_50 = 2131100680;
    
    /** @color/ty_theme_color_b5_alpha_55 */
    public static final int ty_theme_color_b5_alpha_55 = 2131100681;
    
    /** @color/ty_theme_color_b5_alpha_60 */
    public static final int ty_theme_color_b5_alpha_60 = 2131100682;
    
    /** @color/ty_theme_color_b5_alpha_65 */
    public static final int ty_theme_color_b5_alpha_65 = 2131100683;
    
    /** @color/ty_theme_color_b5_alpha_70 */
    public static final int ty_theme_color_b5_alpha_70 = 2131100684;
    
    /** @color/ty_theme_color_b5_alpha_75 */
    public static final int ty_theme_color_b5_alpha_75 = 2131100685;
    
    /** @color/ty_theme_color_b5_alpha_80 */
    public static final int ty_theme_color_b5_alpha_80 = 2131100686;
    
    /** @color/ty_theme_color_b5_alpha_85 */
    public static final int ty_theme_color_b5_alpha_85 = 2131100687;
    
    /** @color/ty_theme_color_b5_alpha_90 */
    public static final int ty_theme_color_b5_alpha_90 = 2131100688;
    
    /** @color/ty_theme_color_b5_alpha_95 */
    public static final int ty_theme_color_b5_alpha_95 = 2131100689;
    
    /** @color/ty_theme_color_b5_n1 */
    public static final int ty_theme_color_b5_n1 = 2131100690;
    
    /** @color/ty_theme_color_b5_n2 */
    public static final int ty_theme_color_b5_n2 = 2131100691;
    
    /** @color/ty_theme_color_b5_n3 */
    public static final int ty_theme_color_b5_n3 = 2131100692;
    
    /** @color/ty_theme_color_b5_n4 */
    public static final int ty_theme_color_b5_n4 = 2131100693;
    
    /** @color/ty_theme_color_b5_n5 */
    public static final int ty_theme_color_b5_n5 = 2131100694;
    
    /** @color/ty_theme_color_b5_n6 */
    public static final int ty_theme_color_b5_n6 = 2131100695;
    
    /** @color/ty_theme_color_b5_n7 */
    public static final int ty_theme_color_b5_n7 = 2131100696;
    
    /** @color/ty_theme_color_b5_n8 */
    public static final int ty_theme_color_b5_n8 = 2131100697;
    
    /** @color/ty_theme_color_b6 */
    public static final int ty_theme_color_b6 = 2131100698;
    
    /** @color/ty_theme_color_b6_2 */
    public static final int ty_theme_color_b6_2 = 2131100699;
    
    /** @color/ty_theme_color_b6_2_n1 */
    public static final int ty_theme_color_b6_2_n1 = 2131100700;
    
    /** @color/ty_theme_color_b6_2_n2 */
    public static final int ty_theme_color_b6_2_n2 = 2131100701;
    
    /** @color/ty_theme_color_b6_2_n3 */
    public static final int ty_theme_color_b6_2_n3 = 2131100702;
    
    /** @color/ty_theme_color_b6_2_n4 */
    public static final int ty_theme_color_b6_2_n4 = 2131100703;
    
    /** @color/ty_theme_color_b6_2_n5 */
    public static final int ty_theme_color_b6_2_n5 = 2131100704;
    
    /** @color/ty_theme_color_b6_2_n6 */
    public static final int ty_theme_color_b6_2_n6 = 2131100705;
    
    /** @color/ty_theme_color_b6_2_n7 */
    public static final int ty_theme_color_b6_2_n7 = 2131100706;
    
    /** @color/ty_theme_color_b6_2_n8 */
    public static final int ty_theme_color_b6_2_n8 = 2131100707;
    
    /** @color/ty_theme_color_b6_alpha_10 */
    public static final int ty_theme_color_b6_alpha_10 = 2131100708;
    
    /** @color/ty_theme_color_b6_alpha_15 */
    public static final int ty_theme_color_b6_alpha_15 = 2131100709;
    
    /** @color/ty_theme_color_b6_alpha_20 */
    public static final int ty_theme_color_b6_alpha_20 = 2131100710;
    
    /** @color/ty_theme_color_b6_alpha_25 */
    public static final int ty_theme_color_b6_alpha_25 = 2131100711;
    
    /** @color/ty_theme_color_b6_alpha_30 */
    public static final int ty_theme_color_b6_alpha_30 = 2131100712;
    
    /** @color/ty_theme_color_b6_alpha_35 */
    public static final int ty_theme_color_b6_alpha_35 = 2131100713;
    
    /** @color/ty_theme_color_b6_alpha_40 */
    public static final int ty_theme_color_b6_alpha_40 = 2131100714;
    
    /** @color/ty_theme_color_b6_alpha_45 */
    public static final int ty_theme_color_b6_alpha_45 = 2131100715;
    
    /** @color/ty_theme_color_b6_alpha_5 */
    public static final int ty_theme_color_b6_alpha_5 = 2131100716;
    
    /** @color/ty_theme_color_b6_alpha_50 */
    public static final int ty_theme_color_b6_alpha_50 = 2131100717;
    
    /** @color/ty_theme_color_b6_alpha_55 */
    public static final int ty_theme_color_b6_alpha_55 = 2131100718;
    
    /** @color/ty_theme_color_b6_alpha_60 */
    public static final int ty_theme_color_b6_alpha_60 = 2131100719;
    
    /** @color/ty_theme_color_b6_alpha_65 */
    public static final int ty_theme_color_b6_alpha_65 = 2131100720;
    
    
    }
    

}
