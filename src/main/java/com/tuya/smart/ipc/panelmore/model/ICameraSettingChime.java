package com.tuya.smart.ipc.panelmore.model;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import java.util.List;
import unnamed.MatchMode;

public interface ICameraSettingChime extends com.tuya.smart.ipc.panelmore.model.IPanelMoreModel {

    int b();

    void a(int ringVolume);

    int c();

    void b(int value);

    void a(MatchMode status);

    String getDevId();

    void a(String funcKey, ICameraFunc.a actionType, boolean srcValue);

    void a(String funcKey, int srcValue);

    List<IDisplayableItem> d();
}
