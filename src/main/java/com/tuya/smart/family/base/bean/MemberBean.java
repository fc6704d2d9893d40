/*
 * Plain holder for one home member: profile (name, account, avatar URL, country code), place in a
 * home (home and member ids, admin flag, role, status) and invitation details (id, code,
 * validity). Each field is stored as given, with no checks. It is Serializable, so an instance can
 * travel as an Intent or Bundle extra.
 */
package com.tuya.smart.family.base.bean;

import java.io.Serializable;

public class MemberBean implements Serializable {
    private String memberName;
    private String account;
    private boolean admin;
    /**
     * homeId, memberId and invitationId read 0 until set, so a 0 cannot be told apart from an
     * unset id.
     */
    private long homeId;
    private long memberId;
    private String headUrl;
    private String uid;
    private int memberStatus;
    /**
     * No range check; the add-member screen passes its presenter -1 for custom rights and 0
     * otherwise.
     */
    private int role;
    private String countryCode;
    private long invitationId;
    private String invitationCode;
    /**
     * Kept as a String with no parsing.
     */
    private String validTime;

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setMemberStatus(int memberStatus) {
        this.memberStatus = memberStatus;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getRole() {
        return role;
    }

    public String getAccount() {
        return account;
    }

    public long getHomeId() {
        return homeId;
    }

    public String getMemberName() {
        return memberName;
    }

    public long getMemberId() {
        return memberId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public boolean isAdmin() {
        return admin;
    }

    public long getInvitationId() {
        return invitationId;
    }

    public String getInvitationCode() {
        return invitationCode;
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

    public String getCountryCode() {
        return countryCode;
    }
}
