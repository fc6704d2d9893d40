/*
 * Gives a fixed attribute resource id a name as a constant.
 */
package unnamed;

public final class BaseResourceIds {

    public static final class AttrRes {
        public static final int is_spain_support = 2130968577;
    }
}
