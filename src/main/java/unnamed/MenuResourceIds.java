/*
 * Fixed integer resource ids for menu views (Ids) and menu drawables (MenuDrawables). Being
 * literals, each one stays correct only while it equals the id that the app's compiled resources
 * give that name.
 */
package unnamed;

public final class MenuResourceIds {

    public static final class Ids {
        public static final int iv_menu_ipc = 2131362866;
        public static final int iv_menu_second = 2131362871;
        public static final int iv_menu_security = 2131362872;
    }

    public static final class MenuDrawables {
        public static final int uispecs_menu_add = 2131230779;
        public static final int uispecs_menu_back = 2131230780;
        public static final int uispecs_menu_back_white = 2131230781;
        public static final int uispecs_menu_close = 2131230782;
        public static final int uispecs_menu_edit = 2131230783;
        public static final int uispecs_menu_ipc = 2131230784;
        public static final int uispecs_menu_scan = 2131230785;
        public static final int uispecs_menu_security = 2131230786;
        public static final int uispecs_menu_setting = 2131230787;
        public static final int uispecs_menu_voice = 2131230788;
        public static final int uispecs_svg_add_26 = 2131230789;
    }
}
