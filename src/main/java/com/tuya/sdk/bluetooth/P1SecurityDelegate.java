/*
 * Runs one BLE device session: it builds coded, encrypted requests, decodes incoming notifications
 * and routes them to the base class callbacks, and drives firmware upgrades chunk by chunk. Every
 * outgoing request picks a key by security flag, and each key is derived from fields of deviceAuth
 * (sessionHex, secretHex, authKey, srand), so a flag only yields a non-empty key once its fields
 * are set. The usual order is fetchDeviceInfo with flag 1 or 4, then pairDevice with flag 2 or 5,
 * then everything else with flag 5. Replies arrive in onDataReceived, are turned into beans by the
 * native decoder with parser, and are dispatched in handleResponse. A side data channel is fed raw
 * frames and is bound only after a successful pairing reply.
 */
package com.tuya.sdk.bluetooth;

import android.text.TextUtils;

import com.tuya.ble.jni.BLEJniLib;
import com.tuya.sdk.ble.core.bean.BLEDevInfoBean;
import com.tuya.sdk.ble.core.bean.BLEDpResponseBean;
import com.tuya.sdk.ble.core.bean.BLEOtaBean;
import com.tuya.sdk.ble.core.bean.ExtTypeResponseBean;
import com.tuya.sdk.ble.core.bean.NormalResponseBean;
import com.tuya.sdk.ble.core.bean.NormalResponseSecretBean;
import com.tuya.sdk.ble.core.bean.RequestPackage;
import com.tuya.sdk.ble.core.bean.TimeDpResponseBean;
import com.tuya.sdk.ble.core.packet.bean.DeviceInfoRep;
import com.tuya.sdk.ble.service.request.XRequest;
import com.tuya.smart.android.ble.api.DataChannelListener;
import com.tuya.smart.android.common.utils.L;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

public class P1SecurityDelegate extends AbsProtocolDelegate implements DataProvider {
    public static final String TAG2 = "tyble_P1SecurityDelegate";
    /**
     * Handed to the native decoder in onDataReceived for every frame that is not data-channel
     * traffic.
     */
    public V1PlusDataReceiver parser = new V1PlusDataReceiver(this);
    /**
     * Null until startOta sets it; sendUpgradeRequest reads it, so the OTA start reply must only
     * come after startOta.
     */
    public OtaDataModel upgradeInfo;

    /**
     * Receives raw frames in onDataReceived, is bound after a pairing result of 0, loses its
     * listener on a 0x84 event and is cleared by onReset.
     */
    public DataChannel dataChannel = new DataChannel();

    public P1SecurityDelegate(String mac) {
        super(mac);
    }

    /**
     * Key for flag 2: the hash of the session bytes followed by srand, so for n session bytes and
     * m srand bytes it hashes n+m bytes. The guard checks deviceAuth.key, not sessionHex, so an
     * empty sessionHex gives a hash of srand alone.
     */
    private byte[] getSecretKey22() {
        L.d(TAG2, "getSecretKey2() called");
        if (deviceAuth.srand != null && deviceAuth.key != null) {
            byte[] secretKey1 = getSecretKey12();
            byte[] concat = ByteArrayJoiner.concatBytes(secretKey1, deviceAuth.srand);
            return HashHelper.safeMd5(concat);
        }
        return new byte[0];
    }

    /**
     * Key for flag 1 and the first part of the flag 2 key; an empty or null sessionHex gives an
     * empty array.
     */
    private byte[] getSecretKey12() {
        L.d(TAG2, "getSecretKey1() called");
        if (!TextUtils.isEmpty(deviceAuth.sessionHex)) {
            return ByteConverter2.hexToBytes(deviceAuth.sessionHex);
        }
        return new byte[0];
    }

    /**
     * Used only as the IV of the non-secure fetchDeviceInfo request; getSecretKey has no flag that
     * returns it.
     */
    private byte[] getSecretKey3() {
        if (!TextUtils.isEmpty(deviceAuth.secretHex)) {
            return ByteConverter2.hexToBytes(deviceAuth.secretHex);
        }
        return new byte[0];
    }

