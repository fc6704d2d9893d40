/*
 * Checks that unit choices are saved. Temperature starts at Celsius, switches on a Fahrenheit
 * symbol and ignores an unknown unit, while the wind-speed unit is stored as a plain string in the
 * preference store.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.tuya.smart.sdk.TuyaBaseSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UnitSettingsTest {

    @Test
    public void unitChoicesAreStoredInPreferenceStore() {
        // The SDK is initialised first because the unit getters read stored preferences.
        TuyaBaseSdk.init(RuntimeEnvironment.getApplication());
        assertEquals(TempUnitUtils.UNIT_CELSIUS, TempUnitUtils.getTempUnit());
        UnitSettings.toggleTemperatureUnit("\u00b0F");
        assertEquals(TempUnitUtils.UNIT_FAHRENHEIT, TempUnitUtils.getTempUnit());
        // An unrecognised unit name leaves the stored unit at Fahrenheit.
        UnitSettings.toggleTemperatureUnit("kelvin");
        assertEquals(TempUnitUtils.UNIT_FAHRENHEIT, TempUnitUtils.getTempUnit());
        UnitSettings.setWindspeedUnit("km/h");
        // The wind-speed choice is stored under the key "windspeedUnit" and read back unchanged.
        assertEquals("km/h", PreferenceStore.getString3("windspeedUnit"));
    }
}
