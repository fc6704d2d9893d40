/*
 * Singleton that forwards scene-list operations to an ISceneListRepository, obtained once from the
 * scene data service, and mall queries to the mall service. Each asynchronous method wraps the
 * caller's callback in a repository listener that passes success and error through and skips a
 * null callback, so a caller may pass null to fire a request and ignore its outcome. The
 * synchronous getters and the cache and count calls delegate directly and return whatever the
 * repository gives.
 */
package unnamed;

import com.tuya.smart.data.api.AbsSceneDataService;
import com.tuya.smart.data.api.api.ISceneListRepository;
import com.tuya.smart.domain.api.api.ISceneListUseCase;
import com.tuya.smart.domain.api.callback.ITuyaSceneListDataCallback;
import com.tuya.smart.domain.api.callback.ITuyaSceneResultCallback;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneCacheDataManager;
import com.tuya.smart.tuyamall.api.TuyaMallService;

import java.util.List;

public class SceneListUseCaseImpl implements ISceneListUseCase {

    private static SceneListUseCaseImpl sInstance;
    private ISceneListRepository mSceneRepository;
    private TuyaMallService mMallService;

    public static SceneListUseCaseImpl getInstance() {
        if (sInstance == null) {
            synchronized (SceneListUseCaseImpl.class) {
                if (sInstance == null) {
                    sInstance = new SceneListUseCaseImpl();
                }
            }
        }
        return sInstance;
    }

    /**
     * Runs once under the class lock; the repository is fetched a single time and reused by every
     * later call.
     */
    private SceneListUseCaseImpl() {
        AbsSceneDataService service = (AbsSceneDataService) AppServices.getServiceManager().getService(AbsSceneDataService.class.getName());
        // service is dereferenced without a check, so the scene data service must be registered
        // before the first getInstance call.
        mSceneRepository = service.a();

        // mMallService is not null-checked; isSupportMall() and onDestroy() fail if the service is absent.
        mMallService = (TuyaMallService) ServiceManager.getInstance().getService(TuyaMallService.class.getName());
    }

    @Override
    public void getSceneList(long gid, final ITuyaSceneListDataCallback callback) {
        // Both lists go to onSceneListLoaded in the order the repository gives them: rule list
        // first, then scene list.
        mSceneRepository.getSceneList(gid, new SceneCacheDataManager.SceneDataRequestListener() {
            @Override
            public void onSuc(List<SmartSceneBean> ruleList, List<SmartSceneBean> sceneList) {
                if (callback != null ) {
                    callback.onSceneListLoaded(ruleList, sceneList);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (callback != null ) {
                    callback.onError(errorCode, errorMsg);
                }
            }
        });
    }

    @Override
    public void getRecommendSceneList(long gid, final ITuyaSceneListDataCallback callback) {
        // Same two-list shape as getSceneList but delivered to onRecommendSceneListLoaded, so one
        // callback object can tell the two requests apart.
        mSceneRepository.getRecommendSceneList(gid, new SceneCacheDataManager.SceneDataRequestListener() {
            @Override
            public void onSuc(List<SmartSceneBean> ruleList, List<SmartSceneBean> sceneList) {
                if (callback != null ) {
                    callback.onRecommendSceneListLoaded(ruleList, sceneList);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (callback != null ) {
                    callback.onError(errorCode, errorMsg);
                }
            }
        });
    }

    @Override
    public void queryRecommendScenes(long gid, final ITuyaSceneListDataCallback callback) {
        // Single-list repository call; its result goes to callback.onRecommendScenesLoaded(List).
        mSceneRepository.queryRecommendScenes(gid, new ITuyaResultCallback<List<SmartSceneBean>>() {
            @Override
            public void onSuccess(List<SmartSceneBean> result) {
                if(callback != null) {
                    callback.onRecommendScenesLoaded(result);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if(callback != null) {
                    callback.onError(errorCode, errorMessage);
                }
            }
        });
    }

    @Override
    public void requestRecommendMore(long homeId, final ITuyaSceneResultCallback<Object> callback) {
        // Whatever Object the repository delivers is passed on unchanged, and error strings keep
        // their original values.
        mSceneRepository.requestRecommendMore(homeId, new ITuyaResultCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                if(callback != null) {
                    callback.onSuccess(o);
                }
            }

            @Override
            public void onError(String error, String errorMessage) {
                if(callback != null) {
                    callback.onError(error, errorMessage);
                }
            }
        });
    }

    @Override
    public void getSceneAppearances() {
        // Returns nothing and takes no callback, so no outcome reaches the caller through this
        // method.
        mSceneRepository.getSceneAppearances();
    }

    @Override
    public boolean isSupportMall() {
        return mMallService.isSupportMall();
    }

    @Override
    public List<SmartSceneBean> getManualSceneBeans() {
        // These list getters add no null handling or copying of their own; they return exactly
        // what the repository returns.
        return mSceneRepository.getManualSceneBeans();
    }

    @Override
    public List<SmartSceneBean> getSmartSceneBeans() {
        return mSceneRepository.getSmartSceneBeans();
    }

    @Override
    public List<SmartSceneBean> getRecommendManualScenes() {
        return mSceneRepository.getRecommendManualScenes();
    }

    @Override
    public List<SmartSceneBean> getRecommendSmartScenes() {
        return mSceneRepository.getRecommendSmartScenes();
    }

    @Override
    public List<SmartSceneBean> getCollectionsSmart() {
        return mSceneRepository.getCollectionsSmart();
    }

    @Override
    public List<SmartSceneBean> getCollectionsManual() {
        return mSceneRepository.getCollectionsManual();
    }

    @Override
    public void updateCaches(List<SceneBean> sceneBean) {
        // Takes SceneBean rather than SmartSceneBean and passes the list straight to the
        // repository.
        mSceneRepository.updateCaches(sceneBean);
    }

    @Override
    public void querySceneCount(long devId) {
        // The long parameter is forwarded unchanged.
        mSceneRepository.querySceneCount(devId);
    }

    @Override
    public void onDestroy() {
        // Only the mall service is told; the repository and this singleton instance stay in place,
        // so later calls reuse both.
        mMallService.onDestroy();
    }
}
