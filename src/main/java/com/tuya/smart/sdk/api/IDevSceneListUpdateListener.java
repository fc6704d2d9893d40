/*
 * Receives a changed list of SceneBean scenes through its single callback.
 */
package com.tuya.smart.sdk.api;

public interface IDevSceneListUpdateListener {
    void onDevSceneListUpdate(java.util.List<com.tuya.smart.home.sdk.bean.scene.SceneBean> p0);
}
