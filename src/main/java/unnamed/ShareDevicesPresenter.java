/*
 * Drives a share-detail screen for one share relation, which it reads from the launching
 * activity's intent as a relation id and a share type. Type 101 sends load, rename and delete
 * through the received-share calls of the device share SDK, and any other value uses the
 * sent-share calls. Each load result is mapped into SharedDevicesInfoBean rows and passed to the
 * view, followed by the names through showName. Each successful delete starts a fresh load. The
 * presenter registers on the SDK event bus in its constructor and unregisters in onDestroy.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.commonbiz.api.AbsDeviceService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.DeviceShareBean;
import com.tuya.smart.home.sdk.bean.ShareReceivedUserDetailBean;
import com.tuya.smart.home.sdk.bean.ShareSentUserDetailBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sharedevice.bean.SharedDevicesInfoBean;
import com.tuya.smart.sharedevice.ui.AddShareDevicesActivity;
import com.tuya.smart.sharedevice.view.ISelectShareDevsDetailsView;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuyasmart.stencil.event.ShareNewEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Displays the devices shared with one user, renames the share and removes devices from it.
 */
public class ShareDevicesPresenter extends BasePresenter implements ShareNewEvent{
    /**
     * Holds the Context passed to the constructor, cast to Activity. A non-Activity context fails
     * that cast with ClassCastException. The intent, the dialogs and the toasts all use this
     * Activity.
     */
    private Activity context;
    private ISelectShareDevsDetailsView mView;
    /**
     * Comes from the intent and is -1 when the extra is missing. It is passed to every load,
     * rename and disable call.
     */
    private long relationId;
    /**
     * Type 101 selects the received-share path, and any other value, including the default -1,
     * selects the sent-share path.
     */
    private int shareType;
    /**
     * nickname and remarkName start empty and take only non-empty values from a load. A later load
     * with an empty field therefore keeps the earlier text on screen.
     */
    private String nickname = "";
    private String remarkName = "";

    /**
     * Holds the device ids from the last successful sent-share load. It stays null until such a
     * load succeeds and is never filled on the received path.
     */
    private ArrayList<String> listDeviceShared;

    /**
     * Looked up once at construction and may be null. removeReceivedShare checks for null before
     * calling a().
     */
    private AbsDeviceService mService;

    /**
     * Reads the intent extras first, so relationId and shareType are set before any load. The
     * event bus registration is undone only in onDestroy.
     */
    public ShareDevicesPresenter(Context context, ISelectShareDevsDetailsView view) {
        this.context = (Activity) context;
        mView = view;
        readIntentExtras();
        TuyaSdk.getEventBus().register(this);
        mService = (AbsDeviceService) AppServices.getServiceManager().getService(AbsDeviceService.class.getName());
    }

    private void readIntentExtras() {
        relationId = context.getIntent().getLongExtra("intent_share_relation_id", -1L);
        shareType = context.getIntent().getIntExtra("intent_share_type", -1);
    }

    /**
     * Fetches the share detail asynchronously for relationId. On success the device list is shown
     * first and then the names. On failure only a toast with the SDK message appears and the view
     * keeps its old content. Successful deletes call this again to refresh.
     */
    public void loadShareInfo(){
        L.d("ShareSentDevsPresenter", "mRelationId: " + relationId);
        // 101: shares received from another user
        if (shareType == 101) {
            TuyaHomeSdk.getDeviceShareInstance().getReceivedShareInfo(relationId, new ITuyaResultCallback<ShareReceivedUserDetailBean>() {
                @Override
                public void onSuccess(ShareReceivedUserDetailBean result) {
                    bindReceivedDetail(result);
                }

                // Splits the name into the plain name and the remark. For example, plain name 'u1'
                // with remark 'R1' gives showName('u1', 'R1'). An empty remark keeps the previous
                // value, which starts as "".
                private void bindReceivedDetail(ShareReceivedUserDetailBean detailBean) {

                    mView.showDevices(toReceivedDeviceInfos(detailBean));
                    if (!TextUtils.isEmpty(detailBean.getNameWithoutRemark())) {
                        nickname = detailBean.getNameWithoutRemark();
                    }
                    if (!TextUtils.isEmpty(detailBean.getRemarkName())) {
                        remarkName = detailBean.getRemarkName();
                    }
                    mView.showName(nickname,remarkName);
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    ToastUtils3.showToast(context,errorMessage);
                }
            });

        } else {
            TuyaHomeSdk.getDeviceShareInstance().getUserShareInfo(relationId, new ITuyaResultCallback<ShareSentUserDetailBean>() {
                @Override
                public void onSuccess(ShareSentUserDetailBean result) {
                    bindSentDetail(result);
                }

                // Works the same as the received binding, except that the conversion also records
                // the device ids for openAddDevices.
                private void bindSentDetail(ShareSentUserDetailBean detailBean) {

                    mView.showDevices(toSentDeviceInfos(detailBean));
                    if (!TextUtils.isEmpty(detailBean.getNameWithoutRemark())) {
                        nickname = detailBean.getNameWithoutRemark();
                    }
                    if (!TextUtils.isEmpty(detailBean.getRemarkName())) {
                        remarkName = detailBean.getRemarkName();
                    }
                    mView.showName(nickname,remarkName);
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    ToastUtils3.showToast(context,errorMessage);
                }
            });
        }
    }

