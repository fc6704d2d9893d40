/*
 * Mutable data holder for one home member, mostly plain fields with getters and setters. Two
 * getters fall back to another field: getMemberName returns nickName when memberName is null, and
 * getHeadUrl returns headPic when headUrl is null. A caller can use one getter whichever of the
 * two fields was filled. The invitation fields apply to a member who has not yet joined.
 */
package com.tuya.smart.home.sdk.bean;

/**
 * A member of a home: who (uid, account, name, picture), the role held there, and for a member
 * still invited, the invitation.
 */
public class MemberBean {
    private long memberId;
    private long homeId;
    private String uid;
    private String nickName;
    private String memberName;
    private String account;
    private String countryCode;
    private String headPic;
    private String headUrl;
    /**
     * The admin flag and role are stored separately, and nothing here derives one from the other.
     */
    private boolean admin;
    private int role;
    /**
     * Raw status code; no constants for its values are declared in this class.
     */
    private int memberStatus;
    private String invitationCode;
    private long invitationId;
    /**
     * A raw long whose unit this class does not fix.
     */
    private long validTime;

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
        // Also changes what getMemberName returns while memberName is null.
        this.nickName = nickName;
    }

    public String getMemberName() {
        // Falls back only on null, not on blank text. With memberName null and nickName "Guest" it
        // returns "Guest"; if both are null it returns null.
        return memberName == null ? nickName : memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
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
        // Also feeds getHeadUrl while headUrl is null.
        this.headPic = headPic;
    }

    public String getHeadUrl() {
        // Uses the same null-only fallback as getMemberName: headUrl wins whenever it is set, then
        // headPic, then null.
        return headUrl == null ? headPic : headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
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

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public long getInvitationId() {
        return invitationId;
    }

    public void setInvitationId(long invitationId) {
        this.invitationId = invitationId;
    }

    public long getValidTime() {
        return validTime;
    }

    public void setValidTime(long validTime) {
        this.validTime = validTime;
    }
}
