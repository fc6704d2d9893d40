/*
 * Adds to IPanelMoreModel a row list, int battery queries for level, charge state, percent and
 * power status, and a threshold setter with a separate applyThreshold call.
 */
package com.tuya.smart.ipc.panelmore.model;

import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import java.util.List;

public interface ICameraElectricModel extends com.tuya.smart.ipc.panelmore.model.IPanelMoreModel {

    List<IDisplayableItem> getDisplayItems();

    int getBatteryLevel();

    int getChargeState();

    int getBatteryPercent();

    void setThreshold(int value);

    void applyThreshold();

    int getPowerStatus();
}
