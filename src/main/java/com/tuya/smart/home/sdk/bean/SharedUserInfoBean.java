/*
 * Plain mutable bean with a relation id, a home id, a user name, a mobile number, a remark name
 * and an icon. No getter derives a value or falls back to another field.
 */
package com.tuya.smart.home.sdk.bean;

/**
 * A user devices are shared with (or from): the share relation id (memeberId, as the cloud
 * names it), the account and the name given to it.
 */
public class SharedUserInfoBean {
    private long memeberId;
    /**
     * A long, matching the type of HomeBean's homeId.
     */
    private long homeId;
    private String userName;
    private String mobile;
    /**
     * Can differ from userName. Unlike MemberBean.getMemberName, nothing here falls back when it
     * is null, so callers choose which name to show.
     */
    private String remarkName;
    private String iconUrl;

    public long getMemeberId() {
        return memeberId;
    }

    public void setMemeberId(long memeberId) {
        this.memeberId = memeberId;
    }

    public long getHomeId() {
        return homeId;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
