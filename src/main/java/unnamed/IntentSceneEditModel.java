/*
 * Scene edit model that starts from SceneDataModelManager's current edit bean and keeps a separate
 * copy of its action list as the load-time actions. It reads the scene map from the hosting
 * Activity's intent. It reports unsupported actions when a task's executor is not in
 * SceneTaskManager.ACTIONEXECUTORS.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.scene.base.manager.SceneTaskManager;
import com.tuya.smart.scene.edit.model.IBaseSceneModel;

import java.util.List;
import java.util.Map;

public class IntentSceneEditModel extends BaseSceneEditModel implements IBaseSceneModel {
    public IntentSceneEditModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    protected SmartSceneBean loadSceneBean() {
        SmartSceneBean ret = SceneDataModelManager.getInstance().getCurEditSmartSceneBean();
        // Runs from the base class initializer, after actions has been created. Copying into that
        // separate list keeps getOriginalActions at the load-time actions when tasks are later
        // added to or removed from the scene's list; the task objects themselves are shared.
        if (actions != null && null != ret.getActions()) {
            actions.addAll(ret.getActions());
        }
        return ret;
    }

    @Override
    protected Map<String, SmartSceneBean> loadSceneMap() {
        // Requires mContext to be an Activity; the cast to a map is unchecked, and an absent
        // scene_map_data extra gives null.
        return (Map<String, SmartSceneBean>) ((Activity) mContext).getIntent().getSerializableExtra("scene_map_data");
    }

    @Override
    public boolean hasUnsupportedActions() {
        // Checks the sceneBean field's actions, not the current edit bean's; it returns false when
        // there are no actions.
        final List<SceneTask> sceneTaskList = sceneBean.getActions();
        if (sceneTaskList == null || sceneTaskList.isEmpty()) {
            return false;
        }

        for (SceneTask task : sceneTaskList) {
            String actionExecutor = task.getActionExecutor();
            if (!containsString(SceneTaskManager.ACTIONEXECUTORS, actionExecutor)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isRecommended() {
        return sceneBean.isRecommended();
    }

    public static boolean containsString(String[] array, String str) {
        for (String cur : array) {
            // TextUtils.equals treats two nulls as equal, so a null executor matches only a null
            // entry. For {"a", "b"}, "b" gives true and "c" gives false.
            if (TextUtils.equals(cur,str)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
