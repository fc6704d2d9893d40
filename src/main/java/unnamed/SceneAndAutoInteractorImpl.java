/*
 * Looks up a scene or automation by ID for the current home and returns it through a callback. The
 * current home must exist and the user must be its admin. The scene data manager's cache is tried
 * first; on a miss, the manager refreshes its lists and the ID is looked up again. Each failure is
 * reported as an integer code through callback.onError.
 */
package unnamed;

import android.text.TextUtils;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneCacheDataManager;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.scene.logs.interactor.SceneAndAutoInteractor;
import com.tuya.smart.scene.logs.interactor.repository.SceneAndAutoRepository;

import java.util.List;

/**
 * description 场景与自动化详情业务类实现类
 */
public class SceneAndAutoInteractorImpl implements SceneAndAutoInteractor {

    private final SceneAndAutoRepository repository;

    public SceneAndAutoInteractorImpl(SceneAndAutoRepository repository) {
        this.repository = repository;
    }

    /**
     * 获取自动化/场景详情
     * @param sceneId 自动化/场景ID
     */
    @Override
    public void getSceneAndAutoDetail(final String sceneId, final GetSceneAndAutoDetailCallback callback) {

        // Without a callback no result can be delivered, so no work is done.
        if (callback == null) {
            return;
        }

        // The home comes from SceneUtils.getCurrentFamilyId; a null home bean fails the same way
        // as a non-admin user, with code 1002.
        final HomeBean homeBean = TuyaHomeSdk.newHomeInstance(SceneUtils.getCurrentFamilyId()).getHomeBean();
        if (homeBean == null || !homeBean.isAdmin()) {
            //非管理员
            callback.onError(1002);
            return;
        }

        if (!TextUtils.isEmpty(sceneId)) {
            SmartSceneBean smartSceneBean = SceneDataModelManager.getInstance().getSmartSceneBeanBySceneId(sceneId);
            if (smartSceneBean != null) {
                //从缓存取到数据
                callback.onSuccess(smartSceneBean);
            } else {
                //刷新场景缓存数据
                SceneDataModelManager.getInstance().getSceneList(new SceneCacheDataManager.SceneDataRequestListener() {
                    @Override
                    public void onSuc(List<SmartSceneBean> autoList, List<SmartSceneBean> sceneList) {
                        // After the refresh the cache is queried again by ID; the lists handed to
                        // onSuc are not searched directly.
                        SmartSceneBean smartSceneBean = SceneDataModelManager.getInstance().getSmartSceneBeanBySceneId(sceneId);
                        if (smartSceneBean != null) {
                            callback.onSuccess(smartSceneBean);
                        } else { //从场景传递的sceneId未找到对应场景
                            callback.onError(1003);
                        }
                    }

                    @Override
                    public void onError(String errCode, String errMsg) {
                        // A refresh error, an ID not found after refresh and an empty ID all
                        // report 1003, so the caller can't tell them apart by code.
                        callback.onError(1003);
                    }
                });
            }
        } else { //未传递场景ID
            callback.onError(1003);
        }
    }

}
