/*
 * Extends ITuyaActivator with createQRCode, the step that produces the code ahead of start.
 */
package com.tuya.smart.sdk.api;

/**
 * Camera pairing: createQRCode() makes the code the camera reads (network and token), start()
 * waits for the camera to activate with the token, stop()/onDestroy() give up.
 */
public interface ITuyaCameraDevActivator extends ITuyaActivator {
    void createQRCode();
}
