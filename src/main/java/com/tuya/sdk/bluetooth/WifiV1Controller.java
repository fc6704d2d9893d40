/*
 * Provisions a device's Wi-Fi over BLE. It connects over GATT and checks for the service with its
 * write and notify characteristics, then enables notifications. A two-step exchange follows: an
 * 0xE0 command gets back the material for a session key, and an 0xE1 command carries the SSID,
 * password and token as encrypted JSON. Outgoing frames are checksummed and sent in 20-byte
 * writes, one after each acknowledged write, and incoming notifications are reassembled before
 * parsing. When the device accepts the settings, the link is dropped and tokenChecker is polled
 * with part of the token until an online device appears; its details are then fetched and passed
 * to the listeners. All delays and the 80-second timeout run on one main-thread Handler, and both
 * success and failure reset the status to idle and clear every pending callback.
 */
package com.tuya.sdk.bluetooth;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tuya.sdk.ble.core.analysis.BleWifiStatHelper;
import com.tuya.sdk.ble.core.bean.BLEDpResponseBean;
import com.tuya.sdk.ble.core.business.ModuleBusiness;
import com.tuya.sdk.ble.core.connect.bean.PairBean;
import com.tuya.sdk.ble.core.controller.bean.ControllerBean;
import com.tuya.sdk.ble.core.open.TuyaBleManager;
import com.tuya.sdk.blelib.connect.options.BleConnectOptions;
import com.tuya.sdk.blelib.connect.response.BleConnectResponse;
import com.tuya.sdk.blelib.connect.response.BleNotifyResponse;
import com.tuya.sdk.blelib.connect.response.BleReadRssiResponse;
import com.tuya.sdk.blelib.connect.response.BleWriteResponse;
import com.tuya.sdk.blelib.model.BleGattCharacter;
import com.tuya.sdk.blelib.model.BleGattProfile;
import com.tuya.sdk.blelib.model.BleGattService;
import com.tuya.sdk.blelib.utils.StringUtils;
import com.tuya.smart.android.ble.api.BleRssiListener;
import com.tuya.smart.android.ble.api.DataChannelListener;
import com.tuya.smart.android.ble.api.OnBleDataTransferListener;
import com.tuya.smart.android.ble.api.OnBleUpgradeListener;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.interior.config.bean.ConfigDevResp;
import com.tuya.smart.interior.device.bean.GwDevResp;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * Runs one provisioning session at a time, guarded by configStatus. Many of the other
 * ActivatorController operations are empty or answer with a not-supported error.
 */
public class WifiV1Controller implements ActivatorController {


    /**
     * Also the wait between enabling notifications and sending the first 0xE0 command, and the
     * pause between result polls.
     */
    private static final long RETRY_DELAY_MS = 2000;      // 重试间隔
    /**
     * Waited once after disconnectAndRetry before the first checkResult. Later polls use
     * RETRY_DELAY_MS.
     */
    private static final long DISCONNECT_DELAY_MS = 4000; // 断开后延迟时间

    private static final int STATUS_IDLE = 0;         // 待机
    private static final int STATUS_CONFIG_ING = 1;  // 配网中
    private static final String TAG = "tyble_WifiV1Controller";

    /**
     * Overall limit from startConfig. When it expires it reports failure with errorCode "106",
     * unless notifyError or notifySuccess has cleared the Handler first.
     */
    private static final long CONFIG_TIMEOUT_MS = 80 * 1000;



