/*
 * A mutable bean for one alarm record. The getters return the stored fields as they are, with no
 * copies and no checks.
 */
package com.tuya.smart.optimus.security.base.api.bean.alarm;

import java.util.List;

/**
 * An open alarm of a home as the cloud lists it: its type (FIRE_SMOKE, PANIC, ...), the type's
 * text, the devices that raised it and when it was raised.
 */
public class AlarmMessageBean {
    private String type;
    private String typeDesc;
    /**
     * The stored list itself, not a copy, so a change a caller makes through getDeviceIds shows in
     * this bean. It is null until set.
     */
    private List<String> deviceIds;
    /**
     * A raw long kept as given, with no unit or time zone applied here. It stays 0 when the answer
     * leaves it out.
     */
    private long gmtCreate;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public List<String> getDeviceIds() {
        return deviceIds;
    }

    public void setDeviceIds(List<String> deviceIds) {
        this.deviceIds = deviceIds;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }
}
