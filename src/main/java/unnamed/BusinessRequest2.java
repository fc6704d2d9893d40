/*
 * Each query builds session-bound ApiParams with its call name and version, adds the device id
 * where the call takes one, and lets Business parse the reply into the listener's type. The four
 * offline-reminder methods only rename OffLineApi's calls with the same arguments. Every result
 * arrives later, through the listener.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.panel.base.bean.IsSupportOffLineBean;
import com.tuya.smart.panel.base.bean.OffLineStatusBean;
import com.tuya.smart.panel.base.bean.OffLineWarnText;
import com.tuya.smart.panel.base.bean.ThirdControlInnerBean;

import java.util.ArrayList;
import java.util.Map;

/**
 * Cloud calls of a device's "more" page: the offline reminder (OffLineApi's calls under the names
 * the panel code uses), share type, icons, device info, third-party controls.
 */
public class BusinessRequest2 extends OffLineApi {

    /**
     * This method and the next three pass their arguments straight to OffLineApi; the names here
     * are the ones the panel code calls.
     */
    public void queryIsSupportOffLine(String devId, ResultListener<IsSupportOffLineBean> listener) {
        getOffLineSupport(devId, listener);
    }

    public void queryOffLineWarnText(ResultListener<OffLineWarnText> listener) {
        getOffLineWarnText(listener);
    }

    public void updateOffLineStatus(String devId, boolean enable, ResultListener<Boolean> listener) {
        switchQuickFunction(devId, enable, listener);
    }

    public void queryOffLineStatus(String devId, ResultListener<ArrayList<OffLineStatusBean>> listener) {
        queryQuickFunctionList(devId, listener);
    }

    /** How the device came to this user (owner, shared, ...), as a number. */
    public void queryShareType(String devId, ResultListener<Integer> listener) {
        // The reply is parsed as a bare Integer, so the listener gets the share type as a number.
        ApiParams apiParams = new ApiParams("tuya.m.device.share.type", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("devId", devId);
        asyncRequest(apiParams, Integer.class, listener);
    }

    /** {"defaultIcon": whether the device still shows its product's icon}. */
    public void queryDefaultIcon(String devId, ResultListener<JSONObject> listener) {
        // The reply stays a fastjson JSONObject; the caller reads the defaultIcon key itself.
        ApiParams apiParams = new ApiParams("tuya.m.device.icon.default", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("devId", devId);
        asyncRequest(apiParams, JSONObject.class, listener);
    }

    /** {"newIcon": the product's current icon}. */
    public void queryNewIcon(String devId, ResultListener<JSONObject> listener) {
        // Same shape as queryDefaultIcon, but it reads the newIcon key.
        ApiParams apiParams = new ApiParams("tuya.m.device.icon.new", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("devId", devId);
        asyncRequest(apiParams, JSONObject.class, listener);
    }

    public void getDeviceInfo(String devId, ResultListener<Map<String, Object>> listener) {
        // Only the device id is sent; the whole reply is handed over as a map.
        ApiParams apiParams = new ApiParams("tuya.m.device.get", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("devId", devId);
        // Map.class is raw, so both casts are needed for the listener to accept the parsed map;
        // the entries' types are not checked.
        asyncRequest(apiParams, (Class) Map.class, (ResultListener) listener);
    }

    public void queryThirdControlList(ResultListener<ArrayList<ThirdControlInnerBean>> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.app.third.party.info", "1.0");
        apiParams.setSessionRequire(true);
        // asyncArrayList parses the reply as a list of ThirdControlInnerBean rather than as one
        // object; the call has no post data.
        asyncArrayList(apiParams, ThirdControlInnerBean.class, listener);
    }

    /** Number of quick functions (offline reminders) set on the device. */
    public void queryCount(String devId, ResultListener<Integer> listener) {
        // Same shape as queryShareType: the device id in the body, the reply parsed as an Integer.
        ApiParams apiParams = new ApiParams("tuya.m.linkage.quick.function.count", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("devId", devId);
        asyncRequest(apiParams, Integer.class, listener);
    }
}
