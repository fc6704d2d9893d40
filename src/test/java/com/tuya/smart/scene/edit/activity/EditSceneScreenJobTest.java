/*
 * Tests the scene list's edit click against CloudStandIn. The test seeds the same user, home, plug
 * and tap-to-run scene "m1" as the run test, logs in, loads home detail, registers
 * FamilyServiceImpl, and waits for SceneUtils to report the home. An edit click with true must
 * start ManualAddActivity, which is then launched from that very intent and polled until it shows
 * the scene name. A second edit click with false on an automation id must start SmartAddActivity.
 */
package com.tuya.smart.scene.edit.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
import com.tuya.smart.scene.base.manager.SceneClickExecuteManager;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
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
 * Editing from the scene list: the edit click opens, through the scene edit service, the editor of
 * tap-to-run scenes or of automations.
 */
@RunWith(RobolectricTestRunner.class)
public class EditSceneScreenJobTest {

    @After
    public void tearDown() {
        // Stops the device channel so it does not outlive this test.
        TuyaHomeSdk.stopDeviceChannel();
    }

    /**
     * One round: run posted main-looper work, then sleep 10 ms.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
    }

    @Test
    public void editClickOpensEditorPage() throws Exception {
        // Started and reset inside the test because the class has no @Before.
        CloudStandIn.start();
        CloudStandIn.reset();
        CloudStandIn.state().addUser("ann@example.com", "secret", "44");
        long homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        CloudStandIn.state().addDevice(homeId, "plug1", "Plug", "p1", Collections.<String, Object>singletonMap("1", false));
        JSONArray conditions = new JSONArray();
        conditions.add(new JSONObject().fluentPut("entityType", 99));
        JSONArray actions = new JSONArray();
        actions.add(new JSONObject().fluentPut("entityId", "plug1").fluentPut("actionExecutor", "dpIssue")
                .fluentPut("executorProperty", new JSONObject().fluentPut("1", true)));
        CloudStandIn.state().put("scenes", "m1", new JSONObject().fluentPut("id", "m1").fluentPut("name", "Movie")
                .fluentPut("homeId", homeId).fluentPut("conditions", conditions).fluentPut("actions", actions));
        AtomicReference<Object> login = new AtomicReference<>();
        TuyaHomeSdk.getUserInstance().loginWithEmail("44", "ann@example.com", "secret", new ILoginCallback() {
            public void onSuccess(User user) { login.set(user); }
            public void onError(String code, String error) { login.set(code); }
        });
        // Login success is not asserted; if it fails, the family id wait and the name poll below
        // run out instead.
        for (int i = 0; i < 500 && login.get() == null; i++) idle();
        AtomicReference<HomeBean> detail = new AtomicReference<>();
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            public void onSuccess(HomeBean bean) { detail.set(bean); }
            public void onError(String errorCode, String errorMsg) { }
        });
        for (int i = 0; i < 500 && detail.get() == null; i++) idle();
        ServiceManagerFactory.registerService(AbsFamilyService.class.getName(), new FamilyServiceImpl());
        // Waits until the registered family service reports this home as current before any scene
        // click.
        for (int i = 0; i < 500 && SceneUtils.getCurrentFamilyId() != homeId; i++) idle();

        SceneBean bean = new SceneBean();
        bean.setId("m1");
        // The data model manager gets the same "m1" bean the click passes, so the editor page
        // launched below finds it there as well.
        SceneDataModelManager.getInstance().setCurEditSmartSceneBean(new SmartSceneBean(bean));
        Activity list = Robolectric.buildActivity(Activity.class).create().get();
        // Passing true here yields ManualAddActivity; the later call with false yields
        // SmartAddActivity.
        SceneClickExecuteManager.getInstance().onEditClick(list, new SmartSceneBean(bean), 1, true);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(ManualAddActivity.class.getName(), opened.getComponent().getClassName());

        // The page inflates Fresco views (set up by the app's "initFresco" route) and loads the scene.
        ManualAddActivity page = Robolectric.buildActivity(ManualAddActivity.class, opened).setup().get();
        // The name field starts empty; the bean carried only an id, so "Movie" can appear only
        // after the page loads the scene from CloudStandIn.
        android.widget.TextView name = page.findViewById(unnamed.R.id.tv_scene_name);
        // Polls up to 500 rounds for the loaded name.
        for (int i = 0; i < 500 && !"Movie".contentEquals(name.getText()); i++) idle();
        assertEquals("Movie", name.getText().toString());
        SceneBean auto = new SceneBean();
        auto.setId("a1");
        // "a1" is never seeded; only the page the click starts is checked, so nothing needs to be
        // fetched.
        SceneClickExecuteManager.getInstance().onEditClick(list, new SmartSceneBean(auto), 1, false);
        // getNextStartedActivity consumes intents in order, so this call returns the second
        // click's intent, not the first.
        assertEquals(SmartAddActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
