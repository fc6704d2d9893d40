/*
 * Checks the scan page's own behaviour rather than pairing. A refused location permission closes
 * the page once its dialog is confirmed. With nothing found, the no-device card shows after about
 * ten seconds and hides later, and an entry in the popup leads to ConfigAllDMSActivity. Time is
 * advanced with the main looper's idleFor instead of real waiting.
 */
package com.tuya.smart.activator.bluescan.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.tuya.smart.deviceconfig.base.activity.ConfigAllDMSActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import unnamed.R;

/** The scan page's own rules (BaseBlueScanActivity under the "bluescan" route). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BlueScanPageRulesTest {
    private final BlueScanScreen scan = new BlueScanScreen();

    @After
    public void leave() {
        scan.leave();
    }

    @Test
    public void refusedLocationClosesThePage() throws Exception {
        // Opens without granting fine location, so the page has to request it.
        scan.open(false);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(scan.screen).getLastRequestedPermission().requestedPermissions[0]);
        // Answers that request as denied; 222 is passed as the request code as it stands.
        scan.screen.onRequestPermissionsResult(222, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(scan.screen.isFinishing());
    }

    @Test
    public void nothingFoundOffersAddingByHand() throws Exception {
        scan.open();
        View card = scan.screen.findViewById(R.id.cd_no_device_find);
        // Advances 11 s of looper time, after which the card must be visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(View.VISIBLE, card.getVisibility());

        // A further 50 s, 61 s in all, after which the card must be gone and a popup shown
        // instead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        assertEquals(View.GONE, card.getVisibility());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) popup.getContentView()).getChildAt(1).performClick();
        assertEquals(ConfigAllDMSActivity.class.getName(),
                shadowOf(scan.screen).getNextStartedActivity().getComponent().getClassName());
    }
}
