package com.tuya.smart.panel.base.bean;

/**
 * Who shared a device or group with the user.
 */
public class ShareInfoBean extends com.tuya.smart.ipc.panelmore.bean.ShareInfoBean {
}
