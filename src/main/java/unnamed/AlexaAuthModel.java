package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.social.amazon.bean.AmazonAlexaAuthResult;

public class AlexaAuthModel extends BaseModel {

    private AlexaAuthApi api;

    public AlexaAuthModel(Context context, SafeHandler handler) {
        super(context, handler);
        initApi();
    }

    public void authorize(String clientId, String scope, String skill, String responseType, String state, String redirectUri, String responseMode, String assistantId) {

        api.authorize(clientId, scope, skill, responseType, state, redirectUri, responseMode, assistantId, new Business.ResultListener<AmazonAlexaAuthResult>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, AmazonAlexaAuthResult bizResult, String apiName) {
                resultError(2, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, AmazonAlexaAuthResult bizResult, String apiName) {
                resultSuccess(1, bizResult.getResponseUri());
            }
        });

    }

    private void initApi() {
        api = new AlexaAuthApi();
    }

    @Override
    public void onDestroy() {
        api.onDestroy();
    }
}
