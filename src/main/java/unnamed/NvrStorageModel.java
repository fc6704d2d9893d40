/*
 * Fetches two things for a cloud disk screen and reports each as a message on the shared handler:
 * the service page URL under what 30001 and the service status under what 30002. Both requests go
 * through one CloudDiskBusiness owned by this model, and their callbacks run later, so results
 * reach the screen only through the handler. A success sends arg 0 with the URL string or the
 * cloud's JSON as obj; a failure sends arg 1 with no obj. onDestroy passes teardown to the
 * business and should be called when the screen goes away.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.camera.base.bean.CloudUrlBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.ipc.camera.clouddisk.model.ICameraCloudDiskManagerModel;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Model of an NVR's cloud disk manager screen: the web page of the service (30001, its URL) and
 * the service's status (30002, the cloud's answer); arg1 is 0 on success, 1 on failure.
 */
public class NvrStorageModel extends BaseModel implements ICameraCloudDiskManagerModel {
    private final String devId;
    private final CloudDiskBusiness business = new CloudDiskBusiness();

    public NvrStorageModel(Context context, SafeHandler handler, String devId) {
        super(context, handler);
        this.devId = devId;
    }

    @Override
    public void loadCloudUrl() {
        business.getCloudUrl(new Business.ResultListener<ArrayList<CloudUrlBean>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<CloudUrlBean> beans, String apiName) {
                mHandler.sendMessage(CameraBase.createMessageWithArg(30001, 1));
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<CloudUrlBean> beans, String apiName) {
                // The device is read from the SDK cache only when the answer arrives; a device
                // missing from the cache then, or a null list, is reported as failure.
                DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
                if (beans == null || deviceBean == null) {
                    mHandler.sendMessage(CameraBase.createMessageWithArg(30001, 1));
                    return;
                }
                String url = "";
                // Only the first entry keyed "ipc" supplies the domain; if there is none, url
                // stays empty and the query below is still appended, so the URL starts with "?".
                for (CloudUrlBean bean : beans) {
                    if ("ipc".equals(bean.getKey())) {
                        url = "https://" + bean.getAppDomain();
                        break;
                    }
                }
                // instanceId and deviceId both carry the device's uuid; lang is the default
                // locale's language code, for example "en".
                url += "?instanceId=" + deviceBean.getUuid() + "&deviceId=" + deviceBean.getUuid()
                        + "&lang=" + Locale.getDefault().getLanguage() + "&homeId=" + FamilyHelper.getFamilyId();
                mHandler.sendMessage(CameraBase.createMessageWithArgAndObj(30001, 0, url));
            }
        });
    }

    @Override
    public void queryServiceStatus(String type) {
        business.getServiceStatus(devId, type, new Business.ResultListener<JSONObject>() {
            @Override
            public void onFailure(BusinessResponse response, JSONObject result, String apiName) {
                mHandler.sendMessage(CameraBase.createMessageWithArg(30002, 1));
            }

            @Override
            public void onSuccess(BusinessResponse response, JSONObject result, String apiName) {
                mHandler.sendMessage(CameraBase.createMessageWithArgAndObj(30002, 0, result));
            }
        });
    }

    @Override
    public void onDestroy() {
        business.onDestroy();
    }
}
