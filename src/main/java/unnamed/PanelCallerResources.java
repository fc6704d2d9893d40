/*
 * Fixed integer ids for the panel caller's permission dialog, grouped by resource kind: a bool,
 * two theme colors, the tip and ignore-checkbox views, the dialog layout, and its texts. Code
 * refers to them by name instead of writing the numbers.
 */
package unnamed;

public final class PanelCallerResources {

    public static final class Bools {
        public static final int category_check_permission = 2131034184;
    }

    public static final class Colors {
        public static final int ty_theme_color_b4_n1 = 2131100653;
        public static final int ty_theme_color_b4_n2 = 2131100654;
    }

    public static final class Ids {
        public static final int cb_ignore_tip = 2131365731;
        public static final int tv_dialog_tip = 2131365732;
    }

    public static final class Layouts {
        public static final int panelcaller_custom_permission_dialog = 2131558460;
    }

    /**
     * The dialog's texts: its cancel and check labels, the keep-alive title and message, and the
     * notification title.
     */
    public static final class Strings {
        public static final int ty_cancel = 2131823744;
        public static final int panelcaller_custom_ble_keep_alive_permission_dialog_message = 2131824744;
        public static final int panelcaller_custom_ble_keep_alive_permission_dialog_title = 2131824745;
        public static final int panelcaller_custom_check = 2131824746;
        public static final int panelcaller_custom_notification_permission_dialog_title = 2131824747;
    }
}
