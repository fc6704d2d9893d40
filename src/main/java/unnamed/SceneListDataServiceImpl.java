/*
 * Hooks the scene list repository into the abstract scene data service. a() delegates to
 * SceneListRepositoryImpl.getInstance(), so code holding the service reaches that repository
 * without building one.
 */
package unnamed;

import com.tuya.smart.data.api.AbsSceneDataService;
import com.tuya.smart.data.api.api.ISceneListRepository;

/**
 * The scene list's data service: the repository over the cloud and the shared scene caches.
 */
public class SceneListDataServiceImpl extends AbsSceneDataService {

    @Override
    public ISceneListRepository a() {
        return SceneListRepositoryImpl.getInstance();
    }
}
