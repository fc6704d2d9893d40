/*
 * Connects the collection edit screen to a cloud platform model that posts its results back
 * through this presenter's handler. Point list and rename results (7001, 7002) refresh the shown
 * points, and 7003 carries a JSON error for the view. Deletion wraps the selected points into a
 * type-2 request serialized as JSON before passing it to the model.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.camera.blackpanel.bean.CameraCloudPlatformError;
import com.tuya.smart.camera.blackpanel.bean.DeleteMemoryPointBean;
import com.tuya.smart.camera.blackpanel.bean.MemoryPointData;
import com.tuya.smart.camera.blackpanel.model.ICloudPlatformModel;
import com.tuya.smart.camera.blackpanel.view.ICameraCloudPlatformCollectionEditView;

import java.util.List;

public class CloudPlatformCollectionEditPresenter extends BasePresenter {
    private ICloudPlatformModel mModel;
    private ICameraCloudPlatformCollectionEditView mCollectionEditView;

    public CloudPlatformCollectionEditPresenter(Context context, String id, ICameraCloudPlatformCollectionEditView collectionEditView) {
        mCollectionEditView = collectionEditView;
        // The model is handed this presenter's handler, which is how its results reach
        // handleMessage.
        mModel = new CloudPlatformModel(context, id, mHandler);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 7001:
                mCollectionEditView.a();
                mCollectionEditView.showPoints(mModel.getPointList());
                break;
            case 7002:
                mCollectionEditView.a();
                mCollectionEditView.showPoints(mModel.getPointList());
                break;
            case 7003:
                // A missing error payload posts nothing to the view.
                if (msg.obj == null) {
                    break;
                }
                CameraCloudPlatformError error = JSON.parseObject(msg.obj.toString(), CameraCloudPlatformError.class);
                mCollectionEditView.showError(error);
                break;
            default:
                break;
        }

        // Every message, handled or not, is also passed on to the base presenter.
        return super.handleMessage(msg);
    }

    /**
     * 删除收藏信息
     */
    public void deleteMemoryPoints(List<MemoryPointData> mPlatformDataList) {
        // A null or empty selection returns without calling the model.
        if (mPlatformDataList == null || mPlatformDataList.size() == 0) {
            return;
        }
        DeleteMemoryPointBean deleteMemoryPointBean = new DeleteMemoryPointBean();
        deleteMemoryPointBean.setType(2);
        DeleteMemoryPointBean.DeletePointData deletePointData = new DeleteMemoryPointBean.DeletePointData();
        // The count sent with the request is the number of points in the given list.
        deletePointData.setNum(mPlatformDataList.size());
        deletePointData.setSets(mPlatformDataList);
        deleteMemoryPointBean.setData(deletePointData);
        String data = JSON.toJSONString(deleteMemoryPointBean);
        mModel.c(data);
    }

    public void requestCloudData(String startTime, String endTime, int offset) {
        mModel.renamePoint(startTime, endTime, offset);
    }

    public void loadCollectionData() {
        mModel.requestPointList(mModel.getDevId());
    }

    /**
     * Reports the model's resumed flag as the result.
     */
    public boolean isCloudSupported() {
        return mModel.isResumed();
    }
}
