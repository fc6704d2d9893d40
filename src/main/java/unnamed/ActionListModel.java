/*
 * getDeviceTaskFunctionList asks the scene manager for the function list of one id, choosing the
 * group or device call by the flag fixed at construction. On success it replaces the shared
 * functions list and reports it through resultSuccess. The query methods read that same list, so
 * they see nothing until the first load succeeds and see the latest load afterwards.
 */
package unnamed;

import android.app.Activity;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.FunctionListBean;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.scene.action.model.IActionListModel;
import com.tuya.smart.scene.base.manager.OperatorGenerateDataManager;
import com.tuyasmart.stencil.bean.ActionBeanWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The functions a device (or group) offers as scene actions, from the cloud, one wrapper per data
 * point; with a task being edited its values are filled in. Message 1201 when loaded, 1202 with
 * the error.
 */
public class ActionListModel extends BaseModel implements IActionListModel {
    /**
     * Fixed at construction, so one model serves either groups or single devices, never both.
     */
    private final boolean isGroup;
    /**
     * Filled only by a successful load; an error leaves the previous contents in place.
     */
    private final List<ActionBeanWrapper> functions = new ArrayList<>();

    public ActionListModel(Activity activity, SafeHandler handler, boolean isGroup) {
        super(activity, handler);
        this.isGroup = isGroup;
    }

    @Override
    public void getDeviceTaskFunctionList(String id, final SceneTask task) {
        ITuyaResultCallback<List<FunctionListBean>> callback = new ITuyaResultCallback<List<FunctionListBean>>() {
            @Override
            public void onSuccess(List<FunctionListBean> result) {
                // Clearing before adding keeps a reload from stacking duplicates of the same
                // functions.
                functions.clear();
                // A null task takes the plain conversion; a non-null task goes through
                // changeFunctionBeanByTask with that task.
                if (task == null) {
                    functions.addAll(OperatorGenerateDataManager.changeFunctionBean(result));
                } else {
                    functions.addAll(OperatorGenerateDataManager.changeFunctionBeanByTask(result, task));
                }
                // Sends the live list, not a copy, so a later load changes what the receiver
                // holds.
                resultSuccess(1201, functions);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                resultError(1202, errorCode, errorMessage);
            }
        };
        if (isGroup) {
            TuyaHomeSdk.getSceneManagerInstance().getDeviceTaskFunctionListByGoup(id, callback);
        } else {
            TuyaHomeSdk.getSceneManagerInstance().getDeviceTaskFunctionList(id, callback);
        }
    }

    @Override
    public List<ActionBeanWrapper> getFunctions() {
        // The same live list. A later successful load clears and refills it under any caller still
        // holding it.
        return functions;
    }

    /** The data points of one function (they share its id). */
    @Override
    public List<ActionBeanWrapper> getFunctionDataPoints(int id) {
        // Several wrappers may share an id, one per data point. All of them are collected in list
        // order, and an unknown id gives an empty list.
        List<ActionBeanWrapper> result = new ArrayList<>();
        for (ActionBeanWrapper function : functions) {
            if (function.getId() == id) {
                result.add(function);
            }
        }
        return result;
    }

    @Override
    public boolean hasFunction(String id) {
        for (ActionBeanWrapper function : functions) {
            // Compares the decimal text of the int id, so "20" matches id 20 but "020" or " 20"
            // does not; a null id never matches.
            if (String.valueOf(function.getId()).equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is released here.
     */
    @Override
    public void onDestroy() {
    }
}
