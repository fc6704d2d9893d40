/*
 * showDevices takes the rooms as a raw List next to a typed device list; showLoadError receives
 * the failure as text.
 */
package com.tuya.smart.control.view;

import com.tuya.smart.control.bean.PanelDeviceBean;

import java.util.List;

/**
 * The device chooser: shows the room pages (RoomUIBean) and the devices (newest first), or tells
 * the loading failed.
 */
public interface IPanelDevicesChooseView {
    void showDevices(List rooms, List<PanelDeviceBean> devices);

    void showLoadError(String error);
}
