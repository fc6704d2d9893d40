/*
 * Changes one room's devices, groups and name through cloud calls, then brings the cached rooms of
 * TuyaHomeSdk's data instance into line with the change. call() sends the room id together with a
 * JSON list of DeviceAndGroupInRoomBean items. It runs the given cache update only on success, and
 * it does so before the callback's onSuccess. place() and placeGroup() first strip the device or
 * group from every cached room of every home, then add it to this room when asked, so an item sits
 * in at most one cached room. A failed request leaves the cache untouched.
 */
package com.tuya.smart.home.sdk;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.api.ITuyaRoom;
import com.tuya.smart.home.sdk.bean.DeviceAndGroupInRoomBean;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One room, bound to its id. The cached room follows each change once the cloud accepts it: a
 * device or group is taken out of any other room before it is put into this one.
 */
public class TuyaRoom implements ITuyaRoom {

    /**
     * The room is kept only by id: cachedRoom() looks up the RoomBean on every use, so a reloaded
     * cache is still found.
     */
    private final long roomId;
    private final Business business = new Business();

    public TuyaRoom(long roomId) {
        this.roomId = roomId;
    }

    /**
     * onDone must not be null; it runs before callback.onSuccess, so the app already sees the
     * updated cache when it is told of success.
     */
    private void call(String api, List<DeviceAndGroupInRoomBean> items, final Runnable onDone, final IResultCallback callback) {
        ApiParams apiParams = new ApiParams(api, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("roomId", roomId);
        // fastjson serialises the items into a JSON string that is posted as "list".
        apiParams.putPostData("list", JSON.toJSONString(items));
        business.asyncRequest(apiParams, Boolean.class, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                onDone.run();
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * Wraps a single id and type in a one-element list; group ids arrive here as their decimal
     * string.
     */
    private static List<DeviceAndGroupInRoomBean> one(String id, int type) {
        DeviceAndGroupInRoomBean bean = new DeviceAndGroupInRoomBean();
        bean.setId(id);
        bean.setType(type);
        List<DeviceAndGroupInRoomBean> list = new ArrayList<>();
        list.add(bean);
        return list;
    }

    /**
     * Returns null when no cached home holds this room, and then every cache addition is skipped.
     */
    private RoomBean cachedRoom() {
        for (HomeBean home : homes()) {
            for (RoomBean room : home.getRooms()) {
                if (room.getRoomId() == roomId) {
                    return room;
                }
            }
        }
        return null;
    }

    private static List<HomeBean> homes() {
        return TuyaHomeSdk.getDataInstance().getHomeList();
    }

    private void place(String devId, boolean in) {
        // The device comes from the data instance and not from a room, so it is still found after
        // it has been stripped from all rooms.
        DeviceBean dev = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        for (HomeBean home : homes()) {
            for (RoomBean room : home.getRooms()) {
                // The loop counts down so that removing index i does not shift entries still to be
                // checked; every copy of the id is removed, not only the first.
                for (int i = room.getDeviceList().size() - 1; i >= 0; i--) {
                    if (room.getDeviceList().get(i).getDevId().equals(devId)) {
                        room.getDeviceList().remove(i);
                    }
                }
            }
        }
        // Looked up after the removal pass: a device that was in room A and is added to this room
        // B leaves A (and any earlier copy in B), then is added to B once.
        RoomBean room = cachedRoom();
        if (in && room != null && dev != null) {
            room.getDeviceList().add(dev);
        }
    }

    private void placeGroup(long groupId, boolean in) {
        GroupBean group = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
        for (HomeBean home : homes()) {
            for (RoomBean room : home.getRooms()) {
                // Same downward removal as in place(), here matching the numeric group id.
                for (int i = room.getGroupList().size() - 1; i >= 0; i--) {
                    if (room.getGroupList().get(i).getId() == groupId) {
                        room.getGroupList().remove(i);
                    }
                }
            }
        }
        RoomBean room = cachedRoom();
        if (in && room != null && group != null) {
            room.getGroupList().add(group);
        }
    }

    @Override
    public void addDevice(final String devId, IResultCallback callback) {
        call("tuya.m.room.dev.add", one(devId, DeviceAndGroupInRoomBean.TYPE_DEVICE), new Runnable() {
            public void run() {
                place(devId, true);
            }
        }, callback);
    }

    @Override
    public void removeDevice(final String devId, IResultCallback callback) {
        call("tuya.m.room.dev.remove", one(devId, DeviceAndGroupInRoomBean.TYPE_DEVICE), new Runnable() {
            public void run() {
                place(devId, false);
            }
        }, callback);
    }

    @Override
    public void addGroup(final long groupId, IResultCallback callback) {
        call("tuya.m.room.dev.add", one(String.valueOf(groupId), DeviceAndGroupInRoomBean.TYPE_GROUP), new Runnable() {
            public void run() {
                placeGroup(groupId, true);
            }
        }, callback);
    }

    @Override
    public void updateRoom(final String name, final IResultCallback callback) {
        ApiParams apiParams = new ApiParams("tuya.m.room.name.update", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("name", name);
        business.asyncRequest(apiParams, Boolean.class, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                // The name changes in the cache only after the cloud has accepted it.
                RoomBean room = cachedRoom();
                if (room != null) {
                    room.setName(name);
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void removeGroup(final long groupId, IResultCallback callback) {
        call("tuya.m.room.dev.remove", one(String.valueOf(groupId), DeviceAndGroupInRoomBean.TYPE_GROUP), new Runnable() {
            public void run() {
                placeGroup(groupId, false);
            }
        }, callback);
    }

    @Override
    public void moveDevGroupListFromRoom(final List<DeviceAndGroupInRoomBean> list, IResultCallback callback) {
        // On success the cache is rebuilt from the list: every device and group now in this cached
        // room is taken out, then each listed item is placed here and given its list index as
        // display order. For example, [group "7", device "d1"] gives group 7 order 0 and d1 order
        // 1.
        call("tuya.m.room.dev.group.move", list, new Runnable() {
            public void run() {
                RoomBean room = cachedRoom();
                if (room != null) {
                    // These are copies, because place() removes entries from this same room list
                    // while the loop runs.
                    for (DeviceBean dev : new ArrayList<>(room.getDeviceList())) {
                        place(dev.getDevId(), false);
                    }
                    for (GroupBean group : new ArrayList<>(room.getGroupList())) {
                        placeGroup(group.getId(), false);
                    }
                }
                // Any type other than TYPE_GROUP is handled as a device.
                for (int i = 0; i < list.size(); i++) {
                    DeviceAndGroupInRoomBean bean = list.get(i);
                    if (bean.getType() == DeviceAndGroupInRoomBean.TYPE_GROUP) {
                        // A group id must be a decimal string, as one() builds it; any other text
                        // makes Long.parseLong throw inside the success handler.
                        placeGroup(Long.parseLong(bean.getId()), true);
                        GroupBean group = TuyaHomeSdk.getDataInstance().getGroupBean(Long.parseLong(bean.getId()));
                        if (group != null) group.setDisplayOrder(i);
                    } else {
                        place(bean.getId(), true);
                        DeviceBean dev = TuyaHomeSdk.getDataInstance().getDeviceBean(bean.getId());
                        if (dev != null) dev.setDisplayOrder(i);
                    }
                }
            }
        }, callback);
    }
}
