/*
 * Drives a device-action flow from start to end. Scene functions for a product are put into
 * CloudStandIn's state. A TaskFunctionPresenter loads them for the device named in the intent and
 * reports menus through a recording IFuncListView. The chooser dialogs then pick a step, and
 * saveTask appends a SceneTask to the scene that SceneDataModelManager holds. The scene must be
 * set on SceneDataModelManager before the presenter is built, and the intent's scene id matches
 * it; each test checks the saved task's executor and properties.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.action.view.IFuncListView;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.stub.cloud.CloudStandIn;
import com.tuyasmart.stencil.bean.MenuBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A device action: the device's functions come from the cloud; "turn up by 20%" is picked in the
 * dialogs and saving adds a dpStep task to the scene being edited.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceActionJobTest {

    @Test
    public void stepActionIsAddedToScene() throws Exception {
        // start and then reset, so each test sees only the devices and functions it adds itself.
        CloudStandIn.start();
        CloudStandIn.reset();
        CloudStandIn.state().addDevice(1, "lamp1", "Lamp", "p1", null);
        JSONArray points = new JSONArray();
        // The one value point has a range of 10 to 1000 and a high-step list of [10, 20]; picking
        // the second step later is what yields step 20 with type high.
        points.add(new JSONObject().fluentPut("dpId", 2).fluentPut("type", "value")
                .fluentPut("valueSceheamData", new JSONObject().fluentPut("min", 10).fluentPut("max", 1000))
                .fluentPut("stepHighDpProperty", new JSONObject().fluentPut("value", new JSONArray().fluentAdd(10).fluentAdd(20)))
                .fluentPut("editable", true));
        JSONArray functions = new JSONArray();
        functions.add(new JSONObject().fluentPut("functionName", "Brightness").fluentPut("functionType", 0).fluentPut("dataPoints", points));
        // Functions are keyed by product id p1, the same product the lamp was added with, so the
        // lamp's functions resolve to this list.
        CloudStandIn.state().put("sceneFunctions", "p1", new JSONObject().fluentPut("functions", functions));
        SmartSceneBean editing = new SmartSceneBean();
        editing.setId("s1");
        // The test reads the actions back from this bean, so it must be the scene the manager
        // holds before saveTask runs.
        SceneDataModelManager.getInstance().setCurEditSmartSceneBean(editing);

        // calls records every method invoked on the view proxy, and awaitCall polls it.
        List<HomeFamilyTestSupport.Call> calls = HomeFamilyTestSupport.calls();
        Activity activity = Robolectric.buildActivity(Activity.class,
                new Intent().putExtra("devId", "lamp1").putExtra("extra_scene_id", "s1")).create().get();
        TaskFunctionPresenter presenter = new TaskFunctionPresenter(activity, HomeFamilyTestSupport.view(IFuncListView.class, calls));
        // Loading does not finish within this call; awaitCall waits for showFuncList, whose first
        // argument is the menu list with one entry per function.
        presenter.onPageReady();
        @SuppressWarnings("unchecked")
        MenuBean menu = ((List<MenuBean>) HomeFamilyTestSupport.awaitCall(calls, "showFuncList", List.class).args[0]).get(0);
        assertEquals("Brightness", menu.getTitle());
        // A point with a step list makes the menu eligible for the step chooser opened next.
        assertTrue(presenter.isStepSelectable(menu));

        SceneTask task = chooseSecondStepAndSave(presenter, menu, editing);
        assertEquals("dpStep", task.getActionExecutor());
        assertEquals("lamp1", task.getEntityId());
        assertEquals(20, task.getExecutorProperty().get("step"));
        assertEquals("high", task.getExecutorProperty().get("type"));
        // Saving is also expected to close the page through the view's finishActivity.
        HomeFamilyTestSupport.awaitCall(calls, "finishActivity");
    }

    @Test
    public void savingWithoutChoiceAddsNothing() throws Exception {
        SmartSceneBean editing = new SmartSceneBean();
        editing.setId("s2");
        SceneDataModelManager.getInstance().setCurEditSmartSceneBean(editing);
        Activity activity = Robolectric.buildActivity(Activity.class,
                new Intent().putExtra("devId", "lamp1").putExtra("extra_scene_id", "s2")).create().get();
        // No chooser was opened and CloudStandIn is not set up in this test, so saveTask has no
        // chosen value; the test accepts an action list that is either null or empty.
        new TaskFunctionPresenter(activity, HomeFamilyTestSupport.view(IFuncListView.class, new ArrayList<>())).saveTask();
        assertTrue(editing.getActions() == null || editing.getActions().isEmpty());
    }

    @Test
    public void turnDownOnlyStepBesideSwitchIsAdded() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        CloudStandIn.state().addDevice(1, "fan1", "Fan", "p2", null);
        JSONArray functions = new JSONArray();
        // an on/off point has no value schema
        functions.add(new JSONObject().fluentPut("functionName", "Power").fluentPut("functionType", 0).fluentPut("dataPoints",
                new JSONArray().fluentAdd(new JSONObject().fluentPut("dpId", 1).fluentPut("type", "bool").fluentPut("editable", true)
                        .fluentPut("tasks", new JSONObject(true).fluentPut("true", "On").fluentPut("false", "Off")))));
        // Speed is the second function, so it becomes menus[1]; its point offers only a low-step
        // list of [10, 20].
        functions.add(new JSONObject().fluentPut("functionName", "Speed").fluentPut("functionType", 0).fluentPut("dataPoints",
                new JSONArray().fluentAdd(new JSONObject().fluentPut("dpId", 3).fluentPut("type", "value")
                        .fluentPut("valueSceheamData", new JSONObject().fluentPut("min", 1).fluentPut("max", 100))
                        .fluentPut("stepLowDpProperty", new JSONObject().fluentPut("value", new JSONArray().fluentAdd(10).fluentAdd(20)))
                        .fluentPut("editable", true))));
        CloudStandIn.state().put("sceneFunctions", "p2", new JSONObject().fluentPut("functions", functions));
        SmartSceneBean editing = new SmartSceneBean();
        editing.setId("s3");
        SceneDataModelManager.getInstance().setCurEditSmartSceneBean(editing);

        List<HomeFamilyTestSupport.Call> calls = HomeFamilyTestSupport.calls();
        Activity activity = Robolectric.buildActivity(Activity.class,
                new Intent().putExtra("devId", "fan1").putExtra("extra_scene_id", "s3")).create().get();
        TaskFunctionPresenter presenter = new TaskFunctionPresenter(activity, HomeFamilyTestSupport.view(IFuncListView.class, calls));
        presenter.onPageReady();
        @SuppressWarnings("unchecked")
        List<MenuBean> menus = (List<MenuBean>) HomeFamilyTestSupport.awaitCall(calls, "showFuncList", List.class).args[0];
        // The switch also gets a menu, so the step function has to be picked by its position.
        assertEquals(2, menus.size());
        MenuBean speed = menus.get(1);
        assertEquals("Speed", speed.getTitle());

        // regular or turn down: the second entry turns down
        SceneTask task = chooseSecondStepAndSave(presenter, speed, editing);
        assertEquals("dpStep", task.getActionExecutor());
        // The second entry of the kind dialog is turn down and the second step is 20, which gives
        // step 20 with type low.
        assertEquals(20, task.getExecutorProperty().get("step"));
        assertEquals("low", task.getExecutorProperty().get("type"));
    }

    /** The chooser's second kind, then its second step, saved: the task the scene now holds. */
    private static SceneTask chooseSecondStepAndSave(TaskFunctionPresenter presenter, MenuBean menu, SmartSceneBean editing) {
        // showValueChooser opens the kind dialog; clickOnItem(1) picks its second kind, which
        // opens a step dialog that then becomes the latest AlertDialog.
        presenter.showValueChooser(menu);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // This is fetched after the first click, so getLatestAlertDialog returns the step dialog
        // and not the kind dialog.
        AlertDialog steps = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(steps).clickOnItem(1);
        // The positive button confirms the chosen step before saveTask reads it.
        steps.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        presenter.saveTask();
        // Index 0 is valid because each test's scene starts with no actions.
        return editing.getActions().get(0);
    }
}
