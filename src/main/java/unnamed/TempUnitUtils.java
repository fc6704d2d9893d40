/*
 * Static helpers that store one unit string under the key tempUnit through PreferenceStore and
 * derive the display sign from it. Every getter reads the store again, and nothing is cached here.
 */
package unnamed;

import android.text.TextUtils;

/**
 * The temperature unit the user chose ("celsius" or "fahrenheit"), kept in the preference store;
 * celsius until one is chosen.
 */
public final class TempUnitUtils {
    public static final String UNIT_CELSIUS = "celsius";
    public static final String UNIT_FAHRENHEIT = "fahrenheit";
    public static final String DEFAULT_TEMP_UNIT = UNIT_CELSIUS;
    /**
     * These alias the UNIT_ constants and hold the same strings, so either name compares equal.
     */
    public static final String TEMP_UNIT_CELSIUS = UNIT_CELSIUS;
    public static final String TEMP_UNIT_FAHRENHEIT = UNIT_FAHRENHEIT;

    private static final String KEY_TEMP_UNIT = "tempUnit";

    private TempUnitUtils() {
    }

    /** Takes the unit's name, or its degree sign as the profile's unit list gives it. */
    public static void setTempUnit(String unit) {
        // Signs become names: the Fahrenheit sign is stored as fahrenheit and the Celsius sign as
        // celsius. Any other text, null included, is passed to the store unchanged.
        PreferenceStore.putString2(KEY_TEMP_UNIT, "\u2109".equals(unit) ? UNIT_FAHRENHEIT : "\u2103".equals(unit) ? UNIT_CELSIUS : unit);
    }

    public static String getTempUnit() {
        String unit = PreferenceStore.getString3(KEY_TEMP_UNIT);
        // Only null or empty stored text falls back to celsius. Any other text, even one that is
        // neither unit, is returned as is.
        return TextUtils.isEmpty(unit) ? UNIT_CELSIUS : unit;
    }

    public static String getCurrentTempUnit() {
        return getTempUnit();
    }

    public static boolean isFahrenheit() {
        // The match is exact and case-sensitive, so stored text "Fahrenheit" gives false and so
        // the Celsius sign.
        return TextUtils.equals(UNIT_FAHRENHEIT, getTempUnit());
    }

    /** The degree sign of the chosen unit, written after a temperature. */
    public static String getTempUnitSymbol() {
        return isFahrenheit() ? "\u2109" : "\u2103";
    }

    /** The chosen unit as the settings show it. */
    public static String getTempUnitName() {
        return getTempUnitSymbol();
    }

    public static String getPlaceholder() {
        return getTempUnitSymbol();
    }
}
