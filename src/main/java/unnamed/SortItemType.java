/*
 * Each constant carries a fixed int, GROUP 5 and DEVICE 6, which getType returns.
 */
package unnamed;

/** The kinds of item a sort order names, with the cloud's biz type of each. */
public enum SortItemType {
    GROUP(5),
    DEVICE(6);

    private final int type;

    SortItemType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
