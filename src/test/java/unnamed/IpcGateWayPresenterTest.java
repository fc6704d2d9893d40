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

import com.tuya.smart.ipc.panelmore.view.IGateWayView;
import com.tuya.stub.cloud.CloudStandIn;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** An NVR's sub-cameras: listed from the cloud, and removing one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IpcGateWayPresenterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final CameraTestDevice.ListView view = new CameraTestDevice.ListView();

    @Test
    public void nvrSubCameraIsListedAndRemoved() throws Exception {
        CameraTestDevice.add(dps("101", true));
        long homeId = CloudStandIn.state().get("devices", CameraTestDevice.DEV_ID).getLongValue("homeId");
        CloudStandIn.state().addDevice(homeId, "sub1", "Porch", "camPid", dps()).put("parentId", CameraTestDevice.DEV_ID);
        final List<?>[] shown = {null};
        IGateWayView gatewayView = new IGateWayView() {
            public void a(List list) { shown[0] = new ArrayList<Object>(list); }
            public void a() { }
        };
        IpcGateWayPresenter presenter = new IpcGateWayPresenter(RuntimeEnvironment.getApplication(), CameraTestDevice.DEV_ID, gatewayView);
        presenter.loadGateways();
        assertTrue(until(() -> shown[0] != null && shown[0].size() == 1));
        presenter.selectGateway("sub1");
        assertTrue(until(() -> shown[0].isEmpty()));
        assertNull(CloudStandIn.state().get("devices", "sub1"));
    }

}
