/*
 * Builds a new scene from the view's name, cover and top flag and the model's conditions, actions
 * and match type, checks it, then creates it through SceneEditModel. When zigbeeEnabled is set and
 * some actions target Zigbee sub-devices, save first sends those tasks for local-scene
 * configuration and keeps the built bean in pendingSceneBean. A later type-20 scene event creates
 * that bean, and a type-40 event retries the failed tasks.
 */
package unnamed;

import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.event.ZigbeeValidateEvent;
import com.tuya.smart.scene.edit.activity.SmartAddActivity;
import com.tuya.smart.scene.edit.model.IBaseSceneModel;
import com.tuya.smart.scene.edit.view.ISceneEditView;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class SceneEditPresenter extends BaseSceneEditPresenter implements ZigbeeValidateEvent {

    private SmartSceneBean pendingSceneBean;
    protected boolean noConditions;
    protected boolean zigbeeEnabled;
    private boolean validating;

    public SceneEditPresenter(Activity activity, ISceneEditView iSceneView) {
        super(activity, iSceneView);
    }

    @Override
    protected IBaseSceneModel createSceneModel() {
        return new SceneEditModel(activity, mHandler);
    }

    @Override
    public boolean hasUnsavedChanges() {
        return noConditions || zigbeeEnabled || validating;
    }

    @Override
    public void initData() {
        super.initData();
        view.showTaskList(new ArrayList<>());
    }

    @Override
    public void save() {
        if (validateScene()) {
            // 先保存三个属性： 最终保存：条件， 任务， 名字
            SmartSceneBean sceneBean = new SmartSceneBean();
            // Both lists are the shared current edit bean's own lists, so the new bean shares
            // them.
            List<SceneCondition> conditions = model.getConditionList();
            List<SceneTask> actions = model.getTaskList();

            // Only SmartAddActivity requires conditions; a list that holds just the type-99
            // placeholder is not empty and passes.
            if (activity instanceof SmartAddActivity && (conditions == null || conditions.size() == 0)) {
                // Validation failures are sent as handler message 1107, the code the model uses
                // for modify errors, with a Result carrying 100001, 100002 or 100003 and the text.
                Message msg = mHandler.obtainMessage(1107);
                msg.obj = new Result("100001", activity.getString(R.string.conditions_not_empty));
                mHandler.sendMessage(msg);
                return;
            }
            if (actions == null || actions.size() == 0) {
                Message msg = mHandler.obtainMessage(1107);
                msg.obj = new Result("100002", activity.getString(R.string.actions_not_empty));
                mHandler.sendMessage(msg);
                return;
            }

            String delayTip = SceneUtils.getDelayTipText(actions);
            if (!TextUtils.isEmpty(delayTip)) {
                Message msg = mHandler.obtainMessage(1107);
                msg.obj = new Result("100003", delayTip);
                mHandler.sendMessage(msg);
                return;
            }

            sceneBean.setPreConditions(model.getSceneBean().getPreConditions());
            sceneBean.setName(view.getSceneName());
            sceneBean.setConditions(conditions);
            sceneBean.setActions(actions);
            sceneBean.setBackground(view.getBackgroundUrl());
            sceneBean.setCoverIcon(view.getIconUri());
            sceneBean.setCoverColor(view.getColorValue());
            sceneBean.setTop(view.isShowHomeChecked());
            // A match type of 0 is saved as 1; any other value, such as 2, is kept.
            sceneBean.setMatchType(model.getMatchType() == 0 ? 1 : model.getMatchType());

            List<SceneTask> needValidateTasks = new ArrayList<>();
            List<SceneTask> actionList = sceneBean.getActions();
            // Step actions are skipped. An action counts only when its entity resolves to a
            // DeviceBean that is a Zigbee sub-device, so unknown ids are skipped too.
            for (SceneTask task : actionList) {
                if (SceneUtils.isStepAction(task.getActionExecutor())) {
                    continue;
                }

                DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(task.getEntityId());
                if (null != deviceBean && deviceBean.isZigBeeSubDev()) {
                    needValidateTasks.add(task);
                }
            }

            List<SceneCondition> conditionList = sceneBean.getConditions();

            // With no conditions, or the type-99 placeholder first, isSupported(0) decides;
            // otherwise isSupported(1) decides. A true result shows the count limit and stops the
            // save.
            if (conditionList == null || conditionList.isEmpty()
                    || (conditionList.get(0).getEntityType() == 99)) {
                if (isSupported(0)) {
                    view.showMaxCountLimit(true);
                    return;
                }
            } else {
                if (isSupported(1)) {
                    view.showMaxCountLimit(false);
                    return;
                }
            }

            // 需要先校验 zigbee 子设备
            if (zigbeeEnabled && !needValidateTasks.isEmpty()) {
                // The bean waits here until a type-20 event. The empty second list means no
                // success is dropped, and configLocalScene trims needValidateTasks to the failures
                // in place; the outcome returns as model result 1108 or 1112.
                pendingSceneBean = sceneBean;
                view.showZigbeeValidating();
                model.configLocalScene(needValidateTasks, new ArrayList<SceneTask>());
            } else {
                model.createScene(sceneBean);
            }
        }
    }

    /** Whether the zigbee gateway of one of the scene's sub-device actions is online. */
    protected boolean isGatewayAvailable() {
        // The gateway is looked up by the sub-device's mesh id. The method returns false when
        // there is no Zigbee sub-device action or none has an online gateway.
        for (SceneTask task : model.getTaskList()) {
            DeviceBean dev = TuyaHomeSdk.getDataInstance().getDeviceBean(task.getEntityId());
            if (dev != null && dev.isZigBeeSubDev()) {
                DeviceBean gateway = TuyaHomeSdk.getDataInstance().getDeviceBean(dev.getMeshId());
                if (gateway != null && gateway.getIsOnline()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onEvent(SceneEvent event) {
        if (event.getType() == 20) {
            // Creates the bean only if save stored one; a type-20 event with no earlier Zigbee
            // save does nothing.
            if (pendingSceneBean != null) {
                model.createScene(pendingSceneBean);
            }
        } else if (event.getType() == 40) {
            // Shows the validating state again and retries the failed tasks with code 40, which
            // the model reports as 1109.
            view.showZigbeeValidating();
            model.retryFailedTasks(event.getType());
        }
    }


}
