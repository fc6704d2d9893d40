/*
 * Presenter for a siren sound list. It builds a CameraSelectSirenSoundImpl on the inherited
 * mHandler, registers it, and renders its display items. Message 10008 passes its sound String to
 * the model. Message 10009 hides loading and re-renders. onCheckChanged shows loading and passes
 * the check on.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.base.view.IBaseListView;
import com.tuya.smart.ipc.panelmore.model.ICameraSelectSirenSoundModel;

public class CameraSelectSirenSoundPresenter extends PanelMorePresenter2 {
    private IBaseListView view;
    private ICameraSelectSirenSoundModel model;

    public CameraSelectSirenSoundPresenter(Context context, IBaseListView view, String devId) {
        super(context);
        this.view = view;
        this.model = new CameraSelectSirenSoundImpl(context, this.mHandler, devId);
        setModel(this.model);
        this.view.a(this.model.getDisplayItems());
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 10008:
                applySirenMessage(msg);
                break;
            case 10009:
                this.view.hideLoading();
                this.view.a(this.model.getDisplayItems());
                break;
        }
        return super.handleMessage(msg);
    }

    private void applySirenMessage(final Message msg) {
        // The String is passed on as it is: it is not matched against known values here, and no
        // loading is shown.
        this.model.setSirenSound((String) msg.obj);
    }

    public void onCheckChanged(String itemNo, boolean check) {
        // The loading shown here is hidden in handleMessage only when code 10009 arrives.
        this.view.showLoading();
        this.model.onItemAction(itemNo, ICameraFunc.a.CHECK, check);
    }

    @Override
    public void onDestroy() {
        ((BaseModel) this.model).onDestroy();
        super.onDestroy();
    }
}
