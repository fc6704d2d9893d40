/*
 * Connects the home list layout and its tool pop-up to the presenter. The pop-up reads getRole and
 * getStyle to draw itself, and each tool index leads to one click method.
 */
package com.tuya.smart.homepage.device.list.api;

import com.tuya.smart.homepage.view.bean.Style;

/** The home list's presenter as the list layout and its tool pop-up call it. */
public interface IClientListPresenter {

    /** The pop-up's checked index: the user's role in the home (-1 hides device management). */
    int getRole();

    /** The card style the pop-up offers to switch from. */
    Style getStyle();

    /** The room tab changed. */
    void setRoomIdHolder(IRoomIdHolder roomIdHolder);

    /** Tool 0: switch the card style. */
    void onStyleSwitchClick();

    /** Tool 1: device management. */
    void onDeviceManagementClick();

    /** Tool 2: room management. */
    void onRoomManagementClick();

    @Deprecated
    void c();
}
