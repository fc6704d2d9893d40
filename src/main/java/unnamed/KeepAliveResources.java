/*
 * Gathers int constants under readable names in two nested holder classes; as static final
 * literals they are inlined into callers at compile time.
 */
package unnamed;

public final class KeepAliveResources {

    public static final class Id {
        public static final int action_bar_layout = 2131361851;
        public static final int keep_alive_check_list = 2131365725;
        public static final int keep_alive_fragment_container = 2131365726;
    }

    public static final class Layout {
        public static final int keep_alive_activity_permission_desc = 2131558451;
        public static final int keep_alive_fragment_check_items = 2131558452;
        public static final int keep_alive_list_item_check = 2131558453;
    }
}
