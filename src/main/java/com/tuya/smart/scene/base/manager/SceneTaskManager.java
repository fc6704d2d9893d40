/*
 * Edits the action list of the scene currently being edited, which SceneDataModelManager holds.
 * Each mutator first checks that the given scene id matches that scene's id and otherwise returns
 * without doing anything. Tasks added one at a time pass through localSceneJudge; for a "dpIssue"
 * task on a ZigBee sub-device, it copies the gateway, group and scene ids from the current gateway
 * id map into the task's extra properties. The string arrays group executor names, and the four
 * predicate methods test whether a name belongs to one of them.
 */
package com.tuya.smart.scene.base.manager;

import android.text.TextUtils;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.SceneIdBean;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppResources;
import unnamed.AppServices;
import unnamed.ToastUtils;

public class SceneTaskManager {

    public static final String ACTIONEXECUTOR_MANUAL = "ruleTrigger";
    public static final String ACTIONEXECUTOR_SMART_ENABLE = "ruleEnable";
    public static final String ACTIONEXECUTOR_SMART_DISEABLE = "ruleDisable";
    public static final String ACTIONEXECUTOR_PUSH_MESSAGE = "appPushTrigger";
    public static final String ACTIONEXECUTOR_PHONE_NOTICE = "mobileVoiceSend";
    public static final String ACTIONEXECUTOR_SMS_NOTICE = "smsSend";
    public static final String ACTIONEXECUTOR_DEVICE = "dpIssue";
    //设备组下发
    public static final String ACTIONEXECUTOR_DEVICE_GROUP_DP_ISSUE = "deviceGroupDpIssue";
    public static final String ACTIONEXECUTOR_DEVICE_HONG_WAI = "irIssue";

    public static final String ACTIONEXECUTOR_DELAY = "delay";

    //获取当前的本地id
    public static final String EXTRA_PROPERTY_GID = "gid";
    public static final String EXTRA_PROPERTY_GWID = "gwId";
    public static final String EXTRA_PROPERTY_SID = "sid";

    public static final String ACTIONEXECUTOR_IRISSUEVII = "irIssueVii";
    public static final String ACTIONEXECUTOR_TOGGLE = "toggle";
    public static final String ACTIONEXECUTOR_DP_STEP = "dpStep";

    //多选传入的类型
    public static final int MULTI_TASK_TYPE_MESSAGE  = 1;
    public static final int MULTI_TASK_TYPE_MANUAL = 2;
    public static final int MULTI_TASK_TYPE_SAMRT = 3;

    /**
     * Holds every executor constant declared above, so taskTypeIsKnown returns false for any other
     * string.
     */
    public static final String[] ACTIONEXECUTORS = new String[]{
            ACTIONEXECUTOR_MANUAL, ACTIONEXECUTOR_SMART_ENABLE, ACTIONEXECUTOR_SMART_DISEABLE,
            ACTIONEXECUTOR_PUSH_MESSAGE, ACTIONEXECUTOR_PHONE_NOTICE, ACTIONEXECUTOR_SMS_NOTICE,
            ACTIONEXECUTOR_DEVICE_GROUP_DP_ISSUE, ACTIONEXECUTOR_DEVICE_HONG_WAI, ACTIONEXECUTOR_DEVICE,
            ACTIONEXECUTOR_DELAY, ACTIONEXECUTOR_IRISSUEVII, ACTIONEXECUTOR_TOGGLE,ACTIONEXECUTOR_DP_STEP
    };

    /**
     * Executors that callers treat specially. "irIssue" is in this list and also in
     * ACTIONEXCUTOR_IS_DEVICES, so the two groups overlap.
     */
    public static final String[] ACTIONEXECUTORS_SPECIAL_TYPE = new String[]{
            ACTIONEXECUTOR_MANUAL, ACTIONEXECUTOR_SMART_ENABLE, ACTIONEXECUTOR_SMART_DISEABLE,
            ACTIONEXECUTOR_PUSH_MESSAGE, ACTIONEXECUTOR_PHONE_NOTICE, ACTIONEXECUTOR_SMS_NOTICE,
            ACTIONEXECUTOR_DELAY, ACTIONEXECUTOR_DEVICE_HONG_WAI,
    };

    /**
     * Device executors for which local ids apply. Of these, localSceneJudge stamps ids only on
     * "dpIssue".
     */
    public static final String[] ACTIONEXECITORS_DEVICES_CAN_LOCAL = new String[]{
            ACTIONEXECUTOR_DEVICE, ACTIONEXECUTOR_DEVICE_GROUP_DP_ISSUE, ACTIONEXECUTOR_IRISSUEVII
    };

