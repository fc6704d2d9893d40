/*
 * Drives a BLE device protocol: frames are built by the native BLEJniLib, sent as XRequests, and
 * every notification comes back through onNotify into handleResponse, which dispatches on a
 * response type. Most operations are request/response chains rather than single calls. Pairing may
 * first set a password and then pair. An upgrade starts with sendOtaStart, and the device's reply
 * picks either a chunked V1 transfer or a V2 sequence of file info, offset, data and end. The
 * session key built from keyInfo's srand and key is used for DP sending, password setting and
 * decrypting secret responses.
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
import com.tuya.sdk.ble.core.bean.OTA2AccessBean;
import com.tuya.sdk.ble.core.bean.OTA2IndexBean;
import com.tuya.sdk.ble.core.bean.RequestPackage;
import com.tuya.sdk.ble.core.bean.TimeDpResponseBean;
import com.tuya.sdk.ble.core.packet.bean.DeviceInfoRep;
import com.tuya.sdk.ble.service.request.XRequest;
import com.tuya.smart.android.ble.api.DataChannelListener;
import com.tuya.smart.android.common.utils.L;

import java.util.Calendar;
import java.util.List;
import java.util.UUID;

/**
 * Protocol delegate for P1 BLE devices: pairing, DP transfer, time sync and OTA upgrade.
 */
public class NormalDelegate extends BaseBleDelegate implements DeviceOperator {
    public static final String TAG = "tyble_P1NormalDelegate";

    /**
     * Receives raw notifications from the write characteristic. It is initialised with the channel
     * key only after a successful pair response.
     */
    public DataChannel dataChannel = new DataChannel();

    /**
     * Passed to the native parser in onNotify so parsing can call back into this delegate.
     */
    public BaseReceiver receiver = new BaseReceiver(this);

    public NormalDelegate(String uuid) {
        super(uuid);
    }

    /**
     * Null until startOta runs. The V1 transfer loop and OTA responses read it, so OTA responses
     * arriving before startOta would find no model.
     */
    public OtaV1DataModel otaV1DataModel;

    /**
     * Created together with otaV1DataModel in startOta. It holds the V2 index, maximum and read
     * position used across responses 11 through 14.
     */
    public OtaV2Helper otaV2Helper;

    /**
     * The indicate pair is the primary service and the notify and write pairs are added to it. The
     * task times out after 40 * 1000 = 40000 ms, and this delegate serves as both notification
     * listener and key provider.
     */
    @Override
    public BleTask createTask() {
        return new BleTask.TaskBuilder()
                .setDevUuid(devUuid)
                .setServiceUuid(new DeviceConfig.UuidPair(BleConstants.INDICATE_SERVICE_UUID,
                        BleConstants.INDICATE_CHAR_UUID))
                .addServiceUuid(new DeviceConfig.UuidPair(BleConstants.NOTIFY_SERVICE_UUID,
                        BleConstants.NOTIFY_CHAR_UUID))
                .addServiceUuid(new DeviceConfig.UuidPair(BleConstants.WRITE_SERVICE_UUID,
                        BleConstants.WRITE_CHAR_UUID, false))
                .setNotificationListener((NotificationListener) this).setTimeout(40 * 1000)
                .setKeyProvider((KeyProvider) this).build();
    }

    /**
     * Sent directly when no password is needed, or after a successful password-set response (type
     * 5) in handleResponse.
     */
    private void sendPairCommand() {
        List<RequestPackage> payload = BLEJniLib.getInstance().buildPair(keyInfo.key);
        sendPackages(payload);
    }

    /**
     * Never returns null. An empty array stands in when no session key can be derived.
     */
    @Override
    public byte[] getSessionKey(int length) {
        byte[] sessionKey = computeSessionKey();
        if (sessionKey != null) {
            return sessionKey;
        }
        return new byte[0];
    }

    /**
     * Concatenates srand followed by the key's bytes (platform default charset) and lets the
     * native library derive a 16-byte key from them. Returns null when the key is empty or srand
     * is missing, for example before device info has supplied srand.
     */
    private byte[] computeSessionKey() {
        if (!TextUtils.isEmpty(keyInfo.key) && keyInfo.srand != null) {
            DeviceKeyInfo DeviceInfo = keyInfo;
            byte[] srandBuffer = DeviceInfo.srand;
            byte[] keyBuffer = DeviceInfo.key.getBytes();
            byte[] tmpBuffer = new byte[srandBuffer.length + keyBuffer.length];
            System.arraycopy(srandBuffer, 0, tmpBuffer, 0, srandBuffer.length);
            System.arraycopy(keyBuffer, 0, tmpBuffer, srandBuffer.length, keyBuffer.length);
            byte[] outKey = new byte[16];
            BLEJniLib.madeSessionKey(tmpBuffer, 12, outKey);
            return outKey;
        }
        return null;
    }

