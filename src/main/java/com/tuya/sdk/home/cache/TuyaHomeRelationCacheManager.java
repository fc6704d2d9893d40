/*
 * Holds no state of its own. Each getInstance call asks TuyaHomeSdk.getDataInstance, so callers
 * get whatever home cache the SDK hands out at that moment.
 */
package com.tuya.sdk.home.cache;

import com.tuya.smart.home.sdk.TuyaHomeDataManager;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

/**
 * Which home holds which rooms, devices and groups: the SDK's home cache (TuyaHomeDataManager,
 * which the home plugin also hands out as its relation instance).
 */
public class TuyaHomeRelationCacheManager {

    public static TuyaHomeDataManager getInstance() {
        return TuyaHomeSdk.getDataInstance();
    }
}
