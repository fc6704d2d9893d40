/*
 * Holds one group id, fixed at construction and read through getGroupId.
 */
package unnamed;

/**
 * Asks the home page to open the panel of a group just created.
 */
public class GroupDeviceJumpEventModel {
    private final long groupId;

    public GroupDeviceJumpEventModel(long groupId) {
        this.groupId = groupId;
    }

    public long getGroupId() {
        return groupId;
    }
}
