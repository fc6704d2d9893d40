/*
 * Int resource-id constants grouped into nested classes by kind: view ids, layouts, plus a
 * separate layout holder and lower-case duplicates.
 */
package unnamed;

public final class TabResources {

    public static final class Id {
        public static final int app_shell_container = 2131361964;
        public static final int fl_main = 2131362550;
        public static final int icon = 2131362642;
        public static final int ll_narbar = 2131363123;
        public static final int red_point = 2131363588;
        public static final int tab_divider = 2131364070;
        public static final int tab_widget = 2131364071;
        public static final int title = 2131364112;
    }

    public static final class Layout {
        public static final int appshell_activity_multi_page = 2131558563;
        public static final int appshell_nav_bar = 2131558564;
        public static final int ty_tab_item_mixed = 2131558565;
    }

    /**
     * LayoutIds stands apart from Layout, and its single value appears in no other class here.
     */
    public static final class LayoutIds {
        public static final int ty_tab_item_icon = 2131558566;
    }

    /**
     * Lower-case twins: id repeats three values from Id, and layout repeats one from Layout, so
     * either name yields the same int.
     */
    public static final class id {
        public static final int app_shell_container = 2131361964;
        public static final int fl_main = 2131362550;
        public static final int ll_narbar = 2131363123;
    }

    public static final class layout {
        public static final int appshell_activity_multi_page = 2131558563;
    }
}
