/*
 * Two biz types, each holding the number the cloud uses for it: a device is 6 and a group is 5.
 */
package unnamed;

/**
 * Whether an entry of a room or home list is a device or a group (the cloud's biz types).
 */
public enum BizType {
    DEVICE(6),
    GROUP(5);

    private final int type;

    BizType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
