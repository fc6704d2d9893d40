package com.tuya.smart.list.ui.view;

public interface ISceneListListener {
    void b();

    void a(java.util.List<com.tuya.smart.scene.base.bean.SmartSceneBeanWrapper> p0);
}
