/*
 * Mesh events: status changes come as online and offline id lists together with the gateway id,
 * and raw frames arrive as bytes.
 */
package com.tuya.smart.sdk.api.bluemesh;

import java.util.List;

/**
 * Events of the devices in one Bluetooth mesh network.
 */
public interface IMeshDevListener {
    void onDpUpdate(String nodeId, String dps, boolean isFromLocal);

    void onStatusChanged(List<String> online, List<String> offline, String gwId);

    void onNetworkStatusChanged(String devId, boolean status);

    void onRawDataUpdate(byte[] bytes);

    void onDevInfoUpdate(String devId);

    void onRemoved(String devId);
}
