/*
 * Integer resource identifiers grouped in nested classes by resource kind (drawable, id, layout,
 * string, style), in the same shape as Android's generated R class. They are static final
 * compile-time constants, so javac copies each value into the classes that use it, and a changed
 * value reaches those classes only when they are recompiled.
 */
package unnamed;

public final class CommonR {

    public static final class drawable {
        public static final int homepage_dashboard_night = 2131230765;
        public static final int homepage_dashboard_sunlight = 2131230766;
    }

    public static final class id {
        /**
         * Holds the same value as CommonResources2.CommonIdRes.progress_dialog_message; change
         * both together or the two names stop pointing at one view.
         */
        public static final int progress_dialog_message = 2131363513;
    }

    public static final class layout {
        public static final int ty_progress_dialog_h = 2131558444;
    }

    public static final class string {
        /**
         * cancel, ty_simple_confirm_title and device_name_is_null repeat the values of
         * CommonResources2.stringRes, and TY_Progress_Dialog below repeats
         * CommonResources2.CommonStyleRes.
         */
        public static final int cancel = 2131821211;
        public static final int device_on_off = 2131821459;
        public static final int group_add_no_devices_selected = 2131821748;
        public static final int loading = 2131822674;
        public static final int save = 2131823182;
        public static final int ty_contact_manager = 2131823773;
        public static final int ty_member_not_operate = 2131824087;
        public static final int ty_no_net_info = 2131824253;
        public static final int ty_simple_confirm_title = 2131824403;
        public static final int device_name_is_null = 2131821455;
    }

    public static final class style {
        public static final int TY_Progress_Dialog = 2131886087;
    }
}
