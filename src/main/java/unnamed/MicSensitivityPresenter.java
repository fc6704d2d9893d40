/*
 * Presenter for the microphone sensitivity list, backed by a CameraMicSensitivityModel on mHandler
 * and registered with setModel. A choice goes to the model as a CHECK action with loading shown.
 * Message 1 hides loading and redraws the list, message 2 only hides loading, and every message
 * then reaches the base handler.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.base.view.IBaseListView;
import com.tuya.smart.ipc.panelmore.model.ICameraMicSensitivityModel;

public class MicSensitivityPresenter extends PanelMorePresenter2 {
    IBaseListView view;
    ICameraMicSensitivityModel micSensitivityModel;

    public MicSensitivityPresenter(Context context, IBaseListView view, String devId) {
        super(context);
        this.view = view;
        micSensitivityModel = new CameraMicSensitivityModel(context, devId, mHandler);
        setModel(micSensitivityModel);
        this.view.a(micSensitivityModel.getDisplayItems());
    }

    /**
     * key selects the list item; isOn is passed through unchanged.
     */
    public void updateMicSensitivity(String key, boolean isOn) {
        view.showLoading();
        micSensitivityModel.onItemAction(key, ICameraFunc.a.CHECK, isOn);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                view.hideLoading();
                view.a(micSensitivityModel.getDisplayItems());
                break;

            case 2:
                view.hideLoading();
                break;
        }

        return super.handleMessage(msg);
    }
}
