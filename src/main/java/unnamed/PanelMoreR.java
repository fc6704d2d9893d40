/*
 * Fixed int ids for one list view and two layouts, grouped by kind.
 */
package unnamed;

public final class PanelMoreR {

    public static final class id {
        public static final int rv_common_list = 2131365733;
    }

    public static final class layout {
        public static final int camera_activity_base_list = 2131558461;
        public static final int camera_recycle_item_btn_update = 2131558462;
    }
}
