package com.tuya.sdk.home.bean;

public class DeviceSortResponseBean {
    private String bizType;
    private String bizId;
    private int homeDisplayOrder;

    public String getBizType() {
        return bizType;
    }

    public String getBizId() {
        return bizId;
    }

    public int getHomeDisplayOrder() {
        return homeDisplayOrder;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setHomeDisplayOrder(int homeDisplayOrder) {
        this.homeDisplayOrder = homeDisplayOrder;
    }
}
