/*
 * A plain holder with no logic. Its fields are null or false until set, so an unset relate reads
 * as not linked.
 */
package com.tuya.smart.control.bean;

/**
 * A device that can be kept in step with another (linked): its id, the id of the link group it
 * belongs to, and whether it is linked now.
 */
public class DevLinkBean {
    private String devId;
    private String parentId;
    private boolean relate;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public boolean isRelate() {
        return relate;
    }

    public void setRelate(boolean relate) {
        this.relate = relate;
    }
}
