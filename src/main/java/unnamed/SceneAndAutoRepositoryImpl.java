/*
 * Implements SceneAndAutoRepository with no fields or methods beyond a no-argument constructor.
 */
package unnamed;

import com.tuya.smart.scene.logs.interactor.repository.SceneAndAutoRepository;

/**
 * description 场景与自动化详情仓库实现类
 */
public class SceneAndAutoRepositoryImpl implements SceneAndAutoRepository {

    public SceneAndAutoRepositoryImpl() {
    }

}
