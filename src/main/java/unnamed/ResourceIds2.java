/*
 * Three drawable resource ids kept as plain ints, for ContextCompat.getDrawable or
 * ResourceUtil.getDrawable.
 */
package unnamed;

public final class ResourceIds2 {

    public static final class DrawableResources {
        public static final int panel_sticker_remove = 2131230843;
        public static final int panel_sticker_resize = 2131230844;
        public static final int sweeper_map_merge_icon = 2131230845;
    }
}
