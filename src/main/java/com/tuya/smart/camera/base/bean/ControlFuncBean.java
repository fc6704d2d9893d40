/*
 * Plain holder for one control button's id, name, description, icon resource and STATUS. funcRes
 * and status can be set but have no getter here, and status stays null until setStatus is called.
 */
package com.tuya.smart.camera.base.bean;

public class ControlFuncBean {

    public enum STATUS {
        ENABLE, UN_ENABLE, UN_SELECT
    }
    private String id;
    private int funcRes;
    private String contentDescription;
    private STATUS status;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public void setId(String p0) {
        this.id = p0;
    }

    public void setFuncRes(int p0) {
        this.funcRes = p0;
    }

    public void setContentDescription(String p0) {
        this.contentDescription = p0;
    }

    public void setStatus(STATUS p0) {
        this.status = p0;
    }

    public void setName(String p0) {
        this.name = p0;
    }
}
