/*
 * View ids and one layout id as plain ints; findViewById returns null for an id the inflated
 * layout lacks.
 */
package unnamed;

public final class ResourceIds19 {

    public static final class Id {
        public static final int line = 2131363026;
        public static final int selected = 2131363943;
        public static final int text = 2131364083;
    }

    public static final class Layout {
        public static final int dialog_bottom_list_item = 2131558554;
    }
}
