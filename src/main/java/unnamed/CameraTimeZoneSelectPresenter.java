/*
 * Lets the user pick a device time zone from a list built by the model. A selection shows loading,
 * and code 1203 hides it and rebuilds the list.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.camera.base.view.IBaseListView;
import com.tuya.smart.ipc.panelmore.model.ICameraTimeZoneSelectModel;

public class CameraTimeZoneSelectPresenter extends PanelMorePresenter2 {


    private IBaseListView view;
    private ICameraTimeZoneSelectModel model;

    public CameraTimeZoneSelectPresenter(Context context, IBaseListView view, String devId) {
        super(context);
        this.view = view;
        model = new CameraTimeZoneModel(context, devId, mHandler);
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

    /**
     * Only the key reaches the model; the status argument is not used.
     */
    public void setTimeZone(String key, boolean status) {
        view.showLoading();
        model.selectTimeZone(key);
    }


    @Override
    public void onDestroy() {
        ((BaseModel) model).onDestroy();
        super.onDestroy();
    }
}
