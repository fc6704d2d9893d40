/*
 * Lifecycle of one pairing session; onDestroy releases the activator itself.
 */
package com.tuya.smart.sdk.api;

/**
 * One pairing session: start sends the credentials and waits for devices, stop ends it.
 */
public interface ITuyaActivator {
    void start();

    void stop();

    void onDestroy();
}
