package com.tuya.smart.scene.api;

import com.tuya.smart.scene.api.bean.SceneAndAutoBean;

public abstract class AbsSceneCommonService {
    public SceneAndAutoBean a(com.tuya.smart.home.sdk.bean.scene.SceneBean p0) {
        return null; // TODO
    }
}
