/*
 * Extends IPanelMoreModel with row actions keyed by string id, carrying an ICameraFunc.a value and
 * a flag, and the row list.
 */
package com.tuya.smart.ipc.panelmore.model;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import java.util.List;

public interface ISoundCheckModel extends com.tuya.smart.ipc.panelmore.model.IPanelMoreModel {

    void onItemAction(String id, ICameraFunc.a eventType, boolean check);

    List<IDisplayableItem> getDisplayItems();
}
