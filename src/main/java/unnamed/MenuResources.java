/*
 * Holds one fixed drawable resource id, nested in a DrawableIds class.
 */
package unnamed;

public final class MenuResources {

    public static final class DrawableIds {
        public static final int menu_list_thin_middle = 2131230790;
    }
}
