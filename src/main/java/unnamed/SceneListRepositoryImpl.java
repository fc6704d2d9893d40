/*
 * Single entry point for scene lists: a lazily created singleton that owns one remote and one
 * local repository and forwards each call to one of them unchanged. Fetches, recommendation
 * queries, loading more, appearances and the scene count go to the remote side; getters and
 * updateCaches go to the local side. queryRecommendScenes adds its results to
 * SceneDataModelManager, which the local getters read, so that query fills the collection lists
 * they return.
 */
package unnamed;

import com.tuya.smart.data.api.api.ISceneListRepository;
import com.tuya.smart.data.respository.local.ISceneListLocalRepository;
import com.tuya.smart.data.respository.remote.ISceneListRemoteRepository;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneCacheDataManager;

import java.util.List;

public class SceneListRepositoryImpl implements ISceneListRepository {
    /**
     * Built once under the class lock in getInstance; after that the outer null check returns it
     * without locking.
     */
    private static SceneListRepositoryImpl sceneListRepository;

    private ISceneListRemoteRepository remoteRepository;
    private ISceneListLocalRepository localRepository;


    public static SceneListRepositoryImpl getInstance() {
        if (sceneListRepository == null) {
            synchronized (SceneListRepositoryImpl.class) {
                if (sceneListRepository == null) {
                    sceneListRepository = new SceneListRepositoryImpl();
                }
            }
        }

        return sceneListRepository;
    }

    /**
     * Both sides are concrete implementations built here, so every caller of getInstance shares
     * the same pair.
     */
    private SceneListRepositoryImpl() {
        remoteRepository = new SceneListRemoteRepositoryImpl();
        localRepository = new SceneListLocalRepositoryImpl();
    }

    @Override
    public void getSceneList(long homeId, SceneCacheDataManager.SceneDataRequestListener listener) {
        remoteRepository.getSceneList(homeId, listener);
    }

    @Override
    public void getRecommendSceneList(long homeId, SceneCacheDataManager.SceneDataRequestListener listener) {
        remoteRepository.getRecommendSceneList(homeId, listener);
    }

    @Override
    public void queryRecommendScenes(long homeId, ITuyaResultCallback<List<SmartSceneBean>> callback) {
        remoteRepository.queryRecommendScenes(homeId, callback);
    }

    @Override
    public void requestRecommendMore(long homeId, ITuyaResultCallback<Object> callback) {
        remoteRepository.requestRecommendMore(homeId, callback);
    }

    @Override
    public void getSceneAppearances() {
        remoteRepository.getSceneAppearances();
    }

    /**
     * Read-only list getters serve from the local side only and never trigger a network
     * request, so they return whatever was last cached.
     */
    @Override
    public List<SmartSceneBean> getManualSceneBeans() {
        return localRepository.getManualSceneBeans();
    }

    @Override
    public List<SmartSceneBean> getSmartSceneBeans() {
        return localRepository.getSmartSceneBeans();
    }

    @Override
    public List<SmartSceneBean> getRecommendManualScenes() {
        return localRepository.getRecommendManualScenes();
    }

    @Override
    public List<SmartSceneBean> getRecommendSmartScenes() {
        return localRepository.getRecommendSmartScenes();
    }

    @Override
    public List<SmartSceneBean> getCollectionsSmart() {
        return localRepository.getCollectionsSmart();
    }

    @Override
    public List<SmartSceneBean> getCollectionsManual() {
        return localRepository.getCollectionsManual();
    }

    @Override
    public void updateCaches(List<SceneBean> sceneBeans) {
        // Writes go only to the local cache; nothing is sent to the server.
        localRepository.updateCaches(sceneBeans);
    }

    @Override
    public void querySceneCount(long homeId) {
        // No result is returned; the remote side stores the limit in TuyaCache when the request
        // succeeds.
        remoteRepository.querySceneCount(homeId);
    }
}
