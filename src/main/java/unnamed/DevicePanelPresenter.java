/*
 * Binds one Tuya device, fixed by devId, to a React Native panel view. It creates an SDK device
 * handle and a gateway handle, then registers itself as the device listener and an anonymous
 * sub-device listener, and sends their callbacks on to the view. Requests from the view go to the
 * device handle or to DevicePropertyBusiness: reading or publishing dps, querying dps, reading
 * properties, renaming, opening alarm screens. Device state reaches JS as a WritableMap built by
 * convertDeviceBean, from the SDK cache or, for virtual devices, from VirtualDeviceManager. An
 * online event for the device can rebuild both handles, and onDestroy releases them, the firmware
 * helper and the toast state.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.api.IPropertyCallback;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ISubDevListener;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaGateway;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.enums.TYDevicePublishModeEnum;
import com.tuyasmart.stencil.event.DeviceRelinkEvent;
import com.tuyasmart.stencil.event.ScanEvent;

import java.util.List;
import java.util.Map;

/**
 * devId never changes for the life of the presenter, but the device, gateway and subDevListener
 * references are replaced each time initDevice runs.
 */
public class DevicePanelPresenter extends BasePresenter2 implements IDevListener, DeviceRelinkEvent, ScanEvent {
    /**
     * Created once in the constructor; onResume releases its upgrade and onDestroy calls
     * destroyAll on it.
     */
    protected FirmwareUpgradeHelper panelHelper;
    private final String devId;
    /**
     * Replaced by initDevice, which destroys the previous handle before creating the new one.
     */
    private ITuyaDevice device;
    private ITuyaGateway gateway;
    private ISubDevListener subDevListener;
    /**
     * Copied from the cached bean in initDevice; if no bean is cached it keeps its previous value,
     * false at first, and that value is what the firmware check receives.
     */
    private boolean isShare;
    /**
     * Set only by the three-argument constructor, after the two-argument constructor has returned;
     * it picks the bean source in getDeviceMap and is exported as isVDevice.
     */
    private boolean isVirtualDevice = false;
    /**
     * Set by onEvent(DeviceRemoveEvent) and never reset, so once it is true onRemoved shows no
     * dialog for the rest of this presenter's life.
     */
    private boolean removeEventReceived;

    /**
     * Returns the same map as getDeviceMap, which is null when no bean is found.
     */
    @Override
    public Object getDeviceInfo() {
        return getDeviceMap();
    }

    /**
     * devId must be assigned before initDevice, which reads it; initPanelHelper comes after
     * initDevice so that isShare is already filled when the check runs.
     */
    public DevicePanelPresenter(Activity activity, String devId) {
        super(activity);
        this.devId = devId;
        initDevice();
        initPanelHelper();
    }

    public DevicePanelPresenter(Activity activity, String devId, boolean isVirtualDevice) {
        this(activity, devId);
        this.isVirtualDevice = isVirtualDevice;
    }

    /**
     * Runs from the constructor and again from onEvent(DeviceOnlineEvent), so each step first
     * releases what an earlier call created.
     */
    private void initDevice() {
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (device != null) device.onDestroy();
        device = TuyaHomeSdk.newDeviceInstance(devId);
        if (deviceBean != null) {
            isShare = deviceBean.getIsShare();
        }
        if (!isVirtualDevice) registerDevListener();
        initGateway();
    }

