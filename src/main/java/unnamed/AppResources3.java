/*
 * Holds int constants for drawable and string resources with no logic of their own;
 * personal_recycler_decoration has the same value as
 * AppResources9.DrawableIds.personal_recycler_decoration, so both names point to one drawable.
 */
package unnamed;

public final class AppResources3 {

    public static final class DrawableIds {
        public static final int ic_launcher_48 = 2131230755;
        public static final int personal_recycler_decoration = 2131230756;
    }

    public static final class StringIds {
        public static final int push_channel_common = 2131823118;
        public static final int ty_fdq_call_phone = 2131824691;
        public static final int ty_fqd_disconnect_tip = 2131824692;
    }
}
