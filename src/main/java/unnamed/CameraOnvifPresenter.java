/*
 * Presenter for an ONVIF settings list. It creates a CameraOnvifImpl on the inherited mHandler,
 * registers it, and passes its display items to view.a. Clicks and switch toggles go straight to
 * the model's onItemAction, and no loading is shown for either.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.base.view.IBaseListView;
import com.tuya.smart.ipc.panelmore.activity.CameraOnvifChangePwdActivity;
import com.tuya.smart.ipc.panelmore.model.ICameraOnvifModel;

public class CameraOnvifPresenter extends PanelMorePresenter2 {
    Context context;
    ICameraOnvifModel model;
    IBaseListView view;

    public CameraOnvifPresenter(Context context, IBaseListView view, String devId) {
        super(context);
        this.context = context;
        this.view = view;
        this.model = new CameraOnvifImpl(context, devId, this.mHandler);
        setModel(this.model);
        this.view.a(this.model.getDisplayItems());
    }

    public void onItemClick(String itemNo) {
        // A click carries no state, so false is passed as the flag.
        this.model.onItemAction(itemNo, ICameraFunc.a.CLICK, false);
    }

    public void onSwitchChanged(String item, boolean isOpen) {
        this.model.onItemAction(item, ICameraFunc.a.SWITCH, isOpen);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                this.view.a(this.model.getDisplayItems());
                break;
            // Code 1411 opens the password change screen: an intent is built from the model's
            // device id and passed to view.a.
            case 1411:
                this.view.a(CameraOnvifChangePwdActivity.createIntent(this.context, this.model.getDevId()));
                break;
        }
        return super.handleMessage(msg);
    }
}
