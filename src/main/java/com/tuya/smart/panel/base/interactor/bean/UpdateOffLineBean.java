/*
 * Result of switching the offline reminder: the on/off status, plus a warning text that stays null
 * unless setWarnText is called.
 */
package com.tuya.smart.panel.base.interactor.bean;

public class UpdateOffLineBean {
    private boolean status;
    private String warnText;

    public void setStatus(boolean p0) {
        this.status = p0;
    }

    public void setWarnText(String p0) {
        this.warnText = p0;
    }

    public boolean isStatus() {
        return status;
    }

    public String getWarnText() {
        return warnText;
    }
}
