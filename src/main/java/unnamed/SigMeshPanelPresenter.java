/*
 * Drives the control panel of a single sig-mesh device and, when that device is a sig-mesh Wi-Fi
 * gateway, its sub-devices. The constructor resolves the cached bean and mesh id, creates the mesh
 * and device handles, and registers a mesh listener. It then pushes the initial online status,
 * queries the node's status, starts an OTA check, and may register a sub-device listener.
 * `statusSynced` links the status query's callback to `onStatusChanged`: a node coming online
 * triggers a new query until one succeeds, and going offline clears the flag. `send` drops a
 * `work_mode` value equal to the cached one before publishing the rest to the node. `onDestroy`
 * unregisters the listeners and releases the handles.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.facebook.react.bridge.WritableMap;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.api.IPropertyCallback;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.bluemesh.activity.MeshAlarmActivity;
import com.tuya.smart.bluemesh.activity.MeshOtaUpdateActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panel.newota.activity.OTAUpdateActivity;
import com.tuya.smart.panel.newota.manager.OTABaseCheckManager;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ISubDevListener;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaGateway;
import com.tuya.smart.sdk.api.bluemesh.IMeshDevListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SigMeshPanelPresenter extends BasePresenter2 {


    private final String devId;
    private String meshId;
    private DeviceBean deviceBean;
    private ITuyaBlueMeshDevice meshDevice;
    /**
     * Set by `onEvent(EmptyPlaceholderA)`. Once true, removing this device no longer opens the
     * unbind dialog.
     */
    private boolean finished;
    private ITuyaDevice device;
    /**
     * True only after a `querySubDevStatus` call succeeds. Cleared when that call fails or when
     * this node is reported offline.
     */
    private boolean statusSynced = false;
    /**
     * Created only in `initSubDevListener`, which runs just for sig-mesh Wi-Fi devices. Otherwise
     * it stays null, and `onDestroy` checks for that.
     */
    private ITuyaGateway gateway;

    public SigMeshPanelPresenter(Activity activity, String devId) {
        super(activity);
        this.devId = devId;
        deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (deviceBean != null) {
            meshId = deviceBean.getMeshId();
        }
        if (meshId == null) {
            meshId = "";
        }
        meshDevice = TuyaHomeSdk.newSigMeshDeviceInstance(meshId);
        device = TuyaHomeSdk.newDeviceInstance(devId);
        L.d("SigMeshPanelPresenter", "devId:"+devId+"  mMeshId:"+meshId);

        meshDevice.registerMeshDevListener(new IMeshDevListener() {
            @Override
            public void onDpUpdate(String nodeId, String dps, boolean online) {
                L.d("SigMeshPanelPresenter", "nodeId:"+nodeId+ " now nodeId:"+deviceBean.getNodeId()+"  dps:"+dps);

                // Updates for other nodes are ignored. For this node, the dps are reported whether
                // `online` is true or false.
                if (deviceBean.getNodeId().equals(nodeId)) {
                    if (online) {
                        reportDpUpdate(dps);
                    } else {
                        reportDpUpdate(dps);
                    }

                }
            }

            @Override
            public void onStatusChanged(List<String> onlineStatus, List<String> offlineStatus, String nodeId) {
                // Reads the bean again so the status pushed reflects the cache at event time, not
                // the constructor's snapshot.
                DeviceBean bean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
                if (bean == null) {
                    return;
                }
                if (onlineStatus != null) {
                    for (String online : onlineStatus) {
                        if (TextUtils.equals(bean.getNodeId(), online)) {
                            L.d("SigMeshPanelPresenter", "notify panel online:"+bean.getIsOnline());
                            panelView.updateOnlineStatus(DeviceStatusMapper.map(bean));
                            // Each online event for this node re-queries status while the last
                            // query hasn't succeeded. Once a query succeeds, further online events
                            // only push status.
                            if (!statusSynced) {
                                querySubDevStatus();
                            }
                        }

                    }
                }
                if (offlineStatus != null) {
                    for (String offline : offlineStatus) {
                        if (TextUtils.equals(bean.getNodeId(), offline)) {
                            L.d("SigMeshPanelPresenter", "notify panel online:"+bean.getIsOnline());
                            // Clearing the flag makes the next online event for this node run a
                            // fresh status query.
                            statusSynced = false;
                            panelView.updateOnlineStatus(bean.getIsOnline());
                        }
                    }
                }
            }

            @Override
            public void onNetworkStatusChanged(String s, boolean b) {
                if (TextUtils.equals(s, meshId)) {
                    panelView.updateNetworkStatus(b);
                }
            }

            @Override
            public void onRawDataUpdate(byte[] bytes) {

            }

            @Override
            public void onDevInfoUpdate(String s) {
                if (devId.equals(s)) {
                    panelView.updateDevInfo();
                }
            }

            @Override
            public void onRemoved(String s) {
                L.e("SigMeshPanelPresenter", "onRemoved currentId:" + devId + "  removeId" + s);

                // Removal of this device shows the unbind dialog, unless the presenter is marked
                // finished or the activity is finishing. For a BLE-mesh Wi-Fi device, removal of
                // any other id is forwarded to the panel as an "rm" event with null info.
                if (s.equals(devId)) {
                    if (!finished && !activity.isFinishing()) {
                        SchemeRequest request = new SchemeRequest(SigMeshPanelPresenter.this.activity, "home");
                        request.putString("event_type", "show_dialog");
                        request.putString("dialog_id", "devRemove"); // 标记调用者的标识，可根据需求添加
                        request.putString("dialog_txt", SigMeshPanelPresenter.this.activity.getString(R.string.device_has_unbinded));
                        SchemeRouter.openRequest(request);
                    }
                } else {
                    if (deviceBean.isBleMeshWifi()) {
                        L.e("SigMeshPanelPresenter", "publishSubDevAddOrRemove " + s);
                        panelView.publishSubDevAddOrRemove(s, "rm", null);
                    }
                }
            }
        });
        L.e("SigMeshPanelPresenter", "requestDeviceInfo  " + deviceBean.getIsOnline());

        // Pushes the cached online status right away, before any listener event arrives.
        panelView.updateOnlineStatus(deviceBean.getIsOnline());
        querySubDevStatus();
        try {
            // `checkOtaUpdate` only posts a runnable. This try covers the posting, while the
            // runnable's body runs later on the UI thread, outside this block.
            checkOtaUpdate();
        } catch (Throwable e) {
            // OTA check failures are ignored
        }
        if (deviceBean.isSigMeshWifi()) {
            initSubDevListener();
        }

    }

    private void checkOtaUpdate() {
        // Dialogs and activity starts happen below, so the check runs on the UI thread. The bean
        // is read at run time, and a missing device skips the check.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DeviceBean bean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
                if (bean == null) {
                    return;
                }

                OTABaseCheckManager.autoCheck(activity, devId, new OTABaseCheckManager.ICheckResult() {
                    @Override
                    public void onSuccess(List<UpgradeInfoBean> upgradeInfoBeans, OTABaseCheckManager.CheckStatusEnum type) {
                        // UPDATING reopens the OTA screen only for sig-mesh Wi-Fi devices. READY
                        // shows the upgrade dialog only while the device is online. Other statuses
                        // and errors do nothing.
                        if (type == OTABaseCheckManager.CheckStatusEnum.UPDATING) {
                            if (bean.isSigMeshWifi()) {
                                OTAUpdateActivity.start(activity, devId, false);
                            }
                        } else if (type == OTABaseCheckManager.CheckStatusEnum.READY) {
                            if (bean.getIsOnline()) {
                                OTABaseCheckManager.showUpgradeInfoDialog(activity, devId, upgradeInfoBeans, new OTABaseCheckManager.ICheckResult() {
                                    @Override
                                    public void onSuccess(List<UpgradeInfoBean> upgradeInfoBeans, OTABaseCheckManager.CheckStatusEnum type) {
                                        // On confirmation, Wi-Fi gateways use the general OTA
                                        // screen, while mesh-only devices use the mesh OTA screen,
                                        // which also needs the mesh id.
                                        if (bean.isSigMeshWifi()) {
                                            OTAUpdateActivity.start(activity, devId, false);
                                        } else {
                                            MeshOtaUpdateActivity.start(activity, devId, meshId, false);
                                        }
                                    }

                                    @Override
                                    public void onError(String code, String error) {

                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(String errorCode, String error) {

                    }
                });

            }
        });
    }

    private void initSubDevListener() {
        gateway = TuyaHomeSdk.newGatewayInstance(devId);
        ISubDevListener listener = new ISubDevListener() {
            @Override
            public void onSubDevDpUpdate(String nodeId, String dps) {
                L.d("SigMeshPanelPresenter", "onSubDevDpUpdate() called with: cid = [" + nodeId + "], dpStr = [" + dps + "]");
                // Sub-devices report by node id, so this maps the node to its device bean under
                // this gateway. Unknown nodes are dropped.
                DeviceBean subDevBean = TuyaHomeSdk
                        .getDataInstance().getSubDeviceBeanByNodeId(devId, nodeId);

                if (subDevBean != null) {
                    String subDevId = subDevBean.getDevId();
                    // 433 gateways send sub-device dps through a separate view method.
                    if (TuyaHomeSdk.getDataInstance().getDeviceBean(devId).is433Wifi()) {
                        panelView.update433SubDevDps(subDevId, dps);
                    } else {
                        panelView.updateSubDevDps(subDevId, dps);
                    }
                }
            }

            @Override
            public void onSubDevRemoved(String subDevId) {
                L.d("SigMeshPanelPresenter", "onSubDevRemoved() called with: devId = [" + subDevId + "]");
                DeviceBean subDevBean = TuyaHomeSdk
                        .getDataInstance().getDeviceBean(subDevId);
                // The bean is fetched after the removal event and is passed to `buildDevInfo`
                // whatever the lookup returns.
                panelView.publishSubDevAddOrRemove(subDevId, "rm", buildDevInfo(subDevBean));
            }

            @Override
            public void onSubDevAdded(String subDevId) {
                L.d("SigMeshPanelPresenter", "onSubDevAdded() called with: devId = [" + subDevId + "]");
                DeviceBean subDevBean = TuyaHomeSdk
                        .getDataInstance().getDeviceBean(subDevId);
                panelView.publishSubDevAddOrRemove(subDevId, "add", buildDevInfo(subDevBean));
            }

            @Override
            public void onSubDevInfoUpdate(String subDevId) {
                L.d("SigMeshPanelPresenter", "onSubDevInfoUpdate() called with: devId = [" + subDevId + "]");
                DeviceBean subDevBean = TuyaHomeSdk
                        .getDataInstance().getDeviceBean(subDevId);
                panelView.updateSubDevInfo(subDevId, buildDevInfo(subDevBean));
            }

            @Override
            public void onSubDevStatusChanged(List<String> onLineNodes, List<String> offLineNodes) {
                L.d("SigMeshPanelPresenter", "onSubDevStatusChanged() called with: onlineList = [" + onLineNodes + "], offlineList = [" + offLineNodes + "]");
                // Online and offline nodes are handled the same way: each known sub-device gets
                // its full info rebuilt and pushed, and its online state is read from the bean.
                for (String nodeId : onLineNodes) {
                    DeviceBean subDevBean = TuyaHomeSdk
                            .getDataInstance().getSubDeviceBeanByNodeId(devId, nodeId);
                    if (subDevBean != null) {
                        panelView.updateSubDevInfo(subDevBean.getDevId(), buildDevInfo(subDevBean));
                    }

                }
                for (String nodeId : offLineNodes) {
                    DeviceBean subDevBean = TuyaHomeSdk
                            .getDataInstance().getSubDeviceBeanByNodeId(devId, nodeId);
                    if (subDevBean != null) {
                        panelView.updateSubDevInfo(subDevBean.getDevId(), buildDevInfo(subDevBean));
                    }

                }

            }
        };
        if (gateway != null) {
            gateway.registerSubDevListener(listener);
        }
    }

    private void querySubDevStatus() {
        // The result only toggles `statusSynced`. Any dps from the query arrive through the mesh
        // listener's `onDpUpdate`.
        meshDevice.querySubDevStatusByLocal(deviceBean.getCategory(), deviceBean.getNodeId(), new IResultCallback() {
            @Override
            public void onError(String s, String s1) {
                statusSynced = false;
            }

            @Override
            public void onSuccess() {
                statusSynced = true;
            }
        });
    }

    private void reportDpUpdate(String dps) {
        // Keeps only dp ids in the schema. For example, `{"1":true,"20":"x"}` with schema keys "1"
        // and "2" reports `{"1":true}`. A null schema reports nothing.
        Map<String, SchemaBean> schemaMap = deviceBean.getSchemaMap();
        if (schemaMap != null) {
            LinkedHashMap dpMap = JSONObject.parseObject(dps, new TypeReference<LinkedHashMap<String, Object>>() {
            });
            Map report = new HashMap();
            Iterator<Map.Entry<String, Object>> iterator = dpMap.entrySet().iterator();
            Map.Entry<String, Object> next;
            while (iterator.hasNext()) {
                next = iterator.next();
                if (schemaMap.containsKey(next.getKey())) {
                    report.put(next.getKey(), next.getValue());
                }
            }
            JSONObject jsonObject = new JSONObject(report);
            panelView.updateDps(jsonObject.toJSONString());
        }
    }

    @Override
    public void gotoMoreActivity() {
        // Same More-screen call as the group panel, but with the device name and -1L in the group
        // id argument.
        FamilyPanelUtils.gotoPanelMore(activity, false, getMenuType(), devId, getDeviceName(), -1L);

    }



    @Override
    public void getDp(String cmd, IResultCallback callback) {
        L.d("SigMeshPanelPresenter", "rn sendCommand:");
        // Builds a one-entry map with a null value. `WriteMapNullValue` keeps that entry when
        // serializing, so a `cmd` of "1" is published as `{"1":null}`.
        LinkedHashMap<String, Object> dpMap = new LinkedHashMap<>();
        dpMap.put(cmd, null);

        meshDevice.publishDps(deviceBean.getNodeId(), deviceBean.getCategory(), JSONObject.toJSONString(dpMap, SerializerFeature.WriteMapNullValue), new IResultCallback() {
            @Override
            public void onError(String s, String s1) {
                L.e("SigMeshPanelPresenter", "rn send onError :"+s+"  "+s1);
                callback.onError(s, s1);
                // The caller's callback is told first. Only error code "13002" also pushes offline
                // status to the view.
                if (s.equals("13002")) {
                    panelView.updateOnlineStatus(false);
                }
            }

            @Override
            public void onSuccess() {
                L.e("SigMeshPanelPresenter", "rn send onSuccess ");
                callback.onSuccess();
            }
        });
    }

    /**
     * A work_mode value equal to the device's current one is reported back
     * to the panel instead of being published.
     */
    @Override
    public void send(String cmd, IResultCallback callback) {
        L.d("SigMeshPanelPresenter", "rn sendCommand:" + cmd + "  nodeId" + deviceBean.getNodeId());
        // For a virtual device, the command is echoed to the panel and nothing is published. The
        // callback is not invoked on this path.
        if (deviceBean.isVirtual()) {
            L.d("SigMeshPanelPresenter", "control vdevo");
            panelView.updateDps(cmd);
            return;
        }
        String dpsStr = cmd;
        LinkedHashMap dpMap = JSONObject.parseObject(dpsStr, new TypeReference<LinkedHashMap<String, Object>>() {
        });
        Map<String, SchemaBean> schemaMap = deviceBean.getSchemaMap();
        // Keys are dp ids, and the schema gives each id's code. For example,
        // `{"2":"white","3":100}` with dp 2 coded `work_mode` and cached value "white" sends
        // `{"2":"white"}` to the panel and publishes `{"3":100}`.
        for (Iterator iterator = dpMap.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, Object> item = (Map.Entry<String, Object>) iterator.next();
            String code = item.getKey();
            SchemaBean schemaBean = schemaMap.get(code);
            if (TextUtils.equals("work_mode", schemaBean.getCode())) {

                DeviceBean subDevBean = TuyaHomeSdk
                        .getDataInstance().getDeviceBean(devId);
                if (subDevBean != null  ) {
                    String value = (String) item.getValue();
                    if (TextUtils.equals(value, (String) subDevBean.getDps().get(code))) {
                        LinkedHashMap<String, Object> dps = new LinkedHashMap<>();
                        dps.put(code, item.getValue());
                        panelView.updateDps(new JSONObject(dps).toJSONString());
                        // Removing from the map while iterating is only reached right before the
                        // `break`, so the iterator is never advanced after the change.
                        dpMap.remove(code);

                    }
                }
                // The loop stops at the first `work_mode` entry, whether or not it was removed.
                // Only that one entry is checked.
                break;
            }
        }
        // If filtering emptied the map, this reports success without publishing anything.
        if (dpMap.size() == 0) {
            L.d("SigMeshPanelPresenter", "no effective data send");

            callback.onSuccess();
            return;
        }
        // Null values stay in the JSON, matching the null-valued entries `getDp` publishes.
        String send = JSONObject.toJSONString(dpMap, SerializerFeature.WriteMapNullValue);
        meshDevice.publishDps(deviceBean.getNodeId(), deviceBean.getCategory(), send, new IResultCallback() {
            @Override
            public void onError(String s, String s1) {
                L.e("SigMeshPanelPresenter", "rn send onError :"+s+"  "+s1);
                callback.onError(s, s1);
                if (s.equals("13002")) {
                    panelView.updateOnlineStatus(false);
                }
            }

            @Override
            public void onSuccess() {
                L.e("SigMeshPanelPresenter", "rn send onSuccess ");
                callback.onSuccess();
            }
        });
    }





    @Override
    public void openAlarmActivity(String taskId, String name, int repeat, int bgColor) {
        Intent intent = new Intent(activity, MeshAlarmActivity.class);
        intent.putExtra("extra_gwid", devId);
        intent.putExtra("extra_devid", devId);
        intent.putExtra("extra_dp", taskId);
        intent.putExtra("extra_task_name", name);
        intent.putExtra("extra_repeat_mode", repeat);
        intent.putExtra("extra_title_background_color", bgColor);
        intent.putExtra("extra_mesh_id", meshId);
        // Unlike the group panel, no group id is added.
        ActivityNavigator.startActivityWithIntent(activity, intent, 0, false);

    }

    @Override
    public void getDeviceProperty(IPropertyCallback<Map> callback) {
        device.getDeviceProperty(callback);
    }

    @Override
    public void saveDeviceProperty(String s, String s1, IResultCallback iResultCallback) {
        device.saveDeviceProperty(s, s1, iResultCallback);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Listeners are unregistered before the mesh handle is destroyed, so no callback reaches a
        // destroyed handle.
        if (meshDevice != null) {
            meshDevice.unRegisterMeshDevListener();
        }
        if (meshDevice != null) {
            meshDevice.onDestroy();
        }
        if (gateway != null) {
            gateway.unRegisterSubDevListener();
        }

        device.onDestroy();
        ToastUtils3.dismiss();

    }




    public void onEvent(EmptyPlaceholderA event) {
        finished = true;
    }

    public int getMenuType() {
        L.d("SigMeshPanelPresenter", "rn getMenuType");
        // Returns 4 when the full menu is allowed, else 6 if the device supports groups, else 8.
        // `gotoMoreActivity` passes this value on.
        if (canShowAllMenu()) {
            return 4;
        } else if (deviceBean.isSupportGroup()) {
            return 6;
        } else {
            return 8;
        }
    }

    public String getDeviceName() {
        // Looks up the cache on each call, so renames appear right away. Returns "" when the
        // device is gone.
        DeviceBean bean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (bean != null) {
            return bean.getName();
        }
        return "";
    }

    @Override
    public Object getDevInfo() {
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (deviceBean == null) {
            return null;
        }
        return buildDevInfo(deviceBean);
    }

    @Override
    public WritableMap buildDevInfo(DeviceBean deviceBean) {
        // Maps without a group id, unlike the group presenter.
        return DevInfoMapper.map(deviceBean);
    }

    @Override
    public void queryDps(List<Integer> keys, IResultCallback callback) {
        // Forwards the dp id list to the plain device handle's active query. When `device` is
        // null, the callback is not called.
        if (device != null) {
            device.getInitiativeQueryDpsInfoWithDpsArray(keys, callback);
        }
    }

    @Override
    public void onPropertyChanged(String s) {

    }

    @Override
    public void sendByIntranet(String dps, IResultCallback callback) {

    }

    @Override
    public void syncDpCode(String dps, IResultCallback callback) {

    }
}
