/*
 * Drives a device panel for a mesh group. The constructor looks up the opening device's cached
 * bean and mesh id, creates a mesh handle and a plain device handle, and listens for the mesh's
 * dp, network and device-info events. It then ties itself to the group through `initGroup`. Panel
 * commands are multicast to the group's local mesh address, and the view's dps are updated only
 * after a send succeeds. The `exiting` flag, set by an event, stops the group-removed dialog.
 * `onDestroy` unregisters each listener before destroying the handle that owns it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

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
import com.tuya.smart.sdk.api.IGroupListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.bluemesh.IMeshDevListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuyasmart.stencil.event.GroupNameEditEvent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BlueMeshGroupPanelPresenter extends BasePresenter2 implements IGroupListener, GroupNameEditEvent {
    private static String TAG = "SigMeshRNGroup";

    private final String devId;
    private String meshId;
    private long groupId;
    private DeviceBean deviceBean;
    private ITuyaBlueMeshDevice meshDevice;
    /**
     * Set to true by `onEvent(EmptyPlaceholderA)`. After that, `onGroupRemoved` no longer opens
     * the removal dialog.
     */
    private boolean exiting;
    private ITuyaDevice device;
    private GroupBean groupBean;

    /**
     * Stays null when the group bean is missing from the cache at construction. `isGroupReady` and
     * `onDestroy` both check for that case.
     */
    private ITuyaBlueMeshGroup group;

    public BlueMeshGroupPanelPresenter(Activity activity, String devId, long groupId) {
        super(activity);
        this.devId = devId;
        this.groupId = groupId;
        deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (deviceBean!=null) {
            meshId = deviceBean.getMeshId();
        }
        // Defaults a missing mesh id to the empty string, so the SDK factory and the
        // `TextUtils.equals` check in `onNetworkStatusChanged` get a non-null value.
        if (meshId == null) {
            meshId = "";
        }
        meshDevice = TuyaHomeSdk.newSigMeshDeviceInstance(meshId);
        device = TuyaHomeSdk.newDeviceInstance(devId);
        L.d(TAG, "BlueMeshGroupPanelPresenter  groupId:"+groupId);
        meshDevice.registerMeshDevListener(new IMeshDevListener() {
            @Override
            public void onDpUpdate(String nodeId, String dps, boolean online) {
                L.d(TAG, "nodeId:"+nodeId+"  dps:"+dps);

                // Only updates from the opening device's node reach the panel. An update flagged
                // offline is still shown while the device is not locally online. For example, with
                // `online` false and `getIsLocalOnline()` true, the update is dropped.
                if (nodeId.equals(deviceBean.getNodeId())) {
                    if (online) {
                        reportDpUpdate(dps);
                    } else {
                        if (!deviceBean.getIsLocalOnline()) {
                            reportDpUpdate(dps);
                        }
                    }
                }

            }

            @Override
            public void onStatusChanged(List<String> onlineIds, List<String> offlineId, String nodeId) {

            }

            @Override
            public void onNetworkStatusChanged(String s, boolean b) {
                if (TextUtils.equals(meshId, s)) {
                    panelView.updateNetworkStatus(b);
                }
            }

            @Override
            public void onRawDataUpdate(byte[] bytes) {

            }

            @Override
            public void onDevInfoUpdate(String s) {
                if (TextUtils.equals(devId, s)) {
                    panelView.updateDevInfo();
                }
            }

            @Override
            public void onRemoved(String s) {

            }
        });


        // The status query passes no callback. Any reply the SDK delivers through the mesh
        // listener registered above arrives at `onDpUpdate`.
        initGroup();
        querySubDevStatus();
    }


    private void querySubDevStatus() {
        if (deviceBean == null) {
            return;
        }
        meshDevice.querySubDevStatusByLocal(deviceBean.getCategory(), deviceBean.getNodeId(), null);
    }

    private void initGroup() {
        // Reads from the SDK's cached group data. If the group is unknown, `group` stays null and
        // every later `send` is refused.
        groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
        if (groupBean == null) {
            return;
        }
        group = TuyaHomeSdk.newSigMeshGroupInstance(groupId);
        group.registerGroupListener(this);
    }

    @Override
    public void gotoMoreActivity() {
        L.e(TAG, "rn gotoMoreActivity");
        // Passes the group id and the group's current name, so the More screen opens for the group
        // rather than for the single device.
        FamilyPanelUtils.gotoPanelMore(activity, false, getMenuType(), devId, getGroupName(),groupId);
    }

    @Override
    public void getDp(String dps, IResultCallback callback) {
        L.e(TAG, "rn getDp:"+dps);

    }

    @Override
    public void send(String dps, IResultCallback callback) {
        L.e(TAG, "rn send:"+dps);
        // When the group isn't ready, the callback is never invoked, and `isGroupReady` has
        // already marked the panel offline.
        if (!isGroupReady()) {
            return;
        }
        // Addresses the group's local mesh id, using the category of the device the panel was
        // opened from. `updateDps` runs only in `onSuccess`, so a failed multicast leaves the
        // panel's state unchanged.
        meshDevice.multicastDps(groupBean.getLocalId(), deviceBean.getCategory(), dps, new IResultCallback() {
            @Override
            public void onError(String s, String s1) {
                L.e(TAG, "rn send onError :"+s+"  "+s1);
                callback.onError(s, s1);
            }

            @Override
            public void onSuccess() {
                L.d(TAG, "rn send onSuccess ");
                callback.onSuccess();
                panelView.updateDps(dps);
            }
        });
    }

    /**
     * Has a side effect: a null group also pushes offline status to the view before returning
     * false.
     */
    public boolean isGroupReady() {
        if (group == null) {
            panelView.updateOnlineStatus(false);
            return false;
        }
        return true;
    }

    @Override
    public void syncDpCode(String dps, IResultCallback callback) {

    }


    @Override
    public void sendByIntranet(String dps, IResultCallback callback) {
        L.d(TAG, "rn sendByIntranet:"+dps);

    }

    @Override
    public void openAlarmActivity(String taskId, String name, int repeat, int bgColor) {
        Intent intent = new Intent(activity, MeshAlarmActivity.class);
        intent.putExtra("extra_gwid", devId);
        intent.putExtra("extra_devid", devId);
        intent.putExtra("extra_dp", taskId);
        intent.putExtra("extra_task_name", name);
        intent.putExtra("extra_repeat_mode", repeat);
        // Both the gateway and device extras carry `devId`. The group id and mesh id tell the
        // alarm screen which group it targets.
        intent.putExtra("extra_group_id", groupId);
        intent.putExtra("extra_title_background_color", bgColor);
        intent.putExtra("extra_mesh_id", meshId);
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
        // The mesh listener is removed before the handle is destroyed, and the group listener
        // before the group is destroyed. No callback then reaches a released handle.
        if (meshDevice != null) {
            meshDevice.unRegisterMeshDevListener();
        }
        if (meshDevice != null) {
            meshDevice.onDestroy();
        }
        device.onDestroy();
        if (group != null) {
            group.unRegisterGroupListener();
            group.onDestroy();
        }
    }

    public int getMenuType(){
        L.e(TAG, "rn getMenuType");
        // Returns 5 when `canShowAllMenu()` is true and 7 otherwise. `gotoMoreActivity` passes
        // this value as the menu type.
        if (canShowAllMenu()){
            return 5;
        }
        return 7;
    }

    public String getGroupName() {
        // Looks up the cache on each call, so a renamed group shows its new name. Returns "" once
        // the group is gone.
        GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
        if (groupBean != null) {
            return groupBean.getName();
        }
        return "";
    }

    @Override
    public Object getDevInfo() {
        // This local variable shadows the field and is fetched fresh, so the panel sees the
        // cache's current state rather than the constructor's snapshot.
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (deviceBean == null) {
            return null;
        }
        return buildDevInfo(deviceBean);
    }

    @Override
    public WritableMap buildDevInfo(DeviceBean deviceBean) {
        L.d(TAG, "rn group getDevInfo");
        // Unlike the single-device presenter, it passes `groupId` so the mapped info identifies
        // the group.
        return DevInfoMapper.map(deviceBean, groupId);
    }

    /**
     * Keeps only dp ids present in the device schema. For example, `{"1":true,"99":5}` with a
     * schema holding only "1" reports `{"1":true}`. A null schema reports nothing. The result is a
     * `HashMap`, so the incoming key order is not kept.
     */
    private void reportDpUpdate(String dps) {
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
    public void onGroupInfoUpdate(long l) {

    }

    @Override
    public void onPropertyChanged(String s) {

    }

    @Override
    public void onEvent(DeviceEvent4 deviceEvent) {
        panelView.updateDevInfo();
    }

    @Override
    public void onDpCodeUpdate(long l, Map<String, Object> map) {

    }

    @Override
    public void onGroupRemoved(long removedGroupId) {
        L.d(TAG, "onRemoved"+ removedGroupId);
        // Reacts only to removal of this panel's group. The dialog is requested through the scheme
        // router's "home" target with the "group unbound" text.
        if (groupId == removedGroupId) {
            if(!exiting && !activity.isFinishing()) {
                SchemeRequest request=new SchemeRequest(activity,"home");
                request.putString("event_type", "show_dialog");
                request.putString("dialog_id","devRemove"); // 标记调用者的标识，可根据需求添加
                request.putString("dialog_txt", activity.getString(R.string.group_has_unbinded));
                SchemeRouter.openRequest(request);
            }
        }
    }
    @Override
    public void onDpUpdate(long l, String s) {

    }

    public void onEvent(EmptyPlaceholderA event) {
        exiting = true;

    }
}
