/*
 * Chains two asynchronous cloud steps. FileUploadModel first uploads the file under the given key
 * as an "image" with biz "devIcon". Only if that succeeds is the icon-update API called with the
 * device id and the upload's cloudKey. Either failure calls callback.onFailure with no detail, and
 * success passes the update call's String answer.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.panel.base.interactor.repository.DeviceInfoRepository;

import java.io.File;

/**
 * Stores a device's picture: the file goes to cloud storage (FileUploadModel, biz "devIcon"),
 * then the stored file's key becomes the device's icon; the answer is the new icon's address.
 */
public class DevApiService extends Business implements DeviceInfoRepository {

    private final Context context;

    public DevApiService(Context context) {
        this.context = context;
    }

    @Override
    public void uploadDeviceImg(final String devId, String key, File imgFile, final UploadDeviceImgCallback callback) {
        new FileUploadModel(context).uploadFile(key, imgFile, "image", "devIcon", new ResultListener<FileUploadModel.UploadResult>() {
            @Override
            public void onFailure(BusinessResponse response, FileUploadModel.UploadResult result, String apiName) {
                // An upload failure ends the chain, so the icon update is never sent.
                callback.onFailure();
            }

            @Override
            public void onSuccess(BusinessResponse response, FileUploadModel.UploadResult result, String apiName) {
                ApiParams params = new ApiParams("tuya.m.device.icon.update", "1.0");
                // The update is marked as needing the user session; devId is final so the
                // anonymous listeners can read it.
                params.setSessionRequire(true);
                params.putPostData("devId", devId);
                params.putPostData("iconKey", result.cloudKey);
                asyncRequest(params, String.class, new ResultListener<String>() {
                    @Override
                    public void onFailure(BusinessResponse response, String iconUrl, String apiName) {
                        callback.onFailure();
                    }

                    @Override
                    public void onSuccess(BusinessResponse response, String iconUrl, String apiName) {
                        callback.onSuccess(iconUrl);
                    }
                });
            }
        });
    }
}
