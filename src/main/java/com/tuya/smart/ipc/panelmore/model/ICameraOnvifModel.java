/*
 * Extends IPanelMoreModel with row actions keyed by function key, the row list, and the device id
 * the page works on.
 */
package com.tuya.smart.ipc.panelmore.model;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import java.util.List;

public interface ICameraOnvifModel extends com.tuya.smart.ipc.panelmore.model.IPanelMoreModel {

    void onItemAction(String funcKey, ICameraFunc.a actionType, boolean srcValue);

    List<IDisplayableItem> getDisplayItems();

    String getDevId();
}
