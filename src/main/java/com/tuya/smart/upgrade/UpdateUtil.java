package com.tuya.smart.upgrade;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.business.BusinessResult;

import unnamed.AppServices;

/**
 * Asks the cloud about a newer version of this app.
 */
public class UpdateUtil {

    /**
     * Blocking: the cloud's answer about the newest version for this app's version (empty when
     * there is none). Throws when the cloud gives no answer.
     */
    public static JSONObject a() throws Exception {
        String version = AppServices.getApplication().getPackageManager()
                .getPackageInfo(AppServices.getApplication().getPackageName(), 0).versionName;
        ApiParams apiParams = new ApiParams("tuya.m.app.version.check", "1.0");
        apiParams.setSessionRequire(false);
        apiParams.putPostData("version", version);
        BusinessResult<JSONObject> result = new Business().syncRequest(apiParams, JSONObject.class);
        if (!result.getBizResponse().isSuccess()) {
            throw new Exception(result.getBizResponse().getErrorMsg());
        }
        return result.getBizResult() == null ? new JSONObject() : result.getBizResult();
    }
}
