/*
 * Plain holder with getters and setters only. Nothing here ties the fields together, so callers
 * fill the id fields or the error fields to match the outcome.
 */
package com.tuya.smart.deviceconfig.auto.bean;

/**
 * One row of the add-devices result list: device name, icon URL and whether it was added (with
 * its id and uuid, or the error).
 */
public class ActiveResultUiBean {
    private String devId;
    private String uuid;
    private String errorCode;
    private String errorMsg;
    /**
     * Shown as the row text by LightningDeviceBindActivity, which reads only this and success.
     */
    private String name;
    private String icon;
    /**
     * Defaults to false, so a row counts as not added until setSuccess(true) is called.
     */
    private boolean success;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
