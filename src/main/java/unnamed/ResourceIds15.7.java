package unnamed;

/**
 * Holds int constants that identify colour resources. They must match the resource table packaged
 * with the app. Code passes them to resource lookups, not to drawing calls as colour values.
 */
public final class ResourceIds15 {

    /**
     * Every field is a compile-time constant, so javac copies its value into each class that reads
     * it. If a value here changes, classes compiled against the old value keep the old number
     * until they are rebuilt too.
     */
    public final static class Color2 {
        /**
         * Values rise in step with the field names in alphabetical order. Nothing reads them as a
         * range, so code must not derive one id from another by adding an offset.
         */
        public final static int primary_text_default_material_light = 2131100334;
        public final static int primary_text_disabled_material_dark = 2131100335;
        public final static int primary_text_disabled_material_light = 2131100336;
        public final static int progress_green = 2131100337;
        public final static int ratateimgdefault = 2131100338;
        public final static int recording_time_elapsed_text = 2131100339;
        public final static int recording_time_remaining_text = 2131100340;
        public final static int recycler_swipe_color_loading_color1 = 2131100341;
        public final static int recycler_swipe_color_loading_color2 = 2131100342;
        public final static int recycler_swipe_color_loading_color3 = 2131100343;
        public final static int recycler_swipe_color_text_gray = 2131100344;
        public final static int recyclerview_item_selected = 2131100345;
        /**
         * The next value skips one number: red is 2131100346 and reget_code_color is 2131100348.
         * Gaps like this appear throughout the table, which is another reason not to compute an id
         * from a neighbour.
         */
        public final static int red = 2131100346;
        public final static int reget_code_color = 2131100348;
        public final static int result_minor_text = 2131100349;
        public final static int result_points = 2131100350;
        public final static int result_text = 2131100351;
        public final static int result_view = 2131100352;
        public final static int review_background = 2131100353;
        public final static int review_control_pressed_color = 2131100354;
        public final static int review_control_pressed_fan_color = 2131100355;
        public final static int rewardlist_buttom_ts = 2131100356;
        public final static int rewardlist_right_item_ts = 2131100357;
        public final static int rewardlist_share_title_ts = 2131100358;
        public final static int rippelColor = 2131100359;
        public final static int ripple_material_dark = 2131100360;
        public final static int ripple_material_light = 2131100361;
        /**
         * Skips 2131100362, and the next field skips 2131100364.
         */
        public final static int scene_info = 2131100363;
        public final static int search_shortcut_background_color = 2131100365;
        public final static int search_shortcut_icon_color = 2131100366;
        public final static int searchbox_background_color = 2131100367;
        public final static int searchbox_background_color2 = 2131100368;
        public final static int searchbox_hint_text_color = 2131100369;
        public final static int searchbox_hint_text_color2 = 2131100370;
        public final static int searchbox_icon_tint = 2131100371;
        public final static int searchbox_text_color = 2131100372;
        public final static int searchbox_text_color2 = 2131100373;
        public final static int secondary_button_bg_color = 2131100374;
        public final static int secondary_button_font_color = 2131100375;
        public final static int secondary_button_select_color = 2131100376;
        public final static int secondary_text_default_material_dark = 2131100377;
        public final static int secondary_text_default_material_light = 2131100378;
        public final static int secondary_text_disabled_material_dark = 2131100379;
        public final static int secondary_text_disabled_material_light = 2131100380;
        public final static int share_front_choose_background_tc = 2131100381;
        public final static int share_front_choose_type_tc = 2131100382;
        public final static int share_widget_background = 2131100383;
        public final static int share_widget_title = 2131100384;
        /**
         * The jump from 2131100384 to 2131100397 leaves twelve numbers with no field in this
         * class.
         */
        public final static int shortcut_dialog_bg = 2131100397;
        public final static int shortcut_dialog_enum_choose = 2131100398;
        public final static int shortcut_dialog_normal_line = 2131100399;
        public final static int shortcut_dialog_normal_text = 2131100400;
        public final static int shortcut_dialog_normal_text_line = 2131100401;
        public final static int shortcut_dialog_strong = 2131100402;
        public final static int slideshow_background = 2131100403;
        public final static int smartlife_bg = 2131100404;
        public final static int status_bg_color = 2131100405;
        public final static int status_bg_color_75 = 2131100406;
        public final static int status_bg_color_90 = 2131100407;
        public final static int status_font_color = 2131100408;
        public final static int status_system_bg_color = 2131100409;
        public final static int status_text = 2131100410;
        public final static int switch_bg_color = 2131100411;
        public final static int switch_thumb_disabled_material_dark = 2131100412;
        public final static int switch_thumb_disabled_material_light = 2131100413;
        public final static int switch_thumb_material_dark = 2131100414;
        public final static int switch_thumb_material_light = 2131100415;
        public final static int switch_thumb_normal_material_dark = 2131100416;
        public final static int switch_thumb_normal_material_light = 2131100417;
        public final static int textColor = 2131100418;
        public final static int textDisable = 2131100419;
        public final static int text_add_dev_button = 2131100420;
        /**
         * The run skips 2131100421 to 2131100425. The fields after it skip 2131100429 to
         * 2131100435 and 2131100438.
         */
        public final static int text_color = 2131100426;
        public final static int text_color1 = 2131100427;
        public final static int text_color2 = 2131100428;
        public final static int text_gray = 2131100436;
        public final static int text_gray2orange = 2131100437;
        public final static int text_hint_color = 2131100439;
        public final static int text_scene_bottom = 2131100440;
        public final static int text_start_smartlife = 2131100441;
        public final static int textview_change_phone_tips = 2131100443;
        public final static int textview_change_text_content = 2131100444;
        public final static int textview_phone_number = 2131100445;
        /**
         * From 2131100446 to 2131100456 there is no field, so the themed_ block starts eleven
         * numbers after the previous id.
         */
        public final static int themed_checkbox_solid_color = 2131100457;
        public final static int themed_checkbox_stroke_color = 2131100458;
        public final static int themed_checkbox_unchecked_solid_color = 2131100459;
        public final static int themed_dialog_bg_color = 2131100460;
        public final static int themed_dialog_desc_color = 2131100461;
        public final static int themed_dialog_subtitle_color = 2131100462;
        public final static int themed_dialog_tip_color = 2131100463;
        public final static int themed_dialog_title_color = 2131100464;
        public final static int themed_indicator_unselected_color = 2131100465;
        public final static int themed_list_divider_color = 2131100466;
        public final static int themed_list_item_arrow_color = 2131100467;
        public final static int themed_list_item_bg_color = 2131100468;
        public final static int themed_list_item_subtitle_color = 2131100469;
        public final static int themed_list_item_title_color = 2131100470;
        public final static int themed_loading_dialog_bg_color = 2131100471;
        public final static int themed_loading_page_text_color = 2131100472;
        public final static int themed_page_bg_color = 2131100473;
        public final static int themed_picker_divider_color = 2131100474;
        public final static int themed_picker_selected_color = 2131100475;
        public final static int themed_picker_tip_color = 2131100476;
        public final static int themed_picker_title_color = 2131100477;
        public final static int themed_picker_unselected_color = 2131100478;
        public final static int themed_primary_btn_color = 2131100479;
        public final static int themed_primary_btn_disable_color = 2131100480;
        public final static int themed_primary_btn_disable_text_color = 2131100481;
        public final static int themed_primary_btn_pressed_color = 2131100482;
        public final static int themed_primary_btn_text_color = 2131100483;
        public final static int themed_primary_color = 2131100484;
        public final static int themed_progress_color = 2131100485;
        public final static int themed_progress_disable_color = 2131100486;
        public final static int themed_progress_text_color = 2131100487;
        public final static int themed_progress_thumb_color = 2131100488;
        public final static int themed_progress_track_color = 2131100489;
        public final static int themed_seek_bar_indicator_color = 2131100490;
        public final static int themed_switch_selected_color = 2131100491;
        public final static int themed_switch_thumb_color = 2131100492;
        public final static int themed_switch_unselected_color = 2131100493;
        public final static int themed_tab_indicator_color = 2131100494;
        public final static int themed_tab_selected_text_color = 2131100495;
        public final static int themed_tab_unselected_text_color = 2131100496;
        public final static int themed_toolbar_bg_color = 2131100497;
        public final static int themed_toolbar_icon_tint_color = 2131100498;
        public final static int themed_toolbar_line_color = 2131100499;
        public final static int themed_toolbar_subtitle_color = 2131100500;
        public final static int themed_toolbar_title_color = 2131100501;
        public final static int time_lapse_arc = 2131100502;
        /**
         * Skips 2131100503, and tuya_red below skips 2131100509.
         */
        public final static int toolbar_transparent = 2131100504;
        public final static int tooltip_background_dark = 2131100505;
        public final static int tooltip_background_light = 2131100506;
        public final static int transparent = 2131100507;
        public final static int transparent_20 = 2131100508;
        public final static int tuya_red = 2131100510;
        public final static int tuya_title = 2131100511;
        public final static int ty_tab_item_normal = 2131100512;
        /**
         * Each ty_theme_color_bN family takes 37 consecutive ids. It has the base colour, the _2
         * variant, _2_n1 to _2_n8, nineteen alpha steps and n1 to n8. For b1 that is 2131100513 to
         * 2131100549, and 2131100549 - 2131100513 + 1 = 37.
         */
        public final static int ty_theme_color_b1 = 2131100513;
        public final static int ty_theme_color_b1_2 = 2131100514;
        public final static int ty_theme_color_b1_2_n1 = 2131100515;
        public final static int ty_theme_color_b1_2_n2 = 2131100516;
        public final static int ty_theme_color_b1_2_n3 = 2131100517;
        public final static int ty_theme_color_b1_2_n4 = 2131100518;
        public final static int ty_theme_color_b1_2_n5 = 2131100519;
        public final static int ty_theme_color_b1_2_n6 = 2131100520;
        public final static int ty_theme_color_b1_2_n7 = 2131100521;
        public final static int ty_theme_color_b1_2_n8 = 2131100522;
        public final static int ty_theme_color_b1_alpha_10 = 2131100523;
        public final static int ty_theme_color_b1_alpha_15 = 2131100524;
        public final static int ty_theme_color_b1_alpha_20 = 2131100525;
        public final static int ty_theme_color_b1_alpha_25 = 2131100526;
        public final static int ty_theme_color_b1_alpha_30 = 2131100527;
        public final static int ty_theme_color_b1_alpha_35 = 2131100528;
        public final static int ty_theme_color_b1_alpha_40 = 2131100529;
        public final static int ty_theme_color_b1_alpha_45 = 2131100530;
        /**
         * alpha_5 follows alpha_45 rather than preceding alpha_10 because the order is by name as
         * text, not by the number in the name. Its id is 2131100531, so a lower alpha figure does
         * not mean a lower id.
         */
        public final static int ty_theme_color_b1_alpha_5 = 2131100531;
        public final static int ty_theme_color_b1_alpha_50 = 2131100532;
        public final static int ty_theme_color_b1_alpha_55 = 2131100533;
        public final static int ty_theme_color_b1_alpha_60 = 2131100534;
        public final static int ty_theme_color_b1_alpha_65 = 2131100535;
        public final static int ty_theme_color_b1_alpha_70 = 2131100536;
        public final static int ty_theme_color_b1_alpha_75 = 2131100537;
        public final static int ty_theme_color_b1_alpha_80 = 2131100538;
        public final static int ty_theme_color_b1_alpha_85 = 2131100539;
        public final static int ty_theme_color_b1_alpha_90 = 2131100540;
        public final static int ty_theme_color_b1_alpha_95 = 2131100541;
        /**
         * The n1 to n8 entries come after every alpha entry, since "n" sorts after "alpha". Do not
         * assume shades and alpha steps sit next to each other.
         */
        public final static int ty_theme_color_b1_n1 = 2131100542;
        public final static int ty_theme_color_b1_n2 = 2131100543;
        public final static int ty_theme_color_b1_n3 = 2131100544;
        public final static int ty_theme_color_b1_n4 = 2131100545;
        public final static int ty_theme_color_b1_n5 = 2131100546;
        public final static int ty_theme_color_b1_n6 = 2131100547;
        public final static int ty_theme_color_b1_n7 = 2131100548;
        public final static int ty_theme_color_b1_n8 = 2131100549;
        /**
         * The b2 family starts exactly one number after b1_n8 (2131100549 + 1 = 2131100550).
         * Within this run the families are packed with no gaps.
         */
        public final static int ty_theme_color_b2 = 2131100550;
        public final static int ty_theme_color_b2_2 = 2131100551;
        public final static int ty_theme_color_b2_2_n1 = 2131100552;
        public final static int ty_theme_color_b2_2_n2 = 2131100553;
        public final static int ty_theme_color_b2_2_n3 = 2131100554;
        public final static int ty_theme_color_b2_2_n4 = 2131100555;
        public final static int ty_theme_color_b2_2_n5 = 2131100556;
        public final static int ty_theme_color_b2_2_n6 = 2131100557;
        public final static int ty_theme_color_b2_2_n7 = 2131100558;
        public final static int ty_theme_color_b2_2_n8 = 2131100559;
        public final static int ty_theme_color_b2_alpha_10 = 2131100560;
        public final static int ty_theme_color_b2_alpha_15 = 2131100561;
        public final static int ty_theme_color_b2_alpha_20 = 2131100562;
        public final static int ty_theme_color_b2_alpha_25 = 2131100563;
        public final static int ty_theme_color_b2_alpha_30 = 2131100564;
        public final static int ty_theme_color_b2_alpha_35 = 2131100565;
        public final static int ty_theme_color_b2_alpha_40 = 2131100566;
        public final static int ty_theme_color_b2_alpha_45 = 2131100567;
        /**
         * The same text ordering as in b1 places alpha_5 here, between alpha_45 and alpha_50.
         */
        public final static int ty_theme_color_b2_alpha_5 = 2131100568;
        public final static int ty_theme_color_b2_alpha_50 = 2131100569;
        public final static int ty_theme_color_b2_alpha_55 = 2131100570;
        public final static int ty_theme_color_b2_alpha_60 = 2131100571;
        public final static int ty_theme_color_b2_alpha_65 = 2131100572;
        public final static int ty_theme_color_b2_alpha_70 = 2131100573;
        public final static int ty_theme_color_b2_alpha_75 = 2131100574;
        public final static int ty_theme_color_b2_alpha_80 = 2131100575;
        public final static int ty_theme_color_b2_alpha_85 = 2131100576;
        public final static int ty_theme_color_b2_alpha_90 = 2131100577;
        public final static int ty_theme_color_b2_alpha_95 = 2131100578;
        public final static int ty_theme_color_b2_n1 = 2131100579;
        public final static int ty_theme_color_b2_n2 = 2131100580;
        public final static int ty_theme_color_b2_n3 = 2131100581;
        public final static int ty_theme_color_b2_n4 = 2131100582;
        public final static int ty_theme_color_b2_n5 = 2131100583;
        public final static int ty_theme_color_b2_n6 = 2131100584;
        public final static int ty_theme_color_b2_n7 = 2131100585;
        public final static int ty_theme_color_b2_n8 = 2131100586;
        /**
         * b3 starts at 2131100587, which is 2131100550 + 37, the same family size as b1 and b2.
         */
        public final static int ty_theme_color_b3 = 2131100587;
        public final static int ty_theme_color_b3_2 = 2131100588;
        public final static int ty_theme_color_b3_2_n1 = 2131100589;
        public final static int ty_theme_color_b3_2_n2 = 2131100590;
        public final static int ty_theme_color_b3_2_n3 = 2131100591;
        public final static int ty_theme_color_b3_2_n4 = 2131100592;
        public final static int ty_theme_color_b3_2_n5 = 2131100593;
        public final static int ty_theme_color_b3_2_n6 = 2131100594;
        public final static int ty_theme_color_b3_2_n7 = 2131100595;
        public final static int ty_theme_color_b3_2_n8 = 2131100596;
        public final static int ty_theme_color_b3_alpha_10 = 2131100597;
        public final static int ty_theme_color_b3_alpha_15 = 2131100598;
        public final static int ty_theme_color_b3_alpha_20 = 2131100599;
        public final static int ty_theme_color_b3_alpha_25 = 2131100600;
        public final static int ty_theme_color_b3_alpha_30 = 2131100601;
        public final static int ty_theme_color_b3_alpha_35 = 2131100602;
        public final static int ty_theme_color_b3_alpha_40 = 2131100603;
        public final static int ty_theme_color_b3_alpha_45 = 2131100604;
        public final static int ty_theme_color_b3_alpha_5 = 2131100605;
        public final static int ty_theme_color_b3_alpha_50 = 2131100606;
        public final static int ty_theme_color_b3_alpha_55 = 2131100607;
        public final static int ty_theme_color_b3_alpha_60 = 2131100608;
        public final static int ty_theme_color_b3_alpha_65 = 2131100609;
        public final static int ty_theme_color_b3_alpha_70 = 2131100610;
        public final static int ty_theme_color_b3_alpha_75 = 2131100611;
        public final static int ty_theme_color_b3_alpha_80 = 2131100612;
        public final static int ty_theme_color_b3_alpha_85 = 2131100613;
        public final static int ty_theme_color_b3_alpha_90 = 2131100614;
        public final static int ty_theme_color_b3_alpha_95 = 2131100615;
        public final static int ty_theme_color_b3_n1 = 2131100616;
        public final static int ty_theme_color_b3_n2 = 2131100617;
        public final static int ty_theme_color_b3_n3 = 2131100618;
        public final static int ty_theme_color_b3_n4 = 2131100619;
        public final static int ty_theme_color_b3_n5 = 2131100620;
        public final static int ty_theme_color_b3_n6 = 2131100621;
        public final static int ty_theme_color_b3_n7 = 2131100622;
        public final static int ty_theme_color_b3_n8 = 2131100623;
        /**
         * b4 starts at 2131100624, which is 2131100587 + 37.
         */
        public final static int ty_theme_color_b4 = 2131100624;
        public final static int ty_theme_color_b4_2 = 2131100625;
        public final static int ty_theme_color_b4_2_n1 = 2131100626;
        public final static int ty_theme_color_b4_2_n2 = 2131100627;
        public final static int ty_theme_color_b4_2_n3 = 2131100628;
        public final static int ty_theme_color_b4_2_n4 = 2131100629;
        public final static int ty_theme_color_b4_2_n5 = 2131100630;
        public final static int ty_theme_color_b4_2_n6 = 2131100631;
        public final static int ty_theme_color_b4_2_n7 = 2131100632;
        public final static int ty_theme_color_b4_2_n8 = 2131100633;
        public final static int ty_theme_color_b4_alpha_10 = 2131100634;
        public final static int ty_theme_color_b4_alpha_15 = 2131100635;
        public final static int ty_theme_color_b4_alpha_20 = 2131100636;
        public final static int ty_theme_color_b4_alpha_25 = 2131100637;
        public final static int ty_theme_color_b4_alpha_30 = 2131100638;
        public final static int ty_theme_color_b4_alpha_35 = 2131100639;
        public final static int ty_theme_color_b4_alpha_40 = 2131100640;
        public final static int ty_theme_color_b4_alpha_45 = 2131100641;
        public final static int ty_theme_color_b4_alpha_5 = 2131100642;
        public final static int ty_theme_color_b4_alpha_50 = 2131100643;
        public final static int ty_theme_color_b4_alpha_55 = 2131100644;
        public final static int ty_theme_color_b4_alpha_60 = 2131100645;
        public final static int ty_theme_color_b4_alpha_65 = 2131100646;
        public final static int ty_theme_color_b4_alpha_70 = 2131100647;
        public final static int ty_theme_color_b4_alpha_75 = 2131100648;
        public final static int ty_theme_color_b4_alpha_80 = 2131100649;
        public final static int ty_theme_color_b4_alpha_85 = 2131100650;
        public final static int ty_theme_color_b4_alpha_90 = 2131100651;
        public final static int ty_theme_color_b4_alpha_95 = 2131100652;
        public final static int ty_theme_color_b4_n1 = 2131100653;
        public final static int ty_theme_color_b4_n2 = 2131100654;
        public final static int ty_theme_color_b4_n3 = 2131100655;
        public final static int ty_theme_color_b4_n4 = 2131100656;
        public final static int ty_theme_color_b4_n5 = 2131100657;
        public final static int ty_theme_color_b4_n6 = 2131100658;
        public final static int ty_theme_color_b4_n7 = 2131100659;
        public final static int ty_theme_color_b4_n8 = 2131100660;
        /**
         * b5 starts at 2131100661, which is 2131100624 + 37.
         */
        public final static int ty_theme_color_b5 = 2131100661;
        public final static int ty_theme_color_b5_2 = 2131100662;
        public final static int ty_theme_color_b5_2_n1 = 2131100663;
        public final static int ty_theme_color_b5_2_n2 = 2131100664;
        public final static int ty_theme_color_b5_2_n3 = 2131100665;
        public final static int ty_theme_color_b5_2_n4 = 2131100666;
        public final static int ty_theme_color_b5_2_n5 = 2131100667;
        public final static int ty_theme_color_b5_2_n6 = 2131100668;
        public final static int ty_theme_color_b5_2_n7 = 2131100669;
        public final static int ty_theme_color_b5_2_n8 = 2131100670;
        public final static int ty_theme_color_b5_alpha_10 = 2131100671;
        public final static int ty_theme_color_b5_alpha_15 = 2131100672;
        public final static int ty_theme_color_b5_alpha_20 = 2131100673;
        public final static int ty_theme_color_b5_alpha_25 = 2131100674;
        public final static int ty_theme_color_b5_alpha_30 = 2131100675;
        public final static int ty_theme_color_b5_alpha_35 = 2131100676;
        public final static int ty_theme_color_b5_alpha_40 = 2131100677;
        public final static int ty_theme_color_b5_alpha_45 = 2131100678;
        public final static int ty_theme_color_b5_alpha_5 = 2131100679;
        public final static int ty_theme_color_b5_alpha_50 = 2131100680;
        public final static int ty_theme_color_b5_alpha_55 = 2131100681;
        public final static int ty_theme_color_b5_alpha_60 = 2131100682;
        public final static int ty_theme_color_b5_alpha_65 = 2131100683;
        public final static int ty_theme_color_b5_alpha_70 = 2131100684;
        public final static int ty_theme_color_b5_alpha_75 = 2131100685;
        public final static int ty_theme_color_b5_alpha_80 = 2131100686;
        public final static int ty_theme_color_b5_alpha_85 = 2131100687;
        public final static int ty_theme_color_b5_alpha_90 = 2131100688;
        public final static int ty_theme_color_b5_alpha_95 = 2131100689;
        public final static int ty_theme_color_b5_n1 = 2131100690;
        public final static int ty_theme_color_b5_n2 = 2131100691;
        public final static int ty_theme_color_b5_n3 = 2131100692;
        public final static int ty_theme_color_b5_n4 = 2131100693;
        public final static int ty_theme_color_b5_n5 = 2131100694;
        public final static int ty_theme_color_b5_n6 = 2131100695;
        public final static int ty_theme_color_b5_n7 = 2131100696;
        public final static int ty_theme_color_b5_n8 = 2131100697;
        /**
         * b6 starts at 2131100698, which is 2131100661 + 37. Its entries here stop at alpha_30
         * (2131100712), so it has fifteen fields in this class instead of the full thirty-seven.
         */
        public final static int ty_theme_color_b6 = 2131100698;
        public final static int ty_theme_color_b6_2 = 2131100699;
        public final static int ty_theme_color_b6_2_n1 = 2131100700;
        public final static int ty_theme_color_b6_2_n2 = 2131100701;
        public final static int ty_theme_color_b6_2_n3 = 2131100702;
        public final static int ty_theme_color_b6_2_n4 = 2131100703;
        public final static int ty_theme_color_b6_2_n5 = 2131100704;
        public final static int ty_theme_color_b6_2_n6 = 2131100705;
        public final static int ty_theme_color_b6_2_n7 = 2131100706;
        public final static int ty_theme_color_b6_2_n8 = 2131100707;
        public final static int ty_theme_color_b6_alpha_10 = 2131100708;
        public final static int ty_theme_color_b6_alpha_15 = 2131100709;
        public final static int ty_theme_color_b6_alpha_20 = 2131100710;
        public final static int ty_theme_color_b6_alpha_25 = 2131100711;
        /**
         * Last field in this class. Code that needs a higher colour id cannot find it through this
         * class.
         */
        public final static int ty_theme_color_b6_alpha_30 = 2131100712;
    }
}
