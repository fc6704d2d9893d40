/*
 * Runs the scene editor's model against the CloudStandIn state, recording each handler message's
 * what code in answers and awaiting the code of each step before checking the stored scene. One
 * bean is reused for create, rename and a failing save, so each step depends on what the previous
 * one left.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Editing and saving a scene through the editor's model: a new tap-to-run scene is created (its
 * manual placeholder condition dropped, enabled), an existing one is modified, and saving a scene
 * the cloud does not know reports the error.
 */
@RunWith(RobolectricTestRunner.class)
public class EditSaveSceneJobTest {

    /**
     * Codes are only ever added, so a code once seen stays matched by later waits.
     */
    private final List<Integer> answers = new ArrayList<>();

    /**
     * Alternates draining the main looper with 10 ms sleeps, up to 500 rounds, so background
     * replies get posted and handled; fails the test if the code never arrives.
     */
    private void await(int what) throws InterruptedException {
        for (int i = 0; i < 500 && !answers.contains(what); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(true, answers.contains(what));
    }

    @Test
    public void createModifyAndFail() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        SceneBean bean = new SceneBean();
        bean.setName("Movie");
        SceneCondition manual = new SceneCondition();
        manual.setEntityType(99);
        // Wrapped in an ArrayList because a singletonList throws if code tries to remove from it.
        bean.setConditions(new ArrayList<>(Collections.singletonList(manual)));
        SceneTask task = new SceneTask();
        task.setEntityId("plug1");
        task.setActionExecutor("dpIssue");
        bean.setActions(Collections.singletonList(task));
        SmartSceneBean editing = new SmartSceneBean(bean);
        SceneDataModelManager.getInstance().setCurEditSmartSceneBean(editing);
        SceneEditModel model = new SceneEditModel(RuntimeEnvironment.getApplication(), new SafeHandler(msg -> answers.add(msg.what)));

        model.createScene(editing);
        await(1102);
        // The state was reset, so the scenes table holds only the new scene and the first value is
        // it.
        JSONObject created = CloudStandIn.state().table("scenes").values().iterator().next();
        assertEquals("Movie", created.getString("name"));
        assertEquals(true, created.getBooleanValue("enabled"));
        assertEquals("plug1", created.getJSONArray("actions").getJSONObject(0).getString("entityId"));

        // Copying the cloud-assigned id back lets modifyScene address the stored record.
        editing.setId(created.getString("id"));
        editing.setName("Movie night");
        model.modifyScene(editing);
        await(1106);
        assertEquals("Movie night", CloudStandIn.state().get("scenes", created.getString("id")).getString("name"));
        // still the home's
        assertEquals(created.get("homeId"), CloudStandIn.state().get("scenes", created.getString("id")).get("homeId"));

        // An id the cloud has no record of makes the same call end with a different code.
        editing.setId("nope");
        model.modifyScene(editing);
        await(1107);
    }
}
