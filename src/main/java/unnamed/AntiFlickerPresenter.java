/*
 * Presenter for the anti-flicker setting, backed by an AntiFlickerModel on mHandler and registered
 * with setModel. The list is drawn once in the constructor. A choice arrives either as message
 * 1000 carrying a number or through updateFlicker with an item key; either way loading is shown
 * before the model applies it. Message 1001 hides loading and redraws the list from the model.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.base.view.IBaseListView;
import com.tuya.smart.ipc.panelmore.model.ICameraAntiFlickerModel;

public class AntiFlickerPresenter extends PanelMorePresenter2 {

    private ICameraAntiFlickerModel model2;
    private IBaseListView view;

    public AntiFlickerPresenter(Context context, IBaseListView view, String devId) {
        super(context);
        this.view = view;
        model2 = new AntiFlickerModel(context, mHandler, devId);
        setModel(model2);
        this.view.a(model2.getDisplayItems());
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                applyFlicker(msg);
                break;
            case 1001:
                view.hideLoading();
                view.a(model2.getDisplayItems());
                break;
        }
        return super.handleMessage(msg);
    }

    //解析频率
    private void applyFlicker(Message msg) {
        PowerFrequency antiFlicker = null;
        // msg.obj must be a non-null Integer: 0 maps to CLOSE, 1 to HZ50 and 2 to HZ60. Any other
        // value is dropped without showing loading.
        int p = ((Integer) msg.obj).intValue();
        switch (p) {
            case 0:
                antiFlicker = PowerFrequency.CLOSE;
                break;
            case 1:
                antiFlicker = PowerFrequency.HZ50;
                break;
            case 2:
                antiFlicker = PowerFrequency.HZ60;
                break;
            default:
                break;
        }
        if (antiFlicker != null) {
            view.showLoading();
            model2.setPowerFrequency(antiFlicker);
        }
    }

    public void updateFlicker(String key, boolean isOn) {
        view.showLoading();
        model2.onItemAction(key, ICameraFunc.a.CHECK, isOn);
    }

    @Override
    public void onDestroy() {
        ((BaseModel) model2).onDestroy();
        super.onDestroy();
    }
}