    /**
     * Key for flag 4, used by the secure fetchDeviceInfo: the hash of the UTF-8 bytes of authKey,
     * or empty when authKey is empty.
     */
    private byte[] getSecretKey42() {
        L.d(TAG2, "getSecretKey4() called");
        if (TextUtils.isEmpty(deviceAuth.authKey)) return new byte[0];
        byte[] buffer = ByteConverter2.utf8Bytes(deviceAuth.authKey);
        return HashHelper.safeMd5(buffer);
    }

    /**
     * Key for flag 5, used by almost all traffic after pairing and to decrypt
     * NormalResponseSecretBean: the hash of the authKey bytes followed by srand. It is empty if
     * either part is missing.
     */
    private byte[] getSecretKey52() {
        L.d(TAG2, "getSecretKey5() called");
        if (TextUtils.isEmpty(deviceAuth.authKey) || deviceAuth.srand == null) return new byte[0];
        byte[] authBytes = ByteConverter2.utf8Bytes(deviceAuth.authKey);
        return HashHelper.safeMd5(ByteArrayJoiner.concatBytes(authBytes, deviceAuth.srand));
    }

    /**
     * Acknowledges a subtype 0x03 report with code 0x03 and an empty body; the callback only logs,
     * so a failed send is not surfaced.
     */
    private void sendAckCommand() {
        X1Request request = new X1Request.Builder()
                .withCode(0x03)
                .withInput(new byte[0])
                .withSequence(0)
                .withIv(null)
                .withKey(getSecretKey52())
                .withSecurityFlag(5)
                .withContext(new LoggingCallback(TAG2))
                .build();
        sendRequest(request);
    }

    /**
     * Sends one OTA step and reports progress before taking the chunk. While nextPackage returns
     * data, each chunk's completion posts the next call 30 ms later, so only one chunk is in
     * flight at a time. A null chunk means the firmware is used up, and the native lib then builds
     * a closing frame from index, length and CRC. That frame's completion does nothing more, and
     * the result arrives later as a BLEOtaBean. An error in either branch reports OTA error 205214
     * and stops the loop.
     */
    private void sendUpgradeRequest() {
        onOtaPercentUpdate(upgradeInfo.getProgress());
        byte[] data = upgradeInfo.nextPackage();
        XRequest request;
        if (data == null) {
            byte[] payload = BLEJniLib.a().a(
                    upgradeInfo.getIndex(),
                    upgradeInfo.getFirmwareLength(),
                    upgradeInfo.getCrc()
            );
            request = new XRequest(payload, new CommandListener() {
                @Override
                public void onError(Exception exception) {
                    onOtaError2(205214, "send Error");
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            request = new XRequest(data, new CommandListener() {
                @Override
                public void onError(Exception exception) {
                    onOtaError2(205214, "send Error");
                }

                @Override
                public void onComplete() {
                    handler.postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    retryUpgrade(P1SecurityDelegate.this);
                                }
                            },
                            30L
                    );
                }
            });
        }
        // Timeout and retry count apply to each chunk request on its own.
        request.setTimeout(OtaConstants.REQUEST_TIMEOUT_MS);
        request.setRetryCount(OtaConstants.REQUEST_RETRY_COUNT);
        sendRequest(request);
    }

    /**
     * Static entry point used by the delayed Runnable to send the next chunk.
     */
    public static void retryUpgrade(P1SecurityDelegate p1SecurityDelegate) {
        p1SecurityDelegate.sendUpgradeRequest();
    }


    /**
     * Sends code 0x04 with an empty body. The callback gets an empty string as soon as the request
     * completes, so no reply data is passed back.
     */
    @Override
    public void sendCommand4(final ResultCallback<String> callback) {
        X1Request request = new X1Request.Builder()
                .withCode(0x04)
                .withInput(new byte[0])
                .withSequence(0)
                .withIv(null)
                .withKey(getSecretKey52())
                .withSecurityFlag(5)
                .withContext(new CommandListener() {
                    @Override
                    public void onError(Exception exception) {
                        L.e(TAG2, "onError: " + exception.getMessage());
                        if (callback != null) {
                            callback.onError(205200, "SEND_COMMAND_ERROR");
                        }
                    }

                    @Override
                    public void onComplete() {
                        L.d(TAG2, "onCommandSuccess() called");
                        if (callback != null) {
                            callback.onSuccess("");
                        }
                    }
                })
                .build();
        sendRequest(request);
    }

