package com.tuya.smart.optimus.security.base.api.bean.alarm;

/**
 * One row of the security cloud's answer, parsed by fastjson and handed on unread.
 */
public class DpAbnormalBean {
}
