/*
 * Loads a device's links for editing and saves the chosen set. A sync model built on mHandler does
 * the requests, and handleMessage shows loaded links or reports errors. Once a save succeeds, it
 * closes the Activity with an "isUpdate" result. Codes 3 and 4 are the only branches that dismiss
 * the loading dialog handleActionDone shows before saving.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.control.bean.DevLinkBean;
import com.tuya.smart.control.view.IDevLinkView;

import java.util.List;

public class DevLinkSavePresenter extends BasePresenter {

    private Context context;
    private IDevLinkView view;
    private LinkSyncModel linkSaver;

    public DevLinkSavePresenter(Context context, IDevLinkView view) {
        super(context);
        this.context = context;
        this.view = view;
        linkSaver = new LinkSyncModel(context, mHandler);
    }

    public void loadDevLinks(String devId) {
        linkSaver.loadDevSync(devId);
    }

    /**
     * Returns false only for the done action with an empty list, after showing a toast and sending
     * nothing. Any other id returns true with no effect, as does a save that was started.
     */
    public boolean handleActionDone(int id, String devId, List<DevLinkBean> devLinkList) {
        if (id == R.id.action_done) {

            if (devLinkList.size() <= 0) {
                ToastUtils3.show(context, context.getString(R.string.group_add_no_devices_selected));
                return false;
            }
            // The dialog is dismissed only in the code 3 or code 4 branch of handleMessage.
            LoadingDialog.show(context, context.getString(R.string.save) + "...");
            linkSaver.saveDevSync(devId, devLinkList);
        }
        return true;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                NetworkErrorHandler.handleNetworkError(context, ((Result) msg.obj).getErrorCode(), ((Result) msg.obj).getError());
                break;
            case 3:

                LoadingDialog.dismiss();
                NetworkErrorHandler.handleNetworkError(context, ((Result) msg.obj).getErrorCode(), ((Result) msg.obj).getError());
                break;
            case 2:
                view.showDevLinks((List) ((Result) msg.obj).getObj());

                break;
            case 4: {
                LoadingDialog.dismiss();
                finishWithUpdate(true);
            }
            break;
        }
        return super.handleMessage(msg);
    }

    private void finishWithUpdate(boolean isUpdate) {
        // The cast requires that the presenter was built with an Activity context. The Activity's
        // own launching intent is reused as the result and carries the isUpdate flag back to the
        // caller.
        android.app.Activity contextImpl = (android.app.Activity) context;
        Intent intent = contextImpl.getIntent();
        intent.putExtra("isUpdate", isUpdate);
        contextImpl.setResult(Activity.RESULT_OK, intent);
        contextImpl.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        linkSaver.onDestroy();
    }
}
