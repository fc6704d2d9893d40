/*
 * Per-device cloud calls, all built the same way. Each method creates ApiParams with an API name
 * and version 1.0, marks the call as needing a signed-in session, and puts the device or gateway
 * id and other values into the post data. It then hands the request to Business's asynchronous
 * helpers together with the type to parse the reply into. Results and failures go only to the
 * listener passed in; this class keeps no state and caches nothing.
 */
package com.tuya.smart.home.sdk;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * Cloud calls about one device.
 */
public class DeviceBusiness extends Business {

    public void queryDevice(String devId, ResultListener<DeviceBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.device.get", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("devId", devId);
        // asyncRequest parses the reply as a single DeviceBean.
        asyncRequest(apiParams, DeviceBean.class, listener);
    }

    public void querySubDevices(String gwId, ResultListener<java.util.ArrayList<DeviceBean>> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.device.sub.list", "1.0");
        apiParams.setSessionRequire(true);
        // The gateway id is sent under the key "meshId", not "gwId".
        apiParams.putPostData("meshId", gwId);
        // asyncArrayList parses a JSON array reply into a list of DeviceBean.
        asyncArrayList(apiParams, DeviceBean.class, listener);
    }

    /**
     * Sends data points through the cloud (used when the device channel is not connected).
     */
    public void publishDps(String devId, String dps, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.device.dp.publish", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("devId", devId);
        // dps is sent as text the caller has already serialized; it is not built or checked here.
        apiParams.putPostData("dps", dps);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    public void renameDevice(String devId, String name, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.device.update", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("name", name);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    public void removeDevice(String devId, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.device.remove", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("devId", devId);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    public void resetFactory(String devId, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.device.reset", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("devId", devId);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    public void saveProperty(String devId, String code, String value, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.device.property.save", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("code", code);
        // Both code and value travel as strings, whatever the property's kind.
        apiParams.putPostData("value", value);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    public void getProperty(String devId, ResultListener<com.alibaba.fastjson.JSONObject> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.device.property.get", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("devId", devId);
        // The reply is left as a fastjson JSONObject, so callers read property values by key.
        asyncRequest(apiParams, com.alibaba.fastjson.JSONObject.class, listener);
    }
}
