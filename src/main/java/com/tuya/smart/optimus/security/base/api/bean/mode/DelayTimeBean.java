package com.tuya.smart.optimus.security.base.api.bean.mode;

/**
 * The entry/exit delay of one arm mode, as the security cloud answers it.
 */
public class DelayTimeBean {
}
