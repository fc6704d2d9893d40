/*
 * Holds resource id constants for the guide line and scene guide point views.
 */
package unnamed;

public final class GuideResources {

    public static final class Ids {
        public static final int homepage_classic_guide_line = 2131365721;
        public static final int scene_guide_point = 2131365722;
    }
}
