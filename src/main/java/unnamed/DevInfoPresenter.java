/*
 * Loads information for one device and hands it to a view. requestDevInfo reads the device id from
 * the hosting Activity's launch intent and asks the model to load it. The model answers through
 * this presenter's handler, so results arrive in handleMessage: code 1 carries a failed Result for
 * the network-error handler, and code 2 carries a Result whose object is the list for the view's
 * menu.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.panel.base.model.IDevInfoModel;
import com.tuya.smart.panel.base.view.IDevInfoView;

import java.util.ArrayList;

public class DevInfoPresenter extends BasePresenter {
    private Context context;
    private IDevInfoModel model;
    private final IDevInfoView view;

    public DevInfoPresenter(Context context, IDevInfoView view) {
        this.context = context;
        this.view = view;
        // The model is given this presenter's handler, which is the only route by which its
        // results reach handleMessage.
        model = new DevInfoModel(context, this.mHandler);
    }

    public void requestDevInfo() {
        // The context must be an Activity, or this cast throws.
        String devId = ((Activity) context).getIntent().getStringExtra("intent_devid");
        // A missing or empty extra starts no load, so the view gets no message at all.
        if (!TextUtils.isEmpty(devId)) {
            model.loadDevInfo(devId);
        }
    }

    public void copyToClipboard(String devId) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Acme", devId);
        clipboard.setPrimaryClip(clip);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                NetworkErrorHandler.handleNetworkError(context, ((Result) msg.obj).getErrorCode(), ((Result) msg.obj).getError());
                break;
            case 2:
                view.updateMenuList((ArrayList) (((Result) msg.obj).getObj()));
                break;
            default:
                break;
        }

        // Every message, whatever its code, is still passed on to the base handler after being
        // processed here.
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        model.onDestroy();
    }
}
