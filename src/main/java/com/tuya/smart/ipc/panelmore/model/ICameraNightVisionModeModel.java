/*
 * Extends IPanelMoreModel with an ImageMode setter, a row list and row actions keyed by string id
 * with an ICameraFunc.a value and a selection flag.
 */
package com.tuya.smart.ipc.panelmore.model;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import unnamed.ImageMode;
import java.util.List;

public interface ICameraNightVisionModeModel extends com.tuya.smart.ipc.panelmore.model.IPanelMoreModel {

    void setImageMode(ImageMode mode);

    List<IDisplayableItem> getDisplayItems();

    void onItemAction(String id, ICameraFunc.a status, boolean isSelect);
}
