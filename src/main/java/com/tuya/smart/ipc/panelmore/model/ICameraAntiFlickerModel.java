/*
 * Extends IPanelMoreModel's lifecycle with a row list, row actions keyed by a string with an
 * ICameraFunc.a value and a flag, and a PowerFrequency setter.
 */
package com.tuya.smart.ipc.panelmore.model;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import java.util.List;
import unnamed.PowerFrequency;

public interface ICameraAntiFlickerModel extends com.tuya.smart.ipc.panelmore.model.IPanelMoreModel {

    void setPowerFrequency(PowerFrequency powerFrequency);

    List<IDisplayableItem> getDisplayItems();

    void onItemAction(String funcKey, ICameraFunc.a action, boolean isChecked);
}
