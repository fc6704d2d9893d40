package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.amap.api.location.AMapLocation;
import com.alibaba.fastjson.JSONObject;
import com.tuya.stub.cloud.CloudStandIn;
import com.tuyasmart.stencil.location.AmapLocationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Locating the phone: a fix of the AMap SDK comes back to GPS coordinates, the cloud names its
 * city, and the result is broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class LocatePhoneJobTest {

    @Test
    public void fixIsResolvedAndBroadcast() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        CloudStandIn.state().put("cities", "c1", new JSONObject().fluentPut("cityId", "c1").fluentPut("city", "Hangzhou")
                .fluentPut("countryCode", "CN").fluentPut("lat", 30.27).fluentPut("lon", 120.15));
        Application app = RuntimeEnvironment.getApplication();
        // The manager is a singleton for the app; locating must start before the location is
        // delivered.
        LocationManager2 manager = LocationManager2.getInstance(app);
        manager.startLocating();

        AMapLocation fix = new AMapLocation("");
        // Error code 0 marks the location as successful; the manager is expected to resolve only
        // such results.
        fix.setErrorCode(0);
        fix.setLatitude(30.2713);
        fix.setLongitude(120.1583);
        AmapLocationService service = (AmapLocationService) ServiceManager.getInstance().getService(AmapLocationService.class.getName());
        ((AmapLocationProvider) service.a(app, manager)).onLocationChanged(fix);

        // Resolving the city is asynchronous, so the test idles up to 500 rounds rather than
        // asserting at once.
        for (int i = 0; i < 500 && !"Hangzhou".equals(manager.getLastLocation().getCityName()); i++) HomeFamilyTestSupport.idle();
        assertEquals("Hangzhou", manager.getLastLocation().getCityName());
        // the AMap (GCJ-02) point is stored as GPS, a few hundred metres off in China
        assertNotEquals(30.2713, manager.getLastLocation().getLat(), 0.0005);
        // A tolerance of 0.0005 degrees is about 55 m of latitude and 0.01 degrees about 1.1 km,
        // so the conversion must move the point by between these.
        assertEquals(30.2713, manager.getLastLocation().getLat(), 0.01);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Only the newest broadcast is checked, as earlier broadcasts may come from the same run.
        Intent last = sent.get(sent.size() - 1);
        assertEquals("tuya.intent.action.LOCATION", last.getAction());
        assertTrue(last.getBooleanExtra("result", false));
    }
}
