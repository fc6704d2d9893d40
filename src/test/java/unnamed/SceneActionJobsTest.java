package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.action.activity.ChooseSceneActivity;
import com.tuya.smart.scene.action.activity.DelayActivity;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneCacheDataManager;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Actions of the scene being edited, opened from the editor through the action service: a delay
 * (hours folded into minutes) and other scenes to run (tap-to-run) or to switch (automations,
 * enabled or, with the page's box unchecked, disabled), which the cloud carries out when the scene runs.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneActionJobsTest {

    /**
     * The scene the pages write into; its action list starts empty.
     */
    private SmartSceneBean editing;
    private Activity editor;
    private SceneEditPresenter presenter;

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        editing = new SmartSceneBean();
        editing.setId("s1");
        editing.setActions(new ArrayList<>());
        // Pages read and update this current edit bean, so it is set before any page opens.
        SceneDataModelManager.getInstance().setCurEditSmartSceneBean(editing);
        // The host activity is only built, not set up; it serves as the editor that starts the
        // action pages.
        editor = Robolectric.buildActivity(Activity.class).get();
        presenter = SceneEditorTestSupport.editor(editor);
    }

    /**
     * Makes a cached scene whose single condition has the given entity type, which the chooser
     * uses to sort scenes between run and switch actions.
     */
    private static SceneBean scene(String id, int conditionType, boolean enabled) {
        SceneBean bean = new SceneBean();
        bean.setId(id);
        bean.setName("scene " + id);
        bean.setEnabled(enabled);
        SceneCondition condition = new SceneCondition();
        condition.setEntityType(conditionType);
        bean.setConditions(new ArrayList<>(Arrays.asList(condition)));
        return bean;
    }

    private <T extends Activity> T opened(Class<T> page) {
        return SceneEditorTestSupport.opened(editor, page);
    }

    /**
     * Every action page ends with its confirm button.
     */
    private static Button confirm(Activity page) {
        LinearLayout content = SceneEditorTestSupport.content(page);
        return (Button) content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void delayAction() {
        // An existing delay of 5 minutes and 0 seconds, whose values are kept as strings.
        SceneTask delay = new SceneTask();
        delay.setActionExecutor("delay");
        Map<String, Object> time = new HashMap<>();
        time.put("minutes", "5");
        time.put("seconds", "0");
        delay.setExecutorProperty(time);
        editing.getActions().add(delay);
        presenter.onTaskClick(delay, 0, 0);

        DelayActivity page = opened(DelayActivity.class);
        LinearLayout pickers = (LinearLayout) SceneEditorTestSupport.content(page).getChildAt(0);
        // The pickers are ordered hours, minutes, seconds, and the minutes picker opens at the
        // stored 5.
        assertEquals(5, ((NumberPicker) pickers.getChildAt(1)).getValue());
        ((NumberPicker) pickers.getChildAt(0)).setValue(1);
        ((NumberPicker) pickers.getChildAt(1)).setValue(30);
        ((NumberPicker) pickers.getChildAt(2)).setValue(15);
        confirm(page).performClick();
        SceneTask task = editing.getActions().get(0);
        // 1 hour and 30 minutes fold into 30 + 60 = 90 minutes, while the seconds stay 15.
        assertEquals("90", task.getExecutorProperty().get("minutes"));
        assertEquals("15", task.getExecutorProperty().get("seconds"));
        assertEquals(true, page.isFinishing());
    }

    @Test
    public void runAndToggleSceneActions() throws Exception {
        // Of the two cached scenes, only m1 is offered for a run action, so the list has one row.
        SceneCacheDataManager.getInstance().updateSceneList(Arrays.asList(scene("m1", 99, true), scene("a1", 1, true)));
        SceneTask run = new SceneTask();
        run.setActionExecutor("ruleTrigger");
        presenter.onTaskClick(run, 0, 0);
        ChooseSceneActivity page = opened(ChooseSceneActivity.class);
        ListView list = (ListView) SceneEditorTestSupport.content(page).getChildAt(0);
        assertEquals(1, list.getCount());
        list.setItemChecked(0, true);
        confirm(page).performClick();
        // The chosen scene's id becomes the action's entity id, and the executor stays
        // ruleTrigger.
        assertEquals("m1", editing.getActions().get(0).getEntityId());
        assertEquals("ruleTrigger", editing.getActions().get(0).getActionExecutor());

        SceneTask toggle = new SceneTask();
        toggle.setActionExecutor("ruleEnable");
        // A switch action is opened at a second position and lists the other cached scene.
        presenter.onTaskClick(toggle, 1, 1);
        page = opened(ChooseSceneActivity.class);
        list = (ListView) SceneEditorTestSupport.content(page).getChildAt(0);
        list.setItemChecked(0, true);
        LinearLayout content = SceneEditorTestSupport.content(page);
        ((android.widget.CheckBox) content.getChildAt(content.getChildCount() - 2)).setChecked(false);
        // With the page's second-to-last view, the checkbox, unchecked, confirming stores
        // ruleDisable instead of ruleEnable, with no executor property.
        confirm(page).performClick();
        List<SceneTask> tasks = editing.getActions();
        assertEquals("ruleDisable", tasks.get(tasks.size() - 1).getActionExecutor());
        assertNull(tasks.get(tasks.size() - 1).getExecutorProperty());

        // the cloud runs the scene: the automation is switched off, the other scene's device switched on
        long home = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        CloudStandIn.state().addDevice(home, "plug1", "Plug", "p1", Collections.<String, Object>singletonMap("1", false));
        CloudStandIn.state().put("scenes", "a1", new JSONObject().fluentPut("id", "a1").fluentPut("enabled", true));
        CloudStandIn.state().put("scenes", "m1", new JSONObject().fluentPut("id", "m1").fluentPut("actions", JSON.parseArray(
                "[{'entityId':'plug1','actionExecutor':'dpIssue','executorProperty':{'1':true}}]")));
        CloudStandIn.state().put("scenes", "s1", JSON.parseObject(JSON.toJSONString(editing)));
        AtomicReference<String> ran = new AtomicReference<>();
        TuyaHomeSdk.newSceneInstance("s1").executeScene(new IResultCallback() {
            public void onError(String code, String error) { ran.set(code); }
            public void onSuccess() { ran.set("ok"); }
        });
        // The result arrives through a callback, so the main looper is idled and the thread sleeps
        // briefly, up to 500 rounds.
        for (int i = 0; i < 500 && ran.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("ok", ran.get());
        // Running s1 disabled automation a1 and ran m1, whose action set the plug's data point "1"
        // to true.
        assertEquals(false, CloudStandIn.state().get("scenes", "a1").getBooleanValue("enabled"));
        assertEquals(true, CloudStandIn.state().get("devices", "plug1").getJSONObject("dps").get("1"));
    }
}
