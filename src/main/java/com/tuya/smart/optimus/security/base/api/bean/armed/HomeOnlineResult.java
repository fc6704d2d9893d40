package com.tuya.smart.optimus.security.base.api.bean.armed;

/**
 * A security message of the home's gateway as it arrives on the alarm channel; read whole by
 * fastjson and handed to the protocol listeners.
 */
public class HomeOnlineResult {
}
