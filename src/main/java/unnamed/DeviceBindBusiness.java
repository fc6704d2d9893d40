/*
 * Sends the device-user bind API request (version 1.0), which needs a session. Token, device id
 * and time zone go as post data, scoped to a home group id. The parsed CommonDeviceBean is
 * delivered to the listener asynchronously.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.deviceconfig.base.bean.CommonDeviceBean;

public class DeviceBindBusiness extends Business {
    public void bindDevice(long gid, String token, String devId, String timezoneId, ResultListener<CommonDeviceBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.device.user.bind", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("token", token);
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("timeZone", timezoneId);
        apiParams.setGid(gid);

        asyncRequest(apiParams, CommonDeviceBean.class, listener);
    }
}