    public static final String[] ACTIONEXCUTOR_IS_DEVICES = new String[]{
            ACTIONEXECUTOR_DEVICE, ACTIONEXECUTOR_DEVICE_GROUP_DP_ISSUE, ACTIONEXECUTOR_IRISSUEVII,
            ACTIONEXECUTOR_DEVICE_HONG_WAI, ACTIONEXECUTOR_TOGGLE,ACTIONEXECUTOR_DP_STEP
    };

    public static SceneTaskManager getInstance() {
        return SceneTaskManager.SingleInstance.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is built the first time getInstance touches this class, and the JVM's
     * class initialisation makes that happen once.
     */
    static class SingleInstance {
        private static final SceneTaskManager INSTANCE = new SceneTaskManager();

        private SingleInstance() {}
    }

    /**
     * Replaces the action at index with task. A mismatched scene, a null action list, or an index
     * at or past the end leaves the scene unchanged.
     */
    public void sceneTaskUpdate(String sceneId, SceneTask task, int index) {
        SmartSceneBean smartSceneBean = SceneDataModelManager.getInstance().getCurEditSmartSceneBean();
        if (smartSceneBean == null) {
            return;
        }

        if (!TextUtils.equals(sceneId, smartSceneBean.getId())) {
            return;
        }

        List<SceneTask> sceneTasks = smartSceneBean.getActions();
        if (sceneTasks == null || sceneTasks.size() <= index) {
            return;
        }

        //dp点下发本地判断
        localSceneJudge(task);

        // Removing and then inserting at the same index keeps the task in its original position in
        // the list.
        smartSceneBean.getActions().remove(index);
        smartSceneBean.getActions().add(index, task);
    }

    /**
     * 对于dp点步骤的数据，进行本地的判断
     */
    private void localSceneJudge(SceneTask task) {
        //1. dp点步骤，且规则本地创建
        if (!TextUtils.equals(SceneTaskManager.ACTIONEXECUTOR_DEVICE, task.getActionExecutor())) {
            return;
        }

        //规则不是本地创建（没有创建成功或者云端拉取），不存在本地sid
        if (SceneDataModelManager.getInstance().getCurrentGwIdBean().isEmpty()) {
            return;
        }
        //2. 查找设备，处于子设备位置
        String id = task.getEntityId();
        // The entity id is looked up as a device. If the id is unknown, or the device is not a
        // ZigBee sub-device, nothing is stamped.
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(id);
        if (deviceBean == null || !deviceBean.isZigBeeSubDev()) {
            return;
        }

        //3.在本地申请的id中，找到对应的id
        //对应的连接点
        SceneIdBean sceneIdBean = SceneDataModelManager.getInstance().getCurrentGwIdBean().get(deviceBean.getMeshId());
        // The map is keyed by the device's mesh id. A device whose mesh has no entry gets no ids.
        if (sceneIdBean == null) {
            return;
        }
        // When the task has no extra property map, a new map is created and set on the task.
        Map<String, Object> stringObjectMap = task.getExtraProperty();
        if (stringObjectMap == null) {
            stringObjectMap = new HashMap<>();
            task.setExtraProperty(stringObjectMap);
        }
        // Calling put overwrites any earlier values, so updating a task refreshes its ids.
        stringObjectMap.put(EXTRA_PROPERTY_GWID, sceneIdBean.getGwId());
        stringObjectMap.put(EXTRA_PROPERTY_GID, sceneIdBean.getGid());
        stringObjectMap.put(EXTRA_PROPERTY_SID,sceneIdBean.getSid());
    }

    /**
     * Appends task to the edited scene. The device lookup runs for every task, but a missing
     * device blocks only "dpIssue" tasks, which show a toast and are not added.
     */
    public void sceneTaskCreate(String sceneId, SceneTask task) {
        SmartSceneBean smartSceneBean = SceneDataModelManager.getInstance().getCurEditSmartSceneBean();
        if (smartSceneBean == null) {
            return;
        }

        if (!TextUtils.equals(sceneId, smartSceneBean.getId())) {
            return;
        }

        //dp点下发的设备已不存在时，提示并不再添加
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(task.getEntityId());
        if (TextUtils.equals(SceneTaskManager.ACTIONEXECUTOR_DEVICE, task.getActionExecutor()) && deviceBean == null) {
            ToastUtils.showToast(AppServices.getApplication(), AppResources.StringIds.scene_action_device_maybe_removed);
            return;
        }

        List<SceneTask> sceneTasks = smartSceneBean.getActions();
        // The first action of an empty scene goes through the same local-id step as later actions.
        if (sceneTasks == null) {
            localSceneJudge(task);
            List<SceneTask> sceneTasksNew = new ArrayList<>();
            sceneTasksNew.add(task);
            smartSceneBean.setActions(sceneTasksNew);
        } else {
            //dp点下发步骤本地的数据处理
            localSceneJudge(task);
            sceneTasks.add(task);
        }
    }

    /**
     * Replaces every existing action in one category with sceneTasksNew. For example, with actions
     * [appPushTrigger, dpIssue, smsSend], type MULTI_TASK_TYPE_MESSAGE and new list
     * [appPushTrigger'], the result is [dpIssue, appPushTrigger']. An unknown type removes nothing
     * and only appends. New tasks do not go through localSceneJudge.
     */
    public void multiTaskUpdate(String sceneId, List<SceneTask> sceneTasksNew, int sceneTaskType) {

        SmartSceneBean smartSceneBean = SceneDataModelManager.getInstance().getCurEditSmartSceneBean();
        if (smartSceneBean == null) {
            return;
        }

        if (!TextUtils.equals(sceneId, smartSceneBean.getId())) {
            return;
        }

        // Matches are collected first and removed after the loop, so the list is not shrunk while
        // it is walked by index.
        List<SceneTask> removeSceneTasks = new ArrayList<>();

        List<SceneTask> normalTasks = smartSceneBean.getActions();
        if (normalTasks == null) {
            // With no existing actions, a copy of the new list becomes the action list.
            smartSceneBean.setActions(new ArrayList<>(sceneTasksNew));
        } else {
            int size = normalTasks.size();
            for (int i = 0; i < size; i++) {
                SceneTask sceneTask = normalTasks.get(i);
                switch (sceneTaskType) {
                    //通用消息
                    case MULTI_TASK_TYPE_MESSAGE :
                        if (TextUtils.equals(sceneTask.getActionExecutor(), SceneTaskManager.ACTIONEXECUTOR_PUSH_MESSAGE)
                                || TextUtils.equals(sceneTask.getActionExecutor(), SceneTaskManager.ACTIONEXECUTOR_PHONE_NOTICE)
                                || TextUtils.equals(sceneTask.getActionExecutor(), SceneTaskManager.ACTIONEXECUTOR_SMS_NOTICE)) {
                            removeSceneTasks.add(sceneTask);
                        }
                        break;
                    case MULTI_TASK_TYPE_SAMRT:
                        if (TextUtils.equals(sceneTask.getActionExecutor(), SceneTaskManager.ACTIONEXECUTOR_SMART_ENABLE)
                                || TextUtils.equals(sceneTask.getActionExecutor(), SceneTaskManager.ACTIONEXECUTOR_SMART_DISEABLE)) {
                            removeSceneTasks.add(sceneTask);
                        }
                        break;
                    case MULTI_TASK_TYPE_MANUAL:
                        if (TextUtils.equals(sceneTask.getActionExecutor(), SceneTaskManager.ACTIONEXECUTOR_MANUAL)) {
                            removeSceneTasks.add(sceneTask);
                        }
                        break;
                    default:
                        break;
                }
            }
            normalTasks.removeAll(removeSceneTasks);
            normalTasks.addAll(sceneTasksNew);
        }
    }

    /**
     * Removes the action at index. A mismatched scene, a null list, or an index at or past the end
     * is ignored.
     */
    public void sceneTaskDelete(String sceneId, int index) {
        SmartSceneBean smartSceneBean = SceneDataModelManager.getInstance().getCurEditSmartSceneBean();
        if (smartSceneBean == null) {
            return;
        }

        if (!TextUtils.equals(sceneId, smartSceneBean.getId())) {
            return;
        }

        List<SceneTask> sceneTasks = smartSceneBean.getActions();
        if (sceneTasks == null || sceneTasks.size() <= index) {
            return;
        }

        sceneTasks.remove(index);
    }

    //通过类型判断
    public boolean taskTypeIsKnown(String actionExecutor) {
        for (String temp : ACTIONEXECUTORS) {
            if (TextUtils.equals(actionExecutor, temp)) {
                return true;
            }
        }

        return false;
    }

    //选择需要进行特殊的处理
    public boolean taskIsSpecialType(String actionExecutor) {
        for (String temp : ACTIONEXECUTORS_SPECIAL_TYPE) {
            if (TextUtils.equals(temp ,actionExecutor)) {
                return true;
            }
        }
        return false;
    }

    //设备数据系，需要进行sid等信息赋值
    public boolean taskIsCanLocalExecute(String actionExecutor) {
        for (String temp : ACTIONEXECITORS_DEVICES_CAN_LOCAL) {
            if (TextUtils.equals(temp, actionExecutor)) {
                return true;
            }
        }
        return false;
    }

    //设备选择
    public boolean taskIsDevice(String actionExecutor) {
        for (String temp : ACTIONEXCUTOR_IS_DEVICES) {
            if (TextUtils.equals(temp, actionExecutor)) {
                return true;
            }
        }
        return false;
    }
}
