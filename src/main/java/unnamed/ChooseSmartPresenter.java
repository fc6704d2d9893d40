/*
 * Turns the smart scenes a user picked into scene tasks and hands them on, then closes the page.
 * confirmSelection builds one task per scene and picks its executor from the scene's conditions
 * and the enabled flag. When routeTarget is empty, updateSceneTasks writes the tasks into the
 * scene named by sceneId and sets an OK result. Otherwise sendTasksToRoute passes them as JSON to
 * the route service. setSceneId has to be called before confirming on the saving path.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.action.view.IChooseSmartView;
import com.tuya.smart.scene.api.AbsSceneRouteService;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChooseSmartPresenter extends BasePresenter {

    // 路由
    private String routeTarget;
    /**
     * Id of the scene that receives the tasks in multiTaskUpdate; it stays null until setSceneId
     * is called.
     */
    private String sceneId;

    private Context context;
    private IChooseSmartView view;

    public ChooseSmartPresenter(Context context, IChooseSmartView view) {
        this.view = view;
        this.context = context;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    @Override
    public boolean handleMessage(Message msg) {


        return super.handleMessage(msg);
    }

    /**
     * type selects both the empty-selection hint and the update mode; enabled only affects scenes
     * whose conditions lead to ruleEnable or ruleDisable.
     */
    public void confirmSelection(List<SmartSceneBean> selectedScenes, boolean enabled, int type) {
        List<SceneTask> tasks = new ArrayList<>();
        // With an empty selection nothing is saved or sent and the page stays open; a type other
        // than 1 or 2 shows the toast with an empty message.
        if (selectedScenes.size() == 0) {
            String hintMsg = "";
            if (type == 2) {
                hintMsg = context.getString(R.string.ty_scene_please_select_touch_smart);
            } else if (type == 1) {
                hintMsg = context.getString(R.string.ty_scene_please_select_scene_smart);
            }
            ToastUtils.showIconToast(context, hintMsg, ToastType.ATTENTION);
            return;
        }
        for (SmartSceneBean sceneBean : selectedScenes) {
            // Each task is created as a DP task keyed by the scene id with a one-entry map, its
            // executor property is cleared, and it takes its icon, id and name from the scene
            // bean.
            HashMap<String, Object> map = new HashMap<>();
            map.put("-1", "-1");
            SceneTask task = TuyaHomeSdk.getSceneManagerInstance().createDpTask(sceneBean.getId(), map);
            task.setExecutorProperty(null);
            task.setDevIcon(sceneBean.getBackground());
            task.setEntityId(sceneBean.getId());
            task.setEntityName(sceneBean.getName());

            // A scene with no conditions, or with exactly one condition of entity type 99, is run
            // directly; any other scene is enabled or disabled as the page chose.
            if (sceneBean.getConditions() != null && sceneBean.getConditions().size() > 0) {
                if (sceneBean.getConditions().size() == 1 && sceneBean.getConditions().get(0).getEntityType() == 99) {
                    task.setActionExecutor("ruleTrigger");
                } else {
                    task.setActionExecutor(enabled ? "ruleEnable" : "ruleDisable");
                }
            } else {
                task.setActionExecutor("ruleTrigger");
            }
            tasks.add(task);
        }

        // An empty or null routeTarget means saving into the edited scene; any other value sends
        // the tasks to that route.
        if (TextUtils.isEmpty(routeTarget)) {
            updateSceneTasks(tasks, type);
        } else {
            sendTasksToRoute(tasks);
        }
    }

    private void updateSceneTasks(List<SceneTask> tasks, int type) {
        // type 1 maps to mode 3 and every other type to mode 2, so type 2 updates with mode 2.
        SceneDataModelManager.getInstance().multiTaskUpdate(sceneId, tasks, type == 1 ? 3 : 2);
        SceneEditorHelper.setResultCode(Activity.RESULT_OK);
        SceneEditorHelper.notifyFinish();
        view.finishActivity();
    }

    private void sendTasksToRoute(List<SceneTask> tasks) {
        AbsSceneRouteService routeService = (AbsSceneRouteService) AppServices.getService(AbsSceneRouteService.class.getName());
        if (routeService != null) {
            // The whole list goes as one JSON string in a one-element array; without a route
            // service the tasks are dropped, but the page still finishes.
            routeService.sendValues(routeTarget, new Object[]{JSON.toJSONString(tasks)});
        }
        SceneEditorHelper.notifyFinish();
        view.finishActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
