/*
 * Shows sound-sensitivity choices from its model and sends each checked choice to
 * model.onItemAction as a CHECK action. The loading shown on a check is hidden when code 1203
 * arrives, and that code also rebuilds the list.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.base.view.IBaseListView;
import com.tuya.smart.ipc.panelmore.model.ICameraSoundSensitivityModel;

public class CameraSoundSensitivityPresenter extends PanelMorePresenter2 {
    private IBaseListView view;

    private ICameraSoundSensitivityModel model;

    public CameraSoundSensitivityPresenter(Context context, IBaseListView view, String devId) {
        super(context);
        this.view = view;
        model = new CameraSoundSensitivityModel(context, devId, mHandler);
        setModel(model);
        view.a(model.getDisplayItems());
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1203:
                view.hideLoading();
                view.a(model.getDisplayItems());
                break;
        }
        return super.handleMessage(msg);
    }

    public void onItemChecked(String key, boolean status) {
        view.showLoading();
        model.onItemAction(key, ICameraFunc.a.CHECK, status);
    }


    /**
     * Destroys the model, cast to BaseModel, before the base presenter is destroyed.
     */
    @Override
    public void onDestroy() {
        ((BaseModel) model).onDestroy();
        super.onDestroy();
    }
}
