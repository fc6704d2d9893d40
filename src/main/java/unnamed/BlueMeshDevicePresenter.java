/*
 * Backs a React Native panel for one mesh node. The constructor reads the cached device bean,
 * opens a mesh instance and a plain device instance, registers a mesh listener, asks for the
 * node's local status and starts a firmware check. Mesh callbacks are filtered to this node or
 * mesh and forwarded to panelView, with reported dps trimmed to the device schema. Panel commands
 * go out through publishDps and, on success, are echoed back and merged into the cached response
 * bean. Offline reports are delayed through handler message 241 so that a prompt online report can
 * cancel them, and onDestroy releases the listener and both instances.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.facebook.react.bridge.WritableMap;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.api.IPropertyCallback;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.bluemesh.activity.MeshAlarmActivity;
import com.tuya.smart.bluemesh.activity.MeshOtaUpdateActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.panel.newota.manager.OTABaseCheckManager;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.bluemesh.IMeshDevListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BlueMeshDevicePresenter extends BasePresenter2 {

    private final String devId;
    /**
     * Read once in the constructor and null when the SDK cache has no bean for devId. onDpUpdate,
     * sendCommand, saveSchemaDps and the non-limited path of getMenuType dereference it directly,
     * so they need it to be non-null.
     */
    private DeviceBean device;
    private String meshId;
    private ITuyaBlueMeshDevice meshDevice;

    private ITuyaDevice tuyaDevice;
    private String category;
    /**
     * Set only by onEvent(DeviceRemoveEvent) and read only in onRemoved. It is never reset, so
     * after such an event the unbind dialog is suppressed for the rest of this presenter's life.
     */
    private boolean removed;

    public BlueMeshDevicePresenter(final Activity activity, final String devId) {
        super(activity);
        this.devId = devId;
        device = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (device != null) {
            meshId = device.getMeshId();
            category = device.getCategory();
        }
        // Falls back to an empty mesh id when the bean is missing or has none, so
        // newBlueMeshDeviceInstance never receives null here.
        if (meshId == null) meshId = "";
        meshDevice = TuyaHomeSdk.newBlueMeshDeviceInstance(meshId);
        tuyaDevice = TuyaHomeSdk.newDeviceInstance(devId);

        L.d("BlueMeshRN", "devId:" + devId + "  mMeshId:" + meshId + " " + devId + " mVendorId:" + category);

        meshDevice.registerMeshDevListener(new IMeshDevListener() {
            @Override
            public void onNetworkStatusChanged(final String meshId, boolean status) {
                // The parameter shadows the field, so the qualified this is needed. Only status
                // changes for this presenter's mesh reach the panel.
                if (TextUtils.equals(meshId,BlueMeshDevicePresenter.this.meshId)) {
                    panelView.notifyNetworkStatus(status);
                }
            }

            @Override
            public void onDpUpdate(String id, String dpStr, boolean isLocal) {
                L.d("BlueMeshRN", "nodeId:" + id + " now nodeId:" + device.getNodeId() + "  dps:" + dpStr);
                // Local reports are always applied, but cloud reports are applied only while the
                // node is not locally online. For example, isLocal false with getIsLocalOnline
                // true drops the update, so a locally reachable node is driven by local data
                // alone.
                if(device.getNodeId().equals(id)) {
                    if (isLocal) {
                        saveSchemaDps(dpStr);
                    } else {
                        if (!device.getIsLocalOnline()) {
                            saveSchemaDps(dpStr);
                        }
                    }
                }
            }

            @Override
            public void onRemoved(String id) {
                L.d("BlueMeshRN", "onRemoved"+id);
                // Shows the unbind dialog once for this device, unless a DeviceRemoveEvent
                // already set removed or the activity is finishing.
                if(id.equals(devId)){
                    if(!removed){
                        if(!activity.isFinishing()){
                            SchemeRequest schemeRequest = new SchemeRequest(hostActivity, "home");
                            schemeRequest.putString("event_type", "show_dialog");
                            schemeRequest.putString("dialog_id", "devRemove");
                            schemeRequest.putString("dialog_txt", hostActivity.getString(R.string.device_has_unbinded));
                            SchemeRouter.openRequest(schemeRequest);
                        }
                    }
                }
            }

            @Override
            public void onStatusChanged(List<String> localOnlineDevIds, List<String> localOfflineDevIds, final String meshId) {

                // The bean is fetched fresh instead of using the device field, so the node id
                // comes from the current cache. If the bean is missing, the whole report is
                // ignored.
                DeviceBean now = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
                if (now == null) return;

                if (localOnlineDevIds != null) {
                    for (String nodeId : localOnlineDevIds) {
                        if (TextUtils.equals(now.getNodeId(),nodeId)) {
                            // An online report cancels any pending delayed offline message, so an
                            // offline report followed by an online one within 2000 ms never shows
                            // offline. Example: offline at t=0 schedules 241 for t=2000, then
                            // online at t=1500 removes it and the panel stays online.
                            handler.removeMessages(241);
                            panelView.notifyOnline(true);
                        }
                    }
                }
                if (localOfflineDevIds != null) {
                    for (String nodeId : localOfflineDevIds) {
                        if (TextUtils.equals(now.getNodeId(),nodeId)) {
                            L.d("BlueMeshRN", "delay 2s to notify offline");
                            // Every matching entry schedules its own message, and each one only
                            // sends notifyOnline(false) when it fires.
                            handler.sendEmptyMessageDelayed(241,2000);
                        }
                    }
                }
            }

            @Override
            public void onRawDataUpdate(byte[] bytes) {

            }

            @Override
            public void onDevInfoUpdate(String devId) {
                if (BlueMeshDevicePresenter.this.devId.equals(devId)) {
                    panelView.notifyDevInfo();
                }
            }
        });
        // Sent with a null callback, so nothing here waits for or handles a reply.
        querySubDevStatus();
        // This catch only covers posting the runnable. Anything thrown later inside the posted
        // runnable is outside it.
        try {
            checkOta();
        } catch (Throwable throwable) {
        }
    }

    /**
     * Runs on the UI thread and does nothing if the bean is gone. The upgrade dialog is shown only
     * when the check returns READY and the bean captured at run time reports the device online.
     * Confirming the dialog starts MeshOtaUpdateActivity for this device and mesh, and errors from
     * either step are ignored.
     */
    private void checkOta() {
        hostActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final DeviceBean bean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
                if (bean == null) return;
                OTABaseCheckManager.autoCheck(hostActivity, devId, new OTABaseCheckManager.ICheckResult() {
                    @Override
                    public void onSuccess(List<UpgradeInfoBean> upgradeInfoBeans, OTABaseCheckManager.CheckStatusEnum status) {
                        if (status == OTABaseCheckManager.CheckStatusEnum.READY) {
                            if (bean.getIsOnline()) {
                                OTABaseCheckManager.showUpgradeInfoDialog(hostActivity, devId, upgradeInfoBeans, new OTABaseCheckManager.ICheckResult() {
                                    @Override
                                    public void onSuccess(List<UpgradeInfoBean> upgradeInfoBeans, OTABaseCheckManager.CheckStatusEnum status) {
                                        MeshOtaUpdateActivity.start(hostActivity, devId, meshId, false);
                                    }

                                    @Override
                                    public void onError(String s, String s1) {

                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(String s, String s1) {

                    }
                });
            }
        });

    }

    /**
     * Parses the reported dp JSON and forwards only keys present in the device schema. Example:
     * {"1":true,"99":5} with schema keys {"1","2"} sends {"1":true}. Nothing is sent when the
     * schema map is null. The result is a HashMap, so the input key order is not kept.
     */
    private void saveSchemaDps(String data) {
        Map<String, SchemaBean> schemaBeanMap = device.getSchemaMap();
        if(schemaBeanMap != null){
            final LinkedHashMap<String, Object> map = JSONObject.parseObject(data, new TypeReference<LinkedHashMap<String, Object>>() {
            });
            Map<String, Object> newMap = new HashMap<>();
            for (Map.Entry<String ,Object> entry: map.entrySet()) {
                if(schemaBeanMap.containsKey(entry.getKey())) {
                    newMap.put(entry.getKey(),entry.getValue());
                }
            }
            JSONObject jsonObject = new JSONObject(newMap);
            panelView.notifyDps(jsonObject.toJSONString());
        }
    }

    private void querySubDevStatus() {
        if (device == null) return;
        meshDevice.querySubDevStatusByLocal(category, device.getNodeId(), null);

    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the presenter.
     * Only message 241 does anything, and it marks the panel offline; onStatusChanged schedules
     * and cancels it.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 241) {
                panelView.notifyOnline(false);
            }
        }
    };

    @Override
    public void gotoMoreActivity() {
        // The last argument is -1L here, where the group presenter passes its group id.
        FamilyPanelUtils.gotoPanelMore(hostActivity, false, getMenuType(), devId, getDeviceName(),-1L);
    }

    @Override
    public void getDp(String dp, IResultCallback callback) {
        L.e("BlueMeshRN", "rn getDp:" + dp);
    }

    @Override
    public void sendCommand(final String data, final IResultCallback callback) {
        L.d("BlueMeshRN", "rn sendCommand:" + data + "  nodeId" + device.getNodeId());
        // Virtual devices never reach the mesh. The command JSON is echoed straight back to the
        // panel as new dps, and the callback is not invoked.
        if (device.isVirtual()) {
            L.d("BlueMeshRN", "control vdevo");
            panelView.notifyDps(data);
            return;
        }
        // The dp keys are parsed only to pick the category through
        // DeviceStatusMapper.resolveCategory; the raw data string is published unchanged.
        final LinkedHashMap<String, Object> map = JSONObject.parseObject(data, new TypeReference<LinkedHashMap<String, Object>>() {
        });
        meshDevice.publishDps(device.getNodeId(),DeviceStatusMapper.resolveCategory(map.keySet(), device.getCategory()), data, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                L.e("BlueMeshRN", "rn send onError :" + code + "  " + error);
                callback.onError(code, error);
                // The caller's callback is told first, and error code "13002" additionally marks
                // the panel offline.
                if(code.equals("13002")){
                    panelView.notifyOnline(false);
                }
            }

            @Override
            public void onSuccess() {
                L.e("BlueMeshRN", "rn send onSuccess ");
                callback.onSuccess();
                //save dps
                saveDps(data);
            }
        });

    }

    /**
     * The whole batch is skipped, with neither panel nor cache updated, when any key is "1", "49"
     * or from 42 to 47 inclusive. Example: {"2":10,"45":1} is dropped, while {"2":10,"3":5} is
     * pushed and merged. Any non-numeric key that the loop reaches makes parseInt throw
     * NumberFormatException.
     */
    private void saveDps(String data) {
        final LinkedHashMap<String, Object> map = JSONObject.parseObject(data, new TypeReference<LinkedHashMap<String, Object>>() {
        });
        DeviceRespBean respBean = TuyaHomeSdk.getDataInstance().getDevRespBean(devId);
        Map<String, Object> dps = respBean.getDps();
        Set<Map.Entry<String, Object>> entries = map.entrySet();
        for (Map.Entry<String, Object> entry : entries) {
            String key = entry.getKey();
            if (TextUtils.equals(key, "1")) return;
            if (TextUtils.equals(key, "49")) return;
            if ((Integer.parseInt(key) >= Integer.parseInt("42")) && (Integer.parseInt(key) <= Integer.parseInt("47")))
                return;
        }
        JSONObject jsonObject = new JSONObject(map);
        panelView.notifyDps(jsonObject.toJSONString());
        // Merges into the cached dps map in place, so later reads of the response bean see the
        // sent values. respBean itself must exist, since getDps is called on it unconditionally.
        if (dps != null) {
            dps.putAll(map);
        }
    }

    @Override
    public void sendByCloud(String data, IResultCallback callback) {

    }

    @Override
    public void sendByIntranet(String data, IResultCallback callback) {
        L.e("BlueMeshRN", "rn sendByIntranet:" + data);

    }

    @Override
    public void openAlarmActivity(String dp, String title, int repeatMode, int titleBackgroundColor) {
        Intent intent = new Intent(hostActivity, MeshAlarmActivity.class);
        intent.putExtra("extra_gwid", devId);
        intent.putExtra("extra_devid", devId);
        intent.putExtra("extra_dp", dp);
        intent.putExtra("extra_task_name", title);
        intent.putExtra("extra_repeat_mode", repeatMode);
        intent.putExtra("extra_title_background_color", titleBackgroundColor);
        intent.putExtra("extra_mesh_id", meshId);
        ActivityNavigator.startActivityWithIntent(hostActivity, intent, 0, false);
    }

    @Override
    public void getDeviceProperty(IPropertyCallback<Map> callback) {
        tuyaDevice.getDeviceProperty(callback);

    }

    @Override
    public void saveDeviceProperty(String code, String value, IResultCallback callback) {
        tuyaDevice.saveDeviceProperty(code, value, callback);
    }

    /**
     * The mesh listener is unregistered before the mesh instance is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (meshDevice != null)
            meshDevice.unRegisterMeshDevListener();
        if (meshDevice != null)
            meshDevice.onDestroy();
        tuyaDevice.onDestroy();

        ToastUtils3.cancel();
    }

    /**
     * A limited menu always yields 4, whatever the group support. Otherwise the result is 6 when
     * the device supports groups and 8 when it does not.
     */
    public int getMenuType() {
        L.d("BlueMeshRN", "rn getMenuType");
        if (isLimitedMenu()) {
            return 4;
        } else {
            if(device.isSupportGroup()){
                return 6;
            }else {
                return 8;
            }
        }
    }

    /**
     * Looks the name up fresh on each call and returns "" when the device is not cached.
     */
    public String getDeviceName() {
        DeviceBean bean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if(null != bean){
            return bean.getName();
        }
        return "";
    }

    @Override
    public Object getDevInfoOrNull() {
        DeviceBean bean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if(null == bean){
            return null;
        }
        return getDevInfo(bean);
    }

    @Override
    public WritableMap getDevInfo(DeviceBean deviceBean) {
        L.d("BlueMeshRN", "rn bluemesh getDevInfo");
        return DevInfoMapper.toWritableMap(deviceBean);
    }

    /**
     * Marks the device as removed so that a later onRemoved callback skips the unbind dialog.
     */
    public void onEvent(DeviceRemoveEvent event) {
        removed = true;
    }

    @Override
    public void onNodeChanged(String virtualId) {

    }

}
