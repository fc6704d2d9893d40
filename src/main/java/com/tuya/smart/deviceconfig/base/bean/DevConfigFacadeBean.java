/*
 * Carries one entry of the list given to IBindDeviceSuccessView.showDevices. Every field is a
 * nullable string with a plain getter and setter, and which fields are set tells a bound entry
 * from a failed one.
 */
package com.tuya.smart.deviceconfig.base.bean;

/** A device on the after-pairing screen: bound (id, name, icon, uuid) or failed (failStatus, errorCode). */
public class DevConfigFacadeBean {
    private String devId;
    private String iconUrl;
    private String name;
    private String devUUID;
    /**
     * The status and code are kept as strings and are not parsed here.
     */
    private String failStatus;
    private String errorCode;

    public String getDevId() { return devId; }
    public void setDevId(String devId) { this.devId = devId; }
    public String getIconUrl() { return iconUrl; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDevUUID() { return devUUID; }
    public void setDevUUID(String devUUID) { this.devUUID = devUUID; }
    public String getFailStatus() { return failStatus; }
    public void setFailStatus(String failStatus) { this.failStatus = failStatus; }
    public String getErrorCode() { return errorCode; }
    public void setErrorCode(String errorCode) { this.errorCode = errorCode; }
}