    /**
     * Copies each DeviceShareBean into a SharedDevicesInfoBean in list order, and the share flag
     * becomes the row's open flag. A null device list yields an empty result instead of a
     * NullPointerException.
     */
    private List<SharedDevicesInfoBean> toReceivedDeviceInfos(ShareReceivedUserDetailBean detailBean) {
        List<DeviceShareBean> filted = detailBean.getDevices();
        if (filted == null) {
            filted = new ArrayList<>();
        }
        List<SharedDevicesInfoBean> infoBeans = new ArrayList<>();
        for (DeviceShareBean shareBean : filted) {
            SharedDevicesInfoBean infoBean = new SharedDevicesInfoBean();
            infoBean.setId(shareBean.getDevId());
            infoBean.setOpen(shareBean.isShare());
            infoBean.setIconUrl(shareBean.getIconUrl());
            infoBean.setName(shareBean.getDeviceName());
            infoBean.setBelongRoomName(shareBean.getRoom());
            infoBean.setBelongHomeName(shareBean.getHomeName());
            infoBeans.add(infoBean);
        }
        return infoBeans;
    }

    /**
     * Uses the same mapping as the received version and also replaces listDeviceShared with a new
     * list of the device ids. For example, devices A and B give rows A and B and listDeviceShared
     * [A, B]. An empty load leaves the list empty but not null.
     */
    private List<SharedDevicesInfoBean> toSentDeviceInfos(ShareSentUserDetailBean detailBean) {
        List<DeviceShareBean> filted = detailBean.getDevices();
        if (filted == null) {
            filted = new ArrayList<>();
        }
        listDeviceShared = new ArrayList<>();
        List<SharedDevicesInfoBean> infoBeans = new ArrayList<>();
        for (DeviceShareBean shareBean : filted) {
            SharedDevicesInfoBean infoBean = new SharedDevicesInfoBean();
            infoBean.setId(shareBean.getDevId());
            infoBean.setOpen(shareBean.isShare());
            infoBean.setIconUrl(shareBean.getIconUrl());
            infoBean.setName(shareBean.getDeviceName());
            infoBean.setBelongRoomName(shareBean.getRoom());
            infoBean.setBelongHomeName(shareBean.getHomeName());
            infoBeans.add(infoBean);

            listDeviceShared.add(shareBean.getDevId());
        }
        return infoBeans;
    }

    @Override
    public void onEvent(ShareDeviceEvent event) {


    }

    /**
     * Shows an input dialog prefilled with nk. The confirmed text goes to renameNickname
     * unchanged.
     */
    public void showAliasDialog(String nk) {
        FamilyDialogUtils.showInputDialog(context, context.getString(ShareResources3.stringRes.ty_share_edit_alias), "", nk,
                context.getString(ShareResources3.stringRes.cancel),
                context.getString(ShareResources3.stringRes.save), new FamilyDialogUtils.InputDialogListener() {

                    @Override
                    public boolean onConfirm(String newNickName) {
                        renameNickname(newNickName);
                        return true;
                    }
                });
    }

