package com.tuya.smart.ipc.panelmore.model;

import unnamed.DoorBellRingMode;
import unnamed.MatchMode;

public interface ICameraDoorBellRingModel extends com.tuya.smart.ipc.panelmore.model.IPanelMoreModel {

    int b();

    void a(DoorBellRingMode mode);

    void a(MatchMode p0);
}
