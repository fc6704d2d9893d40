/*
 * Home and room cloud calls, all built the same way. Each method names an API and version,
 * requires a signed-in session, sets gid to the home id for home-scoped calls, adds its post data,
 * and hands off to Business's async helpers with the reply type. List arguments (room names, room
 * ids, device ids, sort entries) are turned into JSON text with fastjson before being put. The
 * home list, detail and create calls use version 2.0; all other calls use 1.0.
 */
package com.tuya.smart.home.sdk;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.home.sdk.bean.DeviceAndGroupInHomeBean;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Cloud calls about homes and their rooms; home-scoped calls carry the home id as gid.
 */
public class HomeBusiness extends Business {

    public void queryHomeList(ResultListener<ArrayList<HomeBean>> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.location.list", "2.0");
        apiParams.setSessionRequire(true);
        // No gid is set, so the reply covers every home of the signed-in user.
        asyncArrayList(apiParams, HomeBean.class, listener);
    }

    public void queryHomeDetail(long homeId, ResultListener<HomeBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.location.get", "2.0");
        apiParams.setSessionRequire(true);
        // The home id travels in gid, not in the post data.
        apiParams.setGid(homeId);
        asyncRequest(apiParams, HomeBean.class, listener);
    }

    public void queryHomeDevices(long homeId, ResultListener<ArrayList<DeviceBean>> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.my.group.device.list", "1.0");
        apiParams.setSessionRequire(true);
        // The devices come from the home named by gid and are parsed as a list of DeviceBean.
        apiParams.setGid(homeId);
        asyncArrayList(apiParams, DeviceBean.class, listener);
    }

    /** The devices other accounts shared with the signed-in user. */
    public void querySharedDevices(ResultListener<ArrayList<DeviceBean>> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.my.shared.device.list", "1.0");
        apiParams.setSessionRequire(true);
        // No gid is set; this call is not scoped to any home.
        asyncArrayList(apiParams, DeviceBean.class, listener);
    }

    public void createHome(String name, double lon, double lat, String geoName, List<String> rooms, ResultListener<HomeBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.location.add", "2.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("name", name);
        // lon and lat are put as doubles, unchanged.
        apiParams.putPostData("lon", lon);
        apiParams.putPostData("lat", lat);
        apiParams.putPostData("geoName", geoName);
        // Example: the room names Kitchen and Bedroom are sent as the text ["Kitchen","Bedroom"].
        apiParams.putPostData("rooms", com.alibaba.fastjson.JSON.toJSONString(rooms));
        asyncRequest(apiParams, HomeBean.class, listener);
    }

    public void updateHome(long homeId, String name, double lon, double lat, String geoName, List<String> rooms, boolean overWriteRoom, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.location.update", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.setGid(homeId);
        apiParams.putPostData("name", name);
        apiParams.putPostData("lon", lon);
        apiParams.putPostData("lat", lat);
        apiParams.putPostData("geoName", geoName);
        // With a null room list, neither rooms nor overWriteRoom is sent, so overWriteRoom matters
        // only together with a list; name, location and geoName are always sent.
        if (rooms != null) {
            apiParams.putPostData("rooms", com.alibaba.fastjson.JSON.toJSONString(rooms));
            apiParams.putPostData("overWriteRoom", overWriteRoom);
        }
        asyncRequest(apiParams, Boolean.class, listener);
    }

    public void dismissHome(long homeId, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.location.delete", "1.0");
        apiParams.setSessionRequire(true);
        // Dismissing needs only the home id in gid; no post data is added.
        apiParams.setGid(homeId);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    public void addRoom(long homeId, String name, ResultListener<RoomBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.room.add", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.setGid(homeId);
        apiParams.putPostData("name", name);
        asyncRequest(apiParams, RoomBean.class, listener);
    }

    public void removeRoom(long homeId, long roomId, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.room.remove", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.setGid(homeId);
        // The room id goes in the post data while the home stays in gid.
        apiParams.putPostData("roomId", roomId);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    public void queryRoomList(long homeId, ResultListener<ArrayList<RoomBean>> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.room.list", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.setGid(homeId);
        asyncArrayList(apiParams, RoomBean.class, listener);
    }

    public void sortRoom(long homeId, List<Long> roomIds, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.room.sort", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.setGid(homeId);
        // The order of roomIds in the list is the order that is sent.
        apiParams.putPostData("roomIds", com.alibaba.fastjson.JSON.toJSONString(roomIds));
        asyncRequest(apiParams, Boolean.class, listener);
    }

    public void sortDevInHome(long homeId, List<DeviceAndGroupInHomeBean> list, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.location.dev.sort", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.setGid(homeId);
        // The sort entries are serialized under the key "bizs".
        apiParams.putPostData("bizs", com.alibaba.fastjson.JSON.toJSONString(list));
        asyncRequest(apiParams, Boolean.class, listener);
    }

    public void bindDevices(long homeId, List<String> devIds, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.location.dev.bind", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.setGid(homeId);
        // The device ids go as JSON array text under the home given in gid.
        apiParams.putPostData("devIds", com.alibaba.fastjson.JSON.toJSONString(devIds));
        asyncRequest(apiParams, Boolean.class, listener);
    }
}
