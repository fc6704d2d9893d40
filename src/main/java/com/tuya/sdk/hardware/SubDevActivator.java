/*
 * Pairs new sub-devices through an existing gateway. start() looks up the gateway and registers
 * this object for hardware responses, for Joining and ConfigErrorMessage MQTT messages and for the
 * gateway's sub-device events. It then sends an enable command carrying the timeout in seconds.
 * One main-looper handler holds two delayed messages: a sub-device list scan 8 seconds before the
 * end, and the timeout. The started flag pairs start() with stop(), which unregisters everything,
 * sends a zero-second enable and clears pending messages and the reported error keys.
 */
package com.tuya.sdk.hardware;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.config.bean.ConfigErrorRespBean;
import com.tuya.smart.android.device.utils.SandRMap;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.network.util.TimeStampManager;
import com.tuya.smart.home.sdk.builder.TuyaGwSubDevActivatorBuilder;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.api.ITuyaMqttPlugin;
import com.tuya.smart.interior.device.IDeviceHardwareResponseListener;
import com.tuya.smart.interior.device.IDeviceMqttProtocolListener;
import com.tuya.smart.interior.device.ITuyaDeviceDataCacheManager;
import com.tuya.smart.interior.log.ITuyaLogPlugin;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ISubDevListener;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaGateway;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ConfigErrorMessage;
import unnamed.HgwBean;
import unnamed.Joining;
import unnamed.SandRStatusBean;

