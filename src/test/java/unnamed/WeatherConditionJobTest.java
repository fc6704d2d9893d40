package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.scene.base.bean.ConditionBeanWrapper;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.scene.condition.activity.ConditionOperateListActivity;
import com.tuya.smart.scene.condition.view.IConditionListView;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.stub.cloud.CloudStandIn;
import com.tuyasmart.stencil.bean.MenuBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Sun condition: the weather condition kinds load from the cloud (other kinds left out); picking
 * sunrise for the city makes a sunrise/sunset condition of the edited scene.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherConditionJobTest {

    @Test
    public void pickSunrise() throws Exception {
        CloudStandIn.start();
        // Clears stored cloud tables, so only the two kinds added below exist.
        CloudStandIn.reset();
        CloudStandIn.state().put("sceneConditionTypes", "16", new JSONObject().fluentPut("id", "16")
                .fluentPut("entityType", 16).fluentPut("entityName", "Sunrise/sunset"));
        // Kind 9 is the one the presenter must leave out; the size check of 1 below depends on it.
        CloudStandIn.state().put("sceneConditionTypes", "9", new JSONObject().fluentPut("id", "9")
                .fluentPut("entityType", 9).fluentPut("entityName", "Face"));
        SmartSceneBean editing = new SmartSceneBean();
        editing.setId("s1");
        editing.setConditions(new ArrayList<>());
        // The selection event later writes into this object, which is why `editing` is asserted on
        // directly.
        SceneDataModelManager.getInstance().setCurEditSmartSceneBean(editing);
        // The activity is only instantiated, not set up, and serves the presenter as a context
        // carrying the scene id.
        Activity activity = Robolectric.buildActivity(Activity.class, new Intent().putExtra("extra_scene_id", "s1")).get();
        WeatherConditionPresenter presenter = new WeatherConditionPresenter(activity, new IConditionListView() {
            public void showFuncList(List<MenuBean> menus) { }
            public void showError(String error) { }
            public void finishActivity() { }
            public void updateFuncList(ArrayList<MenuBean> menuList) { }
            public void showToast(String errorMsg) { }
        });
        presenter.loadData();
        // Polls up to 500 times, about 5 s of real time, running main-looper tasks each pass until
        // the cloud answer fills the list.
        for (int i = 0; i < 500 && presenter.conditionModel.getConditions().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, presenter.conditionModel.getConditions().size());

        ConditionBeanWrapper picked = presenter.conditionModel.getConditions().get(0);
        picked.setEntityId("1001");
        picked.setEntityName("Hangzhou");
        picked.setName("Sunrise");
        picked.setShowValue("on time");
        picked.setChooseKey("sunrise");
        // The assertions right after it run with no idling, so the event is expected to be handled
        // during post().
        TuyaSdk.getEventBus().post(new ConditionSelectedEvent(picked));

        SceneCondition condition = editing.getConditions().get(0);
        assertEquals(16, condition.getEntityType());
        assertEquals("Hangzhou", condition.getEntityName());
        // The display text joins name and show value with a colon: "Sunrise" + ":" + "on time".
        assertEquals("Sunrise:on time", condition.getExprDisplay());
        // The city id comes from the wrapper's entity id, 1001.
        assertEquals("1001", ((Map<?, ?>) condition.getExpr().get(0)).get("cityId"));
        presenter.onDestroy();
    }

    /** After a 30-minute sunrise offset, picking the zero offset leaves no old offset on the row. */
    @Test
    public void zeroSunOffsetClearsOldOffset() throws Exception {
        ConditionBeanWrapper sun = new ConditionBeanWrapper();
        sun.setEntityType(16);
        sun.setEntitySubId("sunsetrise");
        sun.setEntityId("101");
        sun.setChooseKey("sunrise");
        sun.setMinutes(30);
        sun.setRangeKeys(Arrays.asList("sunrise", "sunset"));
        sun.setRangeValues(Arrays.asList("Sunrise", "Sunset"));
        ConditionOperateListActivity page = Robolectric.buildActivity(ConditionOperateListActivity.class,
                new Intent().putExtra("extra_operate_data", JSONObject.toJSONString(sun))).setup().get();
        // The list is located by position: the fifth child of the content view's first child. A
        // layout change breaks this lookup.
        ListView rows = (ListView) ((ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(4);
        // A 30-minute offset shows after the choice, as "Sunrise 30 min after sunrise".
        assertEquals("Sunrise 30 min after sunrise", rows.getItemAtPosition(0));
        // Tapping row 0 opens the offset dialog; main-looper tasks are run next so it is shown.
        rows.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        dialog.findViewsWithText(found, "OK", View.FIND_VIEWS_WITH_TEXT);
        // Setting 16 on the first picker whose maximum is 32 is the pick the test expects to leave
        // no offset, as the row check below shows.
        pickers(dialog).get(0).setValue(16);
        found.get(0).performClick();
        assertEquals("Sunrise", rows.getItemAtPosition(0));
    }

    /**
     * Depth-first search in child order that keeps only NumberPickers with a maximum of 32, so
     * index 0 is the first such picker in the layout.
     */
    private static List<NumberPicker> pickers(View view) {
        List<NumberPicker> all = new ArrayList<>();
        if (view instanceof NumberPicker && ((NumberPicker) view).getMaxValue() == 32) {
            all.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.addAll(pickers(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all;
    }
}
