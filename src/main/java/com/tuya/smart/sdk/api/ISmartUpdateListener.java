/*
 * Both callbacks take no arguments, so the listener must reload whatever it needs.
 */
package com.tuya.smart.sdk.api;

/** Told when the scene list of the current home, or its collections, changed in the cloud. */
public interface ISmartUpdateListener {
    void onSmartUpdateListener();

    void onCollectionsUpdateListener();
}
