/*
 * Answers every request of an activator controller with failure. A connect attempt tells each
 * registered listener FUNCTION_NOT_SUPPORT (205201). Queries, sends, upgrades and data channels
 * get the same code, and an RSSI read reports an unsuccessful result. The only state is the
 * listener list and the device identity handed to setPairBean, which is kept just to be echoed
 * back in the error report and the getters. Every lifecycle call (cancel, release, reset, stop,
 * disconnect) does nothing, and isSupported and isConfiguring are always false.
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
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The controller of a channel type no Wi-Fi pairing protocol here speaks (ChannelFactory's
 * fallback): a pairing attempt ends at once with FUNCTION_NOT_SUPPORT, every request is refused.
 */
public class LegacyChannelHandler implements ActivatorController {
    /**
     * Copy-on-write, so a listener that removes itself from within notifyError does not disturb
     * the loop in connectDevice2.
     */
    private final List<ConfigResultListener> listeners = new CopyOnWriteArrayList<>();
    private String address;
    private int deviceType;
    private String devId;
    private String uuid;
    private String devName;

    @Override
    public BLEDpResponseBean getDpResponseBean() {
        return new BLEDpResponseBean();
    }

    /**
     * Keeps only the identity fields that connectDevice2 and the getters report back; the login
     * key, product id, flags and params are dropped. Until this is called those fields are null
     * and deviceType is 0.
     */
    @Override
    public void setPairBean(boolean prepare, boolean standardFlag, String address, int deviceType, String loginKey, String devId,
                            String uuid, String productId, String devName, boolean isBind, boolean isShare, Map<String, Object> params) {
        this.address = address;
        this.deviceType = deviceType;
        this.devId = devId;
        this.uuid = uuid;
        this.devName = devName;
    }

    @Override
    public void connectDevice2() {
        // Fails at once instead of connecting. Each listener hears the stored identity, so without
        // an earlier setPairBean the devId, uuid, devName and address it gets are null.
        for (ConfigResultListener listener : listeners) {
            listener.notifyError(devId, uuid, devName, false, "205201", "FUNCTION_NOT_SUPPORT", address);
        }
    }

    @Override
    public void cancelConfig() {
    }

    @Override
    public void addListener(ConfigResultListener listener) {
        // Null and duplicate listeners are ignored, so a listener added twice is notified once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(ConfigResultListener listener) {
        listeners.remove(listener);
    }

    @Override
    public boolean isConfiguring() {
        return false;
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public void setControllerBean(ControllerBean controllerBean) {
    }

    @Override
    public void queryWifiList(List<String> wifiDevId, IResultCallback callback) {
        // Query, send and unsupported requests all end in rejectCallback's error, and nothing
        // reaches a device.
        rejectCallback(callback);
    }

    @Override
    public void queryDeviceInfo(IResultCallback callback) {
        rejectCallback(callback);
    }

    @Override
    public void upgrade(String deviceId, int upgradeType, String otaFilePath, OnBleUpgradeListener listener) {
        listener.onFail("205201", "FUNCTION_NOT_SUPPORT");
    }

    @Override
    public void resetState() {
    }

    @Override
    public void rejectCallback(IResultCallback callback) {
        // A null callback is skipped without any report.
        if (callback != null) {
            callback.onError("205201", "FUNCTION_NOT_SUPPORT");
        }
    }

    @Override
    public void setDataTransferListener(OnBleDataTransferListener listener) {
    }

    @Override
    public void removeDataTransferListener(OnBleDataTransferListener listener) {
    }

    @Override
    public void setDataChannelListener(DataChannelListener listener) {
        listener.onFail(205201, "FUNCTION_NOT_SUPPORT");
    }

    @Override
    public void setDataChannelListenerForId(String deviceId, int channel, DataChannelListener listener) {
        listener.onFail(205201, "FUNCTION_NOT_SUPPORT");
    }

    @Override
    public int readRssi2(BleRssiListener listener) {
        // Reports an unsuccessful read with RSSI 0 and also returns 0; a null listener hears
        // nothing.
        if (listener != null) {
            listener.onResult(false, 0);
        }
        return 0;
    }

    @Override
    public void sendBytes(byte[] commandData, IResultCallback callback) {
        rejectCallback(callback);
    }

    @Override
    public void unsupportedRequest(String protocol, String command, IResultCallback callback) {
        rejectCallback(callback);
    }

    @Override
    public void clearState() {
    }

    @Override
    public void onActivatorStopped() {
    }

    @Override
    public void disconnect2() {
    }

    @Override
    public void stopActivator() {
    }

    @Override
    public String getDevName() {
        return devName;
    }

    @Override
    public String getDevId() {
        return devId;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public int getDeviceType() {
        return deviceType;
    }

    @Override
    public long getLastUpdateTime() {
        // Nothing here ever updates, so the time is always 0.
        return 0;
    }
}
