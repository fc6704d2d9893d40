/*
 * Runs CameraVideoPlayerPresenter against the device that CameraTestDevice adds, using a view that
 * records callbacks. It waits for the P2P registration callback, then plays a message video,
 * pauses it, downloads it, and inspects the share chooser that follows. Each step waits with
 * until, and the test asserts its boolean result.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.CameraTestDevice.dps;
import static unnamed.CameraTestDevice.until;

import android.content.Intent;

import com.tuya.smart.ipc.messagecenter.videoplayer.VideoPlayerController;
import com.tuya.smart.ipc.messagecenter.view.ICameraVideoPlayView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A camera message's video: played, paused, and downloaded to be shared. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraVideoPlayerPresenterTest {

    /**
     * Keeps only what the test waits on: the ready flag, the downloaded flag and the latest
     * controller state. The other callbacks do nothing.
     */
    static class View implements ICameraVideoPlayView {
        boolean ready;
        boolean downloaded;
        VideoPlayerController.ControllerState state;
        public void setControllerState(VideoPlayerController.ControllerState s) { state = s; }
        public void finishActivity() { }
        public void onP2PRegistered() { ready = true; }
        public void updateVideoInfo(Map<String, String> info) { }
        public void onVideoStopped() { }
        public void onP2PDisconnected() { }
        public void onVideoDownloaded() { downloaded = true; }
        public void onDownloadProgress(int progress) { }
    }

    @Test
    public void messageVideoPlaysPausesAndIsShared() throws Exception {
        // The device is added with dp 101 set to true before the presenter is built, because the
        // presenter's constructor takes the device id.
        CameraTestDevice.add(dps("101", true));
        View view = new View();
        CameraVideoPlayerPresenter presenter = new CameraVideoPlayerPresenter(RuntimeEnvironment.getApplication(), CameraTestDevice.DEV_ID, view);
        assertTrue(until(() -> view.ready));
        String url = "https://media.example/msg1.mp4?sign=abc";
        presenter.playVideo(url, 0, "key1");
        // Playing counts as started only when the view has received PLAY and the presenter also
        // reports isPlaying.
        assertTrue(until(() -> view.state == VideoPlayerController.ControllerState.PLAY && presenter.isPlaying()));
        presenter.pauseVideo();
        assertTrue(until(() -> view.state == VideoPlayerController.ControllerState.PAUSE));
        assertFalse(presenter.isPlaying());

        presenter.downloadVideo(url, "msg1");
        assertTrue(until(() -> view.downloaded));
        // The download ends in a started chooser intent; the ACTION_SEND intent is wrapped inside
        // it as EXTRA_INTENT.
        Intent shared = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent send = shared.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The expected file name is toFileName of the URL without its query plus .mp4, so the sign
        // parameter must not change the name of the shared file.
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(UrlFileNames.toFileName("https://media.example/msg1.mp4") + ".mp4"));
        // a file: address leaving the app throws on Android 7 and later; another app reads the file through the provider
        assertEquals("content", ((android.net.Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }
}
