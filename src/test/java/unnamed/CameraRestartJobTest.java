/*
 * Checks that restarting a camera from its settings presenter asks first and then sends the
 * restart to the camera. The device schema is extended with a boolean data point 137, coded
 * device_restart, on both the local device bean and the cloud's device record. The presenter gets
 * a proxy view that records each one-argument call, so the test can wait for the restart row,
 * click it, confirm the dialog, and then see both a result code and data point 137 set to true in
 * the cloud.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static unnamed.CameraTestDevice.cloudDp;
import static unnamed.CameraTestDevice.dps;
import static unnamed.CameraTestDevice.until;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.tuya.smart.api.start.LauncherApplicationAgent;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.panelmore.view.ICameraSettingView;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.stub.cloud.CloudStandIn;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Managing a camera: restarting it from its settings after confirming. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraRestartJobTest {

    /**
     * Joins the ids of a list of IDisplayableItem, each followed by a comma, so ids "a" and "b"
     * give "a,b,"; an element of any other type throws ClassCastException.
     */
    private static String ids(List<?> items) {
        StringBuilder ids = new StringBuilder();
        for (Object item : items) ids.append(((IDisplayableItem) item).getId()).append(',');
        return ids.toString();
    }

    @Test
    public void confirmedRestartIsSentToTheCamera() throws Exception {
        DeviceBean bean = CameraTestDevice.add(dps("101", true));
        // The schema's last character is dropped and the new entry is added before a closing
        // bracket, so SCHEMA is treated as a JSON array whose final character closes it.
        String schema = CameraTestDevice.SCHEMA.substring(0, CameraTestDevice.SCHEMA.length() - 1)
                + ",{\"id\":\"137\",\"code\":\"device_restart\",\"mode\":\"rw\",\"type\":\"obj\",\"schemaType\":\"bool\",\"property\":\"{\\\"type\\\":\\\"bool\\\"}\"}]";
        bean.setSchema(schema);
        // The same schema goes to the cloud's record, so the bean and the cloud agree on data
        // point 137.
        CloudStandIn.state().get("devices", CameraTestDevice.DEV_ID).put("schema", schema);
        LauncherApplicationAgent.getInstance().init(RuntimeEnvironment.getApplication());
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // A CopyOnWriteArrayList lets the test read the list while the proxy's calls add to it,
        // without a ConcurrentModificationException.
        List<Object> shown = new CopyOnWriteArrayList<>();
        // Every view method goes through this handler and returns null; only calls with exactly
        // one argument are kept, lists as their joined ids and other values as they are.
        ICameraSettingView view = (ICameraSettingView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ICameraSettingView.class}, (p, m, args) -> {
                    if (args != null && args.length == 1) shown.add(args[0] instanceof List ? ids((List<?>) args[0]) : args[0]);
                    return null;
                });
        CameraSettingPresenter2 presenter = new CameraSettingPresenter2(screen, view, CameraTestDevice.DEV_ID);
        // The restart row's id is the decimal string of its string resource id.
        String restart = String.valueOf(R.string.ipc_restart_device);
        // Searching the text of the recorded calls finds the restart id inside any joined id list.
        assertTrue(until(() -> shown.toString().contains(restart)));

        presenter.onItemClicked(restart);
        // Clicking the row must first open a confirmation dialog.
        assertTrue(until(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After confirming, a one-argument call with 11103 must have been recorded and cloud data
        // point 137 must be true.
        assertTrue(until(() -> shown.contains(11103) && Boolean.TRUE.equals(cloudDp("137"))));
    }
}
