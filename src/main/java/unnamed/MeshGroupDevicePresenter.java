/*
 * Drives a screen that chooses which same-category devices of one mesh network belong to a group,
 * either creating a new group (mode 1) or editing an existing one (mode 2). The constructor reads
 * the group id, mesh id and category from the launching intent, then fills meshDevices
 * (candidates) and selectedDevices (members) from the SDK's cached data and hands both lists to
 * the view. Taps move devices between the two lists. On confirm a new group first gets a local id,
 * a name and an SDK group; then saveGroupChanges diffs the selection against originalGroupDevices
 * and applies adds and removes through MeshGroupOperator, reporting back through handler message
 * codes.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.user.api.IQurryDomainCallback;
import com.tuya.smart.bluemesh.activity.MeshGroupListActivity;
import com.tuya.smart.bluemesh.bean.MeshGroupFailBean;
import com.tuya.smart.bluemesh.callback.IMeshGetEnableGroupCallback;
import com.tuya.smart.bluemesh.callback.IMeshOperateGroupListener;
import com.tuya.smart.bluemesh.presenter.IMeshGroupListPresenter;
import com.tuya.smart.bluemesh.view.IMeshGroupDeviceListView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.ITuyaGroup;
import com.tuya.smart.sdk.api.bluemesh.IAddGroupCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MeshGroupDevicePresenter extends BasePresenter implements IMeshGroupListPresenter {

    protected Activity activity;
    protected IMeshGroupDeviceListView view;

    protected String meshId;
    protected long groupId;
    protected String groupName;
    protected String category;
    /**
     * Decided in loadIntentArgs, which runs before loadDevices so the right loader is picked;
     * handleMessage, confirm and showFailureList also branch on this field.
     */
    protected int mode = 0;  // 1: 新建分组, 2: 编辑已有分组

    protected GroupBean groupBean;
    /**
     * Shown as the unselected list; selectDevice and unselectDevice move beans between this list
     * and selectedDevices, so each shown bean sits in one of the two.
     */
    protected ArrayList<DeviceBean> meshDevices = new ArrayList<>();  // 网关下未加入分组的同品类设备

    protected ArrayList<DeviceBean> selectedDevices = new ArrayList<>();  // 当前选中设备
    protected ArrayList<DeviceBean> availableDevices = new ArrayList<>();  // 当前可选设备

    /**
     * Members as matched at load time; getDevicesToAdd and getDevicesToRemove compare
     * selectedDevices against it with List.contains, so DeviceBean.equals decides the diff. It
     * stays empty for a new group, so every selected device counts as an add.
     */
    protected ArrayList<DeviceBean> originalGroupDevices = new ArrayList<>();  // 原始分组设备

    protected MeshGroupOperator meshGroupOperator;  // 分组管理器,增减
    protected ITuyaBlueMeshDevice blueMeshDevice;
    protected ITuyaGroup tuyaGroup;


    /**
     * Order matters: the operator must exist before any save, and loadIntentArgs must set mode,
     * meshId, groupId and category before loadDevices filters and splits the device list.
     */
    public MeshGroupDevicePresenter(MeshGroupListActivity activity, IMeshGroupDeviceListView view) {
        this.activity = activity;
        this.view = view;
        initOperator();
        loadIntentArgs();
        loadDevices();
    }

    protected void initOperator() {
        meshGroupOperator = new MeshGroupOperator(activity);
    }

    // 从 Intent 读取分组、网关和品类参数
    protected void loadIntentArgs() {
        // The id may arrive as a long extra or as a string extra; -1 marks it absent. For example
        // a string extra "42" becomes 42 and selects edit mode, while no extra at all keeps -1 and
        // selects new-group mode.
        long groupId = this.activity.getIntent().getLongExtra("groupId", -1L);
        if (groupId == -1L) {
            String groupIdStr = this.activity.getIntent().getStringExtra("groupId");
            if (groupIdStr != null && !groupIdStr.isEmpty()) {
                groupId = Long.parseLong(groupIdStr);
            }
        }
        L.d("GroupDeviceListPresenter", "groupId=" + groupId);
        if (this.activity.getIntent().getStringExtra("extra_vendor_id") != null) {
            // Stored in mapped form because isDeviceInCategory compares it with each device's
            // mapped category; in edit mode the group's own category overrides this value.
            this.category = DeviceStatusMapper.mapCategory(this.activity.getIntent().getStringExtra("extra_vendor_id"));
        }
        this.meshId = this.activity.getIntent().getStringExtra("meshId");
        blueMeshDevice = newBlueMeshDevice(meshId);
        if (groupId != -1L) {
            this.groupId = groupId;
            mode = 2;
            // Fetched here only to take the group's category and name; loadExistingGroup fetches
            // it again before building the group handle.
            groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(this.groupId);
            if (groupBean != null) {
                if (groupBean.getCategory() != null) {
                    category = DeviceStatusMapper.mapCategory(groupBean.getCategory());
                }
                groupName = groupBean.getName();
            }
        } else {
            mode = 1;
        }
    }

    public void loadDevices() {
        if (mode == 1) {
            loadMeshDevicesForNewGroup();
        } else {
            loadExistingGroup();
        }
    }

    private void loadExistingGroup() {
        // When the group is not in the cache only a tip is shown; tuyaGroup stays null and the
        // lists stay empty.
        groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
        if (groupBean != null) {
            tuyaGroup = newBlueMeshGroup(groupId);
            loadGroupDevices();
        } else {
            ToastUtils3.showTip(activity, "group init fail");
        }
    }

    protected void loadMeshDevicesForNewGroup() {
        // 新组的逻辑
        meshDevices.clear();
        // For a new group every matching device is a candidate and nothing is selected yet.
        for (DeviceBean tmp : TuyaHomeSdk.getDataInstance().getMeshDeviceList(this.meshId)) {
            if (!isDeviceInCategory(tmp)) {
                continue;
            }
            meshDevices.add(tmp);
            availableDevices.add(tmp);
        }

        // Refresh goes through the handler as message 2 rather than calling refreshView directly.
        this.mHandler.sendMessage(MessageFactory.createResultMessage(2, meshDevices));
    }

    protected boolean isDeviceInCategory(DeviceBean tmp) {
        // TextUtils.equals returns true when both values are null, so a null category matches
        // devices whose mapped category is also null.
        return TextUtils.equals(DeviceStatusMapper.mapCategory(tmp.getCategory()), this.category);
    }

    public void loadGroupDevices() {
        //  已加入该Group的设备
        meshDevices.clear();
        selectedDevices.clear();
        for (DeviceBean tmp : TuyaHomeSdk.getDataInstance().getMeshDeviceList(this.meshId)) {
            if (!this.isDeviceInCategory(tmp)) {
                continue;
            }
            this.meshDevices.add(tmp);
            L.d("huohuo", "bean--->  nodeid:" + tmp.getNodeId() + "  productId:" + tmp.getProductId() + "   devId:" + tmp.getDevId());
        }

        List<DeviceBean> groupDevices = TuyaHomeSdk.getDataInstance().getGroupDeviceList(this.groupId);
        if (groupDevices != null && groupDevices.size() > 0) {
            // Iterates a copy because removing from meshDevices while iterating it would throw
            // ConcurrentModificationException. Membership is matched by devId; for example
            // candidates A, B, C with group members A and C end as selected [A, C] and meshDevices
            // [B].
            ArrayList<DeviceBean> meshDevicesCopy = new ArrayList<>();
            meshDevicesCopy.addAll(meshDevices);

            for (DeviceBean device : meshDevicesCopy) {
                for (DeviceBean groupDevice : groupDevices) {
                    if (groupDevice.getDevId().equals(device.getDevId())) {
                        selectedDevices.add(device);
                        meshDevices.remove(device);
                    }
                }
            }

            // Snapshot taken after matching, so only members that are also same-category mesh
            // devices count as original members.
            originalGroupDevices.addAll(selectedDevices);
            availableDevices.addAll(meshDevices);
        }

        this.refreshView();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Codes used here: 2 refreshes the lists; 1, 3 and 5 toast the error of a Result in
        // msg.obj; 4 means the group was saved; 6 is a plain success; 8 a delete success. Every
        // message is also passed to super.
        switch(msg.what) {
            case 2:
                this.refreshView();
                break;
            case 1:
                ToastUtils3.showToast(this.activity, ((Result)msg.obj).getError());
                break;
            case 3:
                ToastUtils3.showToast(this.activity, ((Result)msg.obj).getError());
                break;
            case 4:
                ToastUtils3.showToast(this.activity, this.activity.getString(AppStrings.ComponentStringIds.success));
                // For code 4 msg.obj is the Long group id sent by sendGroupSuccessMessage or
                // showFailureList; only a newly created group also fires the group-added
                // notification.
                DeviceServiceHelper.updateDevice((Long) msg.obj);
                view.finishActivity();
                if (mode == 1) {
                    AlarmEventNotifier.notifyGroupChanged();
                    AlarmEventNotifier.notifyGroupAdded(((Long) msg.obj).longValue());
                }
                break;
            case 5:
                ToastUtils3.showToast(this.activity, ((Result)msg.obj).getError());
                break;
            case 6:
                ToastUtils3.showToast(this.activity, this.activity.getString(AppStrings.ComponentStringIds.success));
                view.finishActivity();
                break;
            case 8:
                L.e("GroupDeviceListPresenter", "WHAT_DELETE_DEVICE_SUCCESS ");
                ToastUtils3.showToast(this.activity, this.activity.getString(AppStrings.ComponentStringIds.success));
                view.finishActivity();
                if (mode == 2) {
                    AlarmEventNotifier.notifyGroupChanged();
                    // In edit mode this event reaches MeshGroupSettingsPresenter.onEvent, which
                    // closes the settings page as well.
                    TuyaSdk.getEventBus().post(new PageCloseEvent2());
                }
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    private void refreshView() {
        view.setDevices(selectedDevices, meshDevices);
        view.refreshList();
    }

    public void showRenameDialog(final String localId) {
        FamilyDialogUtils.showInputDialog(activity, activity.getString(AppStrings.ComponentStringIds.group_rename_dialog_title), "", groupName, activity.getString(AppStrings.ComponentStringIds.ty_cancel), activity.getString(AppStrings.ComponentStringIds.ty_confirm), (new FamilyDialogUtils.InputDialogListener() {

            @Override
            public boolean onConfirm(String inputStr) {
                // Empty names and names over 25 characters return false; only an accepted name
                // goes on to createMeshGroup with the localId obtained in confirm.
                if (TextUtils.isEmpty(inputStr)) {
                    ToastUtils3.showTipRes(activity, AppStrings.ComponentStringIds.group_add_name_empty);
                    return false;
                }
                if (inputStr.length() > 25) {
                    ToastUtils3.showTip(activity, "Group name is to long");
                    return false;
                }
                createMeshGroup(inputStr, localId);
                return true;
            }
        }));
    }


    protected ITuyaBlueMeshDevice newBlueMeshDevice(String addr) {
        return TuyaHomeSdk.newBlueMeshDeviceInstance(this.meshId);
    }

    protected ITuyaGroup newBlueMeshGroup(long groupId) {
        return TuyaHomeSdk.newBlueMeshGroupInstance(this.groupId);
    }

    public void createMeshGroup(final String name, final String localId) {
        ITuyaBlueMeshDevice meshDevice = this.newBlueMeshDevice(this.meshId);
        L.e("GroupDeviceListPresenter", "createMeshGroup  localId:" + localId);

        // On success the new id, bean, group handle and name replace the current ones before
        // saveGroupChanges runs, because operateGroup acts on tuyaGroup. On error only a toast is
        // shown and no device is written.
        meshDevice.addGroup(name, category, localId, new IAddGroupCallback() {
            @Override
            public void onSuccess(long groudId) {
                L.d("GroupDeviceListPresenter", "addMeshDevicetoGroup onSuccess ");
                groupId = groudId;
                groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
                tuyaGroup = MeshGroupDevicePresenter.this.newBlueMeshGroup(groudId);
                groupName = name;
                saveGroupChanges();
            }

            @Override
            public void onError(String s, String s1) {
                L.e("GroupDeviceListPresenter", "addMeshDevicetoGroup error " + s + "  " + s1);
                ToastUtils3.showToast(activity, activity.getString(AppStrings.ComponentStringIds.ty_ez_status_failed_android));
            }
        });
    }

    public void unselectDevice(DeviceBean deviceBean) {
        selectedDevices.remove(deviceBean);
        meshDevices.add(deviceBean);
        refreshView();

    }

    public void selectDevice(DeviceBean deviceBean) {
        L.e("GroupDeviceListPresenter", "addDeviceToMeshGroup  getDevId：" + deviceBean.getDevId());
        meshDevices.remove(deviceBean);
        selectedDevices.add(deviceBean);
        refreshView();
    }

    protected String buildGroupName(String localId) {
        // localId is parsed as hexadecimal and offset by 0x8000; for example "8003" gives 32771 -
        // 32768 = 3 and the name is the flag text followed by 3, while "8000" gives 0 and the flag
        // text alone.
        int groupNum = Integer.parseInt(localId, 16) - 0x8000;
        if (groupNum > 0) {
            return this.activity.getString(AppStrings.ComponentStringIds.group_item_flag) + groupNum;
        } else {
            return this.activity.getString(AppStrings.ComponentStringIds.group_item_flag);
        }
    }

    @Override
    public void confirm() {
        if (mode == 1) {
            LoadingDialog.showLoading(activity, activity.getString(AppStrings.ComponentStringIds.loading));
            // Shows a loading dialog until either callback dismisses it; the id it returns is
            // later passed to addGroup.
            this.meshGroupOperator.requestLocalId(this.meshId, new IMeshGetEnableGroupCallback() {
                @Override
                public void onSuccess(final String localId) {
                    L.d("GroupDeviceListPresenter", "request localId " + localId);
                    LoadingDialog.dismissLoading();
                    groupName = buildGroupName(localId);
                    // Hops to the Android main thread before showing the dialog, because views may
                    // only be built on that thread.
                    Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            showRenameDialog(localId);
                        }
                    });
                }

                @Override
                public void onError(String error) {
                    L.d("GroupDeviceListPresenter", "request localId fail:" + error);
                    LoadingDialog.dismissLoading();
                    ToastUtils3.showTip(activity, error);
                }
            });
        } else {
            // In edit mode an unchanged selection just closes the screen without touching the
            // mesh.
            if (getDevicesToAdd().isEmpty() && getDevicesToRemove().isEmpty()) {
                view.finishActivity();
            } else {
                saveGroupChanges();
            }
        }
    }

    public void saveGroupChanges() {
        final ArrayList<DeviceBean> devicesToAdd = getDevicesToAdd();
        final ArrayList<DeviceBean> devicesToRemove = getDevicesToRemove();
        // Denominator is the total number of changes; for example 2 adds and 1 remove give "%s/3
        // " plus the tip, so the first success shows "1/3".
        final String progressFormat = "%s/" + (devicesToAdd.size() + devicesToRemove.size()) + "  " + activity.getString(AppStrings.ComponentStringIds.ty_mesh_ble_add_group_tip);
        final Dialog dialog = new Dialog(activity,CommonResources2.CommonStyleRes.TY_Progress_Dialog);
        dialog.setContentView(AppStrings.ComponentLayoutIds.bluemesh_dialog_progress);
        final TextView tv = (TextView) dialog.findViewById(CommonResources2.CommonIdRes.progress_dialog_message);
        tv.setText(String.format(progressFormat, "0"));
        // The progress dialog can be closed with Back but not by touching outside it.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The group operation starts one second after the dialog is shown, on the handler's
        // thread.
        this.mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                meshGroupOperator.operateGroup(tuyaGroup, devicesToAdd, devicesToRemove, new IMeshOperateGroupListener() {
                    @Override
                    public void operateSuccess(DeviceBean bean, int succeedCount) {
                        L.d("GroupDeviceListPresenter", "operateSuccess bean:" + bean.getName() + "success " + succeedCount);
                        final int cnt = succeedCount;
                        // Posted to mHandler because it updates the dialog's TextView; failures
                        // update the same counter with the succeeded count.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                tv.setText(String.format(progressFormat, "" + cnt));
                            }
                        });
                    }

                    @Override
                    public void operateFinish(final ArrayList<MeshGroupFailBean> failures) {

                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // With no failures the save is reported as message 4; otherwise
                                // the failure list is shown with the total so it can tell whether
                                // every change failed.
                                if (failures == null || failures.isEmpty()) {
                                    sendGroupSuccessMessage();
                                } else {
                                    showFailureList(failures , devicesToAdd.size() + devicesToRemove.size());
                                }

                                if (failures != null) {
                                    for (MeshGroupFailBean meshItem :failures) {
                                        L.e("GroupDeviceListPresenter", "opera}teFinish fail:" + meshItem.getName());
                                    }
                                }
                                dialog.cancel();
                            }
                        });
                    }

                    @Override
                    public void operateFail(DeviceBean bean, int succeedCount) {
                        L.d("GroupDeviceListPresenter", "operateFail bean:" + bean.getName() + "success " + succeedCount);
                        final int cnt = succeedCount;
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                tv.setText(String.format(progressFormat, "" + cnt));
                            }
                        });
                    }
                });
            }
        }, 1000);
    }

    public void sendGroupSuccessMessage() {
        mHandler.sendMessage(MessageFactory.createMessageWithObj(4, Long.valueOf(groupId)));
    }

    /**
     * On confirm for a new group, if every change failed the device entry for the group is still
     * updated and the screen closes without the group-added notification; a partial failure sends
     * message 4, which does notify. In edit mode it just closes.
     */
    public void showFailureList(final ArrayList<MeshGroupFailBean> failures, final int total) {
        GroupFailAdapter failAdapter = new GroupFailAdapter(activity);
        failAdapter.setFailures(failures);
        View contentView = LayoutInflater.from(activity).inflate(AppStrings.ComponentLayoutIds.bluemesh_dialog_custom_list, null);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(AppStrings.ComponentIdIds.dialog_simple_listview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(failAdapter);
        FamilyDialogUtils.showCustomViewDialog(activity, activity.getString(AppStrings.ComponentStringIds.ty_mesh_ble_group_list_failure), "", activity.getString(AppStrings.ComponentStringIds.ty_alert_confirm), "", false, contentView, (new BooleanConfirmAndCancelListener()
        {
            @Override
            public boolean onConfirm(Object o) {
                if (mode == 1) {
                    if (failures.size() == total) {
                        //  全部设备操作失败
                        DeviceServiceHelper.updateDevice(groupId);
                        view.finishActivity();
                        AlarmEventNotifier.notifyGroupChanged();
                        return false;
                    } else {
                        mHandler.sendMessage(MessageFactory.createMessageWithObj(4, Long.valueOf(groupId)));
                    }
                } else {
                    view.finishActivity();
                }
                return false;
            }

            @Override
            public boolean onCancel(Object o) {
                return false;
            }
        }));
    }

    /**
     * Selected devices not among the original members, in selection order; contains relies on
     * DeviceBean.equals.
     */
    public ArrayList<DeviceBean> getDevicesToAdd() {
            ArrayList<DeviceBean> addDevice = new ArrayList<>();
            Iterator iterator = selectedDevices.iterator();
            while (iterator.hasNext()) {
                DeviceBean bean = (DeviceBean) iterator.next();
                if (!originalGroupDevices.contains(bean)) {
                    addDevice.add(bean);
                }
            }
            L.e("GroupDeviceListPresenter", "getAddDevice:" + addDevice.size());
            return addDevice;
    }

    /**
     * Original members no longer selected; together with getDevicesToAdd this gives the whole
     * change set for saveGroupChanges.
     */
    public ArrayList<DeviceBean> getDevicesToRemove() {
            ArrayList<DeviceBean> deleteDevice = new ArrayList<>();
            Iterator iterator = originalGroupDevices.iterator();
            while (iterator.hasNext()) {
                DeviceBean bean = (DeviceBean) iterator.next();
                if (!selectedDevices.contains(bean)) {
                    deleteDevice.add(bean);
                }
            }
            L.e("GroupDeviceListPresenter", "getDeleteDevice:" + deleteDevice.size());
            return deleteDevice;
    }

    @Override
    public void back() {
        view.finishActivity();
    }

    @Override
    public void onDestroy() {
        if (blueMeshDevice != null) {
            blueMeshDevice.onDestroy();
        }
        if (tuyaGroup != null) {
            tuyaGroup.onDestroy();
        }
    }

    @Override
    public void clickDevice(int mode, DeviceBean bean) {
        // Offline devices cannot be moved; a notice with a help option is shown instead.
        if (!bean.getIsOnline()) {
            showUnadminDialog();
            return;
        }
        if (mode == 1) {
            unselectDevice(bean);
        } else {
            selectDevice(bean);
        }
    }

    public void showUnadminDialog() {
        // The cancel-side callback opens the help page; the confirm side closes with no further
        // action.
        FamilyDialogUtils.a(activity, activity.getString(AppStrings.ComponentStringIds.ty_simple_confirm_title), activity.getString(AppStrings.ComponentStringIds.ty_mesh_ble_group_unadmin),      activity.getString(AppStrings.ComponentStringIds.cancel_tip), activity.getString(AppStrings.ComponentStringIds.ty_mesh_ble_open_help),         new FamilyDialogUtils.ConfirmAndCancelListener() {
            @Override
            public void onCancelClick() {
                openHelpPage();
            }

            @Override
            public void onConfirmClick() {
            }
        });
    }

    private void openHelpPage() {
        ProgressUtils.showFullPageLoading(this.activity);
        // Asks the SDK for the address under biz code "faq" and key "mesh2"; the full-page loading
        // stays up until either callback dismisses it.
        TuyaHomeSdk.getUserInstance().queryDomainByBizCodeAndKey("faq", "mesh2", new IQurryDomainCallback() {
            @Override
            public void onSuccess(String url) {
                ProgressUtils.dismissFullPageLoading();
                Bundle bundle = new Bundle();
                bundle.putString("Title", MeshGroupDevicePresenter.this.activity.getString(AppStrings.ComponentStringIds.ty_mesh_ble_user_help_title));
                SchemeRouter.openScheme(MeshGroupDevicePresenter.this.activity, url);
            }

            @Override
            public void onError(String errorCode, String error) {
                ProgressUtils.dismissFullPageLoading();
                ToastUtils3.showTip(MeshGroupDevicePresenter.this.activity, error);
            }
        });
    }
}
