/*
 * Wraps one call, CameraApiBusiness.getDeviceConfig, in static helpers. The optional listener
 * hears a() before the request goes out and b() when the request answers, whether it succeeded or
 * failed. initSettings and the five-argument getCameraUIConfig start the same fetch with no
 * listener, so nothing hears how it ends. The JSON that comes back is never read or kept here, and
 * applyTheme does nothing, so no call in this class changes any state.
 */
package com.tuya.smart.camera.base.utils;

import unnamed.CameraApiBusiness;
import unnamed.CameraRecordManager;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

/**
 * The panel's UI configuration of a device (tuya.m.ipc.ui.config.get), fetched when a camera's
 * panel opens; its callers only wait for the answer (or its failure) before going on.
 */
public class CameraSettingThemeUtils {

    /** The configuration is being fetched (a), and is there or could not be had (b). */
    public interface OnGetCameraUIConfigListener {
        void a();

        void b();
    }

    /** The panel's theme keeps no per-device settings here, so nothing is applied to the record manager. */
    public static void applyTheme(Context p0, CameraRecordManager p1, String p2, int p3, int p4) {
    }

    /**
     * Same as the five-argument getCameraUIConfig: a fetch whose outcome no one hears.
     */
    public static void initSettings(Context p0, CameraApiBusiness p1, String p2, int p3, int p4) {
        getCameraUIConfig(p0, p1, p2, p3, p4, null);
    }

    public static void getCameraUIConfig(Context p0, CameraApiBusiness p1, String p2, int p3, int p4) {
        getCameraUIConfig(p0, p1, p2, p3, p4, null);
    }

    /**
     * Only devId reaches the request; the Context and the two ints are accepted but unused. A null
     * listener is allowed and silences both callbacks.
     */
    public static void getCameraUIConfig(Context context, CameraApiBusiness business, final String devId, int p3, int p4,
                         final OnGetCameraUIConfigListener listener) {
        // a() fires before the request is issued, so a listener always hears a() before any b().
        if (listener != null) {
            listener.a();
        }
        // This method returns without waiting for the answer; b() comes whenever business calls
        // one of the two methods below.
        business.getDeviceConfig(devId, new Business.ResultListener<JSONObject>() {
            @Override
            public void onSuccess(BusinessResponse response, JSONObject config, String apiName) {
                if (listener != null) {
                    listener.b();
                }
            }

            // Failure ends exactly like success, with b(), so the listener cannot tell the two
            // outcomes apart.
            @Override
            public void onFailure(BusinessResponse response, JSONObject config, String apiName) {
                if (listener != null) {
                    listener.b();
                }
            }
        });
    }
}
