/*
 * Backs the settings page of a mesh group: it finds mesh id, category and product id through the
 * device bean behind mDevId and builds a group handle, the SIG mesh kind when the SDK knows a SIG
 * mesh with that id. Dismissing and renaming go through that handle after a confirm or input
 * dialog and report results as handler messages 1011, 1012 and 1013. Editing the member list opens
 * the matching group-list screen. The presenter registers on the SDK event bus in the constructor,
 * unregisters in onDestroy and finishes its page on a PageCloseEvent2.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshGroup;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.bluemesh.activity.MeshGroupListActivity;
import com.tuya.smart.bluemesh.activity.SigMeshGroupListActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panel.base.presenter.PanelMorePresenter;
import com.tuya.smart.panel.base.view.IPanelMoreView;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuyasmart.stencil.event.PageCloseEvent;
import com.tuyasmart.stencil.global.model.ISuccessCallback;

public class MeshGroupSettingsPresenter extends GroupMorePresenter implements PageCloseEvent {
    private String meshId;
    private ITuyaBlueMeshGroup blueMeshGroup;
    private GroupBean groupBean;
    private String productId;
    private String category;

    public MeshGroupSettingsPresenter(Context context, Intent intent, IPanelMoreView view) {
        super(context, intent, view);
        // When no device bean is found, meshId, category and productId stay null and are passed on
        // as null.
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDevId);
        if (deviceBean != null) {
            meshId = deviceBean.getMeshId();
            category =  deviceBean.getCategory();
            productId = deviceBean.getProductId();
        }
        // Runs after meshId is set because it uses meshId to choose between the SIG and the plain
        // mesh group handle.
        this.openDeviceInfo();
        TuyaSdk.getEventBus().register(this);
    }

    private void openDeviceInfo() {
        groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(mGroupId);
        // When the group is missing, blueMeshGroup stays null, which dismiss and rename check
        // before using it.
        if (groupBean != null) {
            if (TuyaHomeSdk.getSigMeshInstance().getSigMeshBean(meshId) != null) {
                blueMeshGroup = TuyaHomeSdk.newSigMeshGroupInstance(mGroupId);
            } else {
                blueMeshGroup = TuyaHomeSdk.newBlueMeshGroupInstance(mGroupId);
            }
        } else {
            ToastUtils3.showTip(mContext, "group init fail");
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Code 1007 shows a notice whose confirm posts 1013, the same code sent after a successful
        // dismiss; every message is still passed to super.
        if(msg.what ==  1007){
            FamilyDialogUtils.showNoticeDialog((Activity) mContext,  mContext.getString(AppStrings.ComponentStringIds.device_has_unbinded),  (new FamilyDialogUtils.ConfirmAndCancelListener() {
                @Override
                public void onConfirmClick() {
                    mHandler.sendEmptyMessage(1013);
                }
                @Override
                public void onCancelClick() {}
            }));
        }
        return super.handleMessage(msg);
    }
    @Override
    protected void confirmDismissGroup() {
        FamilyDialogUtils.showConfirmAndCancelDialog((Activity) this.mContext, AppStrings.ComponentStringIds.ty_simple_confirm_title, AppStrings.ComponentStringIds.group_dismiss_dialog_title, (new FamilyDialogUtils.ConfirmAndCancelListener() {
            @Override
            public void onConfirmClick() {
                // blueMeshGroup is null when the group bean was missing at construction, so the
                // call is skipped in that case.
                if (blueMeshGroup == null) {
                    ToastUtils3.showTip(mContext, "group init fail");
                    return;
                }
                blueMeshGroup.dismissGroup(new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        L.e(PanelMorePresenter.TAG, "dismissGroup fail " + code + "  " + error);
                        ToastUtils3.showTip(mContext, "dismissGroup fail " + code + "  " + error);
                    }

                    @Override
                    public void onSuccess() {
                        ToastUtils3.showToast(mContext, mContext.getString(CommonResources.CommonStringRes.group_dismiss_success));
                        // After the mesh dismiss succeeds, the group is removed from the device
                        // service before 1013 is sent.
                        DeviceServiceHelper.removeDevice(mGroupId);
                        mHandler.sendEmptyMessage(1013);
                    }
                });
            }

            @Override
            public void onCancelClick() {
            }
        }));
    }

    @Override
    protected void openDeviceList() {
        L.e(TAG, "gotoEditGroup");
        // Uses the same SIG mesh test as openDeviceInfo, so the editor matches the group handle's
        // kind.
        if (TuyaHomeSdk.getSigMeshInstance().getSigMeshBean(meshId)!= null) {
            SigMeshGroupListActivity.start(this.mContext,productId,   meshId,   mGroupId,  category);
        } else {
            MeshGroupListActivity.start(this.mContext,  productId,  meshId,  mGroupId,  category);
        }
    }

    @Override
    protected void showRenameDialog(ISuccessCallback callback) {
        FamilyDialogUtils.showInputDialog((Activity) this.mContext, mContext.getString(AppStrings.ComponentStringIds.rename), "", mDevName, mContext.getString(AppStrings.ComponentStringIds.cancel), mContext.getString(AppStrings.ComponentStringIds.save), (new FamilyDialogUtils.InputDialogListener() {
            @Override
            public boolean onConfirm(String inputStr) {
                int maxLength = mContext.getResources().getInteger(AppStrings.ComponentIntegerIds.change_device_name_limit);
                int errorMsgId = CommonResources.CommonStringRes.ty_modify_device_name_length_limit;
                // The length limit comes from an integer resource; too long or empty input sends
                // 1011 with the matching message id and returns false, and only valid input
                // renames.
                if (inputStr.length() > maxLength) {
                    mHandler.sendMessage(MessageFactory.createMessageWithArg(1011, errorMsgId));
                    return false;
                } else if (inputStr.length() == 0) {
                    mHandler.sendMessage(MessageFactory.createMessageWithArg(1011, AppStrings.ComponentStringIds.device_name_is_null));
                    return false;
                } else {
                    renameGroup3(inputStr);
                    return true;
                }
            }
        }));
    }

    private void renameGroup3(final String  name) {
        if (blueMeshGroup == null) {
            ToastUtils3.showTip(mContext, "group init fail");
            return;
        }
        blueMeshGroup.renameGroup(name, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                L.e(TAG, "renameGroup onError " + code + "  " + error);
                ToastUtils3.showTip(mContext, mContext.getString(CommonResources.CommonStringRes.fail) + " " + error);
            }

            @Override
            public void onSuccess() {
                L.e(TAG, "renameGroup success");
                // Only after the mesh rename succeeds are listeners notified and the device
                // service updated; 1012 carries a Result whose obj is the new name.
                AlarmEventNotifier.notifyGroupRenamed();
                DeviceServiceHelper.renameDevice(mGroupId, name);
                ToastUtils3.showTip(mContext, mContext.getString(CommonResources.CommonStringRes.success));
                Result result = new Result();
                result.obj = name;
                mHandler.sendMessage(MessageFactory.createMessageWithObj(1012, result));
            }
        });
    }

    @Override
    public void onEvent(PageCloseEvent2 event) {
        this.mView.finishActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in the constructor.
        TuyaSdk.getEventBus().unregister(this);
    }
}
