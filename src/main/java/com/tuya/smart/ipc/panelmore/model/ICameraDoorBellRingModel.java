package com.tuya.smart.ipc.panelmore.model;

import unnamed.DoorBellRingMode;

public interface ICameraDoorBellRingModel extends com.tuya.smart.ipc.panelmore.model.IPanelMoreModel {

    int b();

    void a(DoorBellRingMode mode);
}
