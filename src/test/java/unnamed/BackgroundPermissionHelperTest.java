/*
 * Checks which settings page BackgroundPermissionHelper opens for the reported maker. ShadowBuild
 * sets the manufacturer and brand before a fresh activity is built. The result is read from that
 * activity's started intents: a named maker's own auto-start screen, the app details page for an
 * empty maker, or false with nothing matched.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BackgroundPermissionHelperTest {

    private Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void xiaomiOpensItsAutoStartManager() {
        // The maker name chooses the component. The test asserts only the started class name, not
        // whether that package exists.
        ShadowBuild.setManufacturer("Xiaomi");
        Activity activity = activity();
        assertTrue(BackgroundPermissionHelper.INSTANCE.openAutoStartSettings(activity));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.miui.permcenter.autostart.AutoStartManagementActivity", started.getComponent().getClassName());
    }

    @Test
    public void unnamedMakerOpensTheAppDetailsPage() {
        // With both manufacturer and brand empty, the helper falls back to the app details
        // settings, started for a result with request code 1003.
        ShadowBuild.setManufacturer("");
        ShadowBuild.setBrand("");
        Activity activity = activity();
        assertTrue(BackgroundPermissionHelper.INSTANCE.openAutoStartSettings(activity));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.intent.getAction());
        assertEquals(1003, started.requestCode);
    }

    @Test
    public void otherMakerIsNotMatched() {
        // An unknown maker and brand give false, meaning no settings page is known.
        ShadowBuild.setManufacturer("Acme");
        ShadowBuild.setBrand("acme");
        assertFalse(BackgroundPermissionHelper.INSTANCE.openAutoStartSettings(activity()));
    }
}
