/*
 * Manages the list of users one device is shared with, and launches new shares for that device.
 * The constructor reads the target id through the overridable loadDeviceId and registers on the
 * SDK event bus. onDestroy unregisters it, so the two calls must stay paired. loadUserList pushes
 * the server's list into the view. Removal goes from confirmRemoveUser to disableUserShare, and
 * its success reloads the list. The list also reloads on a UserAddedEvent and on return from
 * request 1004. GroupShareEditPresenter overrides the id, share, list and removal steps to reuse
 * this flow for groups.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sharedevice.ui.AddNewPersonShareActivity;
import com.tuya.smart.sharedevice.ui.ShareSubDeviceActivity;
import com.tuya.smart.sharedevice.view.IDevShareEditView;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuyasmart.stencil.event.AddUserEvent;

import java.util.ArrayList;
import java.util.List;

public class DevShareEditPresenter extends BasePresenter implements AddUserEvent {

    protected Context context;
    protected final IDevShareEditView view;
    private String devId;
    /**
     * Both callbacks live in fields, so every load or removal shares them. Errors only toast, and
     * the view keeps its old list.
     */
    private ITuyaResultCallback<List<SharedUserInfoBean>> userListCallback = new ITuyaResultCallback<List<SharedUserInfoBean>>() {
        @Override
        public void onSuccess(List<SharedUserInfoBean> bean) {
            handleUsers(bean);
        }

        @Override
        public void onError(String code, String error) {
            ToastUtils3.showToast(context, error);
        }

        public void handleUsers(List<SharedUserInfoBean> bean) {
            view.updateUserList(bean);
        }
    };
    private IResultCallback disableCallback = new IResultCallback() {
        @Override
        public void onError(String code, String error) {
            ToastUtils3.showToast(context, error);
        }

        @Override
        public void onSuccess() {
            // A successful removal is followed by a fresh query, not a local edit of the view's
            // list.
            loadUserList();
        }
    };

    public DevShareEditPresenter(Context context, IDevShareEditView view) {
        this.context = context;
        this.view = view;
        // This is called from the constructor, so a subclass override runs before the subclass's
        // own constructor body. GroupShareEditPresenter's groupId has no initializer, so the value
        // set here survives.
        loadDeviceId();
        TuyaSdk.getEventBus().register(this);
    }

    protected void loadDeviceId() {
        Intent intent = ((Activity) context).getIntent();
        devId = intent.getStringExtra("intent_devid");
    }

    public void startShare() {
        final DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (deviceBean == null) {
            return;
        }
        // A missing extra gives -1 and nothing happens. Type 1 is a normal share and 2 an offline
        // share. Type 3 opens the sub-device screen, and 4 asks for confirmation before a normal
        // share. Other values are ignored.
        int shareType = ((Activity) context).getIntent().getIntExtra("device_share_type", -1);
        if (shareType == -1) {
            return;
        }
        if (shareType == 1) {
            openAddPersonActivity(false);
        } else if (shareType == 2) {
            openAddPersonActivity(true);
        } else if (shareType == 3) {
            ShareSubDeviceActivity.launch(((Activity)context), deviceBean.getDevId());
        } else if (shareType == 4) {
            FamilyDialogUtils.showConfirmAndCancelDialog(context,"",context.getString(ShareResources.ShareStringRes.share_ble_wifi_device_offline_tip),
                    new FamilyDialogUtils.ConfirmAndCancelListener() {

                @Override
                public void onConfirmClick() {
                    openAddPersonActivity(false);
                }

                @Override
                public void onCancelClick() {

                }
            });
        }
    }

    private void openAddPersonActivity(boolean isOffLineShare) {
        ArrayList<String> list = new ArrayList<>();
        Intent intent = new Intent(context, AddNewPersonShareActivity.class);
        list.add(devId);
        // 65537 marks a device share for AddNewPersonShareActivity, and the list holds just this
        // device. Request 1004 makes onActivityResult reload the user list on return.
        intent.putExtra("add share user type", 65537);
        intent.putExtra("add share device type", isOffLineShare);
        intent.putStringArrayListExtra("devices list to share", list);
        ((Activity) context).startActivityForResult(intent, 1004);
    }

    public void confirmRemoveUser(final SharedUserInfoBean user) {
        // The dialog names the user by remark name, falling back to user name when the remark is
        // empty.
        FamilyDialogUtils.showConfirmAndCancelDialog(context,
                context.getString(ShareResources.ShareStringRes.ty_simple_confirm_title),
                String.format(context.getString(ShareResources.ShareStringRes.delete_member_tips),
                        TextUtils.isEmpty(user.getRemarkName()) ? user.getUserName() : user.getRemarkName()),
                new FamilyDialogUtils.ConfirmAndCancelListener() {
            @Override
            public void onConfirmClick() {
                disableUserShare(user);
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    protected void disableUserShare(SharedUserInfoBean user) {
        // Removal is by the user's member id for this device only.
        TuyaHomeSdk.getDeviceShareInstance().disableDevShare(devId, user.getMemeberId(), disableCallback);
    }

    public void loadUserList() {
        TuyaHomeSdk.getDeviceShareInstance().queryDevShareUserList(devId, userListCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TuyaSdk.getEventBus().unregister(this);
    }

    @Override
    public void onEvent(UserAddedEvent event) {
        loadUserList();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The list reloads for any result code, including cancel.
        if (requestCode == 1004) {
            loadUserList();
        }
    }
}
