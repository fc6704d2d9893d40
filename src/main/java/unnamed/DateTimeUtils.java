package unnamed;

import android.content.Context;
import android.text.format.DateFormat;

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
}
