/*
 * Sends sweeper cloud requests through Business. Each method puts its arguments as post data under
 * an api name with version "1.0" and leaves sending, parsing and delivery to Business. Most pass
 * the caller's ResultListener straight through. getSweeperPath instead adapts the answer to the
 * caller's result callback, and the two delete calls use asyncRequestBoolean, which reports a
 * Boolean.
 */
package com.tuya.sdk.sweeper;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

/**
 * The cloud calls of SweeperApi: each posts its arguments to the api named after the call and parses the answer.
 */
public class SweeperApi extends Business {
    public void getCloudConfig(String devId, com.tuya.smart.android.network.Business.ResultListener<com.tuya.smart.android.sweeper.bean.CloudConfigBean> listener) {
        ApiParams params = new ApiParams("tuya.m.sweeper.getCloudConfig", "1.0");
        params.putPostData("devId", devId);
        // The answer is parsed as CloudConfigBean and delivered to listener by Business.
        asyncRequest(params, com.tuya.smart.android.sweeper.bean.CloudConfigBean.class, listener);
    }

    public void getSweeperPath(String devId, final com.tuya.smart.home.sdk.callback.ITuyaResultCallback<com.tuya.smart.android.sweeper.bean.SweeperPathBean> callback) {
        ApiParams params = new ApiParams("tuya.m.sweeper.getSweeperPath", "1.0");
        params.putPostData("devId", devId);
        // Wraps the callback: a failure becomes onError with the response's error code and
        // message, and a success passes the parsed bean on.
        asyncRequest(params, com.tuya.smart.android.sweeper.bean.SweeperPathBean.class, new ResultListener<com.tuya.smart.android.sweeper.bean.SweeperPathBean>() {
            @Override
            public void onFailure(com.tuya.smart.android.network.http.BusinessResponse response, com.tuya.smart.android.sweeper.bean.SweeperPathBean bean, String apiName) {
                // A null callback is allowed; the result is then dropped.
                if (callback != null) callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(com.tuya.smart.android.network.http.BusinessResponse response, com.tuya.smart.android.sweeper.bean.SweeperPathBean bean, String apiName) {
                if (callback != null) callback.onSuccess(bean);
            }
        });
    }

    public void queryHistory(String devId, long homeId, int page, int size, long start, long end, com.tuya.smart.android.network.Business.ResultListener<com.tuya.smart.android.sweeper.bean.SweeperHistory> listener) {
        ApiParams params = new ApiParams("tuya.m.sweeper.queryHistory", "1.0");
        params.putPostData("devId", devId);
        // All six values go in unchanged; nothing here checks their ranges or that start comes
        // before end.
        params.putPostData("homeId", homeId);
        params.putPostData("page", page);
        params.putPostData("size", size);
        params.putPostData("start", start);
        params.putPostData("end", end);
        asyncRequest(params, com.tuya.smart.android.sweeper.bean.SweeperHistory.class, listener);
    }

    public void deleteHistory(String devId, java.util.List<String> historyIds, com.tuya.smart.android.network.Business.ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams("tuya.m.sweeper.deleteHistory", "1.0");
        params.putPostData("devId", devId);
        // The whole list goes in as one post value; how it is serialised is left to ApiParams.
        params.putPostData("historyIds", historyIds);
        asyncRequestBoolean(params, listener);
    }

    public void deleteAllHistory(String devId, long homeId, com.tuya.smart.android.network.Business.ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams("tuya.m.sweeper.deleteAllHistory", "1.0");
        params.putPostData("devId", devId);
        params.putPostData("homeId", homeId);
        // Same shape as deleteHistory, but scoped by homeId instead of a list of history ids.
        asyncRequestBoolean(params, listener);
    }
}