    /**
     * Same request as sendCommand6.
     */
    @Override
    public void sendCommandBoolean(ResultCallback<Boolean> callback) {
        sendCommand6(callback);
    }

    /**
     * Code 0x0c asks the device to begin an upgrade. Its reply comes back as subtype 0xc, and
     * handleResponse starts the chunk loop only if the result is 0.
     */
    public void sendCommand12() {
        X1Request request = new X1Request.Builder()
                .withCode(0x0c)
                .withInput(new byte[0])
                .withSequence(0)
                .withIv(null)
                .withKey(getSecretKey52())
                .withSecurityFlag(5)
                .withContext(new LoggingCallback(TAG2))
                .build();
        sendRequest(request);
    }

    /**
     * The session subscribes to one notify pair and two indicate pairs, the last built with an
     * extra false argument, and uses a 40-second timeout. This delegate serves as both the
     * protocol and the callback.
     */
    @Override
    public BleTask createSession() {
        return new BleTask.TaskBuilder()
                .setAddress(mac)
                .addNotifyItem(new DeviceConfig.UuidPair(OtaConstants.NOTIFY_SERVICE_UUID,
                        OtaConstants.NOTIFY_CHAR_UUID))
                .addIndicateItem(new DeviceConfig.UuidPair(OtaConstants.INDICATE_SERVICE_UUID,
                        OtaConstants.INDICATE_CHAR_UUID))
                .addIndicateItem(new DeviceConfig.UuidPair(OtaConstants.OPTIONAL_SERVICE_UUID,
                        OtaConstants.OPTIONAL_CHAR_UUID, false))
                .setProtocol(this)
                .setTimeoutMs(40000L)
                .setCallback(this)
                .build();
    }

    /**
     * Maps flags 1, 2, 4 and 5 to their keys; any other flag, such as 0 or 3, gives an empty
     * array.
     */
    @Override
    public byte[] getSecretKey(int securityFlag) {
        if (securityFlag == 1) {
            return getSecretKey12();
        } else if (securityFlag == 2) {
            return getSecretKey22();
        } else if (securityFlag == 4) {
            return getSecretKey42();
        } else if (securityFlag == 5) {
            return getSecretKey52();
        }
        return new byte[0];
    }

    /**
     * A frame is sent raw to the data channel when the serviceUuid argument equals
     * OPTIONAL_CHAR_UUID. Every other frame is decoded natively, and a null result is dropped.
     */
    @Override
    public void onDataReceived(final UUID characteristicUuid, final UUID serviceUuid, byte[] data) {
        if (OtaConstants.OPTIONAL_CHAR_UUID.equals(serviceUuid)) {
            dataChannel.receive(data);
        } else {
            Object ret = BLEJniLib.a().a(data, parser);
            if (ret != null) {
                handleResponse(ret);
            }
        }
    }


