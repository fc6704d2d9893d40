package com.tuya.smart.optimus.security.base.api.bean.mode;

/**
 * A device of one arm mode, as the security cloud lists them.
 */
public class ModeSettingDeviceBean {
}
