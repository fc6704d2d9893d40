/*
 * Drives the Alexa binding screen through AlexaBindModel: startBind fetches the Alexa URL, and
 * bindAccount shows loading and sends the code. The model posts to mHandler, and handleMessage
 * maps its codes to view calls. For bind results it also records an event with StatService when
 * that service is available.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.statapi.StatService;
import com.tuya.social.amazon.bean.AmazonUrlBean;
import com.tuya.social.amazon.view.IAlexaBindView;

public class AlexaBindPresenter extends BasePresenter {
    IAlexaBindView view;
    AlexaBindModel model;

    public AlexaBindPresenter(Context context, IAlexaBindView view) {
        this.view = view;
        model = new AlexaBindModel(context, mHandler);
    }

    public void startBind() {
        model.fetchAlexaUrl();
    }

    public void bindAccount(String url) {
        view.showLoading();
        model.bindAccount(url);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Looked up on every message, including the URL messages that do not use it.
        StatService service = (StatService) ServiceFinder.getInstance().getService(StatService.class.getName());
        switch (msg.what) {
            // The case numbers are the codes in AlexaBindModel: 1 is URL failure, 2 URL loaded, 3
            // bind failure and 4 bind success.
            case 1:
                Result result2 = (Result) msg.obj;
                view.showError(result2.errorCode, result2.error);
                break;
            case 2:
                Result result = (Result) msg.obj;
                AmazonUrlBean amazonUrlBean = (AmazonUrlBean) result.obj;
                view.onAlexaUrlLoaded(amazonUrlBean);
                break;
            case 3:
                Result bindFailedResult = (Result) msg.obj;
                view.showError(bindFailedResult.errorCode, bindFailedResult.error);
                view.onBindFailure();

                if (service != null) {
                    // The event is sent only when the stat service exists; a missing service skips
                    // reporting.
                    service.event("21c9ac60457fc9dc995031b91a37e898");
                }
                break;
            case 4:
                Result bindSuccessResult = (Result) msg.obj;
                // The success text is the skill name the model took from the bind result.
                String bindSuccessMessageTemplate = (String) bindSuccessResult.obj;
                view.onBindSuccess(bindSuccessMessageTemplate);

                if (service != null) {
                    service.event("06557251d53f38393bcc864527837ce6");
                }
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
