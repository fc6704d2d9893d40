/*
 * Extends IPanelMoreModel with a row list and the selection of a time zone by its string id.
 */
package com.tuya.smart.ipc.panelmore.model;

import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import java.util.List;

public interface ICameraTimeZoneSelectModel extends com.tuya.smart.ipc.panelmore.model.IPanelMoreModel {

    List<IDisplayableItem> getDisplayItems();

    void selectTimeZone(String id);
}
