package com.tuya.smart.deviceconfig.auto.bean;

/**
 * One row of the add-devices result list: device name, icon URL and whether it was added.
 */
public class ActiveResultUiBean {
    private String name;
    private String icon;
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
}
