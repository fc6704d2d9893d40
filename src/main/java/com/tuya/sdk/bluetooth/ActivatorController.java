/*
 * Gathers the calls made on one device's controller. Pairing data comes in through setPairBean.
 * Progress goes out through ConfigResultListener and the data listeners. Queries and commands
 * answer through IResultCallback. Teardown runs through cancelConfig, stopActivator, disconnect2,
 * releaseResources, resetState and clearState.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.ble.core.bean.BLEDpResponseBean;
import com.tuya.sdk.ble.core.controller.bean.ControllerBean;
import com.tuya.smart.android.ble.api.BleRssiListener;
import com.tuya.smart.android.ble.api.DataChannelListener;
import com.tuya.smart.android.ble.api.OnBleDataTransferListener;
import com.tuya.smart.android.ble.api.OnBleUpgradeListener;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.List;
import java.util.Map;

/**
 * A controller that gives a BLE+Wi-Fi device its Wi-Fi credentials over BLE (one per channel
 * type, made by ChannelFactory) and then talks to the paired device.
 */
public interface ActivatorController {
    BLEDpResponseBean getDpResponseBean();

    /**
     * Takes the device's address, type, login key and ids in one call, plus a free-form params
     * map.
     */
    void setPairBean(boolean prepare, boolean standardFlag, String address, int deviceType, String loginKey, String devId,
                     String uuid, String productId, String devName, boolean isBind, boolean isShare, Map<String, Object> params);

    void connectDevice2();

    void cancelConfig();

    void addListener(ConfigResultListener listener);

    void removeListener(ConfigResultListener listener);

    boolean isConfiguring();

    void releaseResources();

    boolean isSupported();

    void setControllerBean(ControllerBean controllerBean);

    void queryWifiList(List<String> wifiDevId, IResultCallback callback);

    void queryDeviceInfo(IResultCallback callback);

    void upgrade(String deviceId, int upgradeType, String otaFilePath, OnBleUpgradeListener listener);

    void resetState();

    void rejectCallback(IResultCallback callback);

    void setDataTransferListener(OnBleDataTransferListener listener);

    void removeDataTransferListener(OnBleDataTransferListener listener);

    void setDataChannelListener(DataChannelListener listener);

    void setDataChannelListenerForId(String deviceId, int channel, DataChannelListener listener);

    /**
     * Returns an int right away, while the RSSI value itself arrives later through the listener.
     */
    int readRssi2(BleRssiListener listener);

    /**
     * Sends raw command bytes and reports the outcome through the callback.
     */
    void sendBytes(byte[] commandData, IResultCallback callback);

    void unsupportedRequest(String protocol, String command, IResultCallback callback);

    void clearState();

    void onActivatorStopped();

    void disconnect2();

    void stopActivator();

    String getDevName();

    String getDevId();

    String getUuid();

    int getDeviceType();

    long getLastUpdateTime();
}
