/*
 * Two pairing paths end in bindInCloud: a plain GATT session opened by connect, or a protocol
 * delegate set up by pairBySecurityDelegate. BLE+Wi-Fi devices that come with credentials go to a
 * channel controller instead. Sessions live in one map, keyed by mac while pairing and re-keyed by
 * devId once the cloud answers, and every sender and reader looks them up there. Only linked and
 * announce change a session's online flag and notify listeners. send frames commands for plain
 * sessions, and onDeviceData and the delegate's DP listener feed DpsCache.
 */
package com.tuya.sdk.ble.core.open;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.ble.core.bean.BLEDpBean;
import com.tuya.sdk.ble.core.bean.BLEDpResponseBean;
import com.tuya.sdk.ble.core.bean.BLEScanDevBean;
import com.tuya.sdk.ble.core.business.ModuleBusiness;
import com.tuya.sdk.ble.core.manager.DeviceScanCache;
import com.tuya.sdk.blelib.BluetoothClient;
import com.tuya.sdk.blelib.connect.options.BleConnectOptions;
import com.tuya.sdk.blelib.connect.response.BleConnectResponse;
import com.tuya.sdk.blelib.connect.response.BleNotifyResponse;
import com.tuya.sdk.blelib.connect.response.BleReadRssiResponse;
import com.tuya.sdk.blelib.connect.response.BleWriteResponse;
import com.tuya.sdk.blelib.model.BleGattProfile;
import com.tuya.sdk.bluetooth.AbsProtocolDelegate;
import com.tuya.sdk.bluetooth.ActivatorController;
import com.tuya.sdk.bluetooth.BluetoothClientHolder;
import com.tuya.sdk.bluetooth.ChannelFactory;
import com.tuya.sdk.bluetooth.ConfigResultListener;
import com.tuya.sdk.bluetooth.ConnectListener;
import com.tuya.sdk.bluetooth.ConnectParams;
import com.tuya.sdk.bluetooth.ConnectParams2;
import com.tuya.sdk.bluetooth.DeviceEvent;
import com.tuya.sdk.bluetooth.DeviceInfoResult;
import com.tuya.sdk.bluetooth.NormalDelegate;
import com.tuya.sdk.bluetooth.OperationResult;
import com.tuya.sdk.bluetooth.P1SecurityDelegate;
import com.tuya.sdk.bluetooth.P4SecurityProtocolDelegate;
import com.tuya.sdk.bluetooth.TimeRequest;
import com.tuya.sdk.bluetooth.PairParam;
import com.tuya.sdk.bluetooth.ResultCallback;
import com.tuya.sdk.bluetooth.DpRequestBuilder;
import com.tuya.sdk.bluetooth.DpsCache;
import com.tuya.sdk.bluetooth.UpgradePacketCodec;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.ble.api.BleConnectStatusListener;
import com.tuya.smart.android.ble.api.BleRssiListener;
import com.tuya.smart.android.ble.api.ConfigErrorBean;
import com.tuya.smart.android.ble.api.DataChannelListener;
import com.tuya.smart.android.ble.api.ITuyaBleConfigListener;
import com.tuya.smart.android.ble.api.OnBleDataTransferListener;
import com.tuya.smart.android.ble.api.OnBleUpgradeListener;
import com.tuya.smart.android.ble.builder.BleConnectBuilder;
import com.tuya.smart.android.common.utils.HexUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's single-BLE device manager behind TuyaBleManagerAdapter: pairs a scanned device into a
 * home, keeps one GATT session per device, frames DP commands, queries and raw data to the device
 * and hands what the device notifies (DP reports to DpsCache, raw data to transfer listeners).
 * A frame on the device's command service is [command][payload].
 */
public class TuyaBleManager {
    public static final TuyaBleManager INSTANCE = new TuyaBleManager();
    public static final String TAG = "tyble_TuyaBleManager";
    /**
     * Cloud API that binds a scanned device to a home; bindInCloud reads the new device id from
     * the devId field of its answer.
     */
    public static final String API_BLE_BIND = "tuya.m.device.ble.bind";

