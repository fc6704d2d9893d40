package com.tuya.smart.control.view;

import com.tuya.smart.control.bean.PanelDeviceBean;

import java.util.List;

/**
 * The device chooser: a(rooms, devices) shows the room pages (RoomUIBean) and the devices (newest
 * first); a(error) tells the loading failed.
 */
public interface IPanelDevicesChooseView {
    void a(List rooms, List<PanelDeviceBean> devices);

    void a(String error);
}
