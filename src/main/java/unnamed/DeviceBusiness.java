/*
 * Asynchronously fetches a device's details by id through the device-get API and delivers the
 * parsed JSON object to the listener.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

public class DeviceBusiness extends Business {

    public void requestDeviceInfo(String devId, Business.ResultListener<JSONObject> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.device.get", "1.0");
        // Asks for the request to be sent with the logged-in user's session.
        apiParams.setSessionRequire(true);
        apiParams.putPostData("devId", devId);
        asyncRequest(apiParams, JSONObject.class, listener);
    }

}
