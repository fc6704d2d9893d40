/*
 * Backs a React Native panel for a mesh group, reached through one member device id. The
 * constructor opens mesh and plain device instances for that device and registers a mesh listener
 * that handles only its node's dp reports. It then binds the group and asks for the node's local
 * status. Commands are multicast to the group's local id, but only once initGroup has found the
 * group, and successful sends are echoed to panelView and merged into the member device's cached
 * dps. Group removal arrives through IGroupListener, and onDestroy releases the listeners and
 * instances.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.facebook.react.bridge.WritableMap;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshGroup;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.api.IPropertyCallback;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.bluemesh.activity.MeshAlarmActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.api.IGroupListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.bluemesh.IMeshDevListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuyasmart.stencil.event.GroupNameEditEvent;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BlueMeshGroupPresenter extends BasePresenter2 implements IGroupListener, GroupNameEditEvent {
    /**
     * Log tag shared by every log call in this presenter.
     */
    private static String TAG = "BlueMeshRNGroup mingming";
    private final String devId;
    private DeviceBean device;
    private String meshId;
    /**
     * Supplied by the caller. It is used to look up the group bean and name, and it is passed
     * along to the more page, the alarm screen and getDevInfo.
     */
    private long groupId;

    /**
     * Set once by initGroup. It stays null when the group is not cached, and blueMeshGroup is then
     * null too.
     */
    private GroupBean group;

    private ITuyaBlueMeshDevice meshDevice;
    private ITuyaBlueMeshGroup blueMeshGroup;

    private ITuyaDevice tuyaDevice;

    /**
     * Holds the member device's category and is used only by querySubDevStatus. sendCommand reads
     * the category from device again.
     */
    private String vendorId;

    /**
     * The mesh id falls back to "" when the device is unknown, so the mesh instance is still
     * created. The later calls that dereference device (sendCommand, onDpUpdate) still need the
     * device bean to exist; querySubDevStatus is skipped without it.
     */
    public BlueMeshGroupPresenter(Activity activity, final String devId, long groupId) {
        super(activity);
        this.devId = devId;
        this.groupId = groupId;
        device = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (device != null) meshId = device.getMeshId();
        if (meshId == null) meshId = "";
        meshDevice = TuyaHomeSdk.newBlueMeshDeviceInstance(meshId);
        tuyaDevice = TuyaHomeSdk.newDeviceInstance(devId);
        if (device != null) vendorId = device.getCategory();
        L.d(TAG,"BlueMeshGroupPanelPresenter  groupId:"+groupId + "  mVendorId:" + vendorId);
        meshDevice.registerMeshDevListener(new IMeshDevListener() {
            @Override
            public void onNetworkStatusChanged(final String meshId, boolean status) {

            }

            @Override
            public void onDpUpdate(String id, String dpStr, boolean isLocal) {
                L.d(TAG,"nodeId:" + id + "  dps:" + dpStr);
                // Applies the same rule as the device panel: local reports always pass, and cloud
                // reports pass only while the node is not locally online. The other mesh callbacks
                // in this listener are ignored, and group removal comes through onGroupRemoved
                // instead.
                if(id.equals(device.getNodeId())) {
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
            public void onRemoved(String s) {

            }

            @Override
            public void onStatusChanged(List<String> localOnlineNodes, List<String> localOfflineNodes, final String meshId) {

            }

            @Override
            public void onRawDataUpdate(byte[] bytes) {

            }

            @Override
            public void onDevInfoUpdate(String devId) {

            }
        });
        // initGroup runs first, so the group listener is registered before the status query is
        // sent.
        initGroup();
        querySubDevStatus();

    }

    private void querySubDevStatus() {
        if (device == null) return;
        // Sent with a null callback, so nothing here waits for a reply. It is skipped entirely
        // when the device is not cached.
        meshDevice.querySubDevStatusByLocal(vendorId, device.getNodeId(), null);

    }

    /**
     * The group instance and listener are created only if the group bean is cached. Otherwise
     * blueMeshGroup stays null and isGroupReady rejects every send.
     */
    private void initGroup() {
        group = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
        if (group == null) return;
        blueMeshGroup = TuyaHomeSdk.newBlueMeshGroupInstance(groupId);
        blueMeshGroup.registerGroupListener(this);
    }


    @Override
    public void gotoMoreActivity() {
        L.e(TAG, "rn gotoMoreActivity");
        FamilyPanelUtils.gotoPanelMore(hostActivity, false, getMenuType(), devId, getGroupName(),groupId);
    }

    @Override
    public void getDp(String dp, IResultCallback callback) {
        L.e(TAG, "rn getDp:" + dp);

    }

    @Override
    public void sendCommand(final String data, final IResultCallback callback) {
        L.e(TAG, "rn send:" + data);
        // An unbound group drops the command, and isGroupReady marks the panel offline. The
        // callback is never invoked in that case.
        if (!isGroupReady()) return;
         final LinkedHashMap<String, Object> map = JSONObject.parseObject(data, new TypeReference<LinkedHashMap<String, Object>>() {
        });
        // Addressed by the group's local id rather than a node id. The category is resolved from
        // the dp keys and the member device's category, and the raw data string is sent unchanged.
        meshDevice.multicastDps(group.getLocalId(), DeviceStatusMapper.resolveCategory(map.keySet(), device.getCategory()),data, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                L.e(TAG, "rn send onError :" + code + "  " + error);
                callback.onError(code, error);
            }

            @Override
            public void onSuccess() {
                L.d(TAG, "rn send onSuccess ");
                callback.onSuccess();
                //save dps
                saveDps(data);
            }
        });
    }


    /**
     * Has a side effect: every false result also pushes notifyOnline(false) to the panel.
     */
    public boolean isGroupReady() {
        if (blueMeshGroup == null) {
            panelView.notifyOnline(false);
            return false;
        }
        return true;
    }

    /**
     * Unlike the device panel, no keys are filtered here. Every successful send is echoed to the
     * panel and merged into the member device's cached dps, and respBean must exist for getDps to
     * be called.
     */
    private void saveDps(String data) {
        DeviceRespBean respBean = TuyaHomeSdk.getDataInstance().getDevRespBean(devId);
        final LinkedHashMap<String, Object> map = JSONObject.parseObject(data, new TypeReference<LinkedHashMap<String, Object>>() {
        });
        Map<String, Object> dps = respBean.getDps();
        JSONObject jsonObject = new JSONObject(map);
        panelView.notifyDps(jsonObject.toJSONString());
        if (dps != null) {
            dps.putAll(map);
        }
    }

    @Override
    public void sendByCloud(String data, IResultCallback callback) {

    }

    @Override
    public void sendByIntranet(String data, IResultCallback callback) {
        L.d(TAG, "rn sendByIntranet:" + data);

    }

    @Override
    public void openAlarmActivity(String dp, String title, int repeatMode, int titleBackgroundColor) {
        Intent intent = new Intent(hostActivity, MeshAlarmActivity.class);
        intent.putExtra("extra_gwid", devId);
        intent.putExtra("extra_devid", devId);
        intent.putExtra("extra_dp", dp);
        intent.putExtra("extra_task_name", title);
        intent.putExtra("extra_repeat_mode", repeatMode);
        intent.putExtra("extra_group_id", groupId);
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

    @Override
    public void onDestroy() {
        // The mesh listener is unregistered before the mesh instance is destroyed. The group
        // listener is released only if initGroup bound the group.
        super.onDestroy();
        if (meshDevice != null)
            meshDevice.unRegisterMeshDevListener();
        if (meshDevice != null)
            meshDevice.onDestroy();
        tuyaDevice.onDestroy();
        if (blueMeshGroup != null) {
            blueMeshGroup.unRegisterGroupListener();
            blueMeshGroup.onDestroy();
        }
    }

    /**
     * Returns 5 for a limited menu and 7 otherwise. Unlike the device panel, group support is not
     * checked.
     */
    public int getMenuType() {
        L.e(TAG, "rn getMenuType");
        if (isLimitedMenu()) {
            return 5;
        } else {
            return 7;
        }
    }

    /**
     * Looks the name up fresh on each call and returns "" when the group is not cached.
     */
    public String getGroupName() {
        GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
        if(null != groupBean){
            return groupBean.getName();
        }
        return "";
    }

    @Override
    public Object getDevInfoOrNull() {
        // Returns null when the member device is not cached, and otherwise builds the info through
        // getDevInfo.
        DeviceBean bean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if(null == bean){
            return null;
        }
        return getDevInfo(bean);
    }

    @Override
    public WritableMap getDevInfo(DeviceBean deviceBean) {
        L.d(TAG, "rn getDevInfo");
        // Combines the member device's bean with this presenter's groupId.
        return DevInfoMapper.toGroupWritableMap(deviceBean,groupId);
    }


    /**
     * Forwards only the reported dps whose keys exist in the member device's schema. Example:
     * {"1":true,"99":5} with schema keys {"1","2"} sends {"1":true}. Nothing is sent when the
     * schema is null.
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

    @Override
    public void onEvent(DeviceEvent4 event) {
        // Refreshes the panel info for every such event, without checking which device or group it
        // concerns.
        panelView.notifyDevInfo();
    }


    /**
     * Shows the "group unbound" dialog only for this panel's group. It is suppressed once a
     * DeviceRemoveEvent has set removed, and also when the host activity is finishing.
     */
    @Override
    public void onGroupRemoved(long groupId) {
        L.d(TAG, "onRemoved"+groupId);
        if (this.groupId == groupId) {
            if(!removed){
                if(!hostActivity.isFinishing()){
                    SchemeRequest schemeRequest = new SchemeRequest(hostActivity, "home");
                    schemeRequest.putString("event_type", "show_dialog");
                    schemeRequest.putString("dialog_id", "devRemove");
                    schemeRequest.putString("dialog_txt", hostActivity.getString(R.string.group_has_unbinded));
                    SchemeRouter.openRequest(schemeRequest);
                }
            }
        }
    }

    @Override
    public void onGroupInfoUpdate(long groupId) {
    }


    /**
     * Group-level dp reports are ignored. The panel receives dps only from the member node's mesh
     * onDpUpdate and from echoed successful sends.
     */
    @Override
    public void onDpUpdate(long groupId, String dpStr) {

    }


    @Override
    public void onDpCodeUpdate(long groupId, Map<String, Object> dpCodes) {


    }

    @Override
    public void onNodeChanged(String virtualId) {

    }

    /**
     * Set only by onEvent(DeviceRemoveEvent) and read only in onGroupRemoved. It is never reset.
     */
    private boolean removed;
    public void onEvent(DeviceRemoveEvent event) {
        removed = true;
    }

}
