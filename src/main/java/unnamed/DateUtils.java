/*
 * Stateless helpers whose formatters are built per call with Locale.US, so digits stay ASCII
 * whatever the phone's language. Parsing returns null instead of throwing. Formatting without a
 * zone, or with a null zone, uses the phone's default zone.
 */
package unnamed;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and time texts of the camera screens: times of day ("HH:mm") shown in the phone's 12/24-hour
 * style, dates of recordings in a given time zone.
 */
public class DateUtils {

    /** The time of day of text in the pattern, or null when the text does not match it. */
    public static Date parseTime(String text, String pattern) {
        try {
            // A bare "07:30" parses to that time on 1 January 1970 in the phone's zone. A null
            // text or pattern throws NullPointerException, which is caught and also gives null.
            return new SimpleDateFormat(pattern, Locale.US).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static String formatTwoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    public static String format(long millis, String pattern, TimeZone timeZone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        if (timeZone != null) {
            format.setTimeZone(timeZone);
        }
        return format.format(new Date(millis));
    }

    /** An "HH:mm" time in the phone's 12/24-hour style. */
    public static String formatTime(String time, Context context) {
        // Both parts are trimmed and parsed as ints, so " 7 : 05" becomes 7 and 5. A text without
        // a colon or with a non-number throws.
        String[] parts = time.split(":");
        return formatTime(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()), context);
    }

    public static String formatTime(int hour, int minute, Context context) {
        if (context == null || android.text.format.DateFormat.is24HourFormat(context)) {
            return formatTwoDigits(hour) + ":" + formatTwoDigits(minute);
        }
        // Hours 0 and 12 show as 12, and other hours modulo 12: 0:05 gives "12:05 AM", and 13:30
        // gives "1:30 PM". A null context falls back to the 24-hour form.
        int h = hour % 12 == 0 ? 12 : hour % 12;
        return h + ":" + formatTwoDigits(minute) + (hour < 12 ? " AM" : " PM");
    }

    /** Whether the first time is not before the second; a missing time never counts as before. */
    public static boolean isNotBefore(Date first, Date second) {
        // Equal times count as not before.
        return first == null || second == null || !first.before(second);
    }

    public static String formatDateTime(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm:ss");
    }
}
