package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Actions added to the scene being edited: a delay (hours folded into minutes) and other scenes
 * to run (tap-to-run) or to switch (automations, following their enabled flag).
 */
@RunWith(RobolectricTestRunner.class)
public class SceneActionJobsTest {

    private SmartSceneBean editing;

    @Before
    public void setUp() {
        editing = new SmartSceneBean();
        editing.setId("s1");
        SceneDataModelManager.getInstance().setCurEditSmartSceneBean(editing);
    }

    private static SmartSceneBean scene(String id, int conditionType, boolean enabled) {
        SceneBean bean = new SceneBean();
        bean.setId(id);
        bean.setName("scene " + id);
        bean.setEnabled(enabled);
        SceneCondition condition = new SceneCondition();
        condition.setEntityType(conditionType);
        bean.setConditions(Collections.singletonList(condition));
        return new SmartSceneBean(bean);
    }

    @Test
    public void delayAction() {
        Activity activity = Robolectric.buildActivity(Activity.class,
                new Intent().putExtra("extra_scene_id", "s1")).get();
        new DelayPresenter(activity, (h, m, s) -> { }).confirmDelay(1, 30, 15);
        SceneTask task = editing.getActions().get(0);
        assertEquals("delay", task.getActionExecutor());
        assertEquals("90", task.getExecutorProperty().get("minutes"));
        assertEquals("15", task.getExecutorProperty().get("seconds"));
    }

    @Test
    public void runAndToggleSceneActions() {
        ChooseSmartPresenter presenter = new ChooseSmartPresenter(Robolectric.buildActivity(Activity.class).get(), () -> { });
        presenter.setSceneId("s1");
        presenter.confirmSelection(Arrays.asList(scene("m1", 99, true), scene("a1", 1, false)), true, 2);
        List<SceneTask> tasks = editing.getActions();
        assertEquals(2, tasks.size());
        assertEquals("m1", tasks.get(0).getEntityId());
        assertEquals("ruleTrigger", tasks.get(0).getActionExecutor());
        assertEquals("ruleDisable", tasks.get(1).getActionExecutor());
        assertNull(tasks.get(1).getExecutorProperty());
    }
}
