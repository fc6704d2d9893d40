package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.action.activity.ChooseSceneActivity;
import com.tuya.smart.scene.action.activity.DelayActivity;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneCacheDataManager;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Actions of the scene being edited, opened from the editor through the action service: a delay
 * (hours folded into minutes) and other scenes to run (tap-to-run) or to switch (automations,
 * following their enabled flag).
 */
@RunWith(RobolectricTestRunner.class)
public class SceneActionJobsTest {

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
        SceneDataModelManager.getInstance().setCurEditSmartSceneBean(editing);
        editor = Robolectric.buildActivity(Activity.class).get();
        presenter = SceneEditorTestSupport.editor(editor);
    }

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

    private static Button confirm(Activity page) {
        LinearLayout content = SceneEditorTestSupport.content(page);
        return (Button) content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void delayAction() {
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
        assertEquals(5, ((NumberPicker) pickers.getChildAt(1)).getValue());
        ((NumberPicker) pickers.getChildAt(0)).setValue(1);
        ((NumberPicker) pickers.getChildAt(1)).setValue(30);
        ((NumberPicker) pickers.getChildAt(2)).setValue(15);
        confirm(page).performClick();
        SceneTask task = editing.getActions().get(0);
        assertEquals("90", task.getExecutorProperty().get("minutes"));
        assertEquals("15", task.getExecutorProperty().get("seconds"));
        assertEquals(true, page.isFinishing());
    }

    @Test
    public void runAndToggleSceneActions() {
        SceneCacheDataManager.getInstance().updateSceneList(Arrays.asList(scene("m1", 99, true), scene("a1", 1, false)));
        SceneTask run = new SceneTask();
        run.setActionExecutor("ruleTrigger");
        presenter.onTaskClick(run, 0, 0);
        ChooseSceneActivity page = opened(ChooseSceneActivity.class);
        ListView list = (ListView) SceneEditorTestSupport.content(page).getChildAt(0);
        assertEquals(1, list.getCount());
        list.setItemChecked(0, true);
        confirm(page).performClick();
        assertEquals("m1", editing.getActions().get(0).getEntityId());
        assertEquals("ruleTrigger", editing.getActions().get(0).getActionExecutor());

        SceneTask toggle = new SceneTask();
        toggle.setActionExecutor("ruleEnable");
        presenter.onTaskClick(toggle, 1, 1);
        page = opened(ChooseSceneActivity.class);
        list = (ListView) SceneEditorTestSupport.content(page).getChildAt(0);
        list.setItemChecked(0, true);
        confirm(page).performClick();
        List<SceneTask> tasks = editing.getActions();
        assertEquals("ruleDisable", tasks.get(tasks.size() - 1).getActionExecutor());
        assertNull(tasks.get(tasks.size() - 1).getExecutorProperty());
    }
}
