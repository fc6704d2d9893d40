/*
 * Builds a scene with one condition and one device action, sets it as the scene being edited in
 * SceneDataModelManager, and saves it through SceneEditPresenter with a proxy view that supplies
 * the name. The presenter reads that shared editing slot, so the bean must be set before save is
 * called. The save finishes asynchronously. The test therefore polls the CloudStandIn "scenes"
 * table while draining the main looper, then checks the stored name and the first action's entity
 * id.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.scene.edit.view.ISceneEditView;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;

/** The scene editor presenter saves the edited tap-to-run scene to the cloud under the view's name. */
@RunWith(RobolectricTestRunner.class)
public class SceneEditPresenterSaveTest {

    @Test
    public void saveCreatesScene() throws Exception {
        CloudStandIn.start();
        // reset after start empties the tables left by earlier tests, so the polling loop below
        // only stops on this test's row.
        CloudStandIn.reset();
        SceneBean bean = new SceneBean();
        SceneCondition manual = new SceneCondition();
        manual.setEntityType(99);
        bean.setConditions(new ArrayList<>(Collections.singletonList(manual)));
        SceneTask task = new SceneTask();
        task.setEntityId("plug1");
        task.setActionExecutor("dpIssue");
        bean.setActions(new ArrayList<>(Collections.singletonList(task)));
        SceneDataModelManager.getInstance().setCurEditSmartSceneBean(new SmartSceneBean(bean));
        // The proxy answers getSceneName with "Evening" and every boolean-returning method with
        // false, because a null there would fail when unboxed to the primitive; every other call
        // gets null.
        ISceneEditView view = (ISceneEditView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ISceneEditView.class}, (p, m, a) -> m.getName().equals("getSceneName") ? "Evening"
                        : m.getReturnType() == boolean.class ? Boolean.FALSE : null);
        // The activity is built but not set up; the presenter only needs it as a host.
        Activity activity = Robolectric.buildActivity(Activity.class).get();

        new SceneEditPresenter(activity, view).save();
        // Up to 300 rounds of 10 ms, about 3 s: each round runs the callbacks posted to the main
        // looper and stops once the table holds a row.
        for (int i = 0; i < 300 && CloudStandIn.state().table("scenes").isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The table was emptied by reset, so its first row is the scene just saved; if none
        // arrived, next() throws NoSuchElementException.
        JSONObject saved = CloudStandIn.state().table("scenes").values().iterator().next();
        assertEquals("Evening", saved.getString("name"));
        assertEquals("plug1", saved.getJSONArray("actions").getJSONObject(0).getString("entityId"));
    }
}
