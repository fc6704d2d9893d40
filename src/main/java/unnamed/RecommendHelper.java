/*
 * Sends the action to the cloud API tuya.m.scene.recommend.action.path, version 1.0. The answer
 * goes back through the BaseModel result methods to the handler given at construction. onDestroy
 * is passed on to the Business object that owns the request.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

/**
 * Actions a recommended scene's page offers besides adding it: the cloud gives the shop page
 * path for the action (message 37 with the path, 38 on error).
 */
public class RecommendHelper extends BaseModel {
    private final Business business = new Business();

    public RecommendHelper(Context context, SafeHandler handler) {
        super(context, handler);
    }

    public void handleAction(String action) {
        ApiParams params = new ApiParams("tuya.m.scene.recommend.action.path", "1.0");
        params.putPostData("action", action);
        // The answer is read as a String. onSuccess passes it on as the path, while onFailure
        // passes the response's error code and message.
        business.asyncRequest(params, String.class, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse response, String path, String apiName) {
                resultError(38, response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, String path, String apiName) {
                resultSuccess(37, path);
            }
        });
    }

    @Override
    public void onDestroy() {
        business.onDestroy();
    }
}
