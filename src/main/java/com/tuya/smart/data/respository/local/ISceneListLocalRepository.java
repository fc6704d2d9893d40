/*
 * Synchronous side of scene-list access: six getters return SmartSceneBean lists for manual,
 * smart, recommended and collected scenes, and updateCaches takes SceneBean entries.
 */
package com.tuya.smart.data.respository.local;

import java.util.List;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.scene.base.bean.SmartSceneBean;

public interface ISceneListLocalRepository {
    List<SmartSceneBean> getManualSceneBeans();

    List<SmartSceneBean> getSmartSceneBeans();

    List<SmartSceneBean> getRecommendManualScenes();

    List<SmartSceneBean> getRecommendSmartScenes();

    List<SmartSceneBean> getCollectionsSmart();

    List<SmartSceneBean> getCollectionsManual();

    void updateCaches(List<SceneBean> sceneBeans);
}
