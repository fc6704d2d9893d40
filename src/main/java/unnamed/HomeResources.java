/*
 * Fixed integer resource id constants grouped like a generated R class into view ids, layouts and
 * strings, used by the home list's empty, last and share items.
 */
package unnamed;

public final class HomeResources {

    public static final class id {
        public static final int iv_share = 2131362954;
        public static final int tv_add_device = 2131365723;
        public static final int tv_no_devices = 2131365724;
    }

    public static final class layout {
        public static final int homepage_item_empty = 2131558448;
        public static final int homepage_item_last = 2131558449;
        public static final int homepage_item_share = 2131558450;
    }

    public static final class string {
        public static final int ty_home_tip_add_device = 2131824013;
        public static final int ty_home_empty_tip = 2131824738;
    }
}
