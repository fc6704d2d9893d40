/*
 * Runs the Wi-Fi group device picker. loadDevice starts the create flow from one device, loadGroup
 * starts the edit flow from an existing group, and either one queries candidates through
 * WifiGroupDeviceModel. Results return as numbered messages on mHandler; they fill the view, close
 * the screen after a save, or close it and refresh devices and alarms after a create. The
 * selection lives in the view's beans: toggleDeviceChecked flips them, and saveDevices and
 * createGroup read them back.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.panel.group.bean.GroupDeviceDetailBean;
import com.tuya.smart.panel.group.view.IGroupDeviceListView;
import com.tuya.smart.panel.group.wifi.IGroupWifiDeviceListModel;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.GroupDeviceBean;

import java.util.ArrayList;
import java.util.List;

public class WifiGroupDevicePresenter extends BasePresenter {

    private Context context;
    private long homeId;
    private IGroupDeviceListView view;
    private IGroupWifiDeviceListModel model;
    private String devId;
    /**
     * Set only by loadGroup. saveDevices sends it, so it is 0 unless a group was loaded.
     */
    private long groupId;
    /**
     * Taken from the starting device or from the group, and reused by createGroup.
     */
    private String productId;

    public WifiGroupDevicePresenter(Context context, IGroupDeviceListView view) {
        this.context = context;
        this.view = view;
        // The model gets this presenter's mHandler.
        model = new WifiGroupDeviceModel(context, mHandler);
        AbsFamilyService familyService = (AbsFamilyService) MicroContext.getServiceManager().findServiceByInterface(AbsFamilyService.class.getName());
        if (familyService != null) {
            homeId = familyService.b();
        }
    }

    /**
     * Entry point for the create flow: the device's product ID selects the candidates, and groupId
     * -1 asks for devices without an existing group. An unknown device ends loading without a
     * query.
     */
    public void loadDevice(String devId) {
        view.showLoading();
        this.devId = devId;
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (deviceBean == null) {
            view.hideLoading();
            return;
        }

        productId = deviceBean.getProductId();
        model.queryWifiGroupDeviceList(homeId, productId, -1);
    }


    /**
     * Entry point for the edit flow, using the group's product ID and ID. An unknown group ends
     * loading without a query.
     */
    public void loadGroup(long groupId) {
        view.showLoading();
        this.groupId = groupId;
        GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(this.groupId);
        if (groupBean == null) {
            view.hideLoading();
            return;
        }
        productId = groupBean.getProductId();
        model.queryWifiGroupDeviceList(homeId, productId, this.groupId);
    }

    public void toggleDeviceChecked(GroupDeviceDetailBean item) {
        boolean isChecked = item.isChecked();
        item.setChecked(!isChecked);
        view.refreshList();
    }

    /**
     * Saves every checked device into groupId. When none is checked, only a toast is shown.
     */
    public void saveDevices() {
        List<String> checkedIds = getCheckedDeviceIds();
        if (!hasSelection(checkedIds)) {
            return;
        }
        view.showLoading();
        model.saveDevicesToWifiGroup(homeId, checkedIds, groupId);
    }


    /**
     * Creates a group with the given name from the checked devices and the loaded productId.
     */
    public void createGroup(String name) {
        List<String> checkedIds = getCheckedDeviceIds();
        if (!hasSelection(checkedIds)) {
            return;
        }
        view.showLoading();
        model.createWifiGroup(homeId, name, productId, checkedIds);
    }

    private boolean hasSelection(List<String> checkedIds) {
        if (checkedIds == null || checkedIds.size() < 1) {
            ToastUtils3.showToast(context, CommonR.string.group_add_no_devices_selected);
            return false;
        } else {
            return true;
        }
    }

    private List<String> getCheckedDeviceIds() {
        List<String> checkedIds = new ArrayList<>();
        for (GroupDeviceDetailBean deviceBean : view.getDevices()) {
            if (deviceBean.isChecked()) {
                checkedIds.add(deviceBean.getDeviceBean().getDevId());
            }
        }
        return checkedIds;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Codes follow WifiGroupDeviceModel: 4 is the candidate list, 6 is saved, and 2 is
        // created, with the new group ID as a Long. The odd codes are failures shown through
        // NetworkErrorHandler. Every case ends the loading state.
        switch (msg.what) {
            case 4:
                view.hideLoading();
                onDevicesLoaded((List<GroupDeviceBean>) ((Result) msg.obj).getObj());
                break;
            case 6:
                view.hideLoading();
                finishWithEvent();
                break;
            case 1:
            case 3:
            case 5:
                NetworkErrorHandler.handleNetworkError(context, ((Result) msg.obj).getErrorCode(), ((Result) msg.obj).getError());
                view.hideLoading();
                break;
            case 2:
                view.hideLoading();
                onGroupSaved(((Long) ((Result) msg.obj).getObj()).longValue());
                break;
            default:
                break;
        }

        return super.handleMessage(msg);
    }

    /**
     * Closes the screen, then posts GroupDeviceUpdateEvent on the SDK event bus for any
     * subscriber.
     */
    private void finishWithEvent() {
        view.finishActivity();
        TuyaSmartSdk.getEventBus().post(new GroupDeviceUpdateEvent());
    }

    /**
     * Pre-checks the starting device. In the edit flow devId is null, so no device matches. Null
     * entries are skipped.
     */
    private void onDevicesLoaded(List<GroupDeviceBean> devices) {
        if (devices == null)
            return;
        for (GroupDeviceBean device : devices) {
            if (null != device && device.getDeviceBean().getDevId().equals(devId)) {
                device.setChecked(true);
            }
        }
        buildDetailList(devices);
    }

    /**
     * Keeps the model's order, without the online/offline split GroupAddDevicePresenter uses. It
     * shows an empty list when there are no devices or no home bean.
     */
    private void buildDetailList(List<GroupDeviceBean> devices) {
        List<GroupDeviceDetailBean> resultDevices = new ArrayList<>();
        if (devices != null && devices.size() > 0) {
            HomeBean homeBean = TuyaHomeSdk.newHomeInstance(homeId).getHomeBean();
            if (homeBean != null) {
                for (GroupDeviceBean deviceBean : devices) {
                    GroupDeviceDetailBean deviceDetailBean = new GroupDeviceDetailBean();
                    deviceDetailBean.setChecked(deviceBean.isChecked());
                    deviceDetailBean.setDeviceBean(deviceBean.getDeviceBean());
                    deviceDetailBean.setProductId(deviceBean.getProductId());
                    deviceDetailBean.setBelongHomeName(homeBean.getName());
                    RoomBean roomBean = TuyaHomeSdk.getDataInstance().getDeviceRoomBean(deviceBean.getDeviceBean().getDevId());
                    if (roomBean != null) {
                        deviceDetailBean.setBelongRoomName(roomBean.getName());
                    }
                    resultDevices.add(deviceDetailBean);
                }
            }
        }

        view.updateDevices(resultDevices);
    }

    /**
     * Used after a create: closes the screen, then passes the new group ID to DeviceServiceHelper
     * and AlarmEventNotifier.
     */
    private void onGroupSaved(long groupId) {
        view.finishActivity();
        DeviceServiceHelper.updateDevice(groupId);
        AlarmEventNotifier.refresh();
        AlarmEventNotifier.onGroupCreated(groupId);
    }

}
