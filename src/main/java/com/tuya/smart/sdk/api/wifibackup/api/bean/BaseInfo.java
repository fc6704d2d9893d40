/*
 * Base of the Wi-Fi answer beans here, holding public fields only.
 */
package com.tuya.smart.sdk.api.wifibackup.api.bean;

/**
 * What every Wi-Fi request to a device carries: the device and the request's transaction id.
 */
public class BaseInfo {
    public String devId;
    public String tId;
}
