/*
 * Turns a count of hours into a localized remaining-time string, in days or in hours.
 */
package unnamed;

import android.content.Context;

public class RemainingTimeFormatter {

    public static String formatRemainingTime(Context context, long hours) {
        String string = "";
        // A null context, or zero or negative hours, gives an empty string.
        if (context != null && hours > 0) {
            long days = hours / 24;
            long plusHoursMin = hours % 24;

            if (days > 0) {
                long plusDays = days;
                // Days round up: 50 hours is 2 days plus 2 hours and shows as 3 days. 24 hours
                // shows as 1 day, and 23 hours stays in hours.
                if (plusHoursMin > 0) {
                    plusDays++;
                }
                string = context.getResources().getString(FamilyR.FamilyStringRes.family_member_time_remain_days, plusDays);
            } else {
                string = context.getResources().getString(FamilyR.FamilyStringRes.family_member_time_remain_hours, hours);
            }
        }
        return string;
    }

}
