/*
 * Runs a multi-device EZ configuration session. resumeSearch starts the EZ broadcast and begins a
 * poll loop: each MSG_REQUEST_TOKEN asks deviceSearch to look up devices for the raw token, and a
 * new request is queued 2 s after each answer. Answers arrive as handler messages carrying Result
 * objects. Device lists are filtered through two maps keyed by gateway id, so that new gateways
 * trigger onFind and each gateway's online handling runs once. Progress steps are written both to
 * the trace fields and to the status listener. cancelSearch sets stopped, which makes
 * handleMessage and scheduleTokenRequest ignore further work.
 */
package com.tuya.sdk.hardware;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.TuyaCache;
import com.tuya.smart.android.config.bean.ConfigErrorRespBean;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.api.ITuyaHardwarePlugin;
import com.tuya.smart.interior.config.bean.ActiveTokenBean;
import com.tuya.smart.interior.device.ITuyaDeviceDataCacheManager;
import com.tuya.smart.interior.device.bean.GwDevResp;
import com.tuya.smart.sdk.TuyaBaseSdk;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends the EZ configuration and repeatedly polls for the devices activated with the token.
 */
public class MultiEzSearch extends BasePresenter {
    public static final int MSG_REQUEST_TOKEN = 23;

    public static final String LOG_TAG = "MultiEZSearchNew";

