/*
 * Runs against the cloud state held by CloudStandIn, resetting it and creating one home before
 * each test. Each SDK call reports through a callback, which await turns into a value by draining
 * the main looper until an AtomicReference is set. The single test depends on its order of calls:
 * create returns the scene id that the disable and both deletes use, and the second delete only
 * fails because the first one succeeded.
 */
package com.tuya.sdk.scenelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.TuyaSceneManager;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.home.sdk.bean.scene.condition.GeoType;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The scene SDK against the cloud stand-in: an automation with a geofence condition and a
 * data-point action is created through the scene manager, switched off and deleted through the
 * SDK's SceneModel; deleting an unknown scene is an error.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneSdkJobTest {

    private long homeId;

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        // The home id is read from the "id" key of the returned home.
        homeId = CloudStandIn.state().addHome("Home", 120.1, 30.2, "Hangzhou").getLongValue("id");
    }

    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        // Polls up to 500 rounds of 10 ms; null on timeout makes the dereference after it fail.
        for (int i = 0; i < 500 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return ref.get();
    }

    /**
     * Stores "ok" on success and the error code on failure.
     */
    private static IResultCallback into(AtomicReference<String> ref) {
        return new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                ref.set(code);
            }

            @Override
            public void onSuccess() {
                ref.set("ok");
            }
        };
    }

    @Test
    public void createDisableDelete() throws Exception {
        TuyaSceneManager manager = TuyaHomeSdk.getSceneManagerInstance();
        // A 200 m fence at latitude 30.2, longitude 120.1 that fires on EXIT.
        SceneCondition fence = manager.createGeoFenceCondition(30.2, 120.1, 200, "Office", GeoType.EXIT);
        SceneTask task = manager.createDpTask("dev1", Collections.<String, Object>singletonMap("1", true));
        AtomicReference<SceneBean> created = new AtomicReference<>();
        // The condition and the task are each passed as single-element lists; the rest of the
        // arguments are set as shown.
        manager.createScene(homeId, "Leave office", false, "bg1.png", "#FF6A00", "icon1.png",
                Collections.singletonList(fence), Collections.singletonList(task), null, 1,
                new ITuyaResultCallback<SceneBean>() {
                    @Override
                    public void onSuccess(SceneBean result) {
                        created.set(result);
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        throw new AssertionError(errorCode);
                    }
                });
        String id = await(created).getId();
        JSONObject stored = CloudStandIn.state().get("scenes", id);
        assertEquals(homeId, stored.getLongValue("homeId"));
        JSONObject cond = stored.getJSONArray("conditions").getJSONObject(0);
        // The stored condition has entityType 10, and its first expression holds "exit" at
        // position 2, as sent.
        assertEquals(10, cond.getIntValue("entityType"));
        assertEquals("exit", cond.getJSONArray("expr").getJSONArray(0).getString(2));
        assertEquals(200, cond.getJSONObject("extraInfo").getIntValue("radius"));
        // The DP task is stored as a dpIssue action.
        assertEquals("dpIssue", stored.getJSONArray("actions").getJSONObject(0).getString("actionExecutor"));

        SceneModel model = new SceneModel();
        AtomicReference<String> off = new AtomicReference<>();
        // An enabled value of 0 switches the scene off, and the stored enabled flag turns false.
        model.setSceneEnabled(id, 0, into(off));
        assertEquals("ok", await(off));
        assertFalse(CloudStandIn.state().get("scenes", id).getBooleanValue("enabled"));

        AtomicReference<String> deleted = new AtomicReference<>();
        model.deleteScene(id, into(deleted));
        assertEquals("ok", await(deleted));
        // After deletion the scene is gone from the cloud state.
        assertNull(CloudStandIn.state().get("scenes", id));

        AtomicReference<String> again = new AtomicReference<>();
        model.deleteScene(id, into(again));
        // Deleting the same id again fails with SCENE_NOT_EXIST.
        assertEquals("SCENE_NOT_EXIST", await(again));
    }
}
