/*
 * Opens camera pages the way a user does, through menus, rows and started intents. It checks that
 * the presenters behind them write points to the camera or to CloudStandIn's tables, and that the
 * pages redraw on return. The helpers share the work: next builds the activity an earlier page
 * started, find locates views by text or class, later advances the main looper clock inside until
 * conditions, and checked reads which row of a choice list is marked. Several tests pause a page
 * before opening the next one and resume it afterwards, so what gets tested is the first page's
 * refresh on resume.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.CameraTestDevice.cloudDp;
import static unnamed.CameraTestDevice.dps;
import static unnamed.CameraTestDevice.until;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tuya.smart.camera.blackpanel.activity.CameraCloudPlatformActivity;
import com.tuya.smart.camera.uiview.adapter.item.CheckItem;
import com.tuya.smart.ipc.camera.doorbellpanel.activity.DoorBellRemoteUnlockActivity;
import com.tuya.smart.ipc.camera.panel.CameraPanelActivity;
import com.tuya.smart.ipc.panelmore.activity.CameraMotionMonitorActivity;
import com.tuya.smart.ipc.panelmore.activity.CameraOptionListActivity;
import com.tuya.smart.ipc.panelmore.activity.CameraSoundCheckActivity;
import com.tuya.smart.ipc.panelmore.activity.CameraVoiceVolumeAdjustActivity;
import com.tuya.stub.camera.CameraDeviceStandIn;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Camera screens that host presenters: pan/tilt presets from the panel's menu, settings choice lists, the door lock. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraHostScreensJobTest {

    /**
     * Consumes the latest intent started by from. That intent must already exist, so callers
     * either rely on the page starting it during the call or wait with peekNextStartedActivity
     * first.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** The view showing this text, or the first of the class when text is null. */
    private static View find(View view, String text, Class<?> type) {
        // When text is given, type must be TextView or a subclass, since the match casts to
        // TextView. EditText and ListView lookups pass null and get the first instance in
        // depth-first order.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text, type);
            if (found != null) return found;
        }
        return null;
    }

    /** Lets 100 ms pass on the main thread (the page reads the points again a second after a change). */
    private static boolean later() {
        // Returning true lets this sit first in an until condition joined with &&. Each poll
        // advances the clock 100 ms, so a re-read one second after a change runs after about ten
        // polls.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return true;
    }

    @Test
    public void twoPresetsSavedOneDeletedFromThePanelsMenu() throws Exception {
        CameraTestDevice.add(dps("119", "0"));
        new CameraDeviceStandIn("camera", "u1", "Cam");
        CloudStandIn.state().get("devices", CameraTestDevice.DEV_ID).put("productId", "ipc-camera");
        CameraPanelActivity panel = Robolectric.buildActivity(CameraPanelActivity.class, new Intent()
                .putExtra("extra_camera_uuid", CameraTestDevice.DEV_ID)).setup().get();
        // Menu item 6 of the panel must be handled and must start CameraCloudPlatformActivity,
        // which next then builds.
        assertTrue(shadowOf(panel).clickMenuItem(6));
        CameraCloudPlatformActivity ptz = next(panel, CameraCloudPlatformActivity.class);
        View root = ptz.getWindow().getDecorView();
        for (String name : new String[]{"Gate", "Door"}) {
            ((EditText) find(root, null, EditText.class)).setText(name);
            find(root, "Save preset", TextView.class).performClick();
            // Each saved name must add one point. later lets the page's delayed re-read run before
            // the size is compared.
            int count = ptz.getPoints().size() + 1;
            assertTrue(until(() -> later() && ptz.getPoints().size() == count));
        }
        ListView list = (ListView) find(root, null, ListView.class);
        // The first row is Gate, saved first. Tapping it deletes that point, leaving only Door.
        list.performItemClick(null, 0, 0);
        assertTrue(until(() -> later() && ptz.getPoints().size() == 1 && "Door".equals(ptz.getPoints().get(0).getName())));
    }

    @Test
    public void motionSensitivityChosenFromTheMotionSettingsMenu() throws Exception {
        CameraTestDevice.add(dps("134", true, "106", "0"));
        CameraOptionListActivity list = motionMenuItem(0);
        // Menu item 0 opens the motion sensitivity list, which the title check confirms. HIGH then
        // writes "2" to point 106.
        assertEquals(CameraOptionListActivity.MOTION_SENSITIVITY, list.getTitleText());
        list.onItemChecked(CameraTestDevice.row(list, "HIGH"), true);
        assertTrue(until(() -> "2".equals(cloudDp("106"))));
    }

    @Test
    public void alarmIntervalCheckMovesToTheChosenRow() throws Exception {
        CameraTestDevice.add(dps("134", true, "106", "0", "133", "1"));
        CameraOptionListActivity list = motionMenuItem(1);
        assertEquals(CameraOptionListActivity.ALARM_INTERVAL, list.getTitleText());
        // Point 133 starts at "1" and row "2" is chosen. The check mark only counts once it sits
        // on that row.
        String two = CameraTestDevice.row(list, "2");
        list.onItemChecked(two, true);
        // the camera's report of the new interval moves the check mark to its row
        assertTrue(until(() -> "2".equals(cloudDp("133")) && checked(list).equals(two)));
    }

    /** The choice list that the motion settings page's menu item opens. */
    private static CameraOptionListActivity motionMenuItem(int item) {
        // The menu only has items after onCreateOptionsMenu has filled a RoboMenu. Selecting one
        // must be handled and must start the choice list, which next then builds.
        CameraMotionMonitorActivity motion = Robolectric.buildActivity(CameraMotionMonitorActivity.class,
                CameraMotionMonitorActivity.createIntent(CameraTestDevice.DEV_ID, RuntimeEnvironment.getApplication())).setup().get();
        org.robolectric.fakes.RoboMenu menu = new org.robolectric.fakes.RoboMenu(motion);
        motion.onCreateOptionsMenu(menu);
        assertTrue(motion.onOptionsItemSelected(menu.getItem(item)));
        return next(motion, CameraOptionListActivity.class);
    }

    private static String checked(Activity page) {
        // Returns the id of the first CheckItem marked checked in the common list's adapter, or an
        // empty string when none is. A comparison with a row id therefore fails until the mark
        // moves.
        androidx.recyclerview.widget.RecyclerView rows = page.findViewById(R.id.rv_common_list);
        for (Object item : ((com.tuya.smart.camera.uiview.adapter.CameraSettingCommonRecycleAdapter) rows.getAdapter()).getItems()) {
            if (item instanceof CheckItem && ((CheckItem) item).isChecked()) return ((CheckItem) item).getId();
        }
        return "";
    }

    @Test
    public void soundSensitivityChosenFromTheDetectionPage() throws Exception {
        CameraTestDevice.add(dps("134", true, "106", "0", "139", true, "140", "0"));
        CameraMotionMonitorActivity motion = Robolectric.buildActivity(CameraMotionMonitorActivity.class,
                CameraMotionMonitorActivity.createIntent(CameraTestDevice.DEV_ID, RuntimeEnvironment.getApplication())).setup().get();
        // FuncBaseSoundSensitivity starts the sound page. Its first menu item opens the shared
        // choice list, where HIGH writes "1" to point 140.
        motion.onItemClick("FuncBaseSoundSensitivity");
        assertTrue(until(() -> shadowOf(motion).peekNextStartedActivity() != null));
        CameraSoundCheckActivity sound = next(motion, CameraSoundCheckActivity.class);
        org.robolectric.fakes.RoboMenu menu = new org.robolectric.fakes.RoboMenu(sound);
        sound.onCreateOptionsMenu(menu);
        assertTrue(sound.onOptionsItemSelected(menu.getItem(0)));
        CameraOptionListActivity list = next(sound, CameraOptionListActivity.class);
        list.onItemChecked(CameraTestDevice.row(list, "HIGH"), true);
        assertTrue(until(() -> "1".equals(cloudDp("140"))));
    }

    @Test
    public void doorLockBoundThenRemoved() throws Exception {
        CameraTestDevice.add(dps("101", true));
        // The lock device is added to the camera's own home, taken from its stored record, so the
        // unlock page can list it.
        long homeId = CloudStandIn.state().get("devices", CameraTestDevice.DEV_ID).getLongValue("homeId");
        CloudStandIn.state().addDevice(homeId, "lock1", "Front lock", "lockPid", null).put("category", "lock");
        DoorBellRemoteUnlockActivity page = Robolectric.buildActivity(DoorBellRemoteUnlockActivity.class,
                DoorBellRemoteUnlockActivity.createIntent(RuntimeEnvironment.getApplication(), CameraTestDevice.DEV_ID)).setup().get();
        ListView list = (ListView) find(page.getWindow().getDecorView(), null, ListView.class);
        // With one lock and none bound, the only row reads Bind lock1. Tapping it stores lock1 as
        // the camera's lockDevId, after which the same row turns into Remove lock1, and tapping
        // that clears the id back to null.
        assertTrue(until(() -> list.getCount() == 1 && "Bind lock1".equals(list.getItemAtPosition(0))));
        list.performItemClick(null, 0, 0);
        assertTrue(until(() -> "lock1".equals(CloudStandIn.state().get("devices", CameraTestDevice.DEV_ID).getString("lockDevId"))));
        assertTrue(until(() -> list.getCount() > 0 && "Remove lock1".equals(list.getItemAtPosition(0))));
        list.performItemClick(null, 0, 0);
        assertTrue(until(() -> CloudStandIn.state().get("devices", CameraTestDevice.DEV_ID).getString("lockDevId") == null));
    }

    @Test
    public void lowMicSensitivityShownOnTheVolumePageOnReturn() throws Exception {
        // Point 160 is 50 and point 161 is "1". Choosing row "0" must bring 161 to "0", and the
        // volume page must then show Low.
        CameraTestDevice.add(dps("160", 50, "161", "1"));
        org.robolectric.android.controller.ActivityController<CameraVoiceVolumeAdjustActivity> volume = Robolectric.buildActivity(
                CameraVoiceVolumeAdjustActivity.class, CameraVoiceVolumeAdjustActivity.createIntent(CameraTestDevice.DEV_ID, RuntimeEnvironment.getApplication())).setup();
        org.robolectric.fakes.RoboMenu menu = new org.robolectric.fakes.RoboMenu(volume.get());
        volume.get().onCreateOptionsMenu(menu);
        // Paused before the list opens, so the resume below is what makes the volume page show the
        // new value.
        volume.pause();
        // The menu item carries its own intent, which is built into the list page directly rather
        // than taken from a started activity.
        CameraOptionListActivity list = Robolectric.buildActivity(CameraOptionListActivity.class, menu.getItem(0).getIntent()).setup().get();
        list.onItemChecked(CameraTestDevice.row(list, "0"), true);
        // Checked on the device bean from TuyaHomeSdk, not through cloudDp.
        assertTrue(until(() -> "0".equals(com.tuya.smart.home.sdk.TuyaHomeSdk.getDataInstance().getDeviceBean(CameraTestDevice.DEV_ID).getDps().get("161"))));
        volume.resume();
        assertTrue(until(() -> find(volume.get().getWindow().getDecorView(), "Low", TextView.class) != null));
    }

    @Test
    public void presetDeletedOnTheEditPageCountedOnReturn() throws Exception {
        CameraTestDevice.add(dps("119", "0"));
        new CameraDeviceStandIn("camera", "u1", "Cam");
        CloudStandIn.state().get("devices", CameraTestDevice.DEV_ID).put("productId", "ipc-camera");
        // Two stored points, 1 and 2, so the page must list 2 once later has let its read run.
        for (String mpId : new String[]{"1", "2"}) {
            CloudStandIn.state().put("memoryPoints", mpId, new com.alibaba.fastjson.JSONObject().fluentPut("mpId", mpId)
                    .fluentPut("devId", CameraTestDevice.DEV_ID).fluentPut("name", "Point " + mpId));
        }
        org.robolectric.android.controller.ActivityController<CameraCloudPlatformActivity> ptz = Robolectric.buildActivity(CameraCloudPlatformActivity.class,
                CameraCloudPlatformActivity.a(RuntimeEnvironment.getApplication(), CameraTestDevice.DEV_ID)).setup();
        assertTrue(until(() -> later() && ptz.get().getPoints().size() == 2));
        find(ptz.get().getWindow().getDecorView(), "Edit presets", TextView.class).performClick();
        // The preset page is paused while the edit page works and resumed afterwards, so the count
        // of 1 must come from its refresh on return.
        ptz.pause();
        Activity edit = next(ptz.get(), com.tuya.smart.camera.blackpanel.activity.CloudPlatformCollectionEditActivity.class);
        ListView rows = (ListView) find(edit.getWindow().getDecorView(), null, ListView.class);
        assertTrue(until(() -> rows.getCount() == 2));
        // Tapping row 0 selects it, and Delete selected must remove it from the memoryPoints
        // table.
        rows.performItemClick(null, 0, 0);
        find(edit.getWindow().getDecorView(), "Delete selected", TextView.class).performClick();
        assertTrue(until(() -> CloudStandIn.state().table("memoryPoints").size() == 1));
        ptz.resume();
        assertTrue(until(() -> later() && ptz.get().getPoints().size() == 1));
    }
}
