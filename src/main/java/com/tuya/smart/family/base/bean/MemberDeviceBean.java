/*
 * Empty bean with no fields; its instances carry no data.
 */
package com.tuya.smart.family.base.bean;

public class MemberDeviceBean {
}
