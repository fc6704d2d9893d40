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
    private final Context context = RuntimeEnvironment.getApplication();
    private final CameraTestDevice.ListView view = new CameraTestDevice.ListView();

    @Test
    public void pictureFlipIsWritten() throws Exception {
        CameraTestDevice.add(dps("103", "flip_none"));
        CameraReversalPresenter presenter = new CameraReversalPresenter(context, view, CameraTestDevice.DEV_ID);
        presenter.onCheckChanged(view.row("flip_vertical_mirror"), true);
        assertTrue(until(() -> "flip_vertical_mirror".equals(cloudDp("103"))));
    }

    @Test
    public void antiFlickerIsWritten() throws Exception {
        CameraTestDevice.add(dps("188", "0"));
        AntiFlickerPresenter presenter = new AntiFlickerPresenter(context, view, CameraTestDevice.DEV_ID);
        presenter.updateFlicker(view.row("AntiFlickerListFunc1"), true);
        assertTrue(until(() -> "1".equals(cloudDp("188"))));
    }

    /** Moves a screen's seek bar (by its place) to the value and lets it go. */
    private static void slide(Activity page, int index, int value) {
        SeekBar bar = (SeekBar) ((ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(index);
        bar.setProgress(value);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    @Test
    public void brightnessIsWritten() throws Exception {
        CameraTestDevice.add(dps("158", 50));
        slide(Robolectric.buildActivity(CameraDisplayAdjustActivity.class,
                CameraDisplayAdjustActivity.a(CameraTestDevice.DEV_ID, context)).setup().get(), 0, 70);
        assertTrue(until(() -> Integer.valueOf(70).equals(cloudDp("158"))));
    }

    @Test
    public void micSensitivityIsWritten() throws Exception {
        CameraTestDevice.add(dps("161", "0"));
        MicSensitivityPresenter presenter = new MicSensitivityPresenter(context, view, CameraTestDevice.DEV_ID);
        presenter.updateMicSensitivity(view.row("mic_sensitivity2"), true);
        assertTrue(until(() -> "2".equals(cloudDp("161"))));
    }

    @Test
    public void speakerVolumeIsWritten() throws Exception {
        CameraTestDevice.add(dps("160", 30));
        Robolectric.buildActivity(CameraVoiceVolumeAdjustActivity.class,
                CameraVoiceVolumeAdjustActivity.a(CameraTestDevice.DEV_ID, context)).setup().get()
                .onProgressChanged("FuncVolumeAdjust", 60);
        assertTrue(until(() -> Integer.valueOf(60).equals(cloudDp("160"))));
    }

    @Test
    public void sirenVolumeIsWritten() throws Exception {
        CameraTestDevice.add(dps("159", false, "162", 3));
        slide(Robolectric.buildActivity(CameraSirenAdjustActivity.class,
                CameraSirenAdjustActivity.a(CameraTestDevice.DEV_ID, context)).setup().get(), 0, 8);
        assertTrue(until(() -> Integer.valueOf(8).equals(cloudDp("162"))));
    }
}
