/*
 * Adapts AbsProtocolDelegate. Each overridden base hook forwards to a method declared here, and
 * each public result method forwards into the base class's own handler. A subclass supplies only
 * the task and the key, and can override the forwarding targets without touching the base hooks.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.ble.core.bean.BLEDpResponseBean;
import com.tuya.sdk.ble.core.packet.bean.DeviceInfoRep;

import java.util.UUID;

/**
 * The protocol delegate base under the names the normal protocol's delegate (NormalDelegate)
 * uses: its session task, notifications, key by key slot (session key), device information,
 * pairing and OTA steps are AbsProtocolDelegate's.
 */
public abstract class BaseBleDelegate extends AbsProtocolDelegate
        implements DataProvider, NotificationListener {
    /**
     * The same id that is passed to the base constructor.
     */
    public final String devUuid;
    public final DeviceKeyInfo keyInfo;
    public ConnectParams2 otaParams;
    public DeviceEventListener deviceEventListener;
    public int otaVersion;

    public BaseBleDelegate(String devUuid) {
        super(devUuid);
        this.devUuid = devUuid;
        // Holds the reference that deviceAuth had at construction. If the base class later assigns
        // a new deviceAuth, keyInfo still points at the old object.
        this.keyInfo = deviceAuth;
    }

    public abstract BleTask createTask();

    public abstract byte[] getSessionKey(int length);

    @Override
    public BleTask createSession() {
        // createSession and getSecretKey both route to abstract methods, so every subclass decides
        // the task and the key.
        return createTask();
    }

    @Override
    public byte[] getSecretKey(int securityFlag) {
        // securityFlag is passed unchanged as getSessionKey's length argument.
        return getSessionKey(securityFlag);
    }

    @Override
    public void onDataReceived(UUID serviceUuid, UUID characteristicUuid, byte[] data) {
        onNotify(serviceUuid, characteristicUuid, data);
    }

    public void setDeviceEventListener(DeviceEventListener listener) {
        deviceEventListener = listener;
    }

    @Override
    public void fetchDeviceInfo(ConnectParams connectParams, ResultCallback<DeviceInfoResult> callback) {
        // Routes through queryDeviceInfo, so a subclass that overrides queryDeviceInfo replaces
        // the fetch behaviour while this hook stays the entry point.
        queryDeviceInfo(connectParams, callback);
    }

    public void queryDeviceInfo(ConnectParams connectParams, ResultCallback<DeviceInfoResult> callback) {
        // Calls super explicitly; calling fetchDeviceInfo here would recurse back into the
        // override above.
        super.fetchDeviceInfo(connectParams, callback);
    }

    @Override
    public void pairDevice(PairParam param, ResultCallback<OperationResult> callback) {
        pair(param, callback);
    }

    public void pair(PairParam param, ResultCallback<OperationResult> callback) {
        // Calls super explicitly for the same reason; calling pairDevice here would loop through
        // the override above.
        super.pairDevice(param, callback);
    }

    @Override
    public void startOta(ConnectParams2 param, ConnectListener listener) {
        // Stores the params before the base class starts, so they are already set if callbacks
        // arrive during the call.
        otaParams = param;
        super.startOta(param, listener);
    }

    public void onConnectFail(int code, String msg) {
        // A connect failure is reported as a device-info fetch error, not through a separate path.
        fetchDeviceInfoError(code, msg);
    }

    public void onDeviceInfo(DeviceInfoRep deviceInfoRep) {
        onFetchDeviceInfoSuccess(deviceInfoRep);
    }

    public void onPairResult(OperationResult result) {
        onPairSuccess(result);
    }

    public void onDpReceived(int handle, int time, BLEDpResponseBean dpResponse) {
        onDpResponse(handle, time, dpResponse);
    }

    public void notifyProgress(int percent) {
        onOtaPercentUpdate(percent);
    }

    public void setOtaVersion(int version) {
        // Only stores the value; onOtaFinish takes its own version argument rather than reading
        // this field.
        otaVersion = version;
    }

    public void onOtaFail(int code, String msg) {
        // Forwards OTA failures to the base class's error handler, keeping the code and message
        // unchanged.
        onOtaError2(code, msg);
    }

    public void onOtaFinish(int version) {
        onOtaSuccess(version);
    }
}
