package com.tuya.smart.homepage.presenter;

import android.app.Activity;

/** The home page's navigation: add device, speech, shares, family and room screens. */
public interface IRouterPresenter {
    void b();

    void a(long id);

    void a(Activity context, long id);

    void a();

    void c();

    void a(boolean whenFamilyRemove);

    void d();

    void a(long gid, String gwId, Long roomId);

    void e();
}
