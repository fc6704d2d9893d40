package com.tuya.smart.scene.main.model;

public interface ISceneListModel {
    void onDestroy();

    void queryBannerLeads();

    void querySceneNumLimit(long homeId);

    void queryAvailableHomes();

    void enableScene2(String mSceneId);

    void disableScene2(String mSceneId);

    void a();

    void a(long homeId);

    void b();

    void a(String searchText);

    void b(String filterText);
}
