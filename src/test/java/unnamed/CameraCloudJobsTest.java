/*
 * Each test seeds the cloud state with records for one camera and calls a presenter, model or API
 * class that makes cloud requests. It then waits with until for a view update, a callback or a
 * handler message, and checks the cloud tables afterwards. The handler-based tests copy each
 * Message with Message.obtain, because the looper recycles a message once it has been dispatched.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.CameraTestDevice.dps;
import static unnamed.CameraTestDevice.until;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.ipc.messagecenter.bean.CameraMessageBean;
import com.tuya.smart.ipc.messagecenter.bean.CameraMessageClassifyBean;
import com.tuya.smart.ipc.messagecenter.model.IMoreMotionPanelModel;
import com.tuya.smart.ipc.messagecenter.view.IMoreMotionView;
import com.tuya.stub.cloud.CameraApis;
import com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.bean.StorageSign;
import com.tuya.stub.cloud.CloudStandIn;

import java.util.ArrayList;
import java.util.Collections;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Camera jobs answered by the cloud: event messages, firmware, door lock, uploaded photos, faces. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraCloudJobsTest {

    /**
     * Keeps the last list shown and whether the empty state was shown; the other view calls are
     * ignored.
     */
    static class View implements IMoreMotionView {
        List<CameraMessageBean> shown;
        boolean empty;
        public void showNoMessageDays() { }
        public void showEditMode(boolean edit) { }
        public void showLoading() { }
        public void hideLoading() { }
        public void showEmptyMessages() { empty = true; }
        public void showMessages(List<CameraMessageBean> list) { shown = list; }
        public void showSelectedCount(int count) { }
        public void showMessageDays(Map<String, List<String>> days) { }
        public void gotoActivity(Object intent) { }
        public void showClassifies(List<CameraMessageClassifyBean> list) { }
    }

    @Test
    public void todaysMessagesAreListedAndDeleted() throws Exception {
        CameraTestDevice.add(dps("101", true));
        // Times are in seconds; both of this camera's messages are under a minute old. The third
        // message belongs to another device, so today's list for this camera must have two
        // entries, the newer "Ring" first.
        long now = System.currentTimeMillis() / 1000;
        CameraApis.addMessage(CloudStandIn.state(), CameraTestDevice.DEV_ID, "ipc_motion", now - 60, "Motion");
        CameraApis.addMessage(CloudStandIn.state(), CameraTestDevice.DEV_ID, "ipc_doorbell", now - 30, "Ring");
        CameraApis.addMessage(CloudStandIn.state(), "otherCam", "ipc_motion", now - 30, "Motion");
        View view = new View();
        MoreMotionPresenter presenter = new MoreMotionPresenter(RuntimeEnvironment.getApplication(), CameraTestDevice.DEV_ID, view);
        presenter.selectToday();
        assertTrue(until(() -> view.shown != null && view.shown.size() == 2));
        assertEquals("Ring", view.shown.get(0).getMsgTitle());

        // Selecting all and deleting removes only this camera's two messages; the other device's
        // message stays in the table.
        presenter.setEditMode(IMoreMotionPanelModel.EditState.SELECT_ALL);
        presenter.deleteSelected();
        assertTrue(until(() -> view.empty));
        assertEquals(1, CloudStandIn.state().table("messages").size());
    }

    @Test
    public void firmwareUpgradeIsFound() throws Exception {
        CameraTestDevice.add(dps("101", true));
        // One firmware module, with version 2.0.0 against a current version of 1.0.0, is stored
        // under the device id for the upgrade request to return.
        JSONObject module = new JSONObject();
        module.put("type", 0);
        module.put("version", "2.0.0");
        module.put("currentVersion", "1.0.0");
        module.put("upgradeStatus", 1);
        JSONObject record = new JSONObject();
        record.put("kinds", new JSONArray(Collections.singletonList(module)));
        CloudStandIn.state().put("firmware", CameraTestDevice.DEV_ID, record);
        // Clearing the instance makes getInstance build a manager for this device instead of
        // reusing one left from another test.
        IpcOtaManager.setInstance(null);
        IpcOtaManager ota = IpcOtaManager.getInstance(CameraTestDevice.DEV_ID);
        ota.requestUpgradeInfo();
        assertTrue(until(() -> ota.getUpgradeInfo() != null));
        assertEquals("2.0.0", ota.getUpgradeInfo().getVersion());
        ota.release();
    }

    @Test
    public void doorLockIsBoundAndRemoved() throws Exception {
        CameraTestDevice.add(dps("101", true));
        // The lock is added to the camera's own home, taken from the camera's device record.
        long homeId = CloudStandIn.state().get("devices", CameraTestDevice.DEV_ID).getLongValue("homeId");
        CloudStandIn.state().addDevice(homeId, "lock1", "Door", "lockPid", dps()).put("category", "lock");
        List<Message> results = new ArrayList<>();
        SafeHandler handler = new SafeHandler((Handler.Callback) msg -> results.add(Message.obtain(msg)));
        // Binding "cam1", which has no lock record, must end with arg1 10000; binding "lock1" must
        // end with arg1 10001 and store lockDevId on the camera.
        new RemoteUnlockBindModel(RuntimeEnvironment.getApplication(), handler).bindDoorLock(CameraTestDevice.DEV_ID, "cam1");
        assertTrue(until(() -> results.size() == 1));
        assertEquals(10000, results.get(0).arg1);
        new RemoteUnlockBindModel(RuntimeEnvironment.getApplication(), handler).bindDoorLock(CameraTestDevice.DEV_ID, "lock1");
        assertTrue(until(() -> results.size() == 2));
        assertEquals(10001, results.get(1).arg1);
        assertEquals("lock1", CloudStandIn.state().get("devices", CameraTestDevice.DEV_ID).getString("lockDevId"));
        // Removing the lock must post what 4104 with arg1 10001 and clear lockDevId from the
        // camera's record.
        new RemoteUnlockModel(RuntimeEnvironment.getApplication(), handler).removeDoorLock(CameraTestDevice.DEV_ID, "lock1");
        assertTrue(until(() -> results.size() == 3));
        assertEquals(4104, results.get(2).what);
        assertEquals(10001, results.get(2).arg1);
        assertNull(CloudStandIn.state().get("devices", CameraTestDevice.DEV_ID).getString("lockDevId"));
    }

    @Test
    public void uploadedPhotoIsRegistered() throws Exception {
        CameraTestDevice.add(dps("101", true));
        CloudFileApi api = new CloudFileApi();
        final StorageSign[] sign = {null};
        // The storage sign for a 1200-byte jpg is requested, and must arrive, before the file is
        // added.
        api.requestStorageSign(CameraTestDevice.DEV_ID, "shot.jpg", "jpg", 1200, new Business.ResultListener<StorageSign>() {
            public void onFailure(BusinessResponse response, StorageSign result, String apiName) { }
            public void onSuccess(BusinessResponse response, StorageSign result, String apiName) { sign[0] = result; }
        });
        assertTrue(until(() -> sign[0] != null));
        // Both listeners are empty, so success shows only as a row appearing in cameraPhotos; a
        // failure shows as the wait timing out.
        api.addFile(CameraTestDevice.DEV_ID, "cam1/shot.jpg", "key", 1200, new Business.ResultListener<String>() {
            public void onFailure(BusinessResponse response, String result, String apiName) { }
            public void onSuccess(BusinessResponse response, String result, String apiName) { }
        });
        assertTrue(until(() -> CloudStandIn.state().table("cameraPhotos").size() == 1));
    }

    @Test
    public void faceRecordsAreListedAndRemoved() throws Exception {
        CameraTestDevice.add(dps("101", true));
        // Two records, r1 and r2, for face f1 with times 101 and 102, so loading f1 must return
        // both.
        for (int i = 1; i <= 2; i++) {
            CloudStandIn.state().put("faceRecords", "r" + i, new JSONObject()
                    .fluentPut("id", "r" + i).fluentPut("faceId", "f1").fluentPut("time", 100 + i));
        }
        List<Message> results = new ArrayList<>();
        SafeHandler handler = new SafeHandler((Handler.Callback) msg -> results.add(Message.obtain(msg)));
        FaceRecordPresenter faces = new FaceRecordPresenter(RuntimeEnvironment.getApplication(), CameraTestDevice.DEV_ID, handler);
        faces.loadFaceRecords("f1");
        assertTrue(until(() -> results.size() == 1));
        assertEquals(101, results.get(0).what);
        // The message's obj is a Result whose own obj holds the list of records.
        assertEquals(2, ((List<?>) ((com.tuya.smart.android.mvp.bean.Result<?>) results.get(0).obj).obj).size());
        // Removing r1 must post what 103 and leave one record in the table.
        faces.removeFaces("r1");
        assertTrue(until(() -> results.size() == 2));
        assertEquals(103, results.get(1).what);
        assertEquals(1, CloudStandIn.state().table("faceRecords").size());
    }
}
