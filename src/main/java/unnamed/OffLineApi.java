/*
 * Business API wrapper for per-device offline settings. It lists and switches a quick function,
 * fetches warning text from the client configuration, updates a device's name and icon, and
 * fetches an IsSupportOffLineBean for a device. Every call requires a session and delivers its
 * parsed result to the given listener asynchronously.
 */
package unnamed;

import android.text.TextUtils;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.panel.base.bean.IsSupportOffLineBean;
import com.tuya.smart.panel.base.bean.OffLineStatusBean;
import com.tuya.smart.panel.base.bean.OffLineWarnText;

import java.util.ArrayList;

public class OffLineApi extends Business {


    public void queryQuickFunctionList(String mDeviceId, ResultListener<ArrayList<OffLineStatusBean>> result) {
        ApiParams apiParams = new ApiParams("tuya.m.linkage.quick.function.list", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("devId", mDeviceId);
        // The list query and the switch both send functionType 2.
        apiParams.putPostData("functionType", 2);
        asyncArrayList(apiParams, OffLineStatusBean.class, result);
    }

    public void getOffLineWarnText(ResultListener<OffLineWarnText> result) {
        ApiParams apiParams = new ApiParams("tuya.m.client.conf.get", "1.0");
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, OffLineWarnText.class, result);
    }

    public void switchQuickFunction(String mDeviceId, boolean enable, ResultListener<Boolean> result) {
        ApiParams apiParams = new ApiParams("tuya.m.linkage.quick.function.switch", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("devId", mDeviceId);
        apiParams.putPostData("functionType", 2);
        // dpId is fixed at 0; only enable changes from call to call.
        apiParams.putPostData("dpId", 0);
        apiParams.putPostData("enable", enable);
        asyncRequest(apiParams, Boolean.class, result);
    }


    public void updateDeviceInfo(String mDeviceId, String mDeviceSetBeanName, String mDeviceSetBeanIcon, ResultListener<String> result) {
        ApiParams apiParams = new ApiParams("tuya.m.device.update", "1.1");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("devId", mDeviceId);
        // Name and icon are optional: each is posted only when non-empty, so null or "" leaves
        // that field out and just devId is sent when both are empty.
        if (!TextUtils.isEmpty(mDeviceSetBeanName))
            apiParams.putPostData("name", mDeviceSetBeanName);
        if (!TextUtils.isEmpty(mDeviceSetBeanIcon))
            apiParams.putPostData("icon", mDeviceSetBeanIcon);
        asyncRequest(apiParams, String.class, result);
    }

    public void getOffLineSupport(String mDeviceId, ResultListener<IsSupportOffLineBean> result) {
        ApiParams apiParams = new ApiParams("tuya.m.linkage.dynamic.configuration", "1.0");
        apiParams.setSessionRequire(true);
        // This endpoint takes the device id as entityId with entityType 1, not as devId.
        apiParams.putPostData("entityId", mDeviceId);
        apiParams.putPostData("entityType", 1);
        asyncRequest(apiParams, IsSupportOffLineBean.class, result);
    }
}
