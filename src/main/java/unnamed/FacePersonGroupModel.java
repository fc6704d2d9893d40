/*
 * Loads the faces and groups one camera knows from the cloud and hands the outcome to the base
 * model's handler. The device id is read once, at construction, from the launching Activity's
 * "devId" intent extra; loadFaceList posts it to the face list API, and the answer comes back
 * through resultSuccess or resultError. onDestroy releases the Business instance the requests go
 * through.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.scene.base.bean.FacePersonGroupBean;
import com.tuya.smart.scene.condition.model.IFaceDetectModel;

import java.util.ArrayList;

/**
 * The faces and face groups a camera knows (and the stranger entry), for a face condition:
 * message 4369 with the list, 4370 with the error.
 */
public class FacePersonGroupModel extends BaseModel implements IFaceDetectModel {
    /**
     * Owned by this model, so it is released in onDestroy.
     */
    private final Business business = new Business();
    private final String devId;

    public FacePersonGroupModel(Context context, SafeHandler handler) {
        super(context, handler);
        // Stays null when the context is not an Activity or has no "devId" extra; loadFaceList
        // still sends the request with that value.
        devId = context instanceof android.app.Activity
                ? ((android.app.Activity) context).getIntent().getStringExtra("devId") : null;
    }

    @Override
    public void loadFaceList() {
        ApiParams params = new ApiParams("tuya.m.scene.face.list", "1.0");
        params.putPostData("devId", devId);
        business.asyncArrayList(params, FacePersonGroupBean.class, new Business.ResultListener<ArrayList<FacePersonGroupBean>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<FacePersonGroupBean> faces, String apiName) {
                // The response's error code and message reach the handler unchanged; the faces
                // argument is not used.
                resultError(4370, response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<FacePersonGroupBean> faces, String apiName) {
                // The list is passed on just as asyncArrayList parsed it.
                resultSuccess(4369, faces);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Requests still running through this Business are ended with the model.
        business.onDestroy();
    }
}
