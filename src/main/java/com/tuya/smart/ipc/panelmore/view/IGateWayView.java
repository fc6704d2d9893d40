package com.tuya.smart.ipc.panelmore.view;

import java.util.List;

public interface IGateWayView {

    void a(List p0);

    void a();
}
