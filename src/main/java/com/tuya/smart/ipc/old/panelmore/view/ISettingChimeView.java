package com.tuya.smart.ipc.old.panelmore.view;

import unnamed.Stabilization;

public interface ISettingChimeView {

    void c(boolean p0);

    void b(boolean p0);

    void a(boolean p0);

    void a(int p0);

    void b();

    void a(Stabilization p0);

    void a();

    void showToast(int p0);

    void a(Object p0);
}
