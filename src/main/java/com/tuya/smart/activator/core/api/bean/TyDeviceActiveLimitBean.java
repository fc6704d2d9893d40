/*
 * Describes one device that the cloud refused to activate: its id and uuid, display name and icon,
 * the cloud's error code and message, and the pairing mode. Every field starts null until set.
 */
package com.tuya.smart.activator.core.api.bean;

import unnamed.ActivatorMode;

/** A device the cloud saw with the token but would not activate (cloud error per device). */
public class TyDeviceActiveLimitBean {
    /**
     * The device id; the uuid is held separately.
     */
    private String id;
    private String uuid;
    private String name;
    private String iconUrl;
    /**
     * Error code and message as the cloud gave them for this device.
     */
    private String errorCode;
    private String errorMsg;
    /**
     * The pairing mode the device was seen in.
     */
    private ActivatorMode mode;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIconUrl() { return iconUrl; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
    public String getErrorCode() { return errorCode; }
    public void setErrorCode(String errorCode) { this.errorCode = errorCode; }
    public String getErrorMsg() { return errorMsg; }
    public void setErrorMsg(String errorMsg) { this.errorMsg = errorMsg; }
    public ActivatorMode getMode() { return mode; }
    public void setMode(ActivatorMode mode) { this.mode = mode; }
}
