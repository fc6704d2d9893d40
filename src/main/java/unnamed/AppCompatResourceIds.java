/*
 * Holds the colorControlHighlight int constant in a nested AppCompatAttrs holder.
 */
package unnamed;

public final class AppCompatResourceIds {

    public static final class AppCompatAttrs {
        public static final int colorControlHighlight = 2130968576;
    }
}
