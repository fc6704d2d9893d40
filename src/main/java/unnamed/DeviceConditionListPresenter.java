/*
 * Lists the condition points of one device for the scene editor and saves the chosen one. loadData
 * fetches the device's condition tasks, rebuilds the shared condition list of the presenter's
 * model with one blank wrapper per task, then signals message 2 (message 1 with a Result on
 * error). When a value is picked, onConditionChanged builds a device condition from the
 * presenter's parameters, stores it in the scene being edited and closes the condition pages.
 * devId, sceneId, conditionModel and mHandler come from the ConditionListPresenter2 superclass and
 * must be set before these methods run.
 */
package unnamed;

import android.app.Activity;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.dev.TaskListBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.scene.action.view.IFuncListView;
import com.tuya.smart.scene.base.bean.ConditionBeanWrapper;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The data points of one device ("devId") that can start a scene: the cloud's condition tasks of
 * the device, a row each; the value picked for one becomes a device condition (entity type 1) of
 * the scene being edited, and the condition pages close.
 */
public class DeviceConditionListPresenter extends ConditionListPresenter2 {

    public DeviceConditionListPresenter(Activity activity, IFuncListView view) {
        super(activity, view);
    }

    @Override
    public void loadData() {
        // The result callback fills the list the model owns, so the view reads the rows from the
        // model after message 2.
        TuyaHomeSdk.getSceneManagerInstance().getDeviceConditionOperationList(devId, new ITuyaResultCallback<List<TaskListBean>>() {
            @Override
            public void onSuccess(List<TaskListBean> result) {
                // The model must be a ConditionListModelImpl; any other model type throws
                // ClassCastException here.
                List<ConditionBeanWrapper> wrappers = ((ConditionListModelImpl) conditionModel).conditions;
                // Cleared before refilling, so reloading never duplicates rows.
                wrappers.clear();
                for (TaskListBean task : result) {
                    // the wrapper of a condition on this point with no value chosen yet
                    SceneCondition blank = new SceneCondition();
                    List<Object> expr = new ArrayList<>();
                    // The expression names the point as "$dp" plus its id with an open value; dp
                    // id 1 gives ["$dp1", "==", null].
                    expr.add(new ArrayList<>(java.util.Arrays.asList("$dp" + task.getDpId(), "==", null)));
                    blank.setExpr(expr);
                    // Each wrapper is built from just its own task, tied to this device.
                    ConditionBeanWrapper wrapper = SceneConditionUtils.buildConditionWrapper(Collections.singletonList(task), blank, devId);
                    // No key chosen, so the row opens with nothing selected.
                    wrapper.setChooseKey(null);
                    // An entity type of 0 from the builder is raised to 1, the device condition
                    // type; other types are kept.
                    if (wrapper.getEntityType() == 0) {
                        wrapper.setEntityType(1);
                    }
                    wrappers.add(wrapper);
                }
                // Sent only after every task is wrapped, so the view sees the complete list.
                mHandler.sendEmptyMessage(2);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                mHandler.sendMessage(mHandler.obtainMessage(1, new com.tuya.smart.android.mvp.bean.Result(errorCode, errorMessage)));
            }
        });
    }

    @Override
    protected void onConditionChanged() {
        ConditionParams params = buildConditionParams();
        DeviceBean device = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        // With no dp ids picked, or the device missing from the local cache, nothing is saved and
        // the pages stay open.
        if (params.getDpIds() == null || device == null) {
            return;
        }
        // The condition starts from the device and dp ids, then takes expression, display text,
        // extra info and icon from the collected parameters.
        SceneCondition condition = SceneCondition.createDevCondition(device, params.getDpIds(), null);
        condition.setExpr(params.getExpressions());
        condition.setExprDisplay(params.getDisplayText());
        condition.setExtraInfo(params.getExtraInfo());
        condition.setIconUrl(params.getIconUrl());
        SceneDataModelManager.getInstance().sceneConditionUpdate(sceneId, condition, -1);
        // Closing follows the save, so the editor already holds the new condition when it comes
        // back.
        SceneEditorHelper.notifyFinish();
    }
}
