/*
 * Plain bean that fastjson fills from a status frame's JSON through the properties dps, cid,
 * ctype, mbid and t; fields missing from the JSON stay null or 0.
 */
package com.tuya.sdk.hardwareprotocol.bean;

/** The data points a LAN device reports: dps as JSON, the sub-device (cid) or group (mbid) they belong to. */
public class HDpResponse {
    /**
     * Kept as JSON text and not parsed further here.
     */
    private String dps;
    private String cid;
    private int ctype;
    private String mbid;
    private long t;

    public String getDps() {
        return dps;
    }

    public void setDps(String dps) {
        this.dps = dps;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public int getCtype() {
        return ctype;
    }

    public void setCtype(int ctype) {
        this.ctype = ctype;
    }

    public String getMbid() {
        return mbid;
    }

    public void setMbid(String mbid) {
        this.mbid = mbid;
    }

    public long getT() {
        return t;
    }

    public void setT(long t) {
        this.t = t;
    }
}
