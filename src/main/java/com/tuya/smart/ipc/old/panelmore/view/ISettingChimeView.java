package com.tuya.smart.ipc.old.panelmore.view;

import unnamed.Stabilization;

public interface ISettingChimeView {

    void setDecreaseEnabled(boolean p0);

    void setIncreaseEnabled(boolean p0);

    void setRingTimeEnabled(boolean p0);

    void showRingTime(int p0);

    void showChimeModeSaved();

    void showChimeMode(Stabilization p0);

    void a();

    void showToast(int p0);

    void a(Object p0);
}
