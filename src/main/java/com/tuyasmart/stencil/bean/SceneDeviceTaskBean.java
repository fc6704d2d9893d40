/*
 * Plain holder of five strings that one list row renders. Each starts null, so a view must handle
 * a missing title, subtitle, icon or status. devId ties the row back to its device.
 */
package com.tuyasmart.stencil.bean;

/** How a device action shows in the scene editor: device, name, chosen value, icon, offline note. */
public class SceneDeviceTaskBean {
    private String devId;
    private String title;
    private String subTitle;
    private String iconUrl;
    private String status;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
