/*
 * Callbacks for a scene-log screen: the first page and further pages of rows, a scene's detail and
 * a run's detail, each paired with a failure call.
 */
package com.tuya.smart.scene.logs.view;

public interface SceneLogsView {
    void showSceneLogs(java.util.List<com.tuya.smart.scene.logs.presenter.bean.LogStatusBean> p0);

    void onGetSceneLogsFailed();

    void showMoreSceneLogs(java.util.List<com.tuya.smart.scene.logs.presenter.bean.LogStatusBean> p0);

    void onGetMoreSceneLogsFailed();

    void showSceneDetail(com.tuya.smart.scene.base.bean.SmartSceneBean p0);

    /**
     * Only this failure call carries an int argument.
     */
    void onGetSceneDetailFailed(int p0);

    void showSceneLogDetail(java.util.List<com.tuya.smart.scene.logs.interactor.bean.SceneLogDetail> p0);

    void onGetSceneLogDetailFailed();
}
