/*
 * Fixed integer resource ids, one view and one string, grouped by type like R.
 */
package unnamed;

public final class CountryResources {

    public static final class id {
        public static final int nameView = 2131363364;
    }

    public static final class string {
        public static final int is_mobile_register_support = 2131822631;
    }
}
