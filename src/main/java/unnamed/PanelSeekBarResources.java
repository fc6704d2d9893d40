/*
 * Fixed int ids for a seek bar layout with an image, and for its progress and seek bar views.
 */
package unnamed;

public final class PanelSeekBarResources {

    public static final class Ids {
        public static final int progress = 2131363507;
        public static final int seekbar = 2131363938;
    }

    public static final class Layouts {
        public static final int panel_seekbar_image = 2131558468;
    }
}
