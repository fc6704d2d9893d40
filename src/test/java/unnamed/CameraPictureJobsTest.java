/*
 * Checks that camera picture, sound and siren settings reach the cloud's copy of the device's data
 * points. Two paths are used: presenters built directly with a CameraTestDevice.ListView, where a
 * row taken from that view is checked, and full settings activities, where slide moves the
 * labelled seek bar and fires its release. Each test first registers the device with its starting
 * data points, then waits with until for cloudDp to return the new value, since the write lands
 * after the call returns.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static unnamed.CameraTestDevice.cloudDp;
import static unnamed.CameraTestDevice.dps;
import static unnamed.CameraTestDevice.until;

import android.content.Context;


import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.view.View;
import com.tuya.smart.ipc.panelmore.activity.CameraDisplayAdjustActivity;
import com.tuya.smart.ipc.panelmore.activity.CameraSirenAdjustActivity;
import com.tuya.smart.ipc.panelmore.activity.CameraVoiceVolumeAdjustActivity;
import org.robolectric.Robolectric;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Camera picture, sound and power settings through their presenters. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraPictureJobsTest {
    /**
     * Every presenter here is given the application context rather than an activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance for each test, so each test gets a fresh list view.
     */
    private final CameraTestDevice.ListView view = new CameraTestDevice.ListView();

    @Test
    public void pictureFlipIsWritten() throws Exception {
        CameraTestDevice.add(dps("103", "flip_none"));
        CameraReversalPresenter presenter = new CameraReversalPresenter(context, view, CameraTestDevice.DEV_ID);
        // Checking the "flip_vertical_mirror" row must write that same string to data point 103,
        // which started at "flip_none".
        presenter.onCheckChanged(view.row("flip_vertical_mirror"), true);
        assertTrue(until(() -> "flip_vertical_mirror".equals(cloudDp("103"))));
    }

    @Test
    public void antiFlickerIsWritten() throws Exception {
        CameraTestDevice.add(dps("188", "0"));
        AntiFlickerPresenter presenter = new AntiFlickerPresenter(context, view, CameraTestDevice.DEV_ID);
        // The row "AntiFlickerListFunc1" must lead to the value "1" on data point 188, which
        // started at "0".
        presenter.updateFlicker(view.row("AntiFlickerListFunc1"), true);
        assertTrue(until(() -> "1".equals(cloudDp("188"))));
    }

    /** Moves the seek bar under the label (a screen's or a list row's) to the value and lets it go. */
    private static void slide(Activity page, String label, int value) throws Exception {
        // The page may build its rows after setup, so the search is repeated until a matching bar
        // exists and is then run once more to take it.
        assertTrue(until(() -> bar(page.getWindow().getDecorView(), label) != null));
        SeekBar bar = bar(page.getWindow().getDecorView(), label);
        // setProgress alone only moves the bar; the page's listener is then called with
        // onStopTrackingTouch, as if the finger were lifted, which is the step these pages write
        // on.
        bar.setProgress(value);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    /**
     * Searches depth first for a group whose direct children include both a TextView with exactly
     * the label and a SeekBar, and returns that SeekBar. For a row laid out as [TextView
     * "Brightness", SeekBar] the row's bar comes back; a group with the label but no bar gives
     * null, and if one group holds several bars, the last one wins.
     */
    private static SeekBar bar(View view, String label) {
        SeekBar own = null;
        boolean labelled = false;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            if (child instanceof SeekBar) {
                own = (SeekBar) child;
            } else if (child instanceof TextView && label.equals(((TextView) child).getText().toString())) {
                labelled = true;
            } else if (bar(child, label) != null) {
                return bar(child, label);
            }
        }
        // Only a group that held the label keeps its own bar, so a bar in an unlabelled
        // neighbouring group is never returned.
        return labelled ? own : null;
    }

    @Test
    public void brightnessIsWritten() throws Exception {
        // Brightness starts at 50 on data point 158; sliding to 70 must leave the Integer 70
        // there, so a string "70" would not pass.
        CameraTestDevice.add(dps("158", 50));
        slide(Robolectric.buildActivity(CameraDisplayAdjustActivity.class,
                CameraDisplayAdjustActivity.createIntent(CameraTestDevice.DEV_ID, context)).setup().get(), "Brightness", 70);
        assertTrue(until(() -> Integer.valueOf(70).equals(cloudDp("158"))));
    }

    @Test
    public void micSensitivityIsWritten() throws Exception {
        CameraTestDevice.add(dps("161", "0"));
        MicSensitivityPresenter presenter = new MicSensitivityPresenter(context, view, CameraTestDevice.DEV_ID);
        // The row "mic_sensitivity2" must put the string "2" on data point 161, which started at
        // "0".
        presenter.updateMicSensitivity(view.row("mic_sensitivity2"), true);
        assertTrue(until(() -> "2".equals(cloudDp("161"))));
    }

    @Test
    public void speakerVolumeIsWritten() throws Exception {
        // Speaker volume must go from 30 to 60 on data point 160.
        CameraTestDevice.add(dps("160", 30));
        slide(Robolectric.buildActivity(CameraVoiceVolumeAdjustActivity.class,
                CameraVoiceVolumeAdjustActivity.createIntent(CameraTestDevice.DEV_ID, context)).setup().get(), "Speaker volume", 60);
        assertTrue(until(() -> Integer.valueOf(60).equals(cloudDp("160"))));
    }

    @Test
    public void sirenVolumeAndDurationAreWritten() throws Exception {
        // Data point 159 starts false and 162 at 3; the duration point 193 has no starting value,
        // so it can only be set by the page.
        CameraTestDevice.standIn(CameraTestDevice.add(dps("159", false, "162", 3)), "camera");
        Activity page = Robolectric.buildActivity(CameraSirenAdjustActivity.class,
                CameraSirenAdjustActivity.createIntent(CameraTestDevice.DEV_ID, context)).setup().get();
        // Both bars are on one page and are told apart by their labels; the volume goes to data
        // point 162 and the duration to 193.
        slide(page, "Siren volume", 8);
        slide(page, "Siren duration", 40);
        // Both values are awaited in one condition, so the test passes only once both writes have
        // landed.
        assertTrue(until(() -> Integer.valueOf(8).equals(cloudDp("162")) && Integer.valueOf(40).equals(cloudDp("193"))));
    }
}
