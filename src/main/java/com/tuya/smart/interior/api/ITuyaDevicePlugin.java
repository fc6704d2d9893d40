/*
 * Gives other SDK parts the device cache, the device channel and per-device objects, and builds
 * two things on top of them by default. getDevModel wraps the device channel in a model: each of
 * its operations becomes a small map of keys, sent with one of the three protocol numbers below.
 * newTuyaDeviceDataCacheManager and getDevListCacheManager wrap the data manager for pairing.
 * Implementers supply only the abstract accessors. getDevModel fetches the channel when the model
 * is built, so the channel must be available then.
 */
package com.tuya.smart.interior.api;

import com.tuya.smart.android.mqtt.ITuyaMqttChannel;
import com.tuya.smart.home.sdk.TuyaHomeDataManager;
import com.tuya.smart.home.sdk.TuyaSmartDevice;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaGateway;

/**
 * The device part of the SDK as its other parts reach it: the device cache, the device channel
 * and device/gateway objects.
 */
public interface ITuyaDevicePlugin {
    TuyaHomeDataManager getDataInstance();

    ITuyaMqttChannel getMqttChannelInstance();

    /** Listeners for device-channel messages by message class. */
    TuyaSmartDevice getTuyaSmartDeviceInstance();

    ITuyaDevice newDeviceInstance(String devId);

    ITuyaGateway newGatewayInstance(String devId);

    /** Protocol of the device channel message that has a device run one of its scenes ({"sceneId"}). */
    int PROTOCOL_SCENE_TRIGGER = 0x193;
    /** Device commands: hand the pairing token on to new devices nearby (auto config). */
    int PROTOCOL_AUTO_CONFIG = 0x1A0;
    /** Gateway commands of lightning pairing (search, hand the token to found devices). */
    int PROTOCOL_LIGHTNING = 0x1A1;

    /** The device as a model the SDK drives directly; its scene runs go over the device channel. */
    default com.tuya.smart.home.sdk.api.IDevModel getDevModel(android.content.Context context, final String devId) {
        // Fetched once when the model is built and captured by every method below, so a model
        // keeps using this channel even if the plugin later returns another.
        final ITuyaMqttChannel channel = getMqttChannelInstance();
        return new com.tuya.smart.home.sdk.api.IDevModel() {
            @Override
            public void sceneExecuteMqtt(String sceneId, com.tuya.smart.sdk.api.IResultCallback callback) {
                // The payload is {"sceneId": id}; the protocol number, not the payload, marks the
                // message as a scene run.
                java.util.Map<String, Object> data = new java.util.HashMap<>();
                data.put("sceneId", sceneId);
                channel.sendDeviceMqttMessage(devId, data, PROTOCOL_SCENE_TRIGGER, callback);
            }

            @Override
            public void localSceneExecuteNew(String sceneId, com.tuya.smart.sdk.api.IResultCallback callback) {
                // Takes the same path as sceneExecuteMqtt: there is no separate local route, and
                // the command always goes over the device channel.
                sceneExecuteMqtt(sceneId, callback);
            }

            @Override
            public void autoConfigExecute(String action, String devId, String token, long timeOut,
                                          com.tuya.smart.sdk.api.IResultCallback callback) {
                // Sends action, token and timeout as given; for example, a timeOut of 60 goes out
                // as "timeout": 60, with no unit conversion here.
                java.util.Map<String, Object> data = new java.util.HashMap<>();
                data.put("action", action);
                data.put("token", token);
                data.put("timeout", timeOut);
                // The devId parameter shadows the one given to getDevModel, so this goes to the
                // device named in the call, not necessarily the model's device. The lightning
                // methods below work the same way.
                channel.sendDeviceMqttMessage(devId, data, PROTOCOL_AUTO_CONFIG, callback);
            }

            @Override
            public void startLightingSearchExecute(String devId, long time, long interval,
                                                   com.tuya.smart.sdk.api.IResultCallback callback) {
                java.util.Map<String, Object> data = new java.util.HashMap<>();
                // All lightning commands share one protocol number. Only the action string
                // (search_start, search_stop, config_start or config_stop) tells them apart, so it
                // must match exactly.
                data.put("action", "search_start");
                data.put("time", time);
                data.put("interval", interval);
                channel.sendDeviceMqttMessage(devId, data, PROTOCOL_LIGHTNING, callback);
            }

            @Override
            public void stopLightingSearchExecute(String devId, com.tuya.smart.sdk.api.IResultCallback callback) {
                java.util.Map<String, Object> data = new java.util.HashMap<>();
                // Stop carries only the action, with no time or interval.
                data.put("action", "search_stop");
                channel.sendDeviceMqttMessage(devId, data, PROTOCOL_LIGHTNING, callback);
            }

            @Override
            public void startLightingConfigExecute(String devId, String token, java.util.List<String> uuids,
                                                   com.tuya.smart.sdk.api.IResultCallback callback) {
                java.util.Map<String, Object> data = new java.util.HashMap<>();
                data.put("action", "config_start");
                data.put("token", token);
                // The uuids select which found devices get the token; the list is passed through
                // unchanged.
                data.put("uuids", uuids);
                channel.sendDeviceMqttMessage(devId, data, PROTOCOL_LIGHTNING, callback);
            }

            @Override
            public void stopLightingConfigExecute(String devId, java.util.List<String> uuids,
                                                  com.tuya.smart.sdk.api.IResultCallback callback) {
                java.util.Map<String, Object> data = new java.util.HashMap<>();
                data.put("action", "config_stop");
                data.put("uuids", uuids);
                channel.sendDeviceMqttMessage(devId, data, PROTOCOL_LIGHTNING, callback);
            }
        };
    }

    /** A new view of the device cache for one pairing run. */
    default com.tuya.smart.interior.device.ITuyaDeviceDataCacheManager newTuyaDeviceDataCacheManager() {
        // Returns a fresh wrapper on each call, so a trace id set on one run's manager does not
        // reach another run. All of them share the same underlying data manager.
        return new com.tuya.smart.interior.device.DevListCacheManager(getDataInstance());
    }

    default com.tuya.smart.interior.device.ITuyaDeviceDataCacheManager getDevListCacheManager() {
        // Also builds a new wrapper on every call; the device data itself lives in the shared data
        // manager.
        return new com.tuya.smart.interior.device.DevListCacheManager(getDataInstance());
    }
}
