/*
 * Checks the two header bytes and prints the next 16 bytes as lowercase hex.
 */
package unnamed;

import java.util.Locale;

/**
 * Reads an iBeacon advertisement (Apple manufacturer data: type 0x02, length 0x15, then the
 * 16-byte proximity UUID, major, minor and power).
 */
public final class BeaconDataParser {

    private BeaconDataParser() {
    }

    /** The beacon's proximity UUID ("xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx"), or null when the data is no iBeacon. */
    public static String toUuid(byte[] data) {
        // 18 bytes are enough: the header plus the UUID. Major, minor and power are never read.
        if (data == null || data.length < 18 || data[0] != 0x02 || data[1] != 0x15) {
            return null;
        }
        StringBuilder uuid = new StringBuilder();
        for (int i = 2; i < 18; i++) {
            // Dashes go before bytes 6, 8, 10 and 12, giving 8-4-4-4-12 hex digits.
            if (i == 6 || i == 8 || i == 10 || i == 12) {
                uuid.append('-');
            }
            // The mask makes byte -1 print as ff.
            uuid.append(String.format(Locale.US, "%02x", data[i] & 0xff));
        }
        return uuid.toString();
    }
}
