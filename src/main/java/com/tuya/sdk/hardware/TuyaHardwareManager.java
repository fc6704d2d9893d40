/*
 * Bridges callers to the local-network hardware service and routes what comes back. Starting
 * registers this object as a listener on the HardwareServiceManager singleton; stopping removes
 * some of those roles and drops the caller listeners. Control requests are built into frames,
 * sent, timed and logged. Incoming responses are sorted by frame type, decrypted or parsed
 * according to the protocol version, and passed to the dp, response, find, config or online
 * listeners stored in fields. Find and config listener lists are guarded by fair read-write locks,
 * and every log record is routed through the log plugin and its switches.
 */
package com.tuya.sdk.hardware;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.tuya.sdk.core.PluginManager;
import com.tuya.sdk.hardware.bean.HResponse;
import com.tuya.sdk.hardware.enums.FrameTypeEnum;
import com.tuya.sdk.hardwareprotocol.bean.HDpResponse;
import com.tuya.sdk.hardwareprotocol.bean.HRequest;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.TuyaUtil;
import com.tuya.smart.android.device.TuyaNetworkApi;
import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.interior.hardware.IDevResponseWithoutDpDataListener;
import com.tuya.smart.interior.hardware.IDeviceHardwareConfigListener;
import com.tuya.smart.interior.hardware.IDeviceHardwareFindListener;
import com.tuya.smart.interior.hardware.ILocalDpMessageRespListener;
import com.tuya.smart.interior.hardware.ILocalOnlineStatusListener;
import com.tuya.smart.interior.hardware.ITuyaHardware;
import com.tuya.smart.interior.log.ITuyaLogPlugin;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITemporaryCallBack;
import com.tuya.smart.sdk.constant.ServiceNotification;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import unnamed.ControlRequest;
import unnamed.NormalControlRequest;

/**
 * 局域网设备通信管理
 */
