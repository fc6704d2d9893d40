/*
 * Lets parts ask for the device channel's server without knowing who runs it. DEFAULT builds a new
 * server object on every getMqttServerInstance call. Those objects have no fields, so all of them
 * act on the same global channel.
 */
package com.tuya.smart.interior.api;

/**
 * The device channel's connection, registered with the plugin manager by the part that runs it.
 */
public interface ITuyaMqttPlugin {
    ITuyaMqttServer getMqttServerInstance();

    /** The app's own device channel (TuyaHomeSdk registers it). */
    ITuyaMqttPlugin DEFAULT = () -> new ITuyaMqttServer() {
        @Override
        public void subscribe(String devId, com.tuya.smart.sdk.api.IResultCallback callback) {
            // the channel carries every device of the account: following one means running it
            com.tuya.smart.home.sdk.TuyaHomeSdk.startDeviceChannel();
            // Success is reported right after startDeviceChannel returns. The callback says
            // nothing about the connection; isRealConnect reports that.
            if (callback != null) {
                callback.onSuccess();
            }
        }

        @Override
        public boolean isRealConnect() {
            // Asks the channel singleton directly, so the answer is the same for every server
            // object DEFAULT makes.
            return com.tuya.smart.android.mqtt.TuyaMqttChannel.getInstance().isConnected();
        }
    };
}
