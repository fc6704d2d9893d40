package com.tuya.smart.ipc.panelmore.view;

public interface ILocalAlarmOpenTimeView {

    void showOpenTime(String[] p0);

    void showAlarmEnabled(boolean p0);

    void showInvalidTimeRange();

    void finishActivity();
}
