/*
 * Drives a React Native panel for a device group rather than a single device. The constructor
 * registers this object as the group's listener, so dp changes, info changes and removal flow back
 * to the view. Commands go out through the group's publishDps whichever path the panel asks for,
 * while dp queries are refused. Names and properties are read and saved through
 * DevicePropertyBusiness under the group id, and alarm pages are opened by route with the group id
 * in the bundle.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.tuya.smart.android.device.api.IPropertyCallback;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IGroupListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaGroup;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.List;
import java.util.Map;

/**
 * Presenter of a (non-mesh) group panel: commands go to every device of the group, the group's
 * reports come back to the panel view. The group is described to the panel as a device
 * (FamilyPanelUtils.groupBeanToDeviceBean).
 */
public class MultiLinePanel extends BasePresenter2 implements IGroupListener {
    private final long groupId;
    private final String devId;
    private final ITuyaGroup group;

    public MultiLinePanel(Activity activity, long groupId, String devId) {
        super(activity);
        this.groupId = groupId;
        this.devId = devId;
        group = TuyaHomeSdk.newGroupInstance(groupId);
        group.registerGroupListener(this);
    }

    private GroupBean getGroupBean() {
        return TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
    }

    /**
     * Built fresh on each call from the cached group bean, so a rename shows up on the next call;
     * null when the group is not cached.
     */
    @Override
    public Object getDeviceInfo() {
        GroupBean groupBean = getGroupBean();
        return groupBean == null ? null : convertDeviceBean(FamilyPanelUtils.groupBeanToDeviceBean(groupBean));
    }

    /** A group has no state of its own to ask for. */
    @Override
    public void getDp(String dp, IResultCallback callback) {
        // Answers at once with code 11003 and sends nothing, so the panel gets a failure instead
        // of waiting.
        callback.onError("11003", "group has no dp to query");
    }

    @Override
    public void publishDps(String dps, IResultCallback callback) {
        group.publishDps(dps, callback);
    }

    @Override
    public void publishDpsLocal(String dps, IResultCallback callback) {
        // Local and internet sends both go through the same group publish; there is no choice of
        // channel for a group here.
        group.publishDps(dps, callback);
    }

    @Override
    public void publishDpsInternet(String dps, IResultCallback callback) {
        group.publishDps(dps, callback);
    }

    @Override
    public void queryDps(List<Integer> dps, IResultCallback callback) {
        callback.onError("11003", "group has no dp to query");
    }

    @Override
    public void newAlarm(String schema, String taskName, int repeatMode, int titleBackgroundColor) {
        Bundle bundle = new Bundle();
        // The panel's device id fills both the gateway and the device slots, and the group id
        // rides along so the alarm page works on the group.
        bundle.putString("extra_gwid", devId);
        bundle.putString("extra_devid", devId);
        bundle.putLong("extra_group_id", groupId);
        bundle.putString("extra_dp", schema);
        bundle.putString("extra_task_name", taskName);
        bundle.putInt("extra_repeat_mode", repeatMode);
        bundle.putInt("extra_title_background_color", titleBackgroundColor);
        ActivityRouter.route(ActivityRouter.build(activity, "newAlarm", bundle));
    }

    @Override
    public void alarm(String taskId) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_gwid", devId);
        bundle.putString("extra_devid", devId);
        bundle.putLong("extra_group_id", groupId);
        bundle.putString("extra_dp", taskId);
        ActivityRouter.route(ActivityRouter.build(activity, "alarm", bundle));
    }

    /** Group properties are kept under the group's id with bizType 1 (devices use 0). */
    @Override
    public void getProperty(final IPropertyCallback<Map> callback) {
        // bizType 1 with the group id as text, e.g. group 42 is looked up as "42".
        new DevicePropertyBusiness().getPropertyValue(1, String.valueOf(groupId), new Business.ResultListener<Map>() {
            @Override
            public void onFailure(BusinessResponse response, Map data, String error) {
                callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, Map data, String error) {
                callback.onSuccess(data);
            }
        });
    }

    @Override
    public void renameDevice(String name, String schema, final IResultCallback callback) {
        // The new name is saved as a property value under the same bizType-1 key that getProperty
        // reads.
        new DevicePropertyBusiness().savePropertyValue(1, String.valueOf(groupId), name, schema, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean data, String error) {
                callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean data, String error) {
                callback.onSuccess();
            }
        });
    }

    @Override
    public WritableMap convertDeviceBean(DeviceBean deviceBean) {
        if (deviceBean == null) return null;
        WritableMap map = Arguments.createMap();
        map.putString("devId", deviceBean.getDevId());
        // WritableMap has no long setter, so the group id goes in as a double.
        map.putDouble("groupId", groupId);
        map.putString("name", deviceBean.getName());
        map.putString("productId", deviceBean.getProductId());
        map.putString("icon", deviceBean.getIconUrl());
        // Always reported online, as no online state is read from the bean here.
        map.putBoolean("isOnline", true);
        map.putBoolean("isShare", Boolean.TRUE.equals(deviceBean.getIsShare()));
        // The cast to Object selects the converter overload that takes a plain object.
        map.putMap("dps", MapConverter.toWritableMap((Object) deviceBean.getDps()));
        map.putArray("schema", MapConverter.toWritableArray(deviceBean.getSchemaMap()));
        map.putMap("panelConfig", MapConverter.convertPanelConfig(deviceBean.getPanelConfig()));
        return map;
    }

    @Override
    public void openDevicePanel() {
        GroupBean groupBean = getGroupBean();
        if (groupBean != null) {
            // Nothing happens when the group is no longer cached.
            FamilyPanelUtils.gotoPanelMore(activity, groupBean.isShare(), 3, devId, groupBean.getName(), groupId);
        }
    }

    /** Data points reported for the group's devices outside the group listener. */
    public void onEvent(DpsEvent event) {
        if (view != null) view.onDpsEvent(event);
    }

    @Override
    public void onDpUpdate(long groupId, String dps) {
        if (view != null) view.onDeviceDpUpdate(dps);
    }

    @Override
    public void onGroupInfoUpdate(long groupId) {
        if (view != null) view.onDeviceInfoUpdate();
    }

    /** A dismissed group's panel closes. */
    @Override
    public void onGroupRemoved(long groupId) {
        // The activity is finished directly, so no further commands are sent for a removed group.
        activity.finish();
    }

    @Override
    public void onDestroy() {
        // Super runs first, then the listener registered in the constructor is removed before the
        // group instance is destroyed.
        super.onDestroy();
        group.unRegisterGroupListener();
        group.onDestroy();
    }
}
