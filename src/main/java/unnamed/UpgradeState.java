/*
 * Screen states for the update page, each carrying an integer code.
 */
package unnamed;

public enum UpgradeState {
    NO_NEW_VERSION(1),
    READY(2),
    UPDATING(3),
    NEW_VERSION_DIALOG(4);
    private int type;

    UpgradeState(int type) {
        this.type = type;
    }

    /**
     * Linear search over the constants; unknown codes return null.
     */
    public static UpgradeState to(int type) {
        for (UpgradeState state : UpgradeState.values()) {
            if (state.type == type) {
                return state;
            }
        }
        return null;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
