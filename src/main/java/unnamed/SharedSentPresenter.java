/*
 * Lists the users this account has shared devices with and removes them. Requests go through a
 * ShareModel that reports on the presenter's handler: 50 carries the user list, 49 follows a
 * removal and triggers a reload, and -30 shows the failure. The presenter registers on the SDK
 * event bus at construction and reloads on each ShareSuccessEvent. onDestroy unregisters it and
 * passes on to the model's onDestroy.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.sharedevice.ui.AddShareDevicesActivity;
import com.tuya.smart.sharedevice.ui.UserShareDetailActivity;
import com.tuya.smart.sharedevice.view.ISharedSentView;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;

/**
 * Displays the users that devices are shared with and removes them.
 */
public class SharedSentPresenter extends BasePresenter {
    private Activity activity;
    private ISharedSentView mView;
    private ShareModel shareHelper;

    public SharedSentPresenter(Activity activity, ISharedSentView view) {
        this.activity = activity;
        this.mView = view;
        // Built with the inherited handler, so load and remove results come back to handleMessage.
        shareHelper = new ShareModel(activity, mHandler);
        TuyaSmartSdk.getEventBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        shareHelper.onDestroy();
        TuyaSmartSdk.getEventBus().unregister(this);
    }

    /**
     * Reloads after each ShareSuccessEvent posted while this presenter is registered.
     */
    public void onEvent(ShareSuccessEvent event) {
        reloadUsers();
    }

    /**
     * Every handled case breaks and then still reaches the base handleMessage, whose result is
     * returned.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // a share was removed
            case 49:
                reloadUsers();
                break;

            // the sent shares were loaded
            case 50:

                mView.finishLoading();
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

    /**
     * Removes the share to this contact id through the model. The reload happens when message 49
     * arrives.
     */
    public void filterUsers(String contactId) {
        shareHelper.removeShare(contactId);
    }

    public void reloadUsers() {
        shareHelper.loadShareUsers();
    }

    /**
     * Opens the add-devices screen with action type 4098 and no user id or device list.
     * ShareDevicesPresenter, by contrast, sends 4097 with both.
     */
    public void openAddDevices() {
        Intent intent = new Intent(activity, AddShareDevicesActivity.class);
        intent.putExtra("intent action type", 4098);
        ActivityNavigator.startActivityWithIntent(activity, intent,0,false);
    }

    /**
     * A null user is ignored. No share type extra is set, so ShareDevicesPresenter reads -1 and
     * takes the sent-share path. The remark name goes under the username key.
     */
    public void openUserDetail(SharedUserInfoBean user) {
        if (user == null) {
            return;
        }

        Intent intent = new Intent(activity, UserShareDetailActivity.class);
        intent.putExtra("intent_share_username", user.getRemarkName());
        intent.putExtra("intent_share_relation_id", Long.valueOf(user.getMemeberId()));

        ActivityNavigator.startActivityWithIntent(activity, intent,0,false);
    }

    /**
     * The first dialog uses the first non-empty value of remark, user name and mobile. The second
     * tip formats the user name, or the mobile only when the user name is null, so an empty user
     * name is still used. For example, remark 'R1', a null user name and mobile '123' give 'R1'
     * and then '123'.
     */
    public void confirmDeleteUser(final SharedUserInfoBean user) {
        String userName = user.getRemarkName();
        if (TextUtils.isEmpty(userName)) {
            userName = user.getUserName();
        }
        if (TextUtils.isEmpty(userName)) {
            userName = user.getMobile();
        }
        FamilyDialogUtils.a(activity, "", userName, activity.getString(CommonResources2.stringRes.operation_delete),
                activity.getString(CommonResources2.stringRes.cancel), new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        FamilyDialogUtils.b(activity, activity.getString(CommonResources2.stringRes.ty_simple_confirm_title),
                                activity.getString(CommonResources2.stringRes.delete_member_tips,
                                        (user.getUserName() != null ? user.getUserName() : user.getMobile()))
                                , new FamilyDialogUtils.ConfirmAndCancelListener() {
                                    @Override
                                    public void onConfirmClick() {
                                        filterUsers(String.valueOf(user.getMemeberId()));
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
