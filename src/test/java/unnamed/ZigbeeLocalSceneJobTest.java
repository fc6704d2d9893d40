package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.tuya.smart.home.sdk.bean.scene.SceneIdBean;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.edit.view.ISceneZigbeeView;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A Zigbee gateway scene: the actions go to their gateways as a local scene; a gateway the cloud
 * does not know refuses, and the result page lists what was stored and what failed. A new tap-to-run
 * scene with a Zigbee action whose gateway is online is kept on the gateway first, then saved.
 */
@RunWith(RobolectricTestRunner.class)
public class ZigbeeLocalSceneJobTest {

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        long home = CloudStandIn.state().addHome("Home", 120.1, 30.2, "Hangzhou").getLongValue("id");
        CloudStandIn.state().addDevice(home, "gw1", "Gateway", "p1", new HashMap<>());
    }

    /**
     * Builds a dpIssue action that sets dp 1 to true on entityId, tied to gateway gwId with gid g1
     * and sid 5.
     */
    private static SceneTask task(String entityId, String gwId) {
        SceneTask task = new SceneTask();
        task.setEntityId(entityId);
        task.setActionExecutor("dpIssue");
        task.setExecutorProperty(Collections.<String, Object>singletonMap("1", true));
        SceneIdBean ids = new SceneIdBean();
        ids.setGwId(gwId);
        ids.setGid("g1");
        ids.setSid("5");
        task.setSceneId(ids);
        return task;
    }

    @Test
    public void newTapToRunKeptOnGatewayThenSaved() throws Exception {
        // Resets again, discarding setUp's home, so the only gateway is the one added below.
        CloudStandIn.reset();
        HomeFamilyTestSupport.signIn("ann@example.com", "secret");
        long home = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        CloudStandIn.state().addDevice(home, "gw1", "Gateway 1", "wiredgw", new HashMap<>());
        // zs1 sits under gw1 as node1 with capability 4096; the gateway scene row checked below is
        // expected to use that node id.
        CloudStandIn.state().addDevice(home, "zs1", "Zigbee switch", "zbswitch", Collections.<String, Object>singletonMap("1", false))
                .fluentPut("parentId", "gw1").fluentPut("meshId", "gw1").fluentPut("nodeId", "node1")
                .fluentPut("productBean", com.alibaba.fastjson.JSONObject.parseObject("{\"capability\":4096}"));
        AtomicReference<Object> detail = new AtomicReference<>();
        com.tuya.smart.home.sdk.TuyaHomeSdk.newHomeInstance(home).getHomeDetail(new com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback() {
            public void onSuccess(com.tuya.smart.home.sdk.bean.HomeBean bean) { detail.set(bean); }
            // An error also sets the reference, so the wait ends either way and the test goes on.
            public void onError(String errorCode, String errorMsg) { detail.set(errorCode); }
        });
        HomeFamilyTestSupport.await(detail);
        com.tuya.smart.scene.base.bean.SmartSceneBean editing = new com.tuya.smart.scene.base.bean.SmartSceneBean();
        com.tuya.smart.home.sdk.bean.scene.SceneCondition manual = new com.tuya.smart.home.sdk.bean.scene.SceneCondition();
        // The scene's single condition has entity type 99, the case this test drives.
        manual.setEntityType(99);
        editing.setConditions(new ArrayList<>(Collections.singletonList(manual)));
        SceneTask on = new SceneTask();
        on.setEntityId("zs1");
        on.setActionExecutor("dpIssue");
        on.setExecutorProperty(Collections.<String, Object>singletonMap("1", true));
        editing.setActions(new ArrayList<>(Collections.singletonList(on)));
        com.tuya.smart.scene.base.manager.SceneDataModelManager.getInstance().setCurEditSmartSceneBean(editing);
        Activity host = Robolectric.buildActivity(Activity.class).get();
        AtomicReference<Map<?, ?>> results = new AtomicReference<>();
        // A dynamic proxy stands in for the edit view. It records the single Map passed to
        // openZigbeeValidate, names the scene Zigbee on, answers false to boolean methods and null
        // to the rest.
        com.tuya.smart.scene.edit.view.ISceneEditView view = (com.tuya.smart.scene.edit.view.ISceneEditView) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{com.tuya.smart.scene.edit.view.ISceneEditView.class}, (p, m, a) -> {
                    if (m.getName().equals("openZigbeeValidate") && a != null && a.length == 1 && a[0] instanceof Map) results.set((Map<?, ?>) a[0]);
                    return m.getName().equals("getSceneName") ? "Zigbee on" : m.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
        new SceneEditPresenter2(host, view).save();
        // Blocks until openZigbeeValidate has been called with the result map.
        HomeFamilyTestSupport.await(results);

        com.alibaba.fastjson.JSONObject stored = CloudStandIn.state().table("gatewayScenes").values().iterator().next();
        // The stored row joins gateway id, node id and dp map, giving gw1 node1 {"1":true}.
        assertEquals("gw1 node1 {\"1\":true}", stored.getString("gwId") + " " + stored.getString("cid") + " " + stored.getString("dps"));
        // No cloud scene exists yet, because the save waits for the result page.
        assertTrue(CloudStandIn.state().where("scenes", "name", "Zigbee on").isEmpty());
        // the result page (as the editor opens it for a new scene): its OK lets the save go on
        com.tuya.smart.scene.edit.activity.SceneZigbeeValidateActivity page = Robolectric.buildActivity(
                com.tuya.smart.scene.edit.activity.SceneZigbeeValidateActivity.class,
                new Intent().putExtra("zigbeeTask", new HashMap<>(results.get())).putExtra("type", 20)).setup().get();
        // Child 1 of the page content is taken as the OK control; after the click, the cloud scene
        // is polled for up to 500 idle rounds.
        SceneEditorTestSupport.content(page).getChildAt(1).performClick();
        for (int i = 0; i < 500 && CloudStandIn.state().where("scenes", "name", "Zigbee on").isEmpty(); i++) HomeFamilyTestSupport.idle();
        assertEquals(1, CloudStandIn.state().where("scenes", "name", "Zigbee on").size());
    }

    @Test
    public void configureAndShowResults() throws Exception {
        // lamp points at gw1, which setUp added to the cloud; fan points at gwX, which the cloud
        // does not know.
        SceneTask lamp = task("lamp", "gw1"), fan = task("fan", "gwX");
        ZigBeeLocalSceneHolder.createLocalScene(Arrays.asList(lamp, fan), new ArrayList<SceneTask>());
        AtomicReference<Object[]> got = new AtomicReference<>();
        // The callback receives the stored tasks and a map of error codes keyed by entity id.
        ZigBeeLocalSceneHolder.getLocalScene().startConfigLocalScene((done, codes) -> got.set(new Object[]{done, codes}));
        // Configuration is asynchronous: each round idles the main looper and sleeps 10 ms, up to
        // 500 rounds, until the callback has fired.
        for (int i = 0; i < 500 && got.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        List<SceneTask> done = (List<SceneTask>) got.get()[0];
        Map<String, Integer> codes = (Map<String, Integer>) got.get()[1];
        assertEquals(Collections.singletonList(lamp), done);
        assertTrue(codes.containsKey("fan"));
        // Only the lamp's scene reaches the gatewayScenes table.
        assertEquals(1, CloudStandIn.state().table("gatewayScenes").size());

        // Uses the same keys the result page reads from its zigbeeTask extra: sucTasks, failTasks
        // and errorCode.
        HashMap<String, Object> result = new HashMap<>();
        result.put("sucTasks", new ArrayList<>(done));
        result.put("failTasks", new ArrayList<>(Collections.singletonList(fan)));
        result.put("errorCode", new HashMap<>(codes));
        Activity activity = Robolectric.buildActivity(Activity.class, new Intent().putExtra("zigbeeTask", result)).get();
        StringBuilder shown = new StringBuilder();
        new ZigbeeResultPresenter(activity, new ISceneZigbeeView() {
            @Override
            public void showResults(List<SceneTask> suc, List<SceneTask> fail, Map<String, Integer> errorCodes) {
                shown.append(suc.size()).append('/').append(fail.size()).append(';');
            }

            @Override
            public void setHeights(int dialogHeight, int listHeight) {
                shown.append("size;");
            }

            @Override
            public void onAllTasksStored() {
                shown.append("all done;");
            }
        }).showTaskResults();
        // Expects exactly one showResults call, with one success and one failure; setHeights and
        // onAllTasksStored are not expected from showTaskResults here.
        assertEquals("1/1;", shown.toString());
    }
}
