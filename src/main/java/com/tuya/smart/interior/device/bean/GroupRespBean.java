package com.tuya.smart.interior.device.bean;

public class GroupRespBean {
    private String homeDisplayOrder;

    public void setHomeDisplayOrder(String homeDisplayOrder) {
        this.homeDisplayOrder = homeDisplayOrder;
    }
}
