/*
 * Lets pairing reach the EZ and AP senders and LAN control through one interface. DEFAULT answers
 * each accessor with the hardware package's shared instance, so every caller of DEFAULT gets the
 * same three objects.
 */
package com.tuya.smart.interior.api;

import com.tuya.sdk.hardware.ApConfigImpl;
import com.tuya.sdk.hardware.EzConfigImpl;
import com.tuya.smart.interior.hardware.ITuyaAPConfig;
import com.tuya.smart.interior.hardware.ITuyaEZConfig;

/** The hardware part of the SDK: the EZ and AP senders pairing uses, and LAN control. */
public interface ITuyaHardwarePlugin {
    ITuyaEZConfig getEZInstance();

    ITuyaAPConfig getAPInstance();

    /** Control of devices over the local network. */
    com.tuya.smart.interior.hardware.ITuyaHardware getHardwareInstance();

    /** The plugin made of the hardware package's own senders. */
    ITuyaHardwarePlugin DEFAULT = new ITuyaHardwarePlugin() {
        @Override
        public ITuyaEZConfig getEZInstance() {
            // Returns the package's singleton on each call rather than creating a sender; the AP
            // and hardware accessors do the same.
            return EzConfigImpl.getInstance();
        }

        @Override
        public ITuyaAPConfig getAPInstance() {
            return ApConfigImpl.getInstance();
        }

        @Override
        public com.tuya.smart.interior.hardware.ITuyaHardware getHardwareInstance() {
            return com.tuya.sdk.hardware.TuyaHardwareManager.getInstance();
        }
    };
}
