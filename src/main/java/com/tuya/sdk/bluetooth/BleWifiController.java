/*
 * Runs a BLE-to-Wi-Fi pairing session for one device and then serves as that device's controller
 * for commands, data points and raw data. connectDevice3 arms a 100 s timeout (message 111) and
 * calls startConfig, which connects over BLE. In no-config mode, message 407 sends the Wi-Fi
 * credentials, and the device's acceptance moves the session to STATUS_CONNECTED and schedules 403
 * polls of the cloud. The polls go through queryGatewayDevices and queryDevice until an online
 * device is found, and message 405 then reports success. Incoming frames enter through handleRet,
 * which sends acknowledgements and turns outcomes into handler codes that handleMessage acts on.
 * configStatus, the configuring flag and the pending handler messages are shared by all these
 * paths, and every terminal path clears or overrides them.
 */
package com.tuya.sdk.bluetooth;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tuya.sdk.ble.core.analysis.BleWifiStatHelper;
import com.tuya.sdk.ble.core.bean.BLEDpResponseBean;
import com.tuya.sdk.ble.core.business.ModuleBusiness;
import com.tuya.sdk.ble.core.controller.bean.ControllerBean;
import com.tuya.sdk.ble.core.open.TuyaBleManager;
import com.tuya.sdk.ble.core.packet.bean.DataTransferRep;
import com.tuya.sdk.ble.core.packet.bean.DeviceStatusSendRep;
import com.tuya.sdk.ble.core.packet.bean.DpsReportRep;
import com.tuya.sdk.ble.core.packet.bean.DpsSendRep;
import com.tuya.sdk.ble.core.packet.bean.ResetRep;
import com.tuya.sdk.ble.core.packet.bean.Ret;
import com.tuya.sdk.ble.core.packet.bean.SendWiFiInfoRep;
import com.tuya.sdk.ble.core.packet.bean.Time1ReqRep;
import com.tuya.sdk.ble.core.packet.bean.Time2ReqRep;
import com.tuya.sdk.ble.core.packet.bean.TimeDpsReportRep;
import com.tuya.sdk.ble.core.packet.bean.UnbindRep;
import com.tuya.sdk.ble.core.packet.bean.WiFiConfigResultRep;
import com.tuya.sdk.blelib.connect.response.BleReadRssiResponse;
import com.tuya.sdk.blelib.utils.StringUtils;
import com.tuya.smart.android.ble.api.BleRssiListener;
import com.tuya.smart.android.ble.api.DataChannelListener;
import com.tuya.smart.android.ble.api.OnBleDataTransferListener;
import com.tuya.smart.android.ble.api.OnBleUpgradeListener;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.interior.config.bean.ConfigDevResp;
import com.tuya.smart.interior.device.bean.GwDevResp;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 配网 controller
 */
public class BleWifiController extends BleControllerBase implements Handler.Callback, ActivatorController {
    public static final String TAG = "tyble_WifiV2Controller";
    /**
     * Lifecycle values of configStatus. startConfig sets READY for ordinary connects and PAIRING
     * for no-config pairing, 407 sets CONFIGURING, onConnectedReady sets CONNECTED,
     * notifyConfigSuccess sets SUCCESS, and the error and disconnect paths set DISCONNECTED.
     */
    public static final int STATUS_IDLE = 10;
    public static final int STATUS_READY = 11;
    public static final int STATUS_SUCCESS = 12;
    public static final int STATUS_DISCONNECTED = 13;
    public static final int STATUS_CONNECTED = 14;
    public static final int STATUS_CONFIGURING = 15;
    public static final int STATUS_PAIRING = 16;
    /**
     * Wait after the Wi-Fi info is accepted before the first cloud poll (message 403) for the
     * newly joined device.
     */
    public static final long CHECK_DELAY_MS = 4 * 1000L;
    /**
     * Gap between cloud polls after a failed, empty or offline result, and after a failed device
     * lookup.
     */
    public static final long RETRY_DELAY_MS = 2 * 1000L;
    /**
     * Overall session limit. Message 111 fires this long after connectDevice3 unless
     * notifyConfigSuccess or notifyConfigError2 clears all handler messages first, and it ends the
     * session as an error.
     */
    public static final long CONNECT_TIMEOUT_MS = 100 * 1000L;

    /**
     * Pairing result listeners. Each notify method copies the list before iterating, so a listener
     * that adds another during a callback does not affect the current round.
     */
    public final List<ConfigResultListener> listeners = new CopyOnWriteArrayList<>();
    public final List<OnBleDataTransferListener> dataTransferListeners = new CopyOnWriteArrayList<>();
    /**
     * 配网网关 token
     */
    public String token = "";
    /**
     * wifi 密码
     */
    public String password = "";
    /**
     * 配网网关 mac
     */
    public String mac = "";
    /**
     * wifi 名字
     */
    public String ssid = "";

    /**
     * Read by isConnecting, isConfigSuccess and isConfigFinished, and used by connectDevice3,
     * resetFactory, unbind and requestDeviceStatus to refuse or skip work in certain states.
     */
    public int configStatus = STATUS_IDLE;

    /**
     * Set as soon as a CONFIG_RESULT frame arrives, even one that fails to parse, and reset by
     * startConfig. disconnectAfterConnected2 reconnects only while this is still false.
     */
    public boolean configResultReceived = false;

    /**
     * True only during a no-config pairing. The success and error paths clear it after closing the
     * statistics record, so each session's record is ended at most once.
     */
    public boolean configuring = false;
    /**
     * Start time of a no-config pairing, used by notifyConfigSuccess to compute the whole seconds
     * the pairing took.
     */
    public long configStartTime = 0;
    /**
     * Cloud error code from the last failed gateway query. It is cleared at the start of every
     * poll and, when not blank, is attached to the failure statistics record.
     */
    public String configErrorDetail = null;
    /**
     * Holds the latest data point reports. It is bound to the device address and id on success,
     * and getBleDpResponseBean reads from it.
     */
    public DpsCache dpReporter = new DpsCache(handler);

