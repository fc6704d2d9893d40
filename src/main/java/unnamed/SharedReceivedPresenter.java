/*
 * Lists the users whose shares this account has received and removes them. Requests go through a
 * ShareModel that reports back as messages on the presenter's handler. handleMessage treats 51 as
 * the loaded user list, 49 as a finished removal and -30 as a failure. A removal starts a fresh
 * load and then calls the device service's v_() when that service was found.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.commonbiz.api.AbsDeviceService;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.sharedevice.ui.UserShareDetailActivity;
import com.tuya.smart.sharedevice.view.ISharedReceivedView;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;

/**
 * Data source and editor of shared list
 */
public class SharedReceivedPresenter extends BasePresenter {
    private Activity activity;
    private ISharedReceivedView mView;
    /**
     * Built with the inherited mHandler, so its results arrive in handleMessage rather than
     * through callbacks. onDestroy forwards to its onDestroy.
     */
    private ShareModel shareHelper;
    private AbsDeviceService mService;

    public SharedReceivedPresenter(Activity activity, ISharedReceivedView view) {
        this.activity = activity;
        this.mView = view;

        shareHelper = new ShareModel(activity, mHandler);
        mService = (AbsDeviceService) AppServices.getServiceManager().getService(AbsDeviceService.class.getName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        shareHelper.onDestroy();
    }

    /**
     * Every handled case breaks and then still reaches the base handleMessage, whose result is
     * returned. Codes not listed here go only to the base.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // a received share was removed
            case 49:
                reloadList();
                if(mService!=null){
                    mService.v_();
                }
                break;

            // the received shares were loaded
            case 51:
                mView.finishLoading();
                // The cast relies on the model placing an ArrayList of SharedUserInfoBean in the
                // Result. A null list is passed to the view unchanged.
                ArrayList<SharedUserInfoBean>  datas = (ArrayList<SharedUserInfoBean>) ((Result) msg.obj).getObj();

                mView.showUsers(datas);

                break;

            // the request failed
            case -30:

                mView.finishLoading();
                mView.showLoadFailed();
                Result result = (Result) msg.obj;
                ToastUtils3.showToast(activity,result.error);
                break;

        }

        return super.handleMessage(msg);
    }

    public void reloadList() {
        shareHelper.loadReceivedUsers();
    }

    /**
     * contactId is the member id as a string, and the outcome comes back through handleMessage.
     */
    public void removeMember(String contactId) {
        shareHelper.removeReceivedShare(contactId);
    }

    /**
     * Type 101 makes ShareDevicesPresenter use the received-share calls. The member id passes
     * through Long.valueOf to become the relation id.
     */
    public void openUserDetail(SharedUserInfoBean userInfo) {
        Intent intent = new Intent(activity, UserShareDetailActivity.class);
        intent.putExtra("intent_share_type", 101);
        intent.putExtra("intent_share_username", userInfo.getUserName());
        intent.putExtra("intent_share_relation_id", Long.valueOf(userInfo.getMemeberId()));

        ActivityNavigator.startActivityWithIntent(activity, intent,0,false);
    }

    /**
     * The dialog title is the first non-empty value of remark name, user name and mobile. For
     * example, no remark and user name 'u1' shows 'u1'. Only confirming both dialogs removes the
     * member.
     */
    public void confirmDeleteUser(final SharedUserInfoBean user) {
        String userName = user.getRemarkName();
        if (TextUtils.isEmpty(userName)) {
            userName = user.getUserName();
        }
        if (TextUtils.isEmpty(userName)) {
            userName = user.getMobile();
        }
        FamilyDialogUtils.a(activity, "", userName,
                activity.getString(CommonResources2.stringRes.operation_delete),
                activity.getString(CommonResources2.stringRes.cancel),
                new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        FamilyDialogUtils.b(activity, activity.getString(CommonResources2.stringRes.ty_simple_confirm_title),
                                activity.getString(CommonResources2.stringRes.ty_delete_share_pop_android), new FamilyDialogUtils.ConfirmAndCancelListener() {
                                    @Override
                                    public void onConfirmClick() {
                                        removeMember(String.valueOf(user.getMemeberId()));
                                    }

                                    @Override
                                    public void onCancelClick() {

                                    }
                                });
                    }
                    @Override
                    public void onCancelClick() {

                    }
                });
    }
}
