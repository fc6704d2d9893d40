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

import com.tuya.smart.ipc.panelmore.view.ICameraDoorBellRingView;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;
import com.tuya.smart.ipc.panelmore.activity.CameraMatchDoorBellRingActivity;
import org.robolectric.Robolectric;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Pairing a doorbell's ring (chime). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DoorBellRingPresenterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final CameraTestDevice.ListView view = new CameraTestDevice.ListView();

    @Test
    public void doorbellRingIsPaired() throws Exception {
        // Point 155 starts as the string 0, so a change to 1 below can only come from the click.
        CameraTestDevice.add(dps("155", "0"));
        CameraMatchDoorBellRingActivity page = Robolectric.buildActivity(CameraMatchDoorBellRingActivity.class,
                CameraMatchDoorBellRingActivity.createIntent(CameraTestDevice.DEV_ID, context)).setup().get();
        // clickMenuItem takes the menu item's id, here 1.
        shadowOf(page).clickMenuItem(1);
        assertTrue(until(() -> "1".equals(cloudDp("155"))));
    }
}
