package com.tuya.smart.optimus.security.base.api.bean.mode;

/**
 * One device's setting sent with a mode's settings list.
 */
public class SaveModeSettingBean {
}
