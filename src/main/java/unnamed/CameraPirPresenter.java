/*
 * Presenter for a PIR sensitivity list. It builds a CameraPIRImpl on the inherited mHandler,
 * registers it, and renders its display items right away. Message 1000 carries an Integer level,
 * which is mapped to a PirParam and sent to the model while loading shows. Message 1001 hides
 * loading and re-renders. User checks go through onCheckChanged.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.base.view.IBaseListView;
import com.tuya.smart.ipc.panelmore.model.ICameraPIRModel;

public class CameraPirPresenter extends PanelMorePresenter2 {
    private IBaseListView view;
    private ICameraPIRModel model;

    public CameraPirPresenter(Context context, IBaseListView view, String devId) {
        super(context);
        this.view = view;
        this.model = new CameraPIRImpl(context, this.mHandler, devId);
        setModel(this.model);
        this.view.a(this.model.getDisplayItems());
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                applyPirMessage(msg);
                break;
            case 1001:
                this.view.hideLoading();
                this.view.a(this.model.getDisplayItems());
                break;
        }
        return super.handleMessage(msg);
    }

    private void applyPirMessage(Message msg) {
        // msg.obj must be an Integer here, because the cast and the unboxing both assume it.
        int param = ((Integer) msg.obj).intValue();
        PirParam pirParam = null;
        // Levels 0 to 4 map to CLOSE, LOW, MID, HIGH and OPEN, so 2 gives MID. Any other number
        // leaves pirParam null, and nothing is sent.
        switch (param) {
            case 0:
                pirParam = PirParam.CLOSE;
                break;
            case 1:
                pirParam = PirParam.LOW;
                break;
            case 2:
                pirParam = PirParam.MID;
                break;
            case 3:
                pirParam = PirParam.HIGH;
                break;
            case 4:
                pirParam = PirParam.OPEN;
                break;
        }
        if (pirParam != null) {
            this.view.showLoading();
            this.model.setPirLevel(pirParam);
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
