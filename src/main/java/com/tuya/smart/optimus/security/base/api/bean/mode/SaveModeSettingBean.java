/*
 * A two-field bean holding a device id and a flag. selected defaults to false, so a bean built
 * without calling setSelected leaves the device out of the mode.
 */
package com.tuya.smart.optimus.security.base.api.bean.mode;

/**
 * One device's setting sent with a mode's settings list: the device's id and whether the mode takes it in.
 */
public class SaveModeSettingBean {
    private String devId;
    private boolean selected;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
