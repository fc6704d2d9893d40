/*
 * Makes two session-authenticated async API calls, version 2.0, that save and read a device
 * property keyed by device id and business type. Each result is delivered to the given listener.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.Map;

public class DevicePropertyBusiness extends Business {
    public void savePropertyValue(int type, String devId, String code, String value, final ResultListener<Boolean> result) {
        // The code and value are posted together with devId and bizType, and the reply is parsed
        // as a Boolean.
        String api = "s.m.dev.property.save";
        ApiParams apiParams = new ApiParams(api, "2.0");
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("bizType", type);
        apiParams.putPostData("code", code);
        apiParams.putPostData("value", value);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, Boolean.class, result);
    }

    public void getPropertyValue(int type, String devId, final ResultListener<Map> result) {
        String api = "s.m.dev.property.get";
        ApiParams apiParams = new ApiParams(api, "2.0");
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("bizType", type);
        apiParams.setSessionRequire(true);
        // The reply is parsed into a raw Map, so callers read its fields by key.
        asyncRequest(apiParams, Map.class, result);
    }
}
