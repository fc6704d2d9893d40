/*
 * Fixed integer ids of the toast views, grouped as drawables, view ids and layouts. As
 * compile-time constants they are copied into the code that reads them, so a change here takes
 * effect only once that code is rebuilt.
 */
package unnamed;

public final class ToastResourceIds {

    public static final class ToastDrawables {
        public static final int uispecs_toast_attention = 2131230854;
        public static final int uispecs_toast_right = 2131230855;
        public static final int uispecs_toast_theme_bg = 2131230856;
    }

    public static final class ToastIds {
        public static final int tv_tip = 2131364699;
        public static final int iv_icon = 2131365711;
        public static final int toast = 2131365917;
    }

    public static final class ToastLayouts {
        public static final int uispecs_view_simple_toast = 2131558567;
        public static final int uispecs_view_toast = 2131558568;
    }
}
