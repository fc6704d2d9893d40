/*
 * Sends one device-order request to the cloud and hands the per-entry answer back through the
 * listener; the whole list travels as a single JSON string.
 */
package com.tuya.sdk.home;

import com.alibaba.fastjson.JSON;
import com.tuya.sdk.home.bean.DeviceSortResponseBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.home.sdk.bean.DeviceAndGroupInHomeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Saves the order of a home's devices and groups; the cloud answers each entry's display order.
 */
public class DeviceSortBusiness extends Business {

    public void sortDevices(String roomId, List<DeviceAndGroupInHomeBean> list, ResultListener<ArrayList<DeviceSortResponseBean>> listener) {
        ApiParams params = new ApiParams("tuya.m.location.dev.sort", "1.0");
        // The call needs a logged-in session.
        params.setSessionRequire(true);
        // The roomId string is posted under "gid" as given, with no check for null or empty.
        params.putPostData("gid", roomId);
        // The list is serialised with fastjson into "bizs", so the list's order is the order sent.
        params.putPostData("bizs", JSON.toJSONString(list));
        // The answer reaches the listener as an ArrayList of DeviceSortResponseBean.
        asyncArrayList(params, DeviceSortResponseBean.class, listener);
    }
}
