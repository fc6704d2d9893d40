/*
 * Presenter for a night vision mode list. It builds a CameraNightVisionModeModel on the inherited
 * mHandler, registers it with setModel, and passes its display items to view.a at once. Message
 * 1088 carries a mode String, which is mapped to an ImageMode and sent to the model while loading
 * shows. Message 1089 hides loading and re-renders the list. User checks reach the model through
 * onCheckChanged.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.base.view.IBaseListView;
import com.tuya.smart.ipc.panelmore.model.ICameraNightVisionModeModel;

public class CameraNightVisionModePresenter extends PanelMorePresenter2 {
    private IBaseListView view;
    private ICameraNightVisionModeModel model;

    public CameraNightVisionModePresenter(Context context, IBaseListView view, String devId) {
        super(context);
        this.view = view;
        this.model = new CameraNightVisionModeModel(context, this.mHandler, devId);
        setModel(this.model);
        this.view.a(this.model.getDisplayItems());
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Every code, handled or not, still reaches super.handleMessage after the switch.
        switch (msg.what) {
            case 1088:
                applyModeMessage(msg);
                break;
            case 1089:
                this.view.hideLoading();
                this.view.a(this.model.getDisplayItems());
                break;
        }
        return super.handleMessage(msg);
    }

    private void applyModeMessage(final Message msg) {
        String mode = (String) msg.obj;
        ImageMode imageMode = null;
        // The String is compared with the AUTO, IR and COLOR dp values in that order, and the
        // first match wins.
        if (mode.equals(ImageMode.AUTO.getDpValue())) {
            imageMode = ImageMode.AUTO;
        } else if (mode.equals(ImageMode.IR.getDpValue())) {
            imageMode = ImageMode.IR;
        } else if (mode.equals(ImageMode.COLOR.getDpValue())) {
            imageMode = ImageMode.COLOR;
        }
        // A value that matches none of the three is dropped quietly: no loading is shown and the
        // model is not called.
        if (imageMode != null) {
            this.view.showLoading();
            this.model.setImageMode(imageMode);
        }
    }

    public void onCheckChanged(String itemNo, boolean check) {
        this.view.showLoading();
        this.model.onItemAction(itemNo, ICameraFunc.a.CHECK, check);
    }

    @Override
    public void onDestroy() {
        ((BaseModel) this.model).onDestroy();
        super.onDestroy();
    }
}
