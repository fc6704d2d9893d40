/*
 * Drives CloudDiskPresenter against service and disk records put into CloudStandIn's state, and
 * records what it pushes into a recording view. Building the presenter is the only step before the
 * first wait, and the view then reports the service state. Capacity, the sub-device list, a
 * sub-device switch and the cloud page each need their own call. Every result arrives
 * asynchronously, so each step waits with until before the next one reads the view. The switch is
 * checked both in the view and in the JSON object held by the disk record.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.CameraTestDevice.dps;
import static unnamed.CameraTestDevice.until;

import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.tuya.smart.api.start.LauncherApplicationAgent;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.ipc.camera.clouddisk.bean.DiskSubIdPropertyBean;
import com.tuya.smart.ipc.camera.clouddisk.view.ICameraCloudDiskView;
import com.tuya.stub.cloud.CloudStandIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** An NVR's cloud disk: service state, its web page, capacity and a sub-camera's recording. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CloudDiskPresenterTest {

    /**
     * Recording view: each callback keeps only the argument the test checks, in a field that until
     * polls.
     */
    static class View implements ICameraCloudDiskView {
        String service;
        /**
         * Starts at -1, so a reported used capacity of zero would still show that the call
         * arrived.
         */
        long used = -1;
        List<DiskSubIdPropertyBean> subs;
        DiskSubIdPropertyBean changed;
        public void showServiceNonExistent() { service = "non-existent"; }
        public void showServiceNonActivated() { service = "nonactivated"; }
        public void showServiceActivated() { service = "activated"; }
        public void showCapacity(long usedCapacity, long capacity, String serviceName, String expireDate) { used = usedCapacity; }
        public void showSubDevices(String usedCount, String count, List<DiskSubIdPropertyBean> list) { subs = list; }
        public void showSubDeviceStatus(DiskSubIdPropertyBean bean) { changed = bean; }
    }

    @Test
    public void diskOfAnNvrWithoutServiceIsShownAndItsCameraSwitched() throws Exception {
        // The service and disk records below are keyed by CameraTestDevice.DEV_ID, the device
        // added here.
        CameraTestDevice.add(dps("101", true));
        JSONObject service = new JSONObject();
        service.put("ServedStatus", "nonactivated");
        CloudStandIn.state().put("cloudServices", CameraTestDevice.DEV_ID, service);
        JSONObject sub = new JSONObject();
        sub.put("nodeId", "n1");
        sub.put("openStatus", false);
        JSONObject disk = new JSONObject();
        disk.put("usedCapacity", 5L);
        disk.put("capacity", 100L);
        disk.put("propertyList", new JSONArray());
        // The sub is added through getJSONArray after the array is attached, so the disk record
        // holds this same sub object, and the openStatus check at the end can read the switch back
        // from it.
        disk.getJSONArray("propertyList").add(sub);
        CloudStandIn.state().put("cloudDisks", CameraTestDevice.DEV_ID, disk);

        View view = new View();
        CloudDiskPresenter presenter = new CloudDiskPresenter(RuntimeEnvironment.getApplication(), CameraTestDevice.DEV_ID, view);
        // Nothing but the constructor has run here, so the service state must come from
        // construction alone.
        assertTrue(until(() -> "nonactivated".equals(view.service)));

        presenter.queryDiskCapacity();
        presenter.queryDiskProperty();
        assertTrue(until(() -> view.used == 5 && view.subs != null));
        // Switches on the bean the presenter itself reported to the view, not the local JSON, and
        // expects the changed bean back with openStatus true.
        presenter.updateSubIdStatus(true, view.subs.get(0));
        assertTrue(until(() -> view.changed != null && view.changed.getOpenStatus()));
        assertEquals(true, sub.getBooleanValue("openStatus"));

        // The launcher agent is initialised just before loadCloudUrl, the one step in this test
        // that starts an activity.
        LauncherApplicationAgent.getInstance().init(RuntimeEnvironment.getApplication());
        presenter.loadCloudUrl();
        assertTrue(until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The page address travels in the "Uri" extra; only its path and query key are checked.
        assertTrue(page.getStringExtra("Uri").contains("/cloud_disk?instanceId="));
    }
}
