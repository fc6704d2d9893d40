/*
 * Holds a bound mac and key, plus a listener. receive forwards data as hex only while mac and
 * listener are both set. clear, also called through reset, drops all three, so after a reset both
 * bind and setListener must be called again.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.smart.android.ble.api.DataChannelListener;
import com.tuya.smart.android.common.utils.HexUtil;

/**
 * The data channel of a paired BLE device (its optional characteristic): once bound to the
 * device's mac and local key, what the device sends there goes to the listener as hex.
 */
public class DataChannel {
    public String mac;
    /**
     * Stored by bind and cleared by clear; receive never reads it.
     */
    public String localKey;
    private DataChannelListener listener;

    public void bind(String mac, String localKey) {
        this.mac = mac;
        this.localKey = localKey;
    }

    public void setListener(DataChannelListener listener) {
        this.listener = listener;
    }

    /** Data before the channel is bound, or with no listener, is dropped. */
    public void receive(byte[] data) {
        // A set mac is the binding test; localKey is not checked.
        if (mac == null || listener == null || data == null) {
            return;
        }
        listener.onSuccess(HexUtil.toHexString(data));
    }

    /** NormalDelegate's names for bind, receive and clear. */
    public void init(String mac, String channelKey) {
        bind(mac, channelKey);
    }

    public void onData(byte[] data) {
        receive(data);
    }

    public void reset() {
        clear();
    }

    public void clear() {
        mac = null;
        localKey = null;
        listener = null;
    }
}
