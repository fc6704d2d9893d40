/*
 * A mutable bean for one row of a mode's device list. It carries the same devId and selected pair
 * as SaveModeSettingBean, plus a display name, so a changed row can be copied into the save bean
 * field by field.
 */
package com.tuya.smart.optimus.security.base.api.bean.mode;

/**
 * A device of one arm mode, as the security cloud lists them: its id, name and whether the mode takes it in.
 */
public class ModeSettingDeviceBean {
    private String devId;
    private String name;
    private boolean selected;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
