package com.tuya.smart.deviceconfig.base.contract;

import com.tuya.smart.deviceconfig.base.bean.DevConfigFacadeBean;

import java.util.List;

/** The after-pairing screen: the devices, the home's rooms, loading, errors, and going on. */
public interface IBindDeviceSuccessView {
    /** The bound and failed devices. */
    void showDevices(List<DevConfigFacadeBean> devices);

    /** The home's rooms (RoomBean). */
    void showRooms(List rooms);

    /** The rooms could not be loaded. */
    void showRoomsError(String error);

    /** Shows or hides the loading state. */
    void showLoading(boolean loading);

    /** Devices were put in their rooms: the screen goes on. */
    void onBindFinished();
}
