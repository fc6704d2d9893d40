/*
 * Drives the function-selection page of a scene action: it loads the functions of a device or
 * group, then saves the tasks the user built. The page state, such as the ids, the task and the
 * model, comes from SceneActionPresenter. On save, the presence of a "keyCallback" extra decides
 * where the tasks go. Without it they are written into SceneDataModelManager for the open scene.
 * With it they are serialized to JSON, given icon URLs and handed to the scene route service. Both
 * paths close the page afterwards.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.action.view.IFuncListView;
import com.tuya.smart.scene.api.AbsSceneRouteService;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.List;

public class TaskFunctionPresenter extends SceneActionPresenter {
    public TaskFunctionPresenter(Activity activity, IFuncListView listView) {
        super(activity, listView);
    }

    @Override
    public void onPageReady() {
        // A group id is a number and is sent here as its decimal string.
        if (isGroup) {
            actionListModel.getDeviceTaskFunctionList(String.valueOf(groupId), task);
        } else {
            actionListModel.getDeviceTaskFunctionList(devId, task);
        }
    }

    @Override
    public void saveTask() {
        List<SceneTask> sceneTaskList = buildTaskList();
        // An empty selection shows a warning toast and keeps the page open.
        if (sceneTaskList.isEmpty()) {
            ToastUtils.showIconToast(this.activity, this.activity.getString(R.string.ty_scene_please_select_function), ToastType.ATTENTION);
            return;
        }
        String callBackKey = activity.getIntent().getStringExtra("keyCallback");
        if(TextUtils.isEmpty(callBackKey)){
            showLightDialog(sceneTaskList);
        }else{
            returnTasksToRoute(sceneTaskList);
        }
    }

    private void showLightDialog(List<SceneTask> sceneTaskList) {
        for (SceneTask sceneTask : sceneTaskList) {
            // In task mode each task replaces the one stored under taskTempId; otherwise each task
            // is added as a new one. The edit position is then reset to -1.
            if (isTaskMode()) {
                SceneDataModelManager.getInstance().sceneTaskUpdate(sceneId, sceneTask, taskTempId);
            } else {
                SceneDataModelManager.getInstance().sceneTaskCreate(sceneId, sceneTask);
            }
            SceneEditorHelper.setEditPosition(-1);
        }
        closePage();
    }

    private void returnTasksToRoute(List<SceneTask> sceneTaskList) {
        AbsSceneRouteService service = (AbsSceneRouteService) AppServices.getService(AbsSceneRouteService.class.getName());
        // When no route service is registered, nothing is sent, but the page still closes.
        if(service!=null){
            Intent intent = activity.getIntent();
            String taskListJson = buildTaskJson(sceneTaskList);
            service.sendTaskResult(intent, taskListJson);
        }
        closePage();
    }

    private String buildTaskJson(List<SceneTask> sceneTaskList) {
        // Round-tripping through JSON gives mutable objects, so an iconUrl field can be added
        // without changing the SceneTask beans.
        JSONArray taskArray = JSON.parseArray(JSON.toJSONString(sceneTaskList));
        for (int i = 0; i < taskArray.size(); i++) {
            JSONObject taskObject = taskArray.getJSONObject(i);
            String entityId = taskObject.getString("entityId");
            String actionExecutor = taskObject.getString("actionExecutor");
            if (!TextUtils.isEmpty(entityId)) {
                // A task counts as a group task only when its actionExecutor is
                // "deviceGroupDpIssue"; tasks with an empty entityId get no iconUrl.
                String iconUrl = resolveIconUrl(entityId, TextUtils.equals("deviceGroupDpIssue", actionExecutor));
                taskObject.put("iconUrl", iconUrl);
            }
        }
        return taskArray.toJSONString();
    }

    /**
     * Looks the icon up in the local data cache. A group uses its own icon, or else the icon of
     * its first device. A device uses its own icon. Returns "" when nothing is found. A group
     * entityId must be numeric, because Long.parseLong throws on anything else.
     */
    private String resolveIconUrl(String entityId, boolean isGroup) {
        if (isGroup) {
            GroupBean bean = TuyaHomeSdk.getDataInstance().getGroupBean(Long.parseLong(entityId));
            if (bean != null) {
                if (!TextUtils.isEmpty(bean.getIconUrl())) {
                    return bean.getIconUrl();
                } else {
                    List<DeviceBean> deviceBeans = bean.getDeviceBeans();
                    if (deviceBeans != null && deviceBeans.size() > 0) {
                        DeviceBean deviceBean = deviceBeans.get(0);
                        if (deviceBean != null) {
                            return deviceBean.getIconUrl();
                        }
                    }
                }
            }
        } else {
            DeviceBean bean = TuyaHomeSdk.getDataInstance().getDeviceBean(entityId);
            if (bean != null) {
                return bean.getIconUrl();
            }
        }
        return "";
    }
}
