/*
 * Lists the update states of a firmware entry, with a lookup from the raw int.
 */
package unnamed;

public enum UpgradeStatus {
    NO_UPGRADE(0),
    NEW_UPDATE(1),
    UPGRADING(2),
    HAS_SEND_COMMAND_FOR_NB_DEVICE(5);

    private int type;

    UpgradeStatus(int i) {
        this.type = i;
    }

    /**
     * Unlisted codes such as 3 or 4 return null.
     */
    public static UpgradeStatus to(int i) {
        for (UpgradeStatus otaEvent : values()) {
            if (otaEvent.type == i) {
                return otaEvent;
            }
        }
        return null;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int i) {
        this.type = i;
    }
}
