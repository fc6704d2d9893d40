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

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.deviceconfig.base.activity.DeviceConfigActivity;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home page's "add device" opens the add-device screen, whose keyword search lists products. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceFlowJobTest {

    @Test
    public void addDeviceOpensConfigScreenAndSearches() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        JSONObject plug = new JSONObject();
        plug.put("name", "Smart Plug");
        CloudStandIn.state().put("products", "p1", plug);

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        new RouterPresenter(home).a(home, 7L);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DeviceConfigActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7L, DeviceConfigManager3.getInstance().getCurrentHomeId());

        DeviceConfigActivity screen = Robolectric.buildActivity(DeviceConfigActivity.class, next).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        EditText keyword = (EditText) root.getChildAt(2);
        keyword.setText("plug");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView list = (ListView) root.getChildAt(3);
        for (int i = 0; i < 500 && list.getAdapter().getCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("Smart Plug", list.getAdapter().getItem(0));
    }
}
