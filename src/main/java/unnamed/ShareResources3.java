/*
 * Follows the same pattern as ShareResources: static final int constants in nested classes,
 * inlined into the code that reads them. Its nested class names differ, such as stringRes here
 * against ShareStringRes there, so callers must name the right holder.
 */
package unnamed;

public final class ShareResources3 {

    public static final class id {
        public static final int pager_sliding_tab = 2131363447;
        public static final int viewpager = 2131364819;
    }

    public static final class layout {
        public static final int sharedevice_layout_share_family_dev_list = 2131558561;
    }

    public static final class stringRes {
        public static final int cancel = 2131821211;
        public static final int group_add_no_devices_selected = 2131821748;
        public static final int personal_device_receive_share_delete_tips = 2131823004;
        public static final int save = 2131823182;
        public static final int ty_delete_share = 2131823825;
        public static final int ty_share_edit_alias = 2131824392;
    }
}
