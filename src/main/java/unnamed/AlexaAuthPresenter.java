package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.social.amazon.view.IAmazonAlexaAuthView;

public class AlexaAuthPresenter extends BasePresenter {

    private IAmazonAlexaAuthView view;
    private AlexaAuthModel model;

    public AlexaAuthPresenter(Context context, IAmazonAlexaAuthView view) {
        this.view = view;
        model = new AlexaAuthModel(context, mHandler);
    }

    public void startAuth(String clientId, String scope, String skill, String responseType, String state, String redirectUri, String responseMode, String assistantId) {
        model.authorize(clientId, scope, skill, "code", state, redirectUri, responseMode, assistantId);
    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Result result = (Result) msg.obj;
                String url = (String) result.getObj();
                view.onAuthSuccess(url);
                break;
            case 2:
                Result result2 = (Result) msg.obj;
                view.onAuthFailure(result2.getErrorCode(), result2.getError());
                break;
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (model != null) {
            model.onDestroy();

        }
    }
}
