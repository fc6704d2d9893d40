package unnamed;

import android.text.TextUtils;

/**
 * The temperature unit the user chose ("celsius" or "fahrenheit"), kept in the preference store;
 * celsius until one is chosen.
 */
public final class TempUnitUtils {
    public static final String UNIT_CELSIUS = "celsius";
    public static final String UNIT_FAHRENHEIT = "fahrenheit";

    private static final String KEY_TEMP_UNIT = "tempUnit";

    private TempUnitUtils() {
    }

    public static void setTempUnit(String unit) {
        PreferenceStore.putString2(KEY_TEMP_UNIT, unit);
    }

    public static String getTempUnit() {
        String unit = PreferenceStore.getString3(KEY_TEMP_UNIT);
        return TextUtils.isEmpty(unit) ? UNIT_CELSIUS : unit;
    }
}
