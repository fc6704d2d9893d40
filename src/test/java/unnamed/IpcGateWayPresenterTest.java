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

import com.tuya.smart.ipc.panelmore.activity.CameraIPCGateWayActivity;
import org.robolectric.Robolectric;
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
        // The sub-camera goes into the same home as its parent, read from the parent's stored
        // record.
        long homeId = CloudStandIn.state().get("devices", CameraTestDevice.DEV_ID).getLongValue("homeId");
        // parentId is what ties sub1 to the camera as a sub-device.
        CloudStandIn.state().addDevice(homeId, "sub1", "Porch", "camPid", dps()).put("parentId", CameraTestDevice.DEV_ID);
        CameraIPCGateWayActivity page = Robolectric.buildActivity(CameraIPCGateWayActivity.class,
                CameraIPCGateWayActivity.createIntent(CameraTestDevice.DEV_ID, context)).setup().get();
        // The list is taken as the first child of the activity's content view.
        android.widget.ListView list = (android.widget.ListView) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        // until polls because the list fills only after the cloud answers; each row's item is the
        // device name.
        assertTrue(until(() -> list.getCount() == 1 && "Porch".equals(list.getItemAtPosition(0))));
        list.performItemClick(null, 0, 0);
        assertTrue(until(() -> list.getCount() == 0));
        // The removal must reach the cloud, not only the list: the sub1 record is gone.
        assertNull(CloudStandIn.state().get("devices", "sub1"));
    }

}
