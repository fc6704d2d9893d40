/*
 * Wraps cloud API calls for the camera's more-settings panel. Each method builds an ApiParams for
 * one named endpoint at version 1.0, adds its post data, and hands it to an inherited async helper
 * that delivers the result to the given listener. The helpers differ in how the response is
 * parsed: as a boolean, a bean, a bean list or raw JSON.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.camera.uiview.bean.ThirdControlBean;
import com.tuya.smart.ipc.panelmore.bean.ShareInfoBean;

import java.util.ArrayList;

public class PanelMoreBusiness extends Business {

    public void removeSharer(String shareId, ResultListener<Boolean> listener) {
        L.d("PanelMoreBusiness", "--devId--" + shareId);
        // The id is sent under the post key resId, the same key findResourceOwner uses.
        ApiParams urlBuilder = new ApiParams("tuya.m.sharing.sharer.remove.res", "1.0");
        urlBuilder.putPostData("resId", shareId);
        asyncRequestBoolean(urlBuilder, listener);
    }

    public void findResourceOwner(String ownerId, ResultListener<ShareInfoBean> listener) {
        L.d("PanelMoreBusiness", "--devId--" + ownerId);
        ApiParams urlBuilder = new ApiParams("tuya.m.sharing.sharer.resowner.find", "1.0");
        urlBuilder.putPostData("resId", ownerId);
        asyncRequest(urlBuilder, ShareInfoBean.class, listener);
    }

    public void getThirdPartyInfo(ResultListener<ArrayList<ThirdControlBean>> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.app.third.party.info", "1.0");
        // This call and the next two mark the request as needing a session; getFreezeStatus and
        // the two sharing calls do not set it.
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, ThirdControlBean.class, listener);
    }

    public void getDeviceInfo(String devId, ResultListener<JSONObject> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.device.get", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("devId", devId);
        asyncRequest(apiParams, JSONObject.class, listener);
    }

    public void getApStatus(String devId, ResultListener<JSONObject> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.ipc.ap.status", "1.0");
        apiParams.putPostData("devId", devId);
        apiParams.setSessionRequire(true);
        // No result class is passed here, unlike getDeviceInfo, which names JSONObject.class
        // explicitly.
        asyncRequest(apiParams, listener);
    }

    public void getFreezeStatus(String devId, ResultListener<JSONObject> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.device.freeze.get", "1.0");
        apiParams.putPostData("devId", devId);
        asyncRequest(apiParams, listener);
    }
}
