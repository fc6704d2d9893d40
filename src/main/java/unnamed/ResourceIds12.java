/*
 * Resource ids kept as plain ints: two drawables, three view ids and one layout. Each value has to
 * match the id the build gives that name, or lookups reach a different resource.
 */
package unnamed;

public final class ResourceIds12 {

    public static final class drawable {
        public static final int camera_nvr_item_focused = 2131230841;
        public static final int camera_nvr_item_unfocused = 2131230842;
    }

    public static final class id {
        public static final int camera_record_ly = 2131365898;
        public static final int camera_rgv_single_speaking = 2131365899;
        public static final int ty_camera_monitor = 2131365900;
    }

    public static final class layout {
        public static final int layout_item = 2131558553;
    }
}
