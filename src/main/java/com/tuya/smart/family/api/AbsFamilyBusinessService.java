/*
 * Abstract service through which modules subscribe to and publish home events. Listeners are
 * registered and unregistered in pairs, one pair per listener kind. The send methods take the
 * values the matching listener interfaces receive.
 */
package com.tuya.smart.family.api;

import unnamed.Service2;

import com.tuya.smart.family.api.listener.OnFamilyCompleteListener;
import com.tuya.smart.family.api.listener.OnLeaveFamilyListener;

import java.util.List;

/**
 * Home-management events other modules follow: a home's settings completed or changed, and the
 * user leaving a home.
 */
public abstract class AbsFamilyBusinessService extends unnamed.Service2 {

    public abstract void registerFamilyCompleteListener(OnFamilyCompleteListener listener);

    public abstract void unregisterFamilyCompleteListener(OnFamilyCompleteListener listener);

    public abstract void registerLeaveFamilyListener(OnLeaveFamilyListener listener);

    public abstract void unregisterLeaveFamilyListener(OnLeaveFamilyListener listener);

    /**
     * Takes longitude before latitude, while OnFamilyCompleteListener.onFamilyUpdated receives
     * latitude first, so the two orders differ.
     */
    public abstract void sendFamilyCompleteEvent(long homeId, String homeName, double lon, double lat, String geoName, List<String> rooms);

    public abstract void sendLeaveFamilyEvent(long homeId);

    /** True while the "no home yet" screen is the top screen. */
    public abstract boolean noFamilyActivityInTop();
}
