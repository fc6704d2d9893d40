package unnamed;

public class GroupDeviceJumpEventModel {
    private String groupId;

    public String getGroupId() {
        return groupId;
    }
}
