/*
 * Network side of the scene list repository. List fetches are handed to SceneCacheDataManager
 * along with the caller's listener. Recommended scenes come from SceneLinkageBusiness, are wrapped
 * as collected SmartSceneBeans, added to SceneDataModelManager and then returned. Loading more
 * recommendations goes through the home SDK scene manager, and the scene count limit is stored in
 * TuyaCache.
 */
package unnamed;

import com.tuya.smart.android.common.utils.TuyaCache;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.data.respository.remote.ISceneListRemoteRepository;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.scene.base.bean.SceneNumLimitBean;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneCacheDataManager;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;

public class SceneListRemoteRepositoryImpl implements ISceneListRemoteRepository {

    /**
     * Created once per repository and shared by queryRecommendScenes and querySceneCount.
     */
    private SceneLinkageBusiness sceneApi;

    public SceneListRemoteRepositoryImpl() {
        sceneApi = new SceneLinkageBusiness();
    }

    @Override
    public void getSceneList(long homeId, SceneCacheDataManager.SceneDataRequestListener listener) {
        SceneCacheDataManager.getInstance().getSceneListWithHomeId(homeId, listener);
    }

    @Override
    public void getRecommendSceneList(long homeId, SceneCacheDataManager.SceneDataRequestListener listener) {
        SceneCacheDataManager.getInstance().getRecommedSceneListWithHomeId(homeId, listener);
    }

    @Override
    public void queryRecommendScenes(long homeId, ITuyaResultCallback<List<SmartSceneBean>> callback) {
        // When both ids are 0 the method returns and the callback is never invoked. Otherwise a
        // homeId of 0 falls back to the current family: homeId 0 with family 42 queries 42, while
        // homeId 7 queries 7.
        if (SceneUtils.getCurrentFamilyId() == 0 && homeId == 0)
            return;
        sceneApi.queryRecommendScenes(homeId == 0 ? SceneUtils.getCurrentFamilyId() : homeId, new Business.ResultListener<ArrayList<SceneBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<SceneBean> sceneBeans, String s) {
                callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<SceneBean> sceneBeans, String s) {
                List<SmartSceneBean> result = new ArrayList<>();
                // A null or empty response still produces an empty list, which is passed to
                // addColloections and onSuccess.
                if (null == sceneBeans || sceneBeans.isEmpty()) {
                } else {
                    for (SceneBean sceneBean : sceneBeans) {
                        SmartSceneBean smartSceneBean = new SmartSceneBean(sceneBean);
                        smartSceneBean.setCollected(true);
                        result.add(smartSceneBean);
                    }
                }
                SceneDataModelManager.getInstance().addColloections(result);
                callback.onSuccess(result);
            }
        });
    }

    @Override
    public void requestRecommendMore(long homeId, ITuyaResultCallback<Object> callback) {
        // Errors are passed on: on failure the callback receives the error code and message.
        TuyaHomeSdk.getSceneManagerInstance().requestRecomMore(homeId, new IResultCallback() {
            @Override
            public void onSuccess() {
                // The SDK success carries no data, so a placeholder Object is passed on.
                callback.onSuccess(new Object());
            }

            @Override
            public void onError(String code, String error) {
                callback.onError(code, error);
            }
        });
    }

    @Override
    public void querySceneCount(long homeId) {
        // Failures are ignored without notice. The limit is cached under "SCENE_NUM_LIMIT_KEY"
        // only when the response itself reports success. The listener comes first and the home id
        // last.
        sceneApi.querySceneCount(new Business.ResultListener<SceneNumLimitBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, SceneNumLimitBean o, String s) {
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, SceneNumLimitBean o, String s) {
                if (businessResponse.isSuccess()) {
                    TuyaCache.getInstance().putKey("SCENE_NUM_LIMIT_KEY", o);
                }
            }
        }, homeId);
    }

    @Override
    public void getSceneAppearances() {
        // A null callback is passed, so nothing about the outcome reaches this method's caller.
        SceneDataModelManager.getInstance().getSceneAppearances(null);
    }

}
