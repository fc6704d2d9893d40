package com.tuya.smart.homepage.device.list.api;

public interface IClientListPresenter {

    void getCheckedIndex();

    void getFuncStyle();

    void onRoomIdChanged(IRoomIdHolder arg0);

    void onToolFirstClick();

    void onToolSecondClick();

    void onToolThirdClick();
}
