package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.tuya.smart.deviceconfig.base.activity.DeviceConfigActivity;
import com.tuya.smart.deviceconfig.base.activity.WorkWifiChooseActivity;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home page's "add device" opens the add-device screen, whose keyword search lists products; a found one opens its pairing. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceFlowJobTest {

    @Test
    public void addDeviceOpensConfigScreenAndSearches() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        new RouterPresenter(home).startDeviceConfig(home, 7L);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DeviceConfigActivity.class.getName(), next.getComponent().getClassName());
        // Starting the screen is not enough: the presenter must also record the requested home id
        // on the config manager singleton.
        assertEquals(7L, DeviceConfigManager3.getInstance().getCurrentHomeId());

        DeviceConfigActivity screen = Robolectric.buildActivity(DeviceConfigActivity.class, next).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        EditText keyword = (EditText) root.getChildAt(2);
        keyword.setText("socket");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView list = (ListView) root.getChildAt(3);
        // The search answers asynchronously, so the loop runs the main looper and sleeps 10 ms, up
        // to 500 times, until the adapter has a row; if none arrives the assertion below fails.
        for (int i = 0; i < 500 && list.getAdapter().getCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("Smart Socket (AP)", list.getAdapter().getItem(0));
        // the product's pairing detail (AP only) opens the Wi-Fi choice of quick pairing
        list.performItemClick(list, 0, 0);
        // The same bounded wait, this time for a started activity; peek leaves the intent queued
        // so that getNextStartedActivity can still take it in the assertion.
        for (int i = 0; i < 500 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(WorkWifiChooseActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
