/*
 * Pairs a camera that reads a QR code shown by the app. createQRCode builds the code's JSON text
 * from the builder and hands it to the listener. start then polls the cloud with an EzSearcher for
 * a device activated with the same token and sets a main-thread time-out. Once the device is
 * online, polling stops and the device plugin fetches its DeviceBean before success is reported. A
 * failed fetch, a time-out ("1006") or an error list from the cloud ("1007") goes to onError.
 */
package com.tuya.sdk.hardware;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.config.bean.ConfigErrorRespBean;
import com.tuya.smart.home.sdk.builder.TuyaCameraActivatorBuilder;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.config.ICheckDevActiveStatusByTokenListener;
import com.tuya.smart.interior.device.bean.GwDevResp;
import com.tuya.smart.sdk.TuyaBaseSdk;
import com.tuya.smart.sdk.api.ITuyaCameraDevActivator;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaSmartCameraActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

/**
 * Camera pairing by QR code. The code holds the network (ssid "s", password "p", none for a
 * camera on its own network) and the pairing token "t"; the camera reads it, joins and activates
 * with the token, which start() polls for until the time limit.
 */
public class CameraDevActivator implements ITuyaCameraDevActivator, ICheckDevActiveStatusByTokenListener {
    private final TuyaCameraActivatorBuilder builder;
    private final ITuyaSmartCameraActivatorListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Only one searcher exists at a time, because start first clears the old one through stop.
     */
    private EzSearcher tokenChecker;
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            stop();
            if (listener != null) {
                listener.onError("1006", "time out");
            }
        }
    };

    public CameraDevActivator(TuyaCameraActivatorBuilder builder) {
        // builder must not be null, since getListener is called on it immediately.
        this.builder = builder;
        this.listener = builder.getListener();
    }

    @Override
    public void createQRCode() {
        // The token is checked here rather than in the constructor, so an empty token reaches the
        // listener as "1004" instead of being thrown. start does not check it.
        if (TextUtils.isEmpty(builder.getToken())) {
            if (listener != null) {
                listener.onError("1004", "token is empty");
            }
            return;
        }
        // JSONObject(true) keeps insertion order, so the text always lists s, p and t in that
        // order, for example {"s":"home","p":"","t":"abc"}. When the ssid is empty, the text is
        // only {"t":"abc"}.
        JSONObject content = new JSONObject(true);
        if (!TextUtils.isEmpty(builder.getSsid())) {
            content.put("s", builder.getSsid());
            // A null password becomes "", so "p" is always present whenever "s" is.
            content.put("p", builder.getPassword() == null ? "" : builder.getPassword());
        }
        content.put("t", builder.getToken());
        if (listener != null) {
            listener.onQRCodeSuccess(content.toJSONString());
        }
    }

    @Override
    public void start() {
        stop();
        tokenChecker = new EzSearcher(TuyaBaseSdk.getApplication(), builder.getToken(), this);
        tokenChecker.startSearch();
        // Here getTimeOut is taken as seconds; for example, 100 becomes a delay of 100000 ms.
        handler.postDelayed(timeout, builder.getTimeOut() * 1000);
    }

    @Override
    public void stop() {
        // stop does not notify the listener; only the time-out and the search results do.
        handler.removeCallbacks(timeout);
        if (tokenChecker != null) {
            tokenChecker.onDestroy();
            tokenChecker = null;
        }
    }

    @Override
    public void onDestroy() {
        stop();
    }

    @Override
    public void onDevOnline(GwDevResp devResp) {
        ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
        if (devicePlugin == null) {
            return;
        }
        // Polling and the timer end before the lookup starts, so a slow or failed lookup is never
        // followed by a "1006" time-out.
        stop();
        // The DeviceBean passed to onActiveSuccess is loaded by the gateway id from the online
        // answer, and the lookup's own errors are passed to the listener.
        devicePlugin.getDataInstance().queryDev(devResp.getGwId(), new ITuyaDataCallback<DeviceBean>() {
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

    @Override
    public void onFind(List<GwDevResp> list) {
    }

    @Override
    public void onFindErrorList(List<ConfigErrorRespBean> errors) {
        // Failed devices are reported as JSON text under "1007", but polling and the timer keep
        // going.
        if (listener != null && errors != null && !errors.isEmpty()) {
            listener.onError("1007", JSONObject.toJSONString(errors));
        }
    }
}
