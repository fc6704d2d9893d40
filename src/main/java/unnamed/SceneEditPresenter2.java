/*
 * Drives the scene edit screen: it fills the view from the edit model, checks and saves the scene,
 * and coordinates with Zigbee gateways when device actions must also be stored locally. save
 * splits into a new-scene path and an update path. Each path rejects empty conditions, empty
 * actions or a delay problem by posting message 1107 with a Result to mHandler. When gateway work
 * is needed, the assembled bean is kept in pendingSceneBean and configLocalScene is started.
 * onEvent later creates, modifies, retries or deletes depending on the event type that comes back.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.event.ZigbeeValidateEvent;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.scene.edit.model.IBaseSceneModel;
import com.tuya.smart.scene.edit.view.ISceneEditView;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SceneEditPresenter2 extends SceneEditPresenter implements ZigbeeValidateEvent {
    /**
     * Bean assembled by the last save that went through the gateway branch; onEvent reads it when
     * the gateway flow reports back.
     */
    private SmartSceneBean pendingSceneBean;
    /**
     * Diff results of updateExistingScene: tasks to push to the gateway and tasks to remove from
     * it, both cleared at the start of each diff.
     */
    private List<SceneTask> zigbeeAddedTasks = new ArrayList<>();
    private List<SceneTask> zigbeeRemovedTasks = new ArrayList<>();

    public SceneEditPresenter2(Activity activity, ISceneEditView view) {
        super(activity, view);
        // Computed once, from the scene being edited, when the presenter is built;
        // hasUnsavedChanges reports true while it holds.
        noConditions = SceneDataModelManager.getInstance().getCurEditSmartSceneBean().conditions == null ||
                SceneDataModelManager.getInstance().getCurEditSmartSceneBean().conditions.isEmpty();
    }

    @Override
    protected IBaseSceneModel createSceneModel() {
        return new IntentSceneEditModel(activity, mHandler);
    }

    @Override
    public boolean hasUnsavedChanges() {
        // True for a scene that began without conditions, or once a save has turned on gateway
        // storage.
        return noConditions || zigbeeEnabled;
    }

    @Override
    public void initData() {
        // This runs before super.initData(), so the view is told model.isRecommended() before the base setup
        // happens.
        view.onSaveStateChanged(model.isRecommended());

        super.initData();

        Intent intent = activity.getIntent();
        // For a smart-created, non-recommended scene, the name is built from the first condition
        // and the first action only. If either list is null or empty, the name view is not set at
        // all.
        boolean isSmartCreate = intent.getBooleanExtra("extra_isSmartCreate", false);
        if (isSmartCreate && !model.isRecommended()) {
            SmartSceneBean smartSceneBean = SceneDataModelManager.getInstance().getCurEditSmartSceneBean();
            if (smartSceneBean.getConditions() != null && smartSceneBean.getConditions().size() >
                    0 && smartSceneBean.getActions() != null && !smartSceneBean.getActions().isEmpty()) {
                String desc = SceneUtils.buildSceneDescription(activity, smartSceneBean.getConditions().get(0),
                        smartSceneBean.getActions().get(0));
                view.setSceneName(desc);
            }

        } else {
            view.setSceneName(model.getSceneName());
        }
        // Smart-created scenes always start with the show-on-home switch on.
        view.setShowHomeChecked(isSmartCreate || model.isTop());

        view.showTaskList(model.getActions());

        view.showConditions(model.getConditions());

        view.setConditionType(model.getMatchType());

        view.setUpdateTipsVisible(model.hasUnsupportedActions());

        view.showEffectivePeriod();
    }

    @Override
    public void save() {
        // An empty or null id on the scene being edited means it has never been stored, so it is
        // created rather than updated.
        if (validateScene()) {
            SmartSceneBean curEditSmartSceneBean = SceneDataModelManager.getInstance().getCurEditSmartSceneBean();
            if (TextUtils.isEmpty(curEditSmartSceneBean.getId())) {
                saveNewScene();
            } else {
                updateExistingScene();
            }
        }
    }

    private void saveNewScene() {
        SmartSceneBean sceneBeanNew = new SmartSceneBean();
        List<SceneCondition> conditions = model.getConditionList();
        List<SceneTask> tasks = model.getTaskList();
        // Each rejection posts message 1107 with its own code and stops the save: 100001 for no
        // conditions, 100002 for no actions, and 100003 carrying the delay tip text.
        if (conditions == null || conditions.size() == 0) {

            Message msg = mHandler.obtainMessage(1107);
            msg.obj = new Result("100001", activity.getString(R.string.conditions_not_empty));
            mHandler.sendMessage(msg);
            return;
        }
        if (tasks == null || tasks.size() == 0) {

            Message msg = mHandler.obtainMessage(1107);
            msg.obj = new Result("100002", activity.getString(R.string.actions_not_empty));
            mHandler.sendMessage(msg);
            return;
        }
        // A non-empty tip blocks the save and becomes the error text.
        String s = SceneUtils.getDelayTipText(tasks);
        if (!TextUtils.isEmpty(s)) {
            Message msg = mHandler.obtainMessage(1107);
            msg.obj = new Result("100003", s);
            mHandler.sendMessage(msg);
            return;
        }


        sceneBeanNew.setPreConditions(model.getSceneBean().getPreConditions());
        sceneBeanNew.setName(view.getSceneName());
        sceneBeanNew.setConditions(conditions);
        sceneBeanNew.setActions(tasks);
        sceneBeanNew.setBackground(view.getBackgroundUrl());
        sceneBeanNew.setCoverIcon(view.getIconUri());
        sceneBeanNew.setCoverColor(view.getColorValue());
        sceneBeanNew.setTop(view.isShowHomeChecked());
        // New scenes are stored disabled, and a match type of 0 is replaced by 1.
        sceneBeanNew.setEnabled(false);
        sceneBeanNew.setMatchType(model.getMatchType() == 0 ? 1 : model.getMatchType());
        List<SceneTask> zigbeeTasks = new ArrayList<>();
        // Collects every non-step action whose device is a Zigbee sub-device, whether online or
        // not. Actions without a known device are skipped.
        for (SceneTask task : sceneBeanNew.getActions()) {
            if (SceneUtils.isStepAction(task.getActionExecutor())) {
                continue;
            }
            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(task.getEntityId());
            if (deviceBean != null && deviceBean.isZigBeeSubDev()) {
                zigbeeTasks.add(task);
            }
        }

        // A tap-to-run scene whose Zigbee actions have a gateway online is kept on the gateways.
        zigbeeEnabled = com.tuya.smart.scene.base.manager.SceneConditionManager.getInstance().isManual(conditions) && isGatewayAvailable();
        // With zigbee enabled, the gateway tasks are sent first and the scene is parked. The scene
        // itself is saved when the type-20 event (the gateways' results seen) arrives.
        if (zigbeeEnabled && !zigbeeTasks.isEmpty()) {
            // The removal list is empty for a new scene, and createScene waits for the event
            // handled in onEvent.
            pendingSceneBean = sceneBeanNew;
            view.showZigbeeValidating();
            model.configLocalScene(zigbeeTasks, new ArrayList<>());
        } else {
            // Without gateway storage, or with no Zigbee actions, the scene is created at once and
            // pendingSceneBean stays as it was.
            model.createScene(sceneBeanNew);
        }
    }


    private void updateExistingScene() {
        SmartSceneBean sceneBeanNew = new SmartSceneBean();

        sceneBeanNew.setName(view.getSceneName());

        List<SceneCondition> conditions = model.getConditionList();
        if (conditions == null || conditions.isEmpty()) {
            Message msg = mHandler.obtainMessage(1107);
            msg.obj = new Result("100001", activity.getString(R.string.conditions_not_empty));
            mHandler.sendMessage(msg);
            return;
        }
        List<SceneTask> actions = model.getTaskList();
        List<SceneTask> dstTasks = model.getOriginalActions();
        if (actions == null || actions.isEmpty()) {

            Message msg = mHandler.obtainMessage(1107);
            msg.obj = new Result("100002", activity.getString(R.string.actions_not_empty));
            mHandler.sendMessage(msg);
            return;
        }
        String s = SceneUtils.getDelayTipText(actions);
        if (!TextUtils.isEmpty(s)) {
            Message msg = mHandler.obtainMessage(1107);
            msg.obj = new Result("100003", s);
            mHandler.sendMessage(msg);
            return;
        }

        boolean hasZigbeeTask = false;
        // Zigbee tasks are looked for only when the stored scene is not a local linkage and has no
        // conditions or a single condition of entity type 99. Current actions are checked first,
        // and the original actions only if none matched.
        if (!model.getSceneBean().isLocalLinkage() && (model.getSceneBean().getConditions() == null
                || model.getSceneBean().getConditions().isEmpty()
                || (model.getSceneBean().getConditions().size() == 1 && model.getSceneBean().getConditions().get(0).getEntityType() == 99))) {
            for (SceneTask task : actions) {
                DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(task.getEntityId());
                if (deviceBean != null && deviceBean.isZigBeeSubDev()) {
                    hasZigbeeTask = true;
                    break;
                }
            }
            if (!hasZigbeeTask) {
                for (SceneTask task : dstTasks) {
                    DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(task.getEntityId());
                    if (deviceBean != null && deviceBean.isZigBeeSubDev()) {
                        hasZigbeeTask = true;
                        break;
                    }
                }
            }

        }

        sceneBeanNew.setPreConditions(model.getSceneBean().getPreConditions());
        sceneBeanNew.setBoundForPanel(model.getSceneBean().isBoundForPanel());
        sceneBeanNew.setConditions(conditions);
        sceneBeanNew.setActions(actions);
        sceneBeanNew.setBackground(view.getBackgroundUrl());
        // Colour and icon fall back to the stored scene's values when the view returns null. The
        // background is always taken from the view, and the top flag comes from the model rather
        // than the switch.
        sceneBeanNew.setCoverColor(view.getColorValue() == null ? model.getSceneBean().getCoverColor() : view.getColorValue());
        sceneBeanNew.setCoverIcon(view.getIconUri() == null ? model.getSceneBean().getCoverIcon() : view.getIconUri());
        sceneBeanNew.setTop(model.isTop());
        sceneBeanNew.setId(model.getSceneBean().getId());
        sceneBeanNew.setMatchType(model.getMatchType() == 0 ? 1 : model.getMatchType());
        sceneBeanNew.setNewLocalScene(model.getSceneBean().isNewLocalScene());
        sceneBeanNew.setLocalLinkage(model.getSceneBean().isLocalLinkage());
        sceneBeanNew.setEnabled(model.getSceneBean().isEnabled());

        boolean avail = isGatewayAvailable() || SceneDataModelManager.getInstance().hasGwIdBeanForCurrentEditScene();
        // Gateway sync needs three things: a zigbee task, a reachable gateway (or a gateway id
        // bean for this scene), and model.isFinished().
        if (hasZigbeeTask && avail && model.isFinished()) {
            // hasInNew gathers the entity ids of removed old tasks, and hasNotInNew those of added
            // new tasks. Both loops work on the lists returned by filterOutStepTasks and compare
            // only online Zigbee sub-devices.
            List<String> hasInNew = new ArrayList<>();
            List<String> hasNotInNew = new ArrayList<>();
            zigbeeRemovedTasks.clear();
            zigbeeAddedTasks.clear();
            List<SceneTask> dstNewTasks = SceneUtils.filterOutStepTasks(dstTasks);
            List<SceneTask> actionsNew = SceneUtils.filterOutStepTasks(actions);

            // old online zigbee tasks without a matching new task have to be removed from the gateway
            for (int i = 0; i < dstNewTasks.size(); i++) {
                SceneTask dstTask = dstNewTasks.get(i);
                DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(dstTask.getEntityId());
                if (deviceBean == null || !deviceBean.getIsOnline() || !deviceBean.isZigBeeSubDev())
                    continue;

                // An old task counts as kept only if some new task for the same entity has an
                // executor property map of equal size, with every key present and equal. For
                // example, old {1: true} against new {1: false} finds no match, so the old task is
                // queued for removal.
                boolean needAdd = true;
                for (SceneTask task : actionsNew) {
                    if (!TextUtils.equals(task.getEntityId(), dstTask.getEntityId())) {
                        continue;
                    }
                    Map<String, Object> srcMap = dstTask.getExecutorProperty();
                    Map<String, Object> dstmap = task.getExecutorProperty();
                    if (srcMap.size() != dstmap.size()) {
                        continue;
                    }
                    boolean sameValue = true;
                    for (Map.Entry<String, Object> stringObjectEntry : srcMap.entrySet()) {
                        String key = stringObjectEntry.getKey();
                        if (!dstmap.containsKey(key) || !stringObjectEntry.getValue().equals(dstmap.get(key))) {
                            sameValue = false;
                        }
                    }
                    if (sameValue) {
                        needAdd = false;
                        break;
                    }
                }
                if (needAdd) {
                    zigbeeRemovedTasks.add(dstTask);
                    hasInNew.add(dstTask.getEntityId());
                }
            }

            // new online zigbee tasks that differ from the old ones have to be added to the gateway
            for (int i = 0; i < actionsNew.size(); i++) {
                SceneTask srcTask = actionsNew.get(i);
                DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(srcTask.getEntityId());
                if (deviceBean == null || !deviceBean.getIsOnline() || !deviceBean.isZigBeeSubDev())
                    continue;
                boolean needAdd = true;
                // If this entity's old task was queued for removal, the new task is always added,
                // so the changed task in the example above is both removed and re-added. Otherwise
                // it is skipped when any old task for the entity has each of its own keys present
                // and equal in the new map; only the old task's keys are compared.
                if (!hasInNew.contains(srcTask.getEntityId())) {
                    for (SceneTask dstTask : dstNewTasks) {
                        if (dstTask.getEntityId().equals(srcTask.getEntityId())) {
                            boolean sameValue = true;
                            for (Map.Entry<String, Object> stringObjectEntry : dstTask.getExecutorProperty().entrySet()) {
                                Object o = srcTask.getExecutorProperty().get(stringObjectEntry.getKey());
                                if (o == null || !o.equals(stringObjectEntry.getValue())) {
                                    sameValue = false;
                                }
                            }
                            if (sameValue)
                                needAdd = false;
                        }
                    }
                }
                if (needAdd) {
                    zigbeeAddedTasks.add(srcTask);
                    hasNotInNew.add(srcTask.getEntityId());
                }
            }
            // Every other new task that shares an entity id with an added task is added too,
            // skipping tasks already in the list. This pass does not check online or Zigbee
            // status.
            for (SceneTask task : actionsNew) {
                if (hasNotInNew.contains(task.getEntityId())) {
                    if (!zigbeeAddedTasks.contains(task))
                        zigbeeAddedTasks.add(task);
                }
            }
            // Stored even when nothing differs; in that case the scene is modified directly and no
            // gateway step runs.
            pendingSceneBean = sceneBeanNew;
            if (zigbeeAddedTasks.isEmpty() && zigbeeRemovedTasks.isEmpty()) {
                model.modifyScene(sceneBeanNew);
            } else {
                view.showZigbeeValidating();
                model.configLocalScene(zigbeeAddedTasks, zigbeeRemovedTasks);
            }
        } else {
            // Recommended scenes go through saveRecommendScene; all others are modified in place.
            if (model.getSceneBean().isRecommended()) {
                model.saveRecommendScene(sceneBeanNew);
            } else {
                model.modifyScene(sceneBeanNew);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onEvent(SceneEvent event) {
        // Type 30: with no pending bean, or one whose actions are empty, the screen closes after a
        // 100 ms delay; otherwise the pending bean is modified.
        if (event.getEventType() == 30) {
            if (pendingSceneBean == null) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.finishActivity();
                    }
                }, 100L);
                return;
            }
            if (pendingSceneBean.getActions().isEmpty()) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.finishActivity();
                    }
                }, 100L);
            } else {
                model.modifyScene(pendingSceneBean);
            }
        } else if (event.getEventType() == 20 && pendingSceneBean != null) {
            // A type 20 event with no pending bean is ignored.
            model.createScene(pendingSceneBean);
        } else if (event.getEventType() == 40 ||
                event.getEventType() == 60) {
            // Types 40 and 60 show the validating state again and pass the event type on to
            // retryFailedTasks. Type 50 deletes the scene, and any other type is ignored.
            view.showZigbeeValidating();
            model.retryFailedTasks(event.getEventType());
        } else if (event.getEventType() == 50) {
            model.deleteScene();
        }
    }
}
