/*
 * Callback for ITuyaBleManager.postDataChannel: a result string, or a code and a message.
 */
package com.tuya.smart.android.ble.api;

/**
 * Outcome of a data channel (bulk data) transfer.
 */
public interface DataChannelListener {
    void onSuccess(String result);

    void onFail(int code, String msg);
}