    /**
     * Unregisters the old gateway's sub-device listener before creating a new gateway, so only the
     * newest listener stays registered.
     */
    private void initGateway() {
        if (gateway != null) gateway.unRegisterSubDevListener();
        gateway = TuyaHomeSdk.newGatewayInstance(devId);
        subDevListener = new ISubDevListener() {
            @Override
            public void onSubDevDpUpdate(String nodeId, String dps) {
                // Node ids are resolved only within this gateway, and updates for a node with no
                // cached bean are dropped without notice.
                DeviceBean subDevBean = TuyaHomeSdk.getDataInstance().getSubDeviceBeanByNodeId(devId, nodeId);
                if (subDevBean != null) {
                    String subDevId = subDevBean.getDevId();
                    // Picks the view callback from the parent gateway's is433Wifi flag, not from
                    // the sub-device.
                    if (TuyaHomeSdk.getDataInstance().getDeviceBean(devId).is433Wifi()) {
                        DevicePanelPresenter.this.view.on433SubDeviceDpUpdate(subDevId, dps);
                    } else {
                        view.onSubDeviceDpUpdate(subDevId, dps);
                    }
                }
            }

            @Override
            public void onSubDevRemoved(String nodeId) {
                // Looks the node id up with getDeviceBean; when nothing is cached,
                // convertDeviceBean returns null and the view gets "rm" with a null map.
                DeviceBean subDevBean = TuyaHomeSdk.getDataInstance().getDeviceBean(nodeId);
                view.onSubDeviceChanged(nodeId, "rm", convertDeviceBean(subDevBean));
            }

            @Override
            public void onSubDevAdded(String nodeId) {
                DeviceBean subDevBean = TuyaHomeSdk.getDataInstance().getDeviceBean(nodeId);
                view.onSubDeviceChanged(nodeId, "add", convertDeviceBean(subDevBean));
            }

            @Override
            public void onSubDevInfoUpdate(String devId) {
                // This parameter shadows the devId field, so the lookup and the callback use the
                // sub-device's own id.
                DeviceBean subDevBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
                view.onSubDeviceInfoUpdate(devId, convertDeviceBean(subDevBean));
            }

            @Override
            public void onSubDevStatusChanged(List<String> onlineList, List<String> offlineList) {
                // Online and offline ids are handled the same way: the view gets the fresh bean,
                // and the bean's own isOnline flag carries the status, not the list it came from.
                for (String onLine : onlineList) {
                    DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getSubDeviceBeanByNodeId(devId, onLine);
                    if (deviceBean != null) {
                        view.onSubDeviceInfoUpdate(deviceBean.getDevId(), convertDeviceBean(deviceBean));
                    }
                }
                for (String offline : offlineList) {
                    DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getSubDeviceBeanByNodeId(devId, offline);
                    if (deviceBean != null) {
                        view.onSubDeviceInfoUpdate(deviceBean.getDevId(), convertDeviceBean(deviceBean));
                    }
                }
            }
        };
        gateway.registerSubDevListener(subDevListener);
    }

