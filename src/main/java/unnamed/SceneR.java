/*
 * Compile-time resource ids grouped by resource type like an R class: one dimension, two view ids,
 * a popup layout and an offline-device string.
 */
package unnamed;

public final class SceneR {

    public static final class dimen {
        public static final int dp_12 = 2131165195;
    }

    public static final class id {
        public static final int fl_popup_bg = 2131365902;
        public static final int rv_func = 2131365903;
    }

    public static final class layout {
        public static final int scene_pop_window_func = 2131558557;
    }

    public static final class string {
        public static final int ty_smart_scene_device_offline = 2131824433;
    }
}
