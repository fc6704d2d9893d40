/*
 * Contract behind room settings: split a home's devices into those inside and outside a room, move
 * entries, and rename. moveDevicesFromRoom takes both the entries leaving and the full list to
 * keep.
 */
package com.tuya.smart.family.model;

import com.tuya.smart.family.bean.DeviceInRoomBean;
import com.tuya.smart.family.bean.TRoomBean;
import java.util.ArrayList;
import java.util.List;

public interface IRoomSettingModel {

    void moveDevicesFromRoom(long roomId, List<DeviceInRoomBean> moveOutRoomDevices, List<DeviceInRoomBean> leftRoomDevices);

    void splitRoomDevices(TRoomBean roomBean, long homeId, ArrayList<DeviceInRoomBean> otherDeviceToRomList);

    void updateRoomName(TRoomBean roomBean);
}