    /**
     * Fixed value that sendConfigCommand encrypts as the 0xE0 payload. handleNotify XORs the
     * decrypted 0xE0 reply with it.
     */
    private static byte[] DEFAULT_KEY = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    /**
     * Second argument to the 0xE0 encrypt and decrypt calls, and the suffix appended before key
     * derivation.
     */
    private static byte[] EMPTY_IV = new byte[]{};
    /**
     * Copy-on-write list, so addListener can run while a notification loop iterates.
     */
    private final List<ConfigResultListener> listeners = new CopyOnWriteArrayList<>();
    private String token = "";
    private String ssid = "";
    private String password = "";
    /**
     * Null until handleNotify processes an 0xE0 reply. sendWifiConfig and the 0xE1 decrypt both
     * depend on it, so the 0xE0 exchange must come first.
     */
    private byte[] sessionKey;
    /**
     * Bytes still expected for the notification frame being reassembled. It can go negative when
     * the last fragment overshoots.
     */
    private int remainingLength = 0;
    /**
     * Raw notification packets of the current frame, concatenated once remainingLength reaches
     * zero or below.
     */
    private List<byte[]> receiveBuffer = new ArrayList<>();
    /**
     * Atomic because the main-thread Handler tasks and the BLE and network callbacks all read and
     * write it.
     */
    private AtomicInteger configStatus = new AtomicInteger(STATUS_IDLE);

    /**
     * Queue of chunks still to be written. Each successful write response removes and sends the
     * head.
     */
    private List<byte[]> pendingPackets;
    /**
     * Code recorded in statistics when notifyError ends the session. It is set just before each
     * notifyError call that has a specific cause.
     */
    private String errorCode = "";
    /**
     * Set when the session starts, when a connect response arrives, on disconnect and on success.
     * getLastUpdateTime exposes it.
     */
    private long lastActiveTime = 0L;
    /**
     * Every delayed step runs on the main looper. notifyError and notifySuccess cancel all of them
     * at once with removeCallbacksAndMessages(null).
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private UUID serviceUuid;
    private UUID writeCharUuid;
    private UUID notifyCharUuid;
    /**
     * Start of the session. notifySuccess uses it to compute the elapsed seconds.
     */
    private long configStartTime = 0;


    // 查询配网结果任务
    private Runnable disconnectTask = () -> checkResult();

    /**
     * Error code from the last failed tokenChecker query, passed as an extra detail to the
     * statistics in notifyError. Each checkResult call resets it to null.
     */
    private String lastErrorCode = null;

    private ReportUploader tokenChecker = new ReportUploader();

    /**
     * Holds the address, identifiers and provisioning params set by setPairBean, which must be
     * called before connectDevice2.
     */
    private PairBean pairBean = new PairBean();
    /**
     * Picks the service, write and notify UUIDs that the connect check, notify and write calls all
     * use.
     */
    public WifiV1Controller() {
        serviceUuid = TuyaBleManager.SERVICE_UUID;
        writeCharUuid = TuyaBleManager.WRITE_UUID;
        notifyCharUuid = TuyaBleManager.NOTIFY_UUID;
    }


    @Override
    public BLEDpResponseBean getDpResponseBean() {
        return new BLEDpResponseBean();
    }

