/*
 * Base of a BLE+Wi-Fi controller's link. It owns the GATT session, a write queue and a frame
 * reassembler, while the subclass answers the controller-level calls. The ActivatorController
 * methods only forward to the abstract members. Going out, sendCommand numbers and seals a
 * request, splits it into frames and queues them, and writeNext sends one frame at a time. Coming
 * in, onFrame rebuilds a message from numbered frames, decrypts it with its slot's key, parses it
 * with parse and hands the Ret to handleRet. onDeviceStoppedInternal clears both directions
 * between attempts.
 */
package com.tuya.sdk.bluetooth;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tuya.sdk.ble.core.bean.BLEDpResponseBean;
import com.tuya.sdk.ble.core.connect.bean.PairBean;
import com.tuya.sdk.ble.core.controller.bean.ControllerBean;
import com.tuya.sdk.ble.core.open.TuyaBleManager;
import com.tuya.sdk.ble.core.packet.bean.DataTransferRep;
import com.tuya.sdk.ble.core.packet.bean.DeviceStatusSendRep;
import com.tuya.sdk.ble.core.packet.bean.DpsReportRep;
import com.tuya.sdk.ble.core.packet.bean.DpsSendRep;
import com.tuya.sdk.ble.core.packet.bean.Reps;
import com.tuya.sdk.ble.core.packet.bean.ResetRep;
import com.tuya.sdk.ble.core.packet.bean.Ret;
import com.tuya.sdk.ble.core.packet.bean.SendWiFiInfoRep;
import com.tuya.sdk.ble.core.packet.bean.Time1ReqRep;
import com.tuya.sdk.ble.core.packet.bean.Time2ReqRep;
import com.tuya.sdk.ble.core.packet.bean.TimeDpsReportRep;
import com.tuya.sdk.ble.core.packet.bean.UnbindRep;
import com.tuya.sdk.ble.core.packet.bean.WiFiConfigResultRep;
import com.tuya.sdk.blelib.BluetoothClient;
import com.tuya.sdk.blelib.connect.options.BleConnectOptions;
import com.tuya.sdk.blelib.connect.response.BleConnectResponse;
import com.tuya.sdk.blelib.connect.response.BleNotifyResponse;
import com.tuya.sdk.blelib.connect.response.BleWriteResponse;
import com.tuya.sdk.blelib.model.BleGattProfile;
import com.tuya.smart.android.ble.api.BleRssiListener;
import com.tuya.smart.android.ble.api.DataChannelListener;
import com.tuya.smart.android.ble.api.OnBleDataTransferListener;
import com.tuya.smart.android.ble.api.OnBleUpgradeListener;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.api.IResultCallback;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The link of a BLE+Wi-Fi controller (protocol v2) to its device: one GATT session with
 * notifications; commands (X2Request) are numbered, sealed with the key of their key slot and cut
 * into frames (FrameSplitter: [index][length][key slot << 4] then data, 20 bytes each) written one
 * after the other; frames the device notifies are joined, opened with the key their slot names,
 * read into a Ret and handed to handleRet.
 * Key slot 2 (pairing) is the MD5 of the device uuid; slot 5 (session) the MD5 of the login key
 * and the uuid.
 * The ActivatorController calls are answered here by the subclass's own members.
 */
public abstract class BleControllerBase implements Handler.Callback {
    public static final String TAG = "tyble_BleControllerBase";
    /** Ask the device for its status (code 3). */
    public static final int MSG_QUERY_STATUS = 207;
    /**
     * The frame size FrameSplitter gets for every command.
     */
    public static final int FRAME_SIZE = 20;

    /**
     * Bound to the main looper, so handleMessage runs on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), this);
    public final PairBean pairBean = new PairBean();
    public final ReportUploader businessApi = new ReportUploader();
    /**
     * Set to the wall clock each time a received message parses. getLastUpdateTime does not read
     * it; it returns getLastSendTime.
     */
    public long lastUpdateTime;
    /** The last trace line of this attempt, handed to listeners with an error. */
    public String lastError;

