/*
 * Gives other SDK parts the account manager through one accessor.
 */
package com.tuya.smart.interior.api;

import com.tuya.smart.home.sdk.TuyaUserManager;

/**
 * The account part of the SDK as its other parts reach it.
 */
public interface ITuyaUserPlugin {
    TuyaUserManager getUserInstance();
}
