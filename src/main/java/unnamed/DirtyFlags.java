/*
 * Property ids 1 to 4 that binding setters pass to notifyPropertyChanged; they are not the bit
 * values kept in each binding's dirtyFlags.
 */
package unnamed;

public class DirtyFlags {

    public static final int CHECKED_FLAG;
    public static final int ITEM_FLAG;
    public static final int VIEW_MODEL_FLAG;
    public static final int LISTENER_FLAG;

    static {
        CHECKED_FLAG = 1;
        ITEM_FLAG = 2;
        VIEW_MODEL_FLAG = 3;
        LISTENER_FLAG = 4;
    }
}
