/*
 * Calls on the gateway side answer with a ZigbeeGroupCreateResultBean. updateGroupDeviceList takes
 * the home id and the device ids and reports only success or an error.
 */
package com.tuya.smart.sdk.api;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.bean.ZigbeeGroupCreateResultBean;

import java.util.List;

/**
 * A Zigbee group kept on its gateway (meshId: the gateway's device id, localId: the group's id on
 * the gateway): devices join or leave it on the gateway, then the member list is saved in the cloud.
 */
public interface ITuyaZigbeeGroup {

    void addDeviceToGroup(String meshId, List<String> devIds, String localId, ITuyaResultCallback<ZigbeeGroupCreateResultBean> callback);

    void delDeviceToGroup(String meshId, List<String> devIds, String localId, ITuyaResultCallback<ZigbeeGroupCreateResultBean> callback);

    void updateGroupDeviceList(long homeId, List<String> devIds, IResultCallback callback);
}
