/*
 * Cloud calls for device sharing, all routed through four private helpers. params builds a
 * session-bound version-1.0 ApiParams from alternating keys and values. listener and done adapt
 * Business's ResultListener to the SDK's callbacks, and list wraps array replies of
 * SharedUserInfoBean. Each public method only picks the API name and its keys, then passes the
 * reply type and an adapter to asyncRequest or asyncArrayList. A null callback is accepted
 * everywhere, and the outcome is then dropped. Only removeReceivedDevShare changes local SDK data.
 */
package com.tuya.smart.home.sdk;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.ShareReceivedUserDetailBean;
import com.tuya.smart.home.sdk.bean.ShareSentUserDetailBean;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.ShareIdBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Devices shared with other users and from them, kept by the cloud. A share relation is named by
 * its relation id (the other user's memeberId in SharedUserInfoBean).
 */
public class TuyaDeviceShareManager extends Business {

    private ApiParams params(String api, Object... keyValues) {
        ApiParams apiParams = new ApiParams(api, "1.0");
        apiParams.setSessionRequire(true);
        // Arguments are read in pairs. Example: ("a", 1, "b") puts a=1; at i=2 the test 3 < 3
        // fails, so the trailing "b" is ignored.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            // Keys go through String.valueOf; values are put as the objects given.
            apiParams.putPostData(String.valueOf(keyValues[i]), keyValues[i + 1]);
        }
        return apiParams;
    }

    private static <T> ResultListener<T> listener(final ITuyaResultCallback<T> callback) {
        return new ResultListener<T>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, T bizResult, String apiName) {
                // Only the error code and message reach the callback; any bizResult on failure is
                // dropped.
                if (callback != null) callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, T bizResult, String apiName) {
                if (callback != null) callback.onSuccess(bizResult);
            }
        };
    }

    private static ResultListener<Boolean> done(final IResultCallback callback) {
        return new ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (callback != null) callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                // The Boolean in the reply is not read: any successful response calls onSuccess().
                if (callback != null) callback.onSuccess();
            }
        };
    }

    private void list(ApiParams params, final ITuyaResultCallback<List<SharedUserInfoBean>> callback) {
        asyncArrayList(params, SharedUserInfoBean.class, new ResultListener<ArrayList<SharedUserInfoBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<SharedUserInfoBean> bizResult, String apiName) {
                if (callback != null) callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<SharedUserInfoBean> users, String apiName) {
                // A null list is replaced with an empty one, so the callback never receives null.
                if (callback != null) callback.onSuccess(users == null ? new ArrayList<SharedUserInfoBean>() : users);
            }
        });
    }

    public void addShare(long homeId, String countryCode, String userAccount, ShareIdBean share, boolean autoSharing,
                         ITuyaResultCallback<SharedUserInfoBean> callback) {
        // share must not be null, since its device ids are read and serialized to JSON text under
        // "devIds".
        asyncRequest(params("tuya.m.device.share.add", "homeId", homeId, "countryCode", countryCode, "userAccount", userAccount,
                "devIds", JSON.toJSONString(share.getDevIds()), "autoSharing", autoSharing), SharedUserInfoBean.class, listener(callback));
    }

    public void addShareWithHomeId(long homeId, String countryCode, String userAccount, List<String> devIds,
                                   ITuyaResultCallback<SharedUserInfoBean> callback) {
        ShareIdBean share = new ShareIdBean();
        share.setDevIds(devIds);
        // Delegates with autoSharing set to false.
        addShare(homeId, countryCode, userAccount, share, false, callback);
    }

    public void addShareWithMemberId(long memberId, List<String> devIds, IResultCallback callback) {
        // Names the recipient by memberId instead of home and account; success carries no object.
        asyncRequest(params("tuya.m.device.share.member.add", "memberId", memberId, "devIds", JSON.toJSONString(devIds)),
                Boolean.class, done(callback));
    }

    public void queryUserShareList(long homeId, ITuyaResultCallback<List<SharedUserInfoBean>> callback) {
        list(params("tuya.m.device.share.sent.list", "homeId", homeId), callback);
    }

    public void queryShareReceivedUserList(ITuyaResultCallback<List<SharedUserInfoBean>> callback) {
        // No keys are sent; the cloud answers for the signed-in user.
        list(params("tuya.m.device.share.received.list"), callback);
    }

    public void queryDevShareUserList(String devId, ITuyaResultCallback<List<SharedUserInfoBean>> callback) {
        list(params("tuya.m.device.share.dev.users", "devId", devId), callback);
    }

    public void getUserShareInfo(long relationId, ITuyaResultCallback<ShareSentUserDetailBean> callback) {
        asyncRequest(params("tuya.m.device.share.sent.detail", "relationId", relationId), ShareSentUserDetailBean.class, listener(callback));
    }

    public void getReceivedShareInfo(long relationId, ITuyaResultCallback<ShareReceivedUserDetailBean> callback) {
        asyncRequest(params("tuya.m.device.share.received.detail", "relationId", relationId), ShareReceivedUserDetailBean.class, listener(callback));
    }

    public void disableDevShare(String devId, long relationId, IResultCallback callback) {
        asyncRequest(params("tuya.m.device.share.dev.remove", "devId", devId, "relationId", relationId), Boolean.class, done(callback));
    }

    public void removeUserShare(long relationId, IResultCallback callback) {
        asyncRequest(params("tuya.m.device.share.sent.remove", "relationId", relationId), Boolean.class, done(callback));
    }

    public void removeReceivedUserShare(long relationId, IResultCallback callback) {
        asyncRequest(params("tuya.m.device.share.received.remove", "relationId", relationId), Boolean.class, done(callback));
    }

    /**
     * Gives back one device shared with this user; the SDK forgets it once the cloud agrees.
     */
    public void removeReceivedDevShare(final String devId, final IResultCallback callback) {
        // done wraps an inner callback, so the local removal runs before the caller's onSuccess.
        asyncRequest(params("tuya.m.device.share.received.dev.remove", "devId", devId), Boolean.class, done(new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (callback != null) callback.onError(code, error);
            }

            @Override
            public void onSuccess() {
                // The device leaves the SDK's data only after the cloud succeeds; on error it
                // stays.
                TuyaHomeSdk.getDataInstance().removeDevice(devId);
                if (callback != null) callback.onSuccess();
            }
        }));
    }

    public void renameShareNickname(long relationId, String name, IResultCallback callback) {
        // Renames the user on a share this account sent, named by relationId.
        asyncRequest(params("tuya.m.device.share.sent.rename", "relationId", relationId, "name", name), Boolean.class, done(callback));
    }

    public void renameReceivedShareNickname(long relationId, String name, IResultCallback callback) {
        // The same for a share this account received.
        asyncRequest(params("tuya.m.device.share.received.rename", "relationId", relationId, "name", name), Boolean.class, done(callback));
    }
}
