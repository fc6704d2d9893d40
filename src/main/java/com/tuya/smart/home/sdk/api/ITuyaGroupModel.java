/*
 * Group requests of a home: creating plain groups and empty Zigbee groups, and listing the devices
 * a group can hold, each answered through a result callback.
 */
package com.tuya.smart.home.sdk.api;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import java.util.List;

public interface ITuyaGroupModel {

    void onDestroy();

    /**
     * Creates a group from the listed ids and answers the new group's id.
     */
    void createNewGroup(long homeId, String name, String iconUrl, List<String> dpIds, ITuyaResultCallback<Long> callback);

    /** An empty Zigbee group of the home on the gateway's mesh. */
    void createZigbeeEmptyGroup(String name, long homeId, String productId, int meshId, String pv, ITuyaResultCallback<com.tuya.smart.sdk.bean.CloudZigbeeGroupCreateBean> callback);

    /** The home's devices of that category offered for the group (checked: in the group). */
    void getGroupDeviceList(long homeId, long groupId, String categoryCode, ITuyaResultCallback<List<com.tuya.smart.sdk.bean.GroupDeviceBean>> callback);

    /** As getGroupDeviceList, for a Zigbee group; status filters the devices. */
    void getZigbeeGroupDeviceList(long homeId, long groupId, String status, String categoryCode, ITuyaResultCallback<List<com.tuya.smart.sdk.bean.GroupDeviceBean>> callback);
}
