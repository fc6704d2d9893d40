/*
 * Runs a tap-to-run scene from the list and checks the cloud switched the device. The test seeds a
 * user, home, plug and scene "m1", logs in, loads home detail, registers FamilyServiceImpl, and
 * waits until SceneUtils reports the home as the current family. Only then does it click the item.
 * Success is the plug's stored data point turning true in CloudStandIn and the next started
 * activity being the matrix execute page.
 */
package com.tuya.smart.scene.base.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.FamilyServiceImpl;
import unnamed.SceneUtils;
import unnamed.ServiceManagerFactory;

/**
 * Tapping a tap-to-run scene in the list: its detail is fetched and, the device being reachable
 * through the cloud only, the cloud runs it, which switches the device.
 */
@RunWith(RobolectricTestRunner.class)
public class RunSceneJobTest {

    @After
    public void tearDown() {
        // Closes the device channel the login and home load may have opened, so it does not leak
        // into other tests.
        TuyaHomeSdk.stopDeviceChannel();
    }

    /**
     * Each round runs posted main-looper work and sleeps 10 ms. Callers pass 1 and loop themselves
     * so they can test their own condition between rounds.
     */
    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void tapRunsSceneInCloud() throws Exception {
        // With no @Before here, the test starts and resets CloudStandIn itself.
        CloudStandIn.start();
        CloudStandIn.reset();
        CloudStandIn.state().addUser("ann@example.com", "secret", "44");
        long homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        CloudStandIn.state().addDevice(homeId, "plug1", "Plug", "p1", Collections.<String, Object>singletonMap("1", false));
        JSONArray conditions = new JSONArray();
        // A single condition of entityType 99 is what SceneListJobTest shows being listed as
        // tap-to-run rather than as an automation.
        conditions.add(new JSONObject().fluentPut("entityType", 99));
        JSONArray actions = new JSONArray();
        // The scene's one action sets data point "1" of plug1 to true, which is what the polling
        // below looks for.
        actions.add(new JSONObject().fluentPut("entityId", "plug1").fluentPut("actionExecutor", "dpIssue")
                .fluentPut("executorProperty", new JSONObject().fluentPut("1", true)));
        CloudStandIn.state().put("scenes", "m1", new JSONObject().fluentPut("id", "m1").fluentPut("name", "Movie")
                .fluentPut("homeId", homeId).fluentPut("conditions", conditions).fluentPut("actions", actions));

        AtomicReference<Object> login = new AtomicReference<>();
        TuyaHomeSdk.getUserInstance().loginWithEmail("44", "ann@example.com", "secret", new ILoginCallback() {
            public void onSuccess(User user) { login.set(user); }
            public void onError(String code, String error) { login.set(code); }
        });
        for (int i = 0; i < 500 && login.get() == null; i++) idle(1);
        assertTrue(login.get() instanceof User);
        AtomicReference<HomeBean> detail = new AtomicReference<>();
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            public void onSuccess(HomeBean bean) { detail.set(bean); }
            public void onError(String errorCode, String errorMsg) { }
        });
        // A home detail that never arrives is not asserted here; it shows up as the family id
        // check failing below.
        for (int i = 0; i < 500 && detail.get() == null; i++) idle(1);
        ServiceManagerFactory.registerService(AbsFamilyService.class.getName(), new FamilyServiceImpl());
        // Polls until the registered family service reports this home, because the click below
        // works on the current family.
        for (int i = 0; i < 500 && SceneUtils.getCurrentFamilyId() != homeId; i++) idle(1);
        assertEquals(homeId, SceneUtils.getCurrentFamilyId());

        // The bean carries only the id, so everything the click needs about "m1" must be fetched
        // from CloudStandIn.
        SceneBean bean = new SceneBean();
        bean.setId("m1");
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        SceneClickExecuteManager.getInstance().onItemClick(activity, new SmartSceneBean(bean), 1, true, 0);
        // Polls CloudStandIn's stored record for plug1 until data point "1" reads true, at most
        // 500 rounds.
        for (int i = 0; i < 500 && !CloudStandIn.state().get("devices", "plug1").getJSONObject("dps").getBooleanValue("1"); i++) idle(1);
        assertTrue(CloudStandIn.state().get("devices", "plug1").getJSONObject("dps").getBooleanValue("1"));
        // Compared by class name string.
        assertEquals("com.tuya.smart.scene.main.activity.MatrixSceneExecuteActivity",
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
