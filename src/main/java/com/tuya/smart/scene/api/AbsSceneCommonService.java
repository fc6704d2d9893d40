/*
 * Declares a conversion from the SDK's SceneBean to the app's SceneAndAutoBean.
 */
package com.tuya.smart.scene.api;

import com.tuya.smart.scene.api.bean.SceneAndAutoBean;

public abstract class AbsSceneCommonService extends unnamed.Service2 {
    public abstract SceneAndAutoBean convertScene(com.tuya.smart.home.sdk.bean.scene.SceneBean sceneBean);
}
