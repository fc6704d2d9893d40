/*
 * Holds the answer to an invitation code lookup: the id and name of the home it leads to, under
 * the names groupId and groupName.
 */
package com.tuya.sdk.home.bean;

public class InviteFamilyInfoBean {
    private long groupId;
    private String groupName;

    public long getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