    /**
     * Gives each command its number in sendCommand. It is not reset between attempts.
     */
    private final SequenceCounter sequence = new SequenceCounter();
    /**
     * Pending frames as {frame bytes, request or null}. Only a command's last frame carries its
     * request, so completion is reported once per command.
     */
    private final ArrayDeque<Object[]> writeQueue = new ArrayDeque<>();
    /**
     * True while one write is outstanding; writeNext does nothing until that write's response
     * clears it.
     */
    private boolean writing;
    /**
     * Payload bytes of the message being rebuilt, gathered across frames.
     */
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    /**
     * Byte count the current message should reach, read from frame 0.
     */
    private int receiveLength;
    /**
     * Key slot from frame 0's slot byte; it picks the decryption key.
     */
    private int receiveSlot;
    /**
     * Index of the last accepted frame. The next frame must carry one more, and a new frame 0
     * starts over.
     */
    private int receiveIndex;

    // ---- what the controller itself answers ----

    public abstract void connectDevice3();

    public abstract boolean isConnecting();

    public abstract void requestDeviceStatus();

    public abstract long getLastSendTime();

    public abstract boolean isConfigSuccess();

    public abstract void onStart();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onStop();

    public abstract void disconnectAfterConnected2();

    public abstract void resetFactory(IResultCallback callback);

    public abstract void unbind(IResultCallback callback);

    public abstract void sendDps2(String devId, String dps, IResultCallback callback);

    public abstract void queryDevices(List<String> devIds, IResultCallback callback);

    public abstract void upgradeFirmware(String devId, int type, String path, OnBleUpgradeListener listener);

    public abstract void initPairBean(boolean unusedFlag, boolean otherUnusedFlag, String address, int deviceType, String uuid,
                                      String devId, String devName, String loginKey, String extra, boolean isForce,
                                      boolean noConfig, Map<String, Object> params);

    public abstract int readRssi3(BleRssiListener rssiListener);

    public abstract void setController(ControllerBean controllerBean);

    public abstract void addDataListener(OnBleDataTransferListener listener);

    public abstract void removeDataListener(OnBleDataTransferListener listener);

    public abstract void handleRet(Ret ret);

    public abstract void sendData(byte[] bytes, IResultCallback callback);

    public abstract void openDataChannel(DataChannelListener listener);

    public abstract void openDataChannelFor(String devId, int type, DataChannelListener listener);

    public abstract BLEDpResponseBean getBleDpResponseBean();

    // ---- ActivatorController, answered by the members above ----

    public BLEDpResponseBean getDpResponseBean() {
        return getBleDpResponseBean();
    }

    /**
     * The pairing's device: a Wi-Fi pairing when params carry an ssid (the credentials go to the
     * device), otherwise the device only gets connected.
     */
    public void setPairBean(boolean prepare, boolean standardFlag, String address, int deviceType, String loginKey, String devId,
                            String uuid, String productId, String devName, boolean isBind, boolean isShare, Map<String, Object> params) {
        // The arguments are reordered for the subclass. productId goes in as extra, isForce is
        // always false, and whether params hold an ssid fills the parameter named noConfig.
        initPairBean(prepare, standardFlag, address, deviceType, uuid, devId, devName, loginKey, productId, false,
                params != null && params.get("ssid") != null, params);
        // Set after initPairBean, so these three fields win over anything it wrote to them.
        pairBean.productId = productId;
        pairBean.isBind = isBind;
        pairBean.isShare = isShare;
    }

    public void connectDevice2() {
        connectDevice3();
    }

    public void cancelConfig() {
        // Cancelling ends the link the same way as stopping the activator.
        onDeviceStopped();
    }

    public boolean isConfiguring() {
        return isConnecting();
    }

    /** The link holds nothing beyond its connection (see onDeviceStopped). */
    public void releaseResources() {
    }

    public boolean isSupported() {
        return isConfigSuccess();
    }

    public void setControllerBean(ControllerBean controllerBean) {
        setController(controllerBean);
    }

    public void queryWifiList(List<String> wifiDevId, IResultCallback callback) {
        queryDevices(wifiDevId, callback);
    }

    public void queryDeviceInfo(IResultCallback callback) {
        // Device info is never asked of the device; a non-null callback always gets an error.
        rejectCallback(callback);
    }

    public void upgrade(String deviceId, int upgradeType, String otaFilePath, OnBleUpgradeListener listener) {
        upgradeFirmware(deviceId, upgradeType, otaFilePath, listener);
    }

    public void resetState() {
    }

    public void rejectCallback(IResultCallback callback) {
        if (callback != null) {
            callback.onError("error", "not support");
        }
    }

    public void setDataTransferListener(OnBleDataTransferListener listener) {
        addDataListener(listener);
    }

