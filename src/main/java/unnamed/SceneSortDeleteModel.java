/*
 * Saves a new scene order and deletes scenes, reporting through handler codes 1500/1501 for
 * sorting and 1502/1503 for deletion. Before deleting a cloud manual scene whose actions reach a
 * ZigBee sub-device, it starts a local ZigBee scene configuration built from those actions. The
 * cloud delete then runs, and on success the scene is removed from SceneDataModelManager.
 * onDestroy releases the shared local scene holder.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaZigBeeConfigLocalSceneCallback;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneConditionManager;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.scene.main.model.ISceneSortModel;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SceneSortDeleteModel extends BaseModel implements ISceneSortModel {

    public SceneSortDeleteModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void sortScenes(List<SmartSceneBean> smartSceneBeans) {
        // The order of the given beans becomes the id order sent for the current family.
        List<String> sceneIds = new ArrayList<>();
        for (SmartSceneBean smartSceneBean:smartSceneBeans) {
            sceneIds.add(smartSceneBean.getId());
        }
        TuyaHomeSdk.getSceneManagerInstance().sortSceneList(SceneUtils.getCurrentFamilyId(), sceneIds, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                resultError(1501, errorCode, errorMessage);
            }

            @Override
            public void onSuccess() {
                resultSuccess(1500, "");
            }
        });
    }

    @Override
    public void deleteScene2(SmartSceneBean sceneBean) {
        final List<SceneTask> tasks = sceneBean.getActions();
        List<SceneCondition> conditions = sceneBean.getConditions();
        // The ZigBee step applies only to scenes that are not local linkages, are manual and have
        // actions; one ZigBee sub-device is enough, hence the break.
        if (!sceneBean.isLocalLinkage() && tasks != null && !tasks.isEmpty() && SceneConditionManager.getInstance().isManual(conditions)) {
            boolean hasZigZee = false;
            for (SceneTask sceneTask : tasks) {
                String devId = sceneTask.getEntityId();
                DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
                if (deviceBean != null && deviceBean.isZigBeeSubDev()) {
                    hasZigZee = true;
                    break;
                }
            }
            if (hasZigZee) {
                deleteZigBeeLocalScene(sceneBean.getActions());
            }
        }

        // The cloud delete runs whether or not the ZigBee step ran, and it does not wait for that
        // step's callback.
        TuyaHomeSdk.newSceneInstance(sceneBean.getId()).deleteScene(new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                resultError(1503, errorCode, errorMessage);
            }

            @Override
            public void onSuccess() {
                SceneDataModelManager.getInstance().removeScene(sceneBean.getId());
                resultSuccess(1502, "");
            }
        });
    }

    public void deleteZigBeeLocalScene(List<SceneTask> actions) {
        List<SceneTask> oldActions = new ArrayList<>();
        oldActions.addAll(actions);
        // The actions are copied into a new list and passed second, with an empty list first; the
        // callback only logs how many tasks came back.
        ZigBeeLocalSceneHolder.createLocalScene(new ArrayList<>(), oldActions);
        ZigBeeLocalSceneHolder.getLocalScene().startConfigLocalScene(new ITuyaZigBeeConfigLocalSceneCallback() {

            @Override
            public void onLocalSceneConfigSuccess(List<SceneTask> list, Map<String, Integer> map) {
                L.i("HHHHH", list != null ? "zigbee delete size:" + list.size() : "zigbee delete size 0");
            }
        });
    }

    @Override
    public void onDestroy() {
        ZigBeeLocalSceneHolder.releaseLocalScene();
    }
}
