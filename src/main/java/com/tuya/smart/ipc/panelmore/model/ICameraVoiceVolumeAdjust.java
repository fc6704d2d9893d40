/*
 * Row list with a click callback and a seek callback that passes a new int value per row id.
 */
package com.tuya.smart.ipc.panelmore.model;

import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import java.util.List;

public interface ICameraVoiceVolumeAdjust {

    void onItemClick(String id);

    void onItemSeek(String id, int value);

    List<IDisplayableItem> getDisplayItems();
}
