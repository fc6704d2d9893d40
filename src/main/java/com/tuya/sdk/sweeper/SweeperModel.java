/*
 * Wraps the sweeper cloud calls of SweeperApi and turns each Business.ResultListener reply into
 * the caller's callback. Every callback is null-checked, so callers may pass null and simply get
 * no reply. queryHistory and deleteAllHistory first look up the device's home through the
 * ITuyaHomePlugin service and fail locally with "-1001" when that plugin is absent. onDestroy
 * cancels the requests pending on the shared api.
 */
package com.tuya.sdk.sweeper;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.sweeper.ITuyaDelHistoryCallback;
import com.tuya.smart.android.sweeper.bean.CloudConfigBean;
import com.tuya.smart.android.sweeper.bean.SweeperHistory;
import com.tuya.smart.android.sweeper.bean.SweeperPathBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.api.ITuyaHomePlugin;
import com.tuya.smart.sdk.TuyaBaseSdk;

import java.util.List;

/**
 * sweeper public model
 */
public class SweeperModel extends BaseModel {

    /**
     * Created in the constructor and shared by all requests so onDestroy can cancel them together.
     */
    public SweeperApi api;
    /**
     * Looked up once at construction; it may be null, which queryHistory and deleteAllHistory
     * check before use.
     */
    public ITuyaHomePlugin homePlugin;

    public SweeperModel() {
        super(TuyaBaseSdk.getApplication());
        api = new SweeperApi();
        homePlugin = PluginManager.service(ITuyaHomePlugin.class);
    }

    /**
     * The bean from a successful reply is passed on unchanged, and a failure forwards only the
     * response's error code and message.
     */
    public void getCloudConfig(String devId, final ITuyaResultCallback<CloudConfigBean> callback) {
        api.getCloudConfig(devId, new Business.ResultListener<CloudConfigBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, CloudConfigBean cloudConfigBean, String s) {
                onCloudConfigError(businessResponse, cloudConfigBean, s);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, CloudConfigBean cloudConfigBean, String s) {
                onCloudConfigSuccess(businessResponse, cloudConfigBean, s);
            }

            private void onCloudConfigSuccess(BusinessResponse businessResponse, CloudConfigBean cloudConfigBean, String s) {
                if (callback != null)
                    callback.onSuccess(cloudConfigBean);
            }

            private void onCloudConfigError(BusinessResponse businessResponse, CloudConfigBean cloudConfigBean, String s) {
                if (callback != null)
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }
        });
    }

    /**
     * Here the callback goes straight to the api without the adapter layer used by the other
     * methods.
     */
    public void getSweeperPath(String devId, final ITuyaResultCallback<SweeperPathBean> callback) {
        api.getSweeperPath(devId, callback);
    }

    @Override
    public void onDestroy() {
        api.cancelAll();
    }

    /**
     * The home id is resolved from the device id through the home plugin before the request is
     * sent; page, size and the start/end range go to the api as given.
     */
    public void queryHistory(String devId, int page, int size, long start, long end, final ITuyaResultCallback<SweeperHistory> callback) {
        // Without the plugin no home id can be found, so the caller gets a local error and no
        // request is sent.
        if (homePlugin == null) {
            if (callback != null)
                callback.onError("-1001", "local error");
            return;
        }
        long homeId = homePlugin.getRelationInstance().getHomeIdByDevId(devId);
        // A negative lookup result is sent as home id 0, so the request still goes out when the
        // device's home is not known.
        if (homeId < 0)
            homeId = 0;
        api.queryHistory(devId, homeId, page, size, start, end, new Business.ResultListener<SweeperHistory>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, SweeperHistory sweeperHistory, String s) {
                onQueryError(businessResponse, sweeperHistory, s);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, SweeperHistory sweeperHistory, String s) {
                onQuerySuccess(businessResponse, sweeperHistory, s);
            }

            private void onQuerySuccess(BusinessResponse businessResponse, SweeperHistory sweeperHistory, String o) {
                if (callback != null)
                    callback.onSuccess(sweeperHistory);
            }

            private void onQueryError(BusinessResponse businessResponse, SweeperHistory sweeperHistory, String o) {
                if (callback != null)
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }
        });

    }

    /**
     * No home id is needed here, so unlike the other history calls this one does not depend on the
     * home plugin.
     */
    public void deleteHistory(String devId, List<String> historyIds, final ITuyaDelHistoryCallback callback) {
        api.deleteHistory(devId, historyIds, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                onDeleteError(businessResponse, aBoolean, s);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                // The Boolean in the reply is ignored; any success reply counts as a completed
                // delete.
                onDeleteSuccess(businessResponse, aBoolean, s);
            }

            private void onDeleteSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (callback != null)
                    callback.onSuccess();
            }

            private void onDeleteError(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (callback != null)
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }
        });
    }

    /**
     * Same home-id lookup and fallback as queryHistory; a negative id becomes 0 before the
     * request.
     */
    public void deleteAllHistory(String devId, final ITuyaDelHistoryCallback callback) {
        if (homePlugin == null) {
            if (callback != null)
                callback.onError("-1001", "local error");
            return;
        }
        long homeId = homePlugin.getRelationInstance().getHomeIdByDevId(devId);
        if (homeId < 0)
            homeId = 0;
        api.deleteAllHistory(devId, homeId, new Business.ResultListener<Boolean>() {

            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                onDeleteError(businessResponse, aBoolean, s);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                onDeleteSuccess(businessResponse, aBoolean, s);
            }

            private void onDeleteSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (callback != null)
                    callback.onSuccess();
            }

            private void onDeleteError(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (callback != null)
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }
        });
    }
}
