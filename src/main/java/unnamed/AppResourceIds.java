/*
 * Holds the family_ drawables and four string constants. loading repeats
 * AppResource.StringRes.loading, and ty_home_default_home_name repeats
 * AppResources13.StringIds.ty_home_default_home_name.
 */
package unnamed;

public final class AppResourceIds {

    /**
     * Takes 2131230723 and 2131230724, right after AppResource.DrawableRes.
     */
    public static final class FamilyDrawableRes {
        public static final int family_bg_drag = 2131230723;
        public static final int family_selector_normal = 2131230724;
    }

    public static final class FamilyStringRes {
        public static final int add_room = 2131820656;
        public static final int loading = 2131822674;
        public static final int room_name = 2131823166;
        public static final int ty_home_default_home_name = 2131824001;
    }
}
