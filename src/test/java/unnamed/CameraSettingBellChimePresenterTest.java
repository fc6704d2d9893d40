package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.CameraTestDevice.cloudDp;
import static unnamed.CameraTestDevice.dps;
import static unnamed.CameraTestDevice.until;

import com.tuya.smart.ipc.panelmore.view.ICameraSettingBellChimeView;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** How long a doorbell's chime rings: shown from the device and set on it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraSettingBellChimePresenterTest {

    static class View implements ICameraSettingBellChimeView {
        public void showLoading() { }
        public void hideLoading() { }
        public void d() { }
        public void e() { }
        public void a(Object rows) { }
    }

    @Test
    public void chimeTimeIsShownAndSet() throws Exception {
        DeviceBean bell = CameraTestDevice.add(dps("166", 3));
        String schema = CameraTestDevice.SCHEMA.substring(0, CameraTestDevice.SCHEMA.length() - 1)
                + ",{\"id\":\"166\",\"code\":\"chime_time\",\"mode\":\"rw\",\"type\":\"obj\",\"schemaType\":\"value\","
                + "\"property\":\"{\\\"type\\\":\\\"value\\\",\\\"min\\\":1,\\\"max\\\":10,\\\"step\\\":1}\"}]";
        bell.setSchema(schema);
        CloudStandIn.state().get("devices", CameraTestDevice.DEV_ID).put("schema", schema);
        CameraSettingBellChimePresenter presenter = new CameraSettingBellChimePresenter(RuntimeEnvironment.getApplication(), CameraTestDevice.DEV_ID, new View());
        assertEquals(3, presenter.getChime());
        presenter.setChimeValue(7);
        assertTrue(until(() -> Integer.valueOf(7).equals(cloudDp("166"))));
    }
}
