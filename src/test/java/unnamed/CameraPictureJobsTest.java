package unnamed;

import static org.junit.Assert.assertTrue;
import static unnamed.CameraTestDevice.cloudDp;
import static unnamed.CameraTestDevice.dps;
import static unnamed.CameraTestDevice.until;

import android.content.Context;

import com.tuya.smart.ipc.panelmore.view.ICameraLoadView;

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

    static class LoadView implements ICameraLoadView {
        public void showLoading() { }
        public void hideLoading() { }
    }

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

    @Test
    public void brightnessIsWritten() throws Exception {
        CameraTestDevice.add(dps("158", 50));
        new DisplayAdjustPresenter(context, CameraTestDevice.DEV_ID, new LoadView()).setBrightness(70);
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
    public void sirenVolumeIsWritten() throws Exception {
        CameraTestDevice.add(dps("159", false, "162", 3));
        new CameraSirenAdjustPresenter(context, CameraTestDevice.DEV_ID, new LoadView()).setSirenVolume(8);
        assertTrue(until(() -> Integer.valueOf(8).equals(cloudDp("162"))));
    }
}
