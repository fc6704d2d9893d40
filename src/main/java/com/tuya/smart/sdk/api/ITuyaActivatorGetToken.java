/*
 * Callback for a token request: success passes the token string, and failure passes a code and a
 * message.
 */
package com.tuya.smart.sdk.api;

/**
 * Answer to a pairing-token request: the token the device must join with, or the cloud's error.
 */
public interface ITuyaActivatorGetToken {
    void onSuccess(String token);

    void onFailure(String errorCode, String errorMsg);
}
