/*
 * Checks five camera settings end to end: talk mode and time zone through their presenters, and
 * battery alert, work mode and ONVIF through their activities. The presenter tests pass in a
 * CameraTestDevice.ListView as the view and read back the check items it received. The choice must
 * also be kept in CameraSettingStore on the phone. The activity tests either walk from the panel
 * to settings and on to the page, or build the page from its createIntent. They act on the page
 * and wait for the data point value to show in the cloud through cloudDp. The ONVIF password test
 * first adds a password-change point to the device schema.
 */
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

import java.util.List;

import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import com.tuya.smart.ipc.camera.panel.CameraPanelActivity;
import com.tuya.smart.ipc.panelmore.activity.CameraElectricActivity;
import com.tuya.smart.ipc.panelmore.activity.CameraSettingActivity;
import com.tuya.smart.ipc.panelmore.activity.CameraWorkModeActivity;
import com.tuya.smart.ipc.panelmore.activity.CameraOnVifActivity;
import com.tuya.smart.ipc.panelmore.activity.CameraOnvifChangePwdActivity;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.stub.cloud.CloudStandIn;
import android.view.ViewGroup;
import android.widget.EditText;
import org.robolectric.Robolectric;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Talk mode, time zone, battery, work mode and ONVIF of a camera. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraModeJobsTest {
    /**
     * Context handed to the presenters and to the intents built here.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Receives the presenters' items; JUnit creates a new test instance for each test, so nothing
     * carries over between tests.
     */
    private final CameraTestDevice.ListView view = new CameraTestDevice.ListView();

    /**
     * Looks up the first item with the given id and reads its checked state; the item must be a
     * CheckItem, and a missing id throws an AssertionError naming it.
     */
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
        // Row id built from the prefix followed by SINGLE's talk value, the same id then checked
        // through checked.
        String oneWay = "TalkModeFunc3" + TalkMode.SINGLE.getTalkValue();
        presenter.checkTalkMode(oneWay, true);
        assertTrue(until(() -> checked(oneWay)));
        // The mode must also be kept under "callmode" for this device; the default of -1 makes a
        // missing entry fail.
        assertEquals(TalkMode.SINGLE.getTalkValue(),
                new CameraSettingStore(context, CameraTestDevice.DEV_ID).getInt("callmode", -1));
    }

    @Test
    public void timeZoneChoiceIsKept() throws Exception {
        CameraTestDevice.add(dps("101", true));
        // Choosing the device time zone row must check it and set the static flag read below.
        new CameraTimeZoneSelectPresenter(context, view, CameraTestDevice.DEV_ID).setTimeZone("time_zone_device_id", true);
        assertTrue(until(() -> checked("time_zone_device_id")));
        assertTrue(CameraSettingStore.isDeviceTimeZone());
    }

    @Test
    public void lowPowerAlertThresholdIsWritten() throws Exception {
        // Point 147 starts at 10, so writing 20 later is a real change the cloud must show.
        CameraTestDevice.add(dps("145", 80, "147", 10));
        com.tuya.smart.api.start.LauncherApplicationAgent.getInstance().init(RuntimeEnvironment.getApplication());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CameraPanelActivity.class)
                .putExtra("extra_camera_uuid", CameraTestDevice.DEV_ID);
        CameraPanelActivity panel = Robolectric.buildActivity(CameraPanelActivity.class, open).setup().get();
        panel.openSettings();
        CameraSettingActivity settings = Robolectric.buildActivity(CameraSettingActivity.class,
                shadowOf(panel).getNextStartedActivity()).setup().get();
        // the row is there once the settings have read the device (slow on a loaded machine)
        assertTrue(until(() -> {
            // CameraTestDevice.row throws AssertionError while the row is absent; that case counts
            // as not yet, so the wait goes on.
            try {
                return CameraTestDevice.row(settings, String.valueOf(R.string.ipc_electric_title)) != null;
            } catch (AssertionError notYet) {
                return false;
            }
        }));
        // The battery row is opened by its string resource id, as the settings rows are keyed.
        settings.onItemClick(String.valueOf(R.string.ipc_electric_title));
        assertTrue(until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        CameraElectricActivity battery = Robolectric.buildActivity(CameraElectricActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // A low_power progress of 20 must reach point 147; Integer.valueOf(20).equals matches only
        // an Integer 20, not a Long or a String.
        battery.onProgressChanged("low_power", 20);
        assertTrue(until(() -> Integer.valueOf(20).equals(cloudDp("147"))));
    }

    @Test
    public void workModeIsWritten() throws Exception {
        // Work mode point 190 starts as the string "0".
        CameraTestDevice.add(dps("190", "0"));
        CameraWorkModeActivity page = Robolectric.buildActivity(CameraWorkModeActivity.class,
                CameraWorkModeActivity.createIntent(CameraTestDevice.DEV_ID, context)).setup().get();
        // The row id is the prefix followed by CONTINUOUS's point value; the point must then read
        // the string "1".
        page.onItemChecked("CameraModeFunc" + PowerMode.CONTINUOUS.getDpValue(), true);
        assertTrue(until(() -> "1".equals(cloudDp("190"))));
    }

    @Test
    public void onvifOpenedFromItsSettingsRowAndSwitchedOn() throws Exception {
        // ONVIF point 174 starts off, so switching on is a change.
        CameraTestDevice.add(dps("174", false));
        CameraSettingActivity settings = Robolectric.buildActivity(CameraSettingActivity.class,
                CameraSettingActivity.createIntent(CameraTestDevice.DEV_ID, context)).setup().get();
        String row = String.valueOf(com.tuya.smart.R.string.ipc_settings_onvif);
        // The ONVIF row appears only after the settings load, so the click waits for it.
        assertTrue(until(() -> settings.adapter.getItems().stream().anyMatch(item -> row.equals(item.getId()))));
        settings.onItemClick(row);
        // This start is recorded on the settings activity, not on the application.
        assertTrue(until(() -> shadowOf(settings).peekNextStartedActivity() != null));
        CameraOnVifActivity page = Robolectric.buildActivity(CameraOnVifActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        // The switched item is looked up on the page by its "ON_VIF" id.
        page.onItemSwitched(CameraTestDevice.row(page, "ON_VIF"), true);
        assertTrue(until(() -> Boolean.TRUE.equals(cloudDp("174"))));
    }

    @Test
    public void onvifPasswordIsChangedOnceTheOldOneIsRight() throws Exception {
        // The returned bean is kept so its schema can be replaced below.
        DeviceBean bean = CameraTestDevice.add(dps("174", true));
        new com.tuya.stub.camera.CameraDeviceStandIn("camera", "u1", "Cam");
        // Drops the schema's last character and appends point 175 (onvif_change_pwd), then closes
        // the array again; this relies on SCHEMA ending in "]".
        String schema = CameraTestDevice.SCHEMA.substring(0, CameraTestDevice.SCHEMA.length() - 1)
                + ",{\"id\":\"175\",\"code\":\"onvif_change_pwd\",\"mode\":\"rw\",\"type\":\"obj\",\"schemaType\":\"string\",\"property\":\"{\\\"type\\\":\\\"string\\\"}\"}]";
        bean.setSchema(schema);
        // The bean and the cloud record get the same schema and product, so the page sees one
        // device either way.
        CloudStandIn.state().get("devices", CameraTestDevice.DEV_ID).fluentPut("schema", schema).put("productId", "ipc-camera");
        CameraOnvifChangePwdActivity page = Robolectric.buildActivity(CameraOnvifChangePwdActivity.class,
                CameraOnvifChangePwdActivity.createIntent(context, CameraTestDevice.DEV_ID)).setup().get();
        // The form's children are used by position: old password, new password, then the submit
        // button.
        ViewGroup form = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("wrong1");
        ((EditText) form.getChildAt(1)).setText("s3cret99");
        // With the wrong old password, submitting must bring up a dialog.
        form.getChildAt(2).performClick();
        assertTrue(until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null));
        ((EditText) form.getChildAt(0)).setText("admin");
        // With "admin" as the old password, the page must finish, which means the change went
        // through.
        form.getChildAt(2).performClick();
        assertTrue(until(page::isFinishing));
    }
}
