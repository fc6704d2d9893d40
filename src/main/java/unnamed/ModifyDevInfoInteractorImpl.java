/*
 * Adapts device-info operations to the ModifyDevInfoInteractor interface and relays each
 * asynchronous result to the caller's callback. Image uploads go through the injected
 * DeviceInfoRepository. The default-icon and new-icon queries go through a BusinessRequest2 that
 * the instance creates for itself. A null caller callback is allowed in every method: the
 * operation still runs and its result is dropped. For both queries a successful reply is checked
 * before use, and a null body or a missing key becomes onError("300000", "data error").
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.panel.base.interactor.ModifyDevInfoInteractor;
import com.tuya.smart.panel.base.interactor.repository.DeviceInfoRepository;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.io.File;

public class ModifyDevInfoInteractorImpl implements ModifyDevInfoInteractor {

    /**
     * Supplied by the caller and used only for uploadDeviceImg.
     */
    private final DeviceInfoRepository deviceInfoRepository;
    /**
     * Created per instance and used for both icon queries.
     */
    private BusinessRequest2 businessRequest;

    public ModifyDevInfoInteractorImpl(DeviceInfoRepository deviceInfoRepository) {
        this.deviceInfoRepository = deviceInfoRepository;
        this.businessRequest = new BusinessRequest2();
    }

    /**
     * devId, key and imgFile pass through unchanged; the repository's new icon string, or a bare
     * failure, is relayed to l.
     */
    @Override
    public void uploadDeviceImg(String devId, String key, File imgFile, final ModifyDeviceImgCallback l) {
        deviceInfoRepository.uploadDeviceImg(devId, key, imgFile, new DeviceInfoRepository.UploadDeviceImgCallback() {
            @Override
            public void onSuccess(String newIcon) {
                if (l != null) l.onSuccess(newIcon);
            }

            @Override
            public void onFailure() {
                if (l != null) {
                    l.onFailure();
                }
            }
        });
    }

    /**
     * Resolves to the boolean stored under "defaultIcon"; a failed request passes the server's
     * error code and message through instead.
     */
    @Override
    public void queryDefaultIcon(String devId, final ITuyaDataCallback<Boolean> callback) {
        businessRequest.queryDefaultIcon(devId, new Business.ResultListener<JSONObject>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, JSONObject jsonObject, String s) {
                if (callback != null) {
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, JSONObject result, String s) {
                if (callback != null) {
                    // A null body and a body without the key produce the same error code and
                    // message.
                    if (result == null) {
                        callback.onError("300000", "data error");
                        return;
                    }
                    if (!result.containsKey("defaultIcon")) {
                        callback.onError("300000", "data error");
                        return;
                    }
                    // fastjson converts the stored value to a Boolean before it is handed to the
                    // callback.
                    callback.onSuccess(result.getBoolean("defaultIcon"));
                }
            }
        });
    }

    /**
     * Runs the same checks as queryDefaultIcon, but the result is the string stored under
     * "newIcon".
     */
    @Override
    public void queryNewIcon(String devId, final ITuyaDataCallback<String> callback) {
        businessRequest.queryNewIcon(devId, new Business.ResultListener<JSONObject>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, JSONObject jsonObject, String s) {
                if (callback != null) {
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, JSONObject result, String s) {
                if (callback != null) {
                    if (result == null) {
                        callback.onError("300000", "data error");
                        return;
                    }
                    if (!result.containsKey("newIcon")) {
                        callback.onError("300000", "data error");
                        return;
                    }
                    callback.onSuccess(result.getString("newIcon"));
                }
            }
        });
    }
}
