/*
 * Drives a doorbell's chime settings page and checks that each control writes its data point to
 * the cloud. The device schema is extended with three read-write points, 165 chime_settings, 166
 * chime_time and 171 chime_ring_volume, set on both the bean and the cloud record before the page
 * opens. The volume bar is then slid and released, the chime time row opens a dialog whose text
 * field takes a number, and the chime type row starts a selection activity, built from its intent,
 * where a kind is checked.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.CameraTestDevice.cloudDp;
import static unnamed.CameraTestDevice.dps;
import static unnamed.CameraTestDevice.until;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import com.tuya.smart.ipc.panelmore.activity.CameraSelectBellChimeActivity;
import com.tuya.smart.ipc.panelmore.activity.CameraSettingBellChimeActivity;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** A doorbell's digital chime page: its ring volume, how long it rings and the chime's kind, set on the doorbell. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraSettingBellChimePresenterTest {

    /**
     * Returns the first visible SeekBar found depth first; a hidden or gone bar is passed over and
     * the search goes on, but the visibility of its parent groups is never checked.
     */
    private static SeekBar bar(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            SeekBar found = child instanceof SeekBar && child.getVisibility() == View.VISIBLE ? (SeekBar) child : bar(child);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void chimeVolumeTimeAndKindAreSet() throws Exception {
        // Starts with 155 at "1", 165 at "2", 166 at 3 and 171 at 50, so each write below is a
        // change.
        DeviceBean bell = CameraTestDevice.add(dps("155", "1", "165", "2", "166", 3, "171", 50));
        String schema = CameraTestDevice.SCHEMA.substring(0, CameraTestDevice.SCHEMA.length() - 1);
        // Each entry reads id:code:type, so "166:chime_time:value" becomes id 166, code chime_time
        // and schemaType value.
        String[] points = {"165:chime_settings:enum", "166:chime_time:value", "171:chime_ring_volume:value"};
        for (String point : points) {
            String[] p = point.split(":");
            // All three points get the same property text, with min 1, max 100 and a range of "1"
            // to "3", whatever their type.
            schema += ",{\"id\":\"" + p[0] + "\",\"code\":\"" + p[1] + "\",\"mode\":\"rw\",\"type\":\"obj\",\"schemaType\":\"" + p[2]
                    + "\",\"property\":\"{\\\"type\\\":\\\"" + p[2] + "\\\",\\\"min\\\":1,\\\"max\\\":100,\\\"range\\\":[\\\"1\\\",\\\"2\\\",\\\"3\\\"]}\"}";
        }
        // The closing bracket is added only here, after the loop, and the bean and the cloud
        // record get the same text.
        bell.setSchema(schema + "]");
        CloudStandIn.state().get("devices", CameraTestDevice.DEV_ID).put("schema", schema + "]");
        CameraSettingBellChimeActivity page = Robolectric.buildActivity(CameraSettingBellChimeActivity.class,
                CameraSettingBellChimeActivity.createIntent(CameraTestDevice.DEV_ID, RuntimeEnvironment.getApplication())).setup().get();
        // The bar shows only once the page has built its rows, so it is awaited.
        assertTrue(until(() -> bar(page.getWindow().getDecorView()) != null));
        // Both the "Volume" and the "Ring" labels must be on the page; shown is borrowed from
        // CameraPlaybackPanelJobTest.
        assertTrue(CameraPlaybackPanelJobTest.shown(page.getWindow().getDecorView(), "Volume") != null
                && CameraPlaybackPanelJobTest.shown(page.getWindow().getDecorView(), "Ring") != null);
        SeekBar volume = bar(page.getWindow().getDecorView());
        volume.setProgress(70);
        // Releasing the bar is the step the page acts on, so onStopTrackingTouch is called after
        // setProgress.
        shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume);
        assertTrue(until(() -> Integer.valueOf(70).equals(cloudDp("171"))));

        page.onItemClick("FuncChimeTime");
        assertTrue(until(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog chooser = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(chooser).getView()).setText("8");
        chooser.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(until(() -> Integer.valueOf(8).equals(cloudDp("166"))));

        // The chime type row is found by its string resource id written as a decimal string.
        page.onItemClick(String.valueOf(R.string.ipc_settings_chime_type));
        assertTrue(until(() -> shadowOf(page).peekNextStartedActivity() != null));
        CameraSelectBellChimeActivity kinds = Robolectric.buildActivity(CameraSelectBellChimeActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        // The id is used as written, and checking it must move data point 165 from "2" to "1".
        kinds.onItemChecked("FuncChangeChimeMECHIANEL", true);
        assertTrue(until(() -> "1".equals(cloudDp("165"))));
    }
}
