/*
 * Callbacks keyed by device id, plus onDevicesUpdated for changes to the whole set; the dps value
 * arrives as a raw string.
 */
package com.tuya.smart.pods.tts;

/**
 * Told about the devices a speaker (TTS) service follows.
 */
public interface ITuyaTtsListener {
    void onDpUpdate(String devId, String dps);

    void onDeviceAdded(String devId);

    void onDeviceRemoved(String devId);

    void onDevicesUpdated();
}
