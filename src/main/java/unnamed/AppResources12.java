/*
 * Holds the panel_visual_ id constants, 2131365655 to 2131365659, right after
 * AppResources10.ResId's last value, and one layout constant.
 */
package unnamed;

public final class AppResources12 {

    public static final class id {
        public static final int panel_visual_appoint_iv = 2131365655;
        public static final int panel_visual_map_scale_layout = 2131365656;
        public static final int panel_visual_map_view = 2131365657;
        public static final int panel_visual_sticker_layer = 2131365658;
        public static final int panel_visual_virtual_wall_layer = 2131365659;
    }

    /**
     * Takes 2131558410, between AppResources10.PersonalLayoutIds and AppResources13.layout.
     */
    public static final class layout {
        public static final int panel_layout_visual_map = 2131558410;
    }
}
