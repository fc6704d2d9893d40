package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.scene.condition.activity.ConditionListActivity;
import com.tuya.smart.scene.condition.activity.ConditionValueOperatorActivity;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** Value condition: a device's value point, an operator and a typed number make the scene's device condition. */
@RunWith(RobolectricTestRunner.class)
public class ValueConditionJobTest {

    @Test
    public void humidityAboveTypedValue() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        // Adds device "hum1" with value point "2" currently at 40.
        JSONObject dev = CloudStandIn.state().addDevice(0, "hum1", "Humidifier", "h1", Collections.singletonMap("2", 40));
        // The schema makes point "2" a numeric value from 0 to 100 with step 1 and scale 0, so a
        // whole number like 50 is accepted.
        dev.put("schema", "[{\"id\":\"2\",\"name\":\"Humidity\",\"property\":{\"type\":\"value\",\"min\":0,\"max\":100,\"step\":1,\"scale\":0,\"unit\":\"%\"}}]");
        DeviceBean bean = new DeviceBean();
        bean.setDevId("hum1");
        bean.setName("Humidifier");
        HomeBean home = new HomeBean();
        home.setDeviceList(Collections.singletonList(bean));
        // The device is also placed in a local home, so the condition screens can find it by id.
        TuyaHomeSdk.getDataInstance().putHome(home);
        SmartSceneBean editing = new SmartSceneBean();
        editing.setConditions(new ArrayList<>());
        // The saved condition is added to this scene's empty list. It is read back at index 0
        // below.
        SceneDataModelManager.getInstance().setCurEditSmartSceneBean(editing);

        ConditionListActivity points = Robolectric.buildActivity(ConditionListActivity.class,
                new Intent().putExtra("devId", "hum1").putExtra("extra_condition_temp_id", -1)).setup().get();
        ListView pointList = points.findViewById(R.id.lv_func_list);
        // Waits for up to 500 idle rounds until the point list holds at least one entry.
        for (int i = 0; i < 500 && pointList.getCount() < 1; i++) HomeFamilyTestSupport.idle();
        pointList.performItemClick(null, 0, 0);
        // Clicking the point opens the operator screen, which this picks up.
        ConditionValueOperatorActivity value = SceneEditorTestSupport.opened(points, ConditionValueOperatorActivity.class);
        LinearLayout content = SceneEditorTestSupport.content(value);
        // Children are reached by position: the operator spinner at 2, the number field at 3 and
        // the save control at 5.
        Spinner operator = (Spinner) content.getChildAt(2);
        // Position 2 of the spinner is the operator that shows up as ">" in the condition.
        operator.setSelection(2);
        ((EditText) content.getChildAt(3)).setText("50");
        content.getChildAt(5).performClick();

        SceneCondition condition = editing.getConditions().get(0);
        assertEquals("hum1", condition.getEntityId());
        // The expression refers to the point as "$dp" followed by its id, and keeps 50 as a number
        // rather than text.
        assertEquals(Arrays.asList("$dp2", ">", 50), condition.getExpr().get(0));
    }
}
