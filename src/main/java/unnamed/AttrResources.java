/*
 * Int constants for animation and string resources, with no logic of their own.
 */
package unnamed;

public final class AttrResources {

    /**
     * Animation resource ids, suited to calls that take an anim id, such as
     * overridePendingTransition. The values are ascending but not contiguous.
     */
    public static final class anim {
        public static final int easein = 2130772023;
        public static final int easeout = 2130772024;
        public static final int fade_out = 2130772027;
        public static final int magnify_fade_in = 2130772042;
        public static final int popup_scale_in = 2130772051;
        public static final int popup_scale_out = 2130772052;
        public static final int slide_bottom_to_top = 2130772064;
        public static final int slide_in_left = 2130772067;
        public static final int slide_in_right = 2130772068;
        public static final int slide_none = 2130772069;
        public static final int slide_none_medium_time = 2130772070;
        public static final int slide_out_left = 2130772071;
        public static final int slide_out_right = 2130772072;
        public static final int slide_top_to_bottom = 2130772073;
    }

    /**
     * These have the same values as ty_cancel and ty_confirm in AppStrings.ComponentStringIds, so
     * both pairs of names resolve to the same strings.
     */
    public static final class string {
        public static final int ty_cancel = 2131823744;
        public static final int ty_confirm = 2131823767;
    }
}
