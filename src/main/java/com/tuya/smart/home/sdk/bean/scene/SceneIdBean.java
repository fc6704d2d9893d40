/*
 * Serializable holder of three string ids, gateway, group and scene, each null until set;
 * SceneTask keeps one through setSceneId and returns it from getSceneIdBean.
 */
package com.tuya.smart.home.sdk.bean.scene;

/**
 * Where a local (gateway-run) scene lives: the gateway, its group id and scene id.
 */
public class SceneIdBean implements java.io.Serializable {
    private String gwId;
    private String gid;
    private String sid;

    public String getGwId() {
        return gwId;
    }

    public void setGwId(String gwId) {
        this.gwId = gwId;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
