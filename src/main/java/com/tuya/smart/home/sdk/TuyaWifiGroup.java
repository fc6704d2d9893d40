/*
 * Creates Wi-Fi device groups, lists the devices a group can hold and saves a group's members,
 * each through an asynchronous cloud request. All three requests go through one shared Business
 * instance, carry the home id as their gid and send device ids as a JSON array string. On success,
 * the create and save paths update the SDK's data cache before telling the caller, so a caller
 * that reads the cache inside its callback sees the new state. On failure the cache is left alone
 * and the server's error code and message are passed on.
 */
package com.tuya.smart.home.sdk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.ITuyaWifiGroup;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.GroupDeviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Wi-Fi device groups through the cloud; a created group goes into the SDK's data cache.
 */
public class TuyaWifiGroup implements ITuyaWifiGroup {
    /**
     * Shared by all three requests of this group object.
     */
    private final Business business = new Business();

    /**
     * Wraps a caller's callback as a request listener. Failure forwards the response's error code
     * and message, and success forwards the parsed result. With a null callback both do nothing. A
     * fresh wrapper is built on each use, so it holds no state of its own.
     */
    private static <T> Business.ResultListener<T> answer(final ITuyaResultCallback<T> callback) {
        return new Business.ResultListener<T>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, T bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, T bizResult, String apiName) {
                if (callback != null) {
                    callback.onSuccess(bizResult);
                }
            }
        };
    }

    @Override
    public void createWifiGroup(final long homeId, final String name, final String productId, final List<String> devIds,
                                final ITuyaResultCallback<Long> callback) {
        // The home is sent as the gid, and devIds travels as a JSON array string, e.g. ["a","b"].
        ApiParams params = new ApiParams("tuya.m.group.add", "1.0");
        params.setGid(homeId);
        params.putPostData("name", name);
        params.putPostData("productId", productId);
        params.putPostData("devIds", JSON.toJSONString(devIds));
        business.asyncRequest(params, Long.class, new Business.ResultListener<Long>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Long groupId, String apiName) {
                answer(callback).onFailure(bizResponse, groupId, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Long groupId, String apiName) {
                // The cloud answers only the new group id, so the cached group is built from this
                // request's own name, product and device ids.
                GroupBean group = new GroupBean();
                group.setId(groupId);
                group.setName(name);
                group.setProductId(productId);
                // A copy, so later edits to the caller's list don't change the cached group.
                group.setDevIds(new ArrayList<>(devIds));
                // The group goes into the global group cache. When the home is cached, it also
                // goes into the home's group list; an uncached home is skipped without error.
                TuyaHomeSdk.getDataInstance().putGroup(group);
                HomeBean home = TuyaHomeSdk.getDataInstance().getHomeBean(homeId);
                if (home != null) {
                    home.getGroupList().add(group);
                }
                // The caller hears of success only after the caches hold the group.
                answer(callback).onSuccess(bizResponse, groupId, apiName);
            }
        });
    }

    @Override
    public void queryWifiGroupDeviceList(long homeId, String productId, long groupId,
                                         final ITuyaResultCallback<List<GroupDeviceBean>> callback) {
        ApiParams params = new ApiParams("tuya.m.group.device.list", "1.0");
        params.setGid(homeId);
        params.putPostData("productId", productId);
        params.putPostData("groupId", groupId);
        // The answer is a JSON array of rows, each with a devId and a checked flag, parsed as a
        // list of JSONObject.
        business.asyncArrayList(params, JSONObject.class, new Business.ResultListener<ArrayList<JSONObject>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<JSONObject> rows, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<JSONObject> rows, String apiName) {
                List<GroupDeviceBean> devices = new ArrayList<>();
                for (JSONObject row : rows) {
                    // Rows whose device isn't in the data cache are dropped. The result can
                    // therefore be shorter than the server's list, and it is empty when none of
                    // the devices are cached.
                    DeviceBean device = TuyaHomeSdk.getDataInstance().getDeviceBean(row.getString("devId"));
                    if (device != null) {
                        GroupDeviceBean bean = new GroupDeviceBean();
                        bean.setDeviceBean(device);
                        bean.setProductId(device.getProductId());
                        // getBooleanValue gives false when the row has no checked key.
                        bean.setChecked(row.getBooleanValue("checked"));
                        // Comparing with TRUE treats a null online state as offline.
                        bean.setOnline(Boolean.TRUE.equals(device.getIsOnline()));
                        devices.add(bean);
                    }
                }
                if (callback != null) {
                    callback.onSuccess(devices);
                }
            }
        });
    }

    @Override
    public void saveDevicesToWifiGroup(long homeId, final List<String> devIds, final long groupId,
                                       final ITuyaResultCallback<Boolean> callback) {
        ApiParams params = new ApiParams("tuya.m.group.dev.update", "1.0");
        params.setGid(homeId);
        params.putPostData("groupId", groupId);
        params.putPostData("devIds", JSON.toJSONString(devIds));
        business.asyncRequest(params, Boolean.class, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean ok, String apiName) {
                answer(callback).onFailure(bizResponse, ok, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean ok, String apiName) {
                // Only the cached member list is replaced, and only when the group is cached. The
                // cloud's boolean answer is passed on as it is, even when it is false.
                GroupBean group = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
                if (group != null) {
                    group.setDevIds(new ArrayList<>(devIds));
                }
                answer(callback).onSuccess(bizResponse, ok, apiName);
            }
        });
    }
}
