package unnamed;

import com.tuya.smart.data.api.api.ISceneListRepository;
import com.tuya.smart.data.respository.local.ISceneListLocalRepository;
import com.tuya.smart.data.respository.remote.ISceneListRemoteRepository;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneCacheDataManager;

import java.util.List;

/**
 * Facade over one remote and one local scene repository; every method delegates straight through,
 * so behaviour on null or empty input is whatever the delegate does.
 */
public class SceneListRepositoryImpl implements ISceneListRepository {
    private static SceneListRepositoryImpl sceneListRepository;

    private ISceneListRemoteRepository remoteRepository;
    private ISceneListLocalRepository localRepository;


    /**
     * Double-checked lazy init; the field is not volatile, so the memory model alone does not
     * guarantee another thread sees a fully built instance.
     */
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
     * Private so getInstance is the only way to obtain one; both delegates are created once here
     * and live as long as the singleton.
     */
    private SceneListRepositoryImpl() {
        remoteRepository = new SceneListRemoteRepositoryImpl();
        localRepository = new SceneListLocalRepositoryImpl();
    }

    @Override
    public void a(long homeId, SceneCacheDataManager.SceneDataRequestListener listener) {
        remoteRepository.a(homeId, listener);
    }

    @Override
    public void b(long homeId, SceneCacheDataManager.SceneDataRequestListener listener) {
        remoteRepository.b(homeId, listener);
    }

    @Override
    public void a(long homeId, ITuyaResultCallback<List<SmartSceneBean>> callback) {
        remoteRepository.a(homeId, callback);
    }

    @Override
    public void b(long homeId, ITuyaResultCallback<Object> callback) {
        remoteRepository.b(homeId, callback);
    }

    @Override
    public void a() {
        remoteRepository.a();
    }

    /**
     * Read-only getters b() to g() serve from the local side only and never trigger a network
     * request, so they return whatever was last cached.
     */
    @Override
    public List<SmartSceneBean> b() {
        return localRepository.a();
    }

    @Override
    public List<SmartSceneBean> c() {
        return localRepository.b();
    }

    @Override
    public List<SmartSceneBean> d() {
        return localRepository.c();
    }

    @Override
    public List<SmartSceneBean> e() {
        return localRepository.d();
    }

    @Override
    public List<SmartSceneBean> f() {
        return localRepository.e();
    }

    @Override
    public List<SmartSceneBean> g() {
        return localRepository.f();
    }

    /**
     * Writes the given scenes into the shared cache through the local repository.
     */
    @Override
    public void a(List<SceneBean> sceneBeans) {
        localRepository.a(sceneBeans);
    }

    @Override
    public void a(long homeId) {
        remoteRepository.a(homeId);
    }
}
