/*
 * Two callbacks: new data exists, and a list of scene wrappers has loaded.
 */
package com.tuya.smart.list.ui.view;

public interface ISceneListListener {
    void onNewData();

    void onScenesLoaded(java.util.List<com.tuya.smart.scene.base.bean.SmartSceneBeanWrapper> list);
}
