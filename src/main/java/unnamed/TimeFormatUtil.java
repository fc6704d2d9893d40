package unnamed;

import android.content.Context;
import android.provider.Settings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatUtil {

    /**
     * Formats a timestamp given in seconds with the given pattern.
     */
    public static String formatTimestamp(long timestamp, final String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        // The timestamp is in seconds, so it is multiplied by 1000 for Date, e.g. 1700000000
        // becomes 1700000000000 ms. Uses the default locale and time zone.
        return sdf.format(new Date(timestamp * 1000));
    }

    /**
     * (i18n) Format time by milliseconds.
     *
     * @param context the context
     * @param time    the timestamp in milliseconds
     * @return the formatted time
     */
    public static String formatTime(Context context, long time) {
        // The system TIME_12_24 setting may be null; anything but "12" uses the 24-hour form.
        boolean is12Hour = "12".equals(Settings.System.getString(context.getContentResolver(),Settings.System.TIME_12_24));
        // In 12-hour mode, Chinese puts the AM/PM marker first; every other language uses the
        // English form with the marker last.
        SimpleDateFormat format = is12Hour
                ? (Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage()) ? new SimpleDateFormat("a h:mm:ss")
                : new SimpleDateFormat("h:mm:ss a", Locale.ENGLISH))
                : new SimpleDateFormat("HH:mm:ss");
        return format.format(new Date(time));
    }
}
