/*
 * A static entry point that forwards to SecuritySdk.getInstance(). It holds no state of its own
 * and adds no caching.
 */
package com.tuya.smart.optimus.security.base.sdk;

import com.tuya.smart.optimus.security.base.api.ITuyaSecurityBaseSdk;

import unnamed.SecuritySdk;

/**
 * Entry of the home security SDK: getInstance() is the program's SecuritySdk.
 */
public class TuyaSecurityBaseSdk {
    public static ITuyaSecurityBaseSdk getInstance() {
        return SecuritySdk.getInstance();
    }
}
