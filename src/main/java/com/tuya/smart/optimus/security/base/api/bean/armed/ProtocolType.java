/*
 * An enum of message kinds with a lookup by exact, case-sensitive match of the type text against
 * the constant names. For example, "NEW_ALARM" maps to NEW_ALARM. A lowercase "new_alarm", any
 * unmatched text or null falls through to UNKNOWN rather than throwing.
 */
package com.tuya.smart.optimus.security.base.api.bean.armed;

/**
 * Kinds of security message ("type" of the message data); a type no constant names is UNKNOWN.
 */
public enum ProtocolType {
    NEW_ALARM, ALARM_UPDATE, ALARM_STATE_NOTICE, ALARM_VOICE_NOTICE, ALARM_COUNTDOWN_NOTICE, HOME_ONLINE_NOTICE,
    ADD_GATEWAY_DEVICE, BYPASS_NOTICE, TAMPER_ALARM, PRE_MODE_SWITCH, MODE_SWITCH, UNKNOWN;

    public static ProtocolType valueOfType(String type) {
        for (ProtocolType value : values()) {
            if (value.name().equals(type)) {
                return value;
            }
        }
        return UNKNOWN;
    }
}
