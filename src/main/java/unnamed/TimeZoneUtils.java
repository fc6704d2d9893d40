/*
 * Picks the zone that camera times are shown in, and formats a zone's current UTC offset as text.
 */
package unnamed;

import android.content.Context;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Time zones of a camera's recordings and messages. The screens show times either in the phone's
 * zone or in the device's (one app-wide choice, see CameraSettingStore); the device reports no zone
 * of its own here, so its zone is the one the phone is in.
 */
public class TimeZoneUtils {

    public static TimeZone getTimeZone(Context context, String devId) {
        return CameraSettingStore.isDeviceTimeZone() ? getDeviceTimeZone(context, devId) : TimeZone.getDefault();
    }

    /** The zone's present offset from UTC as the cloud takes it, e.g. "+08:00" or "-03:30". */
    public static String formatTimeZoneId(String id) {
        // The offset is in minutes at this moment, so summer time is included, and an unknown id
        // falls back to GMT and gives "+00:00". For Asia/Kolkata, 19800000 ms / 60000 = 330, which
        // prints as 05:30.
        int offset = TimeZone.getTimeZone(id).getOffset(System.currentTimeMillis()) / 60000;
        char sign = offset < 0 ? '-' : '+';
        // The sign is taken before abs so that hours and minutes print unsigned: -210 becomes
        // "-03:30".
        offset = Math.abs(offset);
        return String.format(Locale.US, "%c%02d:%02d", sign, offset / 60, offset % 60);
    }

    public static TimeZone getDeviceTimeZone(Context context, String devId) {
        return TimeZone.getDefault();
    }
}
