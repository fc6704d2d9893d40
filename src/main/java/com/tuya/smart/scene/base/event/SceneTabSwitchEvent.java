package com.tuya.smart.scene.base.event;

import unnamed.SceneTabSwitchModel;

public interface SceneTabSwitchEvent {

    default void onEvent(SceneTabSwitchModel event) {
        
    }

    default void a(long homeId, String hintMsg, boolean needLoading) {
        
    }
}
