/*
 * Opens the condition and action editor screens of the scene module through two services looked up
 * from the app's service manager. Condition screens get the scene id plus the entity type and sub
 * id of an edited condition, or -1 and null for a new one. For actions, the executor string picks
 * one of four branches. Each branch fills an Intent with extras and passes it to the matching
 * service start method. An executor outside the switch starts nothing. The message branch reads
 * the scene under edit from SceneDataModelManager to preset its choices.
 */
package com.tuya.smart.scene.base.manager;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.action.api.AbsSceneActionService;
import com.tuya.smart.scene.base.bean.ConditionBeanWrapper;
import com.tuya.smart.scene.condition.api.AbsSceneConditionService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppServices;

public class SceneActivityManager {

    /**
     * Both services are fetched once, when the singleton is built, and cast without a check; every
     * navigation call below goes through them.
     */
    private AbsSceneConditionService mSceneConditionService =
            (AbsSceneConditionService) AppServices.getServiceManager().getService(AbsSceneConditionService.class.getName());
    private AbsSceneActionService mSceneActionService =
            (AbsSceneActionService) AppServices.getServiceManager().getService(AbsSceneActionService.class.getName());

    /**
     * Holder class: the JVM creates INSTANCE on the first getInstance call, and class
     * initialization makes that creation happen once even across threads.
     */
    static class SingleInstance {
        private static final SceneActivityManager INSTANCE = new SceneActivityManager();

        private SingleInstance() {}
    }

    public static SceneActivityManager getInstance() {
        return SceneActivityManager.SingleInstance.INSTANCE;
    }

    private SceneActivityManager() {

    }

    public void gotoConditionActivity(Activity act, int requestCode, String scenesId){
        mSceneConditionService.startConditionActivity(act,requestCode,scenesId,-1,null);
    }

    public void gotoConditionActivity(Activity act, int requestCode, String scenesId, ConditionBeanWrapper condition) {
        // A null condition sends the same -1 entity type and null sub id that the three-argument
        // overload uses for a new condition.
        mSceneConditionService.startConditionActivity(act,requestCode,scenesId,condition==null?-1:condition.getEntityType(),condition == null? null : condition.getEntitySubId());
    }

    public void gotoActionActivity(Activity act, String action, String scenesId, boolean isCreate) {
        gotoActionActivity(act, action, scenesId, isCreate, null);
    }

    public void gotoActionActivity(Activity act, String action, String scenesId, boolean isCreate, List<SceneTask> sceneTasks) {
        // Defaults for the shorter forms: no task list, an empty source type, panel type 1 and not
        // bound to a device panel.
        gotoActionActivity(act, action, scenesId, isCreate, sceneTasks, "", 1,false);
    }

    public void gotoActionActivity(Activity act, String action, String scenesId, boolean isCreate, List<SceneTask> sceneTasks, String createSceneSourceType, int panelType,boolean isDeviceBounded) {
        Intent intent = new Intent();
        intent.putExtra("extra_actionExecutor", action);
        // The scene id extra is left out when the id is null or empty, so the receiving screen
        // finds no key rather than an empty value.
        if (!TextUtils.isEmpty(scenesId)) {
            intent.putExtra("extra_scene_id", scenesId);
        }
        // 0/1: rule, 2: device, 3: app message, 4: delay
        int type = -1;
        // action must be non-null, because a switch on a null String throws NullPointerException;
        // any executor not listed keeps type -1, so none of the branches below runs.
        switch (action) {
            case "ruleTrigger":
                type = 0;
                break;
            case "ruleEnable":
                type = 1;
                break;
            case "dpIssue":
                type = 2;
                break;
            case "appPushTrigger":
                type = 3;
                break;
            case "delay":
                type = 4;
                break;
        }
        // Rule actions split the existing tasks by executor, e.g. tasks ruleTrigger, ruleEnable
        // and dpIssue give manual [ruleTrigger] and smart [ruleEnable], while dpIssue is dropped
        // because it does not start with rule.
        if (type == 0 || type == 1) {
            List<SceneTask> manualTaskList = new ArrayList<>();
            List<SceneTask> smartTaskList = new ArrayList<>();
            if (sceneTasks != null) {
                for (SceneTask task : sceneTasks) {
                    if (!TextUtils.isEmpty(task.getActionExecutor())
                            && task.getActionExecutor().startsWith("rule")) {
                        if (TextUtils.equals(task.getActionExecutor(), "ruleTrigger")) {
                            manualTaskList.add(task);
                        } else {
                            smartTaskList.add(task);
                        }
                    }
                }
            }
            // Both lists are always sent, empty when sceneTasks is null; the cast works because
            // ArrayList implements Serializable.
            intent.putExtra("manualTask", (Serializable) manualTaskList);
            intent.putExtra("smartTask", (Serializable) smartTaskList);
            mSceneActionService.startRuleActionActivity(act,intent);
        } else if (type == 3) {
            // Marks which message kinds the scene under edit already uses, so this branch requires
            // a scene to be set as the one under edit.
            List<SceneTask> sceneTaskList = SceneDataModelManager.getInstance().getCurEditSmartSceneBean().getActions();
            if (sceneTaskList != null && !sceneTaskList.isEmpty()) {
                for (SceneTask task : sceneTaskList) {
                    if (TextUtils.equals(task.getActionExecutor(), "mobileVoiceSend")) {
                        intent.putExtra("isChoosePhone", true);
                    } else if (TextUtils.equals(task.getActionExecutor(), "appPushTrigger")) {
                        intent.putExtra("isChoosePush", true);
                    } else if (TextUtils.equals(task.getActionExecutor(), "smsSend")) {
                        intent.putExtra("isChooseSms", true);
                    }
                }
            }
            intent.putExtra("isCreate", isCreate);
            mSceneActionService.startMessageActionActivity(act,intent);
        }else if (type==4){
            mSceneActionService.startDelayActionActivity(act,intent);
        } else if (type == 2) {
            // The device branch alone carries the source type, panel type and binding flag from
            // the long overload, plus a fixed type extra.
            intent.putExtra("type", "onlyWeather");
            intent.putExtra("createSceneSourceType",createSceneSourceType);
            intent.putExtra("panelType",panelType);
            intent.putExtra("boundedPanel",isDeviceBounded);
            mSceneActionService.startDeviceActionActivity(act,intent);
        }
    }
}
