package com.tuya.smart.commonbiz.iconfont.bean;

/**
 * The cloud's answer to an icon-font (css/ttf) request; callers read no field of it.
 */
public class CssTtfBean {
}
