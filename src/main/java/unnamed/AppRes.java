/*
 * Holds int constants under Text. They are static final primitives, so Java copies each value into
 * the calling classes at compile time, and a changed value needs those callers recompiled.
 * ty_simple_confirm_title holds the same value as AppResource.StringRes.ty_simple_confirm_title.
 */
package unnamed;

public final class AppRes {

    /**
     * The group_dismiss_ pair takes consecutive values, and the four group_no_ constants run from
     * 2131821764 to 2131821767.
     */
    public static final class Text {
        public static final int device_off = 2131821457;
        public static final int device_on = 2131821458;
        public static final int group_dismiss_dialog_title = 2131821757;
        public static final int group_dismiss_success = 2131821758;
        public static final int group_no_device = 2131821764;
        public static final int group_no_device_dismiss = 2131821765;
        public static final int group_no_device_manage = 2131821766;
        public static final int group_no_online_device = 2131821767;
        public static final int ty_simple_confirm_title = 2131824403;
    }
}
