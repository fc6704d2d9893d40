/*
 * The operations each BLE protocol implementation offers: listeners for state, data points and
 * session, connect and disconnect, device info and pairing, raw data with data listeners added and
 * removed, RSSI reads, and OTA. Results come back through the callbacks passed in.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.smart.android.ble.api.BleRssiListener;
import com.tuya.smart.android.ble.api.DataChannelListener;
import com.tuya.smart.android.ble.api.OnBleDataTransferListener;
import com.tuya.smart.sdk.api.IResultCallback;

/**
 * One BLE device's protocol (normal, P1, P4 security): its session, device info, pairing, data
 * points, raw data and OTA.
 */
public interface ProtocolDelegate {
    void setStatusListener(DeviceStateListener listener);

    void setDpListener(DpResponseListener listener);

    void setSessionListener(SessionListener listener);

    /**
     * Sets the keys and the uuid the delegate works with for this device.
     */
    void setDeviceInfo(String aBuzKey, String uuid, String aLocalKey);

    void disconnectDevice();

    void onReset();

    void checkSupport(DpRequestBuilder.DpIdList dpIdList, ResultCallback<Boolean> callback);

    void startConnect(ResultCallback<String> callback);

    void startOta(ConnectParams2 param, ConnectListener listener);

    int getConnectState();

    void fetchDeviceInfo(ConnectParams connectParams, ResultCallback<DeviceInfoResult> callback);

    /**
     * The pairing outcome arrives as an OperationResult, and its success flag tells whether the
     * step worked.
     */
    void pairDevice(PairParam param, ResultCallback<OperationResult> callback);

    boolean isConnecting();

    void addDataListener(OnBleDataTransferListener listener);

    void removeDataListener(OnBleDataTransferListener listener);

    int readRssi4(BleRssiListener rssiListener);

    void sendData(byte[] data, IResultCallback callback);

    void openDataChannel(DataChannelListener dataChannelListener);
}
