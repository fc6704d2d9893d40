package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.tuya.smart.migration.activity.MigrationResultActivity;
import com.tuya.smart.migration.activity.SubDeviceMigrationActivity;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Routes that first-commit screens answer under another name; the more-services row of the personal centre; the scenes of a device. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RouteJoinsJobTest {

    @Test
    public void moreServicesListTheIntegrationsAndOpenTheirPages() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        HomeFamilyTestSupport.signIn("ann@example.com", "secret");
        android.app.Activity me = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The route URL is built by PersonalRouter and opened through SchemeRouter, which starts
        // MoreServiceActivity on the host.
        SchemeRouter.openScheme(me, PersonalRouter.getRouteUrl("more_service"));
        MoreServiceActivity services = Robolectric.buildActivity(MoreServiceActivity.class, shadowOf(me).getNextStartedActivity()).setup().get();
        android.widget.ListView rows = (android.widget.ListView) shadowOf(services).getContentView();
        // The rows load asynchronously, so the test idles until at least one is present.
        for (int i = 0; i < 500 && rows.getAdapter().getCount() == 0; i++) HomeFamilyTestSupport.idle();
        assertEquals("Alexa", rows.getAdapter().getItem(0));
        rows.performItemClick(null, 0, 0);
        // Tapping the first row starts an activity whose "Uri" extra points at the integration's
        // page.
        assertTrue(shadowOf(services).getNextStartedActivity().getStringExtra("Uri").endsWith("/pages/alexa"));
    }

    @Test
    public void scenesOfADeviceAreListedAndSwitched() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        HomeFamilyTestSupport.signIn("ann@example.com", "secret");
        long homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        // The lamp starts with data point "1" set to false.
        CloudStandIn.state().addDevice(homeId, "dev1", "Lamp", "p1", java.util.Collections.<String, Object>singletonMap("1", false));
        java.util.concurrent.atomic.AtomicReference<Object> detail = new java.util.concurrent.atomic.AtomicReference<>();
        // The home detail is loaded first so the SDK knows the lamp; onError stores the code, so
        // await() ends on failure as well.
        com.tuya.smart.home.sdk.TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback() {
            public void onSuccess(com.tuya.smart.home.sdk.bean.HomeBean bean) { detail.set(bean); }
            public void onError(String errorCode, String errorMsg) { detail.set(errorCode); }
        });
        HomeFamilyTestSupport.await(detail);
        // Each entry is id, name and condition entity type, and both scenes have a condition on
        // dev1.
        for (String[] scene : new String[][]{{"s1", "Leave home", "1"}, {"m1", "Movie", "99"}}) {
            CloudStandIn.state().put("scenes", scene[0], new com.alibaba.fastjson.JSONObject().fluentPut("id", scene[0]).fluentPut("name", scene[1]).fluentPut("enabled", true)
                    .fluentPut("conditions", new com.alibaba.fastjson.JSONArray().fluentAdd(new com.alibaba.fastjson.JSONObject().fluentPut("entityType", Integer.parseInt(scene[2])).fluentPut("entityId", "dev1"))));
        }
        android.app.Activity settings = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ApSwitchHelper.openDeviceScenes(settings, "dev1"); // the camera settings' scene row
        ManualSmartSceneActivity scenes = Robolectric.buildActivity(ManualSmartSceneActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        ViewGroup root = (ViewGroup) shadowOf(scenes).getContentView();
        // The scene page's content has the device name as child 0 and the scene list as child 1.
        android.widget.ListView rows = (android.widget.ListView) root.getChildAt(1);
        for (int i = 0; i < 500 && rows.getAdapter().getCount() < 2; i++) HomeFamilyTestSupport.idle();
        assertEquals("Lamp", ((android.widget.TextView) root.getChildAt(0)).getText().toString());
        assertEquals("Movie", rows.getAdapter().getItem(0));
        // Only "Leave home" shows an on/off state, and Movie is listed before it.
        assertEquals("Leave home (on)", rows.getAdapter().getItem(1));
        // A long press on row 1 switches that scene, and its label turns from on to off.
        rows.getOnItemLongClickListener().onItemLongClick(rows, null, 1, 1);
        assertEquals("Leave home (off)", rows.getAdapter().getItem(1));
    }

    @Test
    public void failedMigrationRetriesOnTheMigrationPage() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        HomeFamilyTestSupport.signIn("ann@example.com", "secret");
        // A FAILED result with source gwA and target gwB.
        Intent failed = new Intent().putExtra("transferStatus", "FAILED").putExtra("sourceGwId", "gwA").putExtra("targetGwId", "gwB");
        MigrationResultActivity result = Robolectric.buildActivity(MigrationResultActivity.class, failed).setup().get();
        ((ViewGroup) shadowOf(result).getContentView()).getChildAt(1).performClick(); // retry
        // The retry view, child 1, restarts the migration page with retry set and the target
        // gateway passed as target_id.
        Intent retry = shadowOf(result).getNextStartedActivity();
        assertEquals(SubDeviceMigrationActivity.class.getName(), retry.getComponent().getClassName());
        assertTrue(retry.getBooleanExtra("retry", false));
        assertEquals("gwB", retry.getStringExtra("target_id"));
    }
}
