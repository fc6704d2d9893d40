/*
 * Follows a group timer from a link to the saved list entry. The link opens the timer list for
 * group 7, and adding a timer must start the group editor. In the editor the time is set to 7:30,
 * the day page is opened, one day row is ticked and the day page's result is fed back. A name is
 * typed into the dialog and the last child saves. The test then waits for the editor to finish and
 * the list to show the timer with its repeat string and name.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panel.alarm.activity.AlarmListActivity;
import com.tuya.smart.panel.alarm.activity.AlarmOptionActivity;
import com.tuya.smart.panel.alarm.activity.GroupAddAlarmActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job: a group's timer, from the link a group's panel opens (route "alarm", the group id as text), set on
 * the group's timer list and its editor with repeat days (the day page) and a name.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupTimerJobTest {

    @After
    public void tearDown() {
        // JUnit runs @After methods whether the test passed or failed, so the device channel is
        // stopped on every outcome.
        TuyaHomeSdk.stopDeviceChannel();
    }

    @Test
    public void groupTimerWithDaysAndNameFromTheLinkIsSavedAndListed() throws Exception {
        PanelTestSupport.signedInWithPlug();
        Activity panel = Robolectric.buildActivity(Activity.class).setup().get();
        // The link carries group id 7 as text; the check on the editor class below shows the list
        // treated it as a group.
        SchemeRouter.openScheme(panel, "smartlife://alarm?extra_group_id=7&extra_devid=plug1");
        Intent intent = shadowOf(panel).getNextStartedActivity();
        final AlarmListActivity list = Robolectric.buildActivity(AlarmListActivity.class, intent).setup().get();
        list.getPresenter().addAlarm();
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(GroupAddAlarmActivity.class.getName(), edit.getComponent().getClassName());

        GroupAddAlarmActivity editor = Robolectric.buildActivity(GroupAddAlarmActivity.class, edit).setup().get();
        editor.getTimePicker().setHour(7);
        editor.getTimePicker().setMinute(30);
        ViewGroup root = (ViewGroup) ((ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0);
        // The editor's root children are used by position: child 1 opens the day page, child 2 the
        // name dialog, and the last child saves.
        root.getChildAt(1).performClick();
        Intent dayPage = shadowOf(editor).getNextStartedActivity();
        AlarmOptionActivity days = Robolectric.buildActivity(AlarmOptionActivity.class, dayPage).setup().get();
        ListView rows = (ListView) ((ViewGroup) days.findViewById(android.R.id.content)).getChildAt(0);
        // Row 5 is clicked with a real row view from the adapter; the repeat string then has a 1
        // only at index 5, giving 0000010.
        rows.performItemClick(rows.getAdapter().getView(5, null, rows), 5, 5);
        // Pressing back sets the day page's result, and receiveResult hands that intent to the
        // editor as if the day page had returned.
        days.onBackPressed();
        shadowOf(editor).receiveResult(dayPage, Activity.RESULT_OK, shadowOf(days).getResultIntent());

        root.getChildAt(2).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), EditText.class, null)).setText("Wake");
        // The OK button is matched on the platform's ok string, so the match follows the device
        // language.
        find(dialog.getWindow().getDecorView(), TextView.class, editor.getString(android.R.string.ok)).performClick();
        root.getChildAt(root.getChildCount() - 1).performClick();
        // Waits for both the editor to close and the list to hold at least one timer.
        PanelTestSupport.until(() -> editor.isFinishing() && !list.getTimers().isEmpty());
        assertEquals("0000010", list.getTimers().get(0).getLoops());
        assertEquals("Wake", list.getTimers().get(0).getAliasName());
    }

    /**
     * Depth-first search that returns view itself when it is of the given kind and, if text is
     * given, its whole text equals text; otherwise it returns the first match among the children
     * in order, or null. Text may only be given for TextView kinds, since the check casts to
     * TextView.
     */
    private static View find(View view, Class<?> kind, String text) {
        if (kind.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), kind, text);
            if (found != null) return found;
        }
        return null;
    }
}
