package com.tuya.smart.panel.base.view;

import com.tuyasmart.stencil.bean.MenuBean;

import java.util.List;

/**
 * The device's or group's base information screen (picture, name, room).
 */
public interface IDevBaseInfoView {
    /** Shows the rows. */
    void updateMenuList(List<MenuBean> menus);

    /** The device's or group's new picture. */
    void updateIcon(String devId, String iconUrl);

    /** The room's name changed (empty: no room). */
    void updateRoomName(String roomName);
}
