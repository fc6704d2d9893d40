/*
 * loadRoomList returns nothing, so the rooms are not handed back by that call.
 */
package com.tuya.smart.deviceconfig.base.model.interfaces;

/**
 * Model of the screen shown after a device was bound: it loads the home's rooms.
 */
public interface IBindDeviceSucModel {

    void loadRoomList();
}
