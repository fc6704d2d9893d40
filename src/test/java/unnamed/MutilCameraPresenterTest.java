/*
 * Builds MutilCameraPresenter for two cameras and drives it through a recording view. One camera
 * comes from CameraTestDevice with dp 101 true; the other is a plain online DeviceBean named
 * Garden. The view keeps only whether the cameras were shown, the last camera name and the last
 * mute value; its other ICameraMutliView methods do nothing. The presenter loads in the
 * background, so the checks wait with CameraTestDevice.until.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.CameraTestDevice.dps;
import static unnamed.CameraTestDevice.until;

import android.app.Activity;
import android.content.Intent;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.ipc.camera.multipanel.view.ICameraMutliView;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Several cameras at once: the grid is padded to four cells and the focus moves between them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MutilCameraPresenterTest {

    /**
     * The fields start as not loaded, with no name and mute -1, so a later mute of 0 can only come
     * from showMute.
     */
    static class View implements ICameraMutliView {
        boolean loaded;
        String name;
        int mute = -1;
        public void showCameras() { loaded = true; }
        public void selectCamera(int index) { }
        public void showCameraName(String name) { this.name = name; }
        public void moveFocus(int previousIndex, int newIndex) { }
        public void refreshControls() { }
        public void showPreview(boolean preview) { }
        public void showRecordStopped() { }
        public void showRecording() { }
        public void setControlsEnabled(boolean enabled) { }
        public void showSavedFile(String path, String tips) { }
        public void showMute(int muteValue) { mute = muteValue; }
        public void showRecorderPreview(boolean on) { }
        public void d() { }
        public void resetMute() { }
        public void showToast(int resId) { }
    }

    @Test
    public void focusMovesToAnotherCameraOfTheGrid() throws Exception {
        CameraTestDevice.add(dps("101", true));
        DeviceBean second = new DeviceBean();
        second.setDevId("cam2");
        second.setName("Garden");
        second.setIsOnline(true);
        TuyaHomeSdk.getDataInstance().putDevice(second);
        // Two ids are passed in, but the grid holds four cells. Focus starts on the first id
        // given.
        Intent intent = new Intent().putStringArrayListExtra("subDeviceIds", new ArrayList<>(Arrays.asList(CameraTestDevice.DEV_ID, "cam2")));
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View();
        MutilCameraPresenter presenter = new MutilCameraPresenter(screen, intent, view);
        assertTrue(until(() -> view.loaded));
        assertEquals(4, presenter.getCameras().size());
        assertEquals(CameraTestDevice.DEV_ID, presenter.getCurrentDevId());

        // Cell index 2 holds cam2 here, not index 1. The switch returns true and shows the name
        // Garden.
        assertTrue(presenter.switchCamera(2));
        assertEquals("Garden", view.name);
        assertEquals("cam2", presenter.getCurrentDevId());
        // Switching to the cell that already has focus returns false.
        assertFalse(presenter.switchCamera(2));

        // After pauseStream the view must at some point be told mute 0. A remaining -1 means
        // showMute was never called.
        presenter.pauseStream();
        assertTrue(until(() -> view.mute == 0));
    }
}
