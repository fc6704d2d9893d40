package com.tuya.sdk.home.bean;

public class InviteFamilyInfoBean {
    private String groupId;
    private String groupName;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }
}