    public void removeDataTransferListener(OnBleDataTransferListener listener) {
        removeDataListener(listener);
    }

    public void setDataChannelListener(DataChannelListener listener) {
        openDataChannel(listener);
    }

    public void setDataChannelListenerForId(String deviceId, int channel, DataChannelListener listener) {
        openDataChannelFor(deviceId, channel, listener);
    }

    public int readRssi2(BleRssiListener listener) {
        return readRssi3(listener);
    }

    public void sendBytes(byte[] commandData, IResultCallback callback) {
        sendData(commandData, callback);
    }

    /** Data points (a JSON object) for the device. */
    public void unsupportedRequest(String devId, String dps, IResultCallback callback) {
        sendDps2(devId, dps, callback);
    }

    public void clearState() {
    }

    public void onActivatorStopped() {
        onDeviceStopped();
    }

    public void disconnect2() {
        disconnectAfterConnected2();
    }

    public long getLastUpdateTime() {
        return getLastSendTime();
    }

    // ---- the link ----

    public void initPairBean(String address, int deviceType, String uuid, String devId, String devName, String loginKey,
                             String extra, boolean isForce, boolean wifiConfig, Map<String, Object> params) {
        pairBean.address = address;
        pairBean.deviceType = deviceType;
        pairBean.uuid = uuid;
        pairBean.devId = devId;
        // isPaired follows whether devId is non-null and non-empty.
        pairBean.isPaired = devId != null && !devId.isEmpty();
        pairBean.devName = devName;
        pairBean.loginKey = loginKey;
        pairBean.extra = extra;
        pairBean.isForce = isForce;
        pairBean.wifiConfig = wifiConfig;
        pairBean.params = params;
    }

    /** A trace line of the attempt: logged, and kept as lastError. */
    public void notifyError(String msg) {
        L.d(TAG, msg);
        lastError = msg;
    }

    private BluetoothClient client() {
        return BluetoothClientHolder.getInstance().getClient();
    }

    public boolean isConnected() {
        // False with no address. Otherwise the client is asked each time rather than relying on
        // tracked state.
        return pairBean.address != null && client().getConnectStatus(pairBean.address) == BluetoothClient.STATUS_CONNECTED;
    }

    /** Connects to the device and turns on its notifications; the listener hears when both are done. */
    public void connectDevice(final ConnectListener listener) {
        // Read once, so the callbacks report the address this connect used even if pairBean
        // changes meanwhile.
        final String address = pairBean.address;
        if (address == null) {
            listener.onConnectFail(null, "no address");
            return;
        }
        // Default options: unlike BleConnectManager, no timeout is set here.
        client().connect(address, new BleConnectOptions(), new BleConnectResponse() {
            @Override
            public void onResponse(int code, BleGattProfile data) {
                if (code != BluetoothClient.CODE_SUCCESS) {
                    listener.onConnectFail(address, "connect error");
                    return;
                }
                // Success is reported only once notifications are on, so no frame sent after
                // onConnectSuccess goes unheard.
                client().notify(address, TuyaBleManager.SERVICE_UUID, TuyaBleManager.NOTIFY_UUID, new BleNotifyResponse() {
                    @Override
                    public void onNotify(String mac, UUID service, UUID character, byte[] value) {
                        onFrame(value);
                    }

                    @Override
                    public void onResponse(int code) {
                        if (code == BluetoothClient.CODE_SUCCESS) {
                            listener.onConnectSuccess();
                        } else {
                            listener.onConnectFail(address, "notify error");
                        }
                    }
                });
            }
        });
    }

    /** The key of a key slot: 5 is the session key, any other slot the pairing key. */
    public byte[] buildKey(int securityFlag) {
        // A null uuid or loginKey counts as empty text, so a key is always produced.
        String uuid = pairBean.uuid == null ? "" : pairBean.uuid;
        // Example: slot 5 hashes loginKey followed by uuid, as UTF-8, into a 16-byte key. Slot 2,
        // or any other slot, hashes uuid alone.
        if (securityFlag == 5) {
            return md5((pairBean.loginKey == null ? "" : pairBean.loginKey) + uuid);
        }
        return md5(uuid);
    }

    public byte[] getSessionKey() {
        return buildKey(5);
    }

