/*
 * Each constant carries a string that getType returns. Compare those strings with a scan result's
 * providerName or configType; name() gives the constant's name, e.g. "PROVIDER_SINGLE_BLE", not
 * "SingleBleProvider".
 */
package com.tuya.smart.android.ble.api;

/**
 * Provider and config type names carried by scan results.
 */
public enum BleConfigType {
    PROVIDER_SINGLE_BLE("SingleBleProvider"),
    PROVIDER_MESH("MeshProvider"),
    CONFIG_TYPE_SINGLE("config_type_single"),
    CONFIG_TYPE_WIFI("config_type_wifi"),
    CONFIG_TYPE_TOGETHER("config_type_together");

    private final String type;

    BleConfigType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
