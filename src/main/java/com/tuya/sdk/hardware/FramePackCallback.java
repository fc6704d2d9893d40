/*
 * Callback through which a frame builder hands back its packed request or an error.
 */
package com.tuya.sdk.hardware;

/** Result of packing a frame; on success the value is the packed HRequest. */
public interface FramePackCallback {
    void onError(String id, String error);

    void onSuccess(Object value);
}
