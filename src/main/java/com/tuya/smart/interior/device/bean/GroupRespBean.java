/*
 * A group's cloud record, reduced to its home display order; ITuyaGroupCache hands these out by
 * group id.
 */
package com.tuya.smart.interior.device.bean;

public class GroupRespBean {
    private int homeDisplayOrder;

    public int getHomeDisplayOrder() {
        return homeDisplayOrder;
    }

    public void setHomeDisplayOrder(int homeDisplayOrder) {
        this.homeDisplayOrder = homeDisplayOrder;
    }
}
