/*
 * Runs an encrypted Bluetooth LE session with one device. It builds command frames, parses the
 * device's notifications and routes each reply by function code through dealWithResponse to the
 * next step of whatever exchange is running. Several exchanges work this way: reading device info
 * with an optional certificate handshake that alternates between device frames and cloud calls,
 * pairing and single commands, a firmware upgrade paced by device acknowledgements, and a bulk
 * data channel that reassembles packets, checks a CRC32 and uploads the parsed data points. Keys
 * are derived on demand from deviceAuth and the srand value from the device-info reply. So
 * fetchDeviceInfo must finish before any request keyed with security flag 2 or 5 carries a
 * non-empty key. The request senders and the reply handler share state held in fields: the DP
 * sequence counter, the channelBusy flag, the pending cloud result and the cached bulk data.
 */
package com.tuya.sdk.bluetooth;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tuya.sdk.ble.core.bean.DataParseBean;
import com.tuya.sdk.ble.core.connect.bean.SecurityRandomEncrypt;
import com.tuya.sdk.ble.core.connect.bean.SecurityServerCert;
import com.tuya.sdk.ble.core.packet.bean.BigDataClearRep;
import com.tuya.sdk.ble.core.packet.bean.BigDataSummaryRep;
import com.tuya.sdk.ble.core.packet.bean.BulkDataRep;
import com.tuya.sdk.ble.core.packet.bean.BulkDataSummaryRep;
import com.tuya.sdk.ble.core.packet.bean.DeviceInfoRep;
import com.tuya.sdk.ble.core.packet.bean.DpsReportRep;
import com.tuya.sdk.ble.core.packet.bean.DpsSendRep;
import com.tuya.sdk.ble.core.packet.bean.OTAFileRep;
import com.tuya.sdk.ble.core.packet.bean.OTAOffsetRep;
import com.tuya.sdk.ble.core.packet.bean.OTAResultRep;
import com.tuya.sdk.ble.core.packet.bean.OTASendRep;
import com.tuya.sdk.ble.core.packet.bean.OTAStartRep;
import com.tuya.sdk.ble.core.packet.bean.PairRep;
import com.tuya.sdk.ble.core.packet.bean.Reps;
import com.tuya.sdk.ble.core.packet.bean.ResetRep;
import com.tuya.sdk.ble.core.packet.bean.Ret;
import com.tuya.sdk.ble.core.packet.bean.SecurityAuth1Rep;
import com.tuya.sdk.ble.core.packet.bean.SecurityAuth2Rep;
import com.tuya.sdk.ble.core.packet.bean.SecurityAuth3Rep;
import com.tuya.sdk.ble.core.packet.bean.Time1ReqRep;
import com.tuya.sdk.ble.core.packet.bean.Time2ReqRep;
import com.tuya.sdk.ble.core.packet.bean.TimeDpsReportRep;
import com.tuya.sdk.ble.core.packet.bean.UnbindRep;
import com.tuya.sdk.ble.service.request.XRequest;
import com.tuya.sdk.blelib.utils.StringUtils;
import com.tuya.smart.android.ble.api.DataChannelListener;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The superclass supplies the handler, timeouts, deviceAuth, packetWindow and the listener
 * callbacks used here, while DataProvider lets the session ask for keys through getSecretKey.
 */
public class P4SecurityProtocolDelegate extends AbsProtocolDelegate implements DataProvider {

    public static final String TAG3 = "tyble_P4SecurityProtocolDelegate";
    /**
     * Set from the connect parameters in fetchDeviceInfo and read by every handshake step to
     * choose the session key with flag 2 (false) or the combined key with flag 5 (true).
     */
    public boolean isV4Auth = false;
    /**
     * DP send counter, pre-incremented in sendDps so the first send after a reset uses 1; a
     * successful PAIR reply sets it back to 0.
     */
    public int sequence = 0;
    /**
     * Guards the bulk data channel so only one transfer runs at a time: startDataChannel claims it
     * with compareAndSet, and onDataChannelSuccess, onDataChannelError and onReset release it.
     */
    public AtomicBoolean channelBusy = new AtomicBoolean(false);
    public SecurityCloudApi cloudApi = new SecurityCloudApi();
    /**
     * Holds the bulk summaries, the received packets and the CRC and upload markers for the
     * current transfer, keyed by the device id set in the constructor.
     */
    public BulkChannelCache bigDataManager;
    public static final int PROTOCOL_HEAD = 0xf6;
    /**
     * Fixed length of the active key field in the pair payload; a shorter active key is
     * zero-padded up to it.
     */
    public static final int RANDOM_LENGTH = 16;
    /**
     * Result of the step-three cloud call, kept so step four can send it back with the device's
     * signed random; cleared once step four is issued.
     */
    public String pendingServerData;
    /**
     * Device-info reply held while the certificate handshake runs, then passed to
     * onFetchDeviceInfoSuccess when step four succeeds.
     */
    public DeviceInfoRep deviceInfo;
    /**
     * Created fresh by each startOta call; it supplies the type byte, the file info, the start
     * offset and the data packets for the upgrade.
     */
    public OtaDataSender otaSender;
    /**
     * Reassembles raw notification bytes into Ret objects and is handed this object as its data
     * provider.
     */
    public ForwardingByteSource packetParser = new ForwardingByteSource(this);

    /**
     * Gives the bulk cache a key prefix of the device id, so stored transfer state for different
     * devices stays apart.
     */
    public P4SecurityProtocolDelegate(String deviceId) {
        super(deviceId);
        bigDataManager = new BulkChannelCache();
        bigDataManager.setKeyPrefix(deviceId);
    }

    /**
     * Auth key bytes from the hex authSecret, sent only with the non-v4 device-info request; an
     * empty secret gives a zero-length array.
     */
    private byte[] getAuthKey() {
        if (!TextUtils.isEmpty(deviceAuth.authSecret)) {
            return HexConvert.hexToBytes(deviceAuth.authSecret);
        }
        return new byte[0];
    }

