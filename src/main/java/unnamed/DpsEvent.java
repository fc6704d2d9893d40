/*
 * An immutable pair of a device id and its data-point payload string, both fixed at construction
 * and handed on unchanged.
 */
package unnamed;

/**
 * Data points of a device reported outside its own listener (e.g. from a group or a scene).
 */
public class DpsEvent {
    private final String devId;
    private final String dps;

    public DpsEvent(String devId, String dps) {
        this.devId = devId;
        this.dps = dps;
    }

    public String getDevId() {
        return devId;
    }

    public String getDps() {
        return dps;
    }
}
