/*
 * Plain public fields with no accessors; ITuyaBleConfigListener.onFail's handle may be one.
 */
package com.tuya.smart.android.ble.api;

/**
 * Details of a pairing failure for a device that is already bound.
 */
public class ConfigErrorBean {
    public String errorCode;
    public String errorMsg;
    public String iconUrl;
    public String devId;
    public String name;
}
