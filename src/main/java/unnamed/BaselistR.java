/*
 * Groups fixed resource ids by kind (color, drawable, id and layout) as nested classes of
 * constants, so code can refer to them by name. The numbers hold only while they agree with the
 * resources built into the app. Nothing here looks them up or checks them.
 */
package unnamed;

public final class BaselistR {

    public static final class color {
        public static final int themed_tab_indicator_color = 2131100494;
    }

    public static final class drawable {
        public static final int baselist_text_more = 2131230725;
    }

    public static final class id {
        public static final int fl_item = 2131362547;
        public static final int iv_menu_list_item_image = 2131362869;
        public static final int iv_more = 2131362880;
        public static final int iv_red_dot = 2131362926;
        public static final int menu_list_sub_title = 2131363307;
        public static final int menu_list_title = 2131363308;
        public static final int sb_subtitle = 2131363874;
    }

    public static final class layout {
        public static final int baselist_delegate_subheading = 2131558434;
        public static final int baselist_delegate_text_clickable_subtitle = 2131558435;
        public static final int baselist_delegate_text_image_click = 2131558436;
        public static final int baselist_delegate_text_switch = 2131558437;
        public static final int baselist_delegate_text_title = 2131558438;
    }
}
