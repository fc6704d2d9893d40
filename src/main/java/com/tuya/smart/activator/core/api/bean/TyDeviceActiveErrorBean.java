/*
 * Holds one pairing failure: its code and message, the pairing mode, the device id and whether the
 * attempt may be retried.
 */
package com.tuya.smart.activator.core.api.bean;

import unnamed.ActivatorMode;

/** A pairing session's failure: code, message, mode, the device it concerns and whether to retry. */
public class TyDeviceActiveErrorBean {
    private String errCode;
    private String errMsg;
    private ActivatorMode mode;
    /**
     * Id of the device the failure concerns.
     */
    private String id;
    /**
     * False unless set.
     */
    private boolean canRetry;

    public String getErrCode() { return errCode; }
    public void setErrCode(String errCode) { this.errCode = errCode; }
    public String getErrMsg() { return errMsg; }
    public void setErrMsg(String errMsg) { this.errMsg = errMsg; }
    public ActivatorMode getMode() { return mode; }
    public void setMode(ActivatorMode mode) { this.mode = mode; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    /**
     * isCanRetry and getCanRetry read the same flag, so either accessor style works.
     */
    public boolean isCanRetry() { return canRetry; }
    public boolean getCanRetry() { return canRetry; }
    public void setCanRetry(boolean canRetry) { this.canRetry = canRetry; }
}
