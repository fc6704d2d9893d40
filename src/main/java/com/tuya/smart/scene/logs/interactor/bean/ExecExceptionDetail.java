package com.tuya.smart.scene.logs.interactor.bean;

public class ExecExceptionDetail {
    private String name;
    private String id;
    private int status;
    private String msg;
    private String icon;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getIcon() {
        return icon;
    }
}
