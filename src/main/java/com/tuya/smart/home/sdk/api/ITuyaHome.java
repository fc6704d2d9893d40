/*
 * Operations on one bound home: loading and caching its detail, editing its settings and rooms,
 * ordering devices, creating groups and meshes, and listening for changes. Most calls answer
 * asynchronously through a callback, while getHomeBean and queryRoomInfoByDevice answer directly.
 */
package com.tuya.smart.home.sdk.api;

import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetRoomListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaRoomResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.BlueMeshBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.SigMeshBean;

import java.util.List;

/**
 * One home: its detail (rooms, devices, groups), its settings and rooms.
 */
public interface ITuyaHome {
    /**
     * Loads the home's detail and its devices from the cloud and keeps them in the SDK's cache.
     */
    void getHomeDetail(ITuyaHomeResultCallback callback);

    /**
     * The cached home, null until its detail was loaded.
     */
    HomeBean getHomeBean();

    /**
     * Changes the home's name and location.
     */
    void updateHome(String name, double lon, double lat, String geoName, IResultCallback callback);

    /**
     * As the updateHome above, also given room names and an overWriteRoom flag.
     */
    void updateHome(String name, double lon, double lat, String geoName, List<String> rooms, boolean overWriteRoom, IResultCallback callback);

    /**
     * Removes the home.
     */
    void dismissHome(IResultCallback callback);

    void addRoom(String name, ITuyaRoomResultCallback callback);

    void removeRoom(long roomId, IResultCallback callback);

    /**
     * Answers the home's rooms through the callback.
     */
    void queryRoomList(ITuyaGetRoomListCallback callback);

    /**
     * Saves the room order given by the list of ids.
     */
    void sortRoom(List<Long> roomIds, IResultCallback callback);

    /** Saves the home's display order of devices and groups (the list's order). */
    void sortDevInHome(String homeId, List<com.tuya.smart.home.sdk.bean.DeviceAndGroupInHomeBean> list, IResultCallback callback);

    /**
     * Binds freshly paired devices to this home.
     */
    void bindNewConfigDevs(List<String> devIds, IResultCallback callback);

    /**
     * Answers directly, unlike the callback-based queries.
     */
    List<RoomBean> queryRoomInfoByDevice(List<DeviceBean> devices);

    /**
     * Creates a mesh network in this home and answers its bean, as createSigMesh does.
     */
    void createBlueMesh(String name, ITuyaResultCallback<BlueMeshBean> callback);

    void createSigMesh(ITuyaResultCallback<SigMeshBean> callback);

    /** Devices of the product in this home offered for a group (checked: already in the group). */
    void queryDeviceListToAddGroup(long groupId, String productId, ITuyaResultCallback<List<com.tuya.smart.sdk.bean.GroupDeviceBean>> callback);

    /** As queryDeviceListToAddGroup, only the sub-devices of the Zigbee gateway meshId. */
    void queryZigbeeDeviceListToAddGroup(long groupId, String productId, String meshId, ITuyaResultCallback<List<com.tuya.smart.sdk.bean.GroupDeviceBean>> callback);

    /** A group of the devices; answers the new group's id. */
    void createGroup(String productId, String name, List<String> devIds, ITuyaResultCallback<Long> callback);

    /** An empty Zigbee group on the gateway meshId; its devices are added on the gateway after. */
    void createZigbeeGroup(String productId, String meshId, String name, ITuyaResultCallback<com.tuya.smart.sdk.bean.CloudZigbeeGroupCreateBean> callback);

    /**
     * The listener receives changes inside this home until it is unregistered.
     */
    void registerHomeStatusListener(ITuyaHomeStatusListener listener);

    void unRegisterHomeStatusListener(ITuyaHomeStatusListener listener);

    /** Device warnings pushed for this home go to the listener until it is unregistered. */
    void registerProductWarnListener(IWarningMsgListener listener);

    void unRegisterProductWarnListener(IWarningMsgListener listener);

    /**
     * Call when the home object is no longer used.
     */
    void onDestroy();
}
