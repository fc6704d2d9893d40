/*
 * Tracks one icon file by an id string, its local path and whether it is still downloading or
 * done. A new bean has a null status until one is set, so neither state is assumed.
 */
package com.tuya.smart.scenewidget.bean;

public class IconPathBean {
    public enum STATUS {
        DOWNLOADING, DONE
    }

    private String idMd5;
    private String path;
    private STATUS status;

    public String getIdMd5() {
        return idMd5;
    }

    public String getPath() {
        return path;
    }

    public void setIdMd5(String idMd5) {
        this.idMd5 = idMd5;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public STATUS getStatus() {
        return status;
    }

    public void setStatus(com.tuya.smart.scenewidget.bean.IconPathBean.STATUS status) {
        this.status = status;
    }
}
