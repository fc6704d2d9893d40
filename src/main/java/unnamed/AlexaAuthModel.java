/*
 * Sends the authorize request through AlexaAuthBusiness and turns the network callback into a
 * handler message for the presenter. A failure becomes an ERROR_MSG error result with the
 * response's code and message. A success becomes a REQUEST_URI result. The api is built in the
 * constructor, so authorize can be called at once, and onDestroy passes teardown on to it.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.social.amazon.bean.AmazonAlexaAuthResult;

public class AlexaAuthModel extends BaseModel {
    private AlexaAuthBusiness api;

    /**
     * These codes must match the presenter's handler constants, or results go unhandled.
     */
    private static final int REQUEST_URI = 0x01;
    private static final int ERROR_MSG = 0x02;

    public AlexaAuthModel(Context context, SafeHandler handler) {
        super(context, handler);
        initApi();
    }

    public void authorize(String skillType,String from,String clientId,String responseType,
        String state,String scope,String redirectUri,String authAction){
        // All eight arguments go to the request unchanged; AlexaAuthPresenter has already fixed
        // responseType to code.
        api.requestOauthResponseUri(skillType, from,clientId,responseType,state,
                scope, redirectUri, authAction, new Business.ResultListener<AmazonAlexaAuthResult>(){
                    @Override
                    public void onFailure(BusinessResponse businessResponse,
                                          AmazonAlexaAuthResult amazonAlexaAuthResult, String s) {
                        resultError(ERROR_MSG, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(BusinessResponse businessResponse,
                                          AmazonAlexaAuthResult amazonAlexaAuthResult, String s) {
                        // Only the response URI reaches the presenter.
                        resultSuccess(REQUEST_URI, amazonAlexaAuthResult.getResponseUri());
                    }
                });
    }

    private void initApi() {
        api = new AlexaAuthBusiness();
    }

    @Override
    public void onDestroy() {
        // Forwards teardown to the api created in initApi.
        api.onDestroy();
    }
}