    @Override
    public void connectDevice3() {
        notifyError("connectDevice() called " + this + ",address = " + pairBean.address);
        // A repeated call while READY, CONNECTED or PAIRING is ignored, so a session already in
        // progress does not get its timeout re-armed or a second connection started.
        if (configStatus == BleWifiController.STATUS_READY || configStatus == BleWifiController.STATUS_CONNECTED
                || configStatus == BleWifiController.STATUS_PAIRING) {
            L.w(TAG, "connectOrRegisterDevice: already in connecting mConfigStatus = " + configStatus);
            return;
        }
        // Drops every pending message, such as an old timeout or poll retry, before arming a fresh
        // 100 s timeout for this session.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(111, CONNECT_TIMEOUT_MS);
        startConfig();
    }

    @Override
    public int getDeviceType() {
        return pairBean.deviceType;
    }

    @Override
    public String getDevId() {
        return pairBean.devId;
    }

    @Override
    public boolean isConnecting() {
        // STATUS_CONFIGURING, set while the Wi-Fi info is being sent, is not in this set, so the
        // method reports false during that step.
        return configStatus == STATUS_READY || configStatus == STATUS_PAIRING || configStatus == STATUS_CONNECTED;
    }

    @Override
    public void requestDeviceStatus() {
        // Skipped during pairing. Code 207 is not in this class's switch, so handleMessage passes
        // it to the base class.
        if (configStatus == STATUS_PAIRING) return;
        handler.sendEmptyMessage(207);
    }

    @Override
    public long getLastSendTime() {
        return lastUpdateTime;
    }

    @Override
    public boolean isConfigSuccess() {
        // Downgrades a SUCCESS whose BLE link has dropped to DISCONNECTED. Once downgraded, this
        // returns false until a new session reaches SUCCESS again.
        if (this.configStatus == STATUS_SUCCESS && !isConnected()) {
            this.configStatus = BleWifiController.STATUS_DISCONNECTED;
        }
        return this.configStatus == BleWifiController.STATUS_SUCCESS;
    }

    @Override
    public String getUuid() {
        return pairBean.uuid;
    }

