/*
 * Sends one group's commands to the cloud through a shared Business. Only once a request succeeds
 * does it mirror the change into the cached GroupBean and tell the single registered listener.
 * Every request goes through call, which adds the group id and the given pairs and runs the cache
 * update before the caller's callback. A failure changes nothing and reaches only the callback.
 */
package com.tuya.smart.home.sdk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IGroupListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaGroup;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One group, bound to its id: its commands go to the cloud, which passes them to each member
 * device; the cached group follows each change the cloud accepts and the listener hears of it.
 */
public class TuyaGroup implements ITuyaGroup {

    private final long groupId;
    private final Business business = new Business();
    private IGroupListener listener;

    public TuyaGroup(long groupId) {
        this.groupId = groupId;
    }

    /**
     * keyValues is a flat key, value, key, value array. onDone runs before callback.onSuccess, so
     * a caller reading the cache in its callback already sees the change; the callback may be
     * null.
     */
    private void call(String api, Object[] keyValues, final Runnable onDone, final IResultCallback callback) {
        ApiParams apiParams = new ApiParams(api, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("groupId", groupId);
        // Stepping by two while i + 1 is in range drops an unpaired last key: for {"name", "a",
        // "x"} only name is sent, next to groupId.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            apiParams.putPostData(String.valueOf(keyValues[i]), keyValues[i + 1]);
        }
        business.asyncRequest(apiParams, Boolean.class, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                onDone.run();
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * The dps must be a non-empty JSON object ("11001" otherwise).
     */
    @Override
    public void publishDps(final String dps, IResultCallback callback) {
        final JSONObject points;
        try {
            // Text that is not JSON throws and is caught here; text such as "{}" parses to an
            // empty object and is refused by the next check.
            points = JSON.parseObject(dps);
        } catch (Exception e) {
            if (callback != null) {
                callback.onError("11001", "dps format error");
            }
            return;
        }
        if (points == null || points.isEmpty()) {
            if (callback != null) {
                callback.onError("11001", "dps format error");
            }
            return;
        }
        // The parsed object is serialized again, so the cloud gets a re-serialized copy rather
        // than the caller's raw text.
        call("tuya.m.group.dp.publish", new Object[]{"dps", points.toJSONString()}, new Runnable() {
            public void run() {
                GroupBean group = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
                if (group != null) {
                    // Merges rather than replaces: with cached {"1":true,"2":10} and points
                    // {"2":20}, the cache becomes {"1":true,"2":20}. The listener hears only the
                    // published points.
                    group.getDps().putAll(points);
                }
                if (listener != null) {
                    listener.onDpUpdate(groupId, points.toJSONString());
                }
            }
        }, callback);
    }

    @Override
    public void renameGroup(final String name, IResultCallback callback) {
        call("tuya.m.group.rename", new Object[]{"name", name}, new Runnable() {
            public void run() {
                GroupBean group = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
                if (group != null) {
                    group.setName(name);
                }
                if (listener != null) {
                    listener.onGroupInfoUpdate(groupId);
                }
            }
        }, callback);
    }

    @Override
    public void dismissGroup(IResultCallback callback) {
        call("tuya.m.group.dismiss", new Object[0], new Runnable() {
            public void run() {
                // The group leaves the cache before the listener is told of its removal.
                TuyaHomeSdk.getDataInstance().removeGroup(groupId);
                if (listener != null) {
                    listener.onGroupRemoved(groupId);
                }
            }
        }, callback);
    }

    @Override
    public void updateDeviceList(final List<String> devIds, IResultCallback callback) {
        call("tuya.m.group.dev.update", new Object[]{"devIds", JSON.toJSONString(devIds)}, new Runnable() {
            public void run() {
                GroupBean group = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
                if (group != null) {
                    // The ids are copied so that later edits to the caller's list do not reach the
                    // cache; then the device beans are reloaded from the data instance for this
                    // group.
                    group.setDevIds(new ArrayList<>(devIds));
                    group.setDeviceBeans(TuyaHomeSdk.getDataInstance().getGroupDeviceList(groupId));
                }
                if (listener != null) {
                    listener.onGroupInfoUpdate(groupId);
                }
            }
        }, callback);
    }

    @Override
    public void registerGroupListener(IGroupListener listener) {
        // Only one listener is held; a new one replaces the old.
        this.listener = listener;
    }

    @Override
    public void unRegisterGroupListener() {
        this.listener = null;
    }

    @Override
    public void onDestroy() {
        // With the listener cleared, any later onDone runs without notifying anyone.
        listener = null;
        business.onDestroy();
    }
}
