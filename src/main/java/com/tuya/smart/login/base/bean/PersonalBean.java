/*
 * Holds a user's profile as plain fields: contact details, display name and avatar, time zone,
 * temperature unit, registration source, a Domain, account type and a free-form extras map. Every
 * getter returns exactly what the matching setter stored, with no checks or conversion. Unset
 * strings, the Domain and the map stay null, and unset ints stay 0.
 */
package com.tuya.smart.login.base.bean;

import com.tuya.smart.android.user.bean.Domain;
import java.util.Map;

public class PersonalBean {
    private String timezoneId;
    private String mobile;
    private String headPic;
    private String nickname;
    private String email;
    /**
     * Registration source as an int code. This class gives its values no meaning, and 0 is also
     * what an unset field reads as.
     */
    private int regFrom;
    /**
     * Temperature unit as an int code. Like regFrom, a 0 here can't be told apart from never
     * having been set.
     */
    private int tempUnit;
    private Domain domain;
    private String username;
    private String userType;
    /**
     * The setter stores the caller's map reference and the getter hands back that same reference,
     * so a change made through either side shows in both.
     */
    private Map<String,Object> extras;

    public String getTimezoneId() {
        return timezoneId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getNickname() {
        return nickname;
    }

    public String getEmail() {
        return email;
    }

    public int getRegFrom() {
        return regFrom;
    }

    public int getTempUnit() {
        return tempUnit;
    }

    public Domain getDomain() {
        return domain;
    }

    public String getUsername() {
        return username;
    }

    public String getUserType() {
        return userType;
    }

    public Map<String,Object> getExtras() {
        return extras;
    }

    public void setTimezoneId(String timezoneId) {
        this.timezoneId = timezoneId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setRegFrom(int regFrom) {
        this.regFrom = regFrom;
    }

    public void setTempUnit(int tempUnit) {
        this.tempUnit = tempUnit;
    }

    public void setDomain(Domain domain) {
        this.domain = domain;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setExtras(Map<String,Object> extras) {
        this.extras = extras;
    }
}
