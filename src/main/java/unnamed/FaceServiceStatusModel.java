/*
 * Fetches the face service status for this camera and the cloud base URL, reporting each result to
 * the presenter's handler as a message. A status result posts 3101 with arg1 0 on success or 1 on
 * failure, both carrying the response bean. The URL lookup posts 3102 with an https address for
 * each entry keyed "ipc". It shows a no-network toast when the lookup fails or returns nothing.
 * The status request takes the product id and uuid from the device record loaded by the parent
 * constructor.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.camera.base.bean.CloudUrlBean;
import com.tuya.smart.ipc.recognition.bean.FaceServiceStatueBean;
import com.tuya.smart.ipc.recognition.model.IFaceServiceStatueModel;

import java.util.ArrayList;

/**
 * 云服务状态数据获取
 */
public class FaceServiceStatusModel extends CameraDeviceModel implements IFaceServiceStatueModel {

    /**
     * Both businesses are set to null in onDestroy, which the null checks in the load methods rely
     * on.
     */
    private AiFaceBusiness faceModel = new AiFaceBusiness();
    private CameraApiBusiness cloudUrlModel = new CameraApiBusiness();

    public FaceServiceStatusModel(Context context, String devId, SafeHandler handler) {
        super(context, devId, handler);
    }

    @Override
    public String getDeviceUuid() {
        // Returns null once the parent has no device record, as after onDestroy or for an unknown
        // id.
        return super.getUuid();
    }

    @Override
    public void loadServiceStatus() {
        if (faceModel != null) {
            // The product id and uuid come from the parent's device record, and both are null if
            // the record is missing.
            faceModel.getInstanceFaceServiceStatus(getProductId(), getDeviceUuid(), new Business.ResultListener<FaceServiceStatueBean>() {
                @Override
                public void onFailure(BusinessResponse bizResponse, FaceServiceStatueBean bo, String apiName) {
                    // Failure still sends the bean, so the message has the same shape as on
                    // success and only arg1 differs.
                    mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(3101, 1, bo));
                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, FaceServiceStatueBean bo, String apiName) {
                    mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(3101, 0, bo));
                }
            });
        }

    }

    @Override
    public void loadCloudUrl() {
        if (cloudUrlModel != null) {
            new CameraApiBusiness().queryCloudUrls(new Business.ResultListener<ArrayList<CloudUrlBean>>() {
                @Override
                public void onFailure(BusinessResponse bizResponse, ArrayList<CloudUrlBean> bo, String apiName) {
                    ToastUtils.show(mContext, mContext.getString(R.string.voice_nonetwork));
                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, ArrayList<CloudUrlBean> bo, String apiName) {
                    if (bo == null) {
                        ToastUtils.show(mContext, mContext.getString(R.string.voice_nonetwork));
                        return;
                    }
                    // Each entry whose key is "ipc" posts its own message, so two matching entries
                    // make the presenter open two pages.
                    for (CloudUrlBean cloudUrlBean : bo) {
                        if ("ipc".equals(cloudUrlBean.getKey())) {
                            String dport = cloudUrlBean.getAppDomain();
                            // The app domain gets the https scheme prefixed and no path added.
                            String schemeUrl = "https://" + dport;
                            mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(3102, 0, schemeUrl));
                        }
                    }
                }
            });
        }
    }

    /**
     * Parent cleanup first, then each business is destroyed and cleared so later calls to loadServiceStatus and loadCloudUrl
     * do nothing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (faceModel != null) {
            faceModel.onDestroy();
        }
        faceModel = null;
        if (cloudUrlModel != null) {
            cloudUrlModel.onDestroy();
        }
        cloudUrlModel = null;
    }
}
