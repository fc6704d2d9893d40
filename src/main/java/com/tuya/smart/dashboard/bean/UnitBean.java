/*
 * Empty type with no fields, passed to IDeviceInfoSortView.showUnit.
 */
package com.tuya.smart.dashboard.bean;

public class UnitBean {
}
