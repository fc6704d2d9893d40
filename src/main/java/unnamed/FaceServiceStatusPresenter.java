/*
 * Connects the service status screen to FaceServiceStatusModel: load calls go to the model, which
 * answers through this presenter's handler. handleMessage turns a 3102 URL into a scheme opened
 * with device, language and home parameters. It hands 3101 results to the view, passing null on
 * failure.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.ipc.recognition.bean.FaceServiceStatueBean;
import com.tuya.smart.ipc.recognition.model.IFaceServiceStatueModel;
import com.tuya.smart.ipc.recognition.view.IFaceAddedServiceStatueView;

import java.util.Locale;

public class FaceServiceStatusPresenter extends BasePresenter {

    private IFaceServiceStatueModel model;
    private IFaceAddedServiceStatueView view;

    public FaceServiceStatusPresenter(Context context, IFaceAddedServiceStatueView view, String deviceId) {
        super(context);
        this.view = view;
        model = new FaceServiceStatusModel(context, deviceId, mHandler);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 3102:
                String cloudUrl = (String) msg.obj;
                // instanceId and deviceId are both filled with the device uuid, and the language
                // is the default locale's code, such as "en". All values are appended without URL
                // encoding.
                String param = "?instanceId=" + model.getDeviceUuid()
                        + "&deviceId=" + model.getDeviceUuid()
                        + "&lang=" + Locale.getDefault().getLanguage()
                        + "&serveType=ai_vision&homeId=" + HomeUtils.getFamilyId();
                ActivityRouter.openScheme(AppContextHolder.getAppContext(), cloudUrl + param);
                break;
            case 3101:
                if (msg.arg1 == 0) {
                    FaceServiceStatueBean bo = (FaceServiceStatueBean) msg.obj;
                    view.showServiceStatus(bo);
                } else {
                    // The view receives null for any non-zero arg1, so it must treat null as the
                    // failure case.
                    view.showServiceStatus(null);
                }
                break;
        }
        // Every message, handled above or not, is also passed on to the base handler.
        return super.handleMessage(msg);
    }

    public void loadServiceStatus() {
        model.loadServiceStatus();
    }

    public void loadCloudUrl() {
        model.loadCloudUrl();
    }
}
