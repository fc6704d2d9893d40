/*
 * Holder with private fields and plain accessors; groupId is a long, while localId is kept as a
 * String.
 */
package com.tuya.smart.sdk.bean;

/**
 * A Zigbee group the cloud made (still without members): its id and the local id the gateway
 * knows it by.
 */
public class CloudZigbeeGroupCreateBean {
    private long groupId;
    private String localId;

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }
}