    /**
     * Works in two steps: first each bean type is reduced to a subType and a normalRet, which stay
     * -1 when the bean does not supply them, then the switch dispatches on subType. OTA status
     * beans are handled at once and return early.
     */
    public void handleResponse(Object ret) {
        int subType = -1;
        int normalRet = -1;
        if (ret instanceof BLEDevInfoBean) {
            subType = 0;
        } else if (ret instanceof NormalResponseBean) {
            NormalResponseBean responseBean = (NormalResponseBean) ret;
            subType = responseBean.getType();
            normalRet = responseBean.getData();
        } else if (ret instanceof ExtTypeResponseBean) {
            ExtTypeResponseBean extTypeResponseBean = (ExtTypeResponseBean) ret;
            subType = extTypeResponseBean.type;
            normalRet = extTypeResponseBean.subType;
        } else if (ret instanceof TimeDpResponseBean) {
            TimeDpResponseBean bean = (TimeDpResponseBean) ret;
            subType = bean.type;
            normalRet = bean.subType;
        } else if (ret instanceof BLEDpResponseBean) {
            BLEDpResponseBean bleDpResponseBean = (BLEDpResponseBean) ret;
            subType = bleDpResponseBean.getType();
        } else if (ret instanceof NormalResponseSecretBean) {
            NormalResponseSecretBean responseBean = (NormalResponseSecretBean) ret;
            subType = responseBean.getType();
            // The encrypted result is decrypted with the flag 5 key and read as a decimal int, so
            // "0" gives 0. Empty text leaves normalRet at -1, and text that is not a number makes
            // parseInt throw NumberFormatException.
            byte[] secretKey = getSecretKey(5);
            String data = BleCryptoUtil.decryptToString(((NormalResponseSecretBean) ret).getData(), secretKey, false);
            if (!TextUtils.isEmpty(data)) {
                normalRet = Integer.parseInt(data);
            }
        } else if (ret instanceof BLEOtaBean) {
            BLEOtaBean otaBean = (BLEOtaBean) ret;
            L.d(TAG2, "notify BLEOtaBean   .... status " + otaBean.getStatus());
            // Status 0 reports success; 1 and every other value report error 205214, each with its
            // own message.
            switch (otaBean.getStatus()) {
                case 0://升级成功
                    onOtaSuccess(otaBean.getStatus());
                    break;
                case 1:
                    onOtaError2(205214, "status error");
                    break;
                default:
                    onOtaError2(205214, "status error,fail unknown");
            }
            return;
        }
        L.d(TAG2, "type  " + subType + "  normalRet " + normalRet);
        switch (subType) {
            case 0x00://FRA_QRY_DEV_INFO_RESP
                L.d(TAG2, "type  FRA_QRY_DEV_INFO_RESP " + subType + "  normalRet " + normalRet);
                // Subtype 0 from other bean types, such as a NormalResponseBean of type 0, is
                // ignored because only BLEDevInfoBean carries device fields.
                if (ret instanceof BLEDevInfoBean) {
                    BLEDevInfoBean devInfoBean = (BLEDevInfoBean) ret;
                    DeviceInfoRep deviceInfo = new DeviceInfoRep();
                    deviceInfo.deviceVersion = devInfoBean.getDeviceVersionString();
                    deviceInfo.protocolVersion = devInfoBean.getProtocalVersionString();
                    deviceInfo.srand = devInfoBean.getRandom();
                    deviceInfo.authKey = devInfoBean.getAuthKeyString();
                    deviceInfo.newAuthKey = true;
                    deviceInfo.devId = "";
                    deviceInfo.mcuVersion = "";
                    onFetchDeviceInfoSuccess(deviceInfo);
                }
                break;
            case 0x01://PAIR_RESP: 配网返回
                L.d(TAG2, "type  PAIR_RESP " + subType + "  normalRet " + normalRet);
                // The data channel is bound only on result 0, but onPairSuccess is always called,
                // and its success flag carries the outcome.
                if (normalRet == 0) {
                    dataChannel.bind(mac, deviceAuth.localKey);
                }
                OperationResult success = new OperationResult();
                success.success = normalRet == 0;
                onPairSuccess(success);
                break;
            case 0x02:
                if (normalRet == 0) {
                    L.d(TAG2, "cmd send success ");
                }
                break;
            // The ack goes out for every subtype 0x03, even when the bean is not a DP bean.
            case 0x03:
                if (ret instanceof BLEDpResponseBean) {
                    onDpResponse(0, 0, (BLEDpResponseBean) ret);
                }
                //回复对端已经收到上报
                sendAckCommand();
                break;
            case 0x04:
                if (ret instanceof BLEDpResponseBean) {
                    onDpResponse(0, 0, (BLEDpResponseBean) ret);
                }
                break;
            case 0xc: //OTA start response
                if (normalRet == 0) {
                    sendUpgradeRequest();
                } else {
                    onOtaError2(205214, "upgrade reject. ret = " + String.valueOf(normalRet));
                }
                break;
            // Subtype 10 events are chosen by normalRet. 0x81 raises event type 0, which syncTime
            // answers with sendMillisTimestamp, prefixed 0x81. 0x82 raises type 1, answered by
            // sendDateTime, prefixed 0x82. 0x84 detaches the data channel listener, and 0x85 is a
            // timed DP report.
            case 10: {
                if (normalRet == 0x81) {
                    if (sessionListener != null) {
                        DeviceEvent deviceEvent = new DeviceEvent(0, 0);
                        sessionListener.onEvent(deviceEvent);
                    }
                } else if (normalRet == 0x82) {
                    if (sessionListener != null) {
                        DeviceEvent deviceEvent = new DeviceEvent(0, 1);
                        sessionListener.onEvent(deviceEvent);
                    }
                } else if (normalRet == 0x84) {
                    dataChannel.setListener(null);
                } else if (normalRet == 0x85) {
                    // A 0x85 carried by any bean other than TimeDpResponseBean gets no reply at
                    // all.
                    if (ret instanceof TimeDpResponseBean) {
                        TimeDpResponseBean timeDpResponseBean = (TimeDpResponseBean) ret;
                        int deviceTime = timeDpResponseBean.dpTime;
                        BLEDpResponseBean bleDpResponse = timeDpResponseBean.dpResponseBean;
                        if (bleDpResponse != null) {
                            onDpResponse(0, deviceTime, bleDpResponse);
                            //回复对端已经收到上报
                            sendBooleanFlag(true);
                        } else {
                            sendBooleanFlag(false);
                        }
                    }
                } else {
                    // Any other value is only logged.
                    L.e(TAG2, "onNotificationReceived: unhandled subtype  = " + normalRet);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Sends the time as a zero-padded 13-digit string followed by the time zone.
     *
     * @param time time in milliseconds
     */
    private void sendMillisTimestamp(long time) {
        String deviceTime = String.valueOf(time);
        StringBuilder deviceTimeBuilder = new StringBuilder(deviceTime);
        // The time is left-padded to 13 digits, so 1234 gets 9 zeros and becomes "0000000001234".
        // A value with more than 13 digits gives a negative gap and is not padded.
        int gap = 13 - deviceTime.length();
        for (int i = 0; i < gap; i++) {
            deviceTimeBuilder.insert(0, "0");
        }
        deviceTime = deviceTimeBuilder.toString();
        byte[] timeBytes = ByteCodec.encodeDigits(deviceTime);
        byte[] timeZoneBytes = ByteConverter2.toBigEndianShortBytes(TimeZoneUtils.getTimeZoneOffsetHours());
        byte[] timePackageBytes = ByteArrayJoiner.concatBytes(timeBytes, timeZoneBytes);
        // The payload is 0x81, then the digit bytes, then two big-endian time zone bytes. Its
        // length is used as the sequence.
        byte[] sendBytes = ByteArrayJoiner.concatBytes(new byte[]{(byte) 0x81}, timePackageBytes);
        X1Request request = new X1Request.Builder()
                .withCode(0xa)
                .withInput(sendBytes)
                .withSequence(sendBytes.length)
                .withIv(null)
                .withKey(getSecretKey52())
                .withSecurityFlag(5)
                .withContext(new LoggingCallback(TAG2))
                .build();
        sendRequest(request);
    }

    @Override
    public void fetchDeviceInfo(ConnectParams params, final ResultCallback<DeviceInfoResult> callback) {
        super.fetchDeviceInfo(params, callback);
        int securityFlag;
        byte[] secretKey;
        byte[] iv;
        // A secure connection uses flag 4 with the authKey hash and no IV. Otherwise it uses flag
        // 1 with the session key and secretHex as IV. The device info itself arrives later as
        // subtype 0, so onComplete does nothing and only a send error is reported.
        if (params.secure) {
            secretKey = getSecretKey42();
            iv = null;
            securityFlag = 4;
        } else {
            secretKey = getSecretKey12();
            iv = getSecretKey3();
            securityFlag = 1;
        }
        X1Request request = new X1Request.Builder()
                .withCode(0x00)
                .withInput(new byte[0])
                .withSequence(0)
                .withKey(secretKey)
                .withIv(iv)
                .withSecurityFlag(securityFlag)
                .withContext(new CommandListener() {
                    @Override
                    public void onError(Exception exception) {
                        fetchDeviceInfoError(205204, "FETCH_DEVICE_INFO_ERROR");
                    }

                    @Override
                    public void onComplete() {
                    }

                })
                .build();
        sendRequest(request);
    }

    @Override
    public void pairDevice(PairParam params, ResultCallback<OperationResult> callback) {
        super.pairDevice(params, callback);
        // The uuid bytes and loginKey bytes are joined with no separator or length prefix. A
        // forced pairing uses flag 5 and a normal one uses flag 2. The result returns as subtype
        // 0x01.
        byte[] uuidBytes = ByteConverter2.utf8Bytes(params.uuid);
        byte[] loginKeyBytes = ByteConverter2.utf8Bytes(params.loginKey);
        List<byte[]> payloads = new ArrayList<>();
        payloads.add(uuidBytes);
        payloads.add(loginKeyBytes);
        byte[] pairPayload = ByteArrayJoiner.concatBytesList(payloads);
        int securityFlag;
        byte[] secretKey;
        if (params.isForce) {
            secretKey = getSecretKey52();
            securityFlag = 5;
        } else {
            secretKey = getSecretKey22();
            securityFlag = 2;
        }
        X1Request request = new X1Request.Builder()
                .withCode(0x01)
                .withInput(pairPayload)
                .withSequence(pairPayload.length)
                .withKey(secretKey)
                .withSecurityFlag(securityFlag)
                .withContext(new LoggingCallback(TAG2))
                .build();
        sendRequest(request);
    }

    /**
     * false maps to 0x01 and true to 0x00, prefixed with 0x85 to match the event being answered,
     * so true gives {0x85, 0x00}.
     */
    private void sendBooleanFlag(boolean success) {
        byte[] payload = success ? new byte[]{0x00} : new byte[]{0x01};
        byte[] resultPayload = ByteArrayJoiner.concatBytes(new byte[]{(byte) 0x85}, payload);
        X1Request request = new X1Request.Builder()
                .withCode(0xa)
                .withInput(resultPayload)
                .withSequence(resultPayload.length)
                .withIv(null)
                .withKey(getSecretKey52())
                .withSecurityFlag(5)
                .withContext(new LoggingCallback(TAG2))
                .build();
        sendRequest(request);

    }


    @Override
    public void sendDps(DpRequestBuilder.DpRequest dpRequest, ResultCallback<Boolean> callback) {
        // Null lists or an empty dpIds list fail at once with 205203, and nothing is sent.
        if (dpRequest.dpIds == null || dpRequest.types == null || dpRequest.payloads == null || dpRequest.dpIds.size() == 0) {
            L.e(TAG2, "sendDps dpIdList is empty");
            if (callback != null) {
                callback.onError(205203, "DPS_IS_INVALID");
            }
            return;
        }
        // Payloads of type 2 are byte-reversed in place, so the caller's RequestPackage objects
        // are changed. The types list is walked by index into payloads, so both are expected in
        // the same order.
        for (int i = 0; i < dpRequest.types.size(); i++) {
            Integer it = dpRequest.types.get(i);
            if (it == 2) {
                RequestPackage payload = dpRequest.payloads.get(i);
                payload.reversalByteArray();
            }
        }
        // Builds parallel arrays of each payload's data and its length for the native encoder,
        // which also takes the dp ids and types.
        byte[][] values = new byte[dpRequest.payloads.size()][];
        int[] lens = new int[dpRequest.payloads.size()];
        for (int i = 0; i < dpRequest.payloads.size(); i++) {
            values[i] = dpRequest.payloads.get(i).getData();
            lens[i] = dpRequest.payloads.get(i).getLen();
        }
        byte[] bytes = BLEJniLib.a().a(
                BleDataUtils.toIntArray(dpRequest.dpIds),
                BleDataUtils.toIntArray(dpRequest.types),
                lens,
                values
        );
        X1Request request = new X1Request.Builder()
                .withCode(0x02)
                .withInput(bytes)
                .withSequence(bytes.length)
                .withIv(null)
                .withKey(getSecretKey52())
                .withSecurityFlag(5)
                .withContext(new LoggingCallback(TAG2))
                .build();
        sendRequest(request);
    }

    /**
     * Sends code 0x06 with an empty body; the callback gets true once the request completes.
     */
    @Override
    public void sendCommand6(final ResultCallback<Boolean> callback) {
        X1Request request = new X1Request.Builder()
                .withCode(0x06)
                .withInput(new byte[0])
                .withSequence(0)
                .withIv(null)
                .withKey(getSecretKey52())
                .withSecurityFlag(5)
                .withContext(new CommandListener() {
                    @Override
                    public void onError(Exception exception) {
                        L.e(TAG2, "onError: " + exception.getMessage());
                        if (callback != null) {
                            callback.onError(205200, "SEND_COMMAND_ERROR");
                        }
                    }

                    @Override
                    public void onComplete() {
                        L.d(TAG2, "onCommandSuccess: ");
                        if (callback != null) {
                            callback.onSuccess(true);
                        }
                    }
                })
                .build();
        sendRequest(request);
    }

    @Override
    public void startOta(ConnectParams2 params, ConnectListener listener) {
        super.startOta(params, listener);
        // The model must exist before code 0x0c goes out, because its reply starts
        // sendUpgradeRequest, which reads upgradeInfo.
        upgradeInfo = new OtaDataModel(params.firmware);
        sendCommand12();
    }

    @Override
    public boolean isConnecting() {
        // Returns true whatever the connection state.
        return true;
    }

    @Override
    public void openDataChannel(DataChannelListener listener) {
        // This listener stays attached until a 0x84 event clears it.
        dataChannel.setListener(listener);
    }

    @Override
    public void rejectUnsupported(String dps, int port, DataChannelListener listener) {
        // Always fails with 205201; a null listener is ignored.
        if (listener != null) {
            listener.onFail(205201, "FUNCTION_NOT_SUPPORT");
        }
    }

    @Override
    public void onReset() {
        dataChannel.clear();
    }

    @Override
    public void syncTime(DeviceEvent event, ResultCallback<Boolean> callback) {
        // Type 0 sends a millisecond timestamp and type 1 sends calendar fields. Other types, or
        // data that is not a Long, send nothing.
        if (event.getType() == 0) {
            if (event.getData() instanceof Long) {
                sendMillisTimestamp(((Long) event.getData()));
            }
        } else if (event.getType() == 1) {
            if (event.getData() instanceof Long) {
                sendDateTime(((Long) event.getData()));
            }
        }
    }

    private void sendDateTime(long time) {
        // Uses the default time zone. Calendar.MONTH is 0-based, hence the +1, and DAY_OF_WEEK
        // runs from 1 (Sunday) to 7, so the -1 gives 0 to 6. The 7 field bytes, 2 time zone bytes
        // and the 0x82 prefix make 10 bytes, and that length is the sequence.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        byte[] timeBytes = new byte[]{
                (byte) (calendar.get(Calendar.YEAR) - 2000),
                (byte) (calendar.get(Calendar.MONTH) + 1),
                (byte) calendar.get(Calendar.DAY_OF_MONTH),
                (byte) calendar.get(Calendar.HOUR_OF_DAY),
                (byte) calendar.get(Calendar.MINUTE),
                (byte) calendar.get(Calendar.SECOND),
                (byte) (calendar.get(Calendar.DAY_OF_WEEK) - 1)
        };
        byte[] timeZoneBytes = ByteConverter2.toBigEndianShortBytes(TimeZoneUtils.getTimeZoneOffsetHours());
        byte[] sendBytes = ByteArrayJoiner.concatBytes(timeBytes, timeZoneBytes);
        byte[] payloadBytes = ByteArrayJoiner.concatBytes(new byte[]{(byte) 0x82}, sendBytes);
        X1Request request = new X1Request.Builder()
                .withCode(0xa)
                .withInput(payloadBytes)
                .withSequence(payloadBytes.length)
                .withIv(null)
                .withKey(getSecretKey52())
                .withSecurityFlag(5)
                .withContext(new LoggingCallback(TAG2))
                .build();
        sendRequest(request);
    }
}
