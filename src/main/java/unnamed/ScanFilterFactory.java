/*
 * Turns a proximity UUID string into a BLE ScanFilter on manufacturer id 76. The filter compares
 * all 18 leading bytes of the manufacturer data exactly, because every mask byte is 0xff.
 */
package unnamed;

import android.annotation.TargetApi;
import android.bluetooth.le.ScanFilter;
import android.os.Build;

/**
 * Background-scan filters of the anti-lost tags: a tag advertises as an iBeacon (Apple
 * manufacturer data 76: type 0x02, length 0x15, then its 16-byte proximity UUID), the same data
 * BeaconDataParser reads back from a hit.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class ScanFilterFactory {

    private static final int APPLE_MANUFACTURER_ID = 76;

    private ScanFilterFactory() {
    }

    /**
     * A filter matching the iBeacon with this proximity UUID ("xxxxxxxx-xxxx-...", dashes
     * optional); major, minor and power are not compared.
     */
    public static ScanFilter build(String uuid) {
        // Dashes are dropped so that the 32 hex digits are contiguous. With fewer than 32 digits,
        // substring throws. A pair that isn't hex makes parseInt throw NumberFormatException.
        String hex = uuid.replace("-", "");
        byte[] data = new byte[18];
        byte[] mask = new byte[18];
        data[0] = 0x02;
        data[1] = 0x15;
        mask[0] = (byte) 0xff;
        mask[1] = (byte) 0xff;
        for (int i = 0; i < 16; i++) {
            // Each pair of hex digits becomes one byte in slots 2 to 17, after the two header
            // bytes. For example, "f0" parses to 240 and is cast to (byte) -16.
            data[2 + i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
            mask[2 + i] = (byte) 0xff;
        }
        return new ScanFilter.Builder()
                .setManufacturerData(APPLE_MANUFACTURER_ID, data, mask)
                .build();
    }
}
