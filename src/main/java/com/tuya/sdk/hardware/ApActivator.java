/*
 * Runs one AP-mode pairing. start hands the ssid, password and token to the hardware plugin's AP
 * sender. If there is a token, it also starts an EzSearcher that polls the cloud and a main-thread
 * timer of builder.getTimeOut(). The searcher calls back into this class: onDevOnline ends the run
 * with the device, onFindErrorList reports failures as "1007" without ending it, and the timer
 * ends the run with "1006". stop and onDestroy both cancel the timer and the searcher, and stop
 * also stops the AP sender; because start calls stop first, a repeated start never leaves two runs
 * going.
 */
package com.tuya.sdk.hardware;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.config.bean.ConfigErrorRespBean;
import com.tuya.smart.home.sdk.builder.ActivatorBuilder;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.api.ITuyaHardwarePlugin;
import com.tuya.smart.interior.config.ICheckDevAcitveStatusByToken;
import com.tuya.smart.interior.config.ICheckDevActiveStatusByTokenListener;
import com.tuya.smart.interior.device.bean.GwDevResp;
import com.tuya.smart.sdk.TuyaBaseSdk;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

/**
 * AP-mode counterpart of NewEzActivator: the builder's token and Wi-Fi credentials go to the
 * device's access point, then the cloud is polled for the device until it is online or the
 * time limit passes ("1006").
 */
public class ApActivator implements ICheckDevActiveStatusByTokenListener, ITuyaActivator {
    /**
     * Each plugin is looked up once per instance, and hardwarePlugin is null-checked before every
     * use.
     */
    private final ITuyaHardwarePlugin hardwarePlugin = PluginManager.service(ITuyaHardwarePlugin.class);
    private final ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
    private final ActivatorBuilder builder;
    private final ITuyaSmartActivatorListener listener;
    /**
     * The handler is bound to the main looper, so the time-out runs on the main thread whichever
     * thread called start.
     */
    private final Handler timeoutHandler = new Handler(Looper.getMainLooper());
    private ICheckDevAcitveStatusByToken tokenChecker;

    /**
     * The timer stops the AP sender and the searcher before reporting "1006", so polling has
     * already ended when the listener hears of the time-out.
     */
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            stop();
            if (listener != null) {
                listener.onError("1006", "time out");
            }
        }
    };

    public ApActivator(ActivatorBuilder builder) {
        if (builder == null) {
            throw new NullPointerException("builder cannot be null");
        }
        // Only the ssid is required; an empty password is passed on unchanged.
        if (TextUtils.isEmpty(builder.getSsid())) {
            throw new RuntimeException("ssid cannot be empty");
        }
        this.builder = builder;
        this.listener = builder.getListener();
    }

    @Override
    public void start() {
        stop();
        String token = builder.getToken();
        Context context = builder.getContext();
        if (hardwarePlugin != null) {
            hardwarePlugin.getAPInstance().startConfig(context, builder.getSsid(), builder.getPassword(), token);
        }
        // Without a token, the credentials are still sent, but nothing polls and no time-out is
        // set, so the listener hears nothing from this run.
        if (!TextUtils.isEmpty(token)) {
            tokenChecker = new EzSearcher(TuyaBaseSdk.getApplication(), token, this);
            tokenChecker.startSearch();
            // The builder's value is passed to postDelayed unchanged, so here it is read as
            // milliseconds.
            timeoutHandler.postDelayed(timeout, builder.getTimeOut());
        }
    }

    @Override
    public void stop() {
        if (hardwarePlugin != null) {
            hardwarePlugin.getAPInstance().stopConfig();
        }
        onDestroy();
    }

    @Override
    public void onDestroy() {
        // Can run any number of times: removing a callback that is not posted does nothing, and
        // the checker is set to null after it is destroyed.
        timeoutHandler.removeCallbacks(timeout);
        if (tokenChecker != null) {
            tokenChecker.onDestroy();
            tokenChecker = null;
        }
    }

    @Override
    public void onFind(List<GwDevResp> list) {
    }

    @Override
    public void onDevOnline(GwDevResp devResp) {
        // The cloud answer is turned into a DeviceBean through the device list cache. If the
        // result is null, or there is no listener, the run keeps going until the time-out.
        DeviceBean deviceBean = devicePlugin.getDevListCacheManager().gwToDeviceBean(devResp);
        if (listener != null && deviceBean != null) {
            // One device per AP session: it is done once the device is online.
            stop();
            listener.onActiveSuccess(deviceBean);
        }
    }

    @Override
    public void onFindErrorList(List<ConfigErrorRespBean> errorList) {
        // Failed devices are sent as JSON text under "1007", but polling and the timer keep going,
        // so the listener may later also get success or "1006".
        if (listener != null && errorList != null && errorList.size() > 0) {
            listener.onError("1007", JSONObject.toJSONString(errorList));
        }
    }
}
