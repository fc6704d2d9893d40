/*
 * Checks CameraSettingPresenter2's rows and their actions for an offline camera and for one whose
 * ui config is empty. The hand-written View keeps the last row list and the last result code, and
 * the tests poll its has method to wait for rows, because the rows arrive after the presenter is
 * built. Clicking the cloud store row starts an activity through the application with a Uri extra,
 * and the removal row asks for confirmation before the device leaves the cloud state.
 */
package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.CameraTestDevice.dps;
import static unnamed.CameraTestDevice.until;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.api.start.LauncherApplicationAgent;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.panelmore.view.ICameraSettingView;
import com.tuya.stub.cloud.CloudStandIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Managing a camera from its settings: its cloud service page and its removal. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraSettingPresenter2Test {

    /**
     * Implements the setting view by keeping only what the tests read; every other callback does
     * nothing.
     */
    static class View implements ICameraSettingView {
        List<IDisplayableItem> items;
        int code;
        public void showLoading() { }
        public void hideLoading() { }
        public void showToast(int resId) { }
        /**
         * Each new list replaces the last one, so has always looks at the latest rows.
         */
        public void a(List<IDisplayableItem> list) { items = list; }
        /**
         * Only the most recent result code is kept.
         */
        public void showResult(int code) { this.code = code; }
        public void a(Intent intent) { }
        public void a(Intent intent, int requestCode) { }
        public void c() { }
        public void showDeviceDetail() { }

        /**
         * Returns false until a list has arrived; after that it looks for an item with exactly
         * that id.
         */
        boolean has(String id) {
            if (items != null) {
                for (IDisplayableItem item : items) {
                    if (id.equals(item.getId())) return true;
                }
            }
            return false;
        }
    }

    @Test
    public void offlineCameraOpensItsCloudServicePageAndIsRemoved() throws Exception {
        // The device is marked offline right after it is registered.
        CameraTestDevice.add(dps("101", true)).setIsOnline(false);
        JSONObject config = JSONObject.parseObject("{\"productId\":\"camPid\",\"configMetas\":{\"trafficRenewal4g\":\"renew\"}}");
        // The product config is stored in the cloud state under "productConfigs" with the key
        // "camPid", carrying the trafficRenewal4g meta.
        CloudStandIn.state().put("productConfigs", "camPid", config);
        Application app = RuntimeEnvironment.getApplication();
        LauncherApplicationAgent.getInstance().init(app);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View();
        CameraSettingPresenter2 presenter = new CameraSettingPresenter2(screen, view, CameraTestDevice.DEV_ID);
        // The removal row's id is the decimal string of
        // CameraResources2.CameraStrings.cancel_connect.
        String remove = String.valueOf(CameraResources2.CameraStrings.cancel_connect);
        assertTrue(until(() -> view.has("FuncVideoCloudStore") && view.has(remove)));

        presenter.onItemClicked("FuncVideoCloudStore");
        // The page is started from the application, not from the host activity, so the
        // application's shadow is the one asked.
        assertTrue(until(() -> shadowOf(app).peekNextStartedActivity() != null));
        // The Uri extra must contain the /cloud_camera_store path with an instanceId query.
        assertTrue(shadowOf(app).getNextStartedActivity().getStringExtra("Uri").contains("/cloud_camera_store?instanceId="));

        presenter.onItemClicked(remove);
        assertTrue(until(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After confirming, the view must get result code 11102 and the device's record must be
        // gone from the cloud state.
        assertTrue(until(() -> view.code == 11102));
        assertNull(CloudStandIn.state().get("devices", CameraTestDevice.DEV_ID));
    }

    /** A camera whose panel configuration has no AP flag gets its settings rows. */
    @Test
    public void cameraWithoutApFlagListsItsSettings() throws Exception {
        // An empty JSON object as the ui config leaves no AP flag to read.
        CameraTestDevice.add(dps("101", true)).setUiConfig("{}");
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View();
        new CameraSettingPresenter2(screen, view, CameraTestDevice.DEV_ID);
        // Only the removal row is awaited, and its presence shows that the row list was built.
        assertTrue(until(() -> view.has(String.valueOf(CameraResources2.CameraStrings.cancel_connect))));
    }
}
