/*
 * An event carrying one integer code, read through its only getter.
 */
package unnamed;

public class SceneRefreshEvent {
    private int eventCode;

    public int getEventCode() {
        return eventCode;
    }
}
