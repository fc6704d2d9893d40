package com.tuya.smart.list.ui.listener;

import java.util.List;
import unnamed.SceneItemChangedEvent;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.bean.SmartSceneBeanWrapper;

public interface ISceneListView {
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

    default void b() {
        
    }

    default void a(List<SmartSceneBeanWrapper> list, boolean isNewData) {
        
    }

    default void a(boolean val) {
        
    }

    default void onEvent(SceneItemChangedEvent event) {
        
    }
}
