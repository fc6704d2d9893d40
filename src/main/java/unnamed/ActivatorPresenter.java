/*
 * Runs a Bluetooth scan-and-activate screen: scan results come in through onDeviceFound, get a
 * state and a list position, and are pushed to the view, while user actions (tap one device, add
 * all, stop one) build a batch that startActivation hands to an activation manager. The manager
 * reports back through the listener callbacks, which update rows and in most paths chain into
 * activateNext to pick the first activatable row. The view's device list is the source of truth
 * for rows; `devices` holds the current batch, `isAllAdd` keeps the add-all loop going, and
 * `isCheck`/`preDevice` remember Wi-Fi prompts. A device's positionInList is fixed to the list
 * size at the moment it is shown and is how every later callback finds its row.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.activator.bluescan.api.OnScanCallback;
import com.tuya.smart.activator.bluescan.api.bean.TyDeviceStateEnum;
import com.tuya.smart.activator.bluescan.api.bean.TyDiscoverDeviceData;
import com.tuya.smart.activator.bluescan.ui.activity.BindDeviceSuccessActivity;
import com.tuya.smart.activator.bluescan.ui.activity.InputWifiActivity;
import com.tuya.smart.activator.bluescan.ui.viewcallback.IBlueScanDeviceView;
import com.tuya.smart.activator.core.api.ITyActiveManager;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveErrorBean;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean;
import com.tuya.smart.activator.core.api.listener.ITyMeshDeviceActiveListener;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.deviceconfig.base.activity.ConfigAllDMSActivity;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * One instance serves as both the scan callback passed to BlueScanManager2 and the listener set on
 * the activation builder, so scan and activation events update the same state.
 */
public class ActivatorPresenter implements OnScanCallback, ITyMeshDeviceActiveListener {

    private static final String TAG = "BlueScanDevicePresenter";

    private Context context;

    private ITyActiveManager activeManager;

    /**
     * Device waiting for Wi-Fi credentials, set whenever the Wi-Fi input screen is opened for a
     * single device; retryActivate resumes it, and activateDevice or addAllDevices clear it once
     * they proceed.
     */
    private TyDiscoverDeviceData preDevice;

    /**
     * Batch most recently passed to startActivation; starts empty and is only replaced by a
     * non-empty list, and every activation callback searches it for the affected rows.
     */
    private List<TyDiscoverDeviceData> devices;

    /**
     * Both failure texts are resolved once in the constructor; failureCodeText is used only for
     * retryable BLE Wi-Fi errors.
     */
    private String failureText;

    private String failureCodeText;

    /**
     * True from the start of a SIG mesh batch until onFinish for that batch, so scan results of
     * that type are held back meanwhile.
     */
    private boolean sigMeshActive = false;

    /**
     * Set once the user has been prompted for Wi-Fi; afterwards devices that need Wi-Fi are shown
     * without another prompt and checkWifiRequired skips its multi-device loop, until
     * resetWifiDialog clears it.
     */
    private boolean isCheck = false;

    private IBlueScanDeviceView view;

    /**
     * Set by addAllDevices and cleared only when findNextActivatable finds nothing, so while true
     * each finished device leads to the next one.
     */
    private boolean isAllAdd;

    /**
     * Link-type code written by toActiveMode (1 to 5) and reported as bt_type; it stays 0 until
     * the first activation starts.
     */
    private int type = 0;


    public ActivatorPresenter(Context context, IBlueScanDeviceView view) {
        this.context = context;
        this.view = view;
        devices = new ArrayList<>();
        failureCodeText = context.getString(R.string.ty_activator_add_device_failure_code_3);
        failureText = context.getString(R.string.ty_activator_add_device_failure);
    }

    /**
     * 开始扫描
     */
    public void startScan() {
        // Scanning starts only while view.getDeviceList() is empty; with entries already present this call
        // does nothing.
        if (view.getDeviceList().isEmpty()) {
            BlueScanManager2.getInstance().startScan(this);
        }
    }

