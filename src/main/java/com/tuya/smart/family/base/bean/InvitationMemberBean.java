package com.tuya.smart.family.base.bean;

public class InvitationMemberBean {
    private boolean admin;
    private String name;
    private int dealStatus;
    private int role;
    private String invitationCode;
    private String invitationId;
    private String validTime;
    private long gid;
    private String uid;

    public boolean isAdmin() {
        return admin;
    }

    public String getName() {
        return name;
    }

    public int getDealStatus() {
        return dealStatus;
    }

    public int getRole() {
        return role;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getInvitationId() {
        return invitationId;
    }

    public String getValidTime() {
        return validTime;
    }

    public long getGid() {
        return gid;
    }

    public String getUid() {
        return uid;
    }
}
