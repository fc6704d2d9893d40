/*
 * Lists a home's scenes and fetches one scene's detail through SceneCacheDataManager against
 * CloudStandIn. setUp resets CloudStandIn, adds one home and clears the manager's scene map, so
 * results never include scenes from an earlier test. addScene stores a scene with exactly one
 * condition whose entityType the caller picks. Results come back through listener callbacks that
 * the await helper waits for by idling the main looper.
 */
package com.tuya.smart.scene.base.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Listing a home's scenes against the cloud stand-in: automations and tap-to-run scenes come
 * apart (a scene whose only condition is the manual one is tap-to-run), land in the shared scene
 * map, and a cloud error reaches the listener.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneListJobTest {

    /**
     * Read from the key "id" of the object addHome returns.
     */
    private long homeId;

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        homeId = CloudStandIn.state().addHome("Home", 120.1, 30.2, "Hangzhou").getLongValue("id");
        // The manager is reached through getInstance, so its map outlives a single test unless
        // cleared here.
        SceneCacheDataManager.getInstance().clearMap();
    }

    /**
     * Every scene gets one condition on entityId "dev1" and is enabled; only the entityType varies
     * between calls.
     */
    private void addScene(String id, String name, int conditionEntityType) {
        JSONArray conditions = new JSONArray();
        conditions.add(new JSONObject().fluentPut("entityType", conditionEntityType).fluentPut("entityId", "dev1"));
        CloudStandIn.state().put("scenes", id, new JSONObject().fluentPut("id", id).fluentPut("name", name)
                .fluentPut("homeId", homeId).fluentPut("conditions", conditions).fluentPut("enabled", true));
    }

    /**
     * Same polling as elsewhere: up to 500 rounds of looper idle plus 10 ms sleep, returning null
     * on timeout.
     */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 500 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return ref.get();
    }

    @Test
    public void listSplitsAutomationsFromTapToRun() throws Exception {
        // Example split: "s1" with entityType 1 should come back as an automation, "s2" with 99 as
        // tap-to-run.
        addScene("s1", "Leave home", 1);
        addScene("s2", "Movie", 99);
        // A two-element array means onSuc ran and a one-element array means onError ran, which the
        // length check below tells apart.
        AtomicReference<Object[]> got = new AtomicReference<>();
        SceneCacheDataManager.getInstance().getSceneListWithHomeId(homeId, new SceneCacheDataManager.SceneDataRequestListener() {
            @Override
            public void onSuc(List<SmartSceneBean> smartScenes, List<SmartSceneBean> manualScenes) {
                got.set(new Object[]{smartScenes, manualScenes});
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                got.set(new Object[]{errorCode});
            }
        });
        Object[] r = await(got);
        assertEquals(2, r.length);
        List<?> smart = (List<?>) r[0], manual = (List<?>) r[1];
        assertEquals(1, smart.size());
        assertEquals("Leave home", ((SmartSceneBean) smart.get(0)).getName());
        assertEquals(1, manual.size());
        assertEquals("Movie", ((SmartSceneBean) manual.get(0)).getName());
        // Listing also fills the shared scene map keyed by scene id, so "s2" can be looked up
        // afterwards.
        assertNotNull(SceneCacheDataManager.getInstance().getSceneBeanMap().get("s2"));
    }

    @Test
    public void missingSceneDetailIsAnError() throws Exception {
        AtomicReference<String> err = new AtomicReference<>();
        // No scene "nope" was seeded, so the detail request must end in onError with the code
        // checked below.
        SceneCacheDataManager.getInstance().getSceneDetail("nope", new SceneCacheDataManager.SceneDataDetailRequestListener() {
            @Override
            public void onSuc(SmartSceneBean sceneBean) {
                err.set("ok");
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                err.set(errorCode);
            }
        });
        assertEquals("SCENE_NOT_EXIST", await(err));
    }
}
