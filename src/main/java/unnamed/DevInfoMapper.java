/*
 * Flattens an SDK DeviceBean into a React Native WritableMap with fixed keys, converting data
 * points, schema and panel config through MapConverter; the group overload adds one key on top of
 * the same map.
 */
package unnamed;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * A mesh node as the mesh panels' JS side reads it: the device's data points, schema and mesh
 * address; a group panel's map also carries the group id. A null bean gives null.
 */
public final class DevInfoMapper {

    private DevInfoMapper() {
    }

    public static WritableMap map(DeviceBean deviceBean) {
        if (deviceBean == null) return null;
        WritableMap devMap = Arguments.createMap();
        devMap.putString("devId", deviceBean.getDevId());
        // gwId is filled from the device id, not from a separate gateway field, so both keys
        // always hold the same value.
        devMap.putString("gwId", deviceBean.getDevId());
        devMap.putString("name", deviceBean.getName());
        devMap.putString("icon", deviceBean.getIconUrl());
        devMap.putString("productId", deviceBean.getProductId());
        devMap.putString("ui", deviceBean.getUi());
        devMap.putBoolean("isOnline", deviceBean.getIsOnline());
        devMap.putBoolean("isLocalOnline", deviceBean.getIsLocalOnline());
        // getIsShare is a boxed Boolean; comparing against TRUE turns a null flag into false
        // instead of failing on unboxing.
        devMap.putBoolean("isShare", Boolean.TRUE.equals(deviceBean.getIsShare()));
        devMap.putBoolean("isVDevice", deviceBean.isVirtual());
        devMap.putString("meshId", deviceBean.getMeshId());
        // parentId repeats meshId, so the JS side finds the mesh under either key.
        devMap.putString("parentId", deviceBean.getMeshId());
        // A missing node id becomes an empty string rather than null.
        devMap.putString("nodeId", deviceBean.getNodeId() == null ? "" : deviceBean.getNodeId());
        devMap.putString("category", deviceBean.getCategory());
        devMap.putMap("dps", MapConverter.toWritableMap((Object) deviceBean.getDps()));
        devMap.putArray("schema", MapConverter.toWritableArray(deviceBean.getSchemaMap()));
        devMap.putMap("panelConfig", MapConverter.convertPanelConfig(deviceBean.getPanelConfig()));
        return devMap;
    }

    public static WritableMap map(DeviceBean deviceBean, long groupId) {
        WritableMap devMap = map(deviceBean);
        if (devMap != null) {
            // WritableMap has no long setter, so the group id goes across as a double.
            devMap.putDouble("groupId", groupId);
        }
        return devMap;
    }

    /**
     * Aliases of the two map overloads, returning the same maps.
     */
    public static WritableMap toWritableMap(DeviceBean deviceBean) {
        return map(deviceBean);
    }

    public static WritableMap toGroupWritableMap(DeviceBean deviceBean, long groupId) {
        return map(deviceBean, groupId);
    }
}
