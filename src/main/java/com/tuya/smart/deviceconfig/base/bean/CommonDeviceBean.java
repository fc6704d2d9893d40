package com.tuya.smart.deviceconfig.base.bean;

/** The cloud's answer to a bind: the id of the bound device. */
public class CommonDeviceBean extends com.tuya.smart.activator.core.usecase.bean.CommonDeviceBean {
}
