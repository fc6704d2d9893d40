package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.scene.base.bean.ConditionBeanWrapper;
import com.tuya.smart.scene.condition.activity.ConditionValueOperatorActivity;
import com.tuya.smart.scene.condition.activity.PlaceChooseActivity;
import com.tuya.smart.scene.condition.activity.PlaceLocationActivity;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The city of a weather condition: the value page of a weather kind with no city asks for one; its city row opens the
 * city page (or, abroad, the map page), and the city tapped there (or at the map's centre) becomes the condition's.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceChooseJobTest {

    @Test
    public void tappedCityBecomesConditionCity() throws Exception {
        TextView city = cityRow();
        city.performClick();

        PlaceChooseActivity places = SceneEditorTestSupport.opened(page, PlaceChooseActivity.class);
        ListView list = (ListView) SceneEditorTestSupport.content(places).getChildAt(1);
        for (int i = 0; i < 500 && list.getCount() < 1; i++) HomeFamilyTestSupport.idle();
        list.performItemClick(null, 0, 0);
        assertEquals("Hangzhou", city.getText().toString());
        // Tapping a row both closes the city page and ends the value page's wait for a place.
        assertTrue(places.isFinishing() && !page.isWaitingForPlace());
    }

    /** With a maps key, an account abroad picks the city on the map page (route "map_location_setting"). */
    @Test
    public void mapCityBecomesConditionCity() throws Exception {
        TextView city = cityRow();
        com.tuya.smart.android.user.bean.User user = new com.tuya.smart.android.user.bean.User();
        // A phone code of 1 makes the saved user an account abroad, which sends the tap to the map
        // page instead of the city list.
        user.setPhoneCode("1");
        com.tuya.smart.home.sdk.TuyaHomeSdk.getUserInstance().saveUser(user);
        city.performClick();

        // The map page is started for a result, so its intent is taken from the result queue and
        // the activity is built by hand from it.
        Intent request = org.robolectric.Shadows.shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(PlaceLocationActivity.class.getName(), request.getComponent().getClassName());
        PlaceLocationActivity map = Robolectric.buildActivity(PlaceLocationActivity.class, request).setup().get();
        LinearLayout root = SceneEditorTestSupport.content(map);
        LinearLayout gestures = (LinearLayout) ((android.view.ViewGroup) root.getChildAt(1)).getChildAt(0);
        ((TextView) gestures.getChildAt(1)).setText("30.2, 120.1");
        gestures.getChildAt(2).performClick();
        // The name arrives asynchronously, so the test waits until the root's first child shows it
        // before clicking the third child to confirm.
        PanelTestSupport.until(() -> "Hangzhou".equals(((TextView) root.getChildAt(0)).getText().toString()));
        root.getChildAt(2).performClick();
        assertEquals("Hangzhou", city.getText().toString());
        assertTrue(map.isFinishing());
    }

    /**
     * Set by cityRow, which each test calls first, so it is never read before it is set.
     */
    private ConditionValueOperatorActivity page;

    private TextView cityRow() throws Exception {
        // Clears any saved user so that the default route is the city list;
        // mapCityBecomesConditionCity saves a user after this.
        com.tuya.smart.home.sdk.TuyaHomeSdk.getUserInstance().saveUser(null);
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
        // The condition travels as JSON under extra_operate_data. It has no city, so the page
        // opens waiting for one, as the assertion below checks.
        Intent intent = new Intent().putExtra("extra_operate_data", JSONObject.toJSONString(weather));
        page = Robolectric.buildActivity(ConditionValueOperatorActivity.class, intent).setup().get();
        assertTrue(page.isWaitingForPlace());
        // The first child of the page's content is the city row that both tests tap and read.
        return (TextView) SceneEditorTestSupport.content(page).getChildAt(0);
    }
}
