package com.tuya.smart.deviceconfig.base.bean;

/** What the cloud made of a scanned code: the action to take and its data. */
public class ScanBean extends com.tuya.smart.scan.bean.ScanBean {
}
