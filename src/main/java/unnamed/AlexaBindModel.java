package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.social.amazon.bean.AmazonUrlBean;
import com.tuya.social.amazon.bean.BindAccountResult;

public class AlexaBindModel extends BaseModel {
    AlexaBindApi api;

    public AlexaBindModel(Context context, SafeHandler handler) {
        super(context, handler);
        api = new AlexaBindApi();
    }

    @Override
    public void onDestroy() {
        api.onDestroy();
    }

    public void fetchAlexaUrl() {
        api.fetchAlexaUrl(new Business.ResultListener<AmazonUrlBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, AmazonUrlBean bizResult, String apiName) {
                resultError(1, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, AmazonUrlBean bizResult, String apiName) {
                resultSuccess(2, bizResult);
            }
        });
    }

    public void bindAccount(String url) {
        api.bindAccount(url, new Business.ResultListener<BindAccountResult>() {

            @Override
            public void onFailure(BusinessResponse bizResponse, BindAccountResult bizResult, String apiName) {
                resultError(3, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, BindAccountResult bizResult, String apiName) {
                resultSuccess(4, bizResult.getSkillName());
            }

        });

    }


}
