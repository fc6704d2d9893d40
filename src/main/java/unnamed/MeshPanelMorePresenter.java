/*
 * Gives mesh sub-devices their own actions on the device "more" panel: renaming, removing, leaving
 * a share, opening group lists and checking for firmware upgrades. initDevice() must run first,
 * because it loads the device record and caches its mesh id, category and product id. It also
 * creates the mesh device object that the rename, remove and group-list paths use. SIG mesh and
 * classic Bluetooth mesh are told apart by the device record, which picks both the mesh instance
 * and the screens opened. Results go back to the view as toasts, handler messages or direct view
 * calls, and onDestroy() releases the mesh listener and the event-bus registration.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.bluemesh.activity.MeshGroupListActivity;
import com.tuya.smart.bluemesh.activity.MeshOtaUpdateActivity;
import com.tuya.smart.bluemesh.activity.SigMeshGroupListActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panel.base.presenter.DevPanelMorePresenter;
import com.tuya.smart.panel.base.view.IPanelMoreView;
import com.tuya.smart.panel.newota.activity.OTAUpdateActivity;
import com.tuya.smart.panel.newota.manager.OTABaseCheckManager;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.bluemesh.IMeshDevListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuyasmart.stencil.event.PageCloseEvent;

import java.util.List;

public class MeshPanelMorePresenter extends DevPanelMorePresenter implements PageCloseEvent {

    /**
     * Mesh network id from the device record, set only in initDevice() and left null if no record
     * was found; protected so subclasses can read it.
     */
    protected String meshId;
    /**
     * Created in initDevice() and released in onDestroy(); rename and non-virtual removal both go
     * through it.
     */
    private ITuyaBlueMeshDevice meshDevice;
    private DeviceBean deviceBean;
    private String productId;
    private String category;

    public MeshPanelMorePresenter(Context context, Intent intent, IPanelMoreView iPanelMoreView) {
        super(context, intent, iPanelMoreView);
    }

    @Override
    public void initDevice() {
        // Reads the locally cached device record for mDevId; every later use of deviceBean depends
        // on this lookup succeeding.
        deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDevId);
        mDevice = TuyaHomeSdk.newDeviceInstance(mDevId);
        if (deviceBean != null) {
            meshId = deviceBean.getMeshId();
            category = deviceBean.getCategory();
            productId = deviceBean.getProductId();
        }
        // With no device record, or a record that is not SIG mesh, the classic Bluetooth mesh
        // instance is chosen.
        if (deviceBean != null && deviceBean.isSigMesh()) {
            meshDevice = TuyaHomeSdk.newSigMeshDeviceInstance(meshId);
        } else {
            meshDevice = TuyaHomeSdk.newBlueMeshDeviceInstance(meshId);
        }

        // Only onDevInfoUpdate reacts, and only for this panel's own device id, so updates for
        // other devices in the same mesh are ignored.
        meshDevice.registerMeshDevListener(new IMeshDevListener() {
            @Override
            public void onDevInfoUpdate(String s) {
                if (TextUtils.equals(s, mDevId)) {
                    // Re-reads the record so the rename is only applied if the device still exists
                    // in the local cache.
                    DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(s);
                    if (deviceBean != null) {
                        refreshInfo();
                        updateName(deviceBean.getName(), mNameCallback);
                    }
                }
            }

            @Override
            public void onDpUpdate(String s, String s1, boolean b) {

            }

            @Override
            public void onRemoved(String s) {

            }

            @Override
            public void onStatusChanged(List<String> list, List<String> list1, String s) {

            }

            @Override
            public void onNetworkStatusChanged(String s, boolean b) {

            }

            @Override
            public void onRawDataUpdate(byte[] bytes) {

            }
        });
    }

    @Override
    public void checkUpgrade() {
        // The check result is not inspected: any success opens an upgrade screen, whatever list or
        // status comes back.
        OTABaseCheckManager.check(mContext, mDevId, new OTABaseCheckManager.ICheckResult() {
            @Override
            public void onSuccess(List<UpgradeInfoBean> list, OTABaseCheckManager.CheckStatusEnum statusEnum) {
                // SIG mesh devices that also use Wi-Fi go to the general OTA screen; all other
                // mesh devices go to the mesh OTA screen, which also needs the mesh id. Both calls
                // cast mContext to Activity, so the presenter must be built with an Activity
                // context.
                if (deviceBean != null && deviceBean.isSigMeshWifi()) {
                    OTAUpdateActivity.start((Activity) mContext, mDevId, false);
                } else {
                    MeshOtaUpdateActivity.start((Activity) mContext, mDevId, meshId, false);
                }

            }

            @Override
            public void onError(String s, String s1) {
            }
        });
    }

    /**
     * 删除子设备，虚拟设备通过普通设备接口删除
     */
    @Override
    public void removeDevice() {
        mView.showLoading();
        // The removal event is posted before the request starts, so listeners hear of it whether
        // or not the removal later succeeds.
        TuyaSdk.getEventBus().post(new MeshDeviceRemoveEvent());
        IResultCallback iResultCallback = new IResultCallback() {
            @Override
            public void onError(final String code, final String error) {
                // Callbacks may arrive off the UI thread, so view updates are posted through
                // mHandler.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.hideLoading();
                        ToastUtils3.showToast(mContext, mContext.getString(CommonResources2.CommonStringRes.fail)
                                + " " + error);
                    }
                });
            }

            @Override
            public void onSuccess() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.hideLoading();
                        ToastUtils3.showToast(mContext, CommonResources2.CommonStringRes.device_has_unbinded);
                        // The local device record is dropped only after the server confirms the
                        // unbind, and only then is message 1013 sent.
                        DeviceServiceHelper.removeDeviceByDevId(mDevId);
                        mHandler.sendEmptyMessage(1013);
                    }
                });
            }
        };

        // Virtual devices do not exist on the mesh, so they are deleted through the plain device
        // interface rather than as mesh sub-devices. Assumes deviceBean was loaded in initDevice().
        if (deviceBean.isVirtual()) {
            TuyaHomeSdk.newDeviceInstance(mDevId).removeDevice(iResultCallback);
        } else {
            meshDevice.removeMeshSubDev(deviceBean.getDevId(), iResultCallback);
        }
    }

    @Override
    public void confirmRemoveShare() {
        FamilyDialogUtils.a((Activity) mContext, mContext.getString(AppStrings.ComponentStringIds.ty_simple_confirm_title),
                mContext.getString(AppStrings.ComponentStringIds.device_confirm_removeshare),
                mContext.getString(AppStrings.ComponentStringIds.ty_confirm),
                mContext.getString(AppStrings.ComponentStringIds.ty_cancel),
                new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        // Confirming the removal of a shared device hands off to the superclass
                        // via removeReceivedShare(); cancelling does nothing.
                        removeReceivedShare();
                    }

                    @Override
                    public void onCancelClick() {
                    }
                }
        );
    }

    @Override
    public void confirmUnbind() {
        FamilyDialogUtils.b((Activity) mContext,
                mContext.getResources().getString(AppStrings.ComponentStringIds.ty_panel_confirm_unbind_device),
                mContext.getResources().getString(AppStrings.ComponentStringIds.device_confirm_remove),
                new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        // removeDevice() shows its own loading state, so confirming needs nothing
                        // else here; cancelling leaves the device untouched.
                        removeDevice();
                    }

                    @Override
                    public void onCancelClick() {

                    }
                }
        );
    }

    @Override
    public void openGroupList() {
        // Calls deviceBean directly, so it needs initDevice() to have found a record; the SIG mesh
        // flag picks which group screen opens with the cached ids.
        if (deviceBean.isSigMesh()) {
            SigMeshGroupListActivity.start(mContext, productId, meshId, category);
        } else {
            MeshGroupListActivity.start(mContext, productId, meshId, category);
        }
    }

    @Override
    public void showRenameDialog() {
        // The input starts with the current name, mDevName.
        FamilyDialogUtils.showInputDialog((Activity) mContext, mContext.getString(AppStrings.ComponentStringIds.rename), "", mDevName,
                mContext.getString(AppStrings.ComponentStringIds.cancel), mContext.getString(AppStrings.ComponentStringIds.save), new FamilyDialogUtils.InputDialogListener() {
                    @Override
                    public boolean onConfirm(final String content) {
                        // The maximum length comes from an integer resource. For example, with a
                        // limit of 20, a 21-character name is rejected with the length message and
                        // the rename is never sent.
                        int length = mContext.getResources().getInteger(AppStrings.ComponentIntegerIds.change_device_name_limit);
                        int errorStringId = CommonResources2.CommonStringRes.ty_modify_device_name_length_limit;
                        // The length limit is checked before emptiness, so an empty name always
                        // gets the "name is null" message instead.
                        if (content.length() > length) {
                            mHandler.sendMessage(MessageFactory.createMessageWithArg(1011,
                                    errorStringId));
                            return false;
                        } else if (content.length() == 0) {
                            mHandler.sendMessage(MessageFactory.createMessageWithArg(1011, AppStrings.ComponentStringIds.device_name_is_null));
                            return false;
                        }
                        // Qualified call selects this presenter's renameDevice(String) instead
                        // of the listener's own a(String).
                        MeshPanelMorePresenter.this.renameDevice(content);
                        return true;
                    }
                });
    }

    @Override
    public void renameDevice(final String name) {
        // Renames through the mesh device using the id from the record, not mDevId, so deviceBean
        // must be non-null.
        meshDevice.renameMeshSubDev(deviceBean.getDevId(), name, new IResultCallback() {
            @Override
            public void onSuccess() {
                // These callbacks call the view and handler directly without posting to mHandler,
                // unlike the removal callbacks.
                ToastUtils3.showToast(mContext, mContext.getString(CommonResources2.CommonStringRes.success));
                Result result = new Result(name);
                // The local cache is updated only on success, then the new name is sent wrapped in
                // a Result with message 1012.
                DeviceServiceHelper.renameDeviceByDevId(mDevId, name);
                mHandler.sendMessage(MessageFactory.createMessageWithObj(1012, result));
            }

            @Override
            public void onError(String code, String error) {
                // On failure only a toast is shown; no handler message is sent, so the displayed
                // name stays as it was.
                ToastUtils3.showToast(mContext, mContext.getString(CommonResources2.CommonStringRes.fail)
                        + " " + error);
            }
        });
    }

    @Override
    public void onEvent(PageCloseEvent2 closeEvent) {
        // Any page-close event delivered to this presenter finishes the hosting activity.
        mView.finishActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because initDevice() may not have run before destruction.
        if (meshDevice != null) {
            meshDevice.unRegisterMeshDevListener();
            meshDevice.onDestroy();
        }
        // Unregistering from the SDK event bus stops page-close events reaching this presenter
        // after destruction.
        TuyaSdk.getEventBus().unregister(this);
    }
}
