/*
 * Stateless helpers over the phone's clock setting and the current time; each call reads the
 * setting or clock anew.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time display settings of the phone.
 */
public final class DateTimeUtils {
    private DateTimeUtils() {
    }

    /** Whether the phone shows times on a 24-hour clock. */
    public static boolean is24HourFormat(Context context) {
        return DateFormat.is24HourFormat(context);
    }

    /** The time of day now, as hours and minutes. */
    public static String getTimeText() {
        // The formatter is built per call, since SimpleDateFormat is not thread-safe. "HH" always
        // gives 24-hour text such as 09:05, whatever the phone's setting.
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
    }

    /** The greeting for that time: morning before noon, afternoon until 18:00, evening after. */
    public static String getGreetText(Context context, Calendar calendar) {
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Hours 0 to 11 give devicelist_morning, 12 to 17 give devicelist_noon, and 18 to 23 give
        // devicelist_night; 17:59 still counts as afternoon.
        if (hour < 12) {
            return context.getString(R.string.devicelist_morning);
        } else if (hour < 18) {
            return context.getString(R.string.devicelist_noon);
        }
        return context.getString(R.string.devicelist_night);
    }
}
