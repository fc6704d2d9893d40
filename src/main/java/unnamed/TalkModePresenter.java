/*
 * Presenter for the talk-mode setting. It builds a CameraTalkModeModel on its handler and shows
 * the model's items. It forwards check actions to the model and reacts to result messages by
 * updating the model, redrawing the list or showing a toast.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.ipc.panelmore.model.ICameraTalkModeModel;
import com.tuya.smart.camera.base.view.IBaseListView;

public class TalkModePresenter extends BasePresenter {

    private ICameraTalkModeModel model;
    private IBaseListView view;
    private Context context;

    public TalkModePresenter(Context context, IBaseListView view, String devId) {
        super(context);
        this.context = context;
        this.view = view;
        model = new CameraTalkModeModel(context, mHandler, devId);
        this.view.a(model.getDisplayItems());
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // obj must be an Integer; the mode is stored in the model before the list is redrawn,
            // so the redraw reflects it.
            case 11111:
                view.hideLoading();
                model.setTalkMode((Integer) msg.obj);
                view.a(model.getDisplayItems());
                break;
            case 3003:
                view.a(model.getDisplayItems());
                break;
            case 3001:
                view.hideLoading();
                ToastUtils3.showToast(context, AppResources7.string.fail);
                break;
            case 3002:
                ToastUtils3.showToast(context, AppResources7.string.success);
                view.hideLoading();
                break;

            default:
                break;

        }
        return super.handleMessage(msg);
    }

    /**
     * The loading indicator shown here is hidden only by messages 11111, 3001 or 3002.
     */
    public void checkTalkMode(String devId, boolean checked) {
        view.showLoading();
        model.onItemAction(devId, ICameraFunc.a.CHECK, checked);

    }

    /**
     * The model is released before the base presenter's own teardown runs.
     */
    @Override
    public void onDestroy() {
        ((BaseModel) model).onDestroy();
        super.onDestroy();
    }
}
