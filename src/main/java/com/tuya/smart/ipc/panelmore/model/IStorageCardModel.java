/*
 * A support flag, void requests for status, format, unmount and capacity, the row list, click,
 * switch and check callbacks keyed by string, and the device id.
 */
package com.tuya.smart.ipc.panelmore.model;

import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import java.util.List;

public interface IStorageCardModel {

    boolean isSdCardSupported();

    void requestSdCardStatus();

    List<IDisplayableItem> getDisplayItems();

    void onItemClick(String str);

    void onItemSwitch(String str, boolean z);

    void onItemCheck(String str, boolean z);

    void requestSdCardFormat();

    void requestSdCardUnmount();

    void requestStorageCapacity();

    String getDevId();
}