    private static byte[] md5(String text) {
        try {
            return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            // Every Java platform must provide MD5, so the checked exception is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }

    /** Numbers, seals and frames the command; frames are written one after the other. */
    public void sendCommand(X2Request request) {
        // Each call takes a fresh number before sealing, so a command uses up a number even if its
        // frames are later dropped.
        byte[] sealed = request.seal(sequence.next());
        // The key slot goes into the frame header so the receiver knows which key opens the
        // message.
        byte[][] frames = FrameSplitter.splitFrames(request.securityFlag, sealed, sealed.length, FRAME_SIZE);
        for (int i = 0; i < frames.length; i++) {
            // Only the last frame carries the request, so completion is reported once, after every
            // frame has gone out.
            writeQueue.add(new Object[]{frames[i], i == frames.length - 1 ? request : null});
        }
        // Writes at once only if no write is outstanding; otherwise these frames wait behind
        // earlier commands.
        writeNext();
    }

    private void writeNext() {
        if (writing || writeQueue.isEmpty()) {
            return;
        }
        final Object[] next = writeQueue.poll();
        // Set before the write starts, so a nested call to writeNext leaves frames queued instead
        // of writing in parallel.
        writing = true;
        client().write(pairBean.address, TuyaBleManager.SERVICE_UUID, TuyaBleManager.WRITE_UUID, (byte[]) next[0],
                new BleWriteResponse() {
                    @Override
                    public void onResponse(int code) {
                        // Cleared before any listener runs, so a listener that sends a command can
                        // start the next write. The writeNext below then returns at once.
                        writing = false;
                        X2Request request = (X2Request) next[1];
                        if (code != BluetoothClient.CODE_SUCCESS) {
                            // the rest of this command's frames are dropped with it
                            while (request == null && !writeQueue.isEmpty() && writeQueue.peek()[1] == null) {
                                writeQueue.poll();
                            }
                            // The poll takes the command's last frame for its request, so that
                            // frame is not written and its listener gets the error. Example: with
                            // A1 A2 A3 B1 queued and A1 failing, A2 is dropped, A3 is taken for
                            // its request, and B1 still goes out.
                            if (!writeQueue.isEmpty() && request == null) {
                                request = (X2Request) writeQueue.poll()[1];
                            }
                            if (request != null && request.listener != null) {
                                request.listener.onError(new Exception("write error " + code));
                            }
                        } else if (request != null && request.listener != null) {
                            request.listener.onComplete();
                        }
                        // Moves on to the next queued frame after success and failure alike.
                        writeNext();
                    }
                });
    }

    /** A frame the device notified: [index][length and key slot in frame 0] then data. */
    private void onFrame(byte[] frame) {
        if (frame == null || frame.length == 0) {
            return;
        }
        // A one-element array lets readVarint advance the shared position.
        int[] pos = {0};
        int index = readVarint(frame, pos);
        // Frame 0 opens a message: after the index come the total length and a byte whose high
        // nibble is the key slot. Any half-built earlier message is discarded.
        if (index == 0) {
            receiveLength = readVarint(frame, pos);
            // A frame 0 too short to hold the slot byte is ignored.
            if (pos[0] >= frame.length) {
                return;
            }
            receiveSlot = (frame[pos[0]++] >> 4) & 0x0F;
            received.reset();
        } else if (index != receiveIndex + 1) {
            L.e(TAG, "frame " + index + " after " + receiveIndex + ": dropped");
            return;
        }
        receiveIndex = index;
        received.write(frame, pos[0], frame.length - pos[0]);
        // Trailing bytes past the length are cut off. Example: length 30 with one-byte varints
        // gives 17 data bytes in frame 0 and 19 in frame 1; the 36 bytes reach 30 and are cut to
        // 30.
        if (received.size() >= receiveLength) {
            byte[] whole = ByteUtils.copyFrom(received.toByteArray(), 0, receiveLength);
            received.reset();
            // The key comes from the slot frame 0 named: slot 5 opens with the session key, and
            // any other slot with the uuid key.
            Ret ret = parse(BytesCrypto.decryptBytes(whole, buildKey(receiveSlot)));
            if (ret != null) {
                lastUpdateTime = System.currentTimeMillis();
                handleRet(ret);
            }
        }
    }

    /**
     * Little-endian base-128: seven value bits per byte, low group first, with the high bit set
     * while more bytes follow. It reads at most four bytes (28 bits) and stops when the data runs
     * out. Example: 0x96 0x01 gives 0x16 | 1 << 7 = 150.
     */
    private static int readVarint(byte[] data, int[] pos) {
        int value = 0;
        for (int shift = 0; pos[0] < data.length && shift < 28; shift += 7) {
            int b = data[pos[0]++] & 0xFF;
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                break;
            }
        }
        return value;
    }

    /** The plain message (see X2Request.toPlain) read into a Ret; null if it is cut or its CRC is wrong. */
    public static Ret parse(byte[] plain) {
        // Layout: bytes 0-3 sn, 4-7 ackSn, 8-9 code, 10-11 data length, then the data, then a
        // big-endian CRC32 over everything before it. The 16 is the 12-byte header plus the 4-byte
        // CRC.
        if (plain == null || plain.length < 16) {
            return null;
        }
        // Example: bytes 10-11 of 0x00 0x05 give length 5. The message then needs at least 21
        // bytes, with the CRC at bytes 17-20 covering bytes 0-16.
        int length = (plain[10] & 0xFF) << 8 | plain[11] & 0xFF;
        if (plain.length < 16 + length
                || Crc.crc32(ByteUtils2.subBytes(plain, 0, 12 + length)) != ByteUtils2.bytesToIntBigEndian(plain, 12 + length)) {
            L.e(TAG, "message cut or crc wrong");
            return null;
        }
        Ret ret = new Ret();
        ret.sn = ByteUtils2.bytesToIntBigEndian(plain, 0);
        ret.ackSn = ByteUtils2.bytesToIntBigEndian(plain, 4);
        ret.code = (plain[8] & 0xFF) << 8 | plain[9] & 0xFF;
        ret.reps = readReps(ret.code, ByteUtils2.subBytes(plain, 12, length));
        return ret;
    }

    /**
     * An unknown code still gives a Ret, with a plain Reps, so handleRet sees every message whose
     * CRC checks.
     */
    private static Reps readReps(int code, byte[] data) {
        switch (code) {
            case BleFunctionCodes.DPS: return new DpsSendRep(data);
            case BleFunctionCodes.DEVICE_STATUS: return new DeviceStatusSendRep(data);
            case BleFunctionCodes.UNBIND: return new UnbindRep(data);
            case BleFunctionCodes.DEVICE_RESET: return new ResetRep(data);
            case BleFunctionCodes.WIFI_INFO: return new SendWiFiInfoRep(data);
            case BleFunctionCodes.CONFIG_RESULT: return new WiFiConfigResultRep(data);
            case BleFunctionCodes.DATA_TRANSFER: return new DataTransferRep(data);
            case BleFunctionCodes.RECEIVE_DP: return new DpsReportRep(data);
            case BleFunctionCodes.RECEIVE_TIME_DP: return new TimeDpsReportRep(data);
            case BleFunctionCodes.RECEIVE_TIME1_REQ: return new Time1ReqRep(data);
            case BleFunctionCodes.RECEIVE_TIME2_REQ: return new Time2ReqRep(data);
            default: return new Reps();
        }
    }

    // ---- end of an attempt ----

    /** A new attempt starts: nothing half-received or half-written of an earlier one is kept. */
    public void onDeviceStoppedInternal() {
        // Clears reassembly and pending frames without calling the listeners of queued requests.
        // The command numbering is left as it is.
        received.reset();
        receiveIndex = 0;
        writeQueue.clear();
        // Reset so the next command starts writing at once, even if an earlier write's response is
        // still outstanding.
        writing = false;
    }

    /** The attempt was stopped: the link is closed. */
    public void onDeviceStopped() {
        onDeviceStoppedInternal();
        if (pairBean.address != null) {
            client().disconnect(pairBean.address);
        }
    }

    /** The link broke or was ended: it is closed and nothing pending is sent. */
    public void onDisconnectError() {
        onDeviceStopped();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only MSG_QUERY_STATUS is handled: a DEVICE_STATUS query with empty input, sealed in slot
        // 5 with the session key.
        if (msg.what == MSG_QUERY_STATUS) {
            sendCommand(new X2Request.Builder().withCode(BleFunctionCodes.DEVICE_STATUS).withInput(new byte[0]).withFlags(0)
                    .withKey(getSessionKey()).withSecurityFlag(0x05).withContext(new LoggingCallback(TAG)).build());
        }
        // Returning false lets the Handler still pass the message on to its own handleMessage.
        return false;
    }
}
