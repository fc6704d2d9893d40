/*
 * Each call builds session-bound ApiParams for one cloud API name and version, adds its post data,
 * and passes it to Business's asyncRequest. asyncRequest parses the reply into the given bean
 * class for the listener. Binding calls put the home id into the params' gid, while the token and
 * product calls carry none. activate is the only call that sends without a listener or result
 * type.
 */
package unnamed;

import com.tuya.smart.activator.core.usecase.bean.CommonDeviceBean;
import com.tuya.smart.activator.core.usecase.bean.ProductInfoBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.interior.config.bean.ActiveTokenBean;
import com.tuya.smart.interior.config.bean.ConfigDevResp;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

/**
 * The pairing flows' cloud calls: NB and GPRS binds, product info of a found device, batch
 * activation by tokens, a token with no home, and the devices that activated with a token.
 */
public class BusinessRequest extends Business {

    /** Binds the NB-IoT device with id hid to home gid. */
    public void request(String hid, long gid, String timeZone, ResultListener<DeviceBean> listener) {
        // The device id and time zone go in the body; the reply is parsed as a DeviceBean.
        ApiParams apiParams = new ApiParams("tuya.m.nb.device.user.bind", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("hid", hid);
        apiParams.putPostData("timeZone", timeZone);
        // The home goes in the params' gid rather than in the post data; the GPRS bind below does
        // the same.
        apiParams.setGid(gid);
        asyncRequest(apiParams, DeviceBean.class, listener);
    }

    /** Binds a device that is online by itself (GPRS) to home gid. */
    public void sendRequest(long gid, String token, String devId, String timeZone, ResultListener<CommonDeviceBean> listener) {
        // Needs both the pairing token and the device id; the reply is parsed as a
        // CommonDeviceBean rather than a DeviceBean.
        ApiParams apiParams = new ApiParams("tuya.m.device.user.bind", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("token", token);
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("timeZone", timeZone);
        apiParams.setGid(gid);
        asyncRequest(apiParams, CommonDeviceBean.class, listener);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void requestProductInfo(String productId, String uuid, String mac, ResultListener listener) {
        ApiParams apiParams = new ApiParams("tuya.m.product.info.get", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("productId", productId);
        // A null uuid or mac is sent as an empty string, so the body always carries both keys.
        apiParams.putPostData("uuid", uuid == null ? "" : uuid);
        apiParams.putPostData("mac", mac == null ? "" : mac);
        asyncRequest(apiParams, ProductInfoBean.class, listener);
    }

    /** Activates the devices devIds that came online with one of the (short) tokens. */
    public void activate(List<String> tokens, List<String> devIds) {
        // Both lists are sent as they are, in the given order; the call takes no home id.
        ApiParams apiParams = new ApiParams("tuya.m.device.token.active", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("tokens", tokens);
        apiParams.putPostData("devIds", devIds);
        // There is no result class and no listener, so the caller never learns how the activation
        // went.
        asyncRequest(apiParams);
    }

    /** A pairing token of the user's region, tied to no home. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void requestRegionToken(ResultListener listener) {
        // Version 2.0 of the token call, with no post data and no gid; the reply is parsed as an
        // ActiveTokenBean.
        ApiParams apiParams = new ApiParams("tuya.m.device.token.create", "2.0");
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, ActiveTokenBean.class, listener);
    }

    /** The devices that activated (or failed to) with the short token. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void requestConfigResult(String token, ResultListener listener) {
        // The only input is the token; the reply is parsed as a ConfigDevResp holding the devices
        // tied to it.
        ApiParams apiParams = new ApiParams("tuya.m.device.list.token", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("token", token);
        asyncRequest(apiParams, ConfigDevResp.class, listener);
    }
}
