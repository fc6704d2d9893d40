package com.tuya.smart.commonbiz.bean;

/**
 * A data point shown (not operated) on a device's row, such as a sensor reading.
 */
public interface IDpDisplayBean extends IDpParseBean {
}