    /**
     * Static entry used by the delayed runnable in sendFirmwareRequest to send the next V1 chunk.
     */
    public static void retryRequest(NormalDelegate delegate) {
        delegate.sendFirmwareRequest();
    }

    /**
     * Progress is reported before each send. A non-null payload goes out as the next V2 data
     * frame. Null means the helper has no more data, so the end frame is sent and the device
     * answers with type 15.
     */
    private void sendOtaV2Data() {
        byte[] bytes = otaV2Helper.getPayload();
        notifyProgress(otaV2Helper.getProgress());
        if (bytes != null) {
            List<RequestPackage> packages = BLEJniLib.getInstance().buildOtaV2Data(bytes);
            L.d(TAG, "otaV2SendData " + packages.size());
            sendPackages(packages);
        } else {
            List<RequestPackage> packages = BLEJniLib.getInstance().buildOtaV2End();
            sendPackages(packages);
        }
    }

    private void sendFinishCommand() {
        List<RequestPackage> payload = BLEJniLib.getInstance().buildFinish();
        sendPackages(payload);
    }

    /**
     * The session key may be null here if srand has not been set yet.
     */
    private void sendPasswordCommand() {
        List<RequestPackage> payload = BLEJniLib.getInstance().buildPasswordSet(keyInfo.password, keyInfo.key, computeSessionKey());
        sendPackages(payload);
    }

