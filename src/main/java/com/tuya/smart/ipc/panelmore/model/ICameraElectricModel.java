package com.tuya.smart.ipc.panelmore.model;

import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import java.util.List;

public interface ICameraElectricModel extends com.tuya.smart.ipc.panelmore.model.IPanelMoreModel {

    List<IDisplayableItem> b();

    int c();

    int d();

    int e();

    void a(int value);

    void f();

    int g();
}
