package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.main.view.IManualAndSmartView;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Scenes of one device: the cloud's scenes that use it (as condition or action) split into
 * tap-to-run scenes and automations, and an automation switched off; other scenes stay out. A
 * device without scenes shows one row, which a tap leaves alone.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceScenesJobTest {

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        // reset after start clears whatever an earlier test stored, so only the three scenes below
        // exist.
        CloudStandIn.reset();
        // a1 uses dev1 only in its condition, m1 only in its action and m2 not at all; the
        // expected output lists the first two and leaves m2 out.
        scene("a1", "Motion light", new JSONObject().fluentPut("entityType", 1).fluentPut("entityId", "dev1"), "lamp");
        scene("m1", "Movie", new JSONObject().fluentPut("entityType", 99), "dev1");
        scene("m2", "Away", new JSONObject().fluentPut("entityType", 99), "lamp");
    }

    /**
     * Stores a scene with one condition and one action on actionDevice, enabled from the start so
     * the toggle below has something to switch off.
     */
    private static void scene(String id, String name, JSONObject condition, String actionDevice) {
        JSONArray conditions = new JSONArray();
        conditions.add(condition);
        JSONArray actions = new JSONArray();
        actions.add(new JSONObject().fluentPut("entityId", actionDevice).fluentPut("actionExecutor", "dpIssue"));
        CloudStandIn.state().put("scenes", id, new JSONObject().fluentPut("id", id).fluentPut("name", name)
                .fluentPut("conditions", conditions).fluentPut("actions", actions).fluentPut("enabled", true));
    }

    @Test
    public void scenesUsingTheDevice() throws Exception {
        StringBuilder shown = new StringBuilder();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        ManualSmartScenePresenter presenter = new ManualSmartScenePresenter(activity, new IManualAndSmartView() {
            @Override
            public void updateScene(int position, SmartSceneBean scene, int code) {
            }

            @Override
            public void showEmpty() {
                shown.append("empty;");
            }

            @Override
            public void showScenes(List<SmartSceneBean> scenes, int type) {
                // Writes the type, a colon, each name followed by a comma, then a semicolon; for
                // example, type 1 with Movie gives 1:Movie,;
                shown.append(type).append(':');
                for (SmartSceneBean scene : scenes) {
                    shown.append(scene.getName()).append(',');
                }
                shown.append(';');
            }
        }, false, "dev1");
        presenter.loadScenes();
        // Loading ends on the main looper; this loop idles it at most 500 times with 10 ms sleeps,
        // about five seconds, and stops once any callback has written.
        for (int i = 0; i < 500 && shown.length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Type 1 carries only m1 and type 2 only a1; m2 does not use dev1, so it appears in
        // neither.
        assertEquals("1:Movie,;2:Motion light,;", shown.toString());

        // its automation switched off
        presenter.toggleSceneEnabled(0);
        for (int i = 0; i < 500 && CloudStandIn.state().get("scenes", "a1").getBooleanValue("enabled"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(false, CloudStandIn.state().get("scenes", "a1").getBooleanValue("enabled"));
    }

    @Test
    public void tapOnNoScenesRow() throws Exception {
        HomeFamilyTestSupport.signIn("ann@example.com", "secret");
        // A new home whose device, dev2, is used by none of the scenes seeded in setUp.
        long home = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        CloudStandIn.state().addDevice(home, "dev2", "Lamp 2", "p1", new HashMap<>());
        AtomicReference<Object> detail = new AtomicReference<>();
        // The home detail is fetched and awaited before the page is built; an error code also ends
        // the wait.
        TuyaHomeSdk.newHomeInstance(home).getHomeDetail(new ITuyaHomeResultCallback() {
            public void onSuccess(HomeBean bean) { detail.set(bean); }
            public void onError(String errorCode, String errorMsg) { detail.set(errorCode); }
        });
        HomeFamilyTestSupport.await(detail);
        ManualSmartSceneActivity page = Robolectric.buildActivity(ManualSmartSceneActivity.class,
                new Intent().putExtra("devId", "dev2")).setup().get();
        // The scene list is the second child of the page's content view.
        ListView list = (ListView) SceneEditorTestSupport.content(page).getChildAt(1);
        // Waits until the list has any row, for at most 500 idles.
        for (int i = 0; i < 500 && list.getCount() == 0; i++) HomeFamilyTestSupport.idle();
        assertEquals(1, list.getCount());
        // the "no scenes" row: a tap does nothing
        list.performItemClick(null, 0, 0);
        // The page stays open after the tap.
        assertEquals(false, page.isFinishing());
    }
}
