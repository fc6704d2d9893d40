/*
 * Fixed int ids for device-list and sync-control pages, grouped by kind as Android's R class is:
 * views, layouts, one string and one style.
 */
package unnamed;

public final class PanelR {

    /**
     * The values are plain numbers. Code that hands one to a view or resource lookup gets whatever
     * carries that number, so each must stay in step with the packaged resources.
     */
    public static final class id {
        public static final int iv_dev_icon = 2131362789;
        public static final int tv_dev_name = 2131364354;
        /**
         * Same value as Res.Id.viewpager, so both names resolve to one id.
         */
        public static final int viewpager = 2131364819;
        public static final int tv_dev_room = 2131365720;
        public static final int btn_choose_dev = 2131365734;
        public static final int cb_choose_dev = 2131365735;
        public static final int iv_item_arrow = 2131365736;
        public static final int sd_dev_icon = 2131365737;
    }

    public static final class layout {
        public static final int panel_activity_family_dev_list = 2131558463;
        public static final int panel_dev_sync_control_dev_item = 2131558464;
        public static final int panel_dev_sync_control_item_header = 2131558465;
        public static final int panel_launch_screen = 2131558466;
        public static final int panel_link_list_item = 2131558467;
    }

    public static final class string {
        public static final int link_limit = 2131822668;
    }

    public static final class style {
        public static final int SplashScreen_SplashTheme = 2131886088;
    }
}
