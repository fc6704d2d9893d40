/*
 * Extends IPanelMoreModel with a RingTone setter, a row list and row actions keyed by function key
 * with an ICameraFunc.a value and a boolean.
 */
package com.tuya.smart.ipc.panelmore.model;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import java.util.List;
import unnamed.RingTone;

public interface ICameraSelectBellSoundModel extends com.tuya.smart.ipc.panelmore.model.IPanelMoreModel {

    void setRingTone(RingTone ringTone);

    List<IDisplayableItem> getDisplayItems();

    void onItemAction(String funcKey, ICameraFunc.a actionType, boolean srcValue);
}
