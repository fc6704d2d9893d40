/*
 * Pairs a geofence id and trigger type with a LocationInfo; both classes are Serializable, so the
 * whole object can be serialized together.
 */
package com.tuya.smart.sdk.bean;

/**
 * A geofence the cloud keeps for a scene condition: the condition (geofence) id, arrive (1) or
 * leave (2), and the place.
 */
public class TuyaGeoFence implements java.io.Serializable {
    private String geofenceId;
    /**
     * Stored as given; setType does not check for 1 or 2.
     */
    private int type;
    private LocationInfo locationInfo;

    public String getGeofenceId() { return geofenceId; }
    public void setGeofenceId(String geofenceId) { this.geofenceId = geofenceId; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public LocationInfo getLocationInfo() { return locationInfo; }
    public void setLocationInfo(LocationInfo locationInfo) { this.locationInfo = locationInfo; }
}
