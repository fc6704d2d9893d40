/*
 * Empty type for the multi-camera panel's model; it declares no methods.
 */
package com.tuya.smart.ipc.camera.multipanel.model;

public interface IMutliPanelModel {
}
