/*
 * Plain holder for one invitation and the invited member, with a getter and setter per field and
 * no logic or validation. Unlike MemberBean it is not Serializable, so it cannot go into an Intent
 * through putExtra's Serializable overload.
 */
package com.tuya.smart.family.base.bean;

public class InvitationMemberBean {
    private boolean admin;
    private String name;
    /**
     * dealStatus and role accept any int; nothing here checks their ranges.
     */
    private int dealStatus;
    private int role;
    private String invitationCode;
    /**
     * The long fields read 0 until set, so 0 cannot be told apart from "no value" here.
     */
    private long invitationId;
    /**
     * Kept as a String; nothing here parses or checks it.
     */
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

    public long getInvitationId() {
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

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDealStatus(int dealStatus) {
        this.dealStatus = dealStatus;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setInvitationId(long invitationId) {
        this.invitationId = invitationId;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