    /**
     * Step three of the handshake: the device certificate from the SECURITY_AUTH2 reply goes to
     * the cloud for validation, and its non-empty result is passed to the device in
     * sendServerRandom.
     */
    private void authDeviceCertByServer(String serverRandomEncrypt) {
        L.d(TAG3, "step3AuthDeviceCertByServer random:" + serverRandomEncrypt);
        cloudApi.validateDeviceCert(serverRandomEncrypt, deviceAuth.deviceKey, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, String bizData, String apiName) {
                L.e(TAG3, "validateDeviceCertByServer onFailure() called with: getErrorCode = ["
                        + businessResponse.getErrorCode() + "], getErrorMsg = [" + businessResponse.getErrorMsg() + "]");
                fetchDeviceInfoError(205210, "AUTH_STEP3_SERVER_ERROR");
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, String bizResult, String apiName) {
                L.d(TAG3, "validateDeviceCertByServer bizResult:" + bizResult);
                // Stored before the empty check, so an empty result is still held until step four
                // runs or the field is overwritten.
                pendingServerData = bizResult;
                if (TextUtils.isEmpty(bizResult)) {
                    fetchDeviceInfoError(205210, "AUTH_STEP3_SERVER_ERROR");
                    return;
                }
                sendServerRandom(bizResult);
            }
        });
    }

    /**
     * Runs once every bulk has arrived. It reads the joined bytes, checks their CRC32 against the
     * total from the big-data summary, then parses them into batched DPs. When there are DPs it
     * starts the upload loop; when there are none it clears the device buffer and reports success
     * at once.
     */
    private void parseAndUploadDps(int type) {
        byte[] bigData = bigDataManager.readBulkData();
        // A mismatch means some packet is missing or corrupt; the transfer then ends with
        // CRC_CHECK_ERROR and the device buffer is not cleared.
        boolean isAllReceived = ByteUtil.crc32(bigData) == bigDataManager.getTotalCrc32();
        //crc校验成功
        if (isAllReceived) {
            DataParseBean dataParseBean = DpDataParser.parse(bigDataManager.getDeviceId(), bigDataManager.getDataId(), bigData);
            // A null parse result, null batch list or empty batch list is treated as nothing to
            // upload, not as an error.
            if (dataParseBean != null && dataParseBean.batchDps != null && dataParseBean.batchDps.size() > 0) {
                uploadBigDataToServer2(type, bigDataManager.getDeviceId(), dataParseBean.batchDps);
            } else {
                clearBigData(type);
                onDataChannelSuccess("");
            }
        } else {
            onDataChannelError(205109, "CRC_CHECK_ERROR");
        }
    }

    /**
     * Non-v4 start of the handshake: it fetches the server certificate from the cloud and sends
     * its public key and CA signature to the device as SECURITY_AUTH1.
     */
    private void authIdentityAfterDeviceInfo() {
        L.d(TAG3, "authIdentityAfterDeviceInfo.");
        cloudApi.getServerCert(new Business.ResultListener<SecurityServerCert>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, SecurityServerCert bean, String apiName) {
                L.e(TAG3, " authIdentityAfterDeviceInfo onFailure() called with: getErrorCode = ["
                        + businessResponse.getErrorCode() + "], getErrorMsg = [" + businessResponse.getErrorMsg());
                fetchDeviceInfoError(205206, "AUTH_STEP1_SERVER_ERROR");
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, SecurityServerCert serverCertBean, String apiName) {
                L.d(TAG3, "authIdentityAfterDeviceInfo onSuccess: getPublicKey = " + serverCertBean.getPublicKey() + ", getCaSignature = " + serverCertBean.getCaSignature());
                sendServerCert(false, serverCertBean);
            }
        });
    }

    /**
     * Key for security flag 1, decoded from the hex secretKey; it does not depend on srand, so it
     * can be used before device info arrives.
     */
    private byte[] getDeviceKey() {
        L.i(TAG3, "getSecretKey1() called");
        if (!TextUtils.isEmpty(deviceAuth.secretKey)) {
            return HexConvert.hexToBytes(deviceAuth.secretKey);
        }
        return new byte[0];
    }

    /**
     * Key for security flag 2: MD5 of a base key followed by srand. The base key is the device
     * secretKey when newAuthKey is set, otherwise the MD5 of the authKey string's bytes. Both
     * srand and authKey must be non-null even in the newAuthKey case, otherwise the result is a
     * zero-length array.
     */
    private byte[] getSessionKey() {
        L.i(TAG3, "getSecretKey2() called");
        if (deviceAuth.srand != null && deviceAuth.authKey != null) {
            byte[] key = deviceAuth.newAuthKey ? getDeviceKey() : UpgradePacketCodec.md5(deviceAuth.authKey.getBytes());
            byte[] random = ByteUtil.concat(key, deviceAuth.srand);
            return UpgradePacketCodec.md5(random);
        }
        return new byte[0];
    }

    /**
     * Key for security flag 4: MD5 of the serverKey bytes, without srand, which is why the v4
     * device-info request can use it before srand is known.
     */
    private byte[] getServerKey() {
        L.i(TAG3, "getSecretKey4() called");
        if (!TextUtils.isEmpty(deviceAuth.serverKey)) {
            return UpgradePacketCodec.md5(HexConvert.stringToBytes(deviceAuth.serverKey));
        }
        return new byte[0];
    }

    /**
     * Key for security flag 5: MD5 of the serverKey bytes followed by srand. Until a device-info
     * reply has set srand it returns a zero-length array, so every command keyed with it depends
     * on fetchDeviceInfo having finished.
     */
    private byte[] getCombinedKey() {
        L.i(TAG3, "getSecretKey5() called");
        if (!TextUtils.isEmpty(deviceAuth.serverKey) && deviceAuth.srand != null) {
            byte[] serverKey = HexConvert.stringToBytes(deviceAuth.serverKey);
            byte[] random = ByteUtil.concat(serverKey, deviceAuth.srand);
            return UpgradePacketCodec.md5(random);
        }
        return new byte[0];
    }

    /**
     * Sends the next firmware packet, or OTA_OVER when none is left. It is called once after the
     * OTA_OFFSET reply and again for each OTA_UPGRADE reply with state 0, so the device's
     * acknowledgements set the pace. The percent is reported before each step, so the last report
     * comes from the call that sends OTA_OVER.
     */
    private void sendOtaData() {
        onOtaPercentUpdate(otaSender.getPercent());
        L.d(TAG3, "[send] sendOTAData3 percent = " + otaSender.getPercent() + "%, index = " + otaSender.getIndex());
        // A null packet means the sender has nothing left from its current offset, and the device
        // is told the transfer is over for this OTA type.
        byte[] data = otaSender.nextPacket();
        XRequest request;
        if (data != null) {
            request = new BleRequest.Builder().setSn(0).setCode(BleFunctionCodes.OTA_UPGRADE)
                    .setData(data).setPacketSize(packetWindow).setLength(data.length)
                    .setKey(getCombinedKey()).setSecurityFlag(5)
                    .setCallback(new LoggingCallback(TAG3))
                    .build();
            // Data packets are flagged as needing no response on the request itself; the next
            // packet is still sent only when the device's OTA_UPGRADE reply reaches
            // dealWithResponse.
            request.setNoResponse(true);
        } else {
            byte[] typeData = new byte[]{(byte) otaSender.getOtaType()};
            request = new BleRequest.Builder().setSn(0).setCode(BleFunctionCodes.OTA_OVER)
                    .setData(typeData).setPacketSize(packetWindow).setLength(1)
                    .setKey(getCombinedKey()).setSecurityFlag(5)
                    .setCallback(new LoggingCallback(TAG3))
                    .build();
        }
        sendRequest(request);

    }

    /**
     * First upgrade request: a single byte holding the OTA type. The device's OTA_START reply
     * decides whether the upgrade goes on.
     */
    private void sendOtaStart() {
        byte[] typeData = new byte[]{(byte) otaSender.getOtaType()};
        sendRequest(new BleRequest.Builder().setSn(0).setCode(BleFunctionCodes.OTA_START)
                .setData(typeData).setPacketSize(packetWindow).setLength(1)
                .setKey(getCombinedKey()).setSecurityFlag(5)
                .setCallback(new LoggingCallback(TAG3))
                .build());
    }

    /**
     * Payload is the OTA type byte followed by HexConvert.intToBytes of the start offset from
     * getStartOffset, telling the device where the transfer should begin.
     */
    private void sendOtaOffset(int packageCount) {
        byte[] typeData = new byte[]{(byte) otaSender.getOtaType()};
        byte[] countData = HexConvert.intToBytes(packageCount);
        byte[] data = ByteUtil.concat(typeData, countData);
        sendRequest(new BleRequest.Builder().setSn(0).setCode(BleFunctionCodes.OTA_OFFSET)
                .setData(data).setPacketSize(packetWindow).setLength(data.length)
                .setKey(getCombinedKey()).setSecurityFlag(5)
                .setCallback(new LoggingCallback(TAG3))
                .build());
    }

    /**
     * Sends the file description that otaSender builds for FILE_INFO_TYPE; the device answers with
     * OTA_FILE, which then leads to the offset request.
     */
    private void sendOtaFileInfo() {
        byte[] body = otaSender.buildFileInfo(OtaConstants.FILE_INFO_TYPE);
        sendRequest(new BleRequest.Builder().setSn(0).setCode(BleFunctionCodes.OTA_FILE)
                .setData(body).setPacketSize(packetWindow).setLength(body.length)
                .setKey(getCombinedKey()).setSecurityFlag(5)
                .setCallback(new LoggingCallback(TAG3))
                .build());
    }

    /**
     * Sends an empty UNBIND command keyed with the combined key. The callback reports whether the
     * send succeeded; the device's UnbindRep is only logged in dealWithResponse.
     */
    @Override
    public void unbind(ResultCallback<Boolean> callback) {
        sendRequest(new BleRequest.Builder().setSn(0)
                .setCode(BleFunctionCodes.UNBIND)
                .setData(new byte[0]).setLength(0)
                .setPacketSize(packetWindow).setKey(getCombinedKey())
                .setSecurityFlag(5)
                .setCallback(new RequestCallback() {
                    @Override
                    public void onError(Exception e) {
                        L.e(TAG3, "onError: " + e.getMessage());
                        if (callback != null) {
                            callback.onError(205200, "SEND_COMMAND_ERROR");
                        }
                    }

                    @Override
                    public void onCommandSuccess() {
                        L.d(TAG3, "onCommandSuccess() called");
                        if (callback != null) {
                            callback.onSuccess(true);
                        }
                    }
                }).build());
    }

    /**
     * Session set-up: notifications come from the notify service and characteristic, the session
     * times out after 40000 ms, and this object serves as protocol, key provider and callback.
     */
    @Override
    public BleTask createSession() {
        return new BleTask.TaskBuilder()
                .setAddress(mac)
                .addNotifyItem(new DeviceConfig.UuidPair(BleUuid.NOTIFY_SERVICE, BleUuid.NOTIFY_CHARACTERISTIC))
                .setProtocol(this)
                .setTimeoutMs(40000L)
                .setKeyProvider(this)
                .setCallback(this)
                .build();
    }

    /**
     * Each notification fragment goes to the packet parser, and only a non-null Ret is handled, so
     * a message spread over several notifications is dispatched once.
     */
    @Override
    public void onDataReceived(UUID serviceId, UUID characteristicId, byte[] originalData) {
        Ret ret = packetParser.parse(originalData);
        if (ret != null) {
            onReceiveRet(ret);
        }
    }

    /**
     * Step four: the cloud checks the device's signed random against the stored step-three result.
     * Only a true result completes device info with the held deviceInfo; false or a failed call
     * reports AUTH_STEP4_SERVER_ERROR.
     */
    private void authServerCertEncryptData(String deviceEncryptRandom) {
        L.d(TAG3, "step4AuthServerCertEncryptData serverEncryptRandom:" + deviceEncryptRandom);
        cloudApi.checkServerEncryptData(deviceAuth.deviceKey, pendingServerData, deviceEncryptRandom, new Business.ResultListener<Boolean>() {
                    @Override
                    public void onFailure(BusinessResponse businessResponse, Boolean bizData, String apiName) {
                        L.e(TAG3, "step4AuthServerCertEncryptData onFailure() called with: getErrorCode = ["
                                + businessResponse.getErrorCode() + "], getErrorMsg = [" + businessResponse.getErrorMsg() + "]");
                        fetchDeviceInfoError(205212, "AUTH_STEP4_SERVER_ERROR");
                    }

                    @Override
                    public void onSuccess(BusinessResponse businessResponse, Boolean bizResult, String apiName) {
                        L.d(TAG3, "onSuccess() called wit, bizResult = [" + bizResult + "], apiName = [" + apiName + "]");
                        // The fetch-info timeout is cancelled before either outcome, so a false
                        // result is reported only through fetchDeviceInfoError.
                        handler.removeMessages(MSG_FETCH_INFO_TIMEOUT);
                        if (bizResult) {
                            onFetchDeviceInfoSuccess(deviceInfo);
                            deviceInfo = null;
                        } else {
                            fetchDeviceInfoError(205212, "AUTH_STEP4_SERVER_ERROR");
                        }
                    }
                }
        );
        // Cleared right after the call is queued; the value already went in as an argument, so the
        // asynchronous reply does not need the field.
        pendingServerData = null;
    }

    /**
     * Replies whose body failed to parse are not dropped. The body is swapped for a plain Reps,
     * which fails every subtype check, so most cases skip the message and the big-data cases
     * report their errors.
     */
    public void onReceiveRet(Ret response) {
        Reps reps = response.reps;
        if (!reps.success()) {
            L.e(TAG3, "onReceiveData: not success  = " + reps);
            response.reps = new Reps();
        }
        dealWithResponse(response);
    }

    /**
     * Central state machine: each reply code advances the exchange that sent the matching request.
     * The handshake cases cancel the fetch-info timeout before their next step, the OTA cases send
     * the next upgrade frame, and the big-data cases re-arm the connect timeout.
     */
    private void dealWithResponse(Ret ret) {
        L.i(TAG3, "dealWithResponse: ret" + ret);
        int messageType = ret.code;
        switch (messageType) {
            // The info reply supplies newAuthKey, srand and authKey, which getSessionKey and
            // getCombinedKey need, so they are stored before any branch sends a keyed request.
            case BleFunctionCodes.DEVICE_INFO:
                if (ret.reps instanceof DeviceInfoRep) {
                    DeviceInfoRep deviceInfoRep = (DeviceInfoRep) ret.reps;
                    deviceAuth.newAuthKey = deviceInfoRep.newAuthKey;
                    deviceAuth.srand = deviceInfoRep.srand;
                    deviceAuth.authKey = deviceInfoRep.authKey;
                    deviceInfo = deviceInfoRep;
                    // Without v4 auth, a device that asks for authentication gets the full
                    // certificate handshake beginning with a cloud call; with v4 auth, the
                    // handshake runs only when the device also asks for server auth.
                    if (!isV4Auth) {
                        if (deviceInfoRep.v4NeedAuth) {
                            // device asks for the server certificate handshake
                            handler.removeMessages(MSG_FETCH_INFO_TIMEOUT);
                            authIdentityAfterDeviceInfo();
                        } else {
                            onFetchDeviceInfoSuccess(deviceInfoRep);
                        }
                    } else if (deviceInfoRep.v4NeedAuth && deviceInfoRep.v4NeedServerAuth) {
                        // Passing true sends the single 0x00 byte without a certificate in step
                        // one.
                        sendServerCert(true, null);
                    } else {
                        onFetchDeviceInfoSuccess(deviceInfoRep);
                    }
                }
                break;
            // Step one reply: state 0 carries the device random, which the cloud encrypts with the
            // server certificate for step two; any other state ends the fetch with
            // AUTH_STEP1_DEVICE_ERROR.
            case BleFunctionCodes.SECURITY_AUTH1:
                if (ret.reps instanceof SecurityAuth1Rep) {
                    SecurityAuth1Rep auth1Rep = (SecurityAuth1Rep) ret.reps;
                    if (auth1Rep.state == 0) {
                        handler.removeMessages(MSG_FETCH_INFO_TIMEOUT);
                        encryptDataByServerCert(auth1Rep.deviceRandom);
                    } else {
                        fetchDeviceInfoError(205207, "AUTH_STEP1_DEVICE_ERROR");
                    }
                }
                break;
            // Step two reply: state 0 carries the device certificate, which goes to the cloud in
            // step three.
            case BleFunctionCodes.SECURITY_AUTH2:
                if (ret.reps instanceof SecurityAuth2Rep) {
                    SecurityAuth2Rep auth2Rep = (SecurityAuth2Rep) ret.reps;
                    if (auth2Rep.state == 0) {
                        handler.removeMessages(MSG_FETCH_INFO_TIMEOUT);
                        authDeviceCertByServer(auth2Rep.deviceCert);
                    } else {
                        fetchDeviceInfoError(205209, "AUTH_STEP2_DEVICE_ERROR");
                    }
                }
                break;
            // Step three reply: state 0 carries the device's signature over the server random,
            // which step four sends to the cloud with the stored step-three result.
            case BleFunctionCodes.SECURITY_AUTH3:
                if (ret.reps instanceof SecurityAuth3Rep) {
                    SecurityAuth3Rep auth3Rep = (SecurityAuth3Rep) ret.reps;
                    if (auth3Rep.state == 0) {
                        handler.removeMessages(MSG_FETCH_INFO_TIMEOUT);
                        authServerCertEncryptData(auth3Rep.serverRandomSign);
                    } else {
                        fetchDeviceInfoError(205211, "AUTH_STEP3_DEVICE_ERROR");
                    }
                }
                break;
            // The pair listener always gets a result; only a true bindStatus resets the DP
            // sequence, so DP sends after pairing number from 1 again.
            case BleFunctionCodes.PAIR:
                if (ret.reps instanceof PairRep) {
                    PairRep pairRep = (PairRep) ret.reps;
                    OperationResult result = new OperationResult();
                    result.success = pairRep.bindStatus;
                    if (result.success) {
                        sequence = 0;
                    }
                    onPairSuccess(result);
                }
                break;
            // Goes on only if the device allows the update and reports OTA version 3; the device's
            // max limit is passed to the sender before the file info goes out.
            case BleFunctionCodes.OTA_START:  //Ota开始
                if (ret.reps instanceof OTAStartRep) {  //收到了ota的开始状态回复
                    OTAStartRep otaStartRep = (OTAStartRep) ret.reps;
                    if (otaStartRep.allowUpdate && otaStartRep.otaVersion == 3) {   //是否允许更新和ota的版本
                        otaSender.setMaxLimit(otaStartRep.maxLimit);
                        sendOtaFileInfo();
                    } else {
                        onOtaError2(205214, "FUN_SENDER_OTA_START");
                    }
                }
                break;
            // State 0 means the device accepted the file info; the sender then works out the
            // offset to start from using this reply.
            case BleFunctionCodes.OTA_FILE:
                if (ret.reps instanceof OTAFileRep) {
                    OTAFileRep otaFileRep = (OTAFileRep) ret.reps;
                    if (otaFileRep.state == 0) {
                        sendOtaOffset(otaSender.getStartOffset(otaFileRep));
                    } else {
                        onOtaError2(205214, "FUN_SENDER_OTA_FILE");
                    }
                }
                break;
            // The offset from the device is stored before the first data packet, so nextPacket
            // begins at the position the device asked for.
            case BleFunctionCodes.OTA_OFFSET:
                if (ret.reps instanceof OTAOffsetRep) {
                    OTAOffsetRep otaOffsetRep = (OTAOffsetRep) ret.reps;
                    otaSender.setOffset(otaOffsetRep.offset);
                    sendOtaData();
                }
                break;
            // Each state-0 acknowledgement sends the next packet or, when none is left, OTA_OVER;
            // any other state stops the upgrade.
            case BleFunctionCodes.OTA_UPGRADE:
                if (ret.reps instanceof OTASendRep) {
                    OTASendRep otaSendRep = (OTASendRep) ret.reps;
                    if (otaSendRep.state == 0) {
                        sendOtaData();
                    } else {
                        onOtaError2(205214, "FUN_SENDER_OTA_UPGRADE");
                    }
                }
                break;
            // Final result of the upgrade; state 0 reports success for the firmware type.
            case BleFunctionCodes.OTA_OVER:
                if (ret.reps instanceof OTAResultRep) {
                    OTAResultRep otaResultRep = (OTAResultRep) ret.reps;
                    if (otaResultRep.state == 0) {
                        onOtaSuccess(OtaConstants.FIRMWARE_TYPE);
                    } else {
                        onOtaError2(205214, "TY_LOG_MSG_RESULT_FAIL");
                    }
                }
                break;
            // The UNBIND, DPS2 and DEVICE_RESET replies are only logged; their callbacks already
            // ran when the command was sent.
            case BleFunctionCodes.UNBIND:
                if (ret.reps instanceof UnbindRep) {

                    UnbindRep unbindRet = (UnbindRep) ret.reps;
                    L.i(TAG3, "dealWithResponse:FUN_SENDER_UNBIND, unbindRet = " + unbindRet.status);
                }
                break;
            case BleFunctionCodes.DPS2:
                if (ret.reps instanceof DpsSendRep) {

                    DpsSendRep sendDpsRet = (DpsSendRep) ret.reps;
                    L.i(TAG3, "dealWithResponse:FUN_SENDER_DPS2, sendDpsRet = " + sendDpsRet.status);
                }
                break;
            case BleFunctionCodes.DEVICE_RESET:
                if (ret.reps instanceof ResetRep) {

                    ResetRep resetRet = (ResetRep) ret.reps;
                    L.i(TAG3, "dealWithResponse:FUN_SENDER_DEVICE_RESET, resetRet = " + resetRet.status);
                }
                break;
            // A report whose body failed to parse still gets a reply with zeroed fields and the
            // flag for that case, so the device is always answered.
            case BleFunctionCodes.RECEIVE_DP2:
                if (!ret.reps.success()) {
                    L.d(TAG3, "dealWithResponse:FUN_RECEIVE_DP2 parse error " + ret);
                    sendDpsReport(ret.code, ret.sn, 0, 0, 0, 0, false);
                } else if (ret.reps instanceof DpsReportRep) {
                    DpsReportRep dpsReportRet = (DpsReportRep) ret.reps;
                    // The device is acknowledged only when it asks for it, and always before the
                    // DP data is passed to the listener.
                    if (dpsReportRet.needAck) {
                        sendDpsReport(ret.code, ret.sn, dpsReportRet.version, dpsReportRet.sn, dpsReportRet.b_type, dpsReportRet.flag, true);
                    }
                    onDpResponse(dpsReportRet.type, dpsReportRet.flag, 0, dpsReportRet.bleDpResponseBean);
                }
                break;
            // Same flow as RECEIVE_DP2, except that the device's DP timestamp is passed to
            // onDpResponse in place of 0.
            case BleFunctionCodes.RECEIVE_TIME_DP2:
                if (!ret.reps.success()) {
                    L.d(TAG3, "dealWithResponse:FUN_RECEIVE_TIME_DP2 parse error " + ret);
                    sendDpsReport(ret.code, ret.sn, 0, 0, 0, 0, false);
                } else if (ret.reps instanceof TimeDpsReportRep) {
                    TimeDpsReportRep dpsReportRet = (TimeDpsReportRep) ret.reps;
                    if (dpsReportRet.needAck) {
                        sendDpsReport(ret.code, ret.sn, dpsReportRet.version, dpsReportRet.sn, dpsReportRet.b_type, dpsReportRet.flag, true);
                    }
                    onDpResponse(dpsReportRet.type, dpsReportRet.flag, dpsReportRet.dpTime, dpsReportRet.bleDpResponseBean);
                }
                break;
            case BleFunctionCodes.RECEIVE_TIME1_REQ:
                if (ret.reps instanceof Time1ReqRep) {

                    if (sessionListener != null) {
                        // Type 0 marks the first time-request form; when the listener answers
                        // through replyTime, type 0 leads to sendDeviceTime with the same sn.
                        TimeRequest event = new TimeRequest(ret.sn, 0);
                        sessionListener.onTimeRequest(event);
                    }
                }
                break;
            case BleFunctionCodes.RECEIVE_TIME2_REQ:
                if (ret.reps instanceof Time2ReqRep) {

                    if (sessionListener != null) {
                        // Type 1 leads to sendTimeResponse in replyTime.
                        TimeRequest event = new TimeRequest(ret.sn, 1);
                        sessionListener.onTimeRequest(event);
                    }
                }
                break;
            // Every big-data message re-arms the connect timeout, so it limits the gap between
            // messages, not the length of the whole transfer.
            case BleFunctionCodes.BIG_DATA_SUMMARY:
                startTimeout();
                if (ret.reps instanceof BigDataSummaryRep) {
                    bigDataManager.setBigSummary((BigDataSummaryRep) ret.reps);
                    // A matching stored CRC lets the transfer resume after the last bulk marked
                    // for retransmission. For example, with 5 bulks and a stored index of 2, bulk
                    // 3 is requested. When no later bulk is left, a total already marked as
                    // received is cleared and reported as success, and otherwise the cached data
                    // is parsed.
                    if (bigDataManager.matchesCrc32(((BigDataSummaryRep) ret.reps).totalPkgCRC32)) {
                        int retransBulkIndex = bigDataManager.getRetransBulkIndex();
                        if (((BigDataSummaryRep) ret.reps).bulkNum > retransBulkIndex + 1) {
                            sendBulkDataSummary(((BigDataSummaryRep) ret.reps).type, retransBulkIndex + 1);
                        } else {
                            boolean isAllReceived = bigDataManager.isPacketReceived(((BigDataSummaryRep) ret.reps).totalPkgCRC32);
                            if (isAllReceived) {
                                clearBigData(((BigDataSummaryRep) ret.reps).type);
                                onDataChannelSuccess("");
                            } else {
                                parseAndUploadDps(((BigDataSummaryRep) ret.reps).type);
                            }
                        }
                    } else {
                        // A new total CRC is saved so a later summary can be matched against it,
                        // and the transfer starts again from bulk 0.
                        L.d(TAG3, "not support break point reTrans");
                        bigDataManager.saveCrc32(((BigDataSummaryRep) ret.reps).totalPkgCRC32);
                        sendBulkDataSummary(((BigDataSummaryRep) ret.reps).type, 0);
                    }
                } else {
                    onDataChannelError(205101, "BIG_DATA_SUMMARY_ERROR");
                }
                break;
            // The bulk summary is stored so that later BIG_DATA_BULK_DATA packets can be checked
            // and the bulk index read once the bulk is complete.
            case BleFunctionCodes.BIG_DATA_BULK_SUMMARY:
                startTimeout();
                if (ret.reps instanceof BulkDataSummaryRep && ret.reps.success()) {
                    bigDataManager.setBulkSummary((BulkDataSummaryRep) ret.reps);
                } else {
                    onDataChannelError(205102, "BULK_SUMMARY_ERROR");
                }
                break;
            case BleFunctionCodes.BIG_DATA_BULK_DATA:
                startTimeout();
                if (ret.reps instanceof BulkDataRep && ret.reps.success()) {
                    // A null result means neither finished nor unfinished, and no further request
                    // is made. True means the current bulk is complete. False re-requests the same
                    // bulk's summary while the channel is still busy.
                    Boolean isBulkFinish = bigDataManager.addPackage(((BulkDataRep) ret.reps).bulkIndex, ((BulkDataRep) ret.reps).pkgIndex, ((BulkDataRep) ret.reps).pkgValue);
                    if (isBulkFinish != null) {
                        if (isBulkFinish) {
                            if (bigDataManager.getBigSummary() != null) {
                                int bulkNum = bigDataManager.getBigSummary().bulkNum;
                                if (bigDataManager.getBulkSummary() != null) {
                                    int index = bigDataManager.getBulkSummary().bulkIndex;
                                    // Bulk indexes count from 0, so with bulkNum 4 bulks 0 to 2
                                    // each lead to a request for the next, and bulk 3 ends the
                                    // transfer.
                                    if (bulkNum - 1 > index) {
                                        sendBulkDataSummary(bigDataManager.getBigSummary().type, index + 1);
                                    } else {
                                        // Only data marked for parsing is processed; raw
                                        // pass-through is refused with NOT SUPPORT PASS THROUGH.
                                        if (bigDataManager.getBigSummary() != null && bigDataManager.getBigSummary().needParseData) {
                                            parseAndUploadDps(bigDataManager.getBigSummary().type);
                                        } else {
                                            onDataChannelError(205106, "NOT SUPPORT PASS THROUGH");
                                        }
                                    }
                                } else {
                                    onDataChannelError(205105, "BULK_DATA_SUMMARY_IS_NULL");
                                }
                            } else {
                                onDataChannelError(205104, "BIG_DATA_SUMMARY_IS_NULL");
                            }
                        } else {
                            if (channelBusy.get()) {
                                sendBulkDataSummary(bigDataManager.getBigSummary().type, ((BulkDataRep) ret.reps).bulkIndex);
                            }
                        }
                    }
                } else {
                    onDataChannelError(205103, "PKG_DATA_ERROR");
                }
                break;
            // After the device confirms the clear, the cached session for the current total CRC is
            // removed.
            case BleFunctionCodes.BIG_DATA_CLEAR:
                if (ret.reps instanceof BigDataClearRep && ret.reps.success()) {
                    if (bigDataManager.getBigSummary() != null) {
                        bigDataManager.clearSession(bigDataManager.getBigSummary().totalPkgCRC32);
                    } else {
                        onDataChannelError(205104, "BIG_DATA_SUMMARY_IS_NULL");
                    }
                }
                break;
        }
    }

    /**
     * Replaces any pending connect timeout with a fresh one of connectTimeout.
     */
    public void startTimeout() {
        handler.removeMessages(MSG_CONNECT_TIMEOUT);
        handler.sendEmptyMessageDelayed(MSG_CONNECT_TIMEOUT, connectTimeout);
    }

    /**
     * Maps the security flag from a frame to its key: 1 device key, 2 session key, 4 server key, 5
     * combined key. Any other flag returns null, unlike the zero-length array the getters return
     * when their inputs are missing.
     */
    @Override
    public byte[] getSecretKey(int securityFlag) {
        if (securityFlag == 1) {
            return getDeviceKey();
        }
        if (securityFlag == 2) {
            return getSessionKey();
        }
        if (securityFlag == 4) {
            return getServerKey();
        }
        if (securityFlag == 5) {
            return getCombinedKey();
        }
        return null;
    }

    /**
     * Pair payload, in order: device key, server key, public id padded to 22 bytes, the access
     * flag, then, only when withActiveKey is set and an active key is given, the active key padded
     * to 16 bytes. The frame uses the session key with flag 2, or the combined key with flag 5
     * when useV4Key is set.
     */
    @Override
    public void pairDevice(PairParam pairParams, ResultCallback<OperationResult> callback) {
        super.pairDevice(pairParams, callback);
        byte[] deviceKeyBytes = HexConvert.stringToBytes(deviceAuth.deviceKey);
        byte[] serverKeyBytes = HexConvert.stringToBytes(deviceAuth.serverKey);
        byte[] uuidBytes = HexConvert.stringToBytes(deviceAuth.devicePublicId);

        // Pads the public id to 22 bytes; a 20-byte id gets 2 zero bytes. An id longer than 22
        // bytes makes the size negative and throws NegativeArraySizeException.
        byte[] padData = new byte[22 - uuidBytes.length];
        Arrays.fill(padData, (byte) 0);

        // 16 signals that an active key follows and 0 that it does not; the byte is written even
        // when no active key is supplied.
        byte[] accessFlagData = pairParams.withActiveKey
                ? new byte[]{16} : new byte[]{0};
        byte[] activeKeyData = null;
        if (StringUtils.isNotBlank(pairParams.activeKey)) {
            activeKeyData = HexConvert.hexToBytes(pairParams.activeKey);
        }

        List<byte[]> bytesList = new ArrayList<>();
        bytesList.add(deviceKeyBytes);
        bytesList.add(serverKeyBytes);
        bytesList.add(uuidBytes);
        bytesList.add(padData);
        bytesList.add(accessFlagData);
        // A blank active key adds no bytes even with withActiveKey set, so the payload then ends
        // at the access flag.
        if (pairParams.withActiveKey && activeKeyData != null) {
            bytesList.add(activeKeyData);
            // For example, an 8-byte active key gets 8 zero bytes; a key of 16 or more bytes is
            // sent as is.
            if (RANDOM_LENGTH > activeKeyData.length) {
                byte[] activeKeyPadData = new byte[RANDOM_LENGTH - activeKeyData.length];
                Arrays.fill(activeKeyPadData, (byte) 0);
                bytesList.add(activeKeyPadData);
            }
        }
        byte[] data = ByteUtil.merge(bytesList);

        XRequest request;
        if (!pairParams.useV4Key) {
            request = new BleRequest.Builder().setSn(0)
                    .setCode(BleFunctionCodes.PAIR)
                    .setData(data).setPacketSize(packetWindow).setLength(data.length)
                    .setKey(getSessionKey()).setSecurityFlag(2)
                    .setCallback(new LoggingCallback(TAG3))
                    .build();
        } else {
            request = new BleRequest.Builder().setSn(0)
                    .setCode(BleFunctionCodes.PAIR)
                    .setData(data).setPacketSize(packetWindow).setLength(data.length)
                    .setKey(getCombinedKey()).setSecurityFlag(5)
                    .setCallback(new LoggingCallback(TAG3))
                    .build();
        }
        sendRequest(request);
    }

    /**
     * Step three to the device: a 0x00 byte followed by the cloud result decoded from hex, keyed
     * the same way as the other handshake frames.
     */
    private void sendServerRandom(String serverRandomEncrypt) {
        // The fetch-info timeout is re-armed before the frame goes out, and the SECURITY_AUTH3
        // reply cancels it.
        handler.sendEmptyMessageDelayed(MSG_FETCH_INFO_TIMEOUT, FETCH_INFO_TIMEOUT_MS);
        byte[] randomData = ByteUtil.hexToBytes(serverRandomEncrypt);
        byte[] head = new byte[]{0x00};
        byte[] input = ByteUtil.concat(head, randomData);
        L.d(TAG3, "step3SendServerRandom() called with: input = [" + ByteUtil.bytesToHexString(input) + "]");
        int securityFlag;
        byte[] encryptKey = null;
        if (!isV4Auth) {
            encryptKey = getSessionKey();
            securityFlag = 2;
        } else {
            encryptKey = getCombinedKey();
            securityFlag = 5;
        }
        sendRequest(new BleRequest.Builder()
                .setCode(BleFunctionCodes.SECURITY_AUTH3)
                .setPacketSize(packetWindow)
                .setData(input)
                .setLength(input.length)
                .setKey(encryptKey)
                .setSecurityFlag(securityFlag)
                .setCallback(new RequestCallback() {
                    @Override
                    public void onError(Exception exception) {
                        fetchDeviceInfoError(205211, "AUTH_STEP3_DEVICE_ERROR");
                    }

                    @Override
                    public void onCommandSuccess() {
                    }
                }).build());

    }

    /**
     * Sends BIG_DATA_CLEAR for the channel; the device's reply then clears the cached session for
     * the current total CRC.
     */
    private void clearBigData(int type) {
        sendSimpleCommand(type, BleFunctionCodes.BIG_DATA_CLEAR);
    }

    /**
     * Rejects a request with null lists or no DP ids before anything is sent, so a rejected call
     * does not use a sequence number. The callback reports only whether the DPS2 frame was sent;
     * the device's reply is only logged.
     */
    @Override
    public void sendDps(DpRequestBuilder.DpRequest dpsParamsBean, ResultCallback<Boolean> callback) {
        L.d(TAG3, "publishDps: ");
        List<Integer> dpIdList = dpsParamsBean.dpIds;
        if (dpIdList == null || dpsParamsBean.payloads == null || dpsParamsBean.types == null || dpIdList.size() == 0) {
            L.e(TAG3, "sendDps dpIdList is empty");
            if (callback != null) {
                callback.onError(205203, "DPS_IS_INVALID");
            }
            return;
        }

        // The first argument is true, and the sequence is advanced before encoding, so each
        // accepted send carries the next number after the last one.
        byte[] data = UpgradePacketCodec.buildDpsData(true,
                ++sequence, dpsParamsBean.dpIds, dpsParamsBean.payloads, dpsParamsBean.types);

        sendRequest(new BleRequest.Builder().setSn(0)
                .setCode(BleFunctionCodes.DPS2)
                .setData(data).setPacketSize(packetWindow).setLength(data.length)
                .setKey(getCombinedKey()).setSecurityFlag(5)
                .setCallback(new RequestCallback() {
                    @Override
                    public void onError(Exception e) {
                        L.e(TAG3, "onError: " + e.getMessage());
                        if (callback != null) {
                            callback.onError(205200, "SEND_COMMAND_ERROR");
                        }
                    }

                    @Override
                    public void onCommandSuccess() {
                        L.d(TAG3, "onCommandSuccess() called");
                        if (callback != null) {
                            callback.onSuccess(true);
                        }
                    }
                }).build());

    }

    /**
     * Sends an empty DEVICE_RESET command; as with unbind, the callback follows the send and the
     * device's reply is only logged.
     */
    @Override
    public void resetDevice(ResultCallback<Boolean> callback) {
        sendRequest(new BleRequest.Builder().setSn(0)
                .setCode(BleFunctionCodes.DEVICE_RESET)
                .setData(new byte[0]).setLength(0)
                .setPacketSize(packetWindow).setKey(getCombinedKey())
                .setSecurityFlag(5)
                .setCallback(new RequestCallback() {
                    @Override
                    public void onError(Exception e) {
                        L.e(TAG3, "onError: " + e.getMessage());
                        if (callback != null) {
                            callback.onError(205200, "SEND_COMMAND_ERROR");
                        }
                    }

                    @Override
                    public void onCommandSuccess() {
                        L.d(TAG3, "onCommandSuccess() called");
                        if (callback != null) {
                            callback.onSuccess(true);
                        }
                    }
                }).build());
    }

    /**
     * Answers a time request raised from dealWithResponse: type 0 sends the 13-digit timestamp
     * form and type 1 the calendar-field form. A time value that is not a Long sends nothing.
     */
    @Override
    public void replyTime(TimeRequest timeRequest, ResultCallback<Boolean> callback) {
        if (timeRequest.getType() == 0) {
            if (timeRequest.getTime() instanceof Long) {
                sendDeviceTime((long) (timeRequest.getTime()), timeRequest.getSn());
            }
        } else if (timeRequest.getType() == 1) {
            if (timeRequest.getTime() instanceof Long) {
                sendTimeResponse((long) (timeRequest.getTime()), timeRequest.getSn());
            }
        }
    }

    /**
     * Starts the info read that everything else builds on. With v4 auth the request is keyed by
     * the server key with flag 4 and carries no auth key. Otherwise the device key with flag 1 and
     * the auth key from authSecret are used. Neither key needs srand, which only the reply
     * delivers.
     */
    @Override
    public void fetchDeviceInfo(ConnectParams deviceInfoParams, ResultCallback<DeviceInfoResult> callback) {
        super.fetchDeviceInfo(deviceInfoParams, callback);
        // get device info.
        int securityFlag = 1;
        byte[] key = null;
        byte[] authKey = null;
        // Stored before anything is sent, because the DEVICE_INFO reply and every handshake step
        // read it.
        isV4Auth = deviceInfoParams.v4Auth;
        if (isV4Auth) {
            key = getServerKey();
            securityFlag = 4;
        } else {
            key = getDeviceKey();
            authKey = getAuthKey();
        }
        // The only payload is the packet window encoded by ByteUtil.intToBytes, so the device
        // learns the frame size used for later packets.
        byte[] data = ByteUtil.intToBytes(packetWindow);
        sendRequest(new BleRequest.Builder()
                .setSn(0)
                .setCode(BleFunctionCodes.DEVICE_INFO)
                .setData(data)
                .setLength(data.length)
                .setKey(key)
                .setAuthKey(authKey)
                .setPacketSize(packetWindow)
                .setSecurityFlag(securityFlag)
                .setCallback(new RequestCallback() {
                    @Override
                    public void onError(Exception e) {
                        fetchDeviceInfoError(205204, "FETCH_DEVICE_INFO_ERROR");
                    }

                    @Override
                    public void onCommandSuccess() {
                        L.d(TAG3, "onCommandSuccess() called");
                    }
                })
                .build());

    }

    /**
     * The base class records the parameters and listener first; a new sender is then built for the
     * firmware and the upgrade begins with OTA_START.
     */
    @Override
    public void startOta(ConnectParams2 otaParams, ConnectListener otaListener) {
        super.startOta(otaParams, otaListener);
        otaSender = new OtaDataSender(OtaConstants.FIRMWARE_TYPE, otaParams.firmware, otaParams.version);
        sendOtaStart();
    }

    /**
     * Sends raw bytes as DATA_TRANSFER with the combined key; null or empty data fails with
     * PARAM_ERROR before anything is sent.
     */
    @Override
    public void sendData(byte[] data, IResultCallback callback) {
        if (data == null || data.length == 0) {
            if (callback != null) {
                callback.onError(String.valueOf(205202), "PARAM_ERROR");
            }
            return;
        }
        sendRequest(new BleRequest.Builder()
                .setSn(0)
                .setCode(BleFunctionCodes.DATA_TRANSFER)
                .setPacketSize(packetWindow)
                .setData(data)
                .setLength(data.length)
                .setKey(getCombinedKey())
                .setSecurityFlag(5)
                .setCallback(new RequestCallback() {
                    @Override
                    public void onError(Exception e) {
                        L.e(TAG3, "onError: " + e.getMessage());
                        if (callback != null) {
                            callback.onError(String.valueOf(205200), "SEND_COMMAND_ERROR");
                        }
                    }

                    @Override
                    public void onCommandSuccess() {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                }).build());
    }

    /**
     * Only the first caller gets the channel; a second caller is told CHANNEL_ON_USING until a
     * success, an error or onReset releases channelBusy.
     */
    @Override
    public void startDataChannel(String dataId, int channel, DataChannelListener listener) {

        if (channelBusy.compareAndSet(false, true)) {
            bigDataManager.setDataId(dataId);
            setDataChannelListener(listener);
            sendSimpleCommand(channel, BleFunctionCodes.BIG_DATA_SUMMARY);
            // Arms the connect timeout for the first summary reply; each big-data message
            // afterwards re-arms it through startTimeout.
            handler.sendEmptyMessageDelayed(MSG_CONNECT_TIMEOUT, connectTimeout);
        } else {
            if (listener != null) {
                listener.onFail(205108, "CHANNEL_ON_USING");
            }
        }
    }

    /**
     * Sends an empty DEVICE_STATUS frame and completes the callback with an empty string as soon
     * as the send succeeds, not with a device id.
     */
    @Override
    public void queryDeviceId(ResultCallback<String> callback) {
        sendRequest(new BleRequest.Builder().setSn(0).setCode(BleFunctionCodes.DEVICE_STATUS)
                .setData(new byte[0]).setLength(0)
                .setPacketSize(packetWindow).setKey(getCombinedKey()).setSecurityFlag(5)
                .setCallback(new RequestCallback() {
                    @Override
                    public void onError(Exception e) {
                        if (callback != null) {
                            callback.onError(205200, "SEND_COMMAND_ERROR");
                        }
                    }

                    @Override
                    public void onCommandSuccess() {
                        if (callback != null) {
                            callback.onSuccess("");
                        }
                    }
                }).build());
    }

    /**
     * Frees the data channel so a new transfer can start after the session resets.
     */
    @Override
    public void onReset() {
        channelBusy.set(false);
    }

    /**
     * Step one to the device. With a certificate the payload is 0x01 followed by the public key
     * and CA signature bytes. When the flag is true it is only 0x00. The fetch-info timeout is
     * armed first.
     */
    private void sendServerCert(boolean needAuth, SecurityServerCert cert) {
        L.d(TAG3, "step1SendServerCert noCert:" + needAuth);
        handler.sendEmptyMessageDelayed(MSG_FETCH_INFO_TIMEOUT, FETCH_INFO_TIMEOUT_MS);

        byte[] input = null;
        // The false case needs cert to be non-null, because the key and signature are read from
        // it.
        if (!needAuth) {
            byte[] type = new byte[]{0x01};
            byte[] publicKey = ByteUtil.hexToBytes(cert.getPublicKey());
            byte[] signature = ByteUtil.hexToBytes(cert.getCaSignature());

            List<byte[]> bytesList = new ArrayList<>(3);
            bytesList.add(type);
            bytesList.add(publicKey);
            bytesList.add(signature);
            input = ByteUtil.merge(bytesList);
        } else {
            input = new byte[]{0x00};
        }
        L.d(TAG3, "step1SendServerCert() called with: cert = [" + ByteUtil.bytesToHexString(input) + "]");

        int securityFlag;
        byte[] encryptKey = null;
        if (!isV4Auth) {
            encryptKey = getSessionKey();
            securityFlag = 2;
        } else {
            encryptKey = getCombinedKey();
            securityFlag = 5;
        }
        sendRequest(new BleRequest.Builder()
                .setCode(BleFunctionCodes.SECURITY_AUTH1)
                .setPacketSize(packetWindow)
                .setData(input)
                .setLength(input.length)
                .setKey(encryptKey)
                .setSecurityFlag(securityFlag)
                .setCallback(new RequestCallback() {
                    @Override
                    public void onError(Exception exception) {
                        fetchDeviceInfoError(205207, "AUTH_STEP1_DEVICE_ERROR");
                    }

                    @Override
                    public void onCommandSuccess() {
                    }
                }).build());
    }

    /**
     * Step two: the cloud encrypts the device random with the server certificate, and the result
     * goes to the device as SECURITY_AUTH2.
     */
    private void encryptDataByServerCert(String serverRandom) {
        L.d(TAG3, "step2EncryptDataByServerCert random:" + serverRandom);
        cloudApi.encryptDataByServerCert(serverRandom, new Business.ResultListener<SecurityRandomEncrypt>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, SecurityRandomEncrypt bean, String apiName) {
                L.e(TAG3, " step2EncryptDataByServerCert onFailure() called with: getErrorCode = ["
                        + businessResponse.getErrorCode() + "], getErrorMsg = [" + businessResponse.getErrorMsg() + "]");
                fetchDeviceInfoError(205208, "AUTH_STEP2_SERVER_ERROR");
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, SecurityRandomEncrypt serverCertBean, String apiName) {
                sendEncryptedValue(serverCertBean);
            }
        });
    }

    /**
     * Reply form for type-0 time requests: the millisecond timestamp as 13 decimal digits, encoded
     * by ByteCodec.encodeDigits, followed by the time zone bytes from TimeZoneUtil.
     */
    private void sendDeviceTime(long timestamp, int sn) {
        String timeString = String.valueOf(timestamp);
        StringBuilder timeStringBuilder = new StringBuilder(timeString);
        // Left-pads with zeros to 13 digits; for example 987654321 becomes 0000987654321. Longer
        // values are not cut.
        for (int i = timeString.length(); i < 13; i++) {
            timeStringBuilder.insert(0, "0");
        }
        byte[] dps = ByteCodec.encodeDigits(timeStringBuilder.toString());
        byte[] tzData = HexConvert.hexToBytes(TimeZoneUtil.getTimeZoneHex());
        byte[] data = ByteUtil.concat(dps, tzData);
        sendRequest(new BleRequest.Builder().setSn(sn)
                .setCode(BleFunctionCodes.RECEIVE_TIME1_REQ)
                .setPacketSize(packetWindow)
                .setData(data)
                .setLength(data.length)
                .setKey(getCombinedKey())
                .setSecurityFlag(5)
                .setCallback(new LoggingCallback(TAG3))
                .build());
    }

    /**
     * Two-byte command body {0x00, channel}, used for the big-data summary and clear requests; the
     * channel is cut to its low byte.
     */
    private void sendSimpleCommand(int channel, int messageType) {
        byte[] data = new byte[]{0x00, (byte) channel};
        sendRequest(new BleRequest.Builder().setCode(messageType).setPacketSize(packetWindow).setData(data).setLength(2).setKey(getCombinedKey()).setSecurityFlag(5).setCallback(new LoggingCallback(TAG3)).build());
    }

    /**
     * Sends the cloud's encrypted value to the device as 0x00 plus the hex-decoded bytes,
     * re-arming the fetch-info timeout that the SECURITY_AUTH2 reply cancels.
     */
    private void sendEncryptedValue(SecurityRandomEncrypt securityBean) {
        handler.sendEmptyMessageDelayed(MSG_FETCH_INFO_TIMEOUT, FETCH_INFO_TIMEOUT_MS);

        byte[] randomData = ByteUtil.hexToBytes(securityBean.getEncryptedVal());
        byte[] head = new byte[]{0x00};
        byte[] input = ByteUtil.concat(head, randomData);
        L.d(TAG3, "step2SendServerCertEncryptData() called with: input = [" + ByteUtil.bytesToHexString(input) + "]");
        int securityFlag;
        byte[] encryptKey = null;
        if (!isV4Auth) {
            encryptKey = getSessionKey();
            securityFlag = 2;
        } else {
            encryptKey = getCombinedKey();
            securityFlag = 5;
        }

        sendRequest(new BleRequest.Builder()
                .setCode(BleFunctionCodes.SECURITY_AUTH2)
                .setPacketSize(packetWindow)
                .setData(input)
                .setLength(input.length)
                .setKey(encryptKey)
                .setSecurityFlag(securityFlag)
                .setCallback(new RequestCallback() {
                    @Override
                    public void onError(Exception exception) {
                        fetchDeviceInfoError(205209, "AUTH_STEP2_DEVICE_ERROR");
                    }

                    @Override
                    public void onCommandSuccess() {
                    }
                }).build());
    }

    /**
     * The listener hears the error first, then the channel is released, so another transfer can
     * start after any error.
     */
    @Override
    public void onDataChannelError(int code, String message) {
        super.onDataChannelError(code, message);
        channelBusy.set(false);
    }

    /**
     * Always returns true, whatever the session state.
     */
    @Override
    public boolean isConnecting() {
        return true;
    }

    /**
     * Report acknowledgement: version byte, reportSn as big-endian bytes, then b_type, pv and a
     * last byte that is 0 when hasFail is true and 1 when it is false. The parse-error path passes
     * false and the normal acknowledgement passes true.
     */
    private void sendDpsReport(int messageType, int sn, int version, int reportSn, int b_type, int pv, boolean hasFail) {
        List<byte[]> bytesList = new ArrayList<>();
        bytesList.add(new byte[]{(byte) version});
        bytesList.add(ByteUtils2.intToBytesBigEndian(reportSn));
        bytesList.add(new byte[]{(byte) b_type, (byte) pv, (byte) (!hasFail ? 1 : 0)});
        byte[] data = ByteUtil.merge(bytesList);
        sendRequest(new BleRequest.Builder().setSn(sn)
                .setCode(messageType)
                .setData(data)
                .setPacketSize(packetWindow)
                .setLength(data.length)
                .setKey(getCombinedKey())
                .setSecurityFlag(5)
                .setCallback(new LoggingCallback(TAG3))
                .build());
    }

    /**
     * Reply form for type-1 time requests: seven one-byte calendar fields followed by the same
     * time zone bytes as the type-0 form.
     */
    private void sendTimeResponse(long timestamp, int sn) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        int time_zone_offset = TimeZone.getDefault().getOffset(timestamp);
        // The calendar shows local time, so subtracting the zone offset turns its fields into UTC.
        // For example, at +8 hours the offset is 28800000 ms and every field reads 8 hours
        // earlier.
        calendar.add(Calendar.MILLISECOND, -time_zone_offset);
        // The year is stored minus 2000, the month plus 1 because Calendar months count from 0,
        // and the weekday minus 1, so Sunday is 0 and Saturday is 6.
        byte[] head = new byte[]{(byte) (calendar.get(Calendar.YEAR) - 2000), (byte) (calendar.get(Calendar.MONTH) + 1),
                (byte) calendar.get(Calendar.DAY_OF_MONTH), (byte) calendar.get(Calendar.HOUR_OF_DAY),
                (byte) calendar.get(Calendar.MINUTE), (byte) calendar.get(Calendar.SECOND),
                (byte) (calendar.get(Calendar.DAY_OF_WEEK) - 1)};
        byte[] tzData = HexConvert.hexToBytes(TimeZoneUtil.getTimeZoneHex());
        byte[] data = ByteUtil.concat(head, tzData);

        sendRequest(new BleRequest.Builder().setSn(sn)
                .setCode(BleFunctionCodes.RECEIVE_TIME2_REQ)
                .setPacketSize(packetWindow)
                .setData(data)
                .setLength(data.length)
                .setKey(getCombinedKey())
                .setSecurityFlag(5)
                .setCallback(new LoggingCallback(TAG3))
                .build());
    }

    /**
     * Asks the device for one bulk: {0x00, type} followed by ByteUtil.indexToBytes of the bulk
     * index.
     */
    private void sendBulkDataSummary(int type, int index) {
        byte[] flag = new byte[]{0x00, (byte) type};
        byte[] indexData = ByteUtil.indexToBytes(index);
        byte[] data = ByteUtil.concat(flag, indexData);
        sendRequest(new BleRequest.Builder().setCode(BleFunctionCodes.BIG_DATA_BULK_SUMMARY).setPacketSize(packetWindow).setData(data).setLength(data.length).setKey(getCombinedKey()).setSecurityFlag(5).setCallback(new LoggingCallback(TAG3)).build());
    }

    /**
     * Requests that do not name a service go to the write service and characteristic; a request
     * that already names one is sent unchanged.
     */
    @Override
    public void sendRequest(XRequest request) {
        if (request.getServiceUuid() == null) {
            request.setServiceUuid(BleUuid.WRITE_SERVICE);
            request.setCharacteristicUuid(BleUuid.WRITE_CHARACTERISTIC);
        }
        super.sendRequest(request);
    }

    /**
     * Sends each DP id as one byte in a DEVICE_STATUS frame; a null id list becomes an empty one,
     * so an empty frame is sent instead of failing.
     */
    @Override
    public void checkSupport(DpRequestBuilder.DpIdList dpIdsParams, ResultCallback<Boolean> callback) {
        if (dpIdsParams.ids == null) {
            dpIdsParams.ids = new ArrayList<>();
        }
        List<Integer> dpIdsList = dpIdsParams.ids;
        int lenght = dpIdsList.size();
        byte[] data = new byte[lenght];
        for (int i = 0; i < dpIdsList.size(); i++) {
            // Null ids are sent as 0, and ids above 255 keep only their low byte; for example 300
            // becomes 44.
            data[i] = (byte) (dpIdsList.get(i) == null ? 0 : dpIdsList.get(i).intValue());
        }

        sendRequest(new BleRequest.Builder().setSn(0)
                .setCode(BleFunctionCodes.DEVICE_STATUS)
                .setData(data).setLength(lenght)
                .setKey(getCombinedKey()).setSecurityFlag(5)
                .setCallback(new RequestCallback() {
                    @Override
                    public void onError(Exception e) {
                        if (callback != null) {
                            callback.onError(205200, "SEND_COMMAND_ERROR");
                        }
                    }

                    @Override
                    public void onCommandSuccess() {
                        if (callback != null) {
                            callback.onSuccess(true);
                        }
                    }
                }).build());
    }

    /**
     * Upload loop: each round uploads the batch from getPendingDps as JSON, and a successful
     * upload calls the method again with the same list. When the returned batch is empty, the
     * transfer is reported as done, the total CRC is marked as uploaded and the device buffer is
     * cleared. A failed upload ends the transfer with the cloud's error code and message.
     */
    private void uploadBigDataToServer2(int type, String deviceId, List<DataParseBean.BatchDps> dpsList) {
        L.d(TAG3, "uploadBigDataToServer() called with: deviceId = [" + deviceId + "], dpsList = [" + dpsList.size() + "]");
        List uploadList = bigDataManager.getPendingDps(dpsList);
        // The loop only ends here when getPendingDps returns an empty list.
        if (uploadList.size() == 0) {
            onDataChannelSuccess("");
            if (bigDataManager.getBigSummary() != null) {
                bigDataManager.setUploaded(bigDataManager.getBigSummary().totalPkgCRC32, true);
            } else {
                onDataChannelError(205104, "BIG_DATA_SUMMARY_IS_NULL");
            }
            clearBigData(type);
            L.d(TAG3, "[upload] data upload over");
        } else {
            L.d(TAG3, "[upload] uploadToServer size = " + uploadList.size() + ", data = " + JSON.toJSONString(uploadList));
            cloudApi.uploadBigData(deviceId, deviceId, JSON.toJSONString(uploadList), new Business.ResultListener<Boolean>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, Boolean bizData, String apiName) {
                    L.d(TAG3, "uploadBigDataToServer:[upload][ERROR] size = " + uploadList.size() + ",  msg = " + businessResponse.getErrorCode() + "  " + businessResponse.getErrorMsg());
                    onDataChannelError(263, businessResponse.getErrorCode() + "  " + businessResponse.getErrorMsg());
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, Boolean bizResult, String apiName) {
                    startTimeout();
                    // The timeout is re-armed before the next round, so a long upload of many
                    // batches does not trip the connect timeout.
                    uploadBigDataToServer2(type, deviceId, dpsList);
                    L.d(TAG3, "[upload][SUCCESS] upload size = " + uploadList.size() + "： upload result " + bizResult);
                }
            });

        }
    }

    /**
     * The listener hears the success first, then the channel is released for the next
     * startDataChannel call.
     */
    @Override
    public void onDataChannelSuccess(String metaData) {
        super.onDataChannelSuccess(metaData);
        channelBusy.set(false);
    }
}
