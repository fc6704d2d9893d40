package com.tuya.smart.scene.main.model;

public interface ISceneListModel {
    void a();

    void a(long p0);

    void a(String p0);

    void b();

    void onDestroy();

    void b(String p0);

    void queryBannerLeads();

    void querySceneNumLimit(long homeId);

    void queryAvailableHomes();

    void enableScene2(String mSceneId);

    void disableScene2(String mSceneId);
}
