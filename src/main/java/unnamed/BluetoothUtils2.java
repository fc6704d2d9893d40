/*
 * Checks whether Bluetooth LE can be used and reports the adapter state, caching the default
 * adapter in a static field once one is found.
 */
package unnamed;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.tuyasmart.stencil.utils.CheckPermissionUtils;

public class BluetoothUtils2 {

    private static BluetoothAdapter bluetoothAdapter;

    public static boolean isBluetoothLeSupported(Context context) {
        // Every part must hold, and && stops at the first false: both CheckPermissionUtils.a
        // calls, for BLUETOOTH_ADMIN and BLUETOOTH, must return true; the API level must be at
        // least JELLY_BEAN_MR2 (18); and the package manager must report FEATURE_BLUETOOTH_LE.
        return CheckPermissionUtils.a(context, Manifest.permission.BLUETOOTH_ADMIN) && CheckPermissionUtils.a(context, Manifest.permission.BLUETOOTH) &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public static boolean isBluetoothEnabled() {
        return getBluetoothState() == BluetoothAdapter.STATE_ON;
    }

    public static int getBluetoothState() {
        BluetoothAdapter adapter = getBluetoothAdapter();
        // With no adapter, as on a device without Bluetooth, the state is 0. That is not STATE_ON,
        // so isBluetoothEnabled returns false.
        return adapter != null ? adapter.getState() : 0;
    }


    public static BluetoothAdapter getBluetoothAdapter() {
        // A null result is not cached, so getDefaultAdapter is tried again on each call until it
        // returns an adapter.
        if (bluetoothAdapter == null) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        return bluetoothAdapter;
    }
}
