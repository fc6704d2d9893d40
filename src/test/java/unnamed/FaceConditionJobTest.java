/*
 * Seeds an account, a home with one camera and two stored faces, signs in and loads the home
 * detail, then opens the face condition page through SceneConditionServiceImpl. Checking the named
 * face and confirming appends a condition to the scene bean shared through SceneDataModelManager.
 * Opening the page again must show that face checked, which ties the saved condition back to the
 * list. Each wait idles the main looper with short sleeps up to 500 times.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.scene.condition.activity.FaceDetectConditionActivity;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Face condition: the camera's page (opened for the chosen camera) lists its known faces from the cloud; checking one
 * makes a "known face" condition, which the page shows checked when opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceConditionJobTest {

    @After
    public void tearDown() {
        TuyaHomeSdk.stopDeviceChannel();
    }

    /**
     * One main-looper pass plus a 10 ms sleep, so background replies get time to be posted.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
    }

    @Test
    public void pickKnownFace() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        CloudStandIn.state().addUser("ann@example.com", "secret", "44");
        long homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        CloudStandIn.state().addDevice(homeId, "cam1", "Door camera", "p2", Collections.<String, Object>emptyMap());
        // Two faces for cam1, one FACE and one STRANGER; the list waits for two entries before
        // picking.
        CloudStandIn.state().put("cameraFaces", "f1", new JSONObject().fluentPut("devId", "cam1").fluentPut("id", "f1")
                .fluentPut("name", "Ann").fluentPut("type", "FACE"));
        CloudStandIn.state().put("cameraFaces", "s", new JSONObject().fluentPut("devId", "cam1").fluentPut("id", "s")
                .fluentPut("name", "Stranger").fluentPut("type", "STRANGER"));
        AtomicReference<Object> login = new AtomicReference<>();
        TuyaHomeSdk.getUserInstance().loginWithEmail("44", "ann@example.com", "secret", new ILoginCallback() {
            public void onSuccess(User user) { login.set(user); }
            public void onError(String code, String error) { login.set(code); }
        });
        // Waits for either callback; an error code also ends the wait, and later steps then fail.
        for (int i = 0; i < 500 && login.get() == null; i++) idle();
        AtomicReference<HomeBean> detail = new AtomicReference<>();
        // The home detail is loaded before the page opens; the condition's display text later
        // starts with the camera name from this home.
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            public void onSuccess(HomeBean bean) { detail.set(bean); }
            public void onError(String errorCode, String errorMsg) { }
        });
        for (int i = 0; i < 500 && detail.get() == null; i++) idle();

        SmartSceneBean editing = new SmartSceneBean();
        editing.setId("s1");
        // A mutable empty list so the page can add the new condition at index 0.
        editing.setConditions(new ArrayList<>());
        SceneDataModelManager.getInstance().setCurEditSmartSceneBean(editing);
        Activity host = Robolectric.buildActivity(Activity.class).get();
        // Entity type "9" with cam1 opens the face page for that camera; the page is built from
        // the intent the call started on host.
        new SceneConditionServiceImpl().openConditionDetail(host, "9", "cam1", "s1");
        FaceDetectConditionActivity page = Robolectric.buildActivity(FaceDetectConditionActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ListView faces = (ListView) SceneEditorTestSupport.content(page).getChildAt(0);
        for (int i = 0; i < 500 && faces.getCount() < 2; i++) idle();
        // The list's order is not relied on, so the named face's position is looked up.
        int ann = "Ann".equals(faces.getItemAtPosition(0)) ? 0 : 1;
        faces.setItemChecked(ann, true);
        SceneEditorTestSupport.content(page).getChildAt(1).performClick();

        SceneCondition condition = editing.getConditions().get(0);
        assertEquals(9, condition.getEntityType());
        assertEquals("cam1", condition.getEntityId());
        // The expression's second element holds the face id at index 2, so the condition records
        // f1 rather than the face's name.
        assertEquals("f1", ((List<?>) condition.getExpr().get(1)).get(2));
        assertTrue(condition.getExprDisplay().startsWith("Door camera:"));
        // opened again, the page shows the scene's face checked
        new SceneConditionServiceImpl().openConditionDetail(host, "9", "cam1", "s1");
        ListView again = (ListView) SceneEditorTestSupport.content(Robolectric.buildActivity(FaceDetectConditionActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get()).getChildAt(0);
        for (int i = 0; i < 500 && again.getCount() < 2; i++) idle();
        // ann is 0 or 1, so 1 - ann is the other row; only the saved face may be checked.
        assertTrue(again.isItemChecked(ann) && !again.isItemChecked(1 - ann));
    }
}
