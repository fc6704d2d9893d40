/*
 * Holds a layout resource id as a constant, read as
 * FamilyHomeR.layout.layout_family_home_dev_list.
 */
package unnamed;

public final class FamilyHomeR {

    public static final class layout {
        public static final int layout_family_home_dev_list = 2131558447;
    }
}
