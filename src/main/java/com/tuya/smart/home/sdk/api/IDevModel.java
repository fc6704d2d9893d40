/*
 * Drives one device directly: running scenes a gateway keeps, handing the pairing token to nearby
 * devices, and the gateway-side lightning search and activation steps, each answered through a
 * result callback.
 */
package com.tuya.smart.home.sdk.api;

import com.tuya.smart.sdk.api.IResultCallback;

/**
 * One device as the SDK's other parts drive it directly (not through data points): here, running a
 * scene that the device (a gateway) keeps itself.
 */
public interface IDevModel {
    /** Runs the device's scene through the device channel. */
    void sceneExecuteMqtt(String sceneId, IResultCallback callback);

    /** Runs the device's local (gateway-stored) scene. */
    void localSceneExecuteNew(String sceneId, IResultCallback callback);

    /**
     * Has the device (already in the home) hand the pairing token to new devices nearby for
     * timeOut seconds ("start"), or stop doing so ("stop").
     */
    void autoConfigExecute(String action, String devId, String token, long timeOut, IResultCallback callback);

    /** Has the gateway listen for lightning-pairable devices for time seconds, reporting every interval. */
    void startLightingSearchExecute(String devId, long time, long interval, IResultCallback callback);

    /**
     * Ends a search begun by startLightingSearchExecute on the same gateway.
     */
    void stopLightingSearchExecute(String devId, IResultCallback callback);

    /** Has the gateway hand the token to the found devices (uuids) so they activate. */
    void startLightingConfigExecute(String devId, String token, java.util.List<String> uuids, IResultCallback callback);

    /**
     * Stops handing the token to those found devices.
     */
    void stopLightingConfigExecute(String devId, java.util.List<String> uuids, IResultCallback callback);
}
