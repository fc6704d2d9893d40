package com.tuya.smart.interior.api;

import com.tuya.sdk.hardware.ApConfigImpl;
import com.tuya.sdk.hardware.EzConfigImpl;
import com.tuya.smart.interior.hardware.ITuyaAPConfig;
import com.tuya.smart.interior.hardware.ITuyaEZConfig;

/** The hardware part of the SDK as the pairing classes reach it: EZ and AP senders. */
public interface ITuyaHardwarePlugin {
    ITuyaEZConfig getEZInstance();

    ITuyaAPConfig getAPInstance();

    /** The plugin made of the hardware package's own senders. */
    ITuyaHardwarePlugin DEFAULT = new ITuyaHardwarePlugin() {
        @Override
        public ITuyaEZConfig getEZInstance() {
            return EzConfigImpl.getInstance();
        }

        @Override
        public ITuyaAPConfig getAPInstance() {
            return ApConfigImpl.getInstance();
        }
    };
}
