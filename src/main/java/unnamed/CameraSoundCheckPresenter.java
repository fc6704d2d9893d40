/*
 * Drives a sound-check list screen. The model, built on mHandler, supplies the display items, and
 * each user action goes to model.onItemAction tagged as CLICK, SWITCH or CHECK. Every action shows
 * loading first. Code 1679 or 1680 hides it with a success or failure toast, while 1678 only
 * refreshes the list and leaves loading as it is.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.base.view.IBaseListView;
import com.tuya.smart.ipc.panelmore.model.ISoundCheckModel;

public class CameraSoundCheckPresenter extends PanelMorePresenter2 {

    private ISoundCheckModel model;
    private IBaseListView view;
    private Context context;


    public CameraSoundCheckPresenter(Context context, IBaseListView view, String devId) {
        super(context);
        this.context = context;
        this.view = view;
        model = new CameraSoundCheckModel(context, mHandler, devId);
        setModel(model);
        view.a(model.getDisplayItems());

    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1678:
                view.a(model.getDisplayItems());
                break;
            case 1679:
                ToastUtils3.showToast(context, CameraResources2.CameraStrings.success);
                view.hideLoading();
                break;
            case 1680:
                view.hideLoading();
                ToastUtils3.showToast(context, CameraResources2.CameraStrings.fail);
                break;
        }
        return super.handleMessage(msg);
    }

    /**
     * A click carries no on or off state, so false is passed as the status.
     */
    public void onItemClicked(String key) {
        view.showLoading();
        model.onItemAction(key, ICameraFunc.a.CLICK, false);
    }

    public void onItemSwitched(String key, boolean status) {
        view.showLoading();
        model.onItemAction(key, ICameraFunc.a.SWITCH, status);

    }

    public void onItemChecked(String key, boolean status) {
        view.showLoading();
        model.onItemAction(key, ICameraFunc.a.CHECK, status);
    }

    /**
     * The cast requires CameraSoundCheckModel to be a BaseModel. The model is destroyed before the
     * base presenter.
     */
    @Override
    public void onDestroy() {
        ((BaseModel) model).onDestroy();
        super.onDestroy();
    }
}
