/*
 * Acts on one scene or automation. Enabling and disabling take a scene id explicitly, while the
 * other calls use the bound scene.
 */
package com.tuya.smart.home.sdk.api;

import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

/**
 * One scene or automation, bound to its id: run it, switch an automation on or off, change or
 * delete it.
 */
public interface ITuyaScene {
    void executeScene(IResultCallback callback);

    void enableScene(String sceneId, IResultCallback callback);

    void disableScene(String sceneId, IResultCallback callback);

    void modifyScene(SceneBean sceneBean, ITuyaResultCallback<SceneBean> callback);

    void deleteScene(IResultCallback callback);

    /**
     * Call when the scene object is no longer needed.
     */
    void onDestroy();
}
