/*
 * Builds the presenter with a message audio URL and key, and then waits for the view to be told
 * the audio is playing. Each toggleAudio call must add one stopped or playing event. The view
 * appends every event to one string, and until waits for an exact match, so any extra or missing
 * call fails the test.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static unnamed.CameraTestDevice.dps;
import static unnamed.CameraTestDevice.until;

import com.tuya.smart.ipc.messagecenter.view.ICameraAudioView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A camera message's audio: starts once the player is ready, then toggles pause and play. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraAudioPresenterTest {

    /**
     * Records only the playing and stopped calls; progress and finish calls are ignored.
     */
    static class View implements ICameraAudioView {
        String shown = "";
        public void showAudioProgress(Map<String, Long> progress) { }
        public void showAudioPlaying() { shown += "playing "; }
        public void showAudioStopped() { shown += "stopped "; }
        public void finishActivity() { }
    }

    @Test
    public void messageAudioPlaysAndToggles() throws Exception {
        CameraTestDevice.add(dps("101", true));
        View view = new View();
        String url = "https://media.example/msg2.aac";
        CameraAudioPresenter presenter = new CameraAudioPresenter(RuntimeEnvironment.getApplication(), CameraTestDevice.DEV_ID, view, url, "key2");
        // Playback starts from the constructor alone, with no toggle call.
        assertTrue(until(() -> view.shown.equals("playing ")));
        // Each toggle passes the same URL and key as the constructor.
        presenter.toggleAudio(url, "key2");
        assertTrue(until(() -> view.shown.equals("playing stopped ")));
        presenter.toggleAudio(url, "key2");
        assertTrue(until(() -> view.shown.equals("playing stopped playing ")));
    }
}
