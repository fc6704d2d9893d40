/*
 * Activates a device over EZ Wi-Fi configuration using a token taken from the ActivatorBuilder,
 * with no server request. start() broadcasts the ssid, the password and that token through the
 * hardware plugin, after which an EzSearcher polls for devices activated with it. Listener
 * callbacks convert online gateways to DeviceBeans and forward error lists as error 1007, and a
 * main-thread timer reports 1006 on timeout. stop() and the timeout both stop the broadcast and,
 * through onDestroy, the searcher and the timer.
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
import com.tuya.smart.android.mvp.presenter.BasePresenter;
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

public class NewEzActivator extends BasePresenter implements ICheckDevActiveStatusByTokenListener, ITuyaActivator {

    public static final String LOG_TAG = "TuyaNewEZActiveConnect";

    public static final int MSG_TIMEOUT = 1;

    public ITuyaHardwarePlugin hardwarePlugin = PluginManager.service(ITuyaHardwarePlugin.class);
    public ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);

    public final ITuyaSmartActivatorListener listener;

    public ICheckDevAcitveStatusByToken tokenChecker;

    public final ActivatorBuilder builder;

    public final String ssid;

    public final String password;

    public final long timeout;

    /**
     * Fires only if the MSG_TIMEOUT posted by searchDevices is still pending. stop() runs first,
     * so the broadcast has already ended when the listener receives the error.
     */
    public Handler timeoutHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if(message.what == MSG_TIMEOUT) {
                stop();

                if(listener != null) {
                    listener.onError("1006", "time out");
                }

            }
            return false;
        }
    });

    /**
     * The builder is stored before the null check, but the check still throws before the builder
     * is dereferenced. Only the ssid must be non-empty here; the token is read later, in start().
     */
    public NewEzActivator(ActivatorBuilder builder) {
        this.builder = builder;

        if(builder == null) {
            throw new NullPointerException("builder cannot be null");
        }

        if(builder.getContext() == null) {
            throw new NullPointerException("context cannot be null");
        }

        if(TextUtils.isEmpty(this.builder.getSsid())) {
            throw new RuntimeException("ssid cannot be empty");
        }

        this.listener = this.builder.getListener();
        this.timeout = this.builder.getTimeOut();
        this.ssid = this.builder.getSsid();
        this.password = this.builder.getPassword();
    }

    private void startEzConfig(String token) {
        // This call destroys any previous searcher and timer through onDestroy.
        stopSending();

        if(hardwarePlugin != null) {

            L.d(LOG_TAG, "startECConnect");

            hardwarePlugin.getEZInstance().startConfig(ssid, password, token);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(timeoutHandler != null) {
            timeoutHandler.removeMessages(MSG_TIMEOUT);
        }

        if(tokenChecker != null) {
            tokenChecker.onDestroy();
        }
    }

    @Override
    public void onFind(List<GwDevResp> rs) {

    }

    @Override
    public void onDevOnline(GwDevResp rs) {
        // A gateway that converts to null produces no success callback.
        DeviceBean deviceBean = devicePlugin.getDevListCacheManager().gwToDeviceBean(rs);

        if(listener != null && deviceBean != null) {
            listener.onActiveSuccess(deviceBean);
        }
    }

    @Override
    public void onFindErrorList(List<ConfigErrorRespBean> configErrorRespBeans) {
        L.d(LOG_TAG, "onFindErrorList");

        // Null or empty lists are dropped. Any other list is serialised to JSON and sent as error
        // 1007.
        if(listener != null && configErrorRespBeans != null && configErrorRespBeans.size() > 0) {
            listener.onError("1007", JSONObject.toJSONString(configErrorRespBeans));
        }
    }

    @Override
    public void start() {
        // The token is broadcast exactly as the builder holds it. An empty token still starts the
        // broadcast, but starts neither a search nor a timer.
        String token = builder.getToken();

        // The broadcast must start before the search, because startEzConfig ends in onDestroy,
        // which would otherwise destroy the new searcher and its timeout.
        startEzConfig(token);
        searchDevices(token);
    }

    @Override
    public void stop() {
        stopSending();
    }

    private void searchDevices(String token) {
        if(!TextUtils.isEmpty(token)) {
            tokenChecker = new EzSearcher(TuyaBaseSdk.getApplication(), token, this);
            tokenChecker.startSearch();
            // The timeout is in milliseconds and counts from the start of the search, not from the
            // start of the broadcast.
            timeoutHandler.sendEmptyMessageDelayed(MSG_TIMEOUT, timeout);
        }
    }

    private void stopSending() {
        if(hardwarePlugin != null) {
            L.d(LOG_TAG, "stopSendEC");
            hardwarePlugin.getEZInstance().stopConfig();
        }
        // Ending with onDestroy cancels the timeout and the searcher whenever the broadcast stops.
        this.onDestroy();
    }
}
