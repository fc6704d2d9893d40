/*
 * A plain pair of a dp id and a name, with getters and setters only; both stay null until set.
 */
package com.tuya.smart.control.bean;

/**
 * A data point's name in the user's language, by dp id.
 */
public class DeviceDpInfoBean {
    private String dpId;
    private String name;

    public String getDpId() {
        return dpId;
    }

    public void setDpId(String dpId) {
        this.dpId = dpId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
