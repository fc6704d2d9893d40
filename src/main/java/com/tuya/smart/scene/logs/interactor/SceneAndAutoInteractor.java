package com.tuya.smart.scene.logs.interactor;

import unnamed.GetSceneAndAutoDetailCallback;

import java.util.List;
import com.tuya.smart.scene.base.bean.SmartSceneBean;

public interface SceneAndAutoInteractor {
    void getSceneAndAutoDetail(final String sceneId, final GetSceneAndAutoDetailCallback callback);


}
