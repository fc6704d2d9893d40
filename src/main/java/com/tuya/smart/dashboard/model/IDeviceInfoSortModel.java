/*
 * Declares no methods, so it serves only as a type.
 */
package com.tuya.smart.dashboard.model;

public interface IDeviceInfoSortModel {
}
