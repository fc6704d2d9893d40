/*
 * Plain data holder with getters and setters and no logic. Every field is a string, and nothing
 * here checks or derives any of them.
 */
package com.tuya.smart.android.config.bean;

/** A device that reached the cloud with the token but could not be activated, and why. */
public class ConfigErrorRespBean {
    private String id;
    private String uuid;
    private String name;
    private String iconUrl;
    /**
     * Kept as text rather than a number, so codes are compared as strings.
     */
    private String errorCode;
    private String errorMsg;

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
}