    /**
     * 关闭扫描
     */
    public void stopScan() {
        if (BlueScanManager2.getInstance() != null) {
            BlueScanManager2.getInstance().stopScan(this);
        }
    }

    /**
     * 发现设备
     */
    @Override
    public void onDeviceFound(TyDiscoverDeviceData bean) {

        // Nameless devices get the localized default name before logging and display, so later
        // dialogs that build text from the name find one.
        if (TextUtils.isEmpty(bean.getDeviceName())) {
            String defaultName = context.getString(R.string.config_new_device);
            bean.setDeviceName(defaultName);
        }
        L.d(TAG, "deviceFound: " + bean.getDeviceName());
        // While a SIG mesh batch is activating, newly scanned SIG mesh sub-devices are dropped
        // instead of being shown.
        if (sigMeshActive && ConnectType.SIGMESH_SUB.equals(bean.getDeviceType())) {
            //正在激活SIGMESH
            return;
        }
        // Outside add-all every found device is shown in ADD state to wait for a tap; during
        // add-all it is shown in PROCESS state, which addAllDevices counts as pending.
        if (isAllAdd) {
            // During add-all, a device that needs Wi-Fi while no SSID is set triggers the confirm
            // dialog only for the first such device (isCheck flips to true); later ones are shown
            // in ADD state and wait for a manual tap.
            if (bean.isNeedWifiDevice() && TextUtils.isEmpty(view.getSsid())) {
                //没有wifi
                if (isCheck) {
                    bean.setDeviceState(TyDeviceStateEnum.DEVICE_ADD_STATE);
                    // The position is the list size before the row is added, e.g. 3 when three
                    // rows already exist.
                    bean.setPositionInList(view.getDeviceList().size());
                    view.onDeviceFound(bean);
                } else {

                    isCheck = true;
                    showWifiConfirmDialog(bean);

                }
            } else {
                bean.setDeviceState(TyDeviceStateEnum.DEVICE_PROCESS_STATE);
                bean.setPositionInList(view.getDeviceList().size());
                view.onDeviceFound(bean);
            }
        } else {
            bean.setDeviceState(TyDeviceStateEnum.DEVICE_ADD_STATE);
            bean.setPositionInList(view.getDeviceList().size());
            view.onDeviceFound(bean);
        }
    }

