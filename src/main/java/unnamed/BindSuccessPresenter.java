/*
 * Presenter for the screen shown after pairing: it asks a room-list model to load rooms, and the
 * model posts results to this presenter's handler. On either room result it builds the device list
 * for the view from the shared device cache and starts a Blue Mesh or SIG mesh client when cached
 * devices need one. It registers on the SDK event bus in the constructor and unregisters in
 * onDestroy; each event rebuilds the device list from the same cache. It also renames devices,
 * assigns devices to rooms with a shared completion count, and opens a feedback page for a device.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.deviceconfig.base.bean.DevConfigFacadeBean;
import com.tuya.smart.deviceconfig.base.contract.IBindDeviceSuccessView;
import com.tuya.smart.deviceconfig.base.eventbus.event.DevConfigSuccessUpdateEvent;
import com.tuya.smart.deviceconfig.base.interfaces.ISuccessCallback;
import com.tuya.smart.deviceconfig.base.model.interfaces.IBindDeviceSucModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.bluemesh.IMeshDevListener;
import com.tuya.smart.sdk.bean.BlueMeshBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.SigMeshBean;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BindSuccessPresenter extends BasePresenter implements DevConfigSuccessUpdateEvent {

    protected final Context context;
    protected final IBindDeviceSuccessView view;

    protected IBindDeviceSucModel model;
    protected boolean guestStrongBindUnsupported;

    /**
     * Set to true by the listener registered in startMeshClients once a status update lists an
     * online node; while a flag stays false, each later call with a matching device starts that
     * client and registers a listener again.
     */
    private boolean blueMeshConnected;
    private boolean sigMeshConnected;

    /**
     * Device ids seen in onDeviceListLoaded, kept without duplicates; ids from active-limit
     * entries are never added.
     */
    protected List<String> boundDevIds = new ArrayList<>();

    /**
     * Shared by all callbacks of one addDevicesToRoom call and reset to zero at the start of each
     * call.
     */
    private int completedCount = 0;

    public BindSuccessPresenter(Context context, IBindDeviceSuccessView view) {
        this.context = context;
        this.view = view;

        // The registration is undone in onDestroy; the model gets mHandler, so its results come
        // back through handleMessage.
        TuyaSdk.getEventBus().register(this);
        model = new HomeRoomListModel(this.context, mHandler);
        initModel();
    }

    public synchronized boolean isBlueMeshConnected() {
        return blueMeshConnected;
    }

    public boolean isSigMeshConnected() {
        return sigMeshConnected;
    }

    public boolean isGuestStrongBindUnsupported() {
        return guestStrongBindUnsupported;
    }

    public void refreshMeshDevices() {
        // Rebuilds the shown list from the cached devices and limits, then checks the same cached
        // devices for mesh types.
        onDeviceListLoaded(DeviceCache.getInstance().getDevices(), DeviceCache.getInstance().getActiveLimits());
        startMeshClients(DeviceCache.getInstance().getDevices());
    }

    public List<String> getBoundDevIds() {
        return boundDevIds;
    }

    public void startMeshClients(List<DeviceBean> deviceBeans) {
        // Each device is looked up again in the SDK data cache; ids with no cached bean count
        // toward neither type, and a Blue Mesh device is not also checked for SIG mesh.
        boolean hasBlueMeshDev = false;
        boolean hasSIGMeshDev = false;
        if (deviceBeans != null && !deviceBeans.isEmpty()) {
            for (DeviceBean deviceBean : deviceBeans) {
                DeviceBean bean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceBean.getDevId());
                if (bean != null) {
                    if (bean.isBlueMesh()) {
                        hasBlueMeshDev = true;
                    } else if (bean.isSigMesh()) {
                        hasSIGMeshDev = true;
                    }
                }
            }
        }

        if (!sigMeshConnected && hasSIGMeshDev) {
            // A home id of 0 means no current home, so no client is started.
            long homeId = ActivatorStore.getCurrentHomeId();
            if (homeId != 0) {
                ITuyaHome home = TuyaHomeSdk.newHomeInstance(homeId);
                if (home.getHomeBean() == null) {
                    // Returning here also skips the Blue Mesh block below, even when Blue Mesh
                    // devices were found.
                    return;
                }
                List<SigMeshBean> sigMeshBeenList = home.getHomeBean().getSigMeshList();
                SigMeshBean sigMesh = null;
                // Only the first SIG mesh of the home is used.
                if (sigMeshBeenList != null && !sigMeshBeenList.isEmpty()) {
                    sigMesh = sigMeshBeenList.get(0);
                }
                if (sigMesh != null) {
                    TuyaHomeSdk.getTuyaSigMeshClient().startClient(sigMesh);
                    IMeshDevListener meshDevListener = new MeshDevListenerAdapter() {
                        @Override
                        public void onStatusChanged(List<String> onlineNodes, List<String> offlineNodes, String sub) {
                            if (null != onlineNodes && !onlineNodes.isEmpty()) {
                                // Only online nodes set the flag; an update listing only offline
                                // nodes leaves it false.
                                sigMeshConnected = true;
                            }
                        }
                    };
                    TuyaHomeSdk.newSigMeshDeviceInstance(sigMesh.getMeshId()).registerMeshDevListener(meshDevListener);
                }
            }
        }


        if (!blueMeshConnected && hasBlueMeshDev) {
            long homeId = ActivatorStore.getCurrentHomeId();
            if (homeId != 0) {
                ITuyaHome home = TuyaHomeSdk.newHomeInstance(homeId);
                if (home.getHomeBean() == null) {
                    return;
                }
                List<BlueMeshBean> blueMeshBeenList = home.getHomeBean().getMeshList();
                BlueMeshBean blueMesh = null;
                if (blueMeshBeenList != null && !blueMeshBeenList.isEmpty()) {
                    // Only the first Blue Mesh network of the home is used.
                    blueMesh = blueMeshBeenList.get(0);
                }
                if (blueMesh != null) {
                    TuyaHomeSdk.getTuyaBlueMeshClient().startClient(blueMesh);
                    IMeshDevListener meshDevListener = new MeshDevListenerAdapter() {
                        @Override
                        public void onStatusChanged(List<String> onlineNodes, List<String> offlineNodes, String sub) {
                            if (null != onlineNodes && !onlineNodes.isEmpty()) {
                                blueMeshConnected = true;
                            }
                        }
                    };
                    TuyaHomeSdk.newBlueMeshDeviceInstance(blueMesh.getMeshId()).registerMeshDevListener(meshDevListener);
                }
            }
        }


    }

    public void showRenameDialog(final String devId, final String name, final ISuccessCallback successCallback) {
        FamilyDialogUtils.showInputDialog((Activity) context, context.getString(AppResource.StringRes.rename),
                "",
                name,
                context.getString(AppResource.StringRes.ty_cancel),
                context.getString(AppResource.StringRes.save), new FamilyDialogUtils.InputDialogListener() {
                    @Override
                    public boolean onConfirm(String text) {
                        // An empty or null name shows a toast and returns false without calling
                        // the server; whitespace-only text counts as non-empty.
                        if (text == null || text.length() == 0) {
                            ToastHelper.showToastRes(context, AppResource.StringRes.device_name_is_null);
                            return false;
                        } else {
                            renameDeviceOnServer(devId, text, successCallback);
                        }
                        return true;
                    }
                });
    }

    private void initModel() {
        model.loadRoomList();
    }

    private void renameDeviceOnServer(String devId, final String name, final ISuccessCallback successCallback) {
        // The rename is asynchronous; the callback receives the new name only on success, and both
        // outcomes show a toast.
        TuyaHomeSdk.newDeviceInstance(devId).renameDevice(name, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                ToastHelper.showToast(context, context.getString(AppResource.StringRes.fail) + " " + errorMessage);
            }

            @Override
            public void onSuccess() {
                if (successCallback != null) {
                    successCallback.a(name);
                }
                ToastHelper.showToast(context, context.getString(AppResource.StringRes.success));
            }
        });
    }

    @Override
    public boolean handleMessage(Message msg) {
        Result result;
        // Codes 5 and 6 both carry a Result; after the room outcome is shown, the device list and
        // mesh clients are refreshed either way.
        switch (msg.what) {
            case 5:
                result = (Result) msg.obj;
                List result2 = (List) result.obj;
                view.showRooms(result2);
                refreshMeshDevices();
                break;
            case 6:
                result = (Result) msg.obj;
                view.showRoomsError(result.error);
                refreshMeshDevices();
                break;
            case 10:
                break;
            case 11:
                ToastHelper.showErrorToast(context, context.getString(AppResource.StringRes.ty_ez_status_failed));
                break;
            default:
                break;
        }
        // Every message, handled or not, is also passed to the base handler.
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TuyaSdk.getEventBus().unregister(this);
        DeviceCache.getInstance().clear();
    }

    protected void onDeviceListLoaded(List<DeviceBean> deviceBeen, List<TyDeviceActiveLimitBean> limitDevices) {
        List<DevConfigFacadeBean> deviceBeanList = new ArrayList<DevConfigFacadeBean>();
        // Dedupes by device id across both lists: a repeated id keeps its first entry, and a limit
        // entry whose id already came from the device list is skipped. Example: devices A, A and
        // limits A, B give entries A and B, with only B carrying error fields.
        Map<String, DevConfigFacadeBean> deviceMap = new HashMap<>();
        if (deviceBeen != null) {
            for (DeviceBean deviceBean : deviceBeen) {
                if (!deviceMap.containsKey(deviceBean.getDevId())) {
                    DevConfigFacadeBean bean = new DevConfigFacadeBean();
                    bean.setDevId(deviceBean.getDevId());
                    bean.setIconUrl(deviceBean.getIconUrl());
                    bean.setName(deviceBean.getName());
                    bean.setDevUUID(deviceBean.getUuid());
                    deviceBeanList.add(bean);
                    deviceMap.put(deviceBean.getDevId(), bean);
                }
                // contains() keeps boundDevIds free of duplicates even when the input repeats an
                // id.
                if (boundDevIds != null && !boundDevIds.contains(deviceBean.getDevId())) {
                    boundDevIds.add(deviceBean.getDevId());
                }
            }
        }

        if (limitDevices != null) {
            for (TyDeviceActiveLimitBean bean : limitDevices) {
                if (!deviceMap.containsKey(bean.getId())) {
                    DevConfigFacadeBean facadeBean = new DevConfigFacadeBean();
                    facadeBean.setName(bean.getName());
                    facadeBean.setFailStatus(bean.getErrorMsg());
                    facadeBean.setIconUrl(bean.getIconUrl());
                    facadeBean.setDevId(bean.getId());
                    facadeBean.setErrorCode(bean.getErrorCode());
                    facadeBean.setDevUUID(bean.getUuid());
                    deviceBeanList.add(facadeBean);
                    deviceMap.put(bean.getId(), facadeBean);
                    // Latches: once one limit entry carries the guest strong-bind error code,
                    // later entries can't clear the flag, and no call resets it.
                    if (!guestStrongBindUnsupported) {
                        guestStrongBindUnsupported = TextUtils.equals(bean.getErrorCode(), "GUEST_NOT_SUPPORT_STRONG_BIND");
                    }
                }
            }
        }
        // The view gets a new list each time, an empty one when both inputs are null.
        view.showDevices(deviceBeanList);
    }

    public void addDevicesToRoom(final HashMap<String, Long> roomDevIds) {
        Iterator iterator = roomDevIds.entrySet().iterator();
        // Anonymous callbacks can't change a local int, so the failure count lives in a
        // one-element array.
        final int[] failedCount = new int[]{0};
        // The total compared against is roomDevIds.size(), read when each callback runs; with an
        // empty map no callback runs, so showAddResult is never called and loading stays shown.
        completedCount = 0;
        this.view.showLoading(true);
        while (iterator.hasNext()) {
            final Map.Entry<String, Long> entry = (Map.Entry) iterator.next();
            final String devId = (String) entry.getKey();
            TuyaHomeSdk.newRoomInstance((entry.getValue())).addDevice(devId, new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    failedCount[0]++;
                    completedCount++;
                    // The reply that brings completedCount to the map size reports once; e.g. 3
                    // devices with one error give showAddResult(1) after the third reply, in
                    // whatever order replies arrive.
                    if (completedCount == roomDevIds.size()) {
                        showAddResult(failedCount[0]);
                    }
                }

                @Override
                public void onSuccess() {
                    completedCount++;
                    if (completedCount == roomDevIds.size()) {
                        showAddResult(failedCount[0]);

                    }
                }
            });
        }
    }

    private void showAddResult(int failedCount) {
        view.showLoading(false);
        // Zero failures finish at once; otherwise finishing waits for the dialog's confirm button,
        // and its cancel callback only returns true.
        if (failedCount == 0) {
            view.onBindFinished();
        } else {
            // The failure count fills the placeholder in the string resource, e.g. 2 for two
            // failed devices.
            String msg = String.format(context.getString(AppResource.StringRes.ty_config_dev_fialed_count), failedCount);
            FamilyDialogUtils.a(context, (context.getString(AppResource.StringRes.ty_simple_confirm_title)),
                    msg,
                    context.getString(AppResource.StringRes.ty_ez_status_failed_know),
                    "", new BooleanConfirmAndCancelListener() {
                        @Override
                        public boolean onConfirm(Object o) {
                            view.onBindFinished();
                            return true;
                        }

                        @Override
                        public boolean onCancel(Object o) {
                            return true;
                        }
                    });
        }
    }

    public void openFeedback(String devId, String uuid) {
        // A null id shows a toast instead of opening feedback; a null uuid is still passed on.
        if (devId == null) {
            ToastHelper.showToastRes(context, AppResource.StringRes.ty_config_id_not_found);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("hdId", devId);
            bundle.putString("extra_from", "choose_feedback");
            // Besides the device id and uuid, the request carries the current network region and
            // fixed source and type values for the add_feedback route.
            bundle.putInt("hdType", 8);
            bundle.putString("uuid", uuid);
            bundle.putString("region", TuyaSmartNetWork.getRegion());
            SchemeRouter.openRequest(SchemeRouter.buildRequest(context, "add_feedback").putExtras(bundle));
        }
    }

    @Override
    public void onEvent(DevConfigEvent event) {
        // The event's contents are ignored; the list is rebuilt from the shared cache.
        onDeviceListLoaded(DeviceCache.getInstance().getDevices(), DeviceCache.getInstance().getActiveLimits());
    }

    // No-op base so listeners only override the callbacks they need.
    abstract static class MeshDevListenerAdapter implements IMeshDevListener {

        /**
         * Private, so only code inside BindSuccessPresenter can subclass it, as the two mesh
         * listeners do.
         */
        private MeshDevListenerAdapter() {
        }

        @Override
        public void onNetworkStatusChanged(String mac, boolean status) {

        }
        @Override
        public void onDpUpdate(String mac, String dps, boolean status) {

        }
        @Override
        public void onRemoved(String mac) {

        }

        @Override
        public void onStatusChanged(List<String> onlineNodes, List<String> offlineNodes, String sub) {

        }

        @Override
        public void onRawDataUpdate(byte[] bytes) {

        }

        @Override
        public void onDevInfoUpdate(String mac) {

        }
    }
}
