/*
 * Edits one delay action of a scene. The constructor reads the intent: with a task index it loads
 * that action from the scene being edited and shows its hours, minutes and seconds, and without
 * one it takes a delayTask passed in the intent. confirmDelay turns the chosen time into minutes
 * and seconds strings and builds the task, reusing delayTask when it is already a delay. The task
 * is then either saved into the scene manager, as a create or an update, or returned through the
 * route service when the intent carries keyCallback.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.action.presenter.IActionPresenter;
import com.tuya.smart.scene.action.view.IDelayView;
import com.tuya.smart.scene.api.AbsSceneRouteService;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DelayPresenter extends BasePresenter implements IActionPresenter {
    /**
     * Index of the action in the scene being edited; -1 means no existing action was named.
     */
    private int taskTempId;

    private IDelayView view;
    private Activity activity;
    /**
     * Task being edited; saveTask compares the built task with it by identity to choose between
     * update and create.
     */
    private SceneTask delayTask;

    private String sceneId;

    public DelayPresenter(Activity activity, IDelayView view) {
        this.activity = activity;
        this.view = view;
        this.sceneId = this.activity.getIntent().getStringExtra("extra_scene_id");

        this.taskTempId = this.activity.getIntent().getIntExtra("extra_task_temp_id", -1);
        if (taskTempId != -1) {
            loadExistingDelay();
        } else {
            delayTask = (SceneTask) this.activity.getIntent().getSerializableExtra("delayTask");
        }
    }

    /**
     * If actions is null or too short for the index, nothing is shown and delayTask stays null, so
     * confirming later creates a new task.
     */
    private void loadExistingDelay() {
        SmartSceneBean curSceneBean = SceneDataModelManager.getInstance().getCurEditSmartSceneBean();
        SceneTask task = null;

        List<SceneTask> actions = curSceneBean.getActions();
        if (actions != null && actions.size() > taskTempId) {
            task = actions.get(taskTempId);
            delayTask = task;
            Map<String, Object> delayMap = task.getExecutorProperty();
            if (delayMap != null) {
                String minutesStr = (String) delayMap.get("minutes");
                String secondsStr = (String) delayMap.get("seconds");
                // parseMinutes fills the two slots that showDelay takes before the seconds.
                int[] minutesN = new int[2];
                TimeUtils.parseMinutes(minutesStr, minutesN);
                // A missing or empty seconds value becomes "0" so Integer.parseInt does not throw.
                if (TextUtils.isEmpty(secondsStr)) {
                    secondsStr = "0";
                }
                view.showDelay(minutesN[0], minutesN[1], Integer.parseInt(secondsStr));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    public void confirmDelay(int h, int m, int s) {
        Map<String, Object> delayMap = new HashMap<>();
        // Hours are folded into minutes: h=1, m=30, s=15 stores minutes "90" and seconds "15".
        delayMap.put("minutes", h * 60 + m + "");
        delayMap.put("seconds", s + "");


        SceneTask task = buildDelayTask(delayMap);
        // A keyCallback extra means the caller wants the task back instead of having it saved into
        // the scene.
        if (TextUtils.isEmpty(activity.getIntent().getStringExtra("keyCallback"))) {
            saveTask(task);
        } else {
            List<SceneTask> list = new ArrayList<>();
            list.add(task);
            returnTasks(list);
        }
    }

    private void saveTask(SceneTask task) {
        // buildDelayTask returns delayTask itself only when it already has the "delay" executor,
        // so that case updates at taskTempId and every other case creates a task.
        if (task != delayTask) {
            SceneDataModelManager.getInstance().sceneTaskCreate(sceneId, task);
        } else {
            SceneDataModelManager.getInstance().sceneTaskUpdate(sceneId, task, taskTempId);
        }
        SceneEditorHelper.setResultCode(Activity.RESULT_OK);
        SceneEditorHelper.notifyFinish();
    }

    private void returnTasks(List<SceneTask> list) {
        AbsSceneRouteService mySmartService = (AbsSceneRouteService) AppServices.getService(AbsSceneRouteService.class.getName());
        if (mySmartService != null) {
            // The one-task list goes as JSON together with the launching intent; the page finishes
            // even when the service is absent.
            mySmartService.a(activity.getIntent(), JSON.toJSONString(list));
        }
        ActivityNavigator.finishActivity(activity);
    }

    /**
     * An existing delay task is changed in place; a missing task or one with another executor is
     * replaced by a new delay task named from the string resources. Either way its executor
     * property is replaced by delayMap.
     */
    private SceneTask buildDelayTask(Map<String, Object> delayMap) {
        SceneTask delayTaskTemp = delayTask;
        if (delayTask == null || !TextUtils.equals(delayTask.getActionExecutor(), "delay")) {
            delayTaskTemp = new SceneTask();
            delayTaskTemp.setActionExecutor("delay");
            delayTaskTemp.setEntityId("delay");
            delayTaskTemp.setEntityName(activity.getString(R.string.scene_delay));
        }
        delayTaskTemp.setExecutorProperty(delayMap);

        return delayTaskTemp;
    }

}
