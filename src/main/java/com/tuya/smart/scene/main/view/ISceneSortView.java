/*
 * Callbacks for the scene sort page: the list, a message by resource id, closing the page, and
 * confirming a deletion.
 */
package com.tuya.smart.scene.main.view;

public interface ISceneSortView {
    void showScenes(java.util.List<com.tuya.smart.scene.base.bean.SmartSceneBean> scenes);

    void showToast(int p0);

    void finishActivity();

    void onSceneDeleted();
}
