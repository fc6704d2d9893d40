package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.device.bean.AlarmTimerBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panel.alarm.activity.AlarmListActivity;
import com.tuya.smart.panel.alarm.activity.AlarmSettingActivity;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/**
 * Device timers: the panel's "alarm" route opens the timer list, which loads the device's timers
 * from the cloud; switching one off with its row's switch is saved in the cloud, a long press deletes it; a timer added with the list's button in
 * the editor is saved and the list reloads.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmListPresenterTest {

    @After
    public void tearDown() {
        // Runs after every test, so the next test starts without an open device channel.
        TuyaHomeSdk.stopDeviceChannel();
    }

    @Test
    public void timerListLoadsAndSwitchesTimerOff() throws Exception {
        PanelTestSupport.signedInWithPlug();
        // The actions value is JSON text nested inside the timer JSON, hence the doubled escaping;
        // its time 07:30 is what the list must show.
        CloudStandIn.state().put("timers", "t1", JSONObject.parseObject("{\"timerId\":\"t1\",\"bizId\":\"plug1\","
                + "\"loops\":\"0111110\",\"status\":1,\"actions\":\"{\\\"time\\\":\\\"07:30\\\",\\\"dps\\\":{\\\"1\\\":true}}\"}"));
        Activity panel = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        // Both the gateway id and the device id name the plug.
        bundle.putString("extra_gwid", "plug1");
        bundle.putString("extra_devid", "plug1");
        ActivityRouter.route(ActivityRouter.build(panel, "alarm", bundle));
        Intent intent = shadowOf(panel).getNextStartedActivity();
        assertEquals(AlarmListActivity.class.getName(), intent.getComponent().getClassName());

        final AlarmListActivity list = Robolectric.buildActivity(AlarmListActivity.class, intent).setup().get();
        // until polls the condition while time passes, because the list fills only after the cloud
        // answers.
        PanelTestSupport.until(() -> !list.getTimers().isEmpty());
        assertEquals(1, list.getTimers().size());
        AlarmTimerBean timer = list.getTimers().get(0);
        assertEquals("07:30", timer.getTime());
        assertEquals("0111110", timer.getLoops());

        // the row's switch, then a long press on the row and the dialog's OK
        android.widget.ListView rows = (android.widget.ListView) ((ViewGroup) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // A supplier rather than one view: every call asks the adapter for a fresh row view, so
        // the text read reflects the list's current data.
        java.util.function.Supplier<android.widget.Switch> toggle = () -> (android.widget.Switch) ((ViewGroup) rows.getAdapter().getView(0, null, rows)).getChildAt(1);
        assertEquals("On", toggle.get().getText().toString());
        toggle.get().performClick();
        PanelTestSupport.until(() -> "Off".equals(toggle.get().getText().toString()));
        // The switch reading Off is not enough; the stored status must also have become 0.
        assertEquals(0, CloudStandIn.state().get("timers", "t1").getIntValue("status"));
        // The long-click listener is called directly with no row view, for position 0.
        rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        PanelTestSupport.until(() -> list.getTimers().isEmpty());
        assertTrue(list.getTimers().isEmpty() && CloudStandIn.state().get("timers", "t1") == null);
    }

    @Test
    public void newTimerFromEditorIsSavedAndListed() throws Exception {
        PanelTestSupport.signedInWithPlug();
        // Starts the list directly with the extras the route passes, bypassing the router this
        // time.
        Intent intent = new Intent().putExtra("extra_gwid", "plug1").putExtra("extra_devid", "plug1");
        final AlarmListActivity list = Robolectric.buildActivity(AlarmListActivity.class, intent).setup().get();
        ((ViewGroup) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(AlarmSettingActivity.class.getName(), edit.getComponent().getClassName());

        AlarmSettingActivity editor = Robolectric.buildActivity(AlarmSettingActivity.class, edit).setup().get();
        // A picker time of 6:45 must come back on the listed timer as the zero-padded text 06:45.
        editor.getTimePicker().setHour(6);
        editor.getTimePicker().setMinute(45);
        ViewGroup root = (ViewGroup) ((ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0);
        // The save control is the last child of the editor's root.
        root.getChildAt(root.getChildCount() - 1).performClick();

        // Waits for both at once: the editor closes after saving, and the list reloads from the
        // cloud.
        PanelTestSupport.until(() -> editor.isFinishing() && !list.getTimers().isEmpty());
        assertTrue(editor.isFinishing());
        assertEquals("06:45", list.getTimers().get(0).getTime());
    }
}