    private void initPanelHelper() {
        panelHelper = new FirmwareUpgradeHelper();
        // runOnUiThread runs the check immediately when the constructor is already on the UI
        // thread and posts it otherwise.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                panelHelper.checkFirmwareUpgrade(activity, devId, isSpecialAbility(), isShare);
            }
        });
    }

    /**
     * True only when a bean is cached and its ability equals 5; it feeds the firmware check and
     * decides whether an online event rebuilds the handles.
     */
    private boolean isSpecialAbility() {
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        return deviceBean != null && deviceBean.getAbility() == 5;
    }


    private void registerDevListener() {
        device.registerDevListener(this);
    }

    @Override
    public void getDp(String dp, final IResultCallback callback) {
        // Calls the device handle made by the latest initDevice, so a rebuild takes effect for
        // later calls.
        device.getDp(dp, callback);
    }

    @Override
    public void publishDps(String dps, final IResultCallback callback) {
        // No publish mode is given here, so the SDK chooses the route; the next two methods force
        // local or internet mode.
        device.publishDps(dps, callback);
    }

    @Override
    public void publishDpsLocal(String dps, final IResultCallback callback) {
        device.publishDps(dps, TYDevicePublishModeEnum.TYDevicePublishModeLocal, callback);
    }

    @Override
    public void publishDpsInternet(String dps, final IResultCallback callback) {
        device.publishDps(dps, TYDevicePublishModeEnum.TYDevicePublishModeInternet, callback);
    }

    @Override
    public void queryDps(List<Integer> dps, final IResultCallback callback) {
        // Asks the device to report the listed dp ids instead of reading cached values.
        device.getInitiativeQueryDpsInfoWithDpsArray(dps, callback);
    }

    @Override
    public void newAlarm(String schema, String dp, int pos, int pos1) {
        // devId fills both the gwid and devid extras; schema goes into extra_dp, dp becomes the
        // task name, pos the repeat mode and pos1 the title background color.
        Bundle bundle = new Bundle();
        bundle.putString("extra_gwid", devId);
        bundle.putString("extra_devid", devId);
        bundle.putString("extra_dp", schema);
        bundle.putString("extra_task_name", dp);
        bundle.putInt("extra_repeat_mode", pos);
        bundle.putInt("extra_title_background_color", pos1);
        ActivityRouter.route(ActivityRouter.build(activity, "newAlarm", bundle));
    }

    @Override
    public void alarm(String taskId) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_gwid", devId);
        bundle.putString("extra_devid", devId);
        // The task id travels under extra_dp, the same key newAlarm uses for the schema.
        bundle.putString("extra_dp", taskId);
        ActivityRouter.route(ActivityRouter.build(activity, "alarm", bundle));
    }

    private boolean isDeviceExist() {
        // Checks only the SDK cache, never VirtualDeviceManager.
        return TuyaHomeSdk.getDataInstance().getDeviceBean(devId) != null;
    }

    @Override
    public void getProperty(final IPropertyCallback<Map> callback) {
        // When no bean is cached, error "11002" is reported at once and no request is sent.
        if (!isDeviceExist()) {
            callback.onError("11002", "device is removed");
        } else {
            new DevicePropertyBusiness().getPropertyValue(0, devId, new Business.ResultListener<Map>() {
                @Override
                public void onFailure(BusinessResponse response, Map data, String error) {
                    if (callback != null) {
                        callback.onError(response.getErrorCode(), response.getErrorMsg());
                    }
                }

                @Override
                public void onSuccess(BusinessResponse response, Map data, String error) {
                    if (callback != null) {
                        callback.onSuccess(data);
                    }
                }
            });
        }
    }

    @Override
    public void renameDevice(String name, String schema, final IResultCallback callback) {
        if (!isDeviceExist()) {
            callback.onError("11002", "device is removed");
        } else {
            // The rename uses the same removed-device guard; success passes no data back.
            new DevicePropertyBusiness().savePropertyValue(0, devId, name, schema, new Business.ResultListener<Boolean>() {
                @Override
                public void onFailure(BusinessResponse response, Boolean data, String error) {
                    if (callback != null) {
                        callback.onError(response.getErrorCode(), response.getErrorMsg());
                    }
                }

                @Override
                public void onSuccess(BusinessResponse response, Boolean data, String error) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            });
        }
    }

    public int getDeviceType() {
        // Returns 4 when no bean is cached, else 2 or 1 by group support; for example, a cached
        // bean without group support gives 1.
        if (!isDeviceExist()) return 4;
        return isSupportGroup() ? 2 : 1;
    }

    private boolean isSupportGroup() {
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        return deviceBean != null && deviceBean.isSupportGroup();
    }

    // Virtual devices get a tip message instead of the real panel behaviour
    private boolean handleVirtualDevice() {
        // Message 1010 becomes the taste_device_support toast in handleMessage; the flag is
        // returned so the caller can pass it on.
        if (isVirtualDevice) mHandler.sendEmptyMessage(1010);
        return isVirtualDevice;
    }

    @Override
    public void onDpUpdate(String devId, String dps) {
        L.i("<==>", "Report dps：" + dps);
        // Any id other than this device's is treated as a sub-device update.
        if (TextUtils.equals(devId, this.devId)) {
            view.onDeviceDpUpdate(dps);
        } else {
            view.onSubDeviceDpUpdate(devId, dps);
        }
    }

    @Override
    public void onRemoved(String devId) {
        L.d("RNDevicePanelPresenter", "onRemoved" + devId);
        // The dialog request goes to "home" only when no DeviceRemoveEvent has arrived, the
        // activity is not finishing and a current activity exists.
        if (!removeEventReceived && !activity.isFinishing() && AppExiter.getCurrentActivity() != null) {
            DialogBundleBuilder builder = new DialogBundleBuilder(activity, "home");
            builder.putParam("event_type" , "show_dialog");
            builder.putParam("dialog_id" , "devRemove");
            builder.putParam("dialog_txt" , activity.getString(ResourceIds18.StringIds.device_has_unbinded));
            ActivityRouter.route(builder);
        }
    }

    public void onEvent(DeviceRemoveEvent event) {
        removeEventReceived = true;
    }


    @Override
    public void onResume() {
        super.onResume();
        if (panelHelper != null) {
            // Each resume releases the helper's upgrade state.
            panelHelper.releaseUpgrade();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public boolean handleMessage(Message msg) {
        // 1010 shows a fixed string; 1011 treats arg1 as a string resource id. Every message is
        // still passed to super, and super's result is returned.
        switch (msg.what) {
            case 1010:
                ToastUtils.showToast(activity, ResourceIds18.StringIds.taste_device_support);
                break;
            case 1011:
                ToastUtils.showToast(activity, msg.arg1);
                break;
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onEvent(DpsEvent dpsEvent) {
        view.onDpsEvent(dpsEvent);
    }

    @Override
    public void onEvent(DeviceOnlineEvent onlineEvent) {
        // Events for other devices are ignored; for this one the view is told it is online, and
        // the handles are rebuilt unless isSpecialAbility is true.
        if (onlineEvent.getDevId().equals(devId)) {
            view.onDeviceOnlineChanged(true);
            if (!isSpecialAbility()) initDevice();
        }
    }


    @Override
    public void onStatusChanged(String devId, boolean online) {
        // The online flag goes to the view first, then the cached local-online flag for the same
        // id.
        view.onDeviceOnlineChanged(online);
        refreshOnlineStatus(devId);
    }

    private void refreshOnlineStatus(String devId) {
        // Uses the reported id, which may differ from the field; nothing is sent when no bean is
        // cached.
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (deviceBean != null) {
            view.onLocalOnlineChanged(deviceBean.getIsLocalOnline());
        }
    }

    @Override
    public void onNetworkStatusChanged(String devId, boolean online) {
        view.onNetworkStatusChanged(online);
        refreshOnlineStatus(devId);
    }

    @Override
    public void onDevInfoUpdate(String devId) {
        // The view is notified with no data, and the devId argument is not used.
        view.onDeviceInfoUpdate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, then the device handle, the gateway listener and the helper
        // are released; ToastUtils.release is a static call.
        device.onDestroy();
        if (gateway != null) {
            gateway.unRegisterSubDevListener();
        }
        if (panelHelper != null) {
            panelHelper.destroyAll();
        }
        ToastUtils.release();
    }

    public String getDeviceName() {
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (deviceBean == null) {
            // Returns an empty string, not null, when no bean is cached.
            return "";
        }
        return deviceBean.getName();
    }

    public WritableMap getDeviceMap() {
        return convertDeviceBean(isVirtualDevice ? VirtualDeviceManager.getInstance().getDeviceBean(devId) : TuyaHomeSdk.getDataInstance().getDeviceBean(devId));
    }


    @Override
    public WritableMap convertDeviceBean(DeviceBean deviceBean) {
        if (deviceBean == null) return null;
        // Home and room ids are longs but go into the map as doubles, because WritableMap has no
        // long setter.
        long homeId = FamilyPanelUtils.getCurrentFamilyId(activity);
        long roomId = FamilyPanelUtils.getRoomId(deviceBean.getDevId());
        WritableMap devMap = Arguments.createMap();
        devMap.putArray("schema", MapConverter.toWritableArray(deviceBean.getSchemaMap()));
        devMap.putBoolean("isOnline", deviceBean.getIsOnline());
        devMap.putMap("dps", MapConverter.toWritableMap((Object) deviceBean.getDps()));
        // The attribute is parsed from its string form into a double.
        devMap.putDouble("attribute", Double.parseDouble(String.valueOf(deviceBean.getAttribute())));
        // The capability key is left out when the bean has no product bean.
        if (deviceBean.getProductBean() != null) {
            devMap.putInt("capability", deviceBean.getProductBean().getCapability());
        }
        devMap.putInt("ability", deviceBean.getAbility());
        devMap.putString("icon", deviceBean.getIconUrl());
        devMap.putString("devId", deviceBean.getDevId());
        devMap.putString("gwId", deviceBean.getDevId());
        devMap.putString("name", deviceBean.getName());
        devMap.putString("ui", deviceBean.getUi());
        devMap.putString("verSw", deviceBean.getVerSw());
        devMap.putBoolean("isShare", deviceBean.getIsShare());
        devMap.putMap("uiConfig", MapConverter.toWritableMap((Object) deviceBean.getUiConfig()));
        // Taken from the presenter, not the bean, so sub-device maps built here carry the parent's
        // flag.
        devMap.putBoolean("isVDevice", isVirtualDevice);
        // The part of ui before the first underscore, for example "abc_def" gives "abc"; with no
        // underscore the whole string is kept.
        devMap.putString("uiId", deviceBean.getUi().split("_")[0]);
        devMap.putString("bv", deviceBean.getBv());
        devMap.putString("uiPhase", deviceBean.getUiPhase());
        devMap.putString("productId", deviceBean.getProductId());
        devMap.putMap("panelConfig", MapConverter.convertPanelConfig(deviceBean.getPanelConfig()));
        devMap.putBoolean("isLocalOnline", deviceBean.getIsLocalOnline());
        devMap.putString("pcc", "");
        // A null or empty node id becomes "".
        devMap.putString("nodeId", TextUtils.isEmpty(deviceBean.getNodeId()) ? "" : deviceBean.getNodeId());
        devMap.putDouble("homeId", homeId);
        devMap.putDouble("roomId", roomId);
        devMap.putString("parentId", deviceBean.getMeshId());
        devMap.putString("uuid", deviceBean.getUuid());
        devMap.putDouble("activeTime", deviceBean.getTime());
        devMap.putDouble("devAttribute", deviceBean.getDevAttribute());
        // dpName is added only when it holds at least one entry.
        if (deviceBean.getDpName() != null && deviceBean.getDpName().size() > 0) {
            devMap.putMap("dpName", ReactBundleConverter.toWritableMap(deviceBean.getDpName()));
        }
        return devMap;
    }

    @Override
    public void openDevicePanel() {
        // Arguments are evaluated left to right, so handleVirtualDevice queues its toast message
        // before getDeviceType and getDeviceName read the cache.
        FamilyPanelUtils.gotoPanelMore(activity, handleVirtualDevice(), getDeviceType(), devId, getDeviceName(), -1L);
    }

}
