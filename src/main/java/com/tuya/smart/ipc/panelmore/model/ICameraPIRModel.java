/*
 * Extends IPanelMoreModel with a PirParam setter, a row list and row actions keyed by function key
 * with an ICameraFunc.a value and a flag.
 */
package com.tuya.smart.ipc.panelmore.model;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import java.util.List;
import unnamed.PirParam;

public interface ICameraPIRModel extends com.tuya.smart.ipc.panelmore.model.IPanelMoreModel {

    void setPirLevel(PirParam enabled);

    List<IDisplayableItem> getDisplayItems();

    void onItemAction(String funcKey, ICameraFunc.a actionType, boolean srcValue);
}
