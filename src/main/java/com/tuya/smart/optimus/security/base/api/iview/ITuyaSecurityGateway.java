/*
 * The gateway API of one home, mixing listener registration with asynchronous calls. Register and
 * unregister come in pairs for each listener type. The calls that fetch or set a value answer
 * through ITuyaResultCallback.
 */
package com.tuya.smart.optimus.security.base.api.iview;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.optimus.security.base.api.bean.armed.ArmModeStatus;

import java.util.ArrayList;

/**
 * Gateway side of one home's security: add/remove a gateway or protocol listener,
 * the home's gateway ids, set a gateway's arm mode.
 */
public interface ITuyaSecurityGateway {
    void registerGatewayListener(ITuyaGatewayListener listener);

    void registerProtocolListener(ITuyaProtocolListener listener);

    void unregisterGatewayListener(ITuyaGatewayListener listener);

    void unregisterProtocolListener(ITuyaProtocolListener listener);

    void getIgnoredDeviceIds(ITuyaResultCallback<ArrayList<String>> callback);

    /**
     * Targets one gateway by its devId and takes an ArmModeStatus, unlike
     * ITuyaSecurityArmed.switchHomeMode, which takes a plain string.
     */
    void setArmMode(String devId, ArmModeStatus status, ITuyaResultCallback<Boolean> callback);
}
