/*
 * Opens the found-devices screen with one mesh gateway config, checks that gateway and taps the
 * add control, which must start AddMeshGwDeviceDialogActivity for a result. Feeding back a
 * cancelled result with an empty devId must then start ConfigFailureActivity.
 */
package com.tuya.smart.deviceconfig.auto.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.tuya.smart.config.mesh.activity.AddMeshGwDeviceDialogActivity;
import com.tuya.smart.deviceconfig.auto.fragment.ScanFindDeviceFragment;
import com.tuya.smart.deviceconfig.base.activity.ConfigFailureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: a found mesh gateway added from the found devices' list, whose dialog could not pair it: the failure is shown. */
@RunWith(RobolectricTestRunner.class)
public class MeshGwFailureJobTest {
    @Test
    public void gatewayNotPairedShowsTheFailurePage() {
        // EXTRA_CONFIGS takes a JSON array; with one config, its row is at index 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanConfigFindDeviceActivity.class).putExtra(
                ScanConfigFindDeviceActivity.EXTRA_CONFIGS, "[{\"deviceConfigId\":\"gw1\",\"deviceConfigName\":\"Mesh Gateway\",\"deviceType\":4}]");
        ScanConfigFindDeviceActivity screen = Robolectric.buildActivity(ScanConfigFindDeviceActivity.class, intent).setup().get();
        ScanFindDeviceFragment page = (ScanFindDeviceFragment) screen.getPage();
        // Row 0 is checked before the click so the add action has a device to add.
        page.check(0, true);
        ((ViewGroup) page.getView()).getChildAt(1).performClick();
        // Read from the screen's shadow: the dialog itself is never built, only its intent is
        // checked and its result is supplied below.
        Intent dialog = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(AddMeshGwDeviceDialogActivity.class.getName(), dialog.getComponent().getClassName());
        // the dialog ends as AddMeshGwDialogPresenter ends a failed pairing
        shadowOf(screen).receiveResult(dialog, Activity.RESULT_CANCELED, new Intent().putExtra("devId", "").putExtra("config_id", "gw1"));
        // The next activity started after that result is the failure page.
        assertEquals(ConfigFailureActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
