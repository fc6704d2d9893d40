/*
 * Every operation a normal-protocol delegate offers answers asynchronously, and none returns a
 * value. Most report through a ResultCallback typed by their result: device info, operation
 * result, a success flag or a version string. OTA reports through a ConnectListener, and the data
 * channel through a DataChannelListener.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.smart.android.ble.api.DataChannelListener;

/**
 * What the normal protocol's delegate does with its device: device information, pairing, data
 * points, device events (time), OTA and the data channel.
 */
public interface DeviceOperator {
    void queryDeviceInfo(ConnectParams connectParams, ResultCallback<DeviceInfoResult> callback);

    void pair(PairParam params, ResultCallback<OperationResult> callback);

    void sendDps(DpRequestBuilder.DpRequest request, ResultCallback<Boolean> callback);

    void queryDps(ResultCallback<Boolean> callback);

    void queryAllDps(ResultCallback<Boolean> callback);

    void queryDeviceVersion(ResultCallback<String> callback);

    void sendDeviceEvent(DeviceEvent deviceEvent, ResultCallback<Boolean> callback);

    void startOta(ConnectParams2 connectParams2, ConnectListener connectListener);

    void registerDataChannel(DataChannelListener listener);

    void sendChannelData(String command, int dataType, DataChannelListener listener);

    void resetDataChannel();
}
