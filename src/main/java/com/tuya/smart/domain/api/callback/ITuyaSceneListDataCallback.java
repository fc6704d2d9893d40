/*
 * Receives scene-list results: onSceneListLoaded and onRecommendSceneListLoaded each get a pair of
 * SmartSceneBean lists, onRecommendScenesLoaded gets a single list, and onError gets two strings.
 */
package com.tuya.smart.domain.api.callback;

public interface ITuyaSceneListDataCallback {
    void onSceneListLoaded(java.util.List<com.tuya.smart.scene.base.bean.SmartSceneBean> p0, java.util.List<com.tuya.smart.scene.base.bean.SmartSceneBean> p1);

    void onError(String p0, String p1);

    void onRecommendSceneListLoaded(java.util.List<com.tuya.smart.scene.base.bean.SmartSceneBean> p0, java.util.List<com.tuya.smart.scene.base.bean.SmartSceneBean> p1);

    void onRecommendScenesLoaded(java.util.List<com.tuya.smart.scene.base.bean.SmartSceneBean> p0);
}