    /**
     * Both listener paths show the device in ADD state; only confirm records it as preDevice and
     * opens Wi-Fi input, so retryActivate can continue with it once credentials come back.
     */
    private void showWifiConfirmDialog(TyDiscoverDeviceData devBean) {
        FamilyDialogUtils.b(context,
                devBean.getDeviceName() + context.getString(R.string.ty_activator_comfirm_wifi), "", new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        devBean.setDeviceState(TyDeviceStateEnum.DEVICE_ADD_STATE);
                        devBean.setPositionInList(view.getDeviceList().size());
                        view.onDeviceFound(devBean);
                        preDevice = devBean;
                        InputWifiActivity.start(context, hasWifiFlag(devBean), 388);
                    }

                    @Override
                    public void onCancelClick() {
                        devBean.setDeviceState(TyDeviceStateEnum.DEVICE_ADD_STATE);
                        devBean.setPositionInList(view.getDeviceList().size());
                        view.onDeviceFound(devBean);
                    }
                });
    }

    private boolean hasWifiFlag(TyDiscoverDeviceData devBean) {
        if (devBean != null) {
            // Tests only the lowest bit of the flag: flag 5 (binary 101) gives true, flag 4
            // (binary 100) gives false; a null bean gives false.
            return (devBean.getFlag() & 0x1) > 0;
        }
        return false;
    }

    /**
     * 清楚WiFi的标识
     */
    public void resetWifiDialog() {
        // After clearing, the next device that needs Wi-Fi without an SSID prompts again.
        isCheck = false;
    }

    /**
     * 点击单个设备进行激活
     */
    public void activateDevice(TyDiscoverDeviceData device) {
        if (device == null) {
            return;
        }
        // A redirect to Wi-Fi input returns here without building a batch; preDevice or isCheck
        // then carry the pending state.
        if (!checkWifiRequired(Arrays.asList(device))) {
            return;
        }

        // Cleared only after the Wi-Fi check passed, so a device waiting for credentials is kept
        // when the check redirects.
        preDevice = null;
        List<TyDiscoverDeviceData> list = new ArrayList<>();

        // Mesh sub-devices activate as a group: tapping one of three activatable mesh rows yields
        // a batch of three, while any other type activates alone.
        if (ConnectType.SIGMESH_SUB.equals(device.getDeviceType()) || ConnectType.MESH_SUB.equals(device.getDeviceType())) {
            if (ConnectType.SIGMESH_SUB.equals(device.getDeviceType())) {
                // For SIG mesh the tapped device is not added on its own; it joins only if it is
                // in RETRY or ADD state or activatable, and an empty result makes startActivation
                // a no-op.
                for (TyDiscoverDeviceData data : view.getDeviceList()) {
                    if (ConnectType.SIGMESH_SUB == data.getDeviceType() &&
                            (data.getDeviceState() == TyDeviceStateEnum.DEVICE_RETRY_STATE
                                    || data.getDeviceState() == TyDeviceStateEnum.DEVICE_ADD_STATE
                                    || data.isActivatable())) {
                        list.add(data);
                    }
                }
            }
            if (ConnectType.MESH_SUB == device.getDeviceType()) {
                for (TyDiscoverDeviceData data : view.getDeviceList()) {
                    if (data.getDeviceType() == ConnectType.MESH_SUB && data.isActivatable()) {
                        list.add(data);
                    }
                }
                // Keeps the tapped mesh device in the batch even when it is not activatable,
                // without listing it twice when it already qualified.
                if (!list.contains(device)) {
                    list.add(device);
                }
            }
        } else {
            list.add(device);
        }
        // While another device is still processing, the batch is handed to view.showDevicesWaiting(list) instead of
        // starting a second activation.
        if (findProcessingDevice() != null) {
            view.showDevicesWaiting(list);
        } else {
            startActivation(list);
        }
    }

    /**
     * 继续激活之前等待WiFi的设备，没有则全部添加
     */
    public void retryActivate() {
        // With no pending device this falls back to adding all; with a pending device it retries
        // only once an SSID exists, and otherwise does nothing.
        if (preDevice == null) {
            addAllDevices();
        } else if (!TextUtils.isEmpty(view.getSsid())) {
            activateDevice(preDevice);
        }

    }

    /**
     * Returns false after redirecting to Wi-Fi input. A lone device needing Wi-Fi always redirects
     * and becomes preDevice, regardless of isCheck; for longer lists only the first such device
     * triggers one prompt and sets isCheck. An empty list passes.
     */
    private boolean checkWifiRequired(List<TyDiscoverDeviceData> devices) {
        if (devices.size() == 1 && devices.get(0).isNeedWifiDevice() && TextUtils.isEmpty(view.getSsid())) {
            preDevice = devices.get(0);
            InputWifiActivity.start(context, hasWifiFlag(preDevice), 388);
            return false;
        }
        if (isCheck) {
            return true;
        }

        for (TyDiscoverDeviceData bean : devices) {
            if (bean.isNeedWifiDevice() && TextUtils.isEmpty(view.getSsid())) {
                isCheck = true;
                InputWifiActivity.start(context, hasWifiFlag(bean), 388);
                return false;
            }
        }
        return true;
    }

    /**
     * 全部添加
     */
    public void addAllDevices() {
        // isAllAdd is set before the Wi-Fi check, so devices found while the user enters Wi-Fi are
        // shown in PROCESS state, and retryActivate (with preDevice null) re-enters here
        // afterwards.
        preDevice = null;
        isAllAdd = true;
        List<TyDiscoverDeviceData> dataList = view.getDeviceList();
        if (!checkWifiRequired(dataList)) {
            return;
        }
        // The loop stops at the first row in ADD, RETRY or PROCESS state; if none exists the
        // finished toast is shown instead.
        for (TyDiscoverDeviceData data : dataList) {
            if (data.getDeviceState().equals(TyDeviceStateEnum.DEVICE_ADD_STATE)
                    || data.getDeviceState().equals(TyDeviceStateEnum.DEVICE_RETRY_STATE)
                    || data.getDeviceState().equals(TyDeviceStateEnum.DEVICE_PROCESS_STATE)) {
                view.showAllQueued();
                // The toast only warns; activateNext still runs, and activateDevice then queues
                // the batch through showDevicesWaiting because a device is processing.
                if (findProcessingDevice() != null) {
                    ToastUtils.showToast(context, R.string.ty_activator_has_clicked_add_all);

                }
                activateNext();
                return;
            }
        }
        ToastUtils.showToast(context, context.getString(R.string.ty_activator_add_all_finish));

    }

    /**
     * Counts as processing only a PROCESS-state row whose progress is non-zero; PROCESS rows with
     * progress 0 are ignored, which gates activateDevice, addAllDevices and the leave actions.
     */
    private TyDiscoverDeviceData findProcessingDevice() {
        for (TyDiscoverDeviceData devBean : view.getDeviceList()) {
            if (TyDeviceStateEnum.DEVICE_PROCESS_STATE.equals(devBean.getDeviceState())) {
                if (devBean.getProcess() != 0) {
                    return devBean; // 当前正在添加的设备信息
                }
            }
        }
        return null;
    }

    /**
     * Picks the first activatable row in list order; with none it ends add-all mode and returns
     * null, which activateDevice ignores.
     */
    private TyDiscoverDeviceData findNextActivatable() {
        TyDiscoverDeviceData continueActivatableDevice = null;
        for (TyDiscoverDeviceData devBean : view.getDeviceList()) {
            if (devBean.isActivatable()) {
                continueActivatableDevice = devBean;
                break;
            }
        }
        if (continueActivatableDevice == null) {
            isAllAdd = false;
        }
        return continueActivatableDevice;
    }

    public void activateNext() {
        activateDevice(findNextActivatable());
    }

    /**
     * 停止激活
     */
    public void stopActiveManager() {
        // No-op until startActivation has created a manager.
        if (activeManager == null) {
            return;
        }
        activeManager.stopActive();
    }

    /**
     * 停止单个设备激活
     */
    public void stopDevice(TyDiscoverDeviceData data) {
        if (data == null) {
            return;
        }

        int positionInList = data.getPositionInList();
        // Positions outside the view list are ignored.
        if(positionInList >=view.getDeviceList().size() || positionInList < 0) {
            return;
        }
        // A row that is not part of the current batch (matched by position) is simply reset to ADD
        // state without touching the manager.
        if (!devices.stream().anyMatch(item -> item.getPositionInList() == data.getPositionInList())) {
            view.showDeviceToAdd(data.getPositionInList());
            return;
        }

        // Counts PROCESS rows in the batch. With more than one, the dialog names another batch
        // member (the first one, or the second if the first has the stopped device's name) and
        // passes the count of the others, e.g. 3 processing gives 2 and the multi-device text.
        int processNums = 0;
        for (TyDiscoverDeviceData devBean : devices) {
            if (devBean.getDeviceState() == TyDeviceStateEnum.DEVICE_PROCESS_STATE) {
                processNums++;
            }
        }

        if (processNums > 1) {
            showStopDialog(data.getDeviceName(),
                    (devices.get(0).getDeviceName().equals(data.getDeviceName())) ? devices.get(1).getDeviceName() : devices.get(0).getDeviceName(),
                    processNums -1);
        } else {
            // With at most one processing row the manager is stopped at once, the row reset, and
            // the next device started.
            stopActiveManager();
            view.showDeviceToAdd(positionInList);
            activateNext();
        }

    }

    /**
     * size of 2 or more selects the multi-device text with the other name and count, otherwise the
     * single-device text. Confirm stops the whole batch and resets every row not complete or
     * failed to ADD before continuing; cancel leaves everything running.
     */
    private void showStopDialog(String stopDeviceName, String deviceName, int size) {
        FamilyDialogUtils.b(context,
                String.format(context.getString(R.string.ty_activator_activate_stop_dialog_title), stopDeviceName),
                size >= 2 ? String.format(context.getString(R.string.ty_activator_activate_stop_dialog_content_muti_device), deviceName,size)
                        : String.format(context.getString(R.string.ty_activator_activate_stop_dialog_content_one_device), deviceName),
                new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        stopActiveManager();
                        for (TyDiscoverDeviceData devices1 : devices) {
                            if (devices1.getDeviceState() != TyDeviceStateEnum.DEVICE_COMPLETE_STATE
                                    && devices1.getDeviceState() != TyDeviceStateEnum.DEVICE_FAIL_STATE) {
                                int positionInList = devices1.getPositionInList();
                                view.showDeviceToAdd(positionInList);
                            }
                        }
                        activateNext();

                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
    }

    /**
     * 开始激活模式
     */
    private void startActivation(List<TyDiscoverDeviceData> devices) {
        // A null or empty batch changes nothing, leaving `devices` and the manager as they were.
        if (devices == null || devices.isEmpty()) {
            return;
        }
        // Stored before the manager starts so the callbacks can find this batch's rows.
        this.devices = devices;
        view.showDevicesActivating(devices);
        // UUID and connect type come from the first entry; batches built by activateDevice always
        // share one type.
        String uuid = devices.get(0).getUuid();
        ConnectType connectType = devices.get(0).getDeviceType();

        // toActiveMode runs while the builder is built, so `type` is current before
        // buildTrackingParams is called below; an unknown type throws here after the view already
        // shows the batch. The timeout is 2 × 60 × 1000 = 120000 ms.
        ActivatorBuilder2 builder = new ActivatorBuilder2()
                .setContext(context)
                .setHomeId(ActivatorStore.getHomeId())
                .setSsid(view.getSsid())
                .setPassword(view.getPassword())
                .setToken(view.getToken())
                .setUuid(uuid)
                .setTimeout(2 * 60 * 1000L)
                .setActiveMode(toActiveMode(connectType));
        // Mesh kinds parse each device's raw data JSON into search beans (SIG mesh into
        // SigMeshSearchDeviceBean) and send one tracking event per device; other kinds send a
        // single event for the batch.
        if (ConnectType.SIGMESH_SUB.equals(connectType) || ConnectType.MESH_SUB.equals(connectType) || ConnectType.MESH_GW.equals(connectType)) {
            List<SearchDeviceBean> searchDeviceBeans = new ArrayList<>();
            for (TyDiscoverDeviceData tyDevice : devices) {
                //激活蓝牙Mesh设置过滤参数
                SearchDeviceBean deviceBean = JSONObject.parseObject(tyDevice.getData(),
                        ConnectType.SIGMESH_SUB.equals(connectType) ? SigMeshSearchDeviceBean.class : SearchDeviceBean.class);
                StatTracker.getInstance().trackEventWithParams("5bb499842ecbc42688aa0cd4523d2a25",buildTrackingParams());
                searchDeviceBeans.add(deviceBean);
            }
            builder.setSearchDeviceBeans(searchDeviceBeans);

        }else {
            StatTracker.getInstance().trackEventWithParams("5bb499842ecbc42688aa0cd4523d2a25",buildTrackingParams());
        }
        if(ConnectType.SIGMESH_SUB.equals(connectType)){
            sigMeshActive = true;
        }
        builder.setListener(this);
        // The manager is fetched again on each start and kept so stopActiveManager can reach it.
        activeManager = ActivatorFacade.INSTANCE.getActiveManager();
        activeManager.startActive(builder);

    }
    /**
     * category is added only when a product bean is stored; bt_type is the code last set by
     * toActiveMode.
     */
    private Map<String, String> buildTrackingParams(){
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("linkmode", "7");
        if (ActivatorStore.getProductBean() != null) {
            stringMap.put("category", ActivatorStore.getProductBean().getCategory());
        }
        stringMap.put("bt_type",String.valueOf(type));
        L.d(TAG,"fillingPorintMap:"+stringMap.toString());
        return stringMap;
    }


    /**
     * 离开页面前检查是否还有设备未添加完成
     */
    public void onAddClick() {

        // Leaving asks for confirmation when a device is processing, or when any row is still in
        // ADD or RETRY state; only with neither does it stop scanning and activation and leave at
        // once.
        if (findProcessingDevice() != null) {
            showConfirmDialog(context.getString(R.string.ty_activator_pairing_comfirm_adding));

            return;
        }

        for (TyDiscoverDeviceData data : view.getDeviceList()) {
            if (data.getDeviceState().equals(TyDeviceStateEnum.DEVICE_ADD_STATE)
                    || data.getDeviceState().equals(TyDeviceStateEnum.DEVICE_RETRY_STATE)) {
                showConfirmDialog(context.getString(R.string.ty_activator_pairing_comfirm_not_add));
                return;
            }
        }

        //停止搜索
        stopScan();
        stopActiveManager();
        ActivityLauncher.startActivity((Activity) context,new Intent(context,ConfigAllDMSActivity.class),1,true);
    }

    /**
     * Unlike onAddClick, only a processing device triggers confirmation; rows still waiting to be
     * added do not block the switch to the success screen.
     */
    public void openBindSuccess(){
        if(findProcessingDevice() != null){
            FamilyDialogUtils.b(context,
                    context.getString(R.string.ty_activator_pairing_comfirm_adding), "",
                    new FamilyDialogUtils.ConfirmAndCancelListener() {
                        @Override
                        public void onConfirmClick() {
                            stopScan();
                            stopActiveManager();
                            ActivityLauncher.startActivity((Activity) context,new Intent(context,BindDeviceSuccessActivity.class),3,true);
                        }
                        @Override
                        public void onCancelClick() {
                        }
                    });
        }else{
            stopScan();
            stopActiveManager();
            Intent intent = new Intent(context, BindDeviceSuccessActivity.class);
            ActivityLauncher.startActivity((Activity) context,intent,3,true);
        }
    }

    /**
     * Confirm stops scanning and activation before leaving; cancel keeps the screen as it is.
     */
    private void showConfirmDialog(String message){
        FamilyDialogUtils.b(context,
                message, "",
                new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        stopScan();
                        stopActiveManager();
                        ActivityLauncher.startActivity((Activity) context,new Intent(context,ConfigAllDMSActivity.class),1,true);
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
    }

    private ActivatorMode activeMode;

    /**
     * Maps the connect type to the activation mode and tracking code: SINGLE_BLE 1, BLE_WIFI 2,
     * SIGMESH_SUB 3, MESH_GW 4, MESH_SUB 5; any other value throws.
     */
    private ActivatorMode toActiveMode(ConnectType connectType) {
        switch (connectType) {
            case SINGLE_BLE:
                activeMode = ActivatorMode.SINGLE_BLE;
                type = 1;
                break;
            case BLE_WIFI:
                activeMode = ActivatorMode.BLE_WIFI;
                type = 2;
                break;
            case MESH_GW:
                activeMode = ActivatorMode.MESH_GW;
                type = 4;
                break;
            case SIGMESH_SUB:
                activeMode = ActivatorMode.SIGMESH_SUB;
                type = 3;
                break;
            case MESH_SUB:
                activeMode = ActivatorMode.MESH_SUB;
                type = 5;
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + connectType.getType());
        }

        return activeMode;
    }

    /**
     * 根据返回的设备bean在数据源中匹配设备位置
     */
    private int findPosition(DeviceBean deviceBean) {
        if (deviceBean == null) {
            return -1;
        }
        // Mesh devices that are not mesh-Wi-Fi are matched by MAC, all others by UUID; the row's
        // stored position is returned, or -1 for a null bean or no match.
        if (deviceBean.isBleMesh() && !deviceBean.isBleMeshWifi()) {
            String mac = deviceBean.getMac();
            for (TyDiscoverDeviceData data : view.getDeviceList()) {
                if (data.getMac().equals(mac)) {
                    return data.getPositionInList();
                }
            }
        } else {
            String uuid = deviceBean.getUuid();
            for (TyDiscoverDeviceData data : view.getDeviceList()) {
                if (uuid.equals(data.getUuid())) {
                    return data.getPositionInList();
                }
            }
        }

        return -1;
    }

    @Override
    public void onFinish() {
        L.d(TAG, "onFinish: ");

        // j() marks every batch entry not yet complete as failed, then moves on.
        for (TyDiscoverDeviceData data : devices) {
            if (data.getDeviceState() != TyDeviceStateEnum.DEVICE_COMPLETE_STATE) {
                view.showDeviceFailed(data.getPositionInList(), failureText);
            }
        }

        // Clears the SIG mesh flag so scanned SIG mesh devices are shown again before the next
        // batch starts.
        if (ConnectType.SIGMESH_SUB.equals(devices.get(0).getDeviceType())) {
            sigMeshActive = false;
        }
        activateNext();
    }

    @Override
    public void onFind(String id) {
        L.d(TAG, "onFind: " + id);
    }

    @Override
    public void onBind(String id) {
        L.d(TAG, "onBind: " + id);
    }

    @Override
    public void onActiveSuccess(DeviceBean deviceBean) {
        L.d(TAG, "onActiveSuccess: " + deviceBean.name);
        int position;
        // A mesh-Wi-Fi success during a mesh gateway batch is credited to the batch's first row
        // instead of being looked up.
        if(deviceBean.isBlueMeshWifi() && !devices.isEmpty() &&devices.get(0).getDeviceType().equals(ConnectType.MESH_GW)){
            position = devices.get(0).getPositionInList();
        }else {
            position = findPosition(deviceBean);
        }
        // An unmatched device is ignored entirely: not cached, not tracked, and no next
        // activation.
        if (position == -1) {
            return;
        }
        StatTracker.getInstance().trackEventWithParams("ecee08aa7e5ef65e86294510a2bf1c1a",buildTrackingParams());
        DeviceCache.getInstance().addDevice(deviceBean);

        view.showDeviceAdded(position);

        // Only rows that are not SIG mesh, mesh sub or gateway chain into the next activation; a
        // position beyond the list also counts as such a row.
        boolean unSubDevice = position >= view.getDeviceList().size()
                || !view.getDeviceList().get(position).isSigMeshSubOrMeshSubOrMeshGW();

        if (unSubDevice) {
            activateNext();
        }
    }

    @Override
    public void onActiveLimited(TyDeviceActiveLimitBean limitBean) {
        L.d(TAG, "onActiveLimited: " + limitBean.getErrorCode());

        DeviceCache.getInstance().addActiveLimit(limitBean);

        String uuid = limitBean.getUuid();
        for (TyDiscoverDeviceData data : devices) {
            if (!TextUtils.isEmpty(data.getUuid()) && data.getUuid().equals(uuid)) {
                StatTracker.getInstance().trackEventWithParams("2cd9f258af4b38e405c422f96292933c",buildTrackingParams());
                view.showDeviceFailed(data.getPositionInList(), failureText);
                view.onDeviceBindLimited();
                break;
            }
        }

        activateNext();
    }

    @Override
    public void onActiveError(TyDeviceActiveErrorBean errorBean) {
        L.d(TAG, "onActiveError: " + errorBean.getErrCode());

        String id;
        // In mesh modes a retryable error moves the row with the matching id to RETRY; a business
        // network error fails every batch row; any other error fails the row whose MAC equals the
        // id.
        if (errorBean.getMode().equals(ActivatorMode.SIGMESH_SUB) || errorBean.getMode().equals(ActivatorMode.MESH_SUB)) {
            id = errorBean.getId();
            if (errorBean.isCanRetry()) {
                for (TyDiscoverDeviceData data : devices) {
                    if (data.getId().equals(id)) {
                        view.showDeviceRetry(data.getPositionInList(), failureText);
                        StatTracker.getInstance().trackEventWithParams("2cd9f258af4b38e405c422f96292933c",buildTrackingParams());
                        break;
                    }
                }
            } else {
                if (ActivatorErrorCode.BUSINESS_NETWORK_ERROR.getErrorCode().equals(errorBean.getErrCode())) {
                    for (TyDiscoverDeviceData data : devices) {
                        StatTracker.getInstance().trackEventWithParams("2cd9f258af4b38e405c422f96292933c",buildTrackingParams());
                        view.showDeviceFailed(data.getPositionInList(), failureText);
                    }

                } else {
                    for (TyDiscoverDeviceData data : devices) {
                        if (data.getMac().equals(id)) {
                            StatTracker.getInstance().trackEventWithParams("2cd9f258af4b38e405c422f96292933c",buildTrackingParams());
                            view.showDeviceFailed(data.getPositionInList(), failureText);
                            break;
                        }
                    }
                }

            }

        } else {
            // For BLE Wi-Fi every retryable error ends in view.onWifiPasswordError; in single mode
            // only the matching UUID row goes to RETRY, while during add-all every processing row
            // that needs Wi-Fi is marked, BLE_WIFI rows as RETRY and others as failed.
            if (errorBean.getMode() == ActivatorMode.BLE_WIFI) {
                id = errorBean.getId();
                if (errorBean.isCanRetry()) {
                    if (!isAllAdd) {
                        for (TyDiscoverDeviceData data : devices) {
                            if (data.getUuid().equals(id)) {
                                StatTracker.getInstance().trackEventWithParams("2cd9f258af4b38e405c422f96292933c",buildTrackingParams());
                                view.showDeviceRetry(data.getPositionInList(), failureCodeText);
                                break;
                            }
                        }
                    } else {
                        for (TyDiscoverDeviceData data : view.getDeviceList()) {
                            if (data.getDeviceState() == TyDeviceStateEnum.DEVICE_PROCESS_STATE && data.isNeedWifiDevice()) {
                                if (data.getDeviceType() == ConnectType.BLE_WIFI) {
                                    view.showDeviceRetry(data.getPositionInList(), failureCodeText);
                                } else {
                                    view.showDeviceFailed(data.getPositionInList(), failureText);
                                }
                                StatTracker.getInstance().trackEventWithParams("2cd9f258af4b38e405c422f96292933c",buildTrackingParams());
                            }
                        }
                    }
                    view.onWifiPasswordError();
                } else {
                    for (TyDiscoverDeviceData data : devices) {
                        if (data.getUuid().equals(id)) {
                            StatTracker.getInstance().trackEventWithParams("2cd9f258af4b38e405c422f96292933c",buildTrackingParams());
                            view.showDeviceFailed(data.getPositionInList(), failureText);
                            break;
                        }
                    }
                }
            } else {
                // Any other mode, such as single BLE or mesh gateway, fails every row of the
                // batch.
                for (TyDiscoverDeviceData data : devices) {
                    StatTracker.getInstance().trackEventWithParams("2cd9f258af4b38e405c422f96292933c",buildTrackingParams());
                    view.showDeviceFailed(data.getPositionInList(), failureText);
                }
            }

        }

        // SIG mesh, mesh sub and mesh gateway errors do not start the next device; those modes
        // move on only through onFinish or a later user action.
        if (!errorBean.getMode().equals(ActivatorMode.SIGMESH_SUB) && !errorBean.getMode().equals(ActivatorMode.MESH_SUB)
                && !errorBean.getMode().equals(ActivatorMode.MESH_GW)) {
            activateNext();
        }
    }
}
