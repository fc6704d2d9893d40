package com.tuya.smart.scenewidget.bean;

public class IconPathBean {
    private String idMd5;
    private String path;
    private java.util.List status;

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

    public java.util.List getStatus() {
        return status;
    }
}
