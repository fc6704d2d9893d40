/*
 * Declares together the methods of the remote and local scene-list repository interfaces. The
 * loading calls take a home id and answer through a SceneCacheDataManager listener or an
 * ITuyaResultCallback, and some return void with no callback. The getters return SmartSceneBean
 * lists directly, and updateCaches takes SceneBean entries.
 */
package com.tuya.smart.data.api.api;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import java.util.List;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.scene.base.manager.SceneCacheDataManager;
import com.tuya.smart.scene.base.bean.SmartSceneBean;

public interface ISceneListRepository {
    void getSceneList(long homeId, SceneCacheDataManager.SceneDataRequestListener listener);

    void getRecommendSceneList(long homeId, SceneCacheDataManager.SceneDataRequestListener listener);

    void queryRecommendScenes(long homeId, ITuyaResultCallback<List<SmartSceneBean>> callback);

    void requestRecommendMore(long homeId, ITuyaResultCallback<Object> callback);

    void getSceneAppearances();

    List<SmartSceneBean> getManualSceneBeans();

    List<SmartSceneBean> getSmartSceneBeans();

    List<SmartSceneBean> getRecommendManualScenes();

    List<SmartSceneBean> getRecommendSmartScenes();

    List<SmartSceneBean> getCollectionsSmart();

    List<SmartSceneBean> getCollectionsManual();

    void updateCaches(List<SceneBean> sceneBeans);

    void querySceneCount(long homeId);
}
