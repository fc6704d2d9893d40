package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.CameraTestDevice.cloudDp;
import static unnamed.CameraTestDevice.dps;
import static unnamed.CameraTestDevice.until;

import android.content.res.Resources;
import android.os.Handler;
import android.util.DisplayMetrics;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The motion detection zone drawn on the full-screen video reaches the camera in percent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraScreenNapShotModelTest {

    @Test
    public void drawnZoneIsSentInPercentOfThePicture() throws Exception {
        DeviceBean cam = CameraTestDevice.add(dps("168", ""));
        String schema = CameraTestDevice.SCHEMA.substring(0, CameraTestDevice.SCHEMA.length() - 1)
                + ",{\"id\":\"168\",\"code\":\"motion_area\",\"mode\":\"rw\",\"type\":\"obj\",\"schemaType\":\"string\",\"property\":\"{}\"}]";
        cam.setSchema(schema);
        CloudStandIn.state().get("devices", CameraTestDevice.DEV_ID).put("schema", schema);
        CameraScreenNapShotModel model = new CameraScreenNapShotModel(RuntimeEnvironment.getApplication(), CameraTestDevice.DEV_ID, new SafeHandler((Handler.Callback) msg -> true));

        DisplayMetrics screen = Resources.getSystem().getDisplayMetrics();
        int width = Math.max(screen.widthPixels, screen.heightPixels);
        int height = Math.min(screen.widthPixels, screen.heightPixels);
        model.a(width / 4, 0, width, height / 2);
        model.b();
        assertTrue(until(() -> cloudDp("168") instanceof String && !((String) cloudDp("168")).isEmpty()));
        JSONObject region = JSONObject.parseObject((String) cloudDp("168")).getJSONObject("region0");
        assertEquals(25, region.getIntValue("x"));
        assertEquals(75, region.getIntValue("xlen"));
        assertEquals(50, region.getIntValue("ylen"));
    }
}
