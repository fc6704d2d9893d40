package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.scene.base.bean.FacePersonGroupBean;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.scene.condition.view.IFaceDetectView;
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

/** Face condition: a camera's known faces load from the cloud; picking one makes a "known face" condition. */
@RunWith(RobolectricTestRunner.class)
public class FaceConditionJobTest {

    @After
    public void tearDown() {
        TuyaHomeSdk.stopDeviceChannel();
    }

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
        CloudStandIn.state().put("cameraFaces", "f1", new JSONObject().fluentPut("devId", "cam1").fluentPut("id", "f1")
                .fluentPut("name", "Ann").fluentPut("type", "FACE"));
        CloudStandIn.state().put("cameraFaces", "s", new JSONObject().fluentPut("devId", "cam1").fluentPut("id", "s")
                .fluentPut("name", "Stranger").fluentPut("type", "STRANGER"));
        AtomicReference<Object> login = new AtomicReference<>();
        TuyaHomeSdk.getUserInstance().loginWithEmail("44", "ann@example.com", "secret", new ILoginCallback() {
            public void onSuccess(User user) { login.set(user); }
            public void onError(String code, String error) { login.set(code); }
        });
        for (int i = 0; i < 500 && login.get() == null; i++) idle();
        AtomicReference<HomeBean> detail = new AtomicReference<>();
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            public void onSuccess(HomeBean bean) { detail.set(bean); }
            public void onError(String errorCode, String errorMsg) { }
        });
        for (int i = 0; i < 500 && detail.get() == null; i++) idle();

        SmartSceneBean editing = new SmartSceneBean();
        editing.setId("s1");
        editing.setConditions(new ArrayList<>());
        SceneDataModelManager.getInstance().setCurEditSmartSceneBean(editing);
        Activity activity = Robolectric.buildActivity(Activity.class,
                new Intent().putExtra("extra_scene_id", "s1").putExtra("devId", "cam1")).get();
        AtomicReference<List<FacePersonGroupBean>> faces = new AtomicReference<>();
        FaceDetectConditionPresenter presenter = new FaceDetectConditionPresenter(activity, new IFaceDetectView() {
            public void showFaceListWithConditions(List<FacePersonGroupBean> list, List<SceneCondition> conditions) { }
            public void showFaceList(List<FacePersonGroupBean> list) { faces.set(list); }
        });
        presenter.loadData();
        for (int i = 0; i < 500 && faces.get() == null; i++) idle();
        assertEquals(2, faces.get().size());

        FacePersonGroupBean ann = faces.get().get(0).getType().equals("FACE") ? faces.get().get(0) : faces.get().get(1);
        presenter.updateConditions(Collections.singletonList(ann));
        SceneCondition condition = editing.getConditions().get(0);
        assertEquals(9, condition.getEntityType());
        assertEquals("cam1", condition.getEntityId());
        assertEquals("f1", ((List<?>) condition.getExpr().get(1)).get(2));
        assertTrue(condition.getExprDisplay().startsWith("Door camera:"));
    }
}
