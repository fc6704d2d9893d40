/*
 * Formats countdown and clock values for display: seconds split into hours, minutes and seconds
 * and back, localized countdown text, a today or next-day label, 24-hour to am/pm text, and a
 * minutes string split into hours and minutes.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

public class TimeUtils {

    public static int[] splitSeconds(int second) {
        // Example: 3725 gives 1, 2, 5; hours are not capped, so 90000 gives 25, 0, 0.
        int hour = second / 3600;
        int minute = second / 60 % 60;
        int tempSecond = second % 60;
        int[] times = {hour, minute, tempSecond};
        return times;
    }

    public static String formatCountdown(Context context, int[] times) {
        if (times[0] == 0 && times[1] == 0 && times[2] == 0) {
            return "0" + context.getResources().getString(R.string.ty_countdown_second);
        } else {
            // Zero parts are dropped, so 1, 0, 5 becomes 1 plus the hour unit, then 5 plus the
            // second unit.
            return ((times[0] == 0 ? "" : times[0] +
                    context.getResources().getString(R.string.ty_countdown_hour)) +
                    (times[1] == 0 ? "" : times[1] +
                            context.getResources().getString(R.string.ty_countdown_minute)) +
                    (times[2] == 0 ? "" : times[2] +
                            context.getResources().getString(R.string.ty_countdown_second)));
        }
    }

    public static int toSeconds(int[] times) {
        return 60 * 60 * times[0] + times[1] * 60 + times[2];
    }

    public static String formatCountdownSeconds(Context context, int seconds) {
        return formatCountdown(context, splitSeconds(seconds));
    }

    public static String getDayLabel(Context context, String current, String new_) {
        Resources r = context.getResources();
        // Plain string comparison, valid for equal-width HH:mm text. 07:30 against 22:00 is
        // earlier, so it gives next day; an equal time counts as today.
        if (new_.compareTo(current) < 0) {
            return r.getString(R.string.scene_next_day);
        } else {
            return r.getString(R.string.scene_today);
        }
    }

    public static String formatTimeAmPm(String time) {
        String[] parts = time.split(":");
        String h = parts[0];
        // Expects two-digit HH:mm. 00:15 gives am 12:15, 09:05 keeps its zero as am 09:05, 12:30
        // stays pm 12:30, 24:00 gives pm 12:00, and 18:45 gives pm 6:45.
        if (time.compareTo("12:00") < 0) {
            if (TextUtils.equals(h, "00")) {
                return AppServices.getApplication().getString(R.string.timer_am) + " 12:" + parts[1];
            } else {
                return AppServices.getApplication().getString(R.string.timer_am) + " " + time;
            }
        } else {
            if (TextUtils.equals(time, "24:00")) {
                return AppServices.getApplication().getString(R.string.timer_pm) + " 12:00";
            } else {
                if (TextUtils.equals(h, "12")) {
                    return AppServices.getApplication().getString(R.string.timer_pm) + " " + time;
                } else {
                    int n = Integer.valueOf(h);
                    return AppServices.getApplication().getString(R.string.timer_pm) + " " + (n - 12) + ":" + parts[1];
                }
            }
        }
    }

    public static void parseMinutes(String value, int[] hm) {
        // hm needs at least two slots. Null or empty gives 0, 0, and 135 gives 2, 15.
        if (TextUtils.isEmpty(value)) {
            hm[0] = 0;
            hm[1] = 0;
        } else {
            int minutes = Integer.parseInt(value);
            if (minutes >= 60) {
                hm[0] = minutes / 60;
                hm[1] = minutes % 60;
            } else {
                hm[0] = 0;
                hm[1] = minutes;
            }
        }
    }
}
