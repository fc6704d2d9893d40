/*
 * Forwards every configuration call, with its arguments unchanged, to the shared ApConfigHelper
 * singleton.
 */
package com.tuya.sdk.hardware;

import android.content.Context;

import com.tuya.smart.interior.hardware.ITuyaAPConfig;

import unnamed.ApConfigHelper;

public class ApConfigImpl implements ITuyaAPConfig{

    /**
     * The field is public and not final, so getInstance returns whatever object was last assigned
     * here.
     */
    public static ITuyaAPConfig INSTANCE = new ApConfigImpl();

    public static ITuyaAPConfig getInstance() {
        return INSTANCE;
    }

    @Override
    public void ackUpdate(String ssid) {
        ApConfigHelper.getInstance().ackUpdate(ssid);
    }

    /**
     * Both startConfig overloads reach the same helper; this one passes no Context.
     */
    public void startConfig(String ssid, String password, String token) {
        ApConfigHelper.getInstance().startConfig(ssid, password, token);
    }

    @Override
    public void stopConfig() {
        ApConfigHelper.getInstance().stopConfig();
    }

    @Override
    public void startConfig(Context context, String ssid, String password, String token) {
        ApConfigHelper.getInstance().startConfig(context, ssid, password, token);
    }
}
