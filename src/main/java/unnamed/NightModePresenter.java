/*
 * Presenter for night vision mode, backed by a CameraNightModeModel on mHandler and registered
 * with setModel. The list is drawn in the constructor. A mode arrives as message 1000 with a
 * number or through updateNightMode with an item key, and each path shows loading before calling
 * the model. Message 1001 hides loading and redraws the list.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.base.view.IBaseListView;
import com.tuya.smart.ipc.panelmore.model.ICameraNightModeModel;

public class NightModePresenter  extends PanelMorePresenter2 {


    private ICameraNightModeModel nightModeModel;
    private IBaseListView view;

    public NightModePresenter(Context context, IBaseListView view, String devId) {
        super(context);
        this.view = view;
        nightModeModel = new CameraNightModeModel(context, mHandler, devId);
        setModel(nightModeModel);
        this.view.a(nightModeModel.getDisplayItems());
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                applyNightMode(msg);
                break;
            case 1001:
                view.hideLoading();
                view.a(nightModeModel.getDisplayItems());
                break;
        }
        return super.handleMessage(msg);
    }

    private void applyNightMode(Message msg) {
        NightVisionMode nightVisionMode = null;
        // msg.obj must be a non-null Integer: 0 is AUTO, 1 is CLOSE and 2 is OPEN, an order unlike
        // the anti-flicker one, where 0 is CLOSE. Other values are dropped with no loading shown.
        int p = (Integer) msg.obj;
        switch (p) {
            case 0:
                nightVisionMode = NightVisionMode.AUTO;
                break;
            case 1:
                nightVisionMode = NightVisionMode.CLOSE;
                break;
            case 2:
                nightVisionMode = NightVisionMode.OPEN;
                break;
        }
        if (nightVisionMode != null) {
            view.showLoading();
            nightModeModel.setNightVisionMode(nightVisionMode);
        }
    }

    public void updateNightMode(String key, boolean isOn) {
        view.showLoading();
        nightModeModel.onItemAction(key, ICameraFunc.a.CHECK, isOn);
    }

    @Override
    public void onDestroy() {
        ((BaseModel) nightModeModel).onDestroy();
        super.onDestroy();
    }
}
