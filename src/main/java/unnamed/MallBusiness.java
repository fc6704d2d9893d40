/*
 * Posts the country code as input.site to the session-bound tuya.mall.app.site.app.access API,
 * version 1.0, and hands the Boolean result to the given listener.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

final class MallBusiness extends Business {

    void requestSiteAccess(String countryCode, ResultListener<Boolean> listener) {
        JSONObject input = new JSONObject();
        input.put("site", countryCode);

        ApiParams apiParams = new ApiParams("tuya.mall.app.site.app.access", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("input", input);

        asyncRequest(apiParams, Boolean.class, listener);
    }
}
