/*
 * Pairs a user's name, with and without a remark, with a list of DeviceShareBean. The list starts
 * empty rather than null. It has the same shape as ShareSentUserDetailBean but no shared base
 * type.
 */
package com.tuya.smart.home.sdk.bean;

import java.util.ArrayList;
import java.util.List;

public class ShareReceivedUserDetailBean {
    private String nameWithoutRemark;
    private String remarkName;
    private List<DeviceShareBean> devices = new ArrayList<>();

    public String getNameWithoutRemark() {
        return nameWithoutRemark;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public List<DeviceShareBean> getDevices() {
        return devices;
    }

    public void setNameWithoutRemark(String nameWithoutRemark) {
        this.nameWithoutRemark = nameWithoutRemark;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public void setDevices(List<DeviceShareBean> devices) {
        this.devices = devices;
    }
}
