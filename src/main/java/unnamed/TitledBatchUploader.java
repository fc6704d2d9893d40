/*
 * Follows the same flow as the plain uploader but registers each encrypted upload through
 * addFileWithTitle, so the bean's title is sent as well.
 */
package unnamed;

import com.facebook.react.bridge.ReactApplicationContext;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.bean.ImageOldBean;

import java.util.List;

public class TitledBatchUploader extends ImageBatchUploader {

    public TitledBatchUploader(ReactApplicationContext reactContext, String batchTaskId, String deviceId, List<ImageOldBean> images) {
        super(reactContext, batchTaskId, deviceId, images);
    }

    /**
     * The first parameter holds the signed upload URL and is reported as encryptFileId, and
     * bean.title is passed on as set on the bean. Success or failure is recorded against the
     * original and encrypted paths, so the image counts once toward the batch total.
     */
    @Override
    void uploadOne(final String cloudKey, final ImageOldBean bean) {
        api.addFileWithTitle(deviceId, bean.cloudKey, bean.localKey, bean.title, bean.fileSize, new Business.ResultListener<String>() {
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
