/*
 * Receives either the fetched token or an error code with its message.
 */
package com.tuya.sdk.bluetooth;

/**
 * Outcome of fetching the pairing token a mesh node is configured with.
 */
public interface TokenFetchCallback {
    void onTokenFetched(String token);

    void onError(String code, String error);
}
