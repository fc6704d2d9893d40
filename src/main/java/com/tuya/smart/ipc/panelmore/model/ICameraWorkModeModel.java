/*
 * Row list, row actions keyed by string id with an ICameraFunc.a value and a check flag, and a
 * PowerMode setter.
 */
package com.tuya.smart.ipc.panelmore.model;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import java.util.List;
import unnamed.PowerMode;

public interface ICameraWorkModeModel {

    List<IDisplayableItem> getDisplayItems();

    void onItemAction(String id, ICameraFunc.a eventType, boolean check);

    void setWorkMode(PowerMode mode);
}
