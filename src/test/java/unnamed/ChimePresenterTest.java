/*
 * Opens the old chime page for cam1 with chime_settings 165 (range "1" to "3") and chime_time 166
 * (1 to 10). It checks that the kind radio buttons and the ring time control write to the cloud.
 * open puts the extended schema on both the bean and the cloud record before building the activity
 * from createIntent. The first test switches from mechanical to digital, then raises the time from
 * 5 to 6. The second starts at the maximum 10 and shows that neither the button nor the presenter
 * pushes it past.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.CameraTestDevice.cloudDp;
import static unnamed.CameraTestDevice.dps;
import static unnamed.CameraTestDevice.until;

import android.widget.RadioButton;

import com.tuya.smart.ipc.old.panelmore.activity.SettingBellChimeActivity;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The old chime page: the chime's kind and the digital chime's ring time, kept within its bounds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChimePresenterTest {

    private static SettingBellChimeActivity open(int ringTime) throws Exception {
        // ringTime is stored as an Integer, so later comparisons with cloudDp use Integer values
        // such as 6 and 10, not strings.
        DeviceBean bell = CameraTestDevice.add(dps("165", "1", "166", ringTime));
        String schema = CameraTestDevice.SCHEMA.substring(0, CameraTestDevice.SCHEMA.length() - 1)
                + ",{\"id\":\"165\",\"code\":\"chime_settings\",\"mode\":\"rw\",\"type\":\"obj\",\"schemaType\":\"enum\","
                + "\"property\":\"{\\\"type\\\":\\\"enum\\\",\\\"range\\\":[\\\"1\\\",\\\"2\\\",\\\"3\\\"]}\"}"
                + ",{\"id\":\"166\",\"code\":\"chime_time\",\"mode\":\"rw\",\"type\":\"obj\",\"schemaType\":\"value\","
                + "\"property\":\"{\\\"type\\\":\\\"value\\\",\\\"min\\\":1,\\\"max\\\":10}\"}]";
        bell.setSchema(schema);
        CloudStandIn.state().get("devices", CameraTestDevice.DEV_ID).put("schema", schema);
        return Robolectric.buildActivity(SettingBellChimeActivity.class,
                SettingBellChimeActivity.createIntent(CameraTestDevice.DEV_ID, RuntimeEnvironment.getApplication())).setup().get();
    }

    @Test
    public void chimeKindAndRingTimeAreSet() throws Exception {
        SettingBellChimeActivity page = open(5);
        assertEquals("5", page.getLevelText());
        // Kind "1" shows as the mechanical button checked.
        assertTrue(((RadioButton) page.findViewById(R.IdResources.cb_mechanical)).isChecked());
        page.findViewById(R.IdResources.cb_digital).performClick();
        assertTrue(until(() -> "2".equals(cloudDp("165"))));
        // The page must report the kind as saved before the time is changed.
        assertTrue(until(page::isSaved));
        ((android.view.ViewGroup) page.findViewById(R.IdResources.cb_digital).getParent().getParent()).getChildAt(2).performClick();
        // The click above hits the third child of the radio buttons' grandparent, the increase
        // control. It turns 5 into 6 in the cloud as an Integer, and then on the page.
        assertTrue(until(() -> Integer.valueOf(6).equals(cloudDp("166"))));
        assertTrue(until(() -> "6".equals(page.getLevelText())));
    }

    @Test
    public void ringTimeStopsAtItsGreatest() throws Exception {
        SettingBellChimeActivity page = open(10);
        android.view.ViewGroup root = (android.view.ViewGroup) page.findViewById(R.IdResources.cb_digital).getParent().getParent();
        // At 10, the top of chime_time's range, the increase control starts out disabled.
        assertFalse(root.getChildAt(2).isEnabled());
        // A second presenter over the same page calls increaseLevel directly, going around the
        // disabled button.
        ChimePresenter presenter = new ChimePresenter(page, CameraTestDevice.DEV_ID, page);
        presenter.increaseLevel();
        presenter.onDestroy();
        // One idle after onDestroy lets any write the presenter posted arrive before the value is
        // read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // The cloud value stays 10: increasing at the maximum writes nothing higher.
        assertEquals(10, cloudDp("166"));
    }
}
