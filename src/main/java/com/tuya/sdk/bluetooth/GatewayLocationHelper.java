/*
 * Builds cloud requests on the Business base. Each method puts its post data into ApiParams under
 * one of three API names at version 1.0 and sends it asynchronously. List arguments go as JSON
 * array text. The two list queries report back through a ResultListener; the location update is
 * sent with none.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;

/**
 * Cloud calls about where mesh devices are: a newly added device takes the place (longitude,
 * latitude) of the home it was added to.
 */
public class GatewayLocationHelper extends Business {
    public static final String API_MESH_CONTROL_LOCAL_ID_LIST = "tuya.m.device.sig.mesh.control.localid.list";
    public static final String API_MESH_GROUP_VALIDATE = "tuya.m.device.sig.mesh.group.localid.validate";
    public static final String API_DEVICE_LOCATION_UPDATE = "tuya.m.device.location.update";

    public void gwLocationUpdate(String devId) {
        // The home is found through the device's home id; with no cached home, nothing is sent.
        HomeBean home = TuyaHomeSdk.getDataInstance().getHomeBean(TuyaHomeSdk.getDataInstance().getHomeIdByDevId(devId));
        if (home == null) {
            return;
        }
        ApiParams params = new ApiParams(API_DEVICE_LOCATION_UPDATE, "1.0");
        params.putPostData("devId", devId);
        // Longitude and latitude are sent as the cached home's getters return them.
        params.putPostData("lon", home.getLon());
        params.putPostData("lat", home.getLat());
        asyncRequest(params);
    }

    /** The group address each of these mesh remote controls uses, by device id ({"devId":"8010"}). */
    public void getMeshControlLocalIdList(java.util.List<String> devIds, ResultListener<com.alibaba.fastjson.JSONObject> listener) {
        ApiParams params = new ApiParams(API_MESH_CONTROL_LOCAL_ID_LIST, "1.0");
        // Two ids go as ["a","b"]; the answer is parsed into a JSONObject.
        params.putPostData("devIds", com.alibaba.fastjson.JSON.toJSONString(devIds));
        asyncRequest(params, com.alibaba.fastjson.JSONObject.class, listener);
    }

    /**
     * Of the group addresses a device subscribes to, the ones no group of its mesh holds any more
     * (which may be taken from it).
     */
    public void getServerGroupValidateList(String devId, java.util.List<String> localIds,
                                           ResultListener<java.util.ArrayList<String>> listener) {
        ApiParams params = new ApiParams(API_MESH_GROUP_VALIDATE, "1.0");
        params.putPostData("devId", devId);
        params.putPostData("localIds", com.alibaba.fastjson.JSON.toJSONString(localIds));
        // The answer is parsed as a list of strings.
        asyncArrayList(params, String.class, listener);
    }
}
