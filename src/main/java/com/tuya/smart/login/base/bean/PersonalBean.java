package com.tuya.smart.login.base.bean;

import com.tuya.smart.android.user.bean.Domain;
import java.util.Map;

public class PersonalBean {
    private String timezoneId;
    private String mobile;
    private String headPic;
    private String nickname;
    private String email;
    private int regFrom;
    private int tempUnit;
    private Domain domain;
    private String username;
    private String userType;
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
}