public class TuyaHardwareManager implements HardwareStateListener, HardwareFindListener, HardwareConfigListener,
        HardwareOnlineListener, HardwareResponseListener, ITuyaHardware {

    /**
     * Tag for every L log call in this class; other classes can read it because it is public.
     */
    public static final String logTag = "TuyaHardwareManager";

    /**
     * 硬件日志临时事件 id
     */
    public static final String hardwareLogEventId = "567a5a39550a619d0014fbc862d93f74";

    /**
     * Receives responses whose frame type is not STATUS, DP_QUERY, DP_QUERY_NEW or HEART_BEAT;
     * stopServiceInternal sets it back to null.
     */
    public IDevResponseWithoutDpDataListener devResponseListener;
    /**
     * Volatile so a start on one thread is seen by another; registerListeners returns early while
     * it is true, so a second start adds no listeners, and stopServiceInternal clears it.
     */
    public volatile boolean started = false;
    // 上报局域网 LAN 响应 dp 的数据
    public ILocalDpMessageRespListener dpMessageListener;
    /**
     * Unlike the dp and response listeners, stopServiceInternal does not clear this one, so it
     * stays set across a stop and restart.
     */
    public ILocalOnlineStatusListener onlineStatusListener;
    /**
     * Fair mode hands the lock to waiting threads in arrival order; readers dispatch onFind while
     * writers add, remove or clear.
     */
    public ReentrantReadWriteLock findListenersLock = new ReentrantReadWriteLock(true);
    public List<IDeviceHardwareFindListener> findListeners = new ArrayList<>();
    /**
     * Plain ArrayList; each change goes through configListenersLock's write lock and each dispatch
     * through its read lock.
     */
    public List<IDeviceHardwareConfigListener> configListeners = new ArrayList<>();
    public ReentrantReadWriteLock configListenersLock = new ReentrantReadWriteLock(true);

    /**
     * Returns the single instance created eagerly in InstanceHolder, typed as the interface.
     */
    public static ITuyaHardware getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public void justStartService(Context context) {
        // Starts the service only: no notification is set and registerListeners is not called, so
        // this object gets no callbacks unless they were registered earlier.
        HardwareServiceManager.getInstance().startService(context);
    }

    @Override
    public void justStopService(Context context) {
        HardwareServiceManager.getInstance().justStopService(context);
    }

    private void startServiceInternal(Context context) {
        // The notification id and content are handed to the holder before the service is started.
        ServiceNotificationHolder.getInstance().setNotification(ServiceNotification.getInstance().getNotificationId(), ServiceNotification.getInstance().getNotification());
        HardwareServiceManager.getInstance().startService(context);
        // Registration runs after the start call; when started is already true it does nothing.
        registerListeners();
    }

    @Override
    public void startService(Context context) {
        startServiceInternal(context);
    }

    private void stopServiceInternal(Context context) {
        // Stops the service, then detaches the response, find and online roles of this object
        // before clearing caller-side state.
        HardwareServiceManager.getInstance().stopService(context);
        HardwareServiceManager.getInstance().removeListener((HardwareResponseListener) this);
        HardwareServiceManager.getInstance().removeListener((HardwareFindListener) this);
        HardwareServiceManager.getInstance().removeListener((HardwareOnlineListener) this);
        started = false;

        // The emptiness test runs without the lock; the clear itself runs under the write lock, so
        // it waits for any onFind loop in progress.
        if (!findListeners.isEmpty()) {
            try {
                findListenersLock.writeLock().lock();
                findListeners.clear();
            } finally {
                findListenersLock.writeLock().unlock();
            }
        }
        if (!configListeners.isEmpty()) {
            try {
                configListenersLock.writeLock().lock();
                configListeners.clear();
            } finally {
                configListenersLock.writeLock().unlock();
            }
        }
        // Once these are null, later responses reach no dp or response listener until new ones are
        // set.
        dpMessageListener = null;
        devResponseListener = null;
    }

    @Override
    public void stopService(Context context) {
        stopServiceInternal(context);
    }

    private void registerListeners() {
        // Guard against adding the same five listener roles a second time while already started.
        if (started) {
            return;
        }
        // Each cast picks one listener interface, so the manager keeps a separate entry for each
        // of the five roles this class implements.
        HardwareServiceManager.getInstance().addListener((HardwareResponseListener) this);
        HardwareServiceManager.getInstance().addListener((HardwareConfigListener) this);
        HardwareServiceManager.getInstance().addListener((HardwareFindListener) this);
        HardwareServiceManager.getInstance().addListener((HardwareOnlineListener) this);
        HardwareServiceManager.getInstance().addListener((HardwareStateListener) this);
        started = true;

    }

    @Override
    public void addHgw(HgwBean hgwBean) {
        HardwareServiceManager.getInstance().addHgw(hgwBean);
    }

    @Override
    public void addHgw(HgwBean hgwBean, String sessionId) {
        HardwareServiceManager.getInstance().addHgw(hgwBean, sessionId);
    }

    @Override
    public List<HgwBean> queryDev() {
        return HardwareServiceManager.getInstance().queryDev();
    }

    @Override
    public void control(ControlRequest controlRequest, IResultCallback callback) {
        // elapsedRealtime is monotonic and keeps counting in deep sleep, so the duration logged
        // later is not changed by wall-clock adjustments.
        final long startTime = SystemClock.elapsedRealtime();
        final String devId = controlRequest.getDevId();
        final int requestType = controlRequest.getType();
        // Copies every field of the request into the frame builder and sends the frame; the
        // callback runs once per outcome and reports both timing and a control event.
        new ControlFrameBuilder().setDps(controlRequest.getDps()).setDevId(devId).setType(requestType).setGwId(controlRequest.getGwId()).setVersion(controlRequest.getVersion())
                .setLocalKey(controlRequest.getLocalKey()).setSeq(controlRequest.getSeq()).setCid(controlRequest.getCid()).setMbid(controlRequest.getMbid()).build()
                .send(new HardwareServiceManager.ControlCallback() {

                    @Override
                    public void onError(int codeNotify, String code, String msg) {
                        // Example: start at 1000 ms and error at 1350 ms logs duration 350 with
                        // length 0, then a type 8 control event carrying codeNotify as the code
                        // and the request type as the message type.
                        long duration = SystemClock.elapsedRealtime() - startTime;
                        logConsumeTime(devId, requestType, 0, duration);
                        hardwareLog(8, devId, codeNotify, requestType);

                        callback.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(int hasReallySent) {
                        long duration = SystemClock.elapsedRealtime() - startTime;
                        logConsumeTime(devId, requestType, hasReallySent, duration);
                        // hasReallySent equal to 1 logs type 12 with code and cmd -1, so
                        // logControlEvent leaves out the msg map; any other value logs type 10
                        // with code 0 and the request type.
                        if (1 == hasReallySent) {
                            hardwareLog(12, devId, -1, -1);
                        } else {
                            hardwareLog(10, devId, 0, requestType);
                        }

                        // The caller's callback runs only after both log calls; callback is not
                        // null-checked on this path.
                        callback.onSuccess();
                    }
                });
    }

    /**
     * 普通方案的局域网控制接口
     *
     * @param request  本地控制的实体
     * @param callback 结果回调方法
     */
    @Override
    @Deprecated
    public void normalControl(final NormalControlRequest request,
                              final IResultCallback callback) {
        // WriteMapNullValue keeps dps entries whose value is null in the JSON, so a map with key 1
        // mapped to null serializes as {"1":null} and not as {}.
        String jsonString = JSONObject.toJSONString(request.getDps(), new SerializerFeature[]{SerializerFeature.WriteMapNullValue});
        L.d(logTag, jsonString);
        byte[] controlStrBytes;
        // The 3.4 test runs first, so a version that passes it sends plain JSON bytes; only a
        // version that fails it but passes the 3.3 test is AES-encrypted with the local key, and
        // every other version also goes out as plain bytes.
        if (TuyaUtil.checkHgwVersion(request.getVersion(), 3.4f)) {
            // String.getBytes without a charset uses the platform default encoding.
            controlStrBytes = jsonString.getBytes();
        } else if (TuyaUtil.checkHgwVersion(request.getVersion(), 3.3f)) {
            controlStrBytes = TuyaNetworkApi.encryptAesData(jsonString, request.getLocalKey());
        } else {
            controlStrBytes = jsonString.getBytes();
        }
        // The packed frame arrives in onSuccess, is cast to HRequest and forwarded; its data
        // bytes, not the raw JSON, are what get sent.
        new NormalControlFrameBuilder().setData(controlStrBytes).setDevId(request.getDevId()).setType(request.getType()).build().pack(new FramePackCallback() {
            public void onRequestPacked(HRequest value) {
                L.i(logTag, "local control normal send");
                control(request.getDevId(), request.getType(), value.getData(), callback);
                // The write log is recorded as soon as sending starts, before the send result is
                // known.
                logWriteModel(request.getDevId(), request.getType(), request.getVersion());
            }

            @Override
            public void onError(String id, String error) {
                L.w(logTag, "local normal control error " + id + ":" + error);

                // The callback may be null here, in which case packing errors are only logged.
                if (callback != null) {
                    callback.onError(id, error);
                }
            }

            @Override
            public void onSuccess(Object value) {
                onRequestPacked((HRequest) value);
            }
        });
    }

    /**
     * Sends bytes that are already framed and encrypted for the device; a null callback is allowed
     * and results are then only logged.
     */
    public void control(String requestDevId, int requestType, byte[] data, IResultCallback callback) {
        HardwareServiceManager.getInstance().sendData(requestDevId, requestType, data, new SendResultCallback() {
            @Override
            public void onError(String id, String error) {
                L.w(logTag, "local control error " + id + ":" + error);

                if (callback != null) {
                    callback.onError(id, error);
                }
            }

            @Override
            public void onSuccess() {
                L.i(logTag, "local control success");
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });

    }

    /**
     * 上报局域网控制的本地耗时
     */
    private synchronized void logConsumeTime(final String devId, final int requestType,
                                             final int hasReallySent, final long duration) {
        // Request type 32 is never timed or logged.
        if (32 == requestType) {
            return;
        }

        // Every exception from the log plugin is caught and dropped, so timing logs never reach
        // the control callback; synchronized makes concurrent callbacks report one at a time.
        try {
            ITuyaLogPlugin logPlugin = PluginManager.service(ITuyaLogPlugin.class);
            if (logPlugin != null) {
                HashMap<String, Object> data = new HashMap<>();
                data.put("devId", devId);
                data.put("protocol", requestType);
                data.put("length", hasReallySent);
                data.put("consumeTime", duration);
                // The debug line is written even when the performance log switch is off; only the
                // plugin event depends on the switch.
                L.d("sdk_consume_time", "lan: " + data);
                if (!TuyaSmartNetWork.getPerformanceLogSwitch()) {
                    L.d("sdk_consume_time", "lan: log switch disable");
                    return;
                }
                // Records are cached by the plugin with a batch size of 10; the handler wraps the
                // cached records in one map under the key "data", so three cached records become a
                // single-element list holding {"data": [r1, r2, r3]}.
                logPlugin.temporaryEvent("3cc7d5d6d399c4a43997a427b287f84c",
                        "3cc7d5d6d399c4a43997a427b287f84c", data, 10,
                        new ITemporaryCallBack() {
                            @Override
                            public List<Map<String, Object>> onHandler(String eventId, String eventCode,
                                                                       List<Map<String, Object>> cacheDataList) {
                                List<Map<String, Object>> data1 = new ArrayList<>();
                                Map<String, Object> map = new HashMap<>();
                                map.put("data", cacheDataList);
                                data1.add(map);
                                return data1;
                            }
                        });
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void deleteDev(String devId) {
        // Null or empty ids are logged and ignored, never passed to the service manager.
        if (TextUtils.isEmpty(devId)) {
            L.e(logTag, "devId: ==null");
            return;
        }
        HardwareServiceManager.getInstance().deleteDev(devId);
    }

    /**
     * Not part of the interface; forwards to the service manager without checking the id.
     */
    public void removeHgwFromMonitorService(String devId) {
        HardwareServiceManager.getInstance().removeHgwFromMonitorService(devId);
    }

    @Override
    public void putHgwBean(String devId, HgwBean hgwBean) {
        // Stores the bean in the shared HgwBeanCache; the value read back by getDevId is this
        // bean.
        HgwBeanCache.getInstance().put(devId, hgwBean);
    }

    @Override
    public HgwBean getDevId(String devId) {
        // Returns the cached HgwBean for the id, not an id; hardwareLog reads the version from it.
        return HgwBeanCache.getInstance().get(devId);
    }

    /**
     * clear hgw bean
     *
     * @param devId
     */
    @Override
    public void removeHgwBean(String devId) {
        HgwBeanCache.getInstance().remove(devId);
    }

    @Override
    public void setDevLocalOnlineStatusListener(final ILocalOnlineStatusListener listener) {
        // A single listener slot: each call replaces the previous one, and null turns delivery
        // off.
        this.onlineStatusListener = listener;
    }

    @Override
    public void setDevDpMessageListener(final ILocalDpMessageRespListener listener) {
        this.dpMessageListener = listener;
    }

    @Override
    public void setDevResponseWithoutDpDataListener(IDevResponseWithoutDpDataListener listener) {
        this.devResponseListener = listener;
    }

    @Override
    public void onDevResponse(HResponse hResponse) {
        try {
            FrameTypeEnum frameType = FrameTypeEnum.to(hResponse.getType());
            // Heartbeats are frequent and are the only frame type left out of the response log.
            if (frameType != FrameTypeEnum.HEART_BEAT) {
                logResponse(hResponse);
            }

            switch (frameType) {
                case STATUS:
                    handleStatusResponse(hResponse);
                    break;
                case DP_QUERY_NEW:
                case DP_QUERY:
                    // A non-zero response code is reported as error 11005 to the dp listener, if
                    // one is set, and no payload is parsed.
                    if (hResponse.getCode() != 0) {
                        if (null != dpMessageListener) {
                            dpMessageListener.onLocalDpReceivedError(hResponse.getDevId(), "11005", "hResponse return code != 0");
                        }
                        return;
                    }
                    if (dpMessageListener != null) {
                        // The lpv stored for the device, not the version in the frame, chooses the
                        // decoding: the 3.4 check first (plain JSON), then the 3.3 check
                        // (AES-decrypt with the local key), else plain JSON.
                        String lpv = dpMessageListener.getLpv(hResponse.getDevId());
                        if (TuyaUtil.checkHgwVersion(lpv, 3.4f)) {
                            HDpResponse dpObj;
                            // For DP_QUERY_NEW, a non-empty cid that differs from the frame's
                            // device id marks a sub-device report; an empty cid or one equal to
                            // the device id is treated as the device's own dps.
                            if (frameType == FrameTypeEnum.DP_QUERY_NEW) {
                                dpObj = JSONObject.parseObject(hResponse.getDataBinary(), HDpResponse.class);
                                // 处理 dps 的上报
                                if (dpObj != null && !TextUtils.equals(dpObj.getCid(), hResponse.getDevId())
                                        && !TextUtils.isEmpty(dpObj.getCid())) {
                                    // 子设备处理
                                    L.d(logTag, "code: " + hResponse.getCode() + ": " + dpObj.getDps());
                                    dpMessageListener.onLocalDpSubDeviceReceivedSuccess(hResponse.getDevId(),
                                            dpObj.getCid(),
                                            dpObj.getCtype(),
                                            dpObj.getDps(),
                                            dpObj.getT());
                                } else {
                                    if (dpObj != null) {
                                        L.d(logTag, "code: " + hResponse.getCode() + ": " + dpObj.getDps());
                                        dpMessageListener.onLocalDpReceivedSuccess(hResponse.getDevId(),
                                                dpObj.getDps(), dpObj.getT());
                                    }
                                }
                            } else {
                                // Plain DP_QUERY frames on this path never look at cid, so every
                                // report goes to the main-device callback.
                                dpObj = JSONObject.parseObject(hResponse.getDataBinary(), HDpResponse.class);
                                // 处理 dps 的上报
                                if (dpObj != null) {
                                    L.d(logTag, "code: " + hResponse.getCode() + ": " + dpObj.getDps());
                                    dpMessageListener.onLocalDpReceivedSuccess(hResponse.getDevId(),
                                            dpObj.getDps(), dpObj.getT());
                                }
                            }
                        } else if (TuyaUtil.checkHgwVersion(lpv, 3.3f)) {
                            // 通过设备 deviceId 获取到对应的 localKey 进行数据解密
                            String localKey = dpMessageListener.getLocalKey(hResponse.getDevId());
                            // 调用解密方法
                            final byte[] dataBinary = TuyaNetworkApi.parseAesData(
                                    hResponse.getDataBinary(), localKey);
                            HDpResponse dpObj;
                            if (frameType == FrameTypeEnum.DP_QUERY_NEW) {
                                dpObj = JSONObject.parseObject(dataBinary, HDpResponse.class);
                                // 处理 dps 的上报
                                if (dpObj != null && !TextUtils.equals(dpObj.getCid(), hResponse.getDevId())
                                        && !TextUtils.isEmpty(dpObj.getCid())) {
                                    // 子设备处理
                                    L.d(logTag, "code: " + hResponse.getCode() + ": " + dpObj.getDps());
                                    dpMessageListener.onLocalDpSubDeviceReceivedSuccess(hResponse.getDevId(),
                                            dpObj.getCid(),
                                            dpObj.getCtype(),
                                            dpObj.getDps(),
                                            dpObj.getT());
                                } else {
                                    if (dpObj != null) {
                                        L.d(logTag, "code: " + hResponse.getCode() + ": " + dpObj.getDps());
                                        dpMessageListener.onLocalDpReceivedSuccess(hResponse.getDevId(),
                                                dpObj.getDps(), dpObj.getT());
                                    }
                                }
                            } else {
                                // As in the 3.4 branch, DP_QUERY frames here skip the cid test and
                                // always report as the main device.
                                dpObj = JSONObject.parseObject(dataBinary, HDpResponse.class);
                                // 处理 dps 的上报
                                if (dpObj != null) {
                                    L.d(logTag, "code: " + hResponse.getCode() + ": " + dpObj.getDps());
                                    dpMessageListener.onLocalDpReceivedSuccess(hResponse.getDevId(),
                                            dpObj.getDps(), dpObj.getT());
                                }
                            }
                        } else {
                            HDpResponse dpObj;
                            // Versions that pass neither check send plain JSON, and here the cid
                            // test applies to both query frame types.
                            dpObj = JSONObject.parseObject(hResponse.getDataBinary(), HDpResponse.class);
                            // 处理 dps 的上报
                            if (dpObj != null) {
                                L.d(logTag, "code: " + hResponse.getCode() + ": " + dpObj.getDps());
                                if (!TextUtils.equals(dpObj.getCid(), hResponse.getDevId())
                                        && !TextUtils.isEmpty(dpObj.getCid())) {
                                    dpMessageListener.onLocalDpSubDeviceReceivedSuccess(hResponse.getDevId(),
                                            dpObj.getCid(),
                                            dpObj.getCtype(),
                                            dpObj.getDps(),
                                            dpObj.getT());

                                } else {
                                    dpMessageListener.onLocalDpReceivedSuccess(hResponse.getDevId(), dpObj.getDps(), dpObj.getT());
                                }
                            }
                        }
                    }
                    break;
                // Heartbeats carry nothing for listeners and are dropped after the switch.
                case HEART_BEAT:
                    break;
                default:
                    if (devResponseListener != null) {
                        // This path uses the version carried in the frame, not the listener's lpv,
                        // and passes only the 3.3 check result to decide on decryption.
                        String version = hResponse.getVersion();
                        if (TuyaUtil.checkHgwVersion(version, 3.3f)) {
                            // The key for decryption still comes from the dp message listener,
                            // even though the result goes to the response listener.
                            String localKey = dpMessageListener.getLocalKey(hResponse.getDevId());
                            // 调用解密方法
                            final byte[] dataBinary = TuyaNetworkApi.parseAesData(hResponse.getDataBinary(), localKey);
                            // The success flag passed on is true exactly when the response code is
                            // 0; the data is given as bytes, not parsed.
                            devResponseListener.onResponse(hResponse.getDevId(), hResponse.getType(), hResponse.getCode() == 0, dataBinary);
                        } else {
                            devResponseListener.onResponse(hResponse.getDevId(), hResponse.getType(), hResponse.getCode() == 0, hResponse.getDataBinary());
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            L.e(logTag, "hardware response error", e);
        }
    }

    private void handleStatusResponse(final HResponse hResponse) {
        // Copying the field into a final local keeps one listener for the whole parse and its
        // callbacks, even if stopService sets the field to null meanwhile.
        final ILocalDpMessageRespListener listener = this.dpMessageListener;
        if (listener == null) {
            return;
        }
        if (hResponse.getCode() != 0) {
            // Same error code 11005 as the query path, and no parse happens for a failed status
            // frame.
            listener.onLocalDpReceivedError(hResponse.getDevId(), "11005", "hResponse return code != 0");
            return;
        }
        // The parser gets the raw payload, the frame version and the device's local key; whether a
        // dp changed is answered by the listener through the checker below.
        new StatusResponseParser()
                .setData(hResponse.getDataBinary())
                .setDevId(hResponse.getDevId())
                .setVersion(hResponse.getVersion())
                .setLocalKey(listener.getLocalKey(hResponse.getDevId()))
                .setUpdateChecker(new DataUpdateChecker() {
                    @Override
                    public boolean isDataUpdated(String deviceId, int function, int value) {
                        return listener.isDataUpdated(deviceId, function, value);
                    }

                    @Override
                    public boolean isDataUpdated(String deviceId, int function) {
                        return listener.isDataUpdated(deviceId, function);
                    }
                })
                .build()
                .parse(new DpParseCallback() {
                    @Override
                    public void onDpParsed(HDpResponse hDpResponse) {
                        // Records with ctype 2 are group data keyed by mbid; a record without an
                        // mbid is dropped and never reaches the device callbacks.
                        if (hDpResponse.getCtype() == 2) {
                            // zigbee 群组数据处理
                            // 消息带的 mbid 信息
                            String mbid = hDpResponse.getMbid();
                            if (!TextUtils.isEmpty(mbid)) {
                                listener.onLocalDpZigbeeGroupReceivedSuccess(hResponse.getDevId(),
                                        mbid, hDpResponse.getDps());
                            }
                        } else {
                            // Same main-device rule as onDevResponse: an empty cid or one equal to
                            // the frame's device id reports for the device itself.
                            if (TextUtils.equals(hDpResponse.getCid(), hResponse.getDevId())
                                    || TextUtils.isEmpty(hDpResponse.getCid())) {
                                listener.onLocalDpReceivedSuccess(hResponse.getDevId(), hDpResponse.getDps(),
                                        hDpResponse.getT());
                            } else {
                                // 子设备处理
                                listener.onLocalDpSubDeviceReceivedSuccess(hResponse.getDevId(),
                                        hDpResponse.getCid(),
                                        hDpResponse.getCtype(),
                                        hDpResponse.getDps(),
                                        hDpResponse.getT());
                            }
                        }
                    }

                    @Override
                    public void onError(String s, String s1) {
                        // Parse errors are reported against the frame's device id with the
                        // parser's own code and message.
                        listener.onLocalDpReceivedError(hResponse.getDevId(), s, s1);
                    }

                    @Override
                    public void onDataReceived(String s, int i, JSONObject jsonObject) {
                        // 接收透传数据
                        listener.onLocalDataReceived(s, i, jsonObject);
                    }
                });
    }

    @Override
    public void onFind(List<HgwBean> result) {
        // 发现设备的回调
        if (!findListeners.isEmpty()) {
            try {
                findListenersLock.readLock().lock();
                for (IDeviceHardwareFindListener listener : findListeners) {
                    listener.onFind(result);
                }
            } finally {
                findListenersLock.readLock().unlock();
            }
        }
    }

    @Override
    public void onDevUpdate(HgwBean devId, boolean onLine) {
        // Read once into a local so the null check and the call see the same listener.
        ILocalOnlineStatusListener onlineStatusListener = this.onlineStatusListener;
        if (onlineStatusListener != null) {
            onlineStatusListener.onDevUpdate(devId, onLine);
        }
    }

    @Override
    public void registerDevFindListener(IDeviceHardwareFindListener deviceFindListener) {
        // Null listeners and duplicates are ignored; the contains test runs before the write lock
        // is taken.
        if (deviceFindListener != null && !findListeners.contains(deviceFindListener)) {
            try {
                findListenersLock.writeLock().lock();
                findListeners.add(deviceFindListener);
            } finally {
                findListenersLock.writeLock().unlock();
            }
        }
    }

    @Override
    public void unRegisterDevFindListener(IDeviceHardwareFindListener deviceFindListener) {
        // Only a listener already in the list is removed, under the write lock.
        if (deviceFindListener != null && findListeners.contains(deviceFindListener)) {
            try {
                findListenersLock.writeLock().lock();
                findListeners.remove(deviceFindListener);
            } finally {
                findListenersLock.writeLock().unlock();
            }
        }
    }

    @Override
    public void registerDevConfigListener(IDeviceHardwareConfigListener deviceConfigListener) {
        // Same rules as find registration: no null, no duplicate entries.
        if (deviceConfigListener != null && !configListeners.contains(deviceConfigListener)) {
            try {
                configListenersLock.writeLock().lock();
                configListeners.add(deviceConfigListener);
            } finally {
                configListenersLock.writeLock().unlock();
            }
        }
    }

    @Override
    public void unRegisterDevConfigListener(IDeviceHardwareConfigListener deviceConfigListener) {
        if (deviceConfigListener != null && configListeners.contains(deviceConfigListener)) {
            try {
                configListenersLock.writeLock().lock();
                configListeners.remove(deviceConfigListener);
            } finally {
                configListenersLock.writeLock().unlock();
            }
        }
    }

    @Override
    public void notifyDevConfigResult(String result) {
        // 向监听者上报配网结果
        if (!configListeners.isEmpty()) {
            try {
                configListenersLock.readLock().lock();
                for (IDeviceHardwareConfigListener listener : configListeners) {
                    listener.onDevConfigResult(result);
                }
            } finally {
                configListenersLock.readLock().unlock();
            }
        }
    }

    /**
     * The state listener role is registered in registerListeners, but start and stop notices cause
     * no action here.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    /**
     * LAN 记录 log
     */
    @Override
    public void hardwareLog(int requestType, String devId, int code, int cmd) {
        // Only request types 11 and 9 send an extra dedicated event: 11 stores code under "error"
        // and 9 under "t", each with the device's cached version under "v" when a bean is cached.
        if (requestType == 11) {
            // log 日志
            ITuyaLogPlugin plugin = PluginManager.service(ITuyaLogPlugin.class);
            if (plugin != null) {
                HashMap<String, Object> data = new HashMap<>();
                data.put("devId", devId);
                data.put("error", code);
                HgwBean hgwBean = TuyaHardwareManager.getInstance().getDevId(devId);
                if (null != hgwBean) {
                    data.put("v", hgwBean.getVersion());
                }
                String eventId = "8dc9d76ba329fcf8f474487fa4e3286c";
                sendHardwareLog(plugin, data, eventId);
            }
        } else if (requestType == 9) {
            // log 日志
            ITuyaLogPlugin plugin = PluginManager.service(ITuyaLogPlugin.class);
            if (plugin != null) {
                HashMap<String, Object> data = new HashMap<>();
                data.put("devId", devId);
                data.put("t", code);
                HgwBean hgwBean = TuyaHardwareManager.getInstance().getDevId(devId);
                if (null != hgwBean) {
                    data.put("v", hgwBean.getVersion());
                }
                String eventId = "71cc4def3e0d6cb2acb1a4d8358c2e38";
                sendHardwareLog(plugin, data, eventId);
            }
        }
        // Every call, whatever the type, ends with a generic control event record.
        logControlEvent(requestType, devId, code, cmd);
    }

    /**
     * Builds a type 4 record with the device id and current time, plus one read model holding the
     * frame type, code, sequence number as "index" and frame version.
     */
    private void logResponse(final HResponse hResponse) {
        // log 日志
        ITuyaLogPlugin plugin = PluginManager.service(ITuyaLogPlugin.class);
        if (plugin != null) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("devId", hResponse.getDevId());
            data.put("type", 4);
            data.put("time", System.currentTimeMillis());

            HashMap<String, Object> readModel = new HashMap<>();
            ArrayList<HashMap<String, Object>> reads = new ArrayList<>();
            readModel.put("type", hResponse.getType());
            readModel.put("code", hResponse.getCode());
            readModel.put("index", hResponse.getSeq());
            readModel.put("lpv", hResponse.getVersion());
            reads.add(readModel);
            data.put("readModels", reads);
            // This id equals hardwareLogEventId, so sendHardwareLog sends the record in batches
            // instead of as a single event.
            String eventId = "567a5a39550a619d0014fbc862d93f74";
            sendHardwareLog(plugin, data, eventId);

        }

        // local control log
        L.i(logTag, "lan control message received. devId: " + hResponse.getDevId() +
                " type:" + hResponse.getType() +
                " code:" + hResponse.getCode() + " lpv:" + hResponse.getVersion());
    }

    /**
     * Nothing is sent while the hardware log switch is off; the shared id is cached in batches of
     * 20 under the code "hardware_log" and wrapped like the timing log, while any other id is sent
     * at once with plugin.event.
     */
    private void sendHardwareLog(ITuyaLogPlugin plugin, HashMap<String, Object> data, String eventId) {
        if (TuyaSmartNetWork.getHardwareLogSwitch()) {
            if (hardwareLogEventId.equals(eventId)) {
                plugin.temporaryEvent(eventId, "hardware_log", data, 20,
                        new ITemporaryCallBack() {
                            @Override
                            public List<Map<String, Object>> onHandler(String eventId, String eventCode,
                                                                       List<Map<String, Object>> cacheDataList) {
                                List<Map<String, Object>> data = new ArrayList<>();
                                Map<String, Object> map = new HashMap<>();
                                map.put("data", cacheDataList);
                                data.add(map);
                                return data;
                            }
                        });
            } else {
                plugin.event(eventId, data);
            }
        }
    }

    /**
     * Type 3 record for an outgoing write; the writeModel map is stored before it is filled, and
     * because the same map object is held, the later puts still appear in the record.
     */
    private void logWriteModel(String devId, int type, String lpv) {
        // log 日志
        ITuyaLogPlugin plugin = PluginManager.service(ITuyaLogPlugin.class);
        if (plugin != null) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("devId", devId);
            data.put("type", 3);
            data.put("time", System.currentTimeMillis());

            HashMap<String, Object> writeModel = new HashMap<>();
            data.put("writeModel", writeModel);
            writeModel.put("type", type);
            writeModel.put("lpv", lpv);
            String eventId = "567a5a39550a619d0014fbc862d93f74";
            sendHardwareLog(plugin, data, eventId);
        }
    }

    /**
     * The msg sub-map is left out when msgType is -1, as on the type 12 path where both code and
     * cmd are -1.
     */
    private void logControlEvent(int type, String devId, int code, int msgType) {
        // log 日志
        ITuyaLogPlugin plugin = PluginManager.service(ITuyaLogPlugin.class);
        if (plugin != null) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("devId", devId);
            data.put("type", type);
            data.put("time", System.currentTimeMillis());
            data.put("code", code);

            if (msgType != -1) {
                HashMap<String, Object> msg = new HashMap<>();
                msg.put("type", msgType);
                data.put("msg", msg);
            }
            String eventId = "567a5a39550a619d0014fbc862d93f74";
            sendHardwareLog(plugin, data, eventId);
        }
        // local control log
        if (type == 8) {
            L.w(logTag, "lan control failed: devId = " + devId + " errorCode = " + code);
        } else if (type == 12) {
            L.i(logTag, "lan control real send success: devId = " + devId);
        }
    }

    /**
     * The instance is built when this holder class is first initialized; JVM class initialization
     * runs once, so every caller gets the same object.
     */
    public static class InstanceHolder {
        public static final TuyaHardwareManager instance = new TuyaHardwareManager();

        public static TuyaHardwareManager getInstance() {
            return instance;
        }
    }

}
