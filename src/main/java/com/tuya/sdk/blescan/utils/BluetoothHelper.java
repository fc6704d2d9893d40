/*
 * Static checks and switches on the default Bluetooth adapter. When the phone has no adapter, each
 * method returns false, or BOND_NONE for the bond state, instead of throwing.
 */
package com.tuya.sdk.blescan.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.pm.PackageManager;

import com.tuya.smart.sdk.TuyaBaseSdk;

/**
 * State of the phone's Bluetooth adapter.
 */
public class BluetoothHelper {

    /**
     * Requires both an adapter and the LE system feature, which it reads through the SDK's
     * application context.
     */
    public static boolean isBleSupported() {
        return BluetoothAdapter.getDefaultAdapter() != null
                && TuyaBaseSdk.getApplication().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * The result only says whether the adapter accepted the request. enable and disable change the
     * state asynchronously, so isBluetoothEnabled may not match right away.
     */
    public static boolean openBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.enable();
    }

    public static boolean closeBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.disable();
    }

    public static int getBondState(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A malformed address returns BOND_NONE before it can reach getRemoteDevice, which rejects
        // such addresses with an exception.
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return BluetoothDevice.BOND_NONE;
        }
        return adapter.getRemoteDevice(address).getBondState();
    }
}