    /**
     * Service and characteristics of the plain protocol: commands are written to WRITE_UUID, and
     * reports arrive as notifications on NOTIFY_UUID.
     */
    public static final UUID SERVICE_UUID = UUID.fromString("00001910-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE_UUID = UUID.fromString("00002b11-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY_UUID = UUID.fromString("00002b10-0000-1000-8000-00805f9b34fb");

    /**
     * The first byte of a frame. Values 0x02 to 0x05 go to the device; 0x06 and 0x07 come from it
     * (see onDeviceData).
     */
    public static final int CMD_DP_SEND = 0x02;
    public static final int CMD_DP_QUERY = 0x03;
    public static final int CMD_RESET = 0x04;
    public static final int CMD_TRANSFER = 0x05;
    public static final int CMD_DP_REPORT = 0x06;
    public static final int CMD_TRANSFER_REPORT = 0x07;

    /** Device status while a session is up (TuyaBleManagerAdapter reads it as online). */
    public static final int STATUS_ONLINE = 0x0c;
    public static final int STATUS_OFFLINE = 0;
    /** The advertised device types of BLE-only devices with P1 security and with the normal protocol. */
    public static final int DEVICE_TYPE_P1 = 1;
    public static final int DEVICE_TYPE_NORMAL = 2;
    /**
     * This type is paired through P4SecurityProtocolDelegate (see pairBySecurityDelegate).
     */
    public static final int DEVICE_TYPE_P4 = 4;

    /** A device's session: its mac and uuid, the cache its DP reports go through. */
    public static class Session {
        /**
         * Null while pairing until bindInCloud sets it; onDeviceData and the delegate's DP
         * listener drop data while it is null.
         */
        public String devId;
        public String mac;
        public String uuid;
        /**
         * Changed only through linked, which ignores repeats of the same state.
         */
        public boolean connected;
        public DpsCache dpsCache;
        /** The protocol delegate of a device paired with a security protocol (P1), else null. */
        public AbsProtocolDelegate delegate;
    }

    /**
     * Keyed by devId, or by mac before the cloud bind; bindInCloud moves a session from its mac
     * key to its devId key.
     */
    public final Map<String, Session> sessions = new ConcurrentHashMap<>();
    public final Map<String, BleConnectStatusListener> connectListeners = new ConcurrentHashMap<>();
    /**
     * Copy-on-write lists per devId, so listeners can be added or removed while onDeviceData
     * iterates.
     */
    public final Map<String, List<OnBleDataTransferListener>> transferListeners = new ConcurrentHashMap<>();
    /**
     * One pending pairing per uuid. Each result path removes the entry before calling it, so a
     * pairing reports success or failure at most once; configCancel works by removing the entry.
     */
    public final Map<String, ITuyaBleConfigListener> configListeners = new ConcurrentHashMap<>();
    /**
     * Link ids added by addConnectTask without duplicates and removed by disconnectLinkedIds.
     */
    public final List<String> connectTasks = new CopyOnWriteArrayList<>();
    /** The controllers of BLE+Wi-Fi devices paired by channel type, by device uuid. */
    public final Map<String, ActivatorController> controllers = new ConcurrentHashMap<>();
    /**
     * A main-looper handler, given to every DpsCache.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The home of the latest pairing. */
    private long homeId;

    public long getHomeId() {
        return homeId;
    }

    private BluetoothClient client() {
        return BluetoothClientHolder.getInstance().getClient();
    }

    public void addConnectTask(String linkId) {
        // Null and duplicate ids are ignored, so the list holds each id once.
        if (linkId != null && !connectTasks.contains(linkId)) {
            connectTasks.add(linkId);
        }
    }

    public void connectBleDevice(List<BleConnectBuilder> builders) {
        if (builders == null) {
            return;
        }
        for (BleConnectBuilder builder : builders) {
            // A builder whose devId has no device record is skipped silently, and no per-device
            // result is reported.
            DeviceBean dev = ModuleBusiness.INSTANCE.getDeviceBean(builder.getDevId());
            if (dev != null) {
                // No callback is passed, so failures here go unreported; a success shows only as a
                // status change through linked.
                connect(dev.getDevId(), dev.getMac(), dev.getUuid(), null);
            }
        }
    }

    public void disconnectBleDevice(List<BleConnectBuilder> builders) {
        if (builders == null) {
            return;
        }
        for (BleConnectBuilder builder : builders) {
            disconnect(builder.getDevId());
        }
    }

    public void disconnectLinkedIds(List<String> linkIds) {
        if (linkIds == null) {
            return;
        }
        for (String linkId : linkIds) {
            // The id leaves connectTasks before disconnect runs, even when no session exists for
            // it.
            connectTasks.remove(linkId);
            disconnect(linkId);
        }
    }

    /** 1 for a scanned device that also joins Wi-Fi (category 200), 0 for a BLE-only one, -1 unknown. */
    public int getConfigFlag(String uuid) {
        BLEScanDevBean bean = findScanned(uuid);
        if (bean == null) {
            return -1;
        }
        // Category 200 gives 1 and any other category gives 0; an unscanned uuid gives -1.
        return bean.category == 200 ? 1 : 0;
    }

    public String getAllDpsStatus(String uuid) {
        // Sessions are keyed by devId or mac, not by uuid, so this is a linear search and the
        // first session with the uuid wins.
        for (Session session : sessions.values()) {
            if (uuid != null && uuid.equals(session.uuid)) {
                DeviceBean dev = ModuleBusiness.INSTANCE.getDeviceBean(session.devId);
                // The DPs are read from the SDK's DeviceBean for the session's devId, not from the
                // device, and serialized as JSON. The result is null when there is no record or no
                // DPs.
                return dev == null || dev.getDps() == null ? null : JSON.toJSONString(dev.getDps());
            }
        }
        return null;
    }

    public int getBleDeviceStatus(String devId) {
        Session session = devId == null ? null : sessions.get(devId);
        // Unknown ids and sessions whose link is down both give STATUS_OFFLINE.
        return session != null && session.connected ? STATUS_ONLINE : STATUS_OFFLINE;
    }

    /** No scan is running any more: devices seen unbound are forgotten. */
    public void notifyNoneForScan() {
        // Only the unbound list is cleared; bound devices stay in the cache.
        DeviceScanCache.INSTANCE.mUnbindDeviceList.clear();
    }

    /**
     * Has the device send the history data it kept (data id: data, on its bulk channel 0) through
     * its protocol's data channel; the data points in it are uploaded to the cloud.
     */
    public void sendDataChannelCommand(String devId, String data, DataChannelListener listener) {
        Session session = devId == null ? null : sessions.get(devId);
        // Plain sessions have no delegate to run a data channel, so they and unknown ids fail at
        // once.
        if (session == null || session.delegate == null) {
            if (listener != null) {
                listener.onFail(205201, "FUNCTION_NOT_SUPPORT");
            }
            return;
        }
        // This overload always uses bulk channel 0.
        session.delegate.startDataChannel(data, 0, listener);
    }

    /** params: devId, dataId and the bulk channel (channel, 0 when absent). */
    public void sendDataChannelCommand(Map<String, Object> params, DataChannelListener listener) {
        Object devId = params == null ? null : params.get("devId");
        // The devId value may be of any type; it is looked up by its string form.
        Session session = devId == null ? null : sessions.get(String.valueOf(devId));
        if (session == null || session.delegate == null) {
            if (listener != null) {
                listener.onFail(205201, "FUNCTION_NOT_SUPPORT");
            }
            return;
        }
        Object channel = params.get("channel");
        // A missing or non-numeric channel falls back to 0. A missing dataId is passed as the
        // string "null" by String.valueOf.
        session.delegate.startDataChannel(String.valueOf(params.get("dataId")),
                channel instanceof Number ? ((Number) channel).intValue() : 0, listener);
    }

    public void publishDps(String devId, String dps, String uuid, IResultCallback callback) {
        // An empty id list means no DP in the JSON was recognised, so nothing is sent.
        DpRequestBuilder.DpRequest request = DpRequestBuilder.createDpRequest(devId, dps);
        if (request.dpIds == null || request.dpIds.isEmpty()) {
            if (callback != null) {
                callback.onError("205200", "dps not in schema");
            }
            return;
        }
        Session session = sessions.get(devId);
        if (session != null && session.delegate != null) {
            // Delegate sessions send DPs through their protocol. The Boolean result is not
            // inspected before onSuccess, and int error codes are turned into strings.
            session.delegate.sendDps(request, callback == null ? null : new ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    callback.onSuccess();
                }

                @Override
                public void onError(int code, String msg) {
                    callback.onError(String.valueOf(code), msg);
                }
            });
            return;
        }
        // Plain sessions get the packed DPs framed as CMD_DP_SEND, and send rejects the call when
        // the link is down.
        byte[] packet = UpgradePacketCodec.buildPackages(request.dpIds, request.types, request.payloads);
        send(devId, CMD_DP_SEND, packet, callback);
    }

    public void publishTransferData(String devId, byte[] data, IResultCallback callback) {
        // Null data becomes an empty payload, so the frame is just the command byte.
        send(devId, CMD_TRANSFER, data == null ? new byte[0] : data, callback);
    }

    public void queryDps(String devId, List<String> dpIds, IResultCallback callback) {
        // Each DP id string becomes one byte, so ["1","20"] gives {0x01, 0x14}. The cast keeps
        // only the low 8 bits of ids above 255, and non-numeric ids throw NumberFormatException.
        byte[] ids = new byte[dpIds == null ? 0 : dpIds.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = (byte) Integer.parseInt(dpIds.get(i));
        }
        send(devId, CMD_DP_QUERY, ids, callback);
    }

    public void requestRssi(String devId, final BleRssiListener listener) {
        Session session = sessions.get(devId);
        // Without a connected session, the listener gets failure with RSSI 0 and the radio is
        // never used.
        if (session == null || !session.connected) {
            if (listener != null) {
                listener.onResult(false, 0);
            }
            return;
        }
        client().readRssi(session.mac, new BleReadRssiResponse() {
            @Override
            public void onResponse(int code, Integer data) {
                if (listener != null) {
                    // Success means CODE_SUCCESS only, and a null reading is reported as 0.
                    listener.onResult(code == BluetoothClient.CODE_SUCCESS, data == null ? 0 : data);
                }
            }
        });
    }

    public void addBleConnectStatsListener(String devId, BleConnectStatusListener listener) {
        if (devId != null && listener != null) {
            // One listener per device: a second add replaces the first.
            connectListeners.put(devId, listener);
        }
    }

    public void removeBleConnectStatsListener(String devId) {
        if (devId != null) {
            connectListeners.remove(devId);
        }
    }

    public void registerTransferListener(String devId, OnBleDataTransferListener listener) {
        List<OnBleDataTransferListener> list = transferListeners.get(devId);
        // The list is created on first registration, even when listener is null.
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            transferListeners.put(devId, list);
        }
        // Duplicates are ignored, so each listener receives each frame once.
        if (listener != null && !list.contains(listener)) {
            list.add(listener);
        }
    }

    public void unregisterTransferListener(String devId, OnBleDataTransferListener listener) {
        List<OnBleDataTransferListener> list = transferListeners.get(devId);
        if (list != null) {
            list.remove(listener);
        }
    }

    /** Forgets the device here only: the session is closed, the cloud record stays. */
    public void removeDevice(String devId, IResultCallback callback) {
        // disconnect runs first, so linked marks the session offline and notifies listeners before
        // the session is dropped.
        disconnect(devId);
        sessions.remove(devId);
        if (callback != null) {
            // Success is reported whether or not a session existed.
            callback.onSuccess();
        }
    }

    /** The device is told to reset to factory state, then forgotten here. */
    public void resetFactory(final String devId, final IResultCallback callback) {
        // Sent as a bare CMD_RESET frame. send refuses it for delegate sessions with 205201, so
        // only plain sessions are reset this way.
        send(devId, CMD_RESET, new byte[0], new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (callback != null) {
                    callback.onError(code, error);
                }
            }

            @Override
            public void onSuccess() {
                // The session is forgotten only after the write is confirmed, and removeDevice
                // then calls the caller's onSuccess.
                removeDevice(devId, callback);
            }
        });
    }

    /**
     * Upgrades a device paired with a security protocol with the firmware file at otaPath (its
     * delegate runs the OTA); the plain protocol has no OTA.
     */
    public void deviceFirmwareUpgrade(String devId, int fileType, String version, String otaPath,
                                      final OnBleUpgradeListener listener) {
        Session session = devId == null ? null : sessions.get(devId);
        // Plain sessions and unknown ids fail at once.
        if (session == null || session.delegate == null) {
            if (listener != null) {
                listener.onFail("205201", "FUNCTION_NOT_SUPPORT");
            }
            return;
        }
        ConnectParams2 params = new ConnectParams2();
        try {
            // The whole file is read into memory before the OTA starts. Any read failure,
            // including a missing file or a null path, ends with 205214.
            params.firmware = java.nio.file.Files.readAllBytes(new java.io.File(otaPath).toPath());
        } catch (Exception e) {
            if (listener != null) {
                listener.onFail("205214", "firmware not readable: " + otaPath);
            }
            return;
        }
        session.delegate.startOta(params, new ConnectListener() {
            @Override
            public void onProgress(int percent) {
                if (listener != null) {
                    listener.onUpgrade(percent);
                }
            }

            @Override
            public void onSuccess(int otaVersion) {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (listener != null) {
                    // The delegate's int error code is turned into a string for the listener.
                    listener.onFail(String.valueOf(code), msg);
                }
            }
        });
    }

    /**
     * Pairs the scanned device with this uuid into the home: a GATT session with notifications,
     * then the cloud binds it to the home and the device record is fetched. A BLE+Wi-Fi device with
     * Wi-Fi credentials in configMap is paired by its channel's controller (configByController).
     */
    public void configTuyaBleDevice(final long homeId, final String uuid, Map<String, Object> configMap,
                                    final ITuyaBleConfigListener listener) {
        // Both scan lists are searched, the unbound one first.
        final BLEScanDevBean bean = findScanned(uuid);
        if (bean == null) {
            // listener is required: this path calls it without a null check.
            listener.onFail("DEVICE_NOT_FOUND", "device not scanned", null);
            return;
        }
        // Stored before the path is chosen, so getHomeId returns this home even if the pairing
        // fails.
        this.homeId = homeId;
        // A second pairing for the same uuid replaces the pending listener, and the first one is
        // then never called.
        configListeners.put(uuid, listener);
        // The controller path needs an ssid in configMap, category 200 and a non-zero device type.
        // A category 200 device that misses either of the last two falls through to the plain GATT
        // path.
        if (configMap != null && configMap.get("ssid") != null && bean.category == 200 && bean.deviceType != 0) {
            configByController(bean, configMap);
            return;
        }
        // Category 100 devices of type 1, 2 or 4 use a protocol delegate; any other combination
        // gets a plain GATT session.
        if (bean.category == 100 && (bean.deviceType == DEVICE_TYPE_P1 || bean.deviceType == DEVICE_TYPE_NORMAL
                || bean.deviceType == DEVICE_TYPE_P4)) {
            pairBySecurityDelegate(homeId, bean);
            return;
        }
        // The devId is not known yet, so the session is keyed by mac until bindInCloud re-keys it.
        connect(null, bean.mac, uuid, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                // The listener is removed before it is called, so a later configCancel finds
                // nothing to cancel.
                ITuyaBleConfigListener l = configListeners.remove(uuid);
                if (l != null) {
                    l.onFail(code, error, null);
                }
            }

            @Override
            public void onSuccess() {
                // Reached only after notifications are enabled; a connect whose notify step fails
                // ends in onError instead.
                bindInCloud(homeId, bean);
            }
        });
    }

    /**
     * A BLE+Wi-Fi device names its Wi-Fi pairing protocol in its advertisement's device type
     * (1: channel 101, 3: channel 301, ...): the channel's controller gives it the credentials of
     * configMap (ssid, password, token) and stays its link once it is paired.
     */
    private void configByController(final BLEScanDevBean bean, Map<String, Object> configMap) {
        // The channel number is deviceType * 100 + 1, so type 3 gives 301.
        final ActivatorController controller = ChannelFactory.createHandler(bean.deviceType * 100 + 1);
        // Kept so that configCancel can cancel it. It is removed again on error and kept on
        // success as the device's link.
        controllers.put(bean.devUuId, controller);
        controller.setPairBean(false, false, bean.mac, bean.deviceType, "", null, bean.devUuId, bean.productId, bean.name,
                bean.isBind, bean.isShare, configMap);
        controller.addListener(new ConfigResultListener() {
            @Override
            public void notifySuccess(String uuid, DeviceBean deviceBean) {
                // The controller supplies the DeviceBean itself, and bindInCloud is not called on
                // this path.
                ITuyaBleConfigListener l = configListeners.remove(bean.devUuId);
                if (l != null) {
                    l.onSuccess(deviceBean);
                }
            }

            @Override
            public void notifyError(String devId, String uuid, String devName, boolean isForce, String code, String msg, Object extra) {
                controllers.remove(bean.devUuId);
                ITuyaBleConfigListener l = configListeners.remove(bean.devUuId);
                if (l != null) {
                    l.onFail(code, msg, null);
                }
            }

            @Override
            public void notifyDisconnect(String devId, String uuid, String devName, boolean isForce) {
            }
        });
        // The listener is attached before the controller starts, so results from the start are
        // seen.
        controller.connectDevice2();
    }

    /**
     * A BLE-only device of device type 1 speaks the V1 plus protocol with P1 security, one of
     * device type 2 the normal protocol: its delegate (P1SecurityDelegate, whose device
     * information query is sealed with the key slot 1 key, the MD5 of the uuid both sides know;
     * NormalDelegate) opens the session, fetches the device information and pairs it with a new
     * key; then the cloud binds it to the home. The delegate stays the device's link: DP commands,
     * reports and time requests go through it.
     */
    private void pairBySecurityDelegate(final long homeId, final BLEScanDevBean bean) {
        final AbsProtocolDelegate delegate;
        if (bean.deviceType == DEVICE_TYPE_P1) {
            delegate = new P1SecurityDelegate(bean.mac);
            // Stored as hex of the MD5 of the uuid bytes, and set before startConnect so it is in
            // place for the device information query.
            delegate.deviceAuth.sessionHex = HexUtil.bytesToHexString(UpgradePacketCodec.md5(bean.devUuId.getBytes()));
        } else if (bean.deviceType == DEVICE_TYPE_P4) {
            // P4: the device information query is sealed with the device's secret key (the MD5 of
            // its uuid); pairing gives it a key shared with the server, which seals the session
            delegate = new P4SecurityProtocolDelegate(bean.mac);
            delegate.deviceAuth.secretKey = HexUtil.bytesToHexString(UpgradePacketCodec.md5(bean.devUuId.getBytes()));
            delegate.deviceAuth.devicePublicId = bean.devUuId;
            // A random hex value cut to 16 characters, new for every pairing attempt.
            delegate.deviceAuth.serverKey = HexUtil.bytesToHexString(UpgradePacketCodec.randomIv()).substring(0, 16);
        } else {
            // Only types 1, 2 and 4 reach this method (see configTuyaBleDevice), so this branch
            // handles type 2.
            delegate = new NormalDelegate(bean.mac);
        }
        // The same one-session-per-mac rule as in connect.
        Session old = sessionByMac(bean.mac);
        if (old != null) {
            // values().remove drops the entry under whichever key it holds, devId or mac.
            sessions.values().remove(old);
        }
        final Session session = new Session();
        session.mac = bean.mac;
        session.uuid = bean.devUuId;
        session.dpsCache = new DpsCache(handler);
        session.delegate = delegate;
        // Keyed by mac until bindInCloud learns the devId.
        sessions.put(bean.mac, session);
        // Link changes reported by the client update the session through linked, which ignores
        // repeats.
        client().registerConnectStatusListener(bean.mac, new com.tuya.sdk.blelib.connect.listener.BleConnectStatusListener() {
            @Override
            public void onConnectStatusChanged(String address, int status) {
                linked(session, status == BluetoothClient.STATUS_CONNECTED);
            }
        });
        // Reports that arrive before the cloud bind, while devId is null, are dropped; DpsCache is
        // bound to a device only in bindInCloud.
        delegate.setDpListener(response -> {
            if (session.devId != null) {
                session.dpsCache.updateDpStatus(response.datatype, response.data);
            }
        });
        delegate.setSessionListener(event -> {
            // Time requests are answered with the phone's current time through the delegate.
            if (event instanceof TimeRequest) {
                ((TimeRequest) event).setTime(System.currentTimeMillis());
                delegate.replyTime((TimeRequest) event, null);
                return;
            }
            // the device asks for the time: 0 as a UTC timestamp, 1 as local date and clock
            if (event.getData() instanceof Integer) {
                // Events without an integer payload are ignored.
                delegate.syncTime(new DeviceEvent((Integer) event.getData(), System.currentTimeMillis()), null);
            }
        });
        final ResultCallback<OperationResult> paired = new ResultCallback<OperationResult>() {
            @Override
            public void onSuccess(OperationResult result) {
                // A pair call can complete and still fail: result.success false becomes error
                // 205213.
                if (result.success) {
                    linked(session, true);
                    bindInCloud(homeId, bean);
                } else {
                    onError(205213, "DEVICE_PAIR_ERROR");
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Every failure on this path (connect, info or pair) ends here: the link is
                // dropped and the pending listener is told once.
                delegate.disconnectDevice();
                ITuyaBleConfigListener l = configListeners.remove(bean.devUuId);
                if (l != null) {
                    l.onFail(String.valueOf(code), msg, null);
                }
            }
        };
        final ResultCallback<DeviceInfoResult> info = new ResultCallback<DeviceInfoResult>() {
            @Override
            public void onSuccess(DeviceInfoResult result) {
                PairParam param = new PairParam();
                param.uuid = bean.devUuId;
                // A new random login key of 6 hex characters for each attempt, stored as both key
                // and deviceKey before pairDevice sends it.
                param.loginKey = HexUtil.bytesToHexString(UpgradePacketCodec.randomIv()).substring(0, 6);
                delegate.deviceAuth.key = param.loginKey;
                delegate.deviceAuth.deviceKey = param.loginKey;
                delegate.pairDevice(param, paired);
            }

            @Override
            public void onError(int code, String msg) {
                paired.onError(code, msg);
            }
        };
        // The steps run in order: connect, then device info, then pair, then the cloud bind. Each
        // step starts in the success callback of the one before.
        delegate.startConnect(new ResultCallback<String>() {
            @Override
            public void onSuccess(String mac) {
                ConnectParams params = new ConnectParams();
                params.uuid = bean.devUuId;
                delegate.fetchDeviceInfo(params, info);
            }

            @Override
            public void onError(int code, String msg) {
                paired.onError(code, msg);
            }
        });
    }

    public void configCancel(String uuid) {
        // With no pending pairing for the uuid there is nothing to cancel, so a cancel after
        // success or failure does nothing.
        if (uuid == null || configListeners.remove(uuid) == null) {
            return;
        }
        ActivatorController controller = controllers.remove(uuid);
        if (controller != null) {
            // Controller pairings are cancelled through their controller, not through the radio.
            controller.cancelConfig();
            return;
        }
        BLEScanDevBean bean = findScanned(uuid);
        if (bean != null) {
            // Other paths only drop the link by mac; the session entry stays in sessions.
            client().disconnect(bean.mac);
        }
    }

    private void bindInCloud(long homeId, final BLEScanDevBean bean) {
        ApiParams params = new ApiParams(API_BLE_BIND, "1.0");
        // The home id is sent as the request's gid.
        params.setGid(homeId);
        params.putPostData("uuid", bean.devUuId);
        params.putPostData("mac", bean.mac);
        params.putPostData("productId", bean.productId);
        new Business().asyncRequest(params, JSONObject.class, new Business.ResultListener<JSONObject>() {
            @Override
            public void onFailure(BusinessResponse response, JSONObject answer, String apiName) {
                // On failure the link is dropped, and the cloud's error code and message are
                // passed on both as arguments and inside a ConfigErrorBean.
                client().disconnect(bean.mac);
                ITuyaBleConfigListener l = configListeners.remove(bean.devUuId);
                if (l != null) {
                    ConfigErrorBean result = new ConfigErrorBean();
                    result.errorCode = response.getErrorCode();
                    result.errorMsg = response.getErrorMsg();
                    l.onFail(response.getErrorCode(), response.getErrorMsg(), result);
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, JSONObject answer, String apiName) {
                final String devId = answer.getString("devId");
                // Looked up by mac, because until now the session is keyed by mac.
                Session session = sessionByMac(bean.mac);
                if (session != null) {
                    // Re-keyed from mac to devId: the session is removed under its mac key and
                    // then stored under devId.
                    sessions.remove(session.mac);
                    session.devId = devId;
                    // From here on DP reports are accepted, because onDeviceData and the
                    // delegate's listener check devId.
                    session.dpsCache.bindDevice(devId, devId);
                    sessions.put(devId, session);
                    // A P4 session also gives the devId to its big-data manager.
                    if (session.delegate instanceof P4SecurityProtocolDelegate) {
                        ((P4SecurityProtocolDelegate) session.delegate).bigDataManager.setDevId(devId);
                    }
                }
                // The device record is fetched before success is reported, so the listener gets a
                // DeviceBean; announce then pushes the online state.
                ModuleBusiness.INSTANCE.queryDev(devId, new ITuyaDataCallback<DeviceBean>() {
                    @Override
                    public void onSuccess(DeviceBean dev) {
                        ITuyaBleConfigListener l = configListeners.remove(bean.devUuId);
                        if (l != null) {
                            l.onSuccess(dev);
                        }
                        // Null when no session matched the mac; the listener is still told of
                        // success.
                        if (session != null) {
                            announce(session);
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ITuyaBleConfigListener l = configListeners.remove(bean.devUuId);
                        if (l != null) {
                            l.onFail(code, msg, null);
                        }
                    }
                });
            }
        });
    }

    private BLEScanDevBean findScanned(String uuid) {
        if (uuid == null) {
            return null;
        }
        // Unbound devices are checked first, so a uuid in both lists resolves to its unbound
        // entry.
        for (BLEScanDevBean bean : DeviceScanCache.INSTANCE.mUnbindDeviceList) {
            if (uuid.equals(bean.devUuId)) {
                return bean;
            }
        }
        for (BLEScanDevBean bean : DeviceScanCache.INSTANCE.mBindDeviceList) {
            if (uuid.equals(bean.devUuId)) {
                return bean;
            }
        }
        return null;
    }

    private Session sessionByMac(String mac) {
        for (Session session : sessions.values()) {
            // The match ignores case, so upper- and lower-case forms of a mac find the same
            // session.
            if (mac.equalsIgnoreCase(session.mac)) {
                return session;
            }
        }
        return null;
    }

    /** Opens the session (keyed by devId, or by mac while pairing) and turns on notifications. */
    private void connect(String devId, final String mac, String uuid, final IResultCallback callback) {
        // Checked first, so no session is created for a device without an address.
        if (mac == null) {
            if (callback != null) {
                callback.onError("205101", "no mac");
            }
            return;
        }
        // one session per device: an older one with this mac (e.g. before a re-pairing) is dropped
        Session old = sessionByMac(mac);
        if (old != null) {
            sessions.values().remove(old);
        }
        final Session session = new Session();
        session.devId = devId;
        session.mac = mac;
        session.uuid = uuid;
        session.dpsCache = new DpsCache(handler);
        if (devId != null) {
            // DpsCache looks the device up by the id given as its uuid: the (virtual) device id
            session.dpsCache.bindDevice(devId, devId);
        }
        // The session is stored before connecting, so it exists even if the connect fails; a
        // failed connect leaves it in the map, offline.
        sessions.put(devId != null ? devId : mac, session);
        // Later link changes reported by the client reach the session through linked.
        client().registerConnectStatusListener(mac, new com.tuya.sdk.blelib.connect.listener.BleConnectStatusListener() {
            @Override
            public void onConnectStatusChanged(String address, int status) {
                linked(session, status == BluetoothClient.STATUS_CONNECTED);
            }
        });
        // Uses default client options, unlike the retries and timeouts that
        // NormalBleConnectManager sets.
        client().connect(mac, new BleConnectOptions(), new BleConnectResponse() {
            @Override
            public void onResponse(int code, BleGattProfile data) {
                if (code != BluetoothClient.CODE_SUCCESS) {
                    if (callback != null) {
                        callback.onError("205101", "connect failed");
                    }
                    return;
                }
                // Marked online as soon as GATT is up, before notifications are confirmed.
                linked(session, true);
                client().notify(mac, SERVICE_UUID, NOTIFY_UUID, new BleNotifyResponse() {
                    @Override
                    public void onNotify(String address, UUID service, UUID character, byte[] value) {
                        // Every notification on NOTIFY_UUID goes to onDeviceData for this session.
                        onDeviceData(session, value);
                    }

                    @Override
                    public void onResponse(int code) {
                        // Without a callback, the notify result is not reported.
                        if (callback == null) {
                            return;
                        }
                        if (code == BluetoothClient.CODE_SUCCESS) {
                            callback.onSuccess();
                        } else {
                            callback.onError("205102", "notify failed");
                        }
                    }
                });
            }
        });
    }

    /**
     * The device's link came up or went down: its connect listener, its BLE online state and its
     * device listeners (onStatusChanged) learn it.
     */
    private void linked(Session session, boolean connected) {
        // A repeat of the same state is ignored, so listeners hear only real changes.
        if (session.connected == connected) {
            return;
        }
        session.connected = connected;
        // Sessions still pairing (devId null) have no per-device listener to call.
        BleConnectStatusListener listener = session.devId == null ? null : connectListeners.get(session.devId);
        if (listener != null) {
            listener.onConnectStatusChanged(session.devId, connected);
        }
        announce(session);
    }

    /** The device's BLE online state is its link's; its device listeners are told (onStatusChanged). */
    private void announce(Session session) {
        DeviceBean dev = session.devId == null ? null : ModuleBusiness.INSTANCE.getDeviceBean(session.devId);
        if (dev != null) {
            // The BLE flag is set first, and listeners then receive dev.getIsOnline() rather than
            // session.connected directly.
            dev.setBleOnline(session.connected);
            com.tuya.smart.home.sdk.TuyaHomeSdk.getDeviceEventDispatcher().onStatusChanged(session.devId, dev.getIsOnline());
        }
    }

    private void disconnect(String devId) {
        Session session = devId == null ? null : sessions.get(devId);
        if (session != null) {
            // The session is marked offline at once rather than waiting for the client's status
            // callback; linked's repeat check makes that later callback a no-op.
            client().disconnect(session.mac);
            linked(session, false);
        }
    }

    private void send(String devId, int command, byte[] payload, final IResultCallback callback) {
        Session session = devId == null ? null : sessions.get(devId);
        // Nothing is written unless the session exists and is connected.
        if (session == null || !session.connected) {
            if (callback != null) {
                callback.onError("205107", "device not connected");
            }
            return;
        }
        if (session.delegate != null) {
            // a device paired with a security protocol takes only its delegate's commands
            if (command == CMD_TRANSFER) {
                session.delegate.sendData(payload, callback);
            } else if (callback != null) {
                callback.onError("205201", "FUNCTION_NOT_SUPPORT");
            }
            return;
        }
        // Frame layout is the command byte, then the payload: CMD_DP_QUERY with ids {1, 20} gives
        // {0x03, 0x01, 0x14}.
        byte[] frame = new byte[payload.length + 1];
        frame[0] = (byte) command;
        System.arraycopy(payload, 0, frame, 1, payload.length);
        // Any result code other than success becomes 205200.
        client().write(session.mac, SERVICE_UUID, WRITE_UUID, frame, new BleWriteResponse() {
            @Override
            public void onResponse(int code) {
                if (callback == null) {
                    return;
                }
                if (code == BluetoothClient.CODE_SUCCESS) {
                    callback.onSuccess();
                } else {
                    callback.onError("205200", "SEND_COMMAND_ERROR");
                }
            }
        });
    }

    /** A frame the device notified: DP reports go to the device's DpsCache, raw data to listeners. */
    public void onDeviceData(Session session, byte[] frame) {
        // Empty frames are dropped, and so is anything for a session without a devId.
        if (frame == null || frame.length == 0 || session.devId == null) {
            return;
        }
        // Masked so that command bytes above 0x7f read as 128 to 255, not as negative numbers.
        int command = frame[0] & 0xff;
        if (command == CMD_DP_REPORT) {
            // Plain-protocol reports pass type 0, while the delegate path passes the delegate's
            // datatype.
            session.dpsCache.updateDpStatus(0, parseDps(frame));
        } else if (command == CMD_TRANSFER_REPORT) {
            // The command byte is stripped, so a one-byte frame yields an empty payload.
            byte[] data = new byte[frame.length - 1];
            System.arraycopy(frame, 1, data, 0, data.length);
            List<OnBleDataTransferListener> list = transferListeners.get(session.devId);
            if (list != null) {
                for (OnBleDataTransferListener listener : list) {
                    listener.onReceive(data);
                }
            }
        } else {
            // Unknown commands are only logged.
            L.w(TAG, "unknown frame " + command);
        }
    }

    /** [dp id][type][length][value] per data point, after the command byte. */
    public static BLEDpResponseBean parseDps(byte[] frame) {
        BLEDpResponseBean bean = new BLEDpResponseBean();
        // Starts at 1, past the command byte.
        int i = 1;
        // The loop needs at least the 3 header bytes of the next point.
        while (i + 3 <= frame.length) {
            int id = frame[i] & 0xff;
            int type = frame[i + 1] & 0xff;
            int len = frame[i + 2] & 0xff;
            // A point whose value runs past the end of the frame stops parsing, and the points
            // before it are kept.
            if (i + 3 + len > frame.length) {
                break;
            }
            byte[] value = new byte[len];
            System.arraycopy(frame, i + 3, value, 0, len);
            bean.getDpList().add(new BLEDpBean(id, type, value));
            // Worked example: {0x06, 0x01, 0x01, 0x01, 0x01} gives id 1, type 1, length 1 and
            // value {0x01}. i moves from 1 to 5, and the loop ends because 8 > 5.
            i += 3 + len;
        }
        return bean;
    }
}
