/*
 * Drives a screen where the user picks which sub-devices of a Zigbee gateway belong to one of its
 * groups, then syncs that choice with the gateway and the cloud. loadData asks the model for the
 * device list, and the model's replies come back as handler messages to handleMessage, which
 * builds the view's list. On save, the checked ids are compared with originalDevIds. Removals run
 * first, additions follow once the removal reply arrives, and the final membership is stored
 * through saveGroupRelations. Failures collect in addFailIds and delFailIds and open a result
 * screen, after which confirm() saves the membership adjusted for what actually failed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.device.bean.GroupDeviceRespBean;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.panel.group.activity.AddGroupDeviceResultActivity;
import com.tuya.smart.panel.group.bean.GroupDeviceDetailBean;
import com.tuya.smart.panel.group.gateway.controller.IZigbeeControllerGroupModel;
import com.tuya.smart.panel.group.view.IGroupDeviceListView;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupDeviceBean;
import com.tuya.smart.sdk.bean.ZigbeeGroupCreateResultBean;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupDeviceListPresenter extends BasePresenter {

    private String devId;//网关设备id
    private String productId;
    private String groupId;//所操作的群组id
    private String meshId;//网关的meshId
    private Context context;
    private IZigbeeControllerGroupModel model;
    private IGroupDeviceListView view;
    /**
     * Rebuilt from the view on every save; it is also the list later submitted, and confirm()
     * edits it in place.
     */
    private List<String> checkedDevIds = new ArrayList<>();//最终选中的设备Id
    private List<String> devIdsToRemove = new ArrayList<>();//需要移除的设备id
    private List<String> devIdsToAdd = new ArrayList<>();//需要添加到群组的设备id
    /**
     * Ids of devices other than the gateway that came back checked, meaning already in the group,
     * when the list was loaded; saves compute their changes against it.
     */
    private List<String> originalDevIds = new ArrayList<>();
    private List<String> delSuccessIds = new ArrayList<>();
    /**
     * Filled from the reply to addDeviceToGroup (message 2).
     */
    private List<String> addFailIds = new ArrayList<>();
    private List<String> addSuccessIds = new ArrayList<>();
    /**
     * Filled from the reply to removeDeviceFromGroup (message 4).
     */
    private List<String> delFailIds = new ArrayList<>();
    /**
     * Stays -1 when no family service is registered.
     */
    private long homeId = -1;
    /**
     * True when the gateway's own row came back checked; in that case the gateway is not appended
     * to the additions.
     */
    private boolean selfChecked;


    public GroupDeviceListPresenter(Context context, IGroupDeviceListView view) {
        this.context = context;
        this.view = view;
        // Passing mHandler makes every model reply arrive in handleMessage.
        this.model = new ZigbeeControllerGroupModelImpl(context, mHandler);
        AbsFamilyService absFamilyService = (AbsFamilyService) ServiceManager.getInstance()
                .getService(AbsFamilyService.class.getName());
        if (absFamilyService != null) {
            homeId = absFamilyService.b();
        }
    }

    public void getCheckedData(GroupDeviceDetailBean data) {
        // Only toggles the bean the view holds; nothing is sent until saveCheckedDevices.
        data.setChecked(!data.isChecked());
        view.refreshList();//更新界面
    }


    public void saveCheckedDevices() {
        List<String> list = getCheckedDevIds();
        //如果没有一个设备被选中，并且所操作的群组原来也没有关联的设备，显示提醒
        if ((list == null || list.size() == 0)) {
            if (originalDevIds == null || originalDevIds.size() == 0) {
                ToastUtils3.showToast(context, context.getString(R.string.group_add_no_devices_selected));
                return;
            }
        }
        retrieveChangedDevices(list);
    }

    public void loadData(String devId, String groupID, String productId) {
        view.showLoading();
        this.devId = devId;
        this.groupId = groupID;
        this.productId = productId;
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(this.devId);
        if (deviceBean != null) {
            // If the gateway is not in the local cache, meshId keeps its previous value.
            meshId = deviceBean.getMeshId();
        }
        if (model != null) {
            model.getGroupDevices(homeId, devId, meshId, productId);
        }
    }

    public void refresh() {
        if (model != null) {
            model.getGroupDevices(homeId, devId, meshId, productId);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Codes come from the model: 1 add error, 2 add reply, 3 removal error, 4 removal reply, 5
        // list error, 6 list, 7 save error, 8 save done.
        switch (msg.what) {
            case 1:
                view.hideLoading();
                NetworkErrorHandler.handleNetworkError(context, ((Result) msg.obj).getErrorCode(), ((Result) msg.obj).getError());
                break;
            case 2:
                view.hideLoading();
                handleDelResult((ZigbeeGroupCreateResultBean) ((Result) msg.obj).getObj());
                break;
            case 3:
                // A failed removal still goes on to the pending additions, and the loading
                // indicator stays up until the add replies.
                if (devIdsToAdd.size() > 0) {
                    model.addDeviceToGroup(meshId, groupId, devIdsToAdd);
                } else {
                    view.hideLoading();
                    NetworkErrorHandler.handleNetworkError(context, ((Result) msg.obj).getErrorCode(), ((Result) msg.obj).getError());
                }
                break;
            case 4:
                // Message 4 is the removal reply, so this path continues to the additions.
                handleAddResult((ZigbeeGroupCreateResultBean) ((Result) msg.obj).getObj());
                break;
            case 5:
                //获得网关下设备列表
                NetworkErrorHandler.handleNetworkError(context, ((Result) msg.obj).getErrorCode(), ((Result) msg.obj).getError());
                view.hideLoading();
                break;
            case 6:
                view.hideLoading();
                handleDeviceList((ArrayList<GroupDeviceRespBean>) ((Result) msg.obj).getObj());
                break;
            case 7:
                NetworkErrorHandler.handleNetworkError(context, ((Result) msg.obj).getErrorCode(), ((Result) msg.obj).getError());
                break;
            case 8:
                view.finishActivity();
                // Posted once relations are saved, so other screens can refresh their group data.
                TuyaSmartSdk.getEventBus().post(new GroupDeviceChangedEvent());
                break;
        }

        return super.handleMessage(msg);
    }

    /**
     * Handles the removal reply: removal failures go to delFailIds, then additions start only now,
     * which keeps removal ahead of addition.
     */
    private void handleAddResult(ZigbeeGroupCreateResultBean obj) {
        if (obj != null) {
            // The success list is replaced only when the result has entries. The failure list is
            // always replaced.
            if (obj.getSuccess() != null && obj.getSuccess().size() > 0) {
                addSuccessIds.clear();
                addSuccessIds.addAll(obj.getSuccess());
            }
            delFailIds.clear();
            if (obj.getFailure() != null && obj.getFailure().size() > 0) {
                delFailIds.addAll(obj.getFailure());
            }
        }
        if (devIdsToAdd.size() > 0) {
            if (model != null) {
                model.addDeviceToGroup(meshId, groupId, devIdsToAdd);
            }
        } else {
            view.hideLoading();
            // No additions are pending, so the outcome is decided from the removal result alone.
            showResultOrFinish();
        }
    }

    private void handleDeviceList(ArrayList<GroupDeviceRespBean> obj) {
        if (obj == null) {
            return;
        }

        List<GroupDeviceBean> list = new ArrayList<>();
        GroupDeviceBean ss;
        for (GroupDeviceRespBean groupDeviceRespBean : obj) {
            // Rows whose device is missing from the local cache come back null and are dropped.
            ss = toGroupDeviceBean(groupDeviceRespBean);//得到对应的entity
            if (ss != null) {
                boolean gwOnline = groupDeviceRespBean.isGwOnline();
                //网关在线才判断设备是否在线
                if (gwOnline) {
                    ss.setOnline(groupDeviceRespBean.isDevOnline());
                } else {
                    ss.setOnline(false);
                }

                if (!TextUtils.equals(groupDeviceRespBean.getDevId(), devId)) {//过滤掉自己这个设备
                    list.add(ss);
                    if (ss.isChecked()) {//过滤掉和群组没有关联的设备
                        originalDevIds.add(ss.getDeviceBean().getDevId());
                    }
                } else if (groupDeviceRespBean.isChecked()) {
                    selfChecked = true;
                }
            }
        }

        // The gateway's own row is never passed on, so the user cannot uncheck it.
        showDeviceList(list);

    }

    /**
     * Puts online devices first and offline ones after, each in incoming order. The result is
     * empty when the list is empty or the home bean is missing, and updateDevices is still called.
     */
    private void showDeviceList(List<GroupDeviceBean> list) {
        List<GroupDeviceDetailBean> result = new ArrayList<>();
        List<GroupDeviceDetailBean> onlineList = new ArrayList<>();
        List<GroupDeviceDetailBean> offlineList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            HomeBean homeBean = TuyaHomeSdk.newHomeInstance(homeId).getHomeBean();
            if (homeBean != null) {
                //转成自己想要的UI
                GroupDeviceDetailBean detailBean;
                for (GroupDeviceBean groupDeviceBean : list) {
                    detailBean = buildDetailBean(groupDeviceBean, homeBean);
                    if (groupDeviceBean.isOnline()) {
                        onlineList.add(detailBean);
                    } else {
                        offlineList.add(detailBean);
                    }
                }
                result.addAll(onlineList);
                result.addAll(offlineList);
            }
        }

        view.updateDevices(result);
    }

    private GroupDeviceDetailBean buildDetailBean(GroupDeviceBean groupDeviceBean, HomeBean homeBean) {
        GroupDeviceDetailBean groupDeviceDetailBean = new GroupDeviceDetailBean();
        groupDeviceDetailBean.setChecked(groupDeviceBean.isChecked());
        groupDeviceDetailBean.setDeviceBean(groupDeviceBean.getDeviceBean());
        groupDeviceDetailBean.setProductId(groupDeviceBean.getProductId());
        groupDeviceDetailBean.setBelongHomeName(homeBean.getName());
        groupDeviceDetailBean.setOnline(groupDeviceBean.isOnline());
        // The room name is left unset for devices with no room.
        RoomBean roomBean = TuyaHomeSdk.getDataInstance().getDeviceRoomBean(groupDeviceBean.getDeviceBean().getDevId());
        if (roomBean != null) {
            groupDeviceDetailBean.setBelongRoomName(roomBean.getName());
        }
        return groupDeviceDetailBean;
    }


    /**
     * Reads the beans the view currently holds, so the order follows the display.
     */
    private List<String> getCheckedDevIds() {
        checkedDevIds.clear();
        List<GroupDeviceDetailBean> allNodes = view.getDevices();
        for (GroupDeviceDetailBean groupDeviceDetailBean : allNodes) {
            if (groupDeviceDetailBean.isChecked()) {
                checkedDevIds.add(groupDeviceDetailBean.getDeviceBean().getDevId());
            }
        }
        return checkedDevIds;
    }

    /**
     * Does nothing without a groupId. devIdsToAdd, devIdsToRemove and the failure lists are
     * cleared first, so each save starts from the current selection.
     */
    private void retrieveChangedDevices(List<String> list) {
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        devIdsToAdd.clear();
        devIdsToRemove.clear();
        addFailIds.clear();
        delFailIds.clear();
        //需要添加到群组的子设备id
        for (String checkId : list) {
            if (!originalDevIds.contains(checkId)) {
                devIdsToAdd.add(checkId);
            }
        }
        //需要从群组移除的子设备id
        for (String unCheckId : originalDevIds) {
            if (!list.contains(unCheckId)) {
                devIdsToRemove.add(unCheckId);
            }
        }
        if (devIdsToRemove.size() > 0) {//有设备需要从群组中移除时先移除，添加在移除完成后进行
            view.showLoading();
            model.removeDeviceFromGroup(meshId, groupId, devIdsToRemove);
        } else if (devIdsToAdd.size() > 0) {//没有设备需要从群组中移除,
            // The gateway itself is appended when its row was not already in the group, so
            // additions {C} become {C, gateway}.
            if (!selfChecked) {
                devIdsToAdd.add(devId);
            }
            view.showLoading();
            model.addDeviceToGroup(meshId, groupId, devIdsToAdd);
        }
    }

    /**
     * Handles the add reply (message 2). Add failures go to addFailIds. A null reply returns
     * without any outcome, although loading was already hidden.
     */
    private void handleDelResult(ZigbeeGroupCreateResultBean obj) {
        if (obj == null) {
            return;
        }
        if (obj.getSuccess() != null && obj.getSuccess().size() > 0) {
            delSuccessIds.clear();
            delSuccessIds.addAll(obj.getSuccess());
        }
        if (obj.getFailure() != null && obj.getFailure().size() > 0) {
            addFailIds.clear();
            addFailIds.addAll(obj.getFailure());
        }

        showResultOrFinish();
    }


    private void showResultOrFinish() {
        // Any failure in either list opens the result screen; without failures the checked ids are
        // saved directly.
        if (addFailIds != null && addFailIds.size() > 0 ||
                (delFailIds != null && delFailIds.size() > 0)) {
            Intent intent = new Intent(context, AddGroupDeviceResultActivity.class);
            if (addFailIds != null && addFailIds.size() > 0) {
                // If the gateway itself failed to join, only a dialog is shown and nothing is
                // saved.
                if (addFailIds.contains(devId)) {//提示用户加入群组失败
                    FamilyDialogUtils.a(context, "", context.getString(R.string.group_save_fail),
                            new FamilyDialogUtils.ConfirmListener() {
                                @Override
                                public void onConfirmClick() {
                                }
                            });
                    return;
                } else {
                    intent.putStringArrayListExtra("add_group_device_fail_result",
                            (ArrayList<String>) addFailIds);
                }

            }

            if ((delFailIds != null && delFailIds.size() > 0)) {
                intent.putStringArrayListExtra("del_group_device_fail_result",
                        (ArrayList<String>) delFailIds);
            }
            // Request code 192; the caller is expected to call confirm() once the user accepts.
            ActivityNavigator.startActivityForResult((Activity) context, intent, 192, 3, false);
        } else {
            submitDevices(checkedDevIds);
        }
    }


    /**
     * A null list is ignored; on success message 8 closes the screen.
     */
    private void submitDevices(List<String> list) {
        if (list == null) {
            return;
        }
        if (model != null) {
            model.saveGroupRelations(homeId, devId, list, productId);
        }
    }


    /**
     * Makes the saved membership match what happened. Example: checked {B,C} with removal of A
     * failed and addition of C failed saves {B,A}. Nothing is saved if the gateway failed to join.
     */
    public void confirm() {
        if (delFailIds != null && delFailIds.size() > 0) {
            for (String s : delFailIds) {
                checkedDevIds.add(s);
            }
        }
        if (addFailIds != null && addFailIds.size() > 0) {
            if (addFailIds.contains(devId)) {
                return;
            }
            for (String s : addFailIds) {
                if (checkedDevIds.contains(s))
                    checkedDevIds.remove(s);
            }
        }

        submitDevices(checkedDevIds);
    }


    /**
     * Returns null when the device is not in the local cache; the checked flag and product id come
     * from the server row.
     */
    public static GroupDeviceBean toGroupDeviceBean(GroupDeviceRespBean groupDevice) {
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(groupDevice.getDevId());
        if (deviceBean == null) {
            return null;
        }
        GroupDeviceBean entity = new GroupDeviceBean();
        entity.setDeviceBean(deviceBean);
        entity.setChecked(groupDevice.isChecked());
        entity.setProductId(groupDevice.getProductId());

        return entity;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
