/*
 * Callback for the link to one SIG mesh node: progress as status strings, the connection with a
 * flag marking a retried attempt, the discovered GATT services, and errors as a code and a
 * message.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.blelib.model.BleGattService;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;

import java.util.List;

/**
 * Hears the link SigMeshConnector keeps to a SIG mesh node: status codes on the way, the
 * connection (again, when retrying), the node's GATT services, and errors (code, message).
 */
public interface SigMeshCallback {
    void onStatus(SearchDeviceBean deviceBean, String status);

    void onConnected(SearchDeviceBean deviceBean, boolean isRetrying);

    void onServicesDiscovered(List<BleGattService> services);

    void onError(SearchDeviceBean deviceBean, String code, String msg);
}
