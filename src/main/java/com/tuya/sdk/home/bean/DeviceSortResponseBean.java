/*
 * Holds one entry of the device sort answer: which item it is, given by bizType and bizId, and its
 * display order in the home. A mutable bean with setters, so it can be built from the JSON answer.
 */
package com.tuya.sdk.home.bean;

public class DeviceSortResponseBean {
    private int bizType;
    private String bizId;
    private int homeDisplayOrder;

    public int getBizType() {
        return bizType;
    }

    public String getBizId() {
        return bizId;
    }

    public int getHomeDisplayOrder() {
        return homeDisplayOrder;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setHomeDisplayOrder(int homeDisplayOrder) {
        this.homeDisplayOrder = homeDisplayOrder;
    }
}
