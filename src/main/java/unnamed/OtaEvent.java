/*
 * Enumerates update event codes and maps a raw int back to its constant.
 */
package unnamed;

public enum OtaEvent {
    HAS_REMIND_UPGRADE(0),
    HAS_FORCE_UPGRADE(2),
    HAS_CHECK_UPGRADE(3),
    OTA_START(10),
    OTA_PROGRESS(11),
    OTA_SUCCESS(12),
    OTA_FAILED(13),
    OTA_TIMEOUT(14);

    private int type;

    OtaEvent(int i) {
        this.type = i;
    }

    /**
     * Uses a linear search; codes with no constant, such as 1, return null.
     */
    public static OtaEvent to(int i) {
        for (OtaEvent otaEvent : values()) {
            if (otaEvent.type == i) {
                return otaEvent;
            }
        }
        return null;
    }

    public int getType() {
        return this.type;
    }

    /**
     * Changes the code on the shared constant, so later to() lookups use the new value.
     */
    public void setType(int i) {
        this.type = i;
    }
}
