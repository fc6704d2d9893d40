/*
 * A plain holder of three strings exactly as received. It does no parsing: SettingLinkActivity
 * splits dpIds and subDpIds on commas and parses dpIdMap with fastjson.
 */
package com.tuya.smart.control.bean;

/**
 * How two linked devices' points map: the main device's dp ids and the linked one's (comma-separated), and the map between them as JSON text.
 */
public class LinkInfoBean {
    private String dpIds;
    private String subDpIds;
    /**
     * JSON object text. SettingLinkActivity reads its keys as main dp ids and its values as linked
     * dp ids.
     */
    private String dpIdMap;

    public String getDpIds() {
        return dpIds;
    }

    public void setDpIds(String dpIds) {
        this.dpIds = dpIds;
    }

    public String getSubDpIds() {
        return subDpIds;
    }

    public void setSubDpIds(String subDpIds) {
        this.subDpIds = subDpIds;
    }

    public String getDpIdMap() {
        return dpIdMap;
    }

    public void setDpIdMap(String dpIdMap) {
        this.dpIdMap = dpIdMap;
    }
}
