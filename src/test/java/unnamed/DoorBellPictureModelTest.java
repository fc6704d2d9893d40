package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.CameraTestDevice.cloudDp;
import static unnamed.CameraTestDevice.dps;
import static unnamed.CameraTestDevice.until;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.tuya.smart.android.common.utils.SafeHandler;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A doorbell call: its picture, and answering it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DoorBellPictureModelTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final CameraTestDevice.ListView view = new CameraTestDevice.ListView();

    @Test
    public void doorbellCallShowsItsPictureAndIsAnswered() throws Exception {
        com.tuya.smart.sdk.bean.DeviceBean bell = CameraTestDevice.add(dps("154", "http://pic/1.jpg", "156", ""));
        List<Message> results = new ArrayList<>();
        // Message.obtain copies each message, because the looper recycles the original once the
        // callback returns.
        SafeHandler handler = new SafeHandler((Handler.Callback) msg -> results.add(Message.obtain(msg)));
        DoorBellPictureModel model = new DoorBellPictureModel(RuntimeEnvironment.getApplication(), handler, bell);
        // Exactly one message is expected before the answer is sent.
        assertTrue(until(() -> results.size() == 1));
        assertEquals("http://pic/1.jpg", ((com.tuya.smart.android.mvp.bean.Result<?>) results.get(0).obj).obj);
        model.sendDoorBellCall(CallState.ANSWERED);
        assertTrue(until(() -> "answered".equals(CameraTestDevice.cloudDp("156"))));
    }
}
