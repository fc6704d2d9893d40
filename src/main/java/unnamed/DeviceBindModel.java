/*
 * Binds a device to a home in two steps: a server bind request, then a local device query by the
 * returned id. On success it reports only the device id. bindDevice uses the held
 * DeviceBindBusiness, while bindNbDevice builds a new ConfigBusiness on each call. Failures from
 * either step go to the same onError of the caller's callback.
 */
package unnamed;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.deviceconfig.base.bean.CommonDeviceBean;
import com.tuya.smart.deviceconfig.data.callback.IDataCallBack;
import com.tuya.smart.deviceconfig.data.imodel.IDeviceBindModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

public class DeviceBindModel implements IDeviceBindModel {

    /**
     * Kept for the model's whole lifetime so that onDestroy can release its requests.
     */
    private DeviceBindBusiness bindBusiness = new DeviceBindBusiness();

    @Override
    public void bindDevice(long gid, String token, String timezoneId, final IDataCallBack callBack) {
        bindBusiness.bindDevice(gid, token, token, timezoneId, new Business.ResultListener<CommonDeviceBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, CommonDeviceBean bizData, String apiName) {
                // The server's error code and message pass through unchanged.
                callBack.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, CommonDeviceBean bizData, String apiName) {
                // A success with no body becomes error code "110110", so the caller still gets a
                // callback.
                if (bizData == null) {
                    callBack.onError("110110", "data is null");
                    return;
                }

                // The bound device is queried before reporting. The id sent to the caller comes
                // from the queried DeviceBean, not from the bind response.
                TuyaHomeSdk.getDataInstance().queryDev(bizData.getDevId(), new ITuyaDataCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        DeviceBean device = (DeviceBean) result;
                        callBack.onSuccess(device.getDevId());
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        callBack.onError(errorCode, errorMessage);
                    }
                });
            }
        });
    }

    @Override
    public void bindNbDevice(long gid, String token, String timezoneId, final IDataCallBack callBack) {
        ConfigBusiness configBusiness = new ConfigBusiness();
        // ConfigBusiness takes the token before the gid, unlike DeviceBindBusiness.
        configBusiness.bindNbDevice(token, gid, timezoneId, new Business.ResultListener<DeviceBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, DeviceBean bizData, String apiName) {
                callBack.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, DeviceBean bizData, String apiName) {
                // Same empty-body handling as bindDevice, with the same "110110" error.
                if (bizData == null) {
                    callBack.onError("110110", "data is null");
                    return;
                }

                // Same follow-up query as in bindDevice: the caller gets the queried device's id.
                TuyaHomeSdk.getDataInstance().queryDev(bizData.getDevId(), new ITuyaDataCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        DeviceBean device = (DeviceBean) result;
                        callBack.onSuccess(device.getDevId());
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        callBack.onError(errorCode, errorMessage);
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels requests of the bind business; the NB business in bindNbDevice is created per call and not
        // released here.
        bindBusiness.onDestroy();
    }
}
