package com.tuya.smart.activator.guide.api.bean;

/** The guide tip of the add-device list, as the cloud gives it (handed on to the screen whole). */
public class TyGuideInfoBean {
}
