/*
 * Contract for loading and holding a home's scenes. The loaders take a callback and report through
 * it, while the list getters return their SmartSceneBean lists directly.
 */
package com.tuya.smart.domain.api.api;

import com.tuya.smart.domain.api.callback.ITuyaSceneListDataCallback;
import com.tuya.smart.domain.api.callback.ITuyaSceneResultCallback;
import java.util.List;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.scene.base.bean.SmartSceneBean;

public interface ISceneListUseCase {
    /**
     * Reports through the given callback, which has separate methods for scene lists, recommended
     * lists and errors.
     */
    void getSceneList(long gid, final ITuyaSceneListDataCallback callback);

    void getRecommendSceneList(long gid, final ITuyaSceneListDataCallback callback);

    void queryRecommendScenes(long gid, final ITuyaSceneListDataCallback callback);

    /**
     * The callback is typed Object, and ITuyaSceneResultCallback.onSuccess takes a plain Object in
     * any case, so the receiver casts the result itself.
     */
    void requestRecommendMore(long homeId, final ITuyaSceneResultCallback<Object> callback);

    void getSceneAppearances();

    boolean isSupportMall();

    List<SmartSceneBean> getManualSceneBeans();

    List<SmartSceneBean> getSmartSceneBeans();

    List<SmartSceneBean> getRecommendManualScenes();

    List<SmartSceneBean> getRecommendSmartScenes();

    List<SmartSceneBean> getCollectionsSmart();

    List<SmartSceneBean> getCollectionsManual();

    /**
     * Takes home-SDK SceneBean objects, which are a different type from the SmartSceneBean lists
     * the getters return.
     */
    void updateCaches(List<SceneBean> sceneBean);

    void querySceneCount(long devId);

    void onDestroy();
}
