/*
 * Extends IPanelMoreModel with int ring volume and chime time, each with a getter and setter. It
 * also adds a MatchMode setter, the device id, the row list, and callbacks for row actions and int
 * seek positions.
 */
package com.tuya.smart.ipc.panelmore.model;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import java.util.List;
import unnamed.MatchMode;

public interface ICameraSettingChime extends com.tuya.smart.ipc.panelmore.model.IPanelMoreModel {

    int getRingVolume();

    void setRingVolume(int ringVolume);

    int getChimeTime();

    void setChimeTime(int value);

    void setMatchMode(MatchMode status);

    String getDevId();

    void onItemAction(String funcKey, ICameraFunc.a actionType, boolean srcValue);

    void onItemSeek(String funcKey, int srcValue);

    List<IDisplayableItem> getDisplayItems();
}
