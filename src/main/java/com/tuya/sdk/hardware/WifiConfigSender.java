/*
 * Static helpers for the gateway command, one per route. The local-network overload never sends
 * and always answers LAN_NOT_CONNECTED. The device-channel overload passes the caller's command
 * through the device plugin's MQTT channel under PROTOCOL_ENABLE_WIFI, marking the optional status
 * bean sent before the send and answered after it succeeds.
 */
package com.tuya.sdk.hardware;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.sdk.api.IResultCallback;

import unnamed.SandRStatusBean;

/**
 * Opens (time > 0 seconds) or closes (0) a gateway's window for new sub-devices: over the cloud's
 * device channel when the gateway is online there, else on the local network.
 */
public final class WifiConfigSender {
    private static final String TAG = "WifiConfigSender";
    /** Device-channel command: {"type": 0, "time": seconds}. */
    public static final int PROTOCOL_ENABLE_WIFI = 0x1A3;

    private WifiConfigSender() {
    }

    /**
     * On the local network. This build keeps no local-network session with gateways, so the
     * command cannot be sent this way.
     */
    public static void sendEnableWifi(String devId, int second, IResultCallback callback) {
        L.d(TAG, "no local connection to " + devId + ", enable wifi " + second + " not sent");
        if (callback != null) {
            // The error arrives synchronously, on the calling thread.
            callback.onError("LAN_NOT_CONNECTED", "gateway not reachable on the local network");
        }
    }

    /** Over the device channel; pv and localKey are the gateway's protocol version and key. */
    public static void sendEnableWifi(String devId, String pv, String localKey, JSONObject command,
                                      final SandRStatusBean status, final IResultCallback callback) {
        // pv and localKey are not used on this route; the command JSON is sent exactly as given.
        ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
        if (devicePlugin == null) {
            if (callback != null) {
                callback.onError("1001", "no device channel");
            }
            return;
        }
        if (status != null) {
            // Set before the send is handed off, so a later error leaves sent true and answered
            // false.
            status.setSent(true);
        }
        devicePlugin.getMqttChannelInstance().sendDeviceMqttMessage(devId, command, PROTOCOL_ENABLE_WIFI,
                new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        if (callback != null) {
                            callback.onError(code, error);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        if (status != null) {
                            // answered is set only on success, before the caller's callback runs.
                            status.setAnswered(true);
                        }
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                });
    }
}
