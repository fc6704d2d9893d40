package com.tuya.smart.ipc.panelmore.model;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import java.util.List;
import unnamed.RingTone;

public interface ICameraSelectBellSoundModel extends com.tuya.smart.ipc.panelmore.model.IPanelMoreModel {

    void a(RingTone ringTone);

    List<IDisplayableItem> b();

    void a(String funcKey, ICameraFunc.a actionType, boolean srcValue);
}
