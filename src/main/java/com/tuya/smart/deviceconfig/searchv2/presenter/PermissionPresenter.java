/*
 * Gates the device search on the fine-location permission, and prompts the user to turn on
 * Bluetooth and location services. checkPermissions either starts the search through the host at
 * once or asks the activity for the permission. The activity must forward its permission callback
 * to onRequestPermissionsResult, which starts the search when access is granted. The Bluetooth and
 * location prompts are separate calls the screen makes when it needs them.
 */
package com.tuya.smart.deviceconfig.searchv2.presenter;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tuya.smart.deviceconfig.searchv2.Contract;

/**
 * The search screen's permissions and radios: the search starts once location may be used;
 * Bluetooth and location services are asked for when off.
 */
public class PermissionPresenter {
    /**
     * These request codes come back through the activity's own result callbacks, so they must not
     * clash with any other request that activity makes.
     */
    private static final int REQUEST_LOCATION = 4097;
    private static final int REQUEST_BLUETOOTH = 4107;

    private final Context context;
    private final Contract.View view;
    private final Contract.HostPresenter host;

    public PermissionPresenter(Context context, Contract.View view, Contract.HostPresenter host) {
        this.context = context;
        this.view = view;
        this.host = host;
    }

    /** Starts the search when location may be used, else asks for it. */
    public void checkPermissions() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            host.startSearch();
        } else if (context instanceof Activity) {
            // With a context that is not an Activity, nothing is requested and the search never
            // starts from this path.
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked, because exactly one permission is requested. A
        // denial, an empty result from a cancelled dialog, or any other request code leaves the
        // search unstarted.
        if (requestCode == REQUEST_LOCATION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            host.startSearch();
        }
    }

    /** Asks the user to turn Bluetooth on. */
    public void openBluetooth() {
        // No prompt is shown when Bluetooth is already on. The user's answer returns to the
        // activity under REQUEST_BLUETOOTH.
        if (context instanceof Activity && !isBleEnabled()) {
            ((Activity) context).startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_BLUETOOTH);
        }
    }

    /** Opens the location settings when location services are off. */
    public void checkLocationService() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Location counts as on if either the GPS or the network provider is enabled. With no
        // LocationManager, nothing is opened.
        if (manager != null && !manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            host.gotoLocationSettings();
        }
    }

    public boolean isBleEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A phone without Bluetooth has no default adapter, so it counts as off.
        return adapter != null && adapter.isEnabled();
    }

    public void onDestroy() {
    }
}
