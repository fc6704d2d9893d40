/*
 * Maps each geofence direction to the lowercase string getType returns, for example EXIT gives
 * "exit".
 */
package com.tuya.smart.home.sdk.bean.scene.condition;

/**
 * A geofence condition fires on arriving at ("enter") or leaving ("exit") the place.
 */
public enum GeoType {
    ENTER("enter"), EXIT("exit");

    private final String type;

    GeoType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
