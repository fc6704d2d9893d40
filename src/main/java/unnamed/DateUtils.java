package unnamed;

import android.content.Context;
import java.util.TimeZone;

public class DateUtils {

    public static Object parseTime(String p0, String p1) {
        throw new UnsupportedOperationException("DateUtils.parseTime");
    }

    public static int formatTwoDigits(int p0) {
        throw new UnsupportedOperationException("DateUtils.formatTwoDigits");
    }

    public static String format(long p0, String p1) {
        throw new UnsupportedOperationException("DateUtils.format");
    }

    public static int formatTime(String p0, Context p1) {
        throw new UnsupportedOperationException("DateUtils.formatTime");
    }

    public static String formatTime(int p0, int p1, Context p2) {
        throw new UnsupportedOperationException("DateUtils.formatTime");
    }

    public static boolean isNotBefore(Object p0, Object p1) {
        throw new UnsupportedOperationException("DateUtils.isNotBefore");
    }

    public static Object formatDateTime(long p0) {
        throw new UnsupportedOperationException("DateUtils.formatDateTime");
    }

    public String format(long p0, String p1, TimeZone p2) {
        throw new UnsupportedOperationException("DateUtils.format");
    }
}
