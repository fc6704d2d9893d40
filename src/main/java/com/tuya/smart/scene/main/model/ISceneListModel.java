/*
 * Declares the scene list's data operations: load and reload, text search and filter, enabling or
 * disabling a scene by id, home limits, banners and cleanup.
 */
package com.tuya.smart.scene.main.model;

public interface ISceneListModel {
    void onDestroy();

    void queryBannerLeads();

    void querySceneNumLimit(long homeId);

    void queryAvailableHomes();

    void enableScene2(String mSceneId);

    void disableScene2(String mSceneId);

    void start();

    void setCurrentHomeId(long homeId);

    void reloadScenes();

    void searchScenes(String searchText);

    void filterScenes(String filterText);
}
