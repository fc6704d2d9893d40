/*
 * Styleable array for obtainStyledAttributes; each index constant is that attribute's position in
 * RippleView.
 */
package unnamed;

public final class ResourceIds21 {

    public static final class RippleAttrs {
        public static final int[] RippleView = {2130968579, 2130968580};
        public static final int RippleView_rd_enable = 0;
        public static final int RippleView_rd_style = 1;
    }
}
