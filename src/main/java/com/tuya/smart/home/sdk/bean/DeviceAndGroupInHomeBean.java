/*
 * Plain bean that pairs an id with an integer type for one item in a home's order list, with no
 * logic.
 */
package com.tuya.smart.home.sdk.bean;

/**
 * A device or group in the home's display order: its id and type (6 device, 5 group, as the
 * cloud's biz types).
 */
public class DeviceAndGroupInHomeBean {
    private String bizId;
    /**
     * Plain int with no validation; an unset value reads 0, which is neither 5 nor 6.
     */
    private int bizType;

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }
}
