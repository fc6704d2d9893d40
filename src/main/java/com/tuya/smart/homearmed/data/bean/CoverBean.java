package com.tuya.smart.homearmed.data.bean;

/**
 * The cover picture of one camera of the home, as the security cloud lists them.
 */
public class CoverBean {
}
