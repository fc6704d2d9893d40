/*
 * Runs auto-configuration for a fixed set of device ids taken from a builder: start sends a
 * "start" command to each device model, then begins token checking and schedules a main-thread
 * timeout. Devices coming online or error lists from the token checker are passed to the activator
 * listener. A trace object taken from the token checker records the start time, and one result
 * event and one timeout event are logged through the log plugin. stop sends a "stop" command to
 * each device and then tears down the checker and timeout through onDestroy, which the timeout
 * handler also reaches.
 */
package com.tuya.sdk.hardware;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.config.bean.ConfigErrorRespBean;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.api.IDevModel;
import com.tuya.smart.home.sdk.builder.TuyaAutoConfigActivatorBuilder;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.config.ICheckDevAcitveStatusByToken;
import com.tuya.smart.interior.config.ICheckDevActiveStatusByTokenListener;
import com.tuya.smart.interior.device.bean.GwDevResp;
import com.tuya.smart.interior.log.ITuyaLogPlugin;
import com.tuya.smart.sdk.TuyaBaseSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiAutoConnectPresenter extends BasePresenter implements ICheckDevActiveStatusByTokenListener, ITuyaActivator {
    /**
     * The device ids, token and timeout are fixed at construction, so start and stop always
     * address the same devices.
     */
    public final List<String> devIds;
    public final String token;
    public final long timeOut;
    public ICheckDevAcitveStatusByToken tokenChecker;
    public ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
    public ITuyaLogPlugin logPlugin = PluginManager.service(ITuyaLogPlugin.class);
    public final ITuyaSmartActivatorListener activatorListener;
    public static final int TIMEOUT_MSG = 1;
    public final Context context;
    /**
     * Taken from the EzSearcher's trace when needed and set back to null by onDestroy, so each use
     * fetches it again first.
     */
    public ActivatorTrace tracker = null;
    public static final String TAG = "TuyaMultiAutoConnect";
    /**
     * Same service type as devicePlugin; only onDevOnline uses it, to convert gateway responses.
     */
    public ITuyaDevicePlugin devListPlugin = PluginManager.service(ITuyaDevicePlugin.class);

    public Handler timeoutHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == TIMEOUT_MSG) {
                /** 停止配网 */
                stop();
                // stop() has already run onDestroy, which nulls tracker but leaves tokenChecker
                // set, so the trace is read again from the checker before logging.
                if (activatorListener != null) {
                    activatorListener.onError("1006", "time out");
                    if (null != tokenChecker && tokenChecker instanceof EzSearcher) {
                        tracker = ((EzSearcher)tokenChecker).getTrace();
                    }
                    if (null != tracker) {
                        // The reported flag on the trace keeps the timeout event from being logged
                        // more than once.
                        if (!tracker.isTimeoutReported()) {
                            tracker.setTimeoutReported(true);
                            tracker.getTimeoutParams().put("type", "wifi_config_auto");
                            tracker.getTimeoutParams().put("token", token);
                            tracker.getTimeoutParams().put("currentTime", "" + System.currentTimeMillis());
                            if (null != logPlugin) {
                                logPlugin.event("f22f53893cedc95aa34844b792f341ba", tracker.getTimeoutParams());
                            }
                        }
                    }
                }
            }
            return false;
        }
    });

    public MultiAutoConnectPresenter(TuyaAutoConfigActivatorBuilder builder) {
        // Any missing builder part throws the same NullPointerException; the timeout value is not
        // checked.
        if (builder == null || builder.getContext() == null || builder.getListener() == null || builder.getDevIds() == null || TextUtils.isEmpty(builder.getToken())) {
            throw new NullPointerException("builder cannot be null");
        }
        this.activatorListener = builder.getListener();
        this.context = builder.getContext();
        this.devIds = builder.getDevIds();
        this.timeOut = builder.getTimeOut();
        this.token = builder.getToken();
    }

    @Override
    public void onDestroy() {
        // Removing the message cancels a pending timeout, and destroying the checker stops further
        // online and error callbacks.
        super.onDestroy();
        if (timeoutHandler != null) {
            timeoutHandler.removeMessages(TIMEOUT_MSG);
        }
        if (tokenChecker != null) {
            tokenChecker.onDestroy();
        }
        tracker = null;
    }

    @Override
    public void start() {
        // With no device ids or no plugin, nothing starts: no commands, no token check and no
        // timeout.
        if (devIds == null || devIds.size() == 0 || devicePlugin == null) {
            L.d(TAG, "no device support");
            return;
        }
        for (String id : devIds) {
            IDevModel devModel = devicePlugin.getDevModel(context, id);
            if (devModel != null) {
                devModel.autoConfigExecute("start", id, token, timeOut, new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {

                    }

                    @Override
                    public void onSuccess() {

                    }
                });
            }
        }
        // The constructor requires a non-empty token, so a checker and a timeout are always
        // started once devices are present.
        startTokenCheck(token);
        if (logPlugin != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("token", token);
            map.put("type", "wifi_config_auto");
            logPlugin.event("bc78b0af622a504d8d1d7dc12bf84f0c", map);
        }
        // The start time is set only after the checker exists, since the trace comes from it; the
        // result events measure from this point.
        if (null != tokenChecker && tokenChecker instanceof EzSearcher) {
            tracker = ((EzSearcher)tokenChecker).getTrace();
            if (null != tracker) {
                tracker.setStartTime(System.currentTimeMillis());
            }
        }
    }

    @Override
    public void stop() {
        if (devIds == null || devIds.size() == 0 || devicePlugin == null) {
            L.d(TAG, "no device support");
            return;
        }
        for (String id : devIds) {
            IDevModel devModel = devicePlugin.getDevModel(context, id);
            if (devModel != null) {
                // The stop command carries an empty token and -1 as the timeout, since neither is
                // needed to stop.
                devModel.autoConfigExecute("stop", id, "", -1L, new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {

                    }

                    @Override
                    public void onSuccess() {

                    }
                });
            }
        }
        // Teardown follows the stop commands; the timeout handler reaches this same path through
        // stop().
        onDestroy();
    }

    private void startTokenCheck(String token) {
        if (!TextUtils.isEmpty(token)) {
            tokenChecker = new EzSearcher(TuyaBaseSdk.getApplication(), token, this);
            tokenChecker.startSearch();
            // timeOut is in seconds: 100 becomes 100000 ms.
            timeoutHandler.sendEmptyMessageDelayed(TIMEOUT_MSG, timeOut * 1000);
        }
    }

    @Override
    public void onDevOnline(GwDevResp mDevResp) {
        // Each online device reaches the listener, but only the first success or error outcome is
        // logged.
        DeviceBean deviceBean = devListPlugin.getDevListCacheManager().gwToDeviceBean(mDevResp);
        if (activatorListener != null && deviceBean != null) {
            activatorListener.onActiveSuccess(deviceBean);
            if (null != tokenChecker && tokenChecker instanceof EzSearcher) {
                tracker = ((EzSearcher)tokenChecker).getTrace();
            }
            if (null != tracker) {
                // The result flag is shared with onFindErrorList, so whichever outcome comes first
                // is the one logged.
                if (!tracker.isResultReported()) {
                    tracker.setResultReported(true);
                    tracker.setEndTime(System.currentTimeMillis());
                    tracker.getResultParams().put("token", token);
                    tracker.getResultParams().put("type", "wifi_config_auto");
                    // Elapsed time is logged in whole seconds: a start of 10000 ms and an end of
                    // 14500 ms give "4".
                    tracker.getResultParams().put("time", "" + (tracker.getEndTime() - tracker.getStartTime()) / 1000);
                    tracker.getResultParams().put("currentTime", "" + System.currentTimeMillis());
                    if (null != logPlugin) {
                        logPlugin.event("3c99d3ab3debaf41d896296b490d2a85", tracker.getResultParams());
                    }
                }
            }
        }
    }

    @Override
    public void onFind(List<GwDevResp> list) {

    }

    @Override
    public void onFindErrorList(List<ConfigErrorRespBean> bean) {
        L.d(TAG, "onFindErrorList");
        // A null or empty list is ignored; a non-empty one is sent as one JSON string under code
        // "1007".
        if (activatorListener != null && bean != null && bean.size() > 0) {
            activatorListener.onError("1007", JSONObject.toJSONString(bean));
            if (null != tokenChecker && tokenChecker instanceof EzSearcher) {
                tracker = ((EzSearcher)tokenChecker).getTrace();
            }
            if (null != tracker) {
                if (!tracker.isResultReported()) {
                    tracker.setResultReported(true);
                    tracker.setEndTime(System.currentTimeMillis());
                    tracker.getResultParams().put("token", token);
                    tracker.getResultParams().put("type", "wifi_config_auto");
                    tracker.getResultParams().put("time", "" + (tracker.getEndTime() - tracker.getStartTime()) / 1000);
                    tracker.getResultParams().put("currentTime", "" + System.currentTimeMillis());
                    if (null != logPlugin) {
                        logPlugin.event("3c99d3ab3debaf41d896296b490d2a85", tracker.getResultParams());
                    }
                }
            }
        }
    }
}