    public ITuyaHardwarePlugin hardwarePlugin = PluginManager.service(ITuyaHardwarePlugin.class);
    public ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);

    /**
     * Only the presence of a key matters in these maps. seenGateways decides whether a response
     * contains a new gateway, and onlineHandled decides whether a gateway's online handling has
     * already run.
     */
    public Map<String, Boolean> seenGateways = new HashMap<>();
    public Map<String, Boolean> onlineHandled = new HashMap<>();

    /**
     * Shares mHandler, the handler whose messages reach handleMessage, with the device search.
     */
    public final DeviceSearch deviceSearch = new EzDeviceSearch(TuyaSmartNetWork.getAppContext(), mHandler);

    public SearchCallback callback;

    public ActivatorStatusListener statusListener;

    /**
     * Set by cancelSearch and cleared by resumeSearch. While it is true, handleMessage drops every
     * message and no new poll is queued.
     */
    public boolean stopped;

    public ActivatorTrace trace = new ActivatorTrace(new HashMap<String, Object>(), new HashMap<String, Object>(), new HashMap<String, Object>());

    public ActivatorParams activatorParams;

    /**
     * The raw token passed to deviceSearch.search, as opposed to the region-and-secret string
     * given to the EZ broadcast.
     */
    public String token;

    public MultiEzSearch(Context context) {
        super(context);
    }

    @Override
    public void onDestroy() {
        // The order here is: stop the broadcast, destroy the search, then mark the session
        // stopped, clear both maps and remove any pending poll.
        this.stopEzConfig();
        deviceSearch.onDestroy();
        this.cancelSearch();
    }

    public interface SearchCallback {
        void onFind(List<DeviceBean> deviceBeans);

        void onDevOnline(DeviceBean deviceBeans);

        void onFindErrorList(List<ConfigErrorRespBean> errorResps);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // A stopped session drops the message before both the switch and the super call.
        if (stopped) {
            return false;
        }

        switch (msg.what) {
            case MSG_REQUEST_TOKEN:
                if (trace != null) {
                    trace.getFields().put("step", "token");
                }
                if (statusListener != null) {
                    Map<String, Object> fields = new HashMap<>();
                    fields.put("step", "token");
                    statusListener.onStatusChange(null, fields);
                }
                deviceSearch.search(token);
                break;

            // Message 9 carries a Result whose object is the device list. The next poll is queued
            // 2 s ahead before the list is handled, so the loop continues for as long as answers
            // keep arriving.
            case 9:
                scheduleTokenRequest();
                handleDeviceList((ArrayList<GwDevResp>) ((Result) msg.obj).getObj());
                break;

            // Message 8 is a failed poll. Unless its error code equals "EXPIRE", polling resumes
            // after 2 s. EXPIRE ends the loop until resumeSearch runs again.
            case 8:
                if (trace != null) {
                    trace.getFields().put("step", "token_failure");
                    if (msg.obj instanceof Result) {
                        trace.getFields().put("errorCode", ((Result) msg.obj).errorCode);
                    }
                }
                if (statusListener != null) {
                    Map<String, Object> fields = new HashMap<>();
                    fields.put("step", "token_failure");
                    statusListener.onStatusChange(null, fields);
                }

                if (!TextUtils.equals(((Result) msg.obj).getErrorCode(), "EXPIRE")) {
                    scheduleTokenRequest();
                }
                break;

            // Message 18 passes its list of configuration errors straight to the callback, without
            // an empty check.
            case 18:
                if (callback != null) {
                    callback.onFindErrorList((List<ConfigErrorRespBean>) ((Result) msg.obj).getObj());
                }
                break;
        }

        return super.handleMessage(msg);
    }

    /**
     * A null or empty list does nothing. Example: poll 1 returns gateway A offline, so A is marked
     * seen and onFind receives [A]. Poll 2 returns A online with no mesh id, so fetchDeviceInfo
     * runs and onFind is skipped. Poll 3 returns A online again, and nothing new happens.
     */
    private void handleDeviceList(ArrayList<GwDevResp> devResps) {
        if (devicePlugin == null) {
            return;
        }

        // Handle the response
        if (devResps != null && devResps.size() != 0) {
            List<GwDevResp> newGateways = new ArrayList<>();
            List<DeviceBean> deviceBeans = new ArrayList<>();
            for (GwDevResp gw : devResps) {
                String gwId = gw.getGwId();
                DeviceBean deviceBean = devicePlugin.getDevListCacheManager().gwToDeviceBean(gw);
                // Some new gateways are found
                if (seenGateways.get(gwId) == null) {
                    newGateways.add(gw);
                    seenGateways.put(gwId, true);
                }
                if (gw.getIsOnline()) {
                    if (onlineHandled.get(gwId) == null) {
                        if(TextUtils.isEmpty(gw.getMeshId())) {
                            fetchDeviceInfo(deviceBean);
                        } else {
                            notifyOnline(deviceBean);
                            DeviceMeshCache.put(gw.getMeshId(), gw.getGwId());
                        }
                        onlineHandled.put(gwId, true);
                    }
                } else {
                    if (trace != null) {
                        trace.getFields().put("step", "online");
                    }
                    if (statusListener != null) {
                        Map<String, Object> fields = new HashMap<>();
                        fields.put("step", "online");
                        statusListener.onStatusChange(null, fields);
                    }
                }

                deviceBeans.add(deviceBean);
            }
            // onFind receives every converted device in this response, not only the new ones, and
            // runs only when at least one gateway is new.
            if (callback != null && !newGateways.isEmpty()) {
                callback.onFind(deviceBeans);
            }
        }
    }

    /**
     * Loads the device through a fresh cache manager, tagged with the listener's trace id when a
     * listener is set. The online callback follows only a successful load. A failure records
     * update_device_failure, but the gateway stays marked as handled, so later polls do not fetch
     * it again.
     */
    private void fetchDeviceInfo(DeviceBean deviceBean) {
        if (devicePlugin != null) {
            final ITuyaDeviceDataCacheManager cacheManager = devicePlugin.newTuyaDeviceDataCacheManager();

            if (trace != null) {
                trace.getFields().put("step", "update_device");
            }
            if (statusListener != null) {
                Map<String, Object> fields = new HashMap<>();
                fields.put("step", "update_device");
                statusListener.onStatusChange(null, fields);
                cacheManager.setTraceIdAndBizDm(statusListener.getTraceId(), "device_config_add");
            }

            cacheManager.getDevice(deviceBean.getDevId(), new ITuyaDataCallback() {
                @Override
                public void onSuccess(Object o) {
                    handleDeviceInfo((DeviceBean) o);
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    L.d(LOG_TAG, "get device info from server error");

                    if (statusListener != null) {
                        Map<String, Object> fields = new HashMap<>();
                        fields.put("step", "update_device_failure");
                        statusListener.onStatusChange(null, fields);
                        cacheManager.setTraceIdAndBizDm(statusListener.getTraceId(), "device_config_add");
                    }
                }

                private void handleDeviceInfo(DeviceBean deviceBean) {
                    L.d(LOG_TAG, "get device info from server success");
                    // A cache entry stored under the activator's token is read as a Long mesh id
                    // and linked to the device id before the online callback. This requires
                    // setActivatorParams to have run.
                    Object meshId = TuyaCache.getInstance().getKey(activatorParams.getToken());
                    if(meshId != null) {
                        DeviceMeshCache.putDevice(((Long) meshId).longValue(), deviceBean.getDevId());
                    }

                    notifyOnline(deviceBean);
                }
            });

        }

        // The location upload is independent of the server fetch above and runs even when
        // devicePlugin is null.
        if (!TextUtils.isEmpty(TuyaBaseSdk.getLatitude())
                && !TextUtils.isEmpty(TuyaBaseSdk.getLongitude())) {
            // Only when the phone's location is known
            new ActiveTokenRequest().uploadLocation(deviceBean.getDevId());
        }
    }


    public ActivatorTrace getTrace() {
        return trace;
    }

    /**
     * Passes the listener on so that deviceSearch reports its steps to the same listener.
     */
    public void setStatusListener(ActivatorStatusListener statusListener) {
        this.statusListener = statusListener;
        deviceSearch.setStatusListener(statusListener);
    }

    private void scheduleTokenRequest() {
        if (stopped) {
            return;
        }
        // The delay is 2000 ms, counted from the moment each answer is handled.
        mHandler.sendEmptyMessageDelayed(MSG_REQUEST_TOKEN, 2000);
    }

    private void stopEzConfig() {
        if (hardwarePlugin != null) {
            L.d(LOG_TAG, "stop ez config");
            hardwarePlugin.getEZInstance().stopConfig();
        }
    }

    public void setCallback(SearchCallback callback) {
        this.callback = callback;
    }

    /**
     * Removes only the queued poll. A poll already handed to deviceSearch may still answer, but
     * handleMessage discards that answer while stopped.
     */
    public void cancelSearch() {
        seenGateways.clear();
        onlineHandled.clear();
        stopped = true;
        stopEzConfig();
        mHandler.removeMessages(MSG_REQUEST_TOKEN);
    }

    /**
     * Must be called before resumeSearch, which reads the token from these params. The ssid and
     * password copied here feed the next startEzConfig.
     */
    public void setActivatorParams(ActivatorParams activatorParams) {
        this.activatorParams = activatorParams;
        password = activatorParams.getPassword();
        ssid = activatorParams.getSsid();
    }

    public void resumeSearch() {
        // stopped is cleared first so that the scheduleTokenRequest inside startWithToken is not
        // ignored. An empty token leaves the session idle, with no broadcast and no poll.
        stopped = false;

        String token = activatorParams.getToken();
        if (!TextUtils.isEmpty(token)) {
            startWithToken(new ActiveTokenBean(token));
        }
        // Clearing this map lets gateways that are already online be handled again. seenGateways
        // is left as it is.
        onlineHandled.clear();
    }

    private void startWithToken(ActiveTokenBean activeTokenBean) {
        // The field keeps the raw token for polling. The local variable shadows it with region,
        // token and secret concatenated, for the broadcast.
        token = activeTokenBean.getToken();
        String token = TuyaSmartNetWork.getRegion() + activeTokenBean.getToken() + activeTokenBean.getSecret();
        startEzConfig(token);
        scheduleTokenRequest();
    }

    public String password;
    public String ssid;

    private void startEzConfig(String token) {
        // Any running broadcast is stopped before a new one starts with the current ssid and
        // password.
        stopEzConfig();

        if(hardwarePlugin != null) {

            L.d(LOG_TAG, "start ez config");

            hardwarePlugin.getEZInstance().startConfig(ssid, password, token);
        }
    }

    private void notifyOnline(DeviceBean deviceBean) {
        if (callback != null) {
            callback.onDevOnline(deviceBean);
        }

    }
}
