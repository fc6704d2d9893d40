/*
 * Drives the separate BLE+Wi-Fi config screen. The scan screen is opened, a device advertises, and
 * the intent the scan screen started for a result is used to build SearchBleWifiConfigActivity.
 * The Wi-Fi page is filled through views found by tag (ssid, password, next), then the device
 * takes the GATT connection and the test waits for the screen to finish. Success means a result
 * intent with configStatus true and the device stored in the current home. The second test shows
 * that an empty network name keeps the page open with a dialog and stores nothing.
 */
package com.tuya.smart.activator.bluescan.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.tuya.smart.deviceconfig.searchv2.blewifi.SearchBleWifiConfigActivity;
import com.tuya.stub.ble.BleDeviceStandIn;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;


/** Job: pair a found BLE+Wi-Fi device on its own screen: Wi-Fi choice, then progress (BleWifiConfig/BindPresenter). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BleWifiConfigScreenJobTest {
    /**
     * Shared helper that signs in, makes a home current and opens the scan screen; each test calls
     * open on it first.
     */
    private final BlueScanScreen scan = new BlueScanScreen();

    /**
     * Set only once open has run, so leave checks it for null before destroying it.
     */
    private ActivityController<SearchBleWifiConfigActivity> wifiScreen;

    /**
     * Destroys the Wi-Fi screen before the scan screen. scan.leave needs scan.open to have run,
     * which both tests do first.
     */
    @After
    public void leave() {
        if (wifiScreen != null) {
            wifiScreen.destroy();
        }
        scan.leave();
    }

    private SearchBleWifiConfigActivity open(Intent intent) {
        // setup drives the activity through create, start and resume, so its first page exists
        // when the test looks up views.
        wifiScreen = Robolectric.buildActivity(SearchBleWifiConfigActivity.class, intent).setup();
        return wifiScreen.get();
    }

    @Test
    public void wifiChosenThenDeviceJoinsTheHome() throws Exception {
        scan.open();
        BleDeviceStandIn device = new BleDeviceStandIn("AA:BB:CC:DD:EE:53", "pid00051", "uuid-ble53");
        device.wifi = true;
        scan.find(device, device.advertisement());

        // The values 2047 and uuid-ble53 are passed as they stand. The next line expects this call
        // to have left an activity start for a result on the scan screen.
        SearchBleWifiConfigActivity.a.a(scan.screen, 2047, "uuid-ble53");
        Intent opened = shadowOf(scan.screen).getNextStartedActivityForResult().intent;
        SearchBleWifiConfigActivity screen = open(opened);
        View page = screen.currentPage().getView();
        ((EditText) page.findViewWithTag("ssid")).setText("HomeNet");
        ((EditText) page.findViewWithTag("password")).setText("pass1234");
        page.findViewWithTag("next").performClick();

        BlueScanScreen.connect(device);
        BlueScanScreen.await(screen::isFinishing);
        Intent result = shadowOf(screen).getResultIntent();
        // Defaults to false, so a missing extra fails the test just as an explicit failure would.
        assertTrue(result.getBooleanExtra("configStatus", false));
        // get(0) throws if no device row with this uuid exists, which also fails the test.
        com.alibaba.fastjson.JSONObject paired = CloudStandIn.state().where("devices", "uuid", "uuid-ble53").get(0);
        assertEquals(scan.homeId, paired.getLongValue("homeId"));
        // the search page (request 4101) reads the paired device under key_deviceId
        assertEquals(paired.getString("devId"), result.getStringExtra("key_deviceId"));
    }

    /** A BLE+Wi-Fi device needs a network name: without one the page stays and says so. */
    @Test
    public void noNetworkNameIsAFailure() throws Exception {
        scan.open();
        // No device advertises in this test, so the page must reject the input before any
        // connection is made.
        SearchBleWifiConfigActivity.a.a(scan.screen, 2047, "uuid-ble55");
        Intent opened = shadowOf(scan.screen).getNextStartedActivityForResult().intent;
        SearchBleWifiConfigActivity screen = open(opened);
        View page = screen.currentPage().getView();
        ((EditText) page.findViewWithTag("password")).setText("pass1234");
        page.findViewWithTag("next").performClick();

        BlueScanScreen.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.util.ArrayList<View> shown = new java.util.ArrayList<>();
        // Collects the dialog's views whose text matches the wifi_ssid_empty string. This proves
        // the dialog is about the missing name and not some other error.
        dialog.getWindow().getDecorView().findViewsWithText(shown, screen.getString(unnamed.R.string.wifi_ssid_empty), View.FIND_VIEWS_WITH_TEXT);
        assertFalse(shown.isEmpty());
        assertFalse(screen.isFinishing());
        // No device row for uuid-ble55 may exist, showing that nothing reached the cloud.
        assertTrue(CloudStandIn.state().where("devices", "uuid", "uuid-ble55").isEmpty());
    }
}
