/*
 * Walks the create-automation path through activities: SmartCreateActivity's device entry leads to
 * DeviceChooseActivity, then ConditionListActivity, then ConditionOperateListActivity. Each page
 * is reached through SceneEditorTestSupport.opened from the page before it. Condition tasks for
 * product p1 come from CloudStandIn, and the device list comes from the home put into
 * TuyaHomeSdk's data instance. The picked value ends up as the first condition of the scene held
 * by SceneDataModelManager. A second test binds one SceneListAdapter row and flips its switch
 * through a proxy listener.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.scene.action.activity.DeviceChooseActivity;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.scene.condition.activity.ConditionListActivity;
import com.tuya.smart.scene.condition.activity.ConditionOperateListActivity;
import com.tuya.smart.scene.main.activity.SmartCreateActivity;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/**
 * An automation started by a device's state: the create page's device kind, the device, its point and value
 * make the new scene's condition, and the editor takes the create page's place.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceAutomationJobTest {

    @Test
    public void deviceStateBecomesCondition() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        // The device belongs to product p1, which is the key the condition tasks are stored under
        // below.
        CloudStandIn.state().addDevice(0, "plug1", "Plug", "p1", null);
        JSONArray tasks = new JSONArray();
        // One bool point with a single == operator and two labelled values; a plain JSONObject
        // does not keep insertion order, so the order of the value list is checked later and not
        // assumed.
        tasks.add(new JSONObject().fluentPut("id", 5).fluentPut("dpId", 1).fluentPut("entityType", 1).fluentPut("entityName", "Switch")
                .fluentPut("type", "bool").fluentPut("operators", new JSONArray().fluentAdd("=="))
                .fluentPut("tasks", new JSONObject().fluentPut("true", "On").fluentPut("false", "Off")));
        CloudStandIn.state().put("sceneConditionTasks", "p1", new JSONObject().fluentPut("tasks", tasks));
        DeviceBean plug = new DeviceBean();
        plug.setDevId("plug1");
        plug.setName("Plug");
        HomeBean home = new HomeBean();
        home.setDeviceList(Collections.singletonList(plug));
        // The device chooser is expected to list this home's devices, so plug1 is its first row.
        TuyaHomeSdk.getDataInstance().putHome(home);

        SmartCreateActivity create = Robolectric.buildActivity(SmartCreateActivity.class).setup().get();
        // Child 3 of the create page's content is the device entry; the index follows that page's
        // layout order.
        SceneEditorTestSupport.content(create).getChildAt(3).performClick();
        DeviceChooseActivity choose = SceneEditorTestSupport.opened(create, DeviceChooseActivity.class);
        ListView devices = (ListView) ((android.view.ViewGroup) choose.findViewById(android.R.id.content)).getChildAt(0);
        devices.performItemClick(null, 0, 0);
        ConditionListActivity points = SceneEditorTestSupport.opened(choose, ConditionListActivity.class);
        ListView pointList = points.findViewById(R.id.lv_func_list);
        // The point list fills after a delay; this polls up to 500 idle rounds until at least one
        // point is shown.
        for (int i = 0; i < 500 && pointList.getCount() < 1; i++) HomeFamilyTestSupport.idle();
        pointList.performItemClick(null, 0, 0);
        ConditionOperateListActivity values = SceneEditorTestSupport.opened(points, ConditionOperateListActivity.class);
        ListView valueList = (ListView) SceneEditorTestSupport.content(values).getChildAt(4);
        // Finds the row that reads On: position 0 if that row starts with On, otherwise position
        // 1.
        int on = valueList.getItemAtPosition(0).toString().startsWith("On") ? 0 : 1;
        valueList.performItemClick(null, on, on);

        SceneCondition condition = SceneDataModelManager.getInstance().getCurEditSmartSceneBean().getConditions().get(0);
        assertEquals("plug1", condition.getEntityId());
        // Picking On for point 1 is expected to give the expression [$dp1, ==, true].
        assertEquals(Arrays.asList("$dp1", "==", true), condition.getExpr().get(0));
        // Both the point list and the create page are expected to be finishing, which leaves the
        // editor in their place.
        assertTrue(points.isFinishing() && create.isFinishing());
    }

    /** The list's switch hands the scene on with its new state, as the enable/disable call expects. */
    @Test
    public void listSwitchFlipsAutomation() {
        com.tuya.smart.scene.base.bean.SmartSceneBean auto = new com.tuya.smart.scene.base.bean.SmartSceneBean();
        SceneCondition condition = new SceneCondition();
        condition.setEntityType(1);
        auto.setConditions(new java.util.ArrayList<>(Collections.singletonList(condition)));
        auto.setEnabled(true);
        com.tuya.smart.list.ui.adapter.SceneListAdapter adapter =
                new com.tuya.smart.list.ui.adapter.SceneListAdapter(org.robolectric.RuntimeEnvironment.getApplication());
        // handed records the isEnabled value of each scene passed to onSmartSwitchClick, in call
        // order.
        java.util.List<Boolean> handed = new java.util.ArrayList<>();
        // The && short-circuits, so only onSmartSwitchClick calls are recorded; every proxied
        // method returns null.
        adapter.setClickListener((com.tuya.smart.list.ui.adapter.SceneListAdapter.ManualAndSmartClickListener) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{com.tuya.smart.list.ui.adapter.SceneListAdapter.ManualAndSmartClickListener.class},
                (p, m, a) -> m.getName().equals("onSmartSwitchClick") && handed.add(((com.tuya.smart.scene.base.bean.SmartSceneBean) a[0]).isEnabled()) ? null : null));
        adapter.setData(Collections.singletonList(new com.tuya.smart.scene.base.bean.SmartSceneBeanWrapper(auto)));
        // The adapter is viewed as a raw RecyclerView.Adapter so createViewHolder and
        // bindViewHolder can be called directly.
        androidx.recyclerview.widget.RecyclerView.Adapter raw = adapter;
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = raw.createViewHolder(
                new android.widget.FrameLayout(org.robolectric.RuntimeEnvironment.getApplication()), adapter.getItemViewType(0));
        raw.bindViewHolder(row, 0);
        // Child 2 of the row's view is taken as the switch, following the row layout.
        android.widget.Switch enabled = (android.widget.Switch) ((android.view.ViewGroup) row.itemView).getChildAt(2);
        enabled.performClick();
        // The scene started enabled, so one click hands over exactly one false, and the switch
        // label changes to Disabled.
        assertEquals(Collections.singletonList(false), handed);
        assertEquals("Disabled", enabled.getText().toString());
    }
}
