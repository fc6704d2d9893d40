/*
 * Declares one home's operations as the SDK's home model offers them: the home itself, its rooms,
 * the order of devices, groups, rooms and homes, and the members of a group. All but two report
 * through callbacks. queryRoomInfoByDevice and queryRoomInfoByGroup return their lists directly.
 */
package com.tuya.sdk.home;

import com.tuya.smart.home.sdk.bean.DeviceAndGroupInHomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetRoomListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaRoomResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.GroupDeviceBean;

import java.util.List;

/**
 * The SDK's model of one home (HomeModel): its detail, settings, rooms, device order and groups.
 */
public interface HomeModelApi {

    void addRoom(String name, ITuyaRoomResultCallback callback);

    void bindNewConfigDevs(List<String> devIds, IResultCallback callback);

    void dismissHome(IResultCallback callback);

    void getHomeDetail(ITuyaHomeResultCallback callback);

    void onDestroy();

    /**
     * Returns at once with no callback, mapping the given device beans to rooms.
     */
    List<RoomBean> queryRoomInfoByDevice(List<DeviceBean> deviceBeans);

    List<RoomBean> queryRoomInfoByGroup(List<GroupBean> groupBeans);

    void queryRoomList(ITuyaGetRoomListCallback callback);

    void removeRoom(long roomId, IResultCallback callback);

    /**
     * roomId is a String here, as in DeviceSortBusiness, which posts it under "gid".
     */
    void sortDevInHome(String roomId, List<DeviceAndGroupInHomeBean> list, IResultCallback callback);

    void sortHome(List<Long> homeIds, IResultCallback callback);

    void sortRoom(List<Long> roomIds, IResultCallback callback);

    void updateHome(String name, double lon, double lat, String geoName, IResultCallback callback);

    /**
     * The longer form adds room ids and checkIds, matching HomeNetworkBusiness.updateInfo, where
     * they travel as "rooms" and "overWriteRoom".
     */
    void updateHome(String name, double lon, double lat, String geoName, List<String> ids, boolean checkIds, IResultCallback callback);

    void getGroupDeviceList(long groupId, String categoryCode, ITuyaResultCallback<List<GroupDeviceBean>> callback);

    /**
     * Same as the plain group device list, with a status filter added.
     */
    void getZigbeeGroupDeviceList(long groupId, String status, String categoryCode, ITuyaResultCallback<List<GroupDeviceBean>> callback);
}
