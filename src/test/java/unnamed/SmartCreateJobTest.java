/*
 * Tests scene creation against data held in CloudStandIn. setUp registers a face condition type
 * and clears both the cached scene-number limit and the scene cache, so no limit or scene list is
 * carried between tests. The first test goes from the list presenter to SmartCreateActivity,
 * clicks the first content child, and checks the new edit bean's first condition. The second test
 * loads a home's scenes and limits into the caches, then expects addDefaultCondition to report the
 * scene limit and add nothing. The anonymous ISmartCreateView records each callback it receives
 * into a string that the assertions compare.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.common.utils.TuyaCache;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneCacheDataManager;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.scene.main.activity.SmartCreateActivity;
import com.tuya.smart.scene.main.view.ISmartCreateView;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Creating a scene: the scene list opens the create page, a new edit session starts, and a tap-to-run scene starts with its manual condition unless the home is at its
 * tap-to-run limit.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartCreateJobTest {

    /**
     * Callbacks append in call order with ';' separators, so an assertion checks the whole
     * sequence, e.g. exactly "scene limit;".
     */
    private final StringBuilder shown = new StringBuilder();
    private final ISmartCreateView view = new ISmartCreateView() {
        public void showAutomationLimitReached() { shown.append("automation limit;"); }
        public void showSceneLimitReached() { shown.append("scene limit;"); }
        public void onConditionAdded() { shown.append("manual added;"); }
        // Only the face flag is recorded; the door flag is ignored.
        public void showConditionKinds(boolean face, boolean door) { shown.append("face=").append(face).append(';'); }
    };

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        // reset runs after start and before any put, so this test's data is built on a cleared
        // state.
        CloudStandIn.reset();
        CloudStandIn.state().put("sceneConditionTypes", "90", new JSONObject().fluentPut("id", "90")
                .fluentPut("entityType", 9).fluentPut("entityName", "Face"));
        // Clearing the cached limit means no limit from an earlier test is present when this test
        // starts.
        TuyaCache.getInstance().putKey("SCENE_NUM_LIMIT_KEY", null);
        SceneCacheDataManager.getInstance().clearMap();
    }

    /**
     * Polls up to 500 times, idling the main looper and sleeping 10 ms each time, so background
     * work has about five seconds to post its callbacks; the final assert then reports the text
     * actually seen.
     */
    private void idleUntil(String expected) throws InterruptedException {
        for (int i = 0; i < 500 && !shown.toString().equals(expected); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(expected, shown.toString());
    }

    @Test
    public void newSceneGetsManualCondition() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // A dynamic proxy answers every ISceneListView call with null, so the presenter has a list
        // view without any screen behind it.
        com.tuya.smart.scene.main.view.ISceneListView list = (com.tuya.smart.scene.main.view.ISceneListView) java.lang.reflect.Proxy
                .newProxyInstance(getClass().getClassLoader(), new Class[]{com.tuya.smart.scene.main.view.ISceneListView.class}, (p, m, a) -> null);
        new SceneListPresenter2(home, list).gotoCreateScene();
        SmartCreateActivity page = SceneEditorTestSupport.opened(home, SmartCreateActivity.class);
        SceneEditorTestSupport.content(page).getChildAt(0).performClick();
        // Entity type 99 is the value the second test gives its manual scene's condition, so this
        // asserts that a manual condition was added.
        assertEquals(99, SceneDataModelManager.getInstance().getCurEditSmartSceneBean().getConditions().get(0).getEntityType());
    }

    @Test
    public void tapToRunLimitStopsCreation() throws Exception {
        long homeId = 7;
        // A scene limit of 1 plus one manual scene already stored for home 7 puts the home at its
        // tap-to-run limit, while the automation limit of 5 is not reached.
        CloudStandIn.state().put("sceneLimits", homeId, new JSONObject().fluentPut("sceneLimit", 1).fluentPut("automationLimit", 5));
        JSONArray manual = new JSONArray();
        manual.add(new JSONObject().fluentPut("entityType", 99));
        CloudStandIn.state().put("scenes", "m1", new JSONObject().fluentPut("id", "m1").fluentPut("homeId", homeId)
                .fluentPut("conditions", manual));
        AtomicReference<Object> loaded = new AtomicReference<>();
        SceneCacheDataManager.getInstance().getSceneListWithHomeId(homeId, new SceneCacheDataManager.SceneDataRequestListener() {
            public void onSuc(List<SmartSceneBean> smart, List<SmartSceneBean> manualScenes) { loaded.set(manualScenes); }
            public void onError(String code, String msg) { loaded.set(code); }
        });
        new SceneListModel(Robolectric.buildActivity(Activity.class).get(), new SafeHandler(msg -> true)).querySceneNumLimit(homeId);
        // Waits, at most 500 turns of 10 ms, until both the scene list has loaded and the limit
        // query has produced a value; loaded holds either the manual list or an error code, so an
        // error also ends the wait.
        for (int i = 0; i < 500 && (loaded.get() == null || new SceneBusiness(null, null).getSceneNumLimit() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        SmartCreatePresenter presenter = new SmartCreatePresenter(Robolectric.buildActivity(Activity.class).get(), view);
        presenter.addDefaultCondition();
        // Only the scene-limit callback ran: neither "manual added" nor the automation limit was
        // reported.
        assertEquals("scene limit;", shown.toString());
        // The edit bean has no conditions list at all, so no default condition was added.
        assertNull(SceneDataModelManager.getInstance().getCurEditSmartSceneBean().getConditions());
    }
}
