/*
 * Adds to IPanelMoreModel a row list and row actions taking a string id, an ICameraFunc.a value
 * and a selection flag.
 */
package com.tuya.smart.ipc.panelmore.model;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import java.util.List;

public interface ICameraMicSensitivityModel extends com.tuya.smart.ipc.panelmore.model.IPanelMoreModel {

    List<IDisplayableItem> getDisplayItems();

    void onItemAction(String id, ICameraFunc.a status, boolean isSelect);
}
