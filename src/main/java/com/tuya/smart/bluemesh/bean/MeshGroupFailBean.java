/*
 * Plain mutable holder whose fields stay null until set; operateFinish receives a list of these,
 * empty when none failed.
 */
package com.tuya.smart.bluemesh.bean;

/**
 * A mesh device that failed to join or leave a group: its name, icon and the reason shown.
 */
public class MeshGroupFailBean {
    private String name;
    private String iconUrl;
    private String tip;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
