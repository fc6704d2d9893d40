/*
 * Presents a sound detection settings list with the same flow as the motion list: row actions go
 * to the model after showing loading, 1679 and 1680 end them with a success or fail toast, and
 * 1678 redraws the list from the model.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.ipc.panelmore.model.ISoundCheckModel;
import com.tuya.smart.camera.base.view.IBaseListView;

public class SoundCheckPresenter extends BasePresenter {
    private ISoundCheckModel model;
    private Context context;
    private IBaseListView view;

    public SoundCheckPresenter(Context context, IBaseListView view, String devId) {
        super(context);
        this.context = context;
        this.view = view;
        model = new CameraSoundCheckModel(context, mHandler, devId);
        // The initial draw happens before any model message arrives.
        this.view.a(model.getDisplayItems());
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1679:
                ToastUtils3.showToast(context, R.AppStrings.success);
                view.hideLoading();
                break;
            case 1678:
                view.a(model.getDisplayItems());
                break;
            case 1680:
                view.hideLoading();
                ToastUtils3.showToast(context, R.AppStrings.fail);
                break;
            default:
                break;
        }
        // Codes go on to the base handler whether or not they were handled here.
        return super.handleMessage(msg);
    }

    public void clickFunc(String key) {
        // A click passes false because it has no checked state; switch and check pass the toggle's
        // value.
        view.showLoading();
        model.onItemAction(key, ICameraFunc.a.CLICK, false);
    }

    public void switchFunc(String key, boolean isChecked) {
        view.showLoading();
        model.onItemAction(key, ICameraFunc.a.SWITCH, isChecked);
    }

    public void checkFunc(String key, boolean isChecked) {
        view.showLoading();
        model.onItemAction(key, ICameraFunc.a.CHECK, isChecked);
    }



    @Override
    public void onDestroy() {
        ((BaseModel) model).onDestroy();
        super.onDestroy();
    }
}
