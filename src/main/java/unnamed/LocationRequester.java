/*
 * request posts the two coordinates as numbers together with the provider's name, parses the
 * answer into a LocationBean and hands it to the listener. The call is asynchronous, so its result
 * reaches the caller only through that listener.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

/**
 * The cloud calls of LocationRequester: each posts its arguments to the api named after the call and parses the answer.
 */
public class LocationRequester extends Business {
    public void request(double getLat, double getLon, String providerName, com.tuya.smart.android.network.Business.ResultListener<com.tuyasmart.stencil.bean.location.LocationBean> listener) {
        ApiParams params = new ApiParams("tuya.m.location.request", "1.0");
        params.putPostData("getLat", getLat);
        params.putPostData("getLon", getLon);
        params.putPostData("providerName", providerName);
        asyncRequest(params, com.tuyasmart.stencil.bean.location.LocationBean.class, listener);
    }
}
