package com.tuya.smart.scene.main.view;

public interface IRecommandView {
    void a(String p0, String p1);

    void b();

    void a();

    void onBackPressed();
}
