/*
 * Each method builds a version 1.0 ApiParams with a session required, posts its arguments and
 * sends it through Business. Only registerDevice adapts the answer to an SDK callback. The others
 * hand the caller's ResultListener straight to Business, so those callers see the raw
 * BusinessResponse and api name.
 */
package com.tuya.sdk.personallib;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.push.PushStatusBean;

/**
 * Push settings in the cloud: the phone's push token, the phone's push switch, and the switches of
 * each push type (alarm 0, family 1, notification 2, marketing 4).
 */
public class PushBusiness extends Business {

    public void registerDevice(String pushId, String pushType, final IResultCallback callback) {
        ApiParams params = new ApiParams("tuya.m.push.token.register", "1.0");
        params.setSessionRequire(true);
        // pushId is posted under the key deviceToken, and pushType under the key provider.
        params.putPostData("deviceToken", pushId);
        params.putPostData("provider", pushType);
        asyncRequestBoolean(params, new ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean result, String apiName) {
                if (callback != null) {
                    callback.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean result, String apiName) {
                // onSuccess fires whatever Boolean the cloud returned, so a false answer still
                // counts as success here. A null callback drops both outcomes silently.
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public void queryPushStatus(String deviceId, ResultListener<PushStatusBean> listener) {
        ApiParams params = new ApiParams("tuya.m.push.status.get", "1.0");
        params.setSessionRequire(true);
        params.putPostData("deviceId", deviceId);
        asyncRequest(params, PushStatusBean.class, listener);
    }

    public void updatePushStatus(String deviceId, int status, ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams("tuya.m.push.status.set", "1.0");
        params.setSessionRequire(true);
        params.putPostData("deviceId", deviceId);
        // status is posted as an int under the key isPushEnable, so the caller chooses the numeric
        // encoding.
        params.putPostData("isPushEnable", status);
        asyncRequestBoolean(params, listener);
    }

    /** Whether pushes of the type are on. */
    public void queryPushStatusByType(int type, ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams("tuya.m.push.type.status.get", "1.0");
        params.setSessionRequire(true);
        params.putPostData("type", type);
        asyncRequestBoolean(params, listener);
    }

    public void updatePushStatusByType(int type, boolean isClose, ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams("tuya.m.push.type.status.set", "1.0");
        params.setSessionRequire(true);
        params.putPostData("type", type);
        // The flag is posted under the key isClose, the opposite sense of the on/off answer
        // described for queryPushStatusByType, so passing true means closed.
        params.putPostData("isClose", isClose);
        asyncRequestBoolean(params, listener);
    }

    /** Whether marketing pushes are closed. */
    public void queryMarketingStatus(int type, ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams("tuya.m.push.marketing.closed", "1.0");
        params.setSessionRequire(true);
        // type is posted as given even though the api is the marketing one. It is not checked
        // against the marketing type value.
        params.putPostData("type", type);
        asyncRequestBoolean(params, listener);
    }
}
