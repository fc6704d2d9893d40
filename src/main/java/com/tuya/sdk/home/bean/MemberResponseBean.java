/*
 * A mutable bean filled from the member list answer. RoomBeanConverter copies every field into a
 * MemberBean, with nickName and headPic each filling two fields there.
 */
package com.tuya.sdk.home.bean;

/**
 * A home member as the cloud lists it.
 */
public class MemberResponseBean {
    /**
     * The id that removeMember and the update calls take.
     */
    private long memberId;
    private long homeId;
    private String uid;
    private String nickName;
    private String account;
    private String countryCode;
    private String headPic;
    /**
     * admin and role are both copied over: admin is a yes/no flag, and role is an int whose values
     * are not defined in this code.
     */
    private boolean admin;
    private int role;
    /**
     * Copied as it is; its values are not interpreted here.
     */
    private int memberStatus;

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public long getHomeId() {
        return homeId;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(int memberStatus) {
        this.memberStatus = memberStatus;
    }
}
