/*
 * Holds the signed-in account's identity, contact details, preferences and region endpoints as
 * plain fields with getters and setters and no checks. The domain field links the account to the
 * Domain of its region, and extras carries any further values as a loose map. Strings and the map
 * start null; the ints start at 0 except tempUnit.
 */
package com.tuya.smart.android.user.bean;

import java.util.Map;

/**
 * The signed-in account as the cloud returns it on login; kept by the user manager.
 */
public class User {
    /**
     * uid and sid are kept exactly as given; nothing here checks them for null or empty.
     */
    private String uid;
    private String sid;
    private String username;
    private String nickName;
    private String snsNickname;
    private String mobile;
    private String email;
    private String phoneCode;
    private String headPic;
    private String timezoneId;
    private String ecode;
    /**
     * 0 until set; the code gives no meaning to particular values of regFrom or userType.
     */
    private int regFrom;
    private int userType;
    /**
     * Starts at 1, so an account whose data never sets the unit reports 1, not 0.
     */
    private int tempUnit = 1;
    /**
     * Null until set; anything reading endpoints through getDomain() must check for that before
     * use.
     */
    private Domain domain;
    /**
     * Stored and returned by reference, not copied, so changes made to the returned map show up in
     * this User.
     */
    private Map<String, Object> extras;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSnsNickname() {
        return snsNickname;
    }

    public void setSnsNickname(String snsNickname) {
        this.snsNickname = snsNickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getTimezoneId() {
        return timezoneId;
    }

    public void setTimezoneId(String timezoneId) {
        this.timezoneId = timezoneId;
    }

    public String getEcode() {
        return ecode;
    }

    public void setEcode(String ecode) {
        this.ecode = ecode;
    }

    public int getRegFrom() {
        return regFrom;
    }

    public void setRegFrom(int regFrom) {
        this.regFrom = regFrom;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getTempUnit() {
        return tempUnit;
    }

    public void setTempUnit(int tempUnit) {
        this.tempUnit = tempUnit;
    }

    public Domain getDomain() {
        return domain;
    }

    public void setDomain(Domain domain) {
        this.domain = domain;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }
}
