/*
 * Exposes the two scene list use cases through the service's methods a and b. Each is fetched from
 * the SceneListUseCaseProvider singleton on every call rather than held here.
 */
package unnamed;

import com.tuya.smart.domain.api.AbsSceneDomainService;
import com.tuya.smart.domain.api.api.ISceneListListenerUseCase;
import com.tuya.smart.domain.api.api.ISceneListUseCase;

/**
 * The scene list's domain service: the list and listener use cases of SceneListUseCaseProvider.
 */
public class SceneDomainServiceImpl extends AbsSceneDomainService {

    @Override
    public ISceneListUseCase a() {
        return SceneListUseCaseProvider.getInstance().getSceneListUseCase();
    }

    @Override
    public ISceneListListenerUseCase b() {
        return SceneListUseCaseProvider.getInstance().getSceneListListenerUseCase();
    }
}
