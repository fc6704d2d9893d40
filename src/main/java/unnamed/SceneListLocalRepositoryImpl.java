/*
 * Serves the local side of the scene list repository: every getter reads the SceneDataModelManager
 * singleton, and updateCaches writes through the SceneCacheDataManager singleton. Results are
 * whatever those managers hold when the call is made.
 */
package unnamed;

import com.tuya.smart.data.respository.local.ISceneListLocalRepository;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneCacheDataManager;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;

import java.util.List;

/**
 * Stateless reads and writes against the shared scene managers; the methods map one
 * to one onto manual, smart, recommended and collected lists.
 */
public class SceneListLocalRepositoryImpl implements ISceneListLocalRepository {

    @Override
    public List<SmartSceneBean> getManualSceneBeans() {
        return SceneDataModelManager.getInstance().getManualSceneBeans();
    }

    @Override
    public List<SmartSceneBean> getSmartSceneBeans() {
        return SceneDataModelManager.getInstance().getSmartSceneBeans();
    }

    @Override
    public List<SmartSceneBean> getRecommendManualScenes() {
        return SceneDataModelManager.getInstance().getRecommendManualScenes();
    }

    @Override
    public List<SmartSceneBean> getRecommendSmartScenes() {
        return SceneDataModelManager.getInstance().getRecommendSmartScenes();
    }

    @Override
    public List<SmartSceneBean> getCollectionsSmart() {
        return SceneDataModelManager.getInstance().getCollectionsSmart();
    }

    @Override
    public List<SmartSceneBean> getCollectionsManual() {
        return SceneDataModelManager.getInstance().getCollectionsManual();
    }

    @Override
    public void updateCaches(List<SceneBean> sceneBeans) {
        SceneCacheDataManager.getInstance().updateCaches(sceneBeans);
    }
}
