/*
 * Chain step that fetches scene-specific UI info for the device's product when the launch
 * arguments carry a non-zero scene. check stops with a toast and 4 when the device or its id is
 * missing. It returns 0 while the single request runs and 2 otherwise. On success the UI info is
 * cached in PreferenceStore and applied to a copy of the device, which goes back to handle. On
 * failure a network error is shown.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.UiInfo;

public class UiInfoFetchStep extends DeviceCheckHandler<DeviceBean> {
    Bundle args;
    Activity activity;
    Business business;
    /**
     * Set by a failure response or by a non-null success response, so when the device comes back
     * to check it passes with 2 instead of sending the request again.
     */
    boolean requestDone;

    public UiInfoFetchStep(Activity activity, Bundle args) {
        this.args=args;
        this.activity=activity;
    }

    @Override
    public int check(DeviceBean deviceBean) {
        if(deviceBean==null||TextUtils.isEmpty(deviceBean.getDevId())){
            ToastUtils3.showToast(activity, R.string.no_device_found);
            return 4;
        } else {
            if(!requestDone&&args!=null) {
                if(!TextUtils.isEmpty(args.getString("scene"))) {
                    // An empty, missing or "0" scene skips the request; a scene of "3", for
                    // example, triggers it.
                    if (!"0".equals(args.getString("scene"))) {
                        requestUiInfo(deviceBean, args.getString("scene"), false);
                        return 0;
                    }
                }
            }
            return 2;
        }
    }

    @Override
    public void onCancel2() {
        if(business!=null){
            business.cancelAll();
        }
    }

    private void requestUiInfo(final DeviceBean deviceBean, final String scene, final boolean silent) {
        business = new Business();
        ApiParams apiParams = new ApiParams("tuya.p.ui.info.get", "2.0");
        apiParams.putPostData("pid", deviceBean.getProductId());
        // A non-numeric scene makes Long.valueOf throw, and the catch then skips the extension as
        // well. The request is still sent, with only the pid.
        try {
            apiParams.putPostData("scene", Long.valueOf(scene));
            if (args.getString("extension")!=null) {
                apiParams.putPostData("extension", args.getString("extension"));
            }
        } catch (Exception ex) {

        }

        business.asyncRequest(apiParams, new Business.ResultListener() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Object o, String s) {
                handleFailure(businessResponse,(JSONObject) o,s);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
                handleSuccess(businessResponse,(JSONObject) o,s);
            }

            public void handleFailure(BusinessResponse businessResponse, JSONObject jsonObject, String s) {
                requestDone=true;
                if(!silent) {
                    NetworkErrorHandler.handleNetworkError(activity, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            public void handleSuccess(BusinessResponse businessResponse, JSONObject jsonObject, String s) {
                if (jsonObject != null) {
                    UiInfo uiInfo = new UiInfo();
                    String ui = jsonObject.getString("ui");
                    if (!TextUtils.isEmpty(ui)) {
                        uiInfo.setUi(ui);
                    } else {
                        ToastUtils3.showToast(activity, "tuya.m.device.ui.get ui is null");
                    }
                    String appRnVersion = jsonObject.getString("appRnVersion");
                    uiInfo.setRnFind(jsonObject.getBoolean("rnFind"));
                    String type = jsonObject.getString("type");
                    if (!TextUtils.isEmpty(appRnVersion)) {
                        uiInfo.setAppRnVersion(appRnVersion);
                    }
                    if (!TextUtils.isEmpty(type)) {
                        uiInfo.setType(type);
                    }
                    String phase = jsonObject.getString("phase");
                    if (!TextUtils.isEmpty(phase)) {
                        uiInfo.setPhase(phase);
                    }
                    requestDone=true;
                    // The UiInfo JSON and the appRnVersion are cached under keys built from
                    // product id and scene. For example, product p1 with scene 3 gives the keys
                    // p1_3 and p1_3_appRnVersion.
                    PreferenceStore.putString2(deviceBean.getProductId() + "_" + scene, JSONObject.toJSON(uiInfo).toString());
                    PreferenceStore.putString2(deviceBean.getProductId() + "_" + scene + "_appRnVersion", appRnVersion);
                    // check always calls with silent false, so the info is applied right after
                    // caching.
                    if (!silent) {
                        applyUiInfo(deviceBean,uiInfo,appRnVersion);
                    }
                }
            }
        });
    }

    public void applyUiInfo(DeviceBean deviceBean, UiInfo uiInfo, String appRnVersion) {
        // Copies the device through a JSON round trip so the original bean keeps its own UiInfo
        // and appRnVersion.
        DeviceBean clone = JSON.parseObject(JSONObject.toJSON(deviceBean).toString(), DeviceBean.class);
        if (!TextUtils.isEmpty(appRnVersion)) {
            clone.setAppRnVersion(appRnVersion);
        }
        clone.getProductBean().setUiInfo(uiInfo);
        handle(clone);
    }
}
