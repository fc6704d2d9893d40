/*
 * Registers each encrypted upload of the batch with the server through addFile, without a title,
 * and passes the result to the batch's record methods.
 */
package unnamed;

import com.facebook.react.bridge.ReactApplicationContext;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.bean.ImageOldBean;

import java.util.List;

public class PlainBatchUploader extends ImageBatchUploader {

    public PlainBatchUploader(ReactApplicationContext reactContext, String batchTaskId, String deviceId, List<ImageOldBean> images) {
        super(reactContext, batchTaskId, deviceId, images);
    }

    /**
     * cloudKey receives the signed upload URL from uploadToCloud and is reported as encryptFileId,
     * while bean.cloudKey, bean.localKey and the encrypted size go to the server. Both outcomes
     * are recorded, so each image counts once toward the batch total.
     */
    @Override
    void uploadOne(final String cloudKey, final ImageOldBean bean) {
        api.addFile(deviceId, bean.cloudKey, bean.localKey, bean.fileSize, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, String s, String s1) {
                handleFailure(businessResponse, s, s1);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, String s, String s1) {
                handleSuccess(businessResponse, s, s1);
            }

            public void handleFailure(BusinessResponse businessResponse, String s, String s1) {
                recordFailure(bean.originPath,bean.destPath, cloudKey, businessResponse);
            }

            public void handleSuccess(BusinessResponse businessResponse, String s, String s1) {
                recordSuccess(bean.originPath,bean.destPath, cloudKey);
            }
        });
    }
}
