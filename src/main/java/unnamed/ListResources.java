/*
 * Fixed layout resource ids of three base-list delegates, held as plain int constants that must
 * match the generated ids.
 */
package unnamed;

public final class ListResources {

    public static final class LayoutIds {
        public static final int baselist_delegate_empty = 2131558454;
        public static final int baselist_delegate_text_button = 2131558455;
        public static final int baselist_delegate_text_clickable = 2131558456;
    }
}
