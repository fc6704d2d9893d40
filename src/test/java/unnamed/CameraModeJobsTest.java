package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.CameraTestDevice.cloudDp;
import static unnamed.CameraTestDevice.dps;
import static unnamed.CameraTestDevice.until;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.uiview.adapter.item.CheckItem;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.panelmore.view.ICameraElectricView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Talk mode, time zone, battery, work mode and ONVIF of a camera. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraModeJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final CameraTestDevice.ListView view = new CameraTestDevice.ListView();

    private boolean checked(String id) {
        for (IDisplayableItem item : view.items) {
            if (item.getId().equals(id)) {
                return ((CheckItem) item).isChecked();
            }
        }
        throw new AssertionError(id);
    }

    @Test
    public void talkModeIsKeptOnThePhone() throws Exception {
        CameraTestDevice.add(dps("101", true));
        TalkModePresenter presenter = new TalkModePresenter(context, view, CameraTestDevice.DEV_ID);
        String oneWay = "TalkModeFunc3" + TalkMode.SINGLE.getTalkValue();
        presenter.checkTalkMode(oneWay, true);
        assertTrue(until(() -> checked(oneWay)));
        assertEquals(TalkMode.SINGLE.getTalkValue(),
                new CameraSettingStore(context, CameraTestDevice.DEV_ID).getInt("callmode", -1));
    }

    @Test
    public void timeZoneChoiceIsKept() throws Exception {
        CameraTestDevice.add(dps("101", true));
        new CameraTimeZoneSelectPresenter(context, view, CameraTestDevice.DEV_ID).setTimeZone("time_zone_device_id", true);
        assertTrue(until(() -> checked("time_zone_device_id")));
        assertTrue(CameraSettingStore.isDeviceTimeZone());
    }

    @Test
    public void lowPowerAlertThresholdIsWritten() throws Exception {
        CameraTestDevice.add(dps("145", 80, "147", 10));
        ICameraElectricView electricView = new ICameraElectricView() {
            public void showLoading() { }
            public void hideLoading() { }
            public void e() { }
            public void a(List<IDisplayableItem> list) { }
        };
        ElectricPresenter presenter = new ElectricPresenter(context, electricView, CameraTestDevice.DEV_ID);
        assertEquals(80, presenter.getPowerLevel());
        presenter.setFrequency(20);
        presenter.refreshElectric();
        assertTrue(until(() -> Integer.valueOf(20).equals(cloudDp("147"))));
    }

    @Test
    public void workModeIsWritten() throws Exception {
        CameraTestDevice.add(dps("190", "0"));
        SafeHandler handler = new SafeHandler((Handler.Callback) msg -> true);
        new CameraWorkModeModel(context, handler, CameraTestDevice.DEV_ID).a(PowerMode.CONTINUOUS);
        assertTrue(until(() -> "1".equals(cloudDp("190"))));
    }

    @Test
    public void onvifIsSwitchedOn() throws Exception {
        CameraTestDevice.add(dps("174", false));
        CameraOnvifPresenter presenter = new CameraOnvifPresenter(context, view, CameraTestDevice.DEV_ID);
        presenter.onSwitchChanged(view.row("ON_VIF"), true);
        assertTrue(until(() -> Boolean.TRUE.equals(cloudDp("174"))));
    }
}
