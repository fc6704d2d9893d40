/*
 * Drives the pairing of one gateway. start sends the token frame on a background thread, hands the
 * token to an EzSearcher and arms a timeout on the main looper. The searcher calls back through
 * this class as its ICheckDevActiveStatusByTokenListener; when a device comes online, the search
 * and the timeout stop, the device is fetched, added to its home and reported. stop is the one
 * cleanup path, shared by the timeout, onDevOnline, onDestroy and the start of a new attempt.
 */
package com.tuya.sdk.hardware;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.config.bean.ConfigErrorRespBean;
import com.tuya.smart.home.sdk.builder.TuyaGwActivatorBuilder;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.config.ICheckDevActiveStatusByTokenListener;
import com.tuya.smart.interior.device.bean.GwDevResp;
import com.tuya.smart.sdk.TuyaBaseSdk;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Pairs a gateway found on the local network (WN): sends it the pairing token in one UDP frame
 * {"token"} to its address (port: setting tuya.gw.port, default 6669), then waits for it to
 * activate with the token, until the time limit.
 */
public class GwActivator implements ITuyaActivator, ICheckDevActiveStatusByTokenListener {
    private static final String TAG = "GwActivator";
    public static final int DEFAULT_PORT = 6669;

    private final TuyaGwActivatorBuilder builder;
    private final ITuyaSmartActivatorListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Non-null only while a search runs; stop destroys it and clears it.
     */
    private EzSearcher tokenChecker;
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            // Stops before reporting, so a listener that calls start again from onError begins a
            // fresh attempt.
            stop();
            if (listener != null) {
                listener.onError("1006", "time out");
            }
        }
    };

    public GwActivator(TuyaGwActivatorBuilder builder) {
        this.builder = builder;
        this.listener = builder.getListener();
    }

    @Override
    public void start() {
        // Clears any earlier attempt first, so a repeated start never leaves an old searcher or
        // timeout running.
        stop();
        final String ip = builder.getHgwBean().getIp();
        final JSONObject frame = new JSONObject();
        frame.put("token", builder.getToken());
        // Android refuses network I/O on the main thread. A failed send is only logged; the search
        // and timeout still go ahead, so a lost frame ends as a 1006 timeout.
        new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] data = frame.toJSONString().getBytes(StandardCharsets.UTF_8);
                // Integer.getInteger reads a Java system property and falls back to 6669 when it
                // is unset or not a number.
                int port = Integer.getInteger("tuya.gw.port", DEFAULT_PORT);
                try (DatagramSocket socket = new DatagramSocket()) {
                    socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(ip), port));
                } catch (Exception e) {
                    L.e(TAG, "token not sent to " + ip + ": " + e.getMessage());
                }
            }
        }, "gw-token").start();
        tokenChecker = new EzSearcher(TuyaBaseSdk.getApplication(), builder.getToken(), this);
        tokenChecker.startSearch();
        // The timeout is given in seconds: a value of 100 fires after 100000 ms.
        handler.postDelayed(timeout, builder.getTimeOut() * 1000);
    }

    @Override
    public void stop() {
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
    public void onFind(List<GwDevResp> list) {
        if (listener != null) {
            for (GwDevResp dev : list) {
                // EzSearcher passes the whole list, so devices seen earlier get another
                // device_find step each time a new one appears.
                listener.onStep("device_find", dev.getGwId());
            }
        }
    }

    @Override
    public void onDevOnline(final GwDevResp devResp) {
        final ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
        // Without the device plugin nothing is stopped, and the search keeps polling until the
        // timeout fires.
        if (devicePlugin == null) {
            return;
        }
        // Stopping first cancels the timeout, so a slow queryDev cannot end in a 1006 error after
        // the device is already online.
        stop();
        devicePlugin.getDataInstance().queryDev(devResp.getGwId(), new ITuyaDataCallback<DeviceBean>() {
            @Override
            public void onSuccess(DeviceBean result) {
                // The device joins the home named in the activation answer before the listener
                // learns of the success.
                devicePlugin.getDataInstance().addDevToHome(devResp.getHomeId(), result);
                if (listener != null) {
                    listener.onStep("device_bind_success", result);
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
    public void onFindErrorList(List<ConfigErrorRespBean> errors) {
        if (listener != null && errors != null && !errors.isEmpty()) {
            // All new errors from one poll go out as a single 1007 error, with the list as JSON
            // text; the search keeps running.
            listener.onError("1007", JSONObject.toJSONString(errors));
        }
    }
}
