package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panel.alarm.activity.AlarmListActivity;
import com.tuya.smart.panel.alarm.activity.GroupAddAlarmActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: a group's timer, set on the group's timer list (route "alarm" with a group id) and its editor. */
@RunWith(RobolectricTestRunner.class)
public class GroupTimerJobTest {

    @After
    public void tearDown() {
        TuyaHomeSdk.stopDeviceChannel();
    }

    @Test
    public void groupTimerFromTheEditorIsSavedAndListed() throws Exception {
        PanelTestSupport.signedInWithPlug();
        Activity panel = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("extra_gwid", "plug1");
        bundle.putString("extra_devid", "plug1");
        bundle.putLong("extra_group_id", 7L);
        ActivityRouter.route(ActivityRouter.build(panel, "alarm", bundle));
        Intent intent = shadowOf(panel).getNextStartedActivity();
        final AlarmListActivity list = Robolectric.buildActivity(AlarmListActivity.class, intent).setup().get();
        list.getPresenter().addAlarm();
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(GroupAddAlarmActivity.class.getName(), edit.getComponent().getClassName());

        GroupAddAlarmActivity editor = Robolectric.buildActivity(GroupAddAlarmActivity.class, edit).setup().get();
        editor.getTimePicker().setHour(7);
        editor.getTimePicker().setMinute(30);
        ViewGroup root = (ViewGroup) ((ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(root.getChildCount() - 1).performClick();
        PanelTestSupport.until(() -> editor.isFinishing() && !list.getTimers().isEmpty());
        assertEquals("07:30", list.getTimers().get(0).getTime());
    }
}
