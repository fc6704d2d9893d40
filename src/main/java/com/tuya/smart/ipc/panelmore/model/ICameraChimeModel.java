/*
 * Declares only the row list and row actions. Unlike most models here it does not extend
 * IPanelMoreModel, so it has no lifecycle methods.
 */
package com.tuya.smart.ipc.panelmore.model;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import java.util.List;

/** The chime settings page of a doorbell: its rows and what a row's operation does. */
public interface ICameraChimeModel {

    List<IDisplayableItem> getDisplayItems();

    void onItemAction(String funcKey, ICameraFunc.a action, boolean isChecked);
}
