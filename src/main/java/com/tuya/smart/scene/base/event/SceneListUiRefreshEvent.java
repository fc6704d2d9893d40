package com.tuya.smart.scene.base.event;

import java.util.List;
import unnamed.SceneItemChangedEvent;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.bean.SmartSceneBeanWrapper;

public interface SceneListUiRefreshEvent {

    default void onEvent(SceneItemChangedEvent event) {
        
    }

    default void a(SmartSceneBean sceneBean, int position, int type) {
        
    }

    default void a(SmartSceneBean sceneBean, int position) {
        
    }

    default void b(SmartSceneBean sceneBean, int position) {
        
    }

    default void c(SmartSceneBean sceneBean, int position) {
        
    }

    default void a() {
        
    }
}
