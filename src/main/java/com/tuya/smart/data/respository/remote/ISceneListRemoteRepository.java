package com.tuya.smart.data.respository.remote;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import java.util.List;
import com.tuya.smart.scene.base.manager.SceneCacheDataManager;
import com.tuya.smart.scene.base.bean.SmartSceneBean;

public interface ISceneListRemoteRepository {
    void a(long homeId, SceneCacheDataManager.SceneDataRequestListener listener);

    void b(long homeId, SceneCacheDataManager.SceneDataRequestListener listener);

    void a(long homeId, ITuyaResultCallback<List<SmartSceneBean>> callback);

    void b(long homeId, ITuyaResultCallback<Object> callback);

    void a(long homeId);

    void a();
}
