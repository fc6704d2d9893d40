/*
 * Activates a device from a scanned QR code. start() asks ActiveTokenRequest for a token for the
 * uuid and home, then joins region, token and secret into a search string. That string goes to an
 * EzSearcher, which calls back into the listener methods here. A main-thread timeout is armed when
 * the search begins, and stop() and onDestroy() share one teardown that cancels it and destroys
 * the searcher and the request.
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
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.builder.TuyaQRCodeActivatorBuilder;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.config.ICheckDevAcitveStatusByToken;
import com.tuya.smart.interior.config.ICheckDevActiveStatusByTokenListener;
import com.tuya.smart.interior.config.bean.ActiveTokenBean;
import com.tuya.smart.interior.device.bean.GwDevResp;
import com.tuya.smart.sdk.TuyaBaseSdk;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public class QrCodeActivator extends BasePresenter
    implements ICheckDevActiveStatusByTokenListener, ITuyaActivator{

    public static final String TAG = "TuyaQRCodeConfigImpl";
    /**
     * Milliseconds from the start of the search to the timeout message; it is not applied until a
     * token arrives.
     */
    public final long timeOut;
    public final ITuyaSmartActivatorListener listener;
    public ICheckDevAcitveStatusByToken tokenChecker;
    public final String uuid;
    public final long homeId;

    public static final int TIMEOUT_WHAT = 1;
    /**
     * Runs on the main looper, so the timeout report reaches the listener on the main thread;
     * teardown happens before code "1006" is sent.
     */
    public Handler timeoutHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case TIMEOUT_WHAT:
                    stop();
                    if (listener != null)
                        listener.onError("1006", "time out");
                    break;
            }
            return false;
        }
    });
    public ActiveTokenRequest activeTokenRequest;

    /**
     * Copies the settings from the builder once; the fields are final, so reassigning them later
     * is not possible.
     */
    public QrCodeActivator(TuyaQRCodeActivatorBuilder builder) {
        this.timeOut = builder.getTimeOut();
        this.listener = builder.getListener();
        this.uuid = builder.getUuid();
        this.homeId = builder.getHomeId();
        this.activeTokenRequest = new ActiveTokenRequest();
    }

    /**
     * Removes a pending timeout, then destroys the searcher and the token request; each is
     * null-checked, so this also runs before any search was created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        L.d(TAG, "onDestroy");
        if (timeoutHandler != null) {
            timeoutHandler.removeMessages(TIMEOUT_WHAT);
        }
        if (tokenChecker != null) {
            tokenChecker.onDestroy();
        }
        if (activeTokenRequest != null) {
            activeTokenRequest.onDestroy();
        }
    }

    /**
     * The DeviceBean is fetched asynchronously, but stop() runs as soon as the query is issued.
     * Without a device plugin the listener hears nothing, and the activator still stops.
     */
    @Override
    public void onDevOnline(GwDevResp gwDevResp) {
        L.d(TAG, "onDevOnline, id: " + gwDevResp.getGwId());
        ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
        if (devicePlugin != null){
            devicePlugin.getDataInstance().queryDev(gwDevResp.getGwId(), new ITuyaDataCallback<DeviceBean>() {
                @Override
                public void onSuccess(DeviceBean result) {
                    if (listener != null) {
                        listener.onActiveSuccess(result);
                    }
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    if (listener != null) {
                        listener.onError(errorCode, errorMsg);
                    }
                }
            });
        }
        stop();
    }

    /**
     * Emits two steps per converted device, "device_find" with its id and then
     * "device_bind_success" with the bean. Without a device plugin no step is sent, and the search
     * keeps running.
     */
    @Override
    public void onFind(List<GwDevResp> list) {
        L.d(TAG, "onFind");
        ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
        DeviceBean deviceBean = null;
        for (GwDevResp gwDevResp : list) {
            if (devicePlugin != null) {
                deviceBean = devicePlugin.getDevListCacheManager().gwToDeviceBean(gwDevResp);
            }
            if (listener != null && deviceBean != null) {
                listener.onStep("device_find", deviceBean.getDevId());
                listener.onStep("device_bind_success", deviceBean);
            }
        }
    }

    @Override
    public void onFindErrorList(List<ConfigErrorRespBean> configErrorRespBeans) {
        L.d(TAG, "onFindErrorList");
        // A null or empty list is ignored; otherwise the whole list goes out as one JSON array
        // string under code "1007".
        if (listener != null && configErrorRespBeans != null && configErrorRespBeans.size() > 0) {
            listener.onError("1007", JSONObject.toJSONString(configErrorRespBeans));
        }
    }

    /**
     * Nothing is searched until the token request succeeds; a success with a null bean starts no
     * search and arms no timeout.
     */
    @Override
    public void start() {
        activeTokenRequest.requestToken(uuid, homeId, new Business.ResultListener<ActiveTokenBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ActiveTokenBean activeTokenBean, String s) {
                listener.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ActiveTokenBean activeTokenBean, String s) {
                if (activeTokenBean != null) {
                    // search token is region + token + secret
                    String region = TuyaSmartNetWork.getRegion();
                    // For example, region "EU", token "t1" and secret "s9" give "EUt1s9".
                    String token = region + activeTokenBean.getToken() + activeTokenBean.getSecret();
                    startSearch(token);
                }
            }
        });
    }

    @Override
    public void stop() {
        L.d(TAG, "stop");
        onDestroy();
    }

    /**
     * The string is empty only when region, token and secret are all empty strings, and then
     * nothing starts. Otherwise the searcher gets the application context and this object as its
     * listener, and the timeout is armed after it starts.
     */
    private void startSearch(String token) {
        if (!TextUtils.isEmpty(token)) {
            tokenChecker = new EzSearcher(TuyaBaseSdk.getApplication(), token, this);
            L.d(TAG, "start");
            tokenChecker.startSearch();
            timeoutHandler.sendEmptyMessageDelayed(TIMEOUT_WHAT, timeOut);
        }
    }
}