public class SubDevActivator implements IDeviceHardwareResponseListener, IDeviceMqttProtocolListener
        ,ISubDevListener, ITuyaActivator {

    public static final String TAG = "TuyaSubDevActivatorImpl";
    /**
     * Kept whole because the gateway id is read from it again in start(), in the scan and in both
     * enable paths.
     */
    public final TuyaGwSubDevActivatorBuilder builder;
    public final long timeOut;
    /**
     * Set before the gateway lookup, so it stays true when start() returns with "1001", and a
     * later stop() still runs its teardown.
     */
    public boolean started;
    public final ITuyaSmartActivatorListener listener;
    public ITuyaGateway gateway;
    /**
     * Server timestamp taken in start(); the scan treats sub-devices whose time is not above it as
     * already present.
     */
    public long startTime;
    public ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
    public ITuyaLogPlugin logPlugin = PluginManager.service(ITuyaLogPlugin.class);
    public ActivatorTrace tracker;
    /**
     * Ids already reported to onActiveSuccess; onSubDevAdded and the scan both check it so one
     * device is handled once.
     */
    public List<String> addedDevIds = new ArrayList<>();
    /**
     * Sent with each log event and report; start() switches it to the sigmesh value when
     * gwDevice.hasConfigSigMesh() is true.
     */
    public String configType = "wifi_config_subdevice";
    public ConfigReporter configReporter;

    public static final int TIMEOUT_WHAT = 1;
    /**
     * Scheduled 8000 ms before TIMEOUT_WHAT.
     */
    public static final int SUB_DEV_SCAN_WFAT = 2;


    /**
     * On timeout, stop() runs before code "1006" is sent. The trace event and the failure result
     * are sent only while a listener exists, and their finished flags keep each one from being
     * sent twice.
     */
    public Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case TIMEOUT_WHAT:
                    stop();
                    if (listener != null) {
                        listener.onError("1006", "time out");
                        if (tracker != null && !tracker.isFinished()) {
                            tracker.setFinished(true);
                            tracker.getInfo().put("type", configType);
                            tracker.getInfo().put("currentTime", "" + System.currentTimeMillis());
                            if (logPlugin != null) {
                                logPlugin.event("f22f53893cedc95aa34844b792f341ba", tracker.getInfo());
                            }
                        }

                        if (configReporter !=null && !configReporter.isFinished()) {
                            configReporter.setFinished(true);
                            Map<String, Object> params = new HashMap<>();
                            params.put("config_result", "failure");
                            configReporter.reportResult(params, null);
                        }
                    }
                    break;
                // When a reporter exists, the new cache manager is tagged with its trace id and
                // "device_config_add" before the gateway's sub-device list is fetched.
                case SUB_DEV_SCAN_WFAT:
                    if (devicePlugin != null) {
                        ITuyaDeviceDataCacheManager tuyaDeviceDataCache = devicePlugin.newTuyaDeviceDataCacheManager();
                        if (configReporter != null) {
                            Map<String,Object> params = new HashMap<>();
                            params.put("step", "sub_dev_recv");
                            configReporter.reportStep(null, params);
                            tuyaDeviceDataCache.setTraceIdAndBizDm(configReporter.getTraceId(),
                                    "device_config_add");
                        }
                        if (tracker != null) {
                            tracker.getInfo().put("step", "sub_dev_recv");
                        }
                        tuyaDeviceDataCache.getSubDevList(builder.getDevId(), new ITuyaDataCallback<List<DeviceBean>>() {
                            @Override
                            public void onSuccess(List<DeviceBean> deviceBeans) {
                                // Only devices newer than startTime and not yet reported are
                                // recorded in DeviceMeshCache under the gateway id; nothing
                                // reaches the listener from here.
                                for (DeviceBean deviceBean : deviceBeans) {
                                    L.d(TAG, "deviceBean: " + deviceBean.getTime());
                                    // 过滤以前的设备
                                    if (deviceBean.getTime() > startTime) {
                                        // 过滤之前已经添加的设备
                                        if (!addedDevIds.contains(deviceBean.getDevId())) {
                                            DeviceMeshCache.addSubDev(builder.getDevId(), deviceBean.getDevId());
                                        } else {
                                            // A device that was already added is skipped, and
                                            // later entries in the list are still examined.
                                            continue;
                                        }
                                    }
                                }
                            }

                            // Errors from the list fetch are dropped; the timeout still fires on
                            // schedule.
                            @Override
                            public void onError(String errorCode, String errorMsg) {
                            }
                        });
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Null until start() sets it; while it is null, enableWifiByTime takes the local path.
     */
    public DeviceBean gwDevice;
    public ActiveTokenRequest activeTokenRequest;
    /**
     * Used as a set of error keys already sent to the server in this run; stop() clears it.
     */
    public Map<String, String> reportedKeys;

    /**
     * Throws IllegalArgumentException when the gateway id is null or empty, before the listener,
     * request and reporters are created.
     */
    public SubDevActivator(TuyaGwSubDevActivatorBuilder builder) {
        this.builder = builder;

        if (TextUtils.isEmpty(this.builder.getDevId())) {
            throw new IllegalArgumentException("deviceId is null");
        }

        listener = this.builder.getListener();
        activeTokenRequest = new ActiveTokenRequest();
        reportedKeys = new HashMap<>();
        timeOut = builder.getTimeOut();
        tracker = new ActivatorTrace(new HashMap<String,String>(),
                new HashMap<String,Long>(),new HashMap<String,List<String>>());
        configReporter = new ConfigReporter();
    }

    @Override
    public void onDestroy() {
        stop();
    }

    /**
     * A Joining message with status 1 becomes error "7" with an empty message, and other statuses
     * are ignored. A ConfigErrorMessage goes to the server only the first time its key appears:
     * two messages with the same key give one request. Null and other types are ignored.
     */
    @Override
    public void onResult(Object o) {
        if (o == null) {
            return;
        }
        if (o instanceof Joining) {
            if (((Joining) o).getStatus() == 1) {
                if (listener != null) {
                    listener.onError("7", "");
                }
            }
        } else if (o instanceof ConfigErrorMessage) {
            ConfigErrorMessage joinFailResp = (ConfigErrorMessage) o;
            String gwId = joinFailResp.getGwId();
            String errorKey = joinFailResp.getErrorKey();
            String traceId = joinFailResp.getTraceId();
            if (!reportedKeys.containsKey(errorKey)) {
                reportedKeys.put(errorKey, errorKey);
                requestConfigError(gwId, errorKey, traceId);
            }
        }
    }

    /**
     * The server's reply is wrapped in a one-element list so the listener gets a JSON array under
     * "1007", the format QrCodeActivator also uses. Failures are dropped.
     */
    private void requestConfigError(String gwId, String errorKey, String traceId) {
        activeTokenRequest.sendConfigError(gwId, errorKey, traceId, new Business.ResultListener<ConfigErrorRespBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ConfigErrorRespBean configErrorRespBean, String s) {

            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ConfigErrorRespBean configErrorRespBean, String s) {
                List<ConfigErrorRespBean> configErrorRespBeans = new ArrayList<>();
                configErrorRespBeans.add(configErrorRespBean);
                listener.onError("1007", JSONObject.toJSONString(configErrorRespBeans));
            }
        });
    }

    /**
     * ENABLE_WIFI responses are registered for but not acted on.
     */
    @Override
    public void onResponse(String gwId, int hgwBean, boolean success, byte[] payload) {

    }

    /**
     * A duplicate id returns early. The trace event and the success result are each sent once per
     * run, guarded by their done and reported flags. Elapsed time is in whole seconds by integer
     * division, so 12,750 ms gives "12".
     */
    @Override
    public void onSubDevAdded(String devId) {
        if (listener != null && devicePlugin != null) {
            if (addedDevIds.contains(devId)) {
                // 批量添加子设备，过滤之前已经添加的设备
                return;
            }
            addedDevIds.add(devId);
            DeviceBean devBean = devicePlugin.getDataInstance().getDeviceBean(devId);
            listener.onActiveSuccess(devBean);

            if (tracker != null && !tracker.isDone()) {
                tracker.setDone(true);
                tracker.setEndTime(System.currentTimeMillis());
                tracker.getEventInfo().put("type", configType);
                tracker.getEventInfo().put("time", (tracker.getEndTime() - tracker.getStartTime()) / 1000L + "");
                tracker.getEventInfo().put("currentTime", "" + System.currentTimeMillis());
                if (logPlugin != null) {
                    logPlugin.event("3c99d3ab3debaf41d896296b490d2a85", tracker.getEventInfo());
                }
            }

            if (configReporter != null && !configReporter.isReported()) {
                configReporter.setReported(true);
                Map<String, Object> params = new HashMap<>();
                params.put("config_result", "success");
                configReporter.reportResult(params, null);
            }

        }
        // Also reached when the listener or the device plugin is missing. Only the timeout is
        // cancelled; the scan message stays pending.
        L.d(TAG, "onSubDevAdded : " + devId);
        handler.removeMessages(TIMEOUT_WHAT);
    }

    @Override
    public void onSubDevRemoved(String devId) {

    }

    @Override
    public void onSubDevStatusChanged(List<String> devIds, List<String> onlineIds) {

    }

    @Override
    public void onSubDevDpUpdate(String devId, String dps) {

    }

    @Override
    public void onSubDevInfoUpdate(String devId) {

    }

    /**
     * startTime is taken before any registration, so sub-devices added during the run compare as
     * newer than it.
     */
    @Override
    public void start() {
        if (started) {
            return;
        }
        started = true;

        startTime = TimeStampManager.instance().getCurrentTimeStamp();
        gwDevice = devicePlugin.getDataInstance().getDeviceBean(builder.getDevId());
        // Error "1001" when the gateway is not in the local device data; nothing is registered or
        // scheduled.
        if (gwDevice == null) {
            L.d(TAG, "gw deviceBean is null");
            if (listener != null) {
                listener.onError("1001", "deviceBean == null");
            }
            return;
        }
        L.d(TAG, "config start");
        if (devicePlugin != null) {
            devicePlugin.getTuyaSmartDeviceInstance().registerDeviceHardwareResponseListener(HgwBean.ENABLE_WIFI.getType(),this);
            devicePlugin.getTuyaSmartDeviceInstance().registerDeviceMqttListener(Joining.class, this);
            devicePlugin.getTuyaSmartDeviceInstance().registerDeviceMqttListener(ConfigErrorMessage.class, this);
            gateway = devicePlugin.newGatewayInstance(builder.getDevId());
            gateway.registerSubDevListener(this);
        }

        handler.sendEmptyMessageDelayed(TIMEOUT_WHAT, this.timeOut);
        // For example, a timeOut of 60000 ms schedules the scan at 52000 ms and the timeout at
        // 60000 ms, and enables for 60 seconds. Below 8000 ms the delay is negative, which Handler
        // treats as zero, so the scan runs at once.
        handler.sendEmptyMessageDelayed(SUB_DEV_SCAN_WFAT, this.timeOut - 8 * 1000L);
        // The cast truncates, so 1500 ms becomes 1 second.
        enableWifiByTime((int) (this.timeOut / 1000L));

        if (gwDevice != null) {
            if (gwDevice.hasConfigSigMesh()) {
                configType = "wifi_config_sigmesh_subdevice";
            }
        }

        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put("type", configType);
        if (logPlugin != null) {
            logPlugin.event("bc78b0af622a504d8d1d7dc12bf84f0c", eventMap);
        }

        if (tracker != null) {
            tracker.setStartTime(System.currentTimeMillis());
        }

        if (configReporter != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("type", configType);
            configReporter.reportType(params, null);
        }

    }

    /**
     * Does nothing unless started. gateway.onDestroy() and the unregister calls undo the
     * registrations in start(), and then an enable command with 0 seconds goes out. Both delayed
     * messages are cleared so neither fires late, and reportedKeys is emptied so a later run can
     * report the same keys again.
     */
    @Override
    public void stop() {
        if (!started) {
            return;
        }
        started = false;
        if (gateway != null) {
            gateway.onDestroy();
        }
        if (devicePlugin != null) {
            this.devicePlugin.getTuyaSmartDeviceInstance().unRegisterDeviceHardwareResponseListener(this);
            this.devicePlugin.getTuyaSmartDeviceInstance().unRegisterDeviceMqttListener(Joining.class, this);
            this.devicePlugin.getTuyaSmartDeviceInstance().unRegisterDeviceMqttListener(ConfigErrorMessage.class, this);

        }
        enableWifiByTime(0);
        removeTimeoutMessages();
        reportedKeys.clear();
    }

    /**
     * A nonzero time marks the "act_sub_dev" step; 0, sent by stop(), reports no step. The cloud
     * path needs the gateway known and online, an MQTT plugin and a really connected MQTT server.
     * Otherwise the command is sent locally by gateway id with a null callback.
     */
    private void enableWifiByTime(int second) {
        if (second!= 0) {
            if (tracker != null) {
                tracker.getInfo().put("step", "act_sub_dev");
            }
            if (configReporter != null) {
                Map<String,Object> params = new HashMap<>();
                params.put("step", "act_sub_dev");
                configReporter.reportStep(null, params);
            }
        }

        ITuyaMqttPlugin mqttPlugin = PluginManager.service(ITuyaMqttPlugin.class);
        boolean mqttOnline = gwDevice == null ? false : gwDevice.getIsOnline();
        if (gwDevice != null &&  mqttOnline && mqttPlugin != null && mqttPlugin.getMqttServerInstance().isRealConnect()) {
            L.d(TAG, "enableWifi by cloud time: " + second);
            enableWifiByCloud(second);
            return;
        }

        L.d(TAG, "enableWifi by local time: " + second);
        WifiConfigSender.sendEnableWifi(builder.getDevId(), second, null);
    }

    /**
     * Reuses the gateway's SandRStatusBean from the shared SandRMap, creating and storing one on
     * first use, and resets it before each send. The payload is {"type":0,"time":second}, and both
     * callback outcomes are ignored. gwDevice is non-null here because enableWifiByTime checks it
     * first.
     */
    private void enableWifiByCloud(long second) {
        SandRStatusBean sandRStatusBean = SandRMap.getInstance().get(builder.getDevId());
        if (sandRStatusBean == null) {
            sandRStatusBean = new SandRStatusBean();
            SandRMap.getInstance().put(builder.getDevId(), sandRStatusBean);
        }
        sandRStatusBean.reset();
        JSONObject enableObj = new JSONObject();
        enableObj.put("type", 0);
        enableObj.put("time", second);
        WifiConfigSender.sendEnableWifi(gwDevice.getDevId(), gwDevice.getPv(), gwDevice.getLocalKey(), enableObj, sandRStatusBean, new IResultCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(String errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Clears both the timeout and the scan message.
     */
    private void removeTimeoutMessages() {
        handler.removeMessages(TIMEOUT_WHAT);
        handler.removeMessages(SUB_DEV_SCAN_WFAT);
    }
}
