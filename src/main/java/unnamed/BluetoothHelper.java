/*
 * Forwards to the scanner library's BluetoothHelper of the same simple name; the private
 * constructor stops anyone from making an instance.
 */
package unnamed;

/** Whether the phone's Bluetooth is on (the BLE scanner's check, under the name the scan managers use). */
public final class BluetoothHelper {
    private BluetoothHelper() {
    }

    public static boolean isBluetoothEnabled() {
        return com.tuya.sdk.blescan.utils.BluetoothHelper.isBluetoothEnabled();
    }
}
