/*
 * Drives two user flows from a camera's settings screen under Robolectric: renaming the camera and
 * starting a share. Before each test, openSettings registers the camera, initialises the launcher
 * agent and opens its panel with the name "Cam". It then asks the panel for settings and builds
 * that activity by hand from the intent the panel started, so both tests begin on the same screen.
 * The rename test makes the camera's home the current family, then goes through the rename row,
 * the device info page and a name dialog, and checks the device name in CloudStandIn's state. The
 * share test goes through the share row to the share edit page and the add-person page, and checks
 * the extras passed along.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.CameraTestDevice.dps;
import static unnamed.CameraTestDevice.until;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.tuya.smart.api.start.LauncherApplicationAgent;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.ipc.camera.panel.CameraPanelActivity;
import com.tuya.smart.ipc.panelmore.activity.CameraSettingActivity;
import com.tuya.smart.panel.base.activity.DevBaseInfoActivity;
import com.tuya.smart.sharedevice.ui.AddNewPersonShareActivity;
import com.tuya.smart.sharedevice.ui.DevShareEditActivity;
import com.tuya.stub.cloud.CloudStandIn;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Managing a camera from its panel's settings: renaming it and sharing it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraManageJobTest {
    /**
     * Built again before every test by openSettings; both tests start by calling its onItemClick
     * with a row id.
     */
    private CameraSettingActivity settings;

    @Before
    public void openSettings() throws Exception {
        // Registered first because the panel intent below names CameraTestDevice.DEV_ID.
        CameraTestDevice.add(dps("101", true));
        LauncherApplicationAgent.getInstance().init(RuntimeEnvironment.getApplication());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CameraPanelActivity.class)
                .putExtra("extra_camera_uuid", CameraTestDevice.DEV_ID).putExtra("extra_camera_name", "Cam");
        CameraPanelActivity panel = Robolectric.buildActivity(CameraPanelActivity.class, open).setup().get();
        // openSettings only records a started intent; Robolectric does not launch it, so the
        // settings activity is built from the panel's next started activity.
        panel.openSettings();
        settings = Robolectric.buildActivity(CameraSettingActivity.class, shadowOf(panel).getNextStartedActivity()).setup().get();
    }

    @Test
    public void renameFromTheCameraSettings() throws Exception {
        // The home id comes from the camera's own record in the cloud state, so the home loaded is
        // the one holding this camera.
        long homeId = CloudStandIn.state().get("devices", CameraTestDevice.DEV_ID).getLongValue("homeId");
        AtomicReference<HomeBean> home = new AtomicReference<>();
        // getHomeDetail answers through a callback, so the AtomicReference carries the bean back
        // to the test; onError leaves it null, and the wait below then does not succeed.
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            public void onSuccess(HomeBean bean) { home.set(bean); }
            public void onError(String errorCode, String errorMsg) { }
        });
        // The family is only shifted once the home's details have arrived.
        assertTrue(until(() -> home.get() != null));
        ((AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName())).shiftCurrentFamily(homeId, "Flat");
        // Settings rows are keyed by their string resource id written as text.
        settings.onItemClick(String.valueOf(CameraResources2.CameraStrings.rename_device));
        // peek leaves the intent queued and the next call takes it; this intent is recorded on the
        // application, not on the settings activity.
        assertTrue(until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent info = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DevBaseInfoActivity.class.getName(), info.getComponent().getClassName());
        DevBaseInfoActivity page = Robolectric.buildActivity(DevBaseInfoActivity.class, info).setup().get();
        // The page's first content child is used as the list, and the name row is then found by
        // its text rather than by a fixed position.
        ListView rows = (ListView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        int nameRow = -1;
        for (int i = 0; i < rows.getCount(); i++) {
            // A row ending in ": Cam" shows the name set by the panel intent; if several match,
            // the last one wins.
            if (String.valueOf(rows.getItemAtPosition(i)).endsWith(": Cam")) nameRow = i;
        }
        assertTrue(nameRow >= 0);
        // No row view is passed; the position is also used as the item id.
        rows.performItemClick(null, nameRow, nameRow);
        // The dialog the click opened is the latest one, and its custom view is the name field.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText("Porch");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The new name is checked on the device record in the cloud state, not on screen.
        assertTrue(until(() -> "Porch".equals(CloudStandIn.state().get("devices", CameraTestDevice.DEV_ID).getString("name"))));
    }

    @Test
    public void shareFromTheCameraSettings() throws Exception {
        // Share row, again keyed by its string resource id.
        settings.onItemClick(String.valueOf(CameraResources2.CameraStrings.menu_title_share));
        // If no page starts, the failure message is the latest toast, which shows what the app
        // reported instead.
        assertTrue(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()),
                until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DevShareEditActivity.class.getName(), edit.getComponent().getClassName());
        // A share type of 1 is expected; the default of -1 makes a missing extra fail.
        assertEquals(1, edit.getIntExtra("device_share_type", -1));
        DevShareEditActivity page = Robolectric.buildActivity(DevShareEditActivity.class, edit).setup().get();
        // Menu item 1 of the share page opens the add-person page.
        shadowOf(page).clickMenuItem(1);
        Intent add = shadowOf(page).getNextStartedActivity();
        assertEquals(AddNewPersonShareActivity.class.getName(), add.getComponent().getClassName());
        // The camera's id must be the first entry of the list of devices to share.
        assertEquals(CameraTestDevice.DEV_ID, add.getStringArrayListExtra("devices list to share").get(0));
    }
}