    @Override
    public String getDevName() {
        return pairBean.devName;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void stopActivator() {

    }

    @Override
    public void disconnectAfterConnected2() {
        notifyError("disconnectAfterConnected() called mConfigStatus = " + configStatus);
        // Ordinary controllers just report the disconnect. In no-config mode, a drop after the
        // Wi-Fi info was accepted but before the device sent its config result triggers a
        // reconnect so the result can still arrive. Every other state does nothing.
        if (!pairBean.isNoConfig()) {
            notifyDisconnect2();
        } else if (configStatus == BleWifiController.STATUS_CONNECTED && !configResultReceived) {
            connectDevice(new ConnectListener() {
                @Override
                public void onConnectFail(String address, String msg) {
                    L.d(TAG, "onConnectFail() called with: msg = [" + msg + "]");
                }

                @Override
                public void onConnectSuccess() {
                    L.d(TAG, "onConnectSuccess:  mConfigStatus =  " + callGetConfigStatus(BleWifiController.this));
                    // If the session has moved past CONNECTED by the time the reconnect succeeds,
                    // the link is no longer needed and is closed.
                    if (callGetConfigStatus(BleWifiController.this) != BleWifiController.STATUS_CONNECTED) {
                        BluetoothClientHolder.getInstance().getClient().disconnect(pairBean.address);
                    }
                }
            });
        }
    }

    @Override
    public void resetFactory(final IResultCallback callback) {
        L.d(TAG, "resetFactory() called with: iControlCallback = [" + callback + "]");
        // Refused while pairing, with an immediate error to the caller.
        if (configStatus == BleWifiController.STATUS_PAIRING) {
            callback.onError("error", "device is Pairing");
            return;
        }
        // Both outcomes end in onDisconnectError. On success, the disconnect handling is posted
        // 1000 ms later, after the caller's onSuccess has already run.
        CommandListener listener = new CommandListener() {
            @Override
            public void onError(Exception exception) {
                L.e(TAG, "onError: " + exception.getMessage());
                callback.onError("error", exception.getMessage());
                onDisconnectError();
            }

            @Override
            public void onSuccess() {
                L.d(TAG, "onCommandSuccess() called");
                callback.onSuccess();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onDisconnectError();
                    }
                }, 1000);
            }
        };
        // Post-pairing commands use the session key with security flag 0x05 and ack sn 0. This one
        // carries no payload, so its flags value is 0.
        sendCommand(new X2Request.Builder()
                .withAckSn(0)
                .withCode(BleFunctionCodes.DEVICE_RESET)
                .withInput(new byte[]{})
                .withFlags(0)
                .withKey(getSessionKey())
                .withSecurityFlag(0x05)
                .withContext(listener)
                .build());
    }

    @Override
    public void unbind(final IResultCallback callback) {
        // Same guard and listener pattern as resetFactory. The device's UNBIND reply is also
        // handled in handleRet, which posts 112 and reports the bind result.
        if (configStatus == BleWifiController.STATUS_PAIRING) {
            callback.onError("error", "device is Pairing");
            return;
        }

        CommandListener listener = new CommandListener() {
            @Override
            public void onError(Exception exception) {
                L.e(TAG, "onError: " + exception.getMessage());
                callback.onError("error", exception.getMessage());
                onDisconnectError();
            }

            @Override
            public void onSuccess() {
                L.d(TAG, "onCommandSuccess() called");
                callback.onSuccess();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onDisconnectError();
                    }
                }, 1000);
            }
        };
        sendCommand(new X2Request.Builder()
                .withAckSn(0)
                .withCode(BleFunctionCodes.UNBIND)
                .withInput(new byte[]{})
                .withFlags(0)
                .withKey(getSessionKey())
                .withSecurityFlag(0x05)
                .withContext(listener)
                .build());
    }

    @Override
    public void sendDps2(String devId, String dps, final IResultCallback callback) {
        L.d(TAG, "sendDps() called with: devId = [" + devId + "], dps = [" + dps + "], iControlCallback = [" + callback + "]");
        notifyError("[publish] dps = " + dps);
        // Parses the dps string into parallel lists of ids, types and payloads. A null list or
        // zero ids fails the callback before anything is sent.
        DpRequestBuilder.DpRequest dpRequest = DpRequestBuilder.createDpRequestByType(2, devId, dps);
        if (dpRequest.dpIds == null || dpRequest.types == null || dpRequest.payloads == null || dpRequest.dpIds.size() == 0) {
            L.e(TAG, "sendDps dpIdList is empty");
            notifyError("[publish]" + "no dps or dps is invalid");
            callback.onError("error", "no dps or dps is invalid");
            return;
        }
        // Packs the three parallel lists into a single DPS payload. Its length is passed as the
        // frame flags below.
        byte[] input = UpgradePacketCodec.buildPackages(dpRequest.dpIds, dpRequest.types, dpRequest.payloads);
        CommandListener listener = new CommandListener() {
            @Override
            public void onError(Exception exception) {
                L.e(TAG, "onError: " + exception.getMessage());
                notifyError("[publish] error " + exception.getMessage());
                callback.onError("error", exception.getMessage());
            }

            @Override
            public void onSuccess() {
                L.d(TAG, "onCommandSuccess() called");
                notifyError("[publish] onCommandSuccess ");
                callback.onSuccess();
            }
        };

        sendCommand(new X2Request.Builder()
                .withAckSn(0)
                .withCode(BleFunctionCodes.DPS)
                .withInput(input)
                .withFlags(input.length)
                .withKey(getSessionKey())
                .withSecurityFlag(0x05)
                .withContext(listener)
                .build());
        // Stamped when the command is handed to sendCommand, not when it succeeds. getLastSendTime
        // returns this value.
        lastUpdateTime = System.currentTimeMillis();
    }

    @Override
    public void queryDevices(List<String> devIds, IResultCallback callback) {

    }

    @Override
    public void upgradeFirmware(String s, int i, String s1, OnBleUpgradeListener onBleUpgradeListener) {
        // Firmware upgrade always fails immediately with code "-1".
        onBleUpgradeListener.onFail("-1", "not support");
    }

    @Override
    public void initPairBean(boolean unusedFlag, boolean otherUnusedFlag, String address, int deviceType, String uuid,
            String devId, String devName, String loginKey, String extra, boolean isForce, boolean noConfig,
            Map<String, Object> params) {
        // The two leading flags are dropped. Everything else is forwarded unchanged to the base
        // initializer.
        super.initPairBean(address, deviceType, uuid, devId, devName, loginKey, extra, isForce, noConfig, params);
    }

    @Override
    public void onDeviceStopped() {
        super.onDeviceStopped();
        // A device stop is reported to listeners as configuration error 113, which also marks the
        // session DISCONNECTED.
        notifyConfigError2(BleConfigCode.toReportCode(113), BleConfigCode.describeCode(113));
    }

    @Override
    public void addListener(ConfigResultListener listener) {
        // Null and duplicate listeners are ignored.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(ConfigResultListener listener) {

    }

    @Override
    public int readRssi3(BleRssiListener rssiListener) {
        // Returns 0 at once, and the RSSI arrives later through the response. A response code of 0
        // is reported as success.
        BluetoothClientHolder.getInstance().getClient().readRssi(pairBean.address, new BleReadRssiResponse() {
            @Override
            public void onResponse(int code, Integer data) {
                if (rssiListener != null) {
                    rssiListener.onResult(code == 0, data);
                }
            }
        });
        return 0;
    }

    @Override
    public void setController(ControllerBean controllerBean) {
    }

    @Override
    public void addDataListener(OnBleDataTransferListener listener) {
        if (listener != null && !dataTransferListeners.contains(listener)) {
            dataTransferListeners.add(listener);
        }
    }

    @Override
    public void removeDataListener(OnBleDataTransferListener listener) {
        if (listener != null) {
            dataTransferListeners.remove(listener);
        }
    }

    @Override
    public void handleRet(Ret ret) {
        // Dispatches on the frame's function code. Pairing outcomes become handler messages,
        // incoming data point and time frames are acknowledged with the device's sn, and codes not
        // listed here are ignored.
        L.w(TAG, "handlerBusinessRet: parse = " + ret);
        int codeType = ret.code;
        // The device's reply to the Wi-Fi info: accepted maps to 401 (onConnectedReady) and
        // rejected or unparsable maps to 402 (failure). sendWifiInfo's own success also calls
        // onConnectedReady, but that method removes any pending 403 before scheduling one, so the
        // two calls leave a single poll.
        if (codeType == BleFunctionCodes.WIFI_INFO) {
            if (!ret.reps.success()) {
                L.e(TAG, "dealWithResponse:FUN_SENDER_WIFI_INFO parse error " + ret);
                handler.sendEmptyMessage(402);
            } else {
                if (ret.reps instanceof SendWiFiInfoRep) {
                    SendWiFiInfoRep info = (SendWiFiInfoRep) ret.reps;
                    boolean sendStatus = info.status;
                    L.d(TAG, "dealWithResponse:FUN_SENDER_WIFI_INFO, sendStatus = " + sendStatus);
                    if (sendStatus) {
                        handler.sendEmptyMessage(401);
                    } else {
                        handler.sendEmptyMessage(402);
                    }
                }
            }
        } else if (codeType == BleFunctionCodes.CONFIG_RESULT) {
            // Set before the parse check so that even a malformed result stops
            // disconnectAfterConnected2 from reconnecting.
            configResultReceived = true;
            if (!ret.reps.success()) {
                L.e(TAG, "dealWithResponse:FUN_RECEIVE_CONFIG_RESULT parse error " + ret);
            } else {
                if (ret.reps instanceof WiFiConfigResultRep) {
                    WiFiConfigResultRep info = (WiFiConfigResultRep) ret.reps;
                    int type = info.type;
                    notifyError("dealWithResponse: FUN_RECEIVE_CONFIG_RESULT type = " + type);
                    // The result is acknowledged before it is mapped. Types 1 to 6 become messages
                    // 409 to 414, all of which end the session as errors. Any other type is acked
                    // and ignored, leaving the cloud polling and the timeout running.
                    sendConfigResultAck();
                    if (type == 1) {
                        handler.sendEmptyMessage(409);
                    } else if (type == 2) {
                        handler.sendEmptyMessage(410);
                    } else if (type == 3) {
                        handler.sendEmptyMessage(411);
                    } else if (type == 4) {
                        handler.sendEmptyMessage(412);
                    } else if (type == 5) {
                        handler.sendEmptyMessage(413);
                    } else if (type == 6) {
                        handler.sendEmptyMessage(414);
                    }
                }
            }
        } else if (codeType == BleFunctionCodes.UNBIND) {
            if (!ret.reps.success()) {
                L.e(TAG, "dealWithResponse:FUN_SENDER_UNBIND parse error " + ret);
            } else {
                if (ret.reps instanceof UnbindRep) {
                    UnbindRep info = (UnbindRep) ret.reps;
                    boolean unbindRet = info.status;
                    L.d(TAG, "dealWithResponse:FUN_SENDER_UNBIND, unbindRet = " + unbindRet);
                    // Message 112 closes the link and reports an error to listeners whatever the
                    // device answered. The bind result report carries true or false separately.
                    handler.sendEmptyMessage(112);
                    if (unbindRet) {
                        reportBindResult(true, "");
                    } else {
                        reportBindResult(false, "unbindRet = " + unbindRet);
                    }
                }

            }
        } else if (codeType == BleFunctionCodes.DEVICE_RESET) {
            if (!ret.reps.success()) {
                L.e(TAG, "dealWithResponse:FUN_SENDER_DEVICE_RESET parse error " + ret);
            } else {
                if (ret.reps instanceof ResetRep) {
                    ResetRep info = (ResetRep) ret.reps;
                    boolean resetRet = info.status;
                    L.d(TAG, "dealWithResponse:FUN_SENDER_DEVICE_RESET, resetRet = " + resetRet);
                    handler.sendEmptyMessage(112);
                    if (resetRet) {
                        reportBindResult(true, "");
                    } else {
                        reportBindResult(false, "resetRet = " + resetRet);
                    }
                }

            }
        } else if (codeType == BleFunctionCodes.DPS) {
            if (!ret.reps.success()) {
                L.e(TAG, "dealWithResponse:FUN_SENDER_DPS parse error " + ret);
            } else {
                if (ret.reps instanceof DpsSendRep) {
                    DpsSendRep info = (DpsSendRep) ret.reps;
                    L.d(TAG, "dealWithResponse:FUN_SENDER_DPS, sendDpsRet = " + info.status);
                }
            }
        } else if (codeType == BleFunctionCodes.DEVICE_STATUS) {
            if (!ret.reps.success()) {
                L.e(TAG, "dealWithResponse:FUN_SENDER_DEVICE_STATUS parse error " + ret);
            } else {
                if (ret.reps instanceof DeviceStatusSendRep) {
                    DeviceStatusSendRep info = (DeviceStatusSendRep) ret.reps;
                    boolean statusQueryRet = info.status;
                    L.d(TAG, "dealWithResponse:FUN_SENDER_DEVICE_STATUS, statusQueryRet = " + statusQueryRet);
                }

            }
        } else if (codeType == BleFunctionCodes.RECEIVE_DP) {
            if (!ret.reps.success()) {
                L.e(TAG, "dealWithResponse:FUN_RECEIVE_DP parse error " + ret);
                // A frame that fails to parse is still confirmed, but with the failure byte, so
                // the device gets a reply either way.
                sendConfirmation(BleFunctionCodes.RECEIVE_DP, ret.sn, false);
            } else {
                if (ret.reps instanceof DpsReportRep) {
                    sendConfirmation(BleFunctionCodes.RECEIVE_DP, ret.sn, true);
                    DpsReportRep info = (DpsReportRep) ret.reps;
                    // Untimed reports are stored with time 0. Timed reports below pass the
                    // device-supplied time.
                    dpReporter.updateDpStatus(0, info.bleDpResponseBean);
                }
            }
        } else if (codeType == BleFunctionCodes.RECEIVE_TIME_DP) {
            if (!ret.reps.success()) {
                L.e(TAG, "dealWithResponse:FUN_RECEIVE_TIME_DP parse error " + ret);
                sendConfirmation(BleFunctionCodes.RECEIVE_TIME_DP, ret.sn, false);
            } else {
                if (ret.reps instanceof TimeDpsReportRep) {
                    sendConfirmation(BleFunctionCodes.RECEIVE_TIME_DP, ret.sn, true);
                    TimeDpsReportRep info = (TimeDpsReportRep) ret.reps;
                    dpReporter.updateDpStatus(info.dpTime, info.bleDpResponseBean);
                }
            }
        } else if (codeType == BleFunctionCodes.RECEIVE_TIME1_REQ) {
            if (!ret.reps.success()) {
                L.e(TAG, "dealWithResponse:FUN_RECEIVE_TIME1_REQ parse error " + ret);
            } else {
                if (ret.reps instanceof Time1ReqRep) {
                    // Both time requests first fetch server time. requestTime then picks the reply
                    // format from the function code passed through.
                    requestTime(ret.sn, ret.code);
                }
            }
        } else if (codeType == BleFunctionCodes.RECEIVE_TIME2_REQ) {
            if (!ret.reps.success()) {
                L.e(TAG, "dealWithResponse:FUN_RECEIVE_TIME2_REQ parse error " + ret);
            } else {
                if (ret.reps instanceof Time2ReqRep) {
                    requestTime(ret.sn, ret.code);
                }
            }
        } else if (codeType == BleFunctionCodes.DATA_TRANSFER) {
            if (!ret.reps.success()) {
                L.e(TAG, "dealWithResponse:FUN_SENDER_DATA_TRANSFER parse error " + ret);
            } else {
                if (ret.reps instanceof DataTransferRep) {
                    DataTransferRep info = (DataTransferRep) ret.reps;
                    // Raw payloads go straight to the data listeners. notifyDataReceived drops
                    // empty arrays.
                    notifyDataReceived(info.value);
                }
            }
        }
    }

    @Override
    public void sendData(byte[] bytes, final IResultCallback callback) {
        // Null or empty data is rejected without sending. A null callback is allowed on every
        // path.
        if (bytes == null || bytes.length == 0) {
            if (callback != null) {
                callback.onError("error", "data is empty");
            }
            return;
        }
        CommandListener listener = new CommandListener() {
            @Override
            public void onError(Exception exception) {
                L.e(TAG, "onError: " + exception.getMessage());
                if (callback != null) {
                    callback.onError("error", exception.getMessage());
                }
            }

            @Override
            public void onSuccess() {
                L.d(TAG, "onCommandSuccess() called");
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        };

        sendCommand(new X2Request.Builder()
                .withAckSn(0)
                .withCode(BleFunctionCodes.DATA_TRANSFER)
                .withInput(bytes)
                .withFlags(bytes.length)
                .withKey(getSessionKey())
                .withSecurityFlag(0x05)
                .withContext(listener)
                .build());
    }

    @Override
    public void openDataChannel(DataChannelListener listener) {
        listener.onFail(-1, "not support");
    }

    @Override
    public void openDataChannelFor(String s, int i, DataChannelListener dataChannelListener) {
        // Reports failure with code 205201 and the text FUNCTION_NOT_SUPPORT.
        dataChannelListener.onFail(205201, "FUNCTION_NOT_SUPPORT");
    }

    @Override
    public BLEDpResponseBean getBleDpResponseBean() {
        return dpReporter.getDpResponse();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Every code handled here returns false. Unknown codes, such as 207, are passed to the
        // base class.
        notifyError("handleMessage: msg.what = " + msg.what + ", codeMsg = " + BleConfigCode.describeCode(msg.what));
        switch (msg.what) {
            // Timeout and failure codes (111, 400, 402, 406, 409 to 414, 112) all go through
            // onErrorPrint, which closes the link and reports the code to listeners.
            case 111://连接超时 直接退出
                onErrorPrint(msg.what);
                break;
            case 400:
                onErrorPrint(msg.what);
                break;
            case 402:
                onErrorPrint(msg.what);
                break;
            case 403: {
                // A cloud poll. Failures and non-online results reschedule 403, so polling repeats
                // every 2 s until success, an EXPIRE error or the 100 s timeout.
                queryGatewayDevices();
                break;
            }
            case 405: {
                notifyConfigSuccess();
                break;
            }
            case 401: {
                // Wi-Fi info accepted by the device.
                onConnectedReady();
                break;
            }
            case 407: {
                // Marks the session CONFIGURING before the credentials frame is sent.
                configStatus = STATUS_CONFIGURING;
                sendWifiInfo();
                break;
            }
            case 406: {
                onErrorPrint(msg.what);
                break;
            }
            case 409: {
                onErrorPrint(msg.what);
                break;
            }
            case 413: {
                onErrorPrint(msg.what);
                break;
            }
            case 414: {
                onErrorPrint(msg.what);
                break;
            }
            case 410: {
                onErrorPrint(msg.what);
                break;
            }
            case 411: {
                onErrorPrint(msg.what);
                break;
            }
            case 412: {
                onErrorPrint(msg.what);
                break;
            }
            case 112: {
                onErrorPrint(msg.what);
                break;
            }
            case 300: {
                // msg.obj must be a Result, and its payload is converted with String.valueOf. A
                // null payload therefore becomes the text "null" and is reported.
                reportResult(String.valueOf(((Result) msg.obj).getObj()));
                break;
            }
            default:
                return super.handleMessage(msg);
        }
        return false;
    }

    private void onErrorPrint(int errorCode) {
        // Closes the BLE link first, then converts the internal code into a report code and text
        // for listeners.
        L.d(TAG, "onErrorPrint() called with: code = [" + errorCode + "], disconnect address = " + pairBean.address);
        BluetoothClientHolder.getInstance().getClient().disconnect(pairBean.address);
        notifyConfigError2(BleConfigCode.toReportCode(errorCode), BleConfigCode.describeCode(errorCode));
    }

    @Override
    public void onDisconnectError() {
        super.onDisconnectError();
        // A link failure is reported to listeners as configuration error code 1.
        notifyConfigError2(BleConfigCode.toReportCode(1), BleConfigCode.describeCode(1));
    }

    private void notifyConfigError2(String code, String msg) {
        notifyError("notifyConfigError() called with: code = [" + code + "], disconnect address = " + pairBean.address);
        // Clears all pending messages, including the 111 timeout and any 403 retry, so no late
        // message re-enters the pairing flow after the failure.
        handler.removeCallbacksAndMessages(null);
        configStatus = STATUS_DISCONNECTED;
        // Closes the statistics record only for a no-config session still in progress, and adds
        // the cloud error detail when one was captured.
        if (configuring) {
            configuring = false;
            if (StringUtils.isNotBlank(configErrorDetail)) {
                BleWifiStatHelper.INSTANCE.endBleWifiConfigRecord(false, code, configErrorDetail);
            } else {
                BleWifiStatHelper.INSTANCE.endBleWifiConfigRecord(false, code);
            }
            BleWifiStatHelper.INSTANCE.onConfigStatEventFailure(token, code, true);
        }
        synchronized (listeners) {
            // Copies the listeners under the list's lock before notifying. lastError goes to
            // listeners and is cleared afterwards, so it is reported with one failure only.
            List<ConfigResultListener> tempList = new ArrayList<>(listeners);
            for (ConfigResultListener listener : tempList) {
                listener.notifyError(pairBean.devId, pairBean.uuid, pairBean.devName, pairBean.isForce, code, msg, lastError);
            }
            tempList.clear();
        }
        lastError = null;
    }

    private void startConfig() {
        // The base class stop is run before the new session state is set up. configuring is then
        // reset and becomes true again only on the no-config path.
        onDeviceStoppedInternal();
        configuring = false;
        if (pairBean.isNoConfig()) {
            String ssid = "";
            String password = "";
            String token = "";
            String mac = "";
            configStatus = STATUS_PAIRING;
            configuring = true;
            // Values come from params cast to String, and missing keys stay null or empty. An
            // empty ssid or token posts 400, which closes the session as an error without any
            // connection attempt.
            if (pairBean.params != null) {
                ssid = (String) pairBean.params.get("ssid");
                password = (String) pairBean.params.get("password");
                token = (String) pairBean.params.get("token");
                mac = (String) (pairBean.params.get("mac"));
            }
            if (TextUtils.isEmpty(ssid) || TextUtils.isEmpty(token)) {
                handler.sendEmptyMessage(400);
                return;
            }
            // A null password becomes empty, while mac may stay null. sendWifiInfo leaves mac out
            // of the JSON when it is empty.
            if (password == null) {
                password = "";
            }
            this.token = token;
            this.ssid = ssid;
            this.password = password;
            this.mac = mac;
            // Starts the statistics record and the timing that notifyConfigSuccess and
            // notifyConfigError2 close.
            configStartTime = System.currentTimeMillis();
            BleWifiStatHelper.INSTANCE.startBleWifiConfigRecord(this.token, true);
            BleWifiStatHelper.INSTANCE.traceBleWifiConfigRecord("token");
            BleWifiStatHelper.INSTANCE.onConfigStatEventStart(this.token, true);
        } else {
            configStatus = STATUS_READY;
        }
        // Cleared for every new session so disconnectAfterConnected2 judges only this session's
        // result.
        configResultReceived = false;
        connectDevice(new ConnectListener() {
            @Override
            public void onConnectFail(String address, String msg) {
                L.d(TAG, "onConnectFail() called with: msg = [" + msg + "]");
                callNotifyConfigError(BleWifiController.this, address, msg);
            }

            @Override
            public void onConnectSuccess() {
                L.d(TAG, "onConnectSuccess() called");
                // No-config mode continues with the Wi-Fi handshake (407). Otherwise the
                // connection alone counts as success, and a status query follows.
                if (pairBean.isNoConfig()) {
                    handler.sendEmptyMessage(407);
                } else {
                    callNotifyConfigSuccess(BleWifiController.this);
                    callSendQuery(BleWifiController.this);
                }
            }
        });
    }

    private boolean isConfigFinished() {
        // Asynchronous cloud callbacks check this and drop late results once the session has
        // succeeded or failed.
        return configStatus == STATUS_SUCCESS || configStatus == STATUS_DISCONNECTED;
    }

    private void onConnectedReady() {
        // The pending 403 is removed before rescheduling, so calling this twice only restarts the
        // 4 s delay.
        configStatus = STATUS_CONNECTED;
        handler.removeMessages(403);
        handler.sendEmptyMessageDelayed(403, CHECK_DELAY_MS);
    }

    private void sendTime1(long curTime, int sn) {
        // The millisecond time is written as decimal text, left-padded with zeros to 13
        // characters, so 1000 becomes "0000000001000". Longer values are not padded.
        String curTimeStr = curTime + "";
        StringBuilder stringBuilder = new StringBuilder(curTimeStr);
        for (int i = curTimeStr.length(); i < 13; i++) {
            stringBuilder.insert(0, "0");
        }
        byte[] value = ByteCodec.encodeAscii(stringBuilder.toString());
        // Two big-endian bytes of the time zone hour offset are appended, making 15 bytes for a
        // 13-digit time.
        byte[] timeZone = ByteConverter2.toBigEndianShortBytes(TimeZoneUtils.getTimeZoneOffsetHours());
        notifyError("update Time = " + stringBuilder.toString() + ",zone=  " + TimeZoneUtils.getTimeZoneOffsetHours());
        byte[] data = ByteUtils.concatBytes(value, timeZone);
        CommandListener listener = new CommandListener() {
            @Override
            public void onError(Exception exception) {
                L.e(TAG, "onError: " + exception.getMessage());
            }

            @Override
            public void onSuccess() {
                L.d(TAG, "onCommandSuccess() called");
            }
        };

        // Sent as an ack to the device's request by reusing its sn. Failures are only logged.
        sendCommand(new X2Request.Builder()
                .withAckSn(sn)
                .withCode(BleFunctionCodes.RECEIVE_TIME1_REQ)
                .withInput(data)
                .withFlags(data.length)
                .withKey(getSessionKey())
                .withSecurityFlag(0x05)
                .withContext(listener)
                .build());
    }

    private void sendTime2(long curTime, int sn) {

        TimeZone timeZone = TimeZone.getDefault();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(curTime);
        // Subtracting the default zone's offset turns the calendar's local fields into UTC fields.
        // The zone hours are still sent separately below.
        calendar.add(Calendar.MILLISECOND, -timeZone.getOffset(curTime));
        // Year is sent as years since 2000 and month as 1 to 12. Week runs 0 to 6 starting on
        // Sunday, because Calendar's DAY_OF_WEEK runs 1 to 7.
        int year = calendar.get(Calendar.YEAR) - 2000;
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        int sec = calendar.get(Calendar.SECOND);
        int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        notifyError("update2 Time  year = " + year + ",month = " + month +
                ",day = " + day + ",hour = " + hour + ",min = " + min + ",sec = " + sec + ",week= " + week + ", zone = " + TimeZoneUtils.getTimeZoneOffsetHours());
        // Seven one-byte fields followed by two zone bytes make 9 bytes in total.
        byte[] value = new byte[]{(byte) year, (byte) month, (byte) day, (byte) hour, (byte) min, (byte) sec, (byte) week};
        byte[] zoneTimeByte = ByteConverter2.toBigEndianShortBytes(TimeZoneUtils.getTimeZoneOffsetHours());
        byte[] data = ByteUtils.concatBytes(value, zoneTimeByte);
        CommandListener listener = new CommandListener() {
            @Override
            public void onError(Exception exception) {
                L.e(TAG, "onError: " + exception.getMessage());
            }

            @Override
            public void onSuccess() {
                L.d(TAG, "onCommandSuccess() called");
            }
        };

        sendCommand(new X2Request.Builder()
                .withAckSn(sn)
                .withCode(BleFunctionCodes.RECEIVE_TIME2_REQ)
                .withInput(data)
                .withFlags(data.length)
                .withKey(getSessionKey())
                .withSecurityFlag(0x05)
                .withContext(listener)
                .build());
    }

    /**
     * 发送网关信息
     */
    private void sendWifiInfo() {
        Map<String, Object> businessMap = new HashMap<>();
        // The credentials go in JSON under ssid, pwd and token, with mac added only when
        // non-empty.
        businessMap.put("ssid", ssid);
        businessMap.put("pwd", password);
        businessMap.put("token", token);
        if (!TextUtils.isEmpty(mac)) {
            businessMap.put("mac", mac);
        }
        String jsonStr = JSON.toJSONString(businessMap);
        byte[] strBytes = ByteUtils2.utf8ToBytes(jsonStr);
        byte[] zeroBytes = new byte[]{0};
        // The UTF-8 JSON is followed by a single zero byte.
        byte[] value = ByteUtils.concatBytes(strBytes, zeroBytes);

        CommandListener listener = new CommandListener() {
            @Override
            public void onError(Exception exception) {
                L.e(TAG, "onError: " + exception.getMessage());
            }

            @Override
            public void onSuccess() {
                L.d(TAG, "onCommandSuccess() called");
                // The device's acceptance leads straight to the CONNECTED state and the first
                // cloud poll, without waiting for its WIFI_INFO reply.
                callOnConnectedReady(BleWifiController.this);
            }
        };

        // Unlike the session-key commands, this frame uses buildKey(2) with security flag 0x02.
        sendCommand(new X2Request.Builder()
                .withAckSn(0)
                .withCode(BleFunctionCodes.WIFI_INFO)
                .withInput(value)
                .withFlags(value.length)
                .withKey(buildKey(2))
                .withSecurityFlag(0x02)
                .withContext(listener)
                .build());
    }

    /**
     * Asks the device for its status with an empty payload. handleRet only logs the reply.
     */
    private void sendQueryCommand() {
        CommandListener listener = new CommandListener() {
            @Override
            public void onError(Exception exception) {
                L.e(TAG, "onError: " + exception.getMessage());
            }

            @Override
            public void onSuccess() {
                L.d(TAG, "onCommandSuccess() called");
            }
        };

        sendCommand(new X2Request.Builder()
                .withAckSn(0)
                .withCode(BleFunctionCodes.DEVICE_STATUS)
                .withInput(new byte[]{})
                .withFlags(0)
                .withKey(getSessionKey())
                .withSecurityFlag(0x05)
                .withContext(listener)
                .build());
    }

    private void notifyDisconnect2() {
        L.d(TAG, "notifyDisconnect() called size = " + listeners.size());
        notifyError("notifyDisconnect() called size = " + listeners.size());
        // Only the 111 timeout is removed here. Other pending messages stay queued, unlike the
        // success and error paths, which clear everything.
        handler.removeMessages(111);
        configStatus = STATUS_DISCONNECTED;
        synchronized (listeners) {
            List<ConfigResultListener> tempList = new ArrayList<>(listeners);
            for (ConfigResultListener listener : tempList) {
                // isForce is always passed as false here, regardless of pairBean.isForce.
                listener.notifyDisconnect(pairBean.devId, pairBean.uuid, pairBean.devName, false);
            }
            tempList.clear();
        }
    }

    private void notifyConfigSuccess() {
        notifyError("notifyConfigSuccess , listener size = " + listeners.size());
        lastUpdateTime = System.currentTimeMillis();
        // Clears the timeout and any pending poll so a success cannot be followed by a late error.
        handler.removeCallbacksAndMessages(null);
        configStatus = STATUS_SUCCESS;
        dpReporter.bindDevice(pairBean.address, pairBean.devId);
        if (configuring) {
            configuring = false;
            BleWifiStatHelper.INSTANCE.endBleWifiConfigRecord(true, "");
            // The elapsed milliseconds are cast and then divided, giving truncated whole seconds,
            // so 12345 ms becomes 12.
            int costTime = (int) (System.currentTimeMillis() - configStartTime) / 1000;
            BleWifiStatHelper.INSTANCE.onConfigStatEventSuccess(token, costTime, true);
        }
        synchronized (listeners) {
            List<ConfigResultListener> tempList = new ArrayList<>(listeners);
            for (ConfigResultListener listener : tempList) {
                // The device bean is looked up by pairBean.devId, which queryDevice fills in first
                // on the no-config path.
                listener.notifySuccess(pairBean.uuid, ModuleBusiness.INSTANCE.getDeviceBean(pairBean.devId));
            }
            tempList.clear();
        }
    }

    private void queryDevice(String gwDevId) {
        BleWifiStatHelper.INSTANCE.traceBleWifiConfigRecord("update_device");
        ModuleBusiness.INSTANCE.queryDev(gwDevId, new ITuyaDataCallback<DeviceBean>() {
            @Override
            public void onSuccess(DeviceBean result) {
                // Results arriving after the session ended are dropped.
                if (callIsConfigFinished(BleWifiController.this)) {
                    return;
                }
                pairBean.devId = result.devId;
                pairBean.devName = result.name;
                String loginKey = result.localKey;
                // The login key is cut to its first six characters when it has at least six.
                // Shorter or null keys are stored as they are.
                if (null != loginKey && loginKey.length() >= 6) {
                    loginKey = loginKey.substring(0, 6);
                }
                pairBean.loginKey = loginKey;
                businessApi.setDevId(pairBean.devId);
                HomeDeviceRecorder.recordDevice(TuyaBleManager.INSTANCE.getHomeId(), pairBean.devId);
                // Success is posted as 405 rather than reported inline, so notifyConfigSuccess
                // runs from handleMessage.
                handler.sendEmptyMessage(405);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (callIsConfigFinished(BleWifiController.this)) {
                    return;
                }
                BleWifiStatHelper.INSTANCE.traceBleWifiConfigRecord("update_device_failure");
                // A failed lookup goes back to the gateway query (403), not straight to another
                // device lookup.
                handler.sendEmptyMessageDelayed(403, RETRY_DELAY_MS);
            }
        });
    }

    private void queryGatewayDevices() {
        // Cleared for each poll so only the latest failure's code is attached to the statistics.
        configErrorDetail = null;
        String gwDevId;
        // Tokens of ten or more characters give the eight characters at indexes 2 to 9, so
        // "AB12345678XYZ" gives "12345678". Shorter tokens, including an empty one, are used
        // whole.
        if (token.length() >= 10) {
            gwDevId = token.substring(2, 10);
        } else {
            gwDevId = token;
        }
        businessApi.requestConfigDevice(gwDevId, new Business.ResultListener<ConfigDevResp>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ConfigDevResp devRsp, String errorMsg) {
                if (callIsConfigFinished(BleWifiController.this)) {
                    return;
                }
                BleWifiStatHelper.INSTANCE.traceBleWifiConfigRecord("token");
                callSetConfigErrorDetail(BleWifiController.this, businessResponse.getErrorCode());
                // Only the error code EXPIRE ends the session (406). Any other failure retries
                // after 2 s.
                if (!TextUtils.equals(businessResponse.getErrorCode(), "EXPIRE")) {
                    handler.sendEmptyMessageDelayed(403, RETRY_DELAY_MS);
                } else {
                    handler.sendEmptyMessage(406);
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ConfigDevResp devRsp, String s) {
                if (callIsConfigFinished(BleWifiController.this)) {
                    return;
                }
                // A missing list is treated as empty. Only the first device is checked: if online,
                // its id is looked up, and if offline, or if none was returned, another poll is
                // scheduled.
                List<GwDevResp> successDevices = devRsp.getSuccessDevices();
                if (successDevices == null) {
                    successDevices = new ArrayList<>();
                }

                notifyError("onSuccess: devResps size= " + successDevices.size());
                if (successDevices.size() > 0) {
                    if (successDevices.get(0).isOnline) {
                        notifyError("onSuccess: isOnline = true");
                        callQueryDevice(BleWifiController.this, successDevices.get(0).getId());
                    } else {
                        BleWifiStatHelper.INSTANCE.traceBleWifiConfigRecord("online");
                        handler.sendEmptyMessageDelayed(403, RETRY_DELAY_MS);
                    }
                } else {
                    handler.sendEmptyMessageDelayed(403, RETRY_DELAY_MS);
                }
            }
        });
    }

    private void reportResult(String dps) {
        // Empty results and a bare "{}" are not reported.
        if (!TextUtils.isEmpty(dps) && !TextUtils.equals(dps, "{}")) {
            ResultReporter.report(pairBean.devId, dps);
        }
    }

    public void notifyDataReceived(byte[] value) {
        if (value == null || value.length == 0) {
            return;
        }
        // Listeners are notified from a copy taken under the list's lock.
        synchronized (dataTransferListeners) {
            List<OnBleDataTransferListener> templist = new ArrayList<>(dataTransferListeners);
            for (OnBleDataTransferListener reportListener : templist) {
                reportListener.onReceive(value);
            }
        }
    }

    private void reportBindResult(boolean result, String errorMsg) {
        DpValidator.reportBindResult(pairBean.devId, result, errorMsg);
    }

    private void sendConfirmation(int code, int sn, boolean result) {
        byte[] value = new byte[1];
        // Confirmation byte 0 means the frame was accepted and 1 means it failed to parse. The
        // device's sn is echoed as the ack sn.
        if (!result) {
            value[0] = 1;
        } else {
            value[0] = 0;
        }
        CommandListener listener = new CommandListener() {
            @Override
            public void onError(Exception exception) {
                L.e(TAG, "onError: " + exception.getMessage());
            }

            @Override
            public void onSuccess() {
                L.d(TAG, "onCommandSuccess() called");
            }
        };

        sendCommand(new X2Request.Builder()
                .withAckSn(sn)
                .withCode(code)
                .withInput(value)
                .withFlags(value.length)
                .withKey(getSessionKey())
                .withSecurityFlag(0x05)
                .withContext(listener)
                .build());
    }

    private void requestTime(final int sn, final int code) {
        // Server time arrives in seconds and is multiplied by 1000 for sendTime1 and sendTime2. On
        // failure the device's time request goes unanswered.
        businessApi.getTime(new Business.ResultListener<Long>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Long aLong, String s) {
                L.e(TAG, "getTime onFailure code = " + businessResponse.getErrorCode()
                        + ", msg = " + businessResponse.getErrorMsg());
                notifyError("getTime onFailure code = " + businessResponse.getErrorCode()
                        + ", msg = " + businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Long aLong, String s) {
                L.d(TAG, "onSuccess() called with: businessResponse = [" + businessResponse + "], aLong = [" + aLong + "], s = [" + s + "]");
                notifyError("update Time = " + aLong);
                if (code == BleFunctionCodes.RECEIVE_TIME1_REQ) {
                    callSendTime1(BleWifiController.this, aLong * 1000, sn);
                } else if (code == BleFunctionCodes.RECEIVE_TIME2_REQ) {
                    callSendTime2(BleWifiController.this, aLong * 1000, sn);
                }
            }
        });
    }

    /**
     * 回复配网结果
     */
    private void sendConfigResultAck() {
        CommandListener listener = new CommandListener() {
            @Override
            public void onError(Exception exception) {
                L.e(TAG, "onError: " + exception.getMessage());
            }

            @Override
            public void onSuccess() {
                L.d(TAG, "onCommandSuccess() called");
            }
        };
        // One zero byte, with version 2 used for both the key and the security flag, as in the
        // Wi-Fi info frame.
        byte[] input = new byte[]{0x00};
        int version = 0x02;
        sendCommand(new X2Request.Builder()
                .withAckSn(0)
                .withCode(BleFunctionCodes.CONFIG_RESULT)
                .withInput(input)
                .withFlags(input.length)
                .withKey(buildKey(version))
                .withSecurityFlag(version)
                .withContext(listener)
                .build());
    }

    /**
     * 执行 notifyConfigSuccess()
     */
    public static void callNotifyConfigSuccess(BleWifiController $this) {
        // Static entry points to private members, used by the anonymous callbacks in this class,
        // which pass the outer instance in explicitly.
        $this.notifyConfigSuccess();
    }

    /**
     * 执行 sendQueryCommand()
     */
    public static void callSendQuery(BleWifiController $this) {
        $this.sendQueryCommand();
    }

    /**
     * 获取 configStatus
     */
    public static int callGetConfigStatus(BleWifiController $this) {
        return $this.configStatus;
    }

    /**
     * 执行 onConnectedReady()
     */
    public static void callOnConnectedReady(BleWifiController $this) {
        $this.onConnectedReady();
    }

    /**
     * 执行 isConfigFinished()
     */
    public static boolean callIsConfigFinished(BleWifiController $this) {
        return $this.isConfigFinished();
    }

    /**
     * 执行 notifyConfigError(code, msg)
     */
    public static void callNotifyConfigError(BleWifiController $this, String code, String msg) {
        $this.notifyConfigError2(code, msg);
    }

    /**
     * 执行 queryDevice(gwDevId)
     */
    public static void callQueryDevice(BleWifiController $this, String gwDevId) {
        $this.queryDevice(gwDevId);
    }

    /**
     * 设置 configErrorDetail
     */
    public static String callSetConfigErrorDetail(BleWifiController $this, String detail) {
        $this.configErrorDetail = detail;
        // Returns the stored value. The caller in queryGatewayDevices ignores it.
        return detail;
    }

    /**
     * 执行 sendTime1(curTime, sn)
     */
    public static void callSendTime1(BleWifiController $this, long curTime, int sn) {
        $this.sendTime1(curTime, sn);
    }

    /**
     * 执行 sendTime2(curTime, sn)
     */
    public static void callSendTime2(BleWifiController $this, long curTime, int sn) {
        $this.sendTime2(curTime, sn);
    }
}
