package com.tuya.smart.optimus.security.base.api.bean.armed;

/**
 * Answer of the security cloud about the home, parsed by fastjson and handed on unread.
 */
public class HomeInfoBean {
}
