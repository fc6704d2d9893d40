package com.tuya.smart.optimus.security.base.api.iview;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.optimus.security.base.api.bean.armed.ArmModeStatus;

import java.util.ArrayList;

/**
 * Gateway side of one home's security: a/b add/remove a gateway or protocol listener,
 * a(callback) the home's gateway ids, a(devId, status, callback) set a gateway's arm mode.
 */
public interface ITuyaSecurityGateway {
    void a(ITuyaGatewayListener listener);

    void a(ITuyaProtocolListener listener);

    void b(ITuyaGatewayListener listener);

    void b(ITuyaProtocolListener listener);

    void a(ITuyaResultCallback<ArrayList<String>> callback);

    void a(String devId, ArmModeStatus status, ITuyaResultCallback<Boolean> callback);
}
