/*
 * Holds the device id and group id of a panel to open, exposed only through getters.
 */
package unnamed;

public class OpenDevControlPanelEventModel {
    private String devId;
    private String groupId;

    public String getDevId() {
        return devId;
    }

    public String getGroupId() {
        return groupId;
    }
}
