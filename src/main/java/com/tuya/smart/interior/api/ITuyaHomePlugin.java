/*
 * Exposes the data manager as the home relation source; it is the same type that
 * ITuyaDevicePlugin.getDataInstance returns.
 */
package com.tuya.smart.interior.api;

import com.tuya.smart.home.sdk.TuyaHomeDataManager;

/**
 * The home part of the SDK as its other parts reach it: which home holds what (the relation is
 * kept by the SDK's cache).
 */
public interface ITuyaHomePlugin {
    TuyaHomeDataManager getRelationInstance();
}
