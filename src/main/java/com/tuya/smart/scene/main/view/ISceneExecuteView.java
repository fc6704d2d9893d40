package com.tuya.smart.scene.main.view;

public interface ISceneExecuteView {
    void a(java.util.List<com.tuya.smart.scene.base.bean.SceneTaskWrapper> p0);
}
