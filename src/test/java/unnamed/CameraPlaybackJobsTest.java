/*
 * Runs CameraPlaybackModel against one recording made for the device and watches the messages the
 * model sends to a handler. Each message is folded into one number, and the test waits for three
 * such numbers in turn: after connect, after model.a for today's date, and after model.b for the
 * first slice. The slice list read in between must begin at the recording's start second.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.CameraTestDevice.until;

import android.os.Handler;
import android.os.Message;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.uiview.bean.TimePieceBean;
import com.tuya.stub.camera.CameraP2PStandIn;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** SD-card playback: the days with recordings, a day's slices, and playing one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraPlaybackJobsTest {

    @Test
    public void recordedDayIsListedAndPlayed() throws Exception {
        CameraTestDevice.add(CameraTestDevice.dps("101", true));
        // The recording list is emptied first, so the only slice is the one added next.
        CameraP2PStandIn.clearRecordings();
        // Start is in whole seconds, two minutes back, and the recording lasts 60 seconds, so it
        // ended a minute ago.
        int start = (int) (System.currentTimeMillis() / 1000) - 120;
        CameraP2PStandIn.addRecording(CameraTestDevice.DEV_ID, start, start + 60);
        // start is widened with 1000L before multiplying, since seconds times 1000 in int would
        // overflow; the date is formatted as yyyyMMdd in Locale.US.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(start * 1000L));
        List<Integer> codes = new ArrayList<>();
        // Each message becomes what * 10 + arg1; for example what 2033 with arg1 0 gives 20330, so
        // each awaited number checks both fields at once.
        SafeHandler handler = new SafeHandler((Handler.Callback) msg -> codes.add(msg.what * 10 + msg.arg1));
        CameraPlaybackModel model = new CameraPlaybackModel(RuntimeEnvironment.getApplication(), handler, CameraTestDevice.DEV_ID);
        model.connect();
        assertTrue(until(() -> codes.contains(20330)));
        model.a(today, true);
        assertTrue(until(() -> codes.contains(20450)));
        List<TimePieceBean> pieces = model.getTimePieces(today);
        assertEquals(start, pieces.get(0).getStartTime());
        // The play time is set to the slice's own start before the slice is handed on.
        pieces.get(0).setPlayTime(start);
        model.b(pieces.get(0));
        assertTrue(until(() -> codes.contains(20250)));
    }
}
