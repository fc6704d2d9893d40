/*
 * Delegates to the library's BluetoothHelper; the private constructor means the class is used only
 * through its static method.
 */
package unnamed;

import com.tuya.sdk.blescan.utils.BluetoothHelper;

/** Whether the phone's Bluetooth is on (BluetoothHelper's check, under the name the scan screens use). */
public final class BluetoothStatus {
    private BluetoothStatus() {
    }

    public static boolean isEnabled() {
        return BluetoothHelper.isBluetoothEnabled();
    }
}
