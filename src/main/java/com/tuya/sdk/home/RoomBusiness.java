/*
 * Builds one ApiParams per room call through a local helper and sends it through the Business
 * base. Answers reach the listener as a room bean, a list of them, or a Boolean.
 */
package com.tuya.sdk.home;

import com.alibaba.fastjson.JSON;
import com.tuya.sdk.home.bean.RoomResponseBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.home.sdk.bean.RoomBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Cloud calls about a home's rooms (HomeModel's): add, list, delete, order.
 */
public class RoomBusiness extends Business {

    /**
     * Unlike the home classes, this helper sets no gid. addRoom and queryRooms set it themselves
     * without a positivity check, so a homeId of 0 is still sent.
     */
    private static ApiParams params(String api) {
        ApiParams params = new ApiParams(api, "1.0");
        params.setSessionRequire(true);
        return params;
    }

    public void addRoom(RoomBean roomBean, long homeId, ResultListener<RoomResponseBean> listener) {
        ApiParams params = params("tuya.m.room.add");
        params.setGid(homeId);
        // Only the bean's name is sent; every other field of roomBean is ignored.
        params.putPostData("name", roomBean.getName());
        asyncRequest(params, RoomResponseBean.class, listener);
    }

    public void queryRooms(long homeId, ResultListener<ArrayList<RoomResponseBean>> listener) {
        ApiParams params = params("tuya.m.room.list");
        params.setGid(homeId);
        asyncArrayList(params, RoomResponseBean.class, listener);
    }

    public void deleteRoom(long roomId, ResultListener<Boolean> listener) {
        ApiParams params = params("tuya.m.room.remove");
        // The room id alone identifies the room; no gid is set.
        params.putPostData("roomId", roomId);
        asyncRequest(params, Boolean.class, listener);
    }

    /** The cloud answers the rooms with their new display orders. */
    public void sortRooms(List<Long> roomIds, ResultListener<ArrayList<RoomResponseBean>> listener) {
        ApiParams params = params("tuya.m.room.sort");
        // roomIds travel as one JSON array string, in the order wanted.
        params.putPostData("roomIds", JSON.toJSONString(roomIds));
        asyncArrayList(params, RoomResponseBean.class, listener);
    }
}
