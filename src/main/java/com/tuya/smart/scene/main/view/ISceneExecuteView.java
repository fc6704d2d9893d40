/*
 * Callbacks for a scene-run progress screen, which receives the task rows, two heights and the
 * scene's name.
 */
package com.tuya.smart.scene.main.view;

public interface ISceneExecuteView {
    void showTasks(java.util.List<com.tuya.smart.scene.base.bean.SceneTaskWrapper> tasks);

    /** The dialog's height and the list's height, in pixels. */
    void setHeights(int dialogHeight, int listHeight);

    /** The scene's name as the title. */
    void showSceneName(String sceneName);
}
