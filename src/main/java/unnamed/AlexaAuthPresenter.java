/*
 * Connects the Alexa authorize view to AlexaAuthModel. startAuth asks the model for an
 * authorization, and the model's result reaches handleMessage through mHandler. handleMessage then
 * calls onAuthorized with the response URI or onAuthFailed with the error code and message.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.social.amazon.view.IAmazonAlexaAuthView;

public class AlexaAuthPresenter extends BasePresenter {
    private IAmazonAlexaAuthView view;
    private AlexaAuthModel model;

    /**
     * These must equal the values AlexaAuthModel sends: 0x01 for success and 0x02 for failure.
     */
    private static final int REQUEST_URI = 0x01;
    private static final int ERROR_MSG = 0x02;

    public AlexaAuthPresenter(Context context, IAmazonAlexaAuthView view) {
        this.view = view;
        // mHandler comes from BasePresenter; passing it lets the model's results arrive in
        // handleMessage.
        model = new AlexaAuthModel(context, mHandler);
    }

    public void startAuth(String skillType,String from,String clientId,String responseType,
        String state,String scope,String redirectUri,String authAction){
        // The responseType argument is ignored; the code grant type is always requested.
        model.authorize(skillType, from,clientId,"code",state,
                scope, redirectUri, authAction);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case REQUEST_URI:
                // Assumes REQUEST_URI always carries a Result wrapping a String, as the model
                // sends it.
                String uri = (String) ((Result) msg.obj).getObj();
                view.onAuthorized(uri);
                break;
            // Carries the code and message the model took from the failed business response.
            case ERROR_MSG:
                Result result = (Result) msg.obj;
                view.onAuthFailed(result.getErrorCode(), result.getError());
                break;
        }
        // The base class still sees every message after this switch.
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against a model that was never built.
        if (model != null) {
            model.onDestroy();
        }
    }
}
