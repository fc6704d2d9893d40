package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.condition.GeoType;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneCacheDataManager;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Geofence automation: saving a "When leaving" automation puts its fence on the phone; a GPS fix outside it tells the
 * cloud, which runs the automation (the plug is switched off); a fix inside does not.
 */
@RunWith(RobolectricTestRunner.class)
public class GeoFenceAutomationJobTest {

    /**
     * Feeds one GPS fix to the shadowed LocationManager and then runs the main looper, so
     * listeners for location updates see the move before the caller goes on.
     */
    private static void move(double lat, double lng) throws InterruptedException {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
        HomeFamilyTestSupport.idle();
    }

    @Test
    public void leavingRunsTheAutomation() throws Exception {
        CloudStandIn.start();
        HomeFamilyTestSupport.signIn("ann@example.com", "Secret123");
        JSONObject plug = CloudStandIn.state().addDevice(7, "plug1", "Plug", "p1", Collections.singletonMap("1", true));
        // The phone is placed at the fence centre before saving, so it starts inside the fence.
        move(52.52, 13.41);
        AtomicReference<Object> saved = new AtomicReference<>();
        // Home 7 gets an automation with a 100 m exit fence around 52.52, 13.41, named Berlin, and
        // one task setting plug1's data point 1 to false.
        TuyaHomeSdk.getSceneManagerInstance().createScene(7, "Left town", false, null, null, null,
                Collections.singletonList(TuyaHomeSdk.getSceneManagerInstance().createGeoFenceCondition(52.52, 13.41, 100, "Berlin", GeoType.EXIT)),
                Collections.singletonList(TuyaHomeSdk.getSceneManagerInstance().createDpTask("plug1", Collections.singletonMap("1", false))),
                null, 1, new com.tuya.smart.home.sdk.callback.ITuyaResultCallback<com.tuya.smart.home.sdk.bean.scene.SceneBean>() {
                    public void onSuccess(com.tuya.smart.home.sdk.bean.scene.SceneBean scene) { saved.set(scene); }
                    public void onError(String code, String error) { saved.set(code); }
                });
        HomeFamilyTestSupport.await(saved);
        // 0.0001 degrees north and east is roughly 11 m by 7 m at this latitude, well inside the
        // 100 m radius, so no exit should be reported; the fixed 300 ms gives any report time to
        // land.
        move(52.5201, 13.4101);
        Thread.sleep(300);
        assertEquals(true, plug.getJSONObject("dps").get("1"));

        // A point thousands of kilometres away is outside the fence, so the exit must be reported
        // and the plug switched off; the wait ends on the first scene log entry.
        move(40.72, -74.01);
        PanelTestSupport.until(() -> !CloudStandIn.state().table("sceneLogs").isEmpty());
        assertEquals(false, plug.getJSONObject("dps").get("1"));
        // The first log entry must carry the automation's name.
        assertEquals("Left town", CloudStandIn.state().table("sceneLogs").values().iterator().next().getString("ruleName"));
    }

    /** A deleted automation (as the scene tab listed it) takes its fence with it: leaving tells the cloud nothing. */
    @Test
    public void deletedAutomationLeavesNoFence() throws Exception {
        CloudStandIn.start();
        HomeFamilyTestSupport.signIn("ann@example.com", "Secret123");
        move(48.85, 2.35);
        AtomicReference<Object> saved = new AtomicReference<>(), listed = new AtomicReference<>(), deleted = new AtomicReference<>();
        TuyaHomeSdk.getSceneManagerInstance().createScene(7, "Left Paris", false, null, null, null,
                Collections.singletonList(TuyaHomeSdk.getSceneManagerInstance().createGeoFenceCondition(48.85, 2.35, 100, "Paris", GeoType.EXIT)),
                Collections.emptyList(), null, 1, new ITuyaResultCallback<SceneBean>() {
                    public void onSuccess(SceneBean scene) { saved.set(scene); }
                    public void onError(String code, String error) { saved.set(code); }
                });
        SceneBean scene = (SceneBean) HomeFamilyTestSupport.await(saved);
        // The home's scenes are fetched through the cache manager, as the scene tab lists them,
        // before the delete.
        SceneCacheDataManager.getInstance().getSceneListWithHomeId(7, new SceneCacheDataManager.SceneDataRequestListener() {
            public void onSuc(List<SmartSceneBean> smart, List<SmartSceneBean> manual) { listed.set(smart); }
            public void onError(String code, String error) { listed.set(code); }
        });
        HomeFamilyTestSupport.await(listed);
        TuyaHomeSdk.newSceneInstance(scene.getId()).deleteScene(new IResultCallback() {
            public void onSuccess() { deleted.set(true); }
            public void onError(String code, String error) { deleted.set(code); }
        });
        // await returns whatever the callback stored, so an error code fails this equality.
        assertEquals(true, HomeFamilyTestSupport.await(deleted));
        move(40.72, -74.01);
        // There is no event to wait for when nothing should happen, so the main looper runs a
        // fixed 100 rounds to let any report go out.
        for (int i = 0; i < 100; i++) {
            HomeFamilyTestSupport.idle();
        }
        // Reports are matched on the entity id of the saved scene's first condition, the geofence
        // one.
        String fence = scene.getConditions().get(0).getEntityId();
        assertEquals(false, CloudStandIn.state().table("geofenceReports").values().stream().anyMatch(r -> fence.equals(r.getString("geofenceId"))));
    }
}
