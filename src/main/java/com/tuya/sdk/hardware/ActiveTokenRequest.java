/*
 * Makes the pairing-related cloud calls through Business.asyncRequest. These calls create a
 * pairing token (execute, or requestToken for a device already online), report the phone's
 * position for a paired device, and fetch the cloud's reason why a sub-device failed to join.
 * Every call requires a logged-in session. Results go to the given listener, except the location
 * report, which takes no listener.
 */
package com.tuya.sdk.hardware;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.interior.config.bean.ActiveTokenBean;

/**
 * Asks the cloud for a pairing token; with a home id the devices that join with it are added to
 * that home.
 */
public class ActiveTokenRequest extends Business {
    public static final String API_TOKEN_CREATE = "tuya.m.device.token.create";

    /**
     * A value of 0 means "no home", and in that case execute leaves homeId out of the request.
     */
    private final long homeId;

    public ActiveTokenRequest() {
        this(0);
    }

    public ActiveTokenRequest(long homeId) {
        this.homeId = homeId;
    }

    /** A token for the device with this uuid (already online) to join home homeId with. */
    public void requestToken(String uuid, long homeId, ResultListener<ActiveTokenBean> listener) {
        ApiParams params = new ApiParams(API_TOKEN_CREATE, "2.0");
        params.setSessionRequire(true);
        params.putPostData("homeId", homeId);
        params.putPostData("uuid", uuid);
        asyncRequest(params, ActiveTokenBean.class, listener);
    }

    /** Tells the cloud where the newly paired device is (the phone's position). */
    public void reportLocation(String devId) {
        ApiParams params = new ApiParams("tuya.m.device.location.update", "1.0");
        params.setSessionRequire(true);
        params.putPostData("devId", devId);
        // The position is read from the SDK's stored latitude and longitude at the moment of the
        // call.
        params.putPostData("lat", com.tuya.smart.sdk.TuyaBaseSdk.getLatitude());
        params.putPostData("lon", com.tuya.smart.sdk.TuyaBaseSdk.getLongitude());
        // No listener is passed, so the caller never learns whether this report failed.
        asyncRequest(params);
    }

    /** The same report under the name the EZ multi-search calls. */
    public void uploadLocation(String devId) {
        reportLocation(devId);
    }

    /** What the cloud knows of a sub-device's failure to join the gateway (its error key). */
    public void sendConfigError(String gwId, String errorKey, String traceId,
                                ResultListener<com.tuya.smart.android.config.bean.ConfigErrorRespBean> listener) {
        ApiParams params = new ApiParams("tuya.m.device.join.error.get", "1.0");
        params.setSessionRequire(true);
        params.putPostData("gwId", gwId);
        params.putPostData("errorKey", errorKey);
        params.putPostData("traceId", traceId);
        asyncRequest(params, com.tuya.smart.android.config.bean.ConfigErrorRespBean.class, listener);
    }

    /**
     * Uses the same API and version as requestToken but sends no uuid. For example, new
     * ActiveTokenRequest(42).execute(l) posts homeId 42, while new ActiveTokenRequest().execute(l)
     * posts no data at all.
     */
    public void execute(ResultListener<ActiveTokenBean> listener) {
        ApiParams params = new ApiParams(API_TOKEN_CREATE, "2.0");
        params.setSessionRequire(true);
        if (homeId != 0) {
            params.putPostData("homeId", homeId);
        }
        asyncRequest(params, ActiveTokenBean.class, listener);
    }
}
