/*
 * Edits an existing device condition. The scene in SceneDataModelManager holds one condition on
 * point 1 of plug1 with the expression [$dp1, ==, false]. The editor's onConditionClick opens
 * ConditionOperateListActivity, whose value list is filled from the condition tasks CloudStandIn
 * holds for product p1. Tapping On should replace that first condition's expression with true and
 * close the page.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.scene.condition.activity.ConditionOperateListActivity;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Editing a device-state condition: the editor opens its page; the device's condition points come from the cloud,
 * the value tapped replaces the condition's expression in the scene being edited and the page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceConditionJobTest {

    @Test
    public void pickedValueReplacesCondition() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        CloudStandIn.state().addDevice(1, "plug1", "Plug", "p1", null);
        JSONArray tasks = new JSONArray();
        tasks.add(new JSONObject().fluentPut("id", 5).fluentPut("dpId", 1).fluentPut("entityName", "Switch")
                .fluentPut("type", "bool").fluentPut("operators", new JSONArray().fluentAdd("=="))
                .fluentPut("tasks", new JSONObject().fluentPut("true", "On").fluentPut("false", "Off")));
        CloudStandIn.state().put("sceneConditionTasks", "p1", new JSONObject().fluentPut("tasks", tasks));
        DeviceBean plug = new DeviceBean();
        plug.setDevId("plug1");
        // plug1 is put only into the data instance here and is not added to any home.
        TuyaHomeSdk.getDataInstance().putDevice(plug);

        SceneCondition old = new SceneCondition();
        old.setEntityType(1);
        old.setEntityId("plug1");
        old.setEntitySubIds("1");
        // The starting value is false, so a saved true shows that the picked value replaced it.
        old.setExpr(Collections.<Object>singletonList(Arrays.<Object>asList("$dp1", "==", false)));
        SmartSceneBean editing = new SmartSceneBean();
        editing.setId("s1");
        editing.setConditions(new ArrayList<>(Collections.singletonList(old)));
        SceneDataModelManager.getInstance().setCurEditSmartSceneBean(editing);

        android.app.Activity editor = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Index 0 is the condition's position in the scene's list.
        SceneEditorTestSupport.editor(editor).onConditionClick(old, 0);
        // Idles up to 500 rounds until an activity start is queued, because opening the page may
        // wait on loading.
        for (int i = 0; i < 500 && org.robolectric.Shadows.shadowOf(editor).peekNextStartedActivity() == null; i++) HomeFamilyTestSupport.idle();
        ConditionOperateListActivity page = SceneEditorTestSupport.opened(editor, ConditionOperateListActivity.class);
        // The value list is the fifth child of the first view under the page's content root.
        ListView values = (ListView) ((ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(4);
        // Waits until both values, On and Off, are listed before choosing one.
        for (int i = 0; i < 500 && values.getCount() < 2; i++) HomeFamilyTestSupport.idle();
        // The task labels sit in an unordered JSONObject, so the code finds the On row instead of
        // assuming position 0.
        int on = values.getItemAtPosition(0).toString().startsWith("On") ? 0 : 1;
        values.performItemClick(null, on, on);

        // Still index 0: the condition is expected to be replaced in place, not appended.
        SceneCondition saved = editing.getConditions().get(0);
        assertEquals("plug1", saved.getEntityId());
        assertEquals(Arrays.asList("$dp1", "==", true), saved.getExpr().get(0));
        assertTrue(page.isFinishing());
    }
}
