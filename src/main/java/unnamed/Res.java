/*
 * Fixed int ids for shared dialog and picker pieces, grouped by kind: colours, drawables, view
 * ids, layouts, strings and styles. No value is computed. Code that passes one to a view or
 * resource lookup gets whatever carries that number, so each must stay equal to the id of the
 * resource it names. Some values repeat ids found in other classes of this package, which makes
 * those names interchangeable.
 */
package unnamed;

public final class Res {

    /**
     * Theme and text colours plus white. There is no Color class here, only Color2.
     */
    public static final class Color2 {
        public static final int ty_theme_color_b4_n2 = 2131100654;
        public static final int ty_theme_color_b4_n3 = 2131100655;
        public static final int uispecs_text_color_disabled = 2131100980;
        public static final int uispecs_text_color_title = 2131100981;
        public static final int uispecs_text_color_title_second = 2131100982;
        public static final int white = 2131101033;
    }

    /**
     * Dialog backgrounds and two countdown selectors, listed under Drawable2 since there is no
     * Drawable class here.
     */
    public static final class Drawable2 {
        public static final int uispecs_bg_dialog_center = 2131230758;
        public static final int uispecs_bg_dialog_no_space = 2131230759;
        public static final int uispecs_selector_countdown_cancel = 2131230838;
        public static final int uispecs_selector_countdown_start = 2131230839;
    }

    /**
     * View ids in one flat list. Names that look alike are still separate ids, such as ivArrow and
     * iv_arrow, or tvHour and tv_unit_hour, so a layout and the code that finds its views must use
     * the very same name.
     */
    public static final class Id {
        public static final int checkbox = 2131362217;
        public static final int ivArrow = 2131362694;
        public static final int iv_arrow = 2131362725;
        public static final int iv_fill = 2131362818;
        public static final int iv_grey_icon = 2131362831;
        public static final int iv_stroke = 2131362966;
        public static final int ll_content = 2131363072;
        public static final int ll_countdown = 2131363073;
        public static final int ll_footer = 2131363101;
        public static final int ll_numberpicker = 2131363130;
        public static final int ll_title = 2131363175;
        public static final int np_formatter = 2131363413;
        public static final int np_hour = 2131363414;
        public static final int np_second = 2131363419;
        public static final int pagertab = 2131363448;
        public static final int rl = 2131363623;
        public static final int rl_brightness = 2131363649;
        public static final int rl_color = 2131363657;
        public static final int rl_formatter = 2131363685;
        public static final int rl_hour = 2131363690;
        public static final int rl_minute = 2131363709;
        public static final int rl_rv = 2131363737;
        public static final int rl_saturation = 2131363738;
        public static final int rl_second = 2131363745;
        public static final int rl_temp = 2131363756;
        public static final int rv_text = 2131363863;
        public static final int sdv_device = 2131363906;
        public static final int sdv_icon = 2131363909;
        public static final int seek_brightness = 2131363933;
        public static final int seek_color = 2131363934;
        public static final int seek_saturation = 2131363936;
        public static final int seek_temp = 2131363937;
        public static final int tv = 2131364148;
        public static final int tvHour = 2131364182;
        public static final int tvMinute = 2131364183;
        public static final int tvSecond = 2131364198;
        public static final int tvStart = 2131364199;
        public static final int tv_cancel = 2131364277;
        public static final int tv_confirm = 2131364317;
        public static final int tv_mh_1 = 2131364519;
        public static final int tv_mh_2 = 2131364520;
        public static final int tv_np_minute = 2131364548;
        public static final int tv_tip = 2131364699;
        public static final int tv_title = 2131364704;
        public static final int tv_unit_hour = 2131364713;
        public static final int view_cover = 2131364807;
        public static final int view_cover_back = 2131364808;
        public static final int view_line = 2131364814;
        /**
         * Same value as PanelR.id.viewpager, so either name finds the same view.
         */
        public static final int viewpager = 2131364819;
    }

    /**
     * Layout ids whose names start with uipsecs or uispecs. Both prefixes are kept as they stand
     * and name different layouts.
     */
    public static final class Layout {
        public static final int uipsecs_layout_family_dialog = 2131558524;
        public static final int uipsecs_item_family_dialog_content_choose_icon = 2131558531;
        public static final int uipsecs_item_family_dialog_content_choose_image = 2131558532;
        public static final int uipsecs_item_family_dialog_content_palette = 2131558533;
        public static final int uipsecs_item_family_dialog_content_single_choice = 2131558534;
        public static final int uipsecs_item_family_dialog_footer_confirm = 2131558535;
        public static final int uipsecs_layout_family_dialog_content_list = 2131558536;
        public static final int uipsecs_layout_family_dialog_content_numberpicker = 2131558537;
        public static final int uipsecs_layout_family_dialog_content_rv = 2131558538;
        public static final int uipsecs_layout_family_dialog_content_rv_center = 2131558539;
        public static final int uipsecs_layout_family_dialog_content_seekbar = 2131558540;
        public static final int uipsecs_layout_family_dialog_content_viewpager = 2131558541;
        public static final int uipsecs_layout_family_dialog_footer_bottom = 2131558542;
        public static final int uipsecs_layout_family_dialog_footer_confirm_and_cancel = 2131558543;
        public static final int uipsecs_layout_family_dialog_title = 2131558544;
        public static final int uipsecs_layout_family_dialog_title_and_tip = 2131558545;
        /**
         * This entry and uispecs_layout_family_dialog_content_list_item have different values, so
         * they are two layouts, not one.
         */
        public static final int uispecs_item_family_dailog_content_list_item = 2131558546;
        public static final int uispecs_layout_family_dialog_content_list_item = 2131558547;
        public static final int uispecs_layout_family_dialog_title_pagertab = 2131558548;
        public static final int uispecs_layout_family_dialog_title_pagertab_colorful = 2131558549;
    }

    /**
     * Two string ids, one for a cancel label and one for a countdown start label.
     */
    public static final class String {
        public static final int ty_cancel = 2131823744;
        public static final int ty_countdown_start = 2131823787;
    }

    /**
     * FamilyDialog and the two animation styles are separate ids. Which animation a dialog gets
     * depends on which style its code picks.
     */
    public static final class Style {
        public static final int FamilyDialog = 2131886081;
        public static final int dialogBottomAnimation = 2131886082;
        public static final int dialogCenterAnimation = 2131886083;
    }
}
