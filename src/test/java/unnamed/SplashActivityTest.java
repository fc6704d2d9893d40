package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The privacy prompt's rules: declining closes the app; consent is kept for this version, so the
 * next start does not ask again.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * A first start: no consent stored (the app's store outlives a single test).
     */
    @Before
    public void firstStart() {
        PreferenceStore.putString2("key_splash_privacy_showed", "");
    }

    private static void click(Dialog dialog, int textId) {
        String text = dialog.getContext().getString(textId);
        TextView view = dialog.findViewById(textId == R.string.ty_agree ? Res.Id.tv_confirm : Res.Id.tv_cancel);
        assertEquals(text, view.getText().toString());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void decliningClosesTheApp() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull(prompt);
        click(prompt, R.string.ty_disagree);
        assertTrue(activity.isFinishing());
        assertEquals("", PreferenceStore.getString3("key_splash_privacy_showed"));
    }

    @Test
    public void consentIsKeptForTheNextStart() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog prompt = ShadowDialog.getLatestDialog();
        click(prompt, R.string.ty_agree);
        assertFalse(prompt.isShowing());
        assertEquals(AppServices.getLauncherAgent().e(), PreferenceStore.getString3("key_splash_privacy_showed"));

        ShadowDialog.reset();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
