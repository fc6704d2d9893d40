package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.scene.base.bean.ConditionBeanWrapper;
import com.tuya.smart.scene.condition.activity.ConditionValueOperatorActivity;
import com.tuya.smart.scene.condition.activity.PlaceChooseActivity;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The city of a weather condition: the value page of a weather kind with no city asks for one; its city row opens the
 * city page, and the city tapped there becomes the condition's.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceChooseJobTest {

    @Test
    public void tappedCityBecomesConditionCity() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        CloudStandIn.state().put("cities", "c1", new JSONObject().fluentPut("cityId", 11).fluentPut("city", "Hangzhou")
                .fluentPut("countryCode", "cn"));
        com.tuya.smart.home.sdk.TuyaHomeSdk.getDataInstance().putHome(new com.tuya.smart.home.sdk.bean.HomeBean());
        ConditionBeanWrapper weather = new ConditionBeanWrapper();
        weather.setEntityType(3);
        weather.setEntitySubId("condition");
        weather.setType("enum");
        weather.setRangeKeys(java.util.Arrays.asList("sunny"));
        weather.setRangeValues(java.util.Arrays.asList("Sunny"));
        Intent intent = new Intent().putExtra("extra_operate_data", JSONObject.toJSONString(weather));
        ConditionValueOperatorActivity page = Robolectric.buildActivity(ConditionValueOperatorActivity.class, intent).setup().get();
        TextView city = (TextView) SceneEditorTestSupport.content(page).getChildAt(0);
        assertTrue(page.s());
        city.performClick();

        PlaceChooseActivity places = SceneEditorTestSupport.opened(page, PlaceChooseActivity.class);
        ListView list = (ListView) SceneEditorTestSupport.content(places).getChildAt(1);
        for (int i = 0; i < 500 && list.getCount() < 1; i++) HomeFamilyTestSupport.idle();
        list.performItemClick(null, 0, 0);
        assertEquals("Hangzhou", city.getText().toString());
        assertTrue(places.isFinishing() && !page.s());
    }
}
