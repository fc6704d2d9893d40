/*
 * Forwards start and stop of configuration to the shared EzConfigHelper singleton.
 */
package com.tuya.sdk.hardware;

import com.tuya.smart.interior.hardware.ITuyaEZConfig;

import unnamed.EzConfigHelper;

public class EzConfigImpl implements ITuyaEZConfig{

    /**
     * Final, unlike the field in ApConfigImpl, so getInstance always returns this one object.
     */
    public static final EzConfigImpl INSTANCE = new EzConfigImpl();

    public static ITuyaEZConfig getInstance() {
        return INSTANCE;
    }

    @Override
    public void startConfig(String ssid, String password, String token) {
        EzConfigHelper.getInstance().startConfig(ssid, password, token);
    }

    @Override
    public void stopConfig() {
        EzConfigHelper.getInstance().stopConfig();
    }
}
