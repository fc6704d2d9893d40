package com.tuya.smart.optimus.security.base.api.bean.mode;

/**
 * One delay choice of the arm modes, as the security cloud lists them.
 */
public class DelayDateBean {
}
