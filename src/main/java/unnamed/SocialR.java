/*
 * Holds fixed int constants in nested classes grouped by kind: color, drawable, id and layout. As
 * static final ints set from literals they are compile-time constants that get inlined into the
 * code reading them, so a changed value needs those readers rebuilt.
 */
package unnamed;

public final class SocialR {

    public static final class color {
        public static final int ty_theme_color_b4 = 2131100624;
    }

    public static final class drawable {
        public static final int social_alexa_guide_close = 2131230850;
        public static final int social_alexa_guide_close_dark = 2131230851;
        public static final int social_alexa_icon = 2131230852;
        public static final int social_alexa_icon_dark = 2131230853;
    }

    public static final class id {
        public static final int btn_set = 2131365914;
        public static final int imageView = 2131365915;
        public static final int iv_close = 2131365916;
    }

    public static final class layout {
        public static final int dialog_alexa_guide = 2131558562;
    }
}
