/*
 * Drives the link-setting screen. `loadLink` asks `LinkInfoModel` for dp names, and
 * `onEditorAction` saves the chosen dps as JSON through `updateLink`. Replies come back to
 * `handleMessage` through the presenter's handler. Data is shown in the view, and errors go to the
 * network error handler. One reply dismisses the loading dialog and closes the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.control.bean.LinkInfoBean;
import com.tuya.smart.control.view.ISettingLinkView;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置联动
 */
public class SettingLinkPresenter extends BasePresenter {


    private Context context;
    private ISettingLinkView view;

    private LinkInfoModel linkManager;

    public SettingLinkPresenter(Context context, ISettingLinkView settingLinkView) {
        super(context);
        this.context = context;
        this.view = settingLinkView;
        linkManager = new LinkInfoModel(context, mHandler);
    }

    public void loadLink(String deviceDpName, String actionDpType) {
        linkManager.loadDpNames(deviceDpName, actionDpType);
    }


    /**
     * Always returns true, and only the done action saves. `dps` must be non-null; an empty map
     * only shows a toast and sends nothing.
     */
    public boolean onEditorAction(int actionId, String devid, String dpindex, Map<String, String> dps) {
        if (actionId == R.id.action_done) {
            //dps为空 选择该装置为空 不保存
            if (dps.isEmpty()) {
                ToastUtils3.showToast(context, context.getString(R.string.link_save_empty));
                return true;
            }

            // The loading dialog stays up until a reply handled in case 3 or 4 dismisses it.
            LoadingDialog.show(context, context.getString(R.string.save) + "...");

            // The map is serialised with fastjson, so {"1": "a"} becomes the string {"1":"a"}.
            linkManager.updateLink(devid, dpindex, JSON.toJSONString(dps));
        }
        return true;
    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                view.showLinkInfo((LinkInfoBean) ((Result) msg.obj).getObj());
                break;
            case 1:
                IpcUtil.handleNetworkError(context, ((Result) msg.obj).getErrorCode(), ((Result) msg.obj).getError());
                break;
            case 3:
                LoadingDialog.dismiss();
                // Cases 1 and 3 both report the error, but only 3 also dismisses the loading
                // dialog.
                IpcUtil.handleNetworkError(context, ((Result) msg.obj).getErrorCode(), ((Result) msg.obj).getError());
                break;
            case 4:
                LoadingDialog.dismiss();
                ((Activity) context).finish();//更新成功
                break;
            case 5:
                Result result = (Result) msg.obj;
                // The result object must be a `HashMap`, as it is cast directly.
                view.showDpNames((HashMap<String, String>) result.getObj());
                break;
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        linkManager.onDestroy();
    }
}
