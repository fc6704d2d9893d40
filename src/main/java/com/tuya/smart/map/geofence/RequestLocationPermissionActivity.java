package com.tuya.smart.map.geofence;

public class RequestLocationPermissionActivity {
}
