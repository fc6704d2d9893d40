/*
 * The settings page contract. It covers a row list with click and switch callbacks, refreshes of
 * the device and room names, and restart, removal, share removal, firmware check and station
 * restart calls. It also has an offline warning toggle and getters for the product id, device id
 * and UUID.
 */
package com.tuya.smart.ipc.panelmore.model;

import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import java.util.List;
import unnamed.PirParam;

public interface ICameraSettingModel extends com.tuya.smart.ipc.panelmore.model.IPanelMoreModel {

    void onItemClick(String key);

    void onItemSwitch(String itemId, boolean enabled);

    void updateDeviceName();

    void updateRoomName();

    List<IDisplayableItem> getDisplayItems();

    void restartDevice();

    void removeDevice();

    void checkFirmwareUpgrade();

    void removeShare();

    /**
     * onDestroy, onPause and onResume repeat IPanelMoreModel's declarations, so one implementation
     * serves both.
     */
    void onDestroy();

    String getProductId();

    String getDevId();

    String getUUID();

    void restartStation();

    void updateOfflineWarning(final boolean isOffLine);

    String getDeviceName();

    void onPause();

    void onResume();

    /** The PIR sensitivity level (the pir_switch value, 0 = off). */
    int getPirLevel();

    /** Sets the PIR sensitivity. */
    void setPirLevel(PirParam level);

    /** Resets the camera to its factory settings. */
    void resetFactory();

    /** Renames the camera. */
    void renameDevice(String name);
}
