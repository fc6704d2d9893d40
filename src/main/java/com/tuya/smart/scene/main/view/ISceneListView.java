package com.tuya.smart.scene.main.view;

import java.util.List;
import unnamed.SceneItemChangedEvent;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.bean.SmartSceneBeanWrapper;

public interface ISceneListView {
    void a(String p0);

    void a(java.util.List<com.tuya.smart.scene.base.bean.SmartSceneBean> p0);

    void a(int p0, boolean p1);

    void i();

    void g();

    void h();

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

    default void a(String sceneId, boolean enabled) {
        
    }

    default void a(boolean val) {
        
    }
}
