package com.tuya.sdk.hardware;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.interior.config.bean.ActiveTokenBean;

/**
 * Asks the cloud for a pairing token; with a home id the devices that join with it are added to
 * that home.
 */
public class ActiveTokenRequest extends Business {
    public static final String API_TOKEN_CREATE = "tuya.m.device.token.create";

    private final long homeId;

    public ActiveTokenRequest() {
        this(0);
    }

    public ActiveTokenRequest(long homeId) {
        this.homeId = homeId;
    }

    public void execute(ResultListener<ActiveTokenBean> listener) {
        ApiParams params = new ApiParams(API_TOKEN_CREATE, "2.0");
        params.setSessionRequire(true);
        if (homeId != 0) {
            params.putPostData("homeId", homeId);
        }
        asyncRequest(params, ActiveTokenBean.class, listener);
    }
}
