/*
 * Shows no layout of its own. onCreate either finishes at once, when fine location is already
 * granted, or starts the system permission request. onRequestPermissionsResult then turns the
 * user's answer into the result code and finishes.
 */
package com.tuya.smart.map.geofence;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Asks for the location permission the geofence map needs and finishes with RESULT_OK when it is
 * granted, RESULT_CANCELED otherwise.
 */
public class RequestLocationPermissionActivity extends Activity {
    private static final int REQUEST_LOCATION = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            setResult(RESULT_OK);
            finish();
        } else {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, as when the request is interrupted, counts as refused. Only
        // the first entry is read, because only one permission is asked for.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        setResult(granted ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
