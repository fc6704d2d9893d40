/*
 * Walks the detection zone flow through real activities. The FuncDesignatedScreenswitch row on the
 * motion page starts CameraScreenNapShotActivity, whose form holds a summary text at child 0, rows
 * of cells including children 1 and 3, and Save at child 5. Points 168 and 169 are added to the
 * schema on both the device bean and CloudStandIn's device record. The editor then turns two
 * clicked cells into a region0 object in percent, writes it to point 169, and shows it back in the
 * summary text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.CameraTestDevice.cloudDp;
import static unnamed.CameraTestDevice.dps;
import static unnamed.CameraTestDevice.until;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.ipc.panelmore.activity.CameraMotionMonitorActivity;
import com.tuya.smart.ipc.panelmore.activity.CameraScreenNapShotActivity;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The detection zone's button opens the zone editor; two corner cells and Save reach the camera in percent, and the page shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraDetectionZoneJobTest {

    @Test
    public void zoneSetByTwoCornersIsSavedAndShown() throws Exception {
        DeviceBean cam = CameraTestDevice.add(dps("134", true, "106", "1", "168", true, "169", ""));
        // SCHEMA ends with the closing bracket of its array. Dropping that last character and
        // closing again after the two new objects appends 168 as a bool point and 169 as a string
        // point.
        String schema = CameraTestDevice.SCHEMA.substring(0, CameraTestDevice.SCHEMA.length() - 1)
                + ",{\"id\":\"168\",\"code\":\"motion_area_switch\",\"mode\":\"rw\",\"type\":\"obj\",\"schemaType\":\"bool\",\"property\":\"{}\"}"
                + ",{\"id\":\"169\",\"code\":\"motion_area\",\"mode\":\"rw\",\"type\":\"obj\",\"schemaType\":\"string\",\"property\":\"{}\"}]";
        cam.setSchema(schema);
        // Kept in step with the bean, so both the device bean and CloudStandIn's device record
        // list the added points.
        CloudStandIn.state().get("devices", CameraTestDevice.DEV_ID).put("schema", schema);
        CameraMotionMonitorActivity settings = Robolectric.buildActivity(CameraMotionMonitorActivity.class,
                CameraMotionMonitorActivity.createIntent(CameraTestDevice.DEV_ID, RuntimeEnvironment.getApplication())).setup().get();
        settings.onItemClick("FuncDesignatedScreenswitch");
        assertTrue(until(() -> shadowOf(settings).peekNextStartedActivity() != null));
        Intent editor = shadowOf(settings).getNextStartedActivity();
        CameraScreenNapShotActivity page = Robolectric.buildActivity(CameraScreenNapShotActivity.class, editor).setup().get();
        android.view.ViewGroup form = (android.view.ViewGroup) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        // Point 169 starts empty, which the page must show as No detection zone before any cell is
        // clicked.
        assertTrue(until(() -> "No detection zone".equals(((TextView) form.getChildAt(0)).getText().toString())));
        ((android.view.ViewGroup) form.getChildAt(1)).getChildAt(1).performClick();
        ((android.view.ViewGroup) form.getChildAt(3)).getChildAt(3).performClick();
        // The two clicks above picked cell 1 of form child 1 and cell 3 of form child 3 as the
        // corners; Save writes the zone.
        form.getChildAt(5).performClick();
        assertTrue(until(() -> cloudDp("169") instanceof String && !((String) cloudDp("169")).isEmpty()));
        JSONObject region = JSONObject.parseObject((String) cloudDp("169")).getJSONObject("region0");
        // Worked values: the first corner gives an x of 25, and x 25 plus xlen 75 makes 100. ylen
        // is also 75.
        assertEquals(25, region.getIntValue("x"));
        assertEquals(75, region.getIntValue("xlen"));
        assertEquals(75, region.getIntValue("ylen"));
        // The summary text is refreshed from the saved zone and starts from its x of 25%.
        assertTrue(until(() -> ((TextView) form.getChildAt(0)).getText().toString().startsWith("Detection zone: from 25%")));
    }
}
