/*
 * Handle on one device. Commands go out as JSON data points, outcomes come back through
 * IResultCallback, and events flow to the registered IDevListener until it is unregistered or
 * onDestroy is called.
 */
package com.tuya.smart.sdk.api;

import com.tuya.smart.android.device.api.IPropertyCallback;

import java.util.List;
import java.util.Map;

/**
 * One device: sends it data-point commands, reports its events to a listener, renames and
 * removes it.
 */
public interface ITuyaDevice {
    /**
     * @param dps the data points to set, as a JSON object, e.g. {"1":true}
     */
    void publishDps(String dps, IResultCallback callback);

    /** The same command, sent the given way (local network or cloud). */
    void publishDps(String dps, com.tuya.smart.sdk.enums.TYDevicePublishModeEnum mode, IResultCallback callback);

    /**
     * unRegisterDevListener takes no argument, so it drops whichever listener is registered.
     */
    void registerDevListener(IDevListener listener);

    void unRegisterDevListener();

    void getDp(String dpId, IResultCallback callback);

    void getDpList(List<String> dpIds, IResultCallback callback);

    /**
     * Takes the dp ids as integers, unlike getDp and getDpList, which take them as strings.
     */
    void getInitiativeQueryDpsInfoWithDpsArray(List<Integer> dpIds, IResultCallback callback);

    void renameDevice(String name, IResultCallback callback);

    void removeDevice(IResultCallback callback);

    void resetFactory(IResultCallback callback);

    void requestWifiSignal(WifiSignalListener listener);

    /**
     * The device's stored properties come back as a raw Map, with no typed bean.
     */
    void getDeviceProperty(IPropertyCallback<Map> callback);

    void saveDeviceProperty(String code, String value, IResultCallback callback);

    /**
     * Whether the device channel to the cloud is connected.
     */
    boolean isMqttConnect();

    void onDestroy();
}
