/*
 * Activates a device over EZ Wi-Fi configuration. start() first requests an activation token from
 * the server. It then broadcasts the ssid, the password and a token string through the hardware
 * plugin, while an EzSearcher polls for devices activated with that token. Search results come
 * back through the ICheckDevActiveStatusByTokenListener callbacks and are forwarded to the
 * builder's listener. A main-thread timer, armed when the search starts, ends the session with
 * error 1006. stop() and the timeout both stop the broadcast and, through onDestroy, tear down the
 * searcher and the timer.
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
import com.tuya.smart.home.sdk.builder.ActivatorBuilder;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.api.ITuyaHardwarePlugin;
import com.tuya.smart.interior.config.ICheckDevAcitveStatusByToken;
import com.tuya.smart.interior.config.ICheckDevActiveStatusByTokenListener;
import com.tuya.smart.interior.config.bean.ActiveTokenBean;
import com.tuya.smart.interior.device.bean.GwDevResp;
import com.tuya.smart.sdk.TuyaBaseSdk;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

@Deprecated
public class EzActivator extends BasePresenter implements ICheckDevActiveStatusByTokenListener, ITuyaActivator {
    public final static String LOG_TAG = "TuyaEZActiveConnect";

    public final static int MSG_TIMEOUT = 1;

    public final String ssid;

    public final String password;

    public final long timeout;

    public final ITuyaSmartActivatorListener listener;

    public ITuyaHardwarePlugin hardwarePlugin = PluginManager.service(ITuyaHardwarePlugin.class);
    public ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);

    public  ICheckDevAcitveStatusByToken tokenChecker;

    /**
     * When the MSG_TIMEOUT posted by searchDevices fires, the broadcast and searcher are stopped
     * before "1006" is reported. For a builder timeout of 100000, the error arrives 100 s after
     * the search began.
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
     * Fails fast on a null builder, a null context or an empty ssid. The password is not checked
     * and may be empty. The context is only validated, never stored.
     */
    public EzActivator(ActivatorBuilder builder) {
        if(builder == null) {
            throw new NullPointerException("builder cannot be null");
        }

        if(builder.getContext() == null) {
            throw new NullPointerException("context cannot be null");
        }

        if(TextUtils.isEmpty(builder.getSsid())) {
            throw new RuntimeException("ssid cannot be empty");
        }

        this.listener = builder.getListener();
        this.timeout = builder.getTimeOut();
        this.ssid = builder.getSsid();
        this.password = builder.getPassword();
    }
    
    /**
     * Reached from every stopSending call, so both stop() and each new broadcast cancel the
     * pending timeout and destroy the current searcher.
     */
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
        // A gateway that converts to a null DeviceBean produces no success callback.
        DeviceBean deviceBean = devicePlugin.getDevListCacheManager().gwToDeviceBean(rs);

        if(listener != null && deviceBean != null) {
            listener.onActiveSuccess(deviceBean);
        }
    }

    @Override
    public void onFindErrorList(List<ConfigErrorRespBean> configErrorRespBeans) {
        L.d(LOG_TAG, "onFindErrorList");

        // A null or empty list is ignored. Otherwise the whole list is serialised to JSON with
        // fastjson and delivered as error "1007".
        if(listener != null && configErrorRespBeans != null && configErrorRespBeans.size() > 0) {
            listener.onError("1007", JSONObject.toJSONString(configErrorRespBeans));
        }
    }

    @Override
    public void start() {
        // Nothing is sent until the asynchronous token request answers.
        new ActiveTokenRequest().execute(new Business.ResultListener<ActiveTokenBean>() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, ActiveTokenBean activeTokenBean, String s) {
                handleSuccess(businessResponse, activeTokenBean, s);
            }

            public void handleSuccess(BusinessResponse businessResponse, ActiveTokenBean activeTokenBean, String s) {

                // The broadcast token is region, token and secret concatenated in that order, and
                // the same string is used for the search.
                String token = TuyaSmartNetWork.getRegion() + activeTokenBean.getToken() + activeTokenBean.getSecret();
                // The broadcast must start before the search, because startEzConfig ends in
                // onDestroy. Reversing the two would destroy the new searcher and cancel its
                // timeout.
                startEzConfig(token);
                searchDevices(token);
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, ActiveTokenBean activeTokenBean, String s) {
                handleFailure(businessResponse, activeTokenBean, s);
            }

            public void handleFailure(BusinessResponse businessResponse, ActiveTokenBean activeTokenBean, String s) {
                // A failed token request reports the server's error code and message, and neither
                // a broadcast nor a timer is started.
                listener.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }
        });

    }

    @Override
    public void stop() {
        stopSending();
    }

    private void startEzConfig(String token) {
        stopSending();

        if(hardwarePlugin != null) {

            L.d(LOG_TAG, "startECConnect");

            hardwarePlugin.getEZInstance().startConfig(ssid, password, token);
        }
    }

    /**
     * With an empty token, neither the search nor the timer starts, so no timeout error can
     * follow. The delay is in milliseconds and counts from the start of the search.
     */
    private void searchDevices(String token) {
        if(!TextUtils.isEmpty(token)) {
            tokenChecker = new EzSearcher(TuyaBaseSdk.getApplication(), token, this);
            tokenChecker.startSearch();
            timeoutHandler.sendEmptyMessageDelayed(MSG_TIMEOUT, timeout);
        }
    }

    private void stopSending() {

        if(hardwarePlugin != null) {


            L.d(LOG_TAG, "stopSendEC");

            hardwarePlugin.getEZInstance().stopConfig();
        }

        // Ending here makes any stop of the broadcast also cancel the timeout and destroy the
        // searcher.
        this.onDestroy();
    }
}
