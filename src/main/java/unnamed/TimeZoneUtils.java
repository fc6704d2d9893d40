package unnamed;

import android.content.Context;
import java.util.TimeZone;

public class TimeZoneUtils {

    public static TimeZone getTimeZone(Context p0, String p1) {
        throw new UnsupportedOperationException("TimeZoneUtils.getTimeZone");
    }

    public static Object formatTimeZoneId(String p0) {
        throw new UnsupportedOperationException("TimeZoneUtils.formatTimeZoneId");
    }

    public static TimeZone getDeviceTimeZone(Context p0, String p1) {
        throw new UnsupportedOperationException("TimeZoneUtils.getDeviceTimeZone");
    }
}
