/*
 * Adds to IPanelMoreModel a row list, lookup of an ICameraFunc by string id, the device id, a PTZ
 * calibration trigger and a NightVisionMode setter.
 */
package com.tuya.smart.ipc.panelmore.model;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import java.util.List;

public interface ICameraFuncModel extends com.tuya.smart.ipc.panelmore.model.IPanelMoreModel {

    List<IDisplayableItem> getDisplayItems();

    ICameraFunc findFunc(String id);

    void startPtzCalibration();

    String getDevId();

    /** Sets the camera's night vision mode. */
    void setNightVisionMode(unnamed.NightVisionMode mode);
}