    /**
     * One step of the V1 upgrade loop. Each successful chunk schedules the next call 20 ms later
     * through retryRequest. When nextPackage returns null, the finish frame carries the index,
     * firmware length and CRC, and the device's verdict arrives later as a BLEOtaBean.
     */
    private void sendFirmwareRequest() {
        notifyProgress(otaV1DataModel.getProgress());
        byte[] payload = otaV1DataModel.nextPackage();
        XRequest request;
        if (payload == null) {
            byte[] bytes = BLEJniLib.getInstance().buildOtaV1Finish(otaV1DataModel.getIndex(), otaV1DataModel.getFirmwareLength(), otaV1DataModel.getCrc());
            // Completion of the finish frame needs no action, because the result comes as a
            // notification.
            request = new XRequest(bytes, new RequestCallback() {

                @Override
                public void onComplete() {

                }

                @Override
                public void onError(Exception e) {
                    onOtaFail(205214, "send Error");
                }
            });
        } else {
            request = new XRequest(payload, new RequestCallback() {

                @Override
                public void onComplete() {
                    //delay 20ms per package
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            retryRequest(NormalDelegate.this);
                        }
                    }, 20);
                }

                @Override
                public void onError(Exception e) {
                    onOtaFail(205214, "send Error");
                }
            });
        }
        // Retry count and timeout apply to both chunk and finish requests, unlike the default
        // requests sent through sendPackages.
        request.setRetryCount(BleConstants.OTA_RETRY_COUNT);
        request.setTimeout(BleConstants.OTA_TIMEOUT);
        sendRequest(request);
    }

    /**
     * First V2 step, sent after a type 12 response with version 3. The packet is built for the
     * configured firmware type and its length is passed alongside it.
     */
    private void sendUpgradeData() {
        byte[] payload = otaV2Helper.buildPacket(otaParams.firmwareType);
        List<RequestPackage> packages = BLEJniLib.getInstance().buildOtaFileInfo(payload, payload.length);
        sendPackages(packages);
    }

    /**
     * The millisecond timestamp is left-padded with zeros to 13 digits. For example, 1234567890
     * becomes "0001234567890". A value that already has 13 or more digits is sent unchanged.
     */
    private void sendUtcTime(long timestamp) {
        String ts = String.valueOf(timestamp);
        int len = ts.length();
        StringBuilder wholeTS = new StringBuilder(ts);
        for (int i = len; i < 13; i++) {
            wholeTS.insert(0, "0");
        }
        byte[] utcBytes = StringCodec.encode(wholeTS.toString());

        // A random suffix is appended after the time data before the frame is built.
        byte[] random = ByteUtil.toBytes(RandomUtil.nextRandom());
        byte[] dataBuf = ByteArrayUtil.concat(utcBytes, random);

        // Command 129 matches the type 10 subtype 129 that handleResponse forwards to the device
        // event listener.
        List<RequestPackage> payload = BLEJniLib.getInstance().buildCommand(129, dataBuf);
        sendPackages(payload);
    }

    /**
     * Joins all packages into one payload and sends it as a single request. Failures are only
     * logged, so callers of this helper never learn of send errors.
     */
    private void sendPackages(List<RequestPackage> ret) {
        sendRequest(new XRequest(PackageUtil.toPayload(ret),
                new LoggingCallback(TAG)));
    }

    /**
     * encodeAccess consumes the device's access reply and returns the remaining length, which is
     * sent as an int in bytes. The device then answers with type 14.
     */
    private void sendOtaV2Offset(OTA2AccessBean otA2AccessBean) {
        int remainLen = otaV2Helper.encodeAccess(otA2AccessBean);
        byte[] lenBytes = ByteUtil.intToBytes(remainLen);
        List<RequestPackage> payload = BLEJniLib.getInstance().buildOtaV2Offset(lenBytes);
        sendPackages(payload);
    }

    @Override
    public void registerDataChannel(DataChannelListener listener) {
        dataChannel.setListener(listener);
    }

    /**
     * Channel commands are not supported here. Every call reports 205201 to a non-null listener
     * and sends nothing.
     */
    @Override
    public void sendChannelData(String command, int dataType, DataChannelListener listener) {
        if(listener!=null){
            listener.onFail(205201,"FUNCTION_NOT_SUPPORT");
        }
    }

    @Override
    public void resetDataChannel() {
        dataChannel.reset();
    }

    @Override
    public void queryAllDps(ResultCallback<Boolean> callback) {
        queryDps(callback);
    }

    @Override
    public void queryDeviceVersion(ResultCallback<String> callback) {
        List<RequestPackage> deviceVersion = BLEJniLib.getInstance().buildVersionQuery();
        sendPackages(deviceVersion);
    }

    /**
     * The base class runs first. If the query fails to send, the connection is failed with 205204.
     * The actual info arrives later as a type 0 response handled in handleResponse.
     */
    @Override
    public void queryDeviceInfo(ConnectParams connectParams, ResultCallback<DeviceInfoResult> callback) {
        super.queryDeviceInfo(connectParams, callback);

        byte[] payload = BLEJniLib.getInstance().buildDeviceInfoQuery();
        XRequest xRequest = new XRequest(payload, new RequestCallback() {
            @Override
            public void onComplete() {
                L.d(TAG, "onCommandSuccess: ");
            }

            @Override
            public void onError(Exception e) {
                L.e(TAG, "onError: " + e.getMessage());
                onConnectFail(205204, "FETCH_DEVICE_INFO_ERROR");
            }
        });
        sendRequest(xRequest);
    }

    /**
     * Both OTA helpers are created from the same firmware before the start frame. The device's
     * type 12 reply then selects V1 or V2.
     */
    @Override
    public void startOta(ConnectParams2 connectParams2, ConnectListener connectListener) {
        super.startOta(connectParams2, connectListener);
        otaV1DataModel = new OtaV1DataModel(connectParams2.firmware);
        otaV2Helper = new OtaV2Helper(connectParams2.firmware);
        sendOtaStart();
    }

    public void sendOtaStart() {
        List<RequestPackage> payload = BLEJniLib.getInstance().buildOtaStart();
        sendPackages(payload);
    }

    /**
     * With needSetPassword, pairing becomes two steps: password set, then pair after a type 5
     * success. The pair result is reported on the type 1 response.
     */
    @Override
    public void pair(PairParam params, ResultCallback<OperationResult> callback) {
        super.pair(params, callback);
        if (!params.needSetPassword) {
            sendPairCommand();
            return;
        }
        sendPasswordCommand();
    }

    /**
     * Type 0 sends UTC time and type 1 sends local time. Values that are not Long, and other
     * types, are ignored without a reply.
     */
    @Override
    public void sendDeviceEvent(DeviceEvent deviceEvent, ResultCallback<Boolean> callback) {
        if (deviceEvent.getType() == 0) {
            if (deviceEvent.getValue() instanceof Long) {
                long timestamp = (long) deviceEvent.getValue();
                sendUtcTime(timestamp);
            }
        } else if (deviceEvent.getType() == 1) {
            if (deviceEvent.getValue() instanceof Long) {
                long timestamp = (long) deviceEvent.getValue();
                sendLocalTime(timestamp);
            }
        }
    }

    /**
     * Converts with the default time zone. The year is sent as an offset from 2000. Calendar.MONTH
     * counts from 0, so the seventh month is sent as 6 + 1 = 7. DAY_OF_WEEK runs from Sunday = 1
     * to Saturday = 7, so Sunday is sent as 0 and Saturday as 6.
     */
    private void sendLocalTime(long timestamp) {
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(timestamp);
        int year = mCalendar.get(Calendar.YEAR) - 2000;
        int month = mCalendar.get(Calendar.MONTH) + 1;
        int day = mCalendar.get(Calendar.DAY_OF_MONTH);
        int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = mCalendar.get(Calendar.MINUTE);
        int second = mCalendar.get(Calendar.SECOND);
        int weekDay = mCalendar.get(Calendar.DAY_OF_WEEK) - 1;
        byte[] time = new byte[]{(byte) year, (byte) month, (byte) day, (byte) hour, (byte) minute, (byte) second, (byte) weekDay};
        byte[] random = ByteUtil.toBytes(RandomUtil.nextRandom());
        byte[] dataBuf = ByteArrayUtil.concat(time, random);

        // Command 130 matches the type 10 subtype 130 handled in handleResponse.
        List<RequestPackage> payload = BLEJniLib.getInstance().buildCommand(130, dataBuf);
        sendPackages(payload);

    }


    @Override
    public void sendDps(DpRequestBuilder.DpRequest request, ResultCallback<Boolean> callback) {
        // Null lists or an empty id list fail with 205203 before anything is built.
        if (request.dpIds == null || request.types == null ||
                request.payloads == null || request.dpIds.size() == 0) {
            L.e(TAG, "sendDps dpIdList is empty");
            if (callback != null) {
                callback.onError(205203, "DPS_IS_INVALID");
            }
            return;
        }
        // Payloads whose type is 2 have reversalByteArray called on them, which changes the
        // request's own payload objects before their data is read. types and payloads are indexed
        // together, so they must be the same length.
        for (int i = 0; i < request.types.size(); i++) {
            if (request.types.get(i).intValue() == 2) {
                request.payloads.get(i).reversalByteArray();
            }
        }
        // Builds parallel arrays of data and lengths, one entry per payload, in the same order as
        // dpIds and types.
        byte[][] subData = new byte[request.payloads.size()][];
        int[] subLen = new int[request.payloads.size()];
        for (int i = 0; i < request.payloads.size(); i++) {
            subData[i] = request.payloads.get(i).getData();
            subLen[i] = request.payloads.get(i).getLen();
        }
        List<RequestPackage> requestPackage = BLEJniLib.getInstance().buildDps(PackageUtil.toIntArray(request.dpIds),
                PackageUtil.toIntArray(request.types), subLen, subData, computeSessionKey());

        // Success here means the frame was sent, not that the device applied the DPs. Reported DPs
        // arrive separately as type 3 or 4 responses.
        sendRequest(new XRequest(PackageUtil.toPayload(requestPackage), new RequestCallback() {
            @Override
            public void onComplete() {
                if (callback != null) {
                    callback.onSuccess(true);
                }
            }

            @Override
            public void onError(Exception e) {
                if (callback != null) {
                    callback.onError(205200, "SEND_COMMAND_ERROR");
                }
            }
        }));
    }

    @Override
    public void queryDps(ResultCallback<Boolean> callback) {
        List<RequestPackage> requestPackage = BLEJniLib.getInstance().buildDpQuery();
        XRequest xRequest = new XRequest(PackageUtil.toPayload(requestPackage), new RequestCallback() {
            @Override
            public void onComplete() {
                L.d(TAG, "onCommandSuccess: ");
                if (callback != null) {
                    callback.onSuccess(true);
                }
            }

            @Override
            public void onError(Exception e) {
                L.e(TAG, "onError: " + e.getMessage());
                if (callback != null) {
                    callback.onError(205200, "SEND_COMMAND_ERROR");
                }
            }

        });

        sendRequest(xRequest);
    }

    /**
     * Data on the write characteristic bypasses the parser and goes to the data channel. All other
     * data is parsed natively, and only non-null results are dispatched.
     */
    @Override
    public void onNotify(UUID service, UUID characteristic, byte[] bytes) {
        if (BleConstants.WRITE_CHAR_UUID.equals(characteristic)) {
            dataChannel.onData(bytes);
        } else {
            Object result = BLEJniLib.getInstance().parse(bytes, receiver);
            if (result != null) {
                handleResponse(result);
            }
        }
    }

    /**
     * Maps each parsed bean to a type and result, both -1 when absent, then switches on the type.
     * BLEOtaBean is handled on its own and returns early. A BLEDpResponseBean supplies only a
     * type, so its result stays -1.
     */
    public void handleResponse(Object result) {
        int normalType = -1; // store the normal type for report operation result
        int normalRet = -1;  // store the normal result for report operation result
        if (result instanceof BLEDevInfoBean) {
            normalType = 0;
        } else if (result instanceof NormalResponseBean) {
            NormalResponseBean normalResponse = (NormalResponseBean) result;
            normalType = normalResponse.getType();
            normalRet = normalResponse.getData();
        } else if (result instanceof ExtTypeResponseBean) {
            ExtTypeResponseBean extResponse = (ExtTypeResponseBean) result;
            normalType = extResponse.type;
            normalRet = extResponse.subType;
        } else if (result instanceof TimeDpResponseBean) {
            TimeDpResponseBean timeDpResponse = (TimeDpResponseBean) result;
            normalType = timeDpResponse.type;
            normalRet = timeDpResponse.subType;
        } else if (result instanceof BLEDpResponseBean) {
            normalType = ((BLEDpResponseBean) result).getType();
        } else if (result instanceof NormalResponseSecretBean) {
            NormalResponseSecretBean normalResponse = (NormalResponseSecretBean) result;
            normalType = normalResponse.getType();
            // Secret responses carry their result encrypted with the session key. An empty
            // decryption leaves the result at -1.
            String data = CryptoUtil.decrypt(normalResponse.getData(), getSessionKey(5), false);
            if (!TextUtils.isEmpty(data)) {
                normalRet = Integer.parseInt(data);
            }
        } else if (result instanceof BLEOtaBean) {
            BLEOtaBean bean = (BLEOtaBean) result;
            L.d(TAG, "notify BLEOtaBean   .... status " + bean.getStatus());
            switch (bean.getStatus()) {
                case 0:
                    onOtaFinish(0);
                    break;
                case 1:
                    onOtaFail(205214, "status error");
                    break;
                default:
                    onOtaFail(205214, "status error,fail unknown");
                    break;
            }
            return;
        } else if (result instanceof OTA2AccessBean) {
            OTA2AccessBean otA2AccessBean = (OTA2AccessBean) result;
            normalType = otA2AccessBean.getType();
            normalRet = otA2AccessBean.getStatus();
        } else if (result instanceof OTA2IndexBean) {
            OTA2IndexBean otA2IndexBean = (OTA2IndexBean) result;
            normalType = otA2IndexBean.getType();
            normalRet = otA2IndexBean.getStatus();
        }
        L.d(TAG, "type  " + normalType + "  normalRet " + normalRet);
        switch (normalType) {
            // Passes version, protocol version, srand and auth key from the device info upward.
            // devId and mcuVersion are set to empty strings.
            case 0:
                L.d(TAG, "type  FRA_QRY_DEV_INFO_RESP " + normalType + "  normalRet " + normalRet);
                if (result instanceof BLEDevInfoBean) {
                    BLEDevInfoBean devInfo = (BLEDevInfoBean) result;
                    DeviceInfoRep devInfoRep = new DeviceInfoRep();
                    devInfoRep.deviceVersion = devInfo.getDeviceVersionString();
                    devInfoRep.protocolVersion = devInfo.getProtocalVersionString();
                    devInfoRep.srand = devInfo.getRandom();
                    devInfoRep.authKey = devInfo.getAuthKeyString();
                    devInfoRep.devId = "";
                    devInfoRep.mcuVersion = "";
                    onDeviceInfo(devInfoRep);
                }
                break;
            // Only a zero result initialises the data channel with the channel key. The pair
            // result is reported for every value.
            case 1:
                L.d(TAG, "type  PAIR_RESP " + normalType + "  normalRet " + normalRet);
                if (normalRet == 0) {
                    dataChannel.init(devUuid, keyInfo.channelKey);
                }
                OperationResult operationResult = new OperationResult();
                operationResult.success = normalRet == 0;
                onPairResult(operationResult);
                break;
            case 2:
                if (normalRet == 0) {
                    L.d(TAG, "cmd send success ");
                }
                break;
            // A type 3 DP report is acknowledged with the finish command. A type 4 report gets no
            // reply.
            case 3:
                if (result instanceof BLEDpResponseBean) {
                    onDpReceived(0, 0, (BLEDpResponseBean) result);
                }
                sendFinishCommand();
                break;
            case 4:
                if (result instanceof BLEDpResponseBean) {
                    onDpReceived(0, 0, (BLEDpResponseBean) result);
                }
                break;
            // A successful password-set response is followed by the pair command. Any non-zero
            // result ends pairing as failed.
            case 5:
                L.d(TAG, "type  FRM_PWD_SET_RESP " + normalType + "  normalRet " + normalRet);
                if (normalRet == 0) {
                    sendPairCommand();
                } else {
                    OperationResult operationResult1 = new OperationResult();
                    operationResult1.success = false;
                    onPairResult(operationResult1);
                }
                break;
            // Type 10 carries a subtype. 129 and 130 confirm the time commands sent above, 132
            // clears the data channel listener, and 133 is a timed DP report.
            case 10:
                switch (normalRet) {
                    case 129:
                        if (deviceEventListener != null) {
                            deviceEventListener.onDeviceEvent(new DeviceEvent(0, 0));
                        }
                        break;
                    case 130:
                        if (deviceEventListener != null) {
                            deviceEventListener.onDeviceEvent(new DeviceEvent(0, 1));
                        }
                        break;
                    case 132:
                        dataChannel.setListener((DataChannelListener) null);
                        break;
                    // The DP is forwarded with its device time and acknowledged as taken. If no DP
                    // was parsed, a failure acknowledgement is sent.
                    case 133:
                        if (result instanceof TimeDpResponseBean) {
                            TimeDpResponseBean bean = (TimeDpResponseBean) result;
                            int dpTime = bean.dpTime;
                            BLEDpResponseBean dpResponseBean = bean.dpResponseBean;
                            if (dpResponseBean != null) {
                                onDpReceived(0, dpTime, dpResponseBean);
                                sendTimeDpAck(true);
                            } else {
                                sendTimeDpAck(false);
                            }
                        }
                        break;
                    default:
                        L.e(TAG, "onNotificationReceived: unhandled subtype  = " + normalRet);
                        break;
                }
                break;
            // Each successful index reply moves the helper to the given index and sends the next
            // data frame. This repeats until sendOtaV2Data finds no payload and sends the end
            // frame.
            case 11: // ota 2.0 style
                if (normalRet == 0) {
                    int index = ((OTA2IndexBean) result).getIndex();
                    otaV2Helper.setIndex(index);
                    sendOtaV2Data();
                } else {
                    onOtaFail(205214, "ota 2.0 upgrade can't update for index check error");
                }
                break;
            // A zero result starts the upgrade. Version 3 takes the V2 path, using the device's
            // maximum before the file info is sent. Any other version uses the chunked V1 loop.
            case 12:
                if (normalRet == 0) {
                    int version = ((NormalResponseBean) result).getVersion();
                    L.d(TAG, "[start][WARNING] upgrade start ,OTA version = " + version);
                    setOtaVersion(version);
                    if (version == 3) {
                        int maximum = ((NormalResponseBean) result).getMaximum();
                        otaV2Helper.setMaximum(maximum);
                        sendUpgradeData();
                    } else {
                        sendFirmwareRequest();
                    }
                } else {
                    onOtaFail(205214, "upgrade reject. ret = " + String.valueOf(normalRet));
                }
                break;
            // A successful file-info check leads to the offset step.
            case 13: // ota 2.0 style
                if (normalRet == 0) {
                    sendOtaV2Offset((OTA2AccessBean) result);
                } else {
                    onOtaFail(205214, "ota 2.0 file info check error ret = " + normalRet);
                }
                break;
            // A successful offset reply starts the V2 data transfer.
            case 14:
                if (normalRet == 0) {
                    sendOtaV2Data();
                } else {
                    onOtaFail(205214, "send ota check data error!");
                }
                break;
            // Final V2 verdict: zero finishes the upgrade and anything else fails it with 205214.
            case 15:
                if (normalRet == 0) {
                    onOtaFinish(0);
                } else {
                    onOtaFail(205214, " ota 2.0  result error ");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Replies to a timed DP report: 0 when the DP was taken, 1 otherwise.
     */
    private void sendTimeDpAck(boolean success) {
        // Command 133 matches the type 10 subtype 133 that delivers timed DPs.
        List<RequestPackage> payload = BLEJniLib.getInstance().buildCommand(133, success?new byte[]{0}:new byte[]{1});
        sendPackages(payload);
    }
}
