/*
 * Asynchronous side of scene-list access: every call takes a home id except getSceneAppearances.
 * The list requests answer through a listener or callback, while querySceneCount and
 * getSceneAppearances return void with no callback.
 */
package com.tuya.smart.data.respository.remote;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import java.util.List;
import com.tuya.smart.scene.base.manager.SceneCacheDataManager;
import com.tuya.smart.scene.base.bean.SmartSceneBean;

public interface ISceneListRemoteRepository {
    void getSceneList(long homeId, SceneCacheDataManager.SceneDataRequestListener listener);

    void getRecommendSceneList(long homeId, SceneCacheDataManager.SceneDataRequestListener listener);

    void queryRecommendScenes(long homeId, ITuyaResultCallback<List<SmartSceneBean>> callback);

    void requestRecommendMore(long homeId, ITuyaResultCallback<Object> callback);

    void querySceneCount(long homeId);

    void getSceneAppearances();
}
