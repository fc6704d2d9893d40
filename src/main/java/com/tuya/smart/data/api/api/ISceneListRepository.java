package com.tuya.smart.data.api.api;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import java.util.List;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.scene.base.manager.SceneCacheDataManager;
import com.tuya.smart.scene.base.bean.SmartSceneBean;

public interface ISceneListRepository {
    void a(long homeId, SceneCacheDataManager.SceneDataRequestListener listener);

    void b(long homeId, SceneCacheDataManager.SceneDataRequestListener listener);

    void a(long homeId, ITuyaResultCallback<List<SmartSceneBean>> callback);

    void b(long homeId, ITuyaResultCallback<Object> callback);

    void a();

    List<SmartSceneBean> b();

    List<SmartSceneBean> c();

    List<SmartSceneBean> d();

    List<SmartSceneBean> e();

    List<SmartSceneBean> f();

    List<SmartSceneBean> g();

    void a(List<SceneBean> sceneBeans);

    void a(long homeId);
}
