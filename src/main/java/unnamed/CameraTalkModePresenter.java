/*
 * Lists talk-mode options and sends each check to the model as a CHECK action. Unlike the sibling
 * presenters, it extends BasePresenter directly and never calls setModel. Code 3001 or 3002 hides
 * loading with a failure or success toast, 3003 only refreshes the list, and 11111 applies a mode
 * carried in the message.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.base.view.IBaseListView;
import com.tuya.smart.ipc.panelmore.model.ICameraTalkModeModel;

public class CameraTalkModePresenter extends BasePresenter {

    private Context context;
    private ICameraTalkModeModel model;
    private IBaseListView view;

    public CameraTalkModePresenter(Context context, IBaseListView view, String devId) {
        super(context);
        this.context = context;
        this.view = view;
        model = new CameraTalkModeModel(context, mHandler, devId);
        view.a(model.getDisplayItems());
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 3001:
                view.hideLoading();
                ToastUtils3.showToast(context, CameraResources2.CameraStrings.fail);
                break;
            case 3002:
                ToastUtils3.showToast(context, CameraResources2.CameraStrings.success);
                view.hideLoading();
                break;
            case 3003:
                view.a(model.getDisplayItems());
                break;
            // msg.obj must be a non-null Integer for the int cast. The mode is stored in the model
            // before the list is rebuilt, so the rebuilt list reflects it.
            case 11111:
                view.hideLoading();
                model.setTalkMode((int) msg.obj);
                view.a(model.getDisplayItems());
                break;
        }
        return super.handleMessage(msg);
    }

    public void onItemChecked(String key, boolean status) {
        view.showLoading();
        model.onItemAction(key, ICameraFunc.a.CHECK, status);
    }

    @Override
    public void onDestroy() {
        ((BaseModel) model).onDestroy();
        super.onDestroy();
    }

}