    /**
     * Marks the session active, resets errorCode and timestamps, and opens the statistics record.
     * It then arms the timeout and connects with up to 3 connect retries (10 s each) and 3
     * service-discovery retries (3 s each).
     */
    private void startConfig() {
        configStatus.set(STATUS_CONFIG_ING);
        errorCode = "";
        configStartTime = System.currentTimeMillis();
        lastActiveTime = System.currentTimeMillis();
        BleWifiStatHelper.INSTANCE.startBleWifiConfigRecord(token, false);
        BleWifiStatHelper.INSTANCE.traceBleWifiConfigRecord("token");
        BleWifiStatHelper.INSTANCE.onConfigStatEventStart(token, false);
        //当前配网的连接参数
        BleConnectOptions options = new BleConnectOptions.Builder()
                .setConnectRetry(3)
                .setConnectTimeout(10000)
                .setServiceDiscoverRetry(3)
                .setServiceDiscoverTimeout(3000)
                .build();
        // Timeout task. Only notifyError or notifySuccess, through removeCallbacksAndMessages,
        // cancels it.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                errorCode = "106";
                notifyError("time out");
            }
        }, CONFIG_TIMEOUT_MS);
        // Code 0 means connected. The profile must contain the configured service, and that
        // service must expose both the write and the notify characteristic before notifications
        // are enabled.
        BluetoothClientHolder.getInstance().getClient().connect(pairBean.address, options, new BleConnectResponse() {
            @Override
            public void onResponse(int code, BleGattProfile data) {
                lastActiveTime = System.currentTimeMillis();
                if (code == 0) {
                    BleGattService services = data.getService(serviceUuid);
                    if (services != null) {
                        boolean writeFound = false;
                        boolean notifyFound = false;
                        for (BleGattCharacter character : services.getCharacters()) {
                            if (character.getUuid().equals(writeCharUuid)) {
                                writeFound = true;
                            } else if (character.getUuid().equals(notifyCharUuid)) {
                                notifyFound = true;
                            }
                        }
                        // If either characteristic is missing, the session fails with "102". A
                        // missing service or a connect failure fails with "101".
                        if (writeFound && notifyFound) {
                            enableNotify();
                        } else {
                            errorCode = "102";
                            notifyError("character error");
                        }
                    } else {
                        errorCode = "101";
                        notifyError("pro file is null");
                    }
                } else {
                    errorCode = "101";
                    notifyError("connect error");
                }
            }


        });
    }


    /**
     * Delayed by RETRY_DELAY_MS after notifications are enabled, so the 0xE0 command goes out two
     * seconds later.
     */
    private void scheduleConfigSend() {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendConfigCommand();
            }
        }, RETRY_DELAY_MS);
    }

    /**
     * Called first by sendChunked and then by each successful write response, so only one write is
     * in flight. An empty or null queue ends the chain.
     */
    private void sendNextPacket() {
        if (pendingPackets != null && pendingPackets.size() > 0) {
            writePacket(pendingPackets.remove(0));
        }
    }

    /**
     * Second step, sent one second after the 0xE0 reply. It builds JSON with the keys ssid, passwd
     * and token, encrypts it with sessionKey, and frames it like sendConfigCommand but with
     * command 0xe1.
     */
    private void sendWifiConfig() {
        byte frameType = (byte) 0x00;
        byte commandId = (byte) 0xe1;

        // 构建JSON配置
        Map<String, String> config = new HashMap<>();
        config.put("ssid", ssid);
        config.put("passwd", password);
        config.put("token", token);

        // 加密 JSON 数据
        byte[] jsonBytes = ByteUtils2.utf8ToBytes(new JSONObject(config).toString());
        byte[] encrypted = BytesCrypto.encryptPayload(jsonBytes, sessionKey);

        // 组装消息帧
        List<byte[]> frameParts = new ArrayList<>();
        // An empty part adds no bytes. The frame starts with the type byte.
        frameParts.add(new byte[]{});
        frameParts.add(new byte[]{frameType});
        frameParts.add(new byte[]{commandId});
        // Two-byte big-endian length of the encrypted payload only, not the header.
        frameParts.add(ByteUtils2.shortToBytesBigEndian(encrypted.length));
        frameParts.add(encrypted);

        byte[] frame = ByteUtils2.concatAll(frameParts);
        // The checksum is the sum of all frame bytes as unsigned values, modulo 256. For example,
        // bytes summing to 300 give 44.
        int sum = 0;
        for (byte b : frame) sum += b & 0xFF;
        byte checksum = (byte) (sum % 256);

        byte[] packet = ByteUtils2.concat(frame, new byte[]{checksum});
        sendChunked(packet);
    }


    /**
     * Subscribes to the notify characteristic. onNotify reassembles fragmented frames, and
     * onResponse starts the first command once the subscription succeeds.
     */
    private void enableNotify() {
        BluetoothClientHolder.getInstance().getClient().notify(pairBean.address, serviceUuid, notifyCharUuid, new BleNotifyResponse() {
            @Override
            public void onNotify(String address, UUID service, UUID character, byte[] value) {
                L.d(TAG, "onNotify() called with: value = [" + HexFormatter.toHexString(value) + "]");
                // A packet over five bytes with 0xE0 or 0xE1 at index 3 starts a new frame. Any
                // other packet counts as a continuation, but only while bytes are still expected.
                if (value.length > 5) {
                    int frameType = value[3] & 0xFF;
                    if (frameType == 0xE0) {
                        // The expected size comes from bytes 4 and 5, and the payload already in
                        // this first packet is subtracted. What remains is the number of bytes
                        // still to arrive.
                        int expectedLength = value[4] & 0xFF00 | (value[5] & 0xFF) + 1;
                        byte[] payload = ByteUtils2.subBytes(value, 6, expectedLength);
                        remainingLength = expectedLength - payload.length;
                        // Clearing drops leftover fragments of an earlier, incomplete frame, so
                        // they are not prepended to this one.
                        receiveBuffer.clear();
                        receiveBuffer.add(value);
                    } else if (frameType == 0xE1) {
                        int expectedLength = value[4] & 0xFF00 | (value[5] & 0xFF) + 1;
                        byte[] payload = ByteUtils2.subBytes(value, 6, expectedLength);
                        remainingLength = expectedLength - payload.length;
                        receiveBuffer.clear();
                        receiveBuffer.add(value);
                    } else if (remainingLength > 0) {
                        receiveBuffer.add(value);
                        remainingLength -= value.length;
                    }
                } else if (remainingLength > 0) {
                    receiveBuffer.add(value);
                    remainingLength -= value.length;
                }
                // For example, if 15 bytes remain and a 20-byte fragment arrives, remainingLength
                // becomes -5. The buffer is then joined and parsed.
                if (remainingLength <= 0 && receiveBuffer.size() > 0) {
                    byte[] completeData = ByteUtils2.concatAll(receiveBuffer);
                    receiveBuffer.clear();
                    handleNotify(completeData);
                    // Reset to zero because the overshoot can leave it negative.
                    remainingLength = 0;
                }
            }


            @Override
            public void onResponse(int code) {
                // Only a successful subscription continues the flow. Any other code fails the
                // session with "103".
                if (code == 0) {
                    scheduleConfigSend();
                } else {
                    errorCode = "103";
                    notifyError(" notify error");
                }
            }
        });
    }


    /**
     * Async callbacks from the network use this to drop replies that arrive after the session has
     * ended.
     */
    private boolean isIdle() {
        return configStatus.get() == STATUS_IDLE;
    }


    /**
     * First step of the exchange. It builds the frame from the type byte 0x00, command 0xe0, a
     * two-byte big-endian length and the encrypted fixed key, then adds a one-byte checksum and
     * sends it in chunks.
     */
    private void sendConfigCommand() {
        byte frameType = (byte) 0x00;
        byte commandId = (byte) 0xe0;

        List<byte[]> frameParts = new ArrayList<>();
        frameParts.add(new byte[]{}); // 空字节
        frameParts.add(new byte[]{frameType}); // 帧类型
        frameParts.add(new byte[]{commandId}); // 命令类型

        byte[] payload = BytesCrypto.encryptPayload(DEFAULT_KEY, EMPTY_IV);
        frameParts.add(ByteUtils2.shortToBytesBigEndian(payload.length)); // 数据长度
        frameParts.add(payload); // 数据负载

        // 拼接帧数据
        byte[] frame = ByteUtils2.concatAll(frameParts);

        // 计算校验和
        int checksum = 0;
        for (byte b : frame) checksum += b & 0xFF;
        byte checksumByte = (byte) (checksum % 256);

        // 添加校验和
        byte[] packet = ByteUtils2.concat(frame, new byte[]{checksumByte});
        L.d(TAG, "config: cmd = " + ByteUtils2.bytesToHexDisplay(packet));
        sendChunked(packet);
    }


    /**
     * Runs after the device accepts the Wi-Fi settings. It drops the BLE link and starts polling
     * for the result after DISCONNECT_DELAY_MS.
     */
    private void disconnectAndRetry() {
        lastActiveTime = System.currentTimeMillis();
        BluetoothClientHolder.getInstance().getClient().disconnect(pairBean.address);
        mainHandler.postDelayed(disconnectTask, DISCONNECT_DELAY_MS);
    }

    /**
     * Asks tokenChecker for devices registered under the token. It polls again every
     * RETRY_DELAY_MS until an online device is found, the token expires, or the timeout fires.
     */
    private void checkResult() {
        L.i(TAG, "checkResult: ");
        lastErrorCode = null;
        String tokenPrefix;
        // Tokens of at least 10 characters are reduced to characters 2 through 9. For example,
        // "AB12345678XY" becomes "12345678". Shorter tokens are sent whole.
        if (token.length() >= 10) {
            tokenPrefix = token.substring(2, 2 + 8);
        } else {
            tokenPrefix = token;
        }
        String finalTokenPrefix = tokenPrefix;
        tokenChecker.queryConfigDevices(finalTokenPrefix, new Business.ResultListener<ConfigDevResp>() {
            @Override
            public void onSuccess(BusinessResponse response, ConfigDevResp result, String apiName) {
                // Replies that arrive after success, failure or cancel are ignored.
                if (isIdle()) return;
                ArrayList<GwDevResp> success = result.getSuccessDevices();
                if (success == null) {
                    success = new ArrayList<>();
                }
                L.i(TAG, "onCheckResult  size = " + success.size());
                if (success.size() > 0) {
                    // Only the first device in the success list is checked. If it is offline, the
                    // poll runs again.
                    if (success.get(0).isOnline) {
                        queryDevice(success.get(0).getId());
                    } else {
                        BleWifiStatHelper.INSTANCE.traceBleWifiConfigRecord("online");
                        mainHandler.postDelayed(disconnectTask, RETRY_DELAY_MS);
                    }
                } else {
                    mainHandler.postDelayed(disconnectTask, RETRY_DELAY_MS);
                }
            }

            @Override
            public void onFailure(BusinessResponse response, ConfigDevResp result, String apiName) {
                if (isIdle()) return;
                // Kept so that a later failure can report the server's code alongside errorCode.
                lastErrorCode = response.getErrorCode();
                BleWifiStatHelper.INSTANCE.traceBleWifiConfigRecord("token");
                // "EXPIRE" ends the session with that code as errorCode. Any other failure is
                // retried.
                if (!TextUtils.equals(response.getErrorCode(), "EXPIRE")) {
                    mainHandler.postDelayed(disconnectTask, RETRY_DELAY_MS);
                } else {
                    errorCode = response.getErrorCode();
                    notifyError("token check error msg = " + response.getErrorMsg() + ", code = " + response.getErrorCode());
                }
            }
        });
    }

    /**
     * Entry point for a session. A call made while one is already running only logs. Otherwise it
     * reads the params map, validates it, stores the values and starts the configuration.
     */
    @Override
    public void connectDevice2() {
        L.d(TAG, "connectDevice() called " + this + ",address = " + pairBean.address);
        if (configStatus.get() == STATUS_CONFIG_ING) {
            L.e(TAG, "connectDevice: already for STATUS_CONFIG_ING");
        } else {
            //ssid, string
            //password, string
            //token, string
            //mac, string
            String ssid = "", password = "", token = "", mac = "";
            // A null params map leaves every value empty, so the token check below fails with
            // "param error".
            Map<String, Object> map = pairBean.params;
            if (map != null) {
                ssid = (String) map.get("ssid");
                password = (String) map.get("password");
                token = (String) map.get("token");
                mac = (String) map.get("mac");
            }
            // ssid and token are required. A null password is allowed and becomes an empty string.
            if (TextUtils.isEmpty(ssid) || TextUtils.isEmpty(token)) {
                notifyError("param error");
                return;
            }
            if (password == null) {
                password = "";
            }
            this.token = token;
            this.ssid = ssid;
            this.password = password;
            // With no address the session is not started, and only a log line is written. The
            // status stays idle and no listener is called.
            if (checkAddress()) {
                return;
            }
            startConfig();
        }

    }


    /**
     * Parses a reassembled frame: the type is at index 3, the length at 4–5 and the payload from
     * index 6.
     */
    private void handleNotify(byte[] value) {
        if (value.length < 5) return;
        int frameType = value[3] & 0xFF;
        if (frameType == 0xE0) {
            int length = value[4] & 0xFF00 | value[5] & 0xFF;
            byte[] payload = ByteUtils2.subBytes(value, 6, length);
            // The 0xE0 reply is decrypted, XORed with DEFAULT_KEY, and then fed, with EMPTY_IV
            // appended, to KeyStore.deriveKey, which fills a 16-byte session key.
            byte[] decrypted = xorBytes(BytesCrypto.decryptBytes(payload, EMPTY_IV), DEFAULT_KEY);
            sessionKey = new byte[16];
            KeyStore.deriveKey(ByteUtils2.concat(decrypted, EMPTY_IV), sessionKey);
            // Sends the Wi-Fi settings one second after the key is ready.
            mainHandler.postDelayed(new Runnable() { //发送其他包
                @Override
                public void run() {
                    sendWifiConfig();
                }
            }, 1000);
        } else if (frameType == 0xE1) {
            int length = value[4] & 0xFF00 | value[5] & 0xFF;
            byte[] payload = ByteUtils2.subBytes(value, 6, length);
            // The 0xE1 reply is decrypted with the session key. A single byte 0x00 means the
            // device accepted the settings. Anything else fails the session with "107".
            byte[] decrypted = BytesCrypto.decryptBytes(payload, sessionKey);
            L.e(TAG, "parase 0xE1 onNotify: data = " + ByteUtils2.bytesToHexDisplay(decrypted));
            if (Arrays.equals(decrypted, new byte[]{0x00})) {
                disconnectAndRetry();
            } else {
                errorCode = "107";
                notifyError("parse not right");
            }
        }
    }

    /**
     * Writes one packet to the write characteristic. Success moves on to the next queued chunk,
     * and any failure ends the session through notifyError.
     */
    private void writePacket(byte[] packet) {
        L.d(TAG, "sendPeData: write = " + HexFormatter.toHexString(packet));
        BluetoothClientHolder.getInstance().getClient().write(pairBean.address, serviceUuid, writeCharUuid, packet, new BleWriteResponse() {
            @Override
            public void onResponse(int code) {
                L.d(TAG, "onResponse: code = " + code);
                if (code == 0) {
                    sendNextPacket();
                } else {
                    notifyError("send per data Error " + ByteUtils2.bytesToHexDisplay(packet));
                }

            }
        });
    }

    /**
     * Packets of up to 20 bytes are written directly. Longer ones are split by
     * ByteUtils2.splitBytes at 20 bytes and queued, and each chunk is written after the previous
     * write succeeds.
     */
    private void sendChunked(byte[] data) {
        int chunkSize = 20; // BLE MTU limit
        if (data.length > chunkSize) {
            byte[][] chunks = ByteUtils2.splitBytes(data, chunkSize);
            pendingPackets = new ArrayList<>(Arrays.asList(chunks));
            sendNextPacket();
        } else {
            writePacket(data);
        }
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public boolean isSupported() {
        // Always reports false.
        return false;
    }

    @Override
    public void setControllerBean(ControllerBean controllerBean) {
    }

    @Override
    public void queryWifiList(List<String> wifiDevId, IResultCallback callback) {
    }

    @Override
    public void queryDeviceInfo(IResultCallback callback) {
        rejectCallback(callback);
    }

    @Override
    public void upgrade(String deviceId, int upgradeType, String otaFilePath, OnBleUpgradeListener listener) {
        // Fails at once through the listener. No upgrade is attempted.
        listener.onFail("error", "not support");
    }

    /**
     * Cancels by ending the session as a failure with code "100", which disconnects and notifies
     * the listeners.
     */
    @Override
    public void cancelConfig() {
        errorCode = "100";
        notifyError("cancel config");
    }

    @Override
    public void resetState() {
    }

    @Override
    public void rejectCallback(IResultCallback callback) {
        callback.onError("error", "not support");
    }

    /**
     * Copies the pairing details into pairBean. A non-empty devId marks the device as already
     * paired. The other flags are stored as given.
     */
    @Override
    public void setPairBean(boolean prepare, boolean standardFlag, String address, int deviceType, String loginKey, String devId, String uuid, String productId, String devName, boolean isBind, boolean isShare, Map<String, Object> params) {
        pairBean.address = address;
        pairBean.deviceType = deviceType;
        pairBean.loginKey = loginKey;
        pairBean.devId = devId;
        pairBean.isPaired = !TextUtils.isEmpty(devId);
        pairBean.uuid = uuid;
        pairBean.productId = productId;
        pairBean.devName = devName;
        pairBean.params = params;
        pairBean.isBind = isBind;
        pairBean.isShare = isShare;
    }

    /**
     * Fetches the details of the device found by checkResult. On success it stores the device's id
     * and name, reports the device through tokenChecker and records it for the current home. On
     * error it polls again after RETRY_DELAY_MS.
     */
    private void queryDevice(String devId) {
        BleWifiStatHelper.INSTANCE.traceBleWifiConfigRecord("update_device");
        ModuleBusiness.INSTANCE.queryDev(devId, new ITuyaDataCallback<DeviceBean>() {
            @Override
            public void onSuccess(DeviceBean deviceBean) {
                if (isIdle()) return;
                pairBean.devId = deviceBean.getDevId();
                pairBean.devName = deviceBean.getName();
                tokenChecker.reportDevice(pairBean.devId);
                HomeDeviceRecorder.recordDevice(TuyaBleManager.INSTANCE.getHomeId(), pairBean.devId);
                notifySuccess(deviceBean);
            }

            @Override
            public void onError(String code, String error) {
                if (isIdle()) return;
                BleWifiStatHelper.INSTANCE.traceBleWifiConfigRecord("update_device_failure");
                mainHandler.postDelayed(disconnectTask, RETRY_DELAY_MS);
            }

        });
    }

    @Override
    public void setDataTransferListener(OnBleDataTransferListener listener) {
    }

    @Override
    public void removeDataTransferListener(OnBleDataTransferListener listener) {
    }

    @Override
    public void setDataChannelListener(DataChannelListener listener) {
        // Always fails with -1. The channel is not opened.
        listener.onFail(-1, "not support");
    }

    @Override
    public void setDataChannelListenerForId(String deviceId, int channel, DataChannelListener listener) {
        // Always fails with code 205201 and "FUNCTION_NOT_SUPPORT".
        listener.onFail(205201, "FUNCTION_NOT_SUPPORT");
    }

    /**
     * Returns 0 at once. The reading arrives later through the listener, with success meaning
     * response code 0. A null listener drops it.
     */
    @Override
    public int readRssi2(BleRssiListener listener) {
        BluetoothClientHolder.getInstance().getClient().readRssi(pairBean.address, new BleReadRssiResponse() {
            @Override
            public void onResponse(int code, Integer data) {
                if (listener != null) {
                    listener.onResult(code == 0, data);
                }
            }

        });
        return 0;
    }

    @Override
    public void sendBytes(byte[] commandData, IResultCallback callback) {
        if (callback != null) {
            callback.onError("error", "not support");
        }
    }

    @Override
    public void unsupportedRequest(String protocol, String command, IResultCallback callback) {
        callback.onError("error", "not support");
    }

    /**
     * Null and duplicate listeners, compared with equals, are ignored.
     */
    @Override
    public void addListener(ConfigResultListener listener) {
        if (listener == null) return;
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(ConfigResultListener listener) {
    }

    @Override
    public boolean isConfiguring() {
        return configStatus.get() == STATUS_CONFIG_ING;
    }


    @Override
    public void clearState() {
    }

    @Override
    public void onActivatorStopped() {
    }

    @Override
    public void disconnect2() {
        BluetoothClientHolder.getInstance().getClient().disconnect(pairBean.address);
    }

    @Override
    public void stopActivator() {
    }

    @Override
    public String getDevName() {
        return pairBean.devName;
    }

    @Override
    public String getDevId() {
        return pairBean.devId;
    }

    @Override
    public String getUuid() {
        return pairBean.uuid;
    }

    @Override
    public int getDeviceType() {
        return pairBean.deviceType;
    }

    /**
     * Time of the last link activity or completion recorded by this session.
     */
    @Override
    public long getLastUpdateTime() {
        return lastActiveTime;
    }

    /**
     * Returns true, meaning "stop", when pairBean has no address.
     */
    private boolean checkAddress() {
        if (TextUtils.isEmpty(pairBean.address)) {
            L.e(TAG, "checkAddress: address is null,");
            return true;
        }
        return false;
    }

    /**
     * XORs each byte of data with the key byte at the same index into a new six-byte array.
     * Positions past the end of data stay zero.
     */
    private byte[] xorBytes(byte[] data, byte[] key) {
        byte[] result = new byte[6];
        for (int i = 0; i < data.length; i++) {
            result[i] = (byte) (data[i] ^ key[i]);
        }
        return result;
    }

    /**
     * Ends the session as a failure. The order matters: setting idle first makes late callbacks
     * return early, and clearing the Handler cancels the timeout, pending sends and polls. It then
     * records errorCode, plus lastErrorCode when present, in the statistics and calls each
     * listener with code "-1" and the message.
     */
    private void notifyError(String msg) {
        L.e(TAG, "notifyError: msg = " + msg);
        configStatus.set(STATUS_IDLE);

        BluetoothClientHolder.getInstance().getClient().disconnect(pairBean.address);

        mainHandler.removeCallbacksAndMessages(null);
        if (StringUtils.isNotBlank(lastErrorCode)) {
            BleWifiStatHelper.INSTANCE.endBleWifiConfigRecord(false, errorCode, lastErrorCode);
        } else {
            BleWifiStatHelper.INSTANCE.endBleWifiConfigRecord(false, errorCode);
        }
        BleWifiStatHelper.INSTANCE.onConfigStatEventFailure(token, errorCode, false);

        // Listeners are called on a snapshot, so adding listeners during the callbacks does not
        // affect this round.
        synchronized (listeners) {
            List<ConfigResultListener> listenerCopy = new ArrayList<>(listeners);
            for (ConfigResultListener listener : listenerCopy) {
                listener.notifyError(pairBean.devId, pairBean.uuid, pairBean.devName, pairBean.isForce, String.valueOf(-1), msg, null);
            }
            listenerCopy.clear();
        }


    }

    /**
     * Ends the session successfully: it sets idle, cancels the timeout and polls, records the
     * result in the statistics and passes the device bean to each listener.
     */
    private void notifySuccess(DeviceBean bean) {
        lastActiveTime = System.currentTimeMillis();
        configStatus.set(STATUS_IDLE);
        mainHandler.removeCallbacksAndMessages(null);
        BleWifiStatHelper.INSTANCE.endBleWifiConfigRecord(true, "");
        // The elapsed milliseconds are cast to int and then divided by 1000. For example, 23,456
        // ms becomes 23 seconds.
        int cost = (int) (System.currentTimeMillis() - configStartTime) / 1000;
        BleWifiStatHelper.INSTANCE.onConfigStatEventSuccess(token, cost, false);
        synchronized (listeners) {
            List<ConfigResultListener> listenerCopy = new ArrayList<>(listeners);
            for (ConfigResultListener listener : listenerCopy) {
                listener.notifySuccess(pairBean.uuid, bean);
            }
            listenerCopy.clear();
        }

    }

}
