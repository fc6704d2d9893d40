/*
 * Contract for the single-BLE device manager. Bound devices are addressed by devId, scanned or
 * pairing devices by uuid, and pairing tasks by linkId. Start and stop, and register and
 * unregister, come in pairs that must be called with the same key. Results come back through
 * IResultCallback or the listeners in the api package.
 */
package com.tuya.smart.android.ble;

import com.tuya.smart.android.ble.api.BleConnectStatusListener;
import com.tuya.smart.android.ble.api.BleLogCallback;
import com.tuya.smart.android.ble.api.BleRssiListener;
import com.tuya.smart.android.ble.api.DataChannelListener;
import com.tuya.smart.android.ble.api.ITuyaBleConfigListener;
import com.tuya.smart.android.ble.api.OnBleDataTransferListener;
import com.tuya.smart.android.ble.api.OnBleUpgradeListener;
import com.tuya.smart.android.ble.builder.BleConnectBuilder;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.List;
import java.util.Map;

/**
 * The SDK's BLE device manager: pairing, connection, data points, raw data, OTA and reset of
 * single BLE devices.
 */
public interface ITuyaBleManager {
    void addScanLinkTaskIds(String linkId);

    /**
     * Takes BleConnectBuilder requests, each naming a devId, a Level and whether to connect
     * directly.
     */
    void connectBleDevice(List<BleConnectBuilder> builders);

    void disconnectBleDevice(List<BleConnectBuilder> builders);

    void disconnectLinkedIds(List<String> linkIds);

    /**
     * Keyed by the scanned uuid, not by devId.
     */
    int getConfigDeviceFlag(String uuid);

    String getDeviceAllDps(String uuid);

    boolean isBleLocalOnline(String deviceId);

    void notifyNoneForScan();

    void postDataChannel(String devId, String data, DataChannelListener channelListener);

    /**
     * Map form of postDataChannel; both forms report to a DataChannelListener.
     */
    void postDataChannel(Map<String, Object> params, DataChannelListener channelListener);

    void publishDps(String devId, String dps, IResultCallback callback);

    void publishTransferData(String devId, byte[] data, IResultCallback callback);

    void queryDps(String devId, List<String> dpidList, IResultCallback callback);

    void readBleRssi(String devId, BleRssiListener callback);

    void registerBusinessLog(BleLogCallback callback);

    void registerDeviceConnectStatus(String deviceId, BleConnectStatusListener listener);

    void registerTransferListener(String devId, OnBleDataTransferListener listener);

    void removeDeviceLocal(String devId, IResultCallback callback);

    void resetFactoryLocal(String devId, IResultCallback callback);

    /**
     * Takes one raw advertisement with its mac and name and returns a String.
     */
    String scanFilter(byte[] bytes, String mac, String name);

    /**
     * The linkId passed here is the one stopBleConfig takes to stop this pairing.
     */
    void startBleConfig(long homeId, String linkId, Map<String, Object> configMap, ITuyaBleConfigListener callback);

    /**
     * An OTA started here is stopped with cancelBleOta, using the same devId.
     */
    void startBleOta(String devId, int fileType, String devVersion, String otaUid, OnBleUpgradeListener otaListener);

    void cancelBleOta(String devId);

    void stopBleConfig(String linkId);

    void unregisterBusinessLog(BleLogCallback callback);

    /**
     * Removes the listener registered for this deviceId with registerDeviceConnectStatus.
     */
    void unregisterDevcieConnectStatus(String deviceId);

    /**
     * Takes the listener as well as the devId, so pass the same instance that was registered.
     */
    void unregisterTransferListener(String devId, OnBleDataTransferListener listener);
}
