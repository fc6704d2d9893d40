/*
 * A factory interface that hands out one area of the security API for a given home id: alarms,
 * emergency contacts, mode settings, armed state or gateway. Every getter takes the home id
 * itself, so callers choose the home on each call. The interface keeps no current home between
 * calls.
 */
package com.tuya.smart.optimus.security.base.api;

import com.tuya.smart.optimus.security.base.api.iview.ITuyaSecurityAlarm;
import com.tuya.smart.optimus.security.base.api.iview.ITuyaSecurityArmed;
import com.tuya.smart.optimus.security.base.api.iview.ITuyaSecurityEmergency;
import com.tuya.smart.optimus.security.base.api.iview.ITuyaSecurityGateway;
import com.tuya.smart.optimus.security.base.api.iview.ITuyaSecurityModeSetting;

/**
 * Hands out the security APIs of one home (gid).
 */
public interface ITuyaSecurityBaseSdk {
    ITuyaSecurityAlarm getAlarmSdk(long gid);

    ITuyaSecurityEmergency getEmergencySdk(long gid);

    ITuyaSecurityModeSetting getModeSettingSdk(long gid);

    ITuyaSecurityArmed getArmedSdk(long gid);

    ITuyaSecurityGateway getGatewaySdk(long gid);
}
