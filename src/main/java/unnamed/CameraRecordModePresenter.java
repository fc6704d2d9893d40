/*
 * Presenter for a recording mode list. It builds a CameraRecordModeImpl on the inherited mHandler,
 * registers it with setModel, and renders its display items at once. A check shows loading and is
 * passed to the model. Only message 1203 hides that loading and re-renders the list.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.base.view.IBaseListView;
import com.tuya.smart.ipc.panelmore.model.ICameraRecordModeModel;

public class CameraRecordModePresenter extends PanelMorePresenter2 {
    private IBaseListView view;
    private ICameraRecordModeModel model;

    public CameraRecordModePresenter(Context context, IBaseListView view, String devId) {
        super(context);
        this.view = view;
        this.model = new CameraRecordModeImpl(context, devId, this.mHandler);
        setModel(this.model);
        this.view.a(this.model.getDisplayItems());
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1203:
                this.view.hideLoading();
                this.view.a(this.model.getDisplayItems());
                break;
        }
        return super.handleMessage(msg);
    }

    public void onCheckChanged(String itemNo, boolean check) {
        this.view.showLoading();
        this.model.onItemAction(itemNo, ICameraFunc.a.CHECK, check);
    }

    /**
     * The model is torn down before the superclass, so its own cleanup runs first.
     */
    @Override
    public void onDestroy() {
        ((BaseModel) this.model).onDestroy();
        super.onDestroy();
    }
}
