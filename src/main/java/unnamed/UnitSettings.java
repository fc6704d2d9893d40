/*
 * Saves the user's unit choices: temperature through TempUnitUtils, and wind speed and pressure as
 * preference strings.
 */
package unnamed;

public final class UnitSettings {

    public static void toggleTemperatureUnit(String unit) {
        // Accepts either the constant or the degree-symbol form; any other string leaves the
        // temperature unit unchanged.
        if (TempUnitUtils.UNIT_FAHRENHEIT.equals(unit) || "\u00b0F".equals(unit)) {
            TempUnitUtils.setTempUnit(TempUnitUtils.UNIT_FAHRENHEIT);
        } else if (TempUnitUtils.UNIT_CELSIUS.equals(unit) || "\u00b0C".equals(unit)) {
            TempUnitUtils.setTempUnit(TempUnitUtils.UNIT_CELSIUS);
        }
    }

    public static void setWindspeedUnit(String value) {
        PreferenceStore.putString2("windspeedUnit", value);
    }

    public static void setPressureUnit(String value) {
        PreferenceStore.putString2("pressureUnit", value);
    }
}
