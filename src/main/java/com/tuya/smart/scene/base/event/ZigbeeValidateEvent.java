package com.tuya.smart.scene.base.event;

import unnamed.SceneEvent;

import com.tuya.smart.scene.edit.model.IBaseSceneModel;

public interface ZigbeeValidateEvent {
    IBaseSceneModel createModel();

    void initView();

    void saveScene();

    default void onEvent(SceneEvent event) {
    }
}
