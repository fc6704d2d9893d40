package com.tuya.smart.ipc.panelmore.view;

public interface ILocalAlarmOpenTimeView {

    void a(String[] p0);

    void a(boolean p0);

    void a();

    void finishActivity();
}
