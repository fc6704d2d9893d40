package com.tuya.smart.sdk.api.wifibackup.api.bean;

/**
 * A device's answer to a network switch it carried out.
 */
public class SwitchWifiResultBean extends BaseInfo {
}