    /**
     * Picks the received or sent rename call by shareType. On success the view shows the new
     * remark next to the stored nickname. The remarkName field itself is not updated, so only a
     * later load changes it.
     */
    private void renameNickname(final String newNickName) {
        if (shareType == 101) {
            TuyaHomeSdk.getDeviceShareInstance().renameReceivedShareNickname(relationId, newNickName, new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    ToastUtils3.showToast(context,error);
                }

                @Override
                public void onSuccess() {
                    mView.showName(nickname, newNickName);
                }
            });
        } else {
            TuyaHomeSdk.getDeviceShareInstance().renameShareNickname(relationId, newNickName, new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    ToastUtils3.showToast(context,error);
                }

                @Override
                public void onSuccess() {
                    mView.showName(nickname, newNickName);
                }
            });
        }
    }

    /**
     * Opens the add-devices screen with action type 4097, the relation id under the userId key and
     * listDeviceShared. That list is null unless a sent-share load has succeeded.
     */
    public void openAddDevices() {
        Intent intent = new Intent(context, AddShareDevicesActivity.class);
        intent.putExtra("intent action type", 4097);
        intent.putExtra("intent action userId", relationId);
        intent.putStringArrayListExtra("device shared list", listDeviceShared);
        ActivityNavigator.startActivityWithIntent(context, intent,0,false);
    }

    /**
     * Asks twice before deleting. A first dialog shows the device name and a delete label, and
     * confirming it opens a second confirm dialog with the delete tip. Only the second confirm
     * acts: received shares go to removeReceivedShare and sent shares to disableShare. Cancelling
     * at either step does nothing.
     */
    public void confirmDelete(final SharedDevicesInfoBean devInfo) {
        if (shareType == 101) {
            FamilyDialogUtils.showConfirmDialog(context, "", devInfo.getName(),
                    context.getString(ShareResources3.stringRes.ty_delete_share),
                    new FamilyDialogUtils.ConfirmAndCancelListener() {
                        @Override
                        public void onConfirmClick() {
                            FamilyDialogUtils.b(context, context.getString(CommonResources2.stringRes.ty_simple_confirm_title),
                                    context.getString(ShareResources3.stringRes.personal_device_receive_share_delete_tips),
                                    new FamilyDialogUtils.ConfirmAndCancelListener() {
                                        @Override
                                        public void onConfirmClick() {
                                            removeReceivedShare(devInfo);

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
        } else {
            FamilyDialogUtils.showConfirmDialog(context, "", devInfo.getName(),
                    context.getString(CommonResources2.stringRes.operation_delete),
                    new FamilyDialogUtils.ConfirmAndCancelListener() {
                        @Override
                        public void onConfirmClick() {
                            FamilyDialogUtils.b(context, context.getString(CommonResources2.stringRes.ty_simple_confirm_title),
                                    context.getString(ShareResources3.stringRes.personal_device_receive_share_delete_tips),
                                    new FamilyDialogUtils.ConfirmAndCancelListener() {
                                        @Override
                                        public void onConfirmClick() {
                                            disableShare(devInfo);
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

    /**
     * On success, starts a reload first and then, if the device service was found, calls its a()
     * with the device id. Errors only show a toast.
     */
    private void removeReceivedShare(final SharedDevicesInfoBean devInfo) {
        TuyaHomeSdk.getDeviceShareInstance().removeReceivedDevShare(devInfo.getId(), new IResultCallback() {
            @Override
            public void onSuccess() {
                loadShareInfo();
                if (mService != null) {
                    mService.a(devInfo.getId());
                }

            }

            @Override
            public void onError(String code, String error) {
                ToastUtils3.showToast(context,error);
            }
        });
    }

    /**
     * Turns off sharing of one device for this relation. Success reloads the detail, and errors
     * only show a toast.
     */
    private void disableShare(SharedDevicesInfoBean devInfo) {
        TuyaHomeSdk.getDeviceShareInstance().disableDevShare(devInfo.getId(), relationId, new IResultCallback() {
            @Override
            public void onSuccess() {
                loadShareInfo();
            }

            @Override
            public void onError(String code, String error) {
                ToastUtils3.showToast(context,error);
            }
        });
    }


    /**
     * Undoes the event bus registration made in the constructor.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        TuyaSdk.getEventBus().unregister(this);
    }
}
