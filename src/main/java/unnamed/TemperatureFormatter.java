/*
 * Formats a Celsius temperature string for display, switching to Fahrenheit when the SIM's country
 * resolves to one of five listed codes. getCountryCode matches the SIM country ISO against a
 * string array resource of "code,ISO" entries. roundToTen snaps a level to a multiple of ten, with
 * a floor of 5.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.text.DecimalFormat;

public final class TemperatureFormatter {
    public static String formatTemperature(Context context, String temp) {
        // Null, empty or "0" becomes "--", so a real reading of 0 also shows as missing.
        if (TextUtils.isEmpty(temp) || "0".equals(temp)) {
            return "--";
        }

        String result = "";
        String countryCode = getCountryCode(context);
        if ("1".equals(countryCode)
                || "242".equals(countryCode)
                || "501".equals(countryCode)
                || "345".equals(countryCode)
                || "680".equals(countryCode)) {
            // Fahrenheit needs a whole number; for example, "20" gives 20 × 1.8 + 32 = 68,
            // formatted as "68.0℉", while "21.5" makes parseInt throw NumberFormatException.
            int celsius = Integer.parseInt(temp);
            float fahrenheit = celsius * 1.8F + 32.0F;
            DecimalFormat df = new DecimalFormat("#.0");
            result = df.format(fahrenheit) + "℉";
        } else {
            result = temp + "℃";
        }
        return result;
    }

    private static String getCountryCode(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String countryCode = "";
        String currentCountryIso = manager.getSimCountryIso().toUpperCase();

        String[] rl = context.getResources().getStringArray(CameraResources.array.CountryCodes);
        for (int i = 0; i < rl.length; i++) {
            // Each entry is split on a comma into the code and then the ISO; an entry without a
            // comma throws ArrayIndexOutOfBoundsException.
            String[] g = rl[i].split(",");
            if (g[1].trim().equals(currentCountryIso.trim())) {
                countryCode = g[0];
                break;
            }
        }
        // Empty when no entry matches, which makes formatTemperature fall back to Celsius.
        return countryCode;
    }

    public static int roundToTen(int level) {
        // Level 25 gives round(2.4) = 2, so 20. Level 6 gives round(0.5) = 1, so 10. Levels 0 to 5
        // round to 0, and the result is 5.
        int var = Math.round((level - 1) / 10.0F);
        return var < 1 ? 5 : var * 10;
    }
}
