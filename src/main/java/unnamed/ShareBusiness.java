/*
 * Wraps two sharing API calls keyed by device id: removing the current user from a shared device,
 * and looking up who owns it. Both log the id, then request asynchronously through the inherited
 * Business helpers.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.ipc.panelmore.bean.ShareInfoBean;

public class ShareBusiness extends Business {

    public void removeSharer(String devid, Business.ResultListener<Boolean> listener) {
        L.d("PanelShareBusiness", "--devId--" + devid);
        ApiParams apiParams = new ApiParams("tuya.m.sharing.sharer.remove.res", "1.0");
        // The device id is sent as the resource id that both sharing APIs expect.
        apiParams.putPostData("resId", devid);
        // The reply is read as a plain boolean success flag for the listener.
        asyncRequestBoolean(apiParams, listener);
    }

    public void queryResourceOwner(String devid, Business.ResultListener<ShareInfoBean> listener) {
        L.d("PanelShareBusiness", "--devId--" + devid);
        ApiParams apiParams = new ApiParams("tuya.m.sharing.sharer.resowner.find", "1.0");
        apiParams.putPostData("resId", devid);
        // The reply is parsed into ShareInfoBean before the listener receives it.
        asyncRequest(apiParams, ShareInfoBean.class, listener);
    }
}
