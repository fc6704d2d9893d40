/*
 * The outcome of one panel load: device id, group id, load state and success, stored once by the
 * constructor in public final fields.
 */
package unnamed;

/**
 * Posted on the SDK event bus when a panel file load ends. loadState 1 is a device load
 * (matched by device id); other states are group loads (matched by group id).
 */
public class PanelLoadEvent {
    public final String devId;
    /**
     * groupId is a boxed Long, so comparing group ids needs equals, not ==.
     */
    public final Long groupId;
    public final int loadState;
    public final boolean success;

    public PanelLoadEvent(String devId, Long groupId, int loadState, boolean success) {
        this.devId = devId;
        this.groupId = groupId;
        this.loadState = loadState;
        this.success = success;
    }
}
