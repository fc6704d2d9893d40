/*
 * Base for Bluetooth protocol delegates: it keeps one device's keys and callbacks, turns results
 * from the shared connection manager and from subclasses into listener calls, and guards pairing,
 * info fetch, OTA steps and the data channel with delayed main-looper Handler messages. Each start
 * method stores its callback and posts a delayed timeout message. The matching success or error
 * method removes that message before reporting. If the message fires first, handleMessage reports
 * the timeout through that same error method. Most commands default to error 205201
 * "FUNCTION_NOT_SUPPORT". Received bytes fan out to the data listeners, and DP reports reach
 * dpListener wrapped in a DpResponse.
 */
package com.tuya.sdk.bluetooth;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tuya.sdk.ble.core.bean.BLEDpResponseBean;
import com.tuya.sdk.ble.core.packet.bean.DeviceInfoRep;
import com.tuya.sdk.ble.core.exception.BleConnectionException;
import com.tuya.sdk.ble.service.request.XRequest;
import com.tuya.sdk.blelib.connect.response.BleReadRssiResponse;
import com.tuya.smart.android.ble.api.BleRssiListener;
import com.tuya.smart.android.ble.api.DataChannelListener;
import com.tuya.smart.android.ble.api.OnBleDataTransferListener;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbsProtocolDelegate implements Handler.Callback, ProtocolDelegate,
        BleConnectCallback, BleDevice, DeviceStateListener {

    public static final String TAG = "tyble_AbsProtocolDelegate";

    /**
     * Handler `what` codes; each pairs with a delay below, and handleMessage maps each one to its
     * error method.
     */
    public static final int MSG_FETCH_INFO_TIMEOUT = 100;
    public static final int MSG_PAIR_TIMEOUT = 101;
    public static final int MSG_OTA_STEP_TIMEOUT = 102;
    public static final long FETCH_INFO_TIMEOUT_MS = 10000L;
    public static final long OTA_STEP_TIMEOUT_MS = 15000L;
    public static final long PAIR_TIMEOUT_MS = 30000L;

    public final int MSG_CONNECT_TIMEOUT = 103;
    public final int connectTimeout = 10_000;

    /**
     * Copy-on-write, so listeners can be added or removed while dispatchReceivedData is iterating.
     */
    public final List<OnBleDataTransferListener> dataListeners =
            new CopyOnWriteArrayList<>();

    /**
     * Filled in stages: setDeviceInfo, then fetchDeviceInfo and onFetchDeviceInfoSuccess, then
     * pairDevice, which overwrites loginKey.
     */
    public DeviceKeyInfo deviceAuth;
    public ConnectParams2 deviceSession;
    public DeviceStateListener statusListener;
    public SessionListener sessionListener;
    public DpResponseListener dpListener;
    public ConnectListener otaListener;
    public DataChannelListener dataChannelListener;
    public ResultCallback<String> connectCallback;
    public ResultCallback<DeviceInfoResult> fetchInfoCallback;
    public ResultCallback<OperationResult> pairCallback;
    public String mac = "";
    /**
     * Default 20 until a connect succeeds, then maxSize - 3; for example, a maxSize of 247 gives
     * 244.
     */
    public int packetWindow = 20;
    /**
     * Last percent passed to otaListener, kept so repeated values are not reported twice.
     */
    public int otaPercent = 0;

    public Handler handler;

    public AbsProtocolDelegate(String mac) {
        this.mac = mac;
        // The Handler runs on the main looper with this object as its callback, so every timeout,
        // and the callback it triggers, runs on the main thread.
        handler = new Handler(Looper.getMainLooper(), this);
        deviceAuth = new DeviceKeyInfo();
    }

    @Override
    public void setStatusListener(DeviceStateListener listener) {
        this.statusListener = listener;
    }

    public void onOtaPercentUpdate(int progressPercent) {
        L.d(TAG, "onOtaPercentUpdate: percent = " + progressPercent);
        // Each update re-arms the per-step timer, so OTA fails only after 15 s pass with no
        // update; updates of 40, 40, 41 reach the listener as 40, 41.
        handler.removeMessages(MSG_OTA_STEP_TIMEOUT);
        handler.sendEmptyMessageDelayed(MSG_OTA_STEP_TIMEOUT, OTA_STEP_TIMEOUT_MS);
        if (otaPercent != progressPercent) {
            otaPercent = progressPercent;
            if (otaListener != null) {
                otaListener.onProgress(progressPercent);
            }
        }
    }

    public void onOtaReady(int otaVersion) {
        L.d(TAG, "onOtaReady version:" + otaVersion);
        if (otaListener != null) {
            otaListener.onReady(otaVersion);
        }
    }

    public void onOtaSuccess(int otaVersion) {
        // Stops the step timer so it cannot report an error after success.
        handler.removeMessages(MSG_OTA_STEP_TIMEOUT);
        L.d(TAG, "onOtaSuccess: ");
        if (otaListener != null) {
            otaListener.onSuccess(otaVersion);
        }
    }

    public void pairDeviceError(int code, String error) {
        L.e(TAG, "superPairDeviceError() called with: code = [" +
                code + "], msg = [" + error + "]");
        // The timer is removed first so a pending timeout cannot report a second error after this
        // one.
        handler.removeMessages(MSG_PAIR_TIMEOUT);
        if (pairCallback != null) {
            pairCallback.onError(code, error);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        L.d(TAG, "handleMessage() called with: msg = [" + msg.what + "]");
        // Each timeout goes through the same method a device-reported failure uses, so the message
        // is cleared and the callback told once. Returning false lets the Handler's own
        // handleMessage run too, which does nothing on a plain Handler.
        switch (msg.what) {
            case MSG_PAIR_TIMEOUT:
                pairDeviceError(205213,
                        "DEVICE_PAIR_ERROR");
                break;
            case MSG_FETCH_INFO_TIMEOUT:
                fetchDeviceInfoError(205205,
                        "FETCH_DEVICE_INFO_TIMEOUT");
                break;
            case MSG_OTA_STEP_TIMEOUT:
                onOtaError2(205215,
                        "WHAT_OTA_PER_STEP_TIMEOUT");
                break;
            case MSG_CONNECT_TIMEOUT:
                onDataChannelError(205107, "TIMEOUT");
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void setDpListener(DpResponseListener listener) {
        dpListener = listener;
    }

    @Override
    public void setSessionListener(SessionListener listener) {
        sessionListener = listener;
    }

    @Override
    public void setDeviceInfo(String aBuzKey, String uuid, String aLocalKey) {
        // The buz key is kept as loginKey until pairDevice replaces it.
        deviceAuth.uuid = uuid;
        deviceAuth.localKey = aLocalKey;
        deviceAuth.loginKey = aBuzKey;
    }

    public void onOtaError2(int code, String msg) {
        L.e(TAG, "onOtaError() called with: code = [" + code + "], msg = [" + msg + "]");
        handler.removeMessages(MSG_OTA_STEP_TIMEOUT);
        if (otaListener != null) {
            otaListener.onError(code, msg);
        }
    }

    @Override
    public void disconnectDevice() {
        L.i(TAG, "disconnectBleConnectAction: ");
        // Disconnects through the shared manager, keyed by this delegate's mac.
        BleConnectManager.getInstance().disconnectBleDevice(mac);
    }

    @Override
    public void onStatusChanged2(String mac, String status) {
        L.d(TAG, "onStatusChanged() called with: mac = [" + mac + "], state = [" + status + "]");
        if (statusListener != null) {
            statusListener.onStatusChanged2(mac, status);
        }
    }

    @Override
    public void onReset() {

    }

    /**
     * Called again on every startConnect, so each connect gets a fresh task.
     */
    public abstract BleTask createSession();

    @Override
    public void checkSupport(DpRequestBuilder.DpIdList dpIdList, ResultCallback<Boolean> callback) {
        if (callback != null) {
            callback.onError(205201, "FUNCTION_NOT_SUPPORT");
        }
    }

    /**
     * The commands below are answered by the protocols that have them; the others say so.
     */
    public void sendCommand4(ResultCallback<String> callback) {
        if (callback != null) {
            callback.onError(205201, "FUNCTION_NOT_SUPPORT");
        }
    }

    public void sendCommand6(ResultCallback<Boolean> callback) {
        if (callback != null) {
            callback.onError(205201, "FUNCTION_NOT_SUPPORT");
        }
    }

    public void sendCommandBoolean(ResultCallback<Boolean> callback) {
        // Routed to sendCommand6, so a subclass that overrides sendCommand6 also covers this
        // method and resetDevice.
        sendCommand6(callback);
    }

    public void sendDps(DpRequestBuilder.DpRequest dpRequest, ResultCallback<Boolean> callback) {
        if (callback != null) {
            callback.onError(205201, "FUNCTION_NOT_SUPPORT");
        }
    }

    public void syncTime(DeviceEvent event, ResultCallback<Boolean> callback) {
        if (callback != null) {
            callback.onError(205201, "FUNCTION_NOT_SUPPORT");
        }
    }

    public void rejectUnsupported(String dps, int port, DataChannelListener listener) {
        if (listener != null) {
            listener.onFail(205201, "FUNCTION_NOT_SUPPORT");
        }
    }

    public void fetchDeviceInfoError(int code, String msg) {
        L.e(TAG, "superFetchDeviceInfoRetError() called with: "
                + "code = [" + code + "], msg = [" + msg + "]");
        handler.removeMessages(MSG_FETCH_INFO_TIMEOUT);
        if (fetchInfoCallback != null) {
            fetchInfoCallback.onError(code, msg);
        }
    }

    public void onDataChannelError(int code, String msg) {
        L.d(TAG, "onDataChannelError," + "code:" + code + ",msg:" + msg);
        handler.removeMessages(MSG_CONNECT_TIMEOUT);
        if (dataChannelListener != null) {
            dataChannelListener.onFail(code, msg);
            // One-shot: clearing the listener stops a later success or timeout from reporting
            // again.
            dataChannelListener = null;
        }
    }

    @Override
    public void removeDataListener(OnBleDataTransferListener listener) {
        if (listener != null) {
            dataListeners.remove(listener);
        }
    }

    @Override
    public void startConnect(ResultCallback<String> callback) {
        L.d(TAG, "startConnectAction() called.");
        connectCallback = callback;
        // The callback is stored before connecting because the manager reports back through
        // onConnectSuccess2 or onError2 on this object.
        BleConnectManager.getInstance().connect(createSession(), this);
    }

    @Override
    public void startOta(ConnectParams2 param, ConnectListener listener) {
        this.deviceSession = param;
        otaListener = listener;
        // Arms the first step timer, then reports ready at once with version -1.
        handler.sendEmptyMessageDelayed(MSG_OTA_STEP_TIMEOUT, OTA_STEP_TIMEOUT_MS);
        onOtaReady(-1);
    }

    @Override
    public int getConnectState() {
        // The state comes from the shared manager, not from a field of this class.
        return BleConnectManager.getInstance().getConnectState(mac);
    }

    public void onDataChannelSuccess(String msg) {
        L.d(TAG, "onDataChannelSuccess msg:" + msg);
        handler.removeMessages(MSG_CONNECT_TIMEOUT);
        if (dataChannelListener != null) {
            dataChannelListener.onSuccess(msg);
            dataChannelListener = null;
        }
    }

    public void setDataChannelListener(DataChannelListener dataChannelListener1) {
        dataChannelListener = dataChannelListener1;
    }

    @Override
    public void onConnectSuccess2(String mac, int maxSize) {
        L.d(TAG, "onConnectSuccess() called with: mac = [" + mac + "]");
        // Three bytes of each packet are held back from the reported size.
        packetWindow = maxSize - 3;
        // Counts this connect under the delegate's own mac, not under the mac argument.
        CounterRegistry.getInstance().increment(this.mac);
        if (connectCallback != null) {
            connectCallback.onSuccess(mac);
        }
    }

    @Override
    public void onError2(int code, String msg) {
        L.e(TAG, "onError() called with: code = [" + code + "], msg = [" + msg + "]");
        if (connectCallback != null) {
            connectCallback.onError(code, msg);
        }
    }

    @Override
    public void fetchDeviceInfo(ConnectParams connectParams,
                        ResultCallback<DeviceInfoResult> callback) {
        L.i(TAG, "superFetchDeviceInfoRet: ");
        // The base only records the uuid and callback and arms a 10 s timer; the result comes back
        // through onFetchDeviceInfoSuccess or fetchDeviceInfoError.
        deviceAuth.deviceUuid = connectParams.uuid;
        fetchInfoCallback = callback;
        handler.sendEmptyMessageDelayed(MSG_FETCH_INFO_TIMEOUT, FETCH_INFO_TIMEOUT_MS);
    }

    public void onDpResponse(int handle, int resultCode, BLEDpResponseBean dpResponse) {
        // With no type in this form, it passes type -1 and sends resultCode as the datatype.
        dispatchDpResponse(-1, handle, resultCode, dpResponse);
    }

    /** A report of the P4 protocol: its kind, flag and the time the device recorded it (0 for now). */
    public void onDpResponse(int type, int flag, int dpTime, BLEDpResponseBean dpResponse) {
        dispatchDpResponse(type, flag, dpTime, dpResponse);
    }

    /** The P4 protocol's names for unbinding, factory reset, the device id query and the time reply. */
    public void unbind(ResultCallback<Boolean> callback) {
        if (callback != null) {
            callback.onError(205201, "FUNCTION_NOT_SUPPORT");
        }
    }

    public void resetDevice(ResultCallback<Boolean> callback) {
        sendCommand6(callback);
    }

    public void queryDeviceId(ResultCallback<String> callback) {
        if (callback != null) {
            callback.onError(205201, "FUNCTION_NOT_SUPPORT");
        }
    }

    public void replyTime(TimeRequest timeRequest, ResultCallback<Boolean> callback) {
        syncTime(timeRequest, callback);
    }

    /** Opens the device's bulk (history) data channel; protocols without one say so. */
    public void startDataChannel(String dataId, int channel, DataChannelListener listener) {
        rejectUnsupported(dataId, channel, listener);
    }

    public void dispatchDpResponse(
            int type, int handle, int datatype, BLEDpResponseBean data) {
        if (dpListener != null) {
            // A DpResponse is built only when a listener is set.
            DpResponse dp = new DpResponse(type, handle, datatype, data);
            dpListener.onDpReceived(dp);
        }
    }

    public void onFetchDeviceInfoSuccess(DeviceInfoRep deviceInfoRep) {
        L.i(TAG, "superFetchDeviceInfoRetSuccess: rep " + deviceInfoRep);
        // Keys go into deviceAuth before the callback so later steps such as pairing can use them.
        deviceAuth.newAuthKey = deviceInfoRep.newAuthKey;
        deviceAuth.srand = deviceInfoRep.srand;
        deviceAuth.authKey = deviceInfoRep.authKey;
        DeviceInfoResult r = new DeviceInfoResult();
        r.deviceVersion = deviceInfoRep.deviceVersion;
        r.protocolVersion = deviceInfoRep.protocolVersion;
        r.flag = deviceInfoRep.flag;
        r.isBind = deviceInfoRep.isBind;
        r.newAuthKey = deviceInfoRep.newAuthKey;
        r.hardwareVersion = deviceInfoRep.hardwareVersion;
        r.authKey = deviceInfoRep.authKey;
        r.devId = deviceInfoRep.devId;
        r.mcuVersion = deviceInfoRep.mcuVersion;
        r.mcuHardVersion = deviceInfoRep.mcuHardVersion;
        r.needBeaconKey = deviceInfoRep.needBeaconKey;
        // The timer is cleared before the success callback so a timeout cannot follow the success.
        handler.removeMessages(MSG_FETCH_INFO_TIMEOUT);
        if (fetchInfoCallback != null) {
            fetchInfoCallback.onSuccess(r);
        }
    }

    @Override
    public void pairDevice(PairParam param, ResultCallback<OperationResult> callback) {
        deviceAuth.deviceUuid = param.uuid;
        deviceAuth.devId = param.devId;
        deviceAuth.loginKey = param.loginKey;
        pairCallback = callback;
        // Pairing has 30 s; onPairSuccess or pairDeviceError ends the wait.
        handler.sendEmptyMessageDelayed(MSG_PAIR_TIMEOUT, PAIR_TIMEOUT_MS);
    }

    public void onPairSuccess(OperationResult result) {
        L.d(TAG, "superPairDeviceSuccess.");
        handler.removeMessages(MSG_PAIR_TIMEOUT);
        if (pairCallback != null) {
            pairCallback.onSuccess(result);
        }
    }

    @Override
    public boolean isConnecting() {
        return false;
    }

    @Override
    public void addDataListener(OnBleDataTransferListener listener) {
        // Null and duplicate listeners are ignored, so each listener receives each packet once.
        if (listener != null && !dataListeners.contains(listener)) {
            dataListeners.add(listener);
        }
    }

    @Override
    public int readRssi4(final BleRssiListener rssiListener) {
        // Returns 0 at once; the RSSI value arrives later, with result code 0 mapped to success.
        BluetoothClientHolder.getInstance().getClient().readRssi(mac, new BleReadRssiResponse() {
            @Override
            public void onResponse(int code, Integer data) {
                handleResult(code, data);
            }

            public void handleResult(int code, Integer data) {
                if (rssiListener != null) {
                    rssiListener.onResult(code == 0, data);
                }
            }
        });
        return 0;
    }

    @Override
    public void sendData(byte[] data, IResultCallback callback) {
        if (callback != null) {
            // The code is passed as a string because IResultCallback takes string codes.
            callback.onError(String.valueOf(205201), "FUNCTION_NOT_SUPPORT");
        }
    }

    @Override
    public void openDataChannel(DataChannelListener dataChannelListener) {
        if (dataChannelListener != null) {
            dataChannelListener.onFail(205201, "FUNCTION_NOT_SUPPORT");
        }
    }

    public void dispatchReceivedData(byte[] data) {
        // Null or empty packets are dropped before any listener sees them.
        if (data == null || data.length == 0) {
            return;
        }
        synchronized (dataListeners) {
            // The loop runs over a snapshot, so listeners that remove themselves during onReceive
            // do not affect this pass.
            ArrayList<OnBleDataTransferListener> listeners = new ArrayList<>(dataListeners);
            for (OnBleDataTransferListener listener : listeners) {
                listener.onReceive(data);
            }
        }
    }

    public void sendRequest(XRequest request) {
        // The OTA service and characteristic apply only when the request has no service uuid;
        // uuids set by the caller are kept.
        if (request.getServiceUuid() == null) {
            request.setServiceUuid(OtaConstants.SERVICE_UUID);
            request.setCharacteristicUuid(OtaConstants.CHARACTERISTIC_UUID);
        }
        request.setMac(mac);
        // 2 means the device is connected
        if (BleConnectManager.getInstance().getConnectState(mac) ==
                2) {
            BleConnectManager.getInstance().send(request);
        } else {
            // When the manager state is not 2, the request fails at once through its own onError
            // instead of being queued.
            request.onError(new BleConnectionException("connect break."));
        }
    }

}
