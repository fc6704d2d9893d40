/*
 * Empty type with no fields; CameraStationActivity only stores lists of it.
 */
package com.tuya.smart.ipc.station.bean;

public class SubDeviceCoverBean {
}
