/*
 * Group handle: dps is a JSON object of data points sent to every member, and updateDeviceList
 * passes the members as device ids.
 */
package com.tuya.smart.sdk.api;

import java.util.List;

/**
 * One group of devices: commands to all of them, its name and members.
 */
public interface ITuyaGroup {
    void publishDps(String dps, IResultCallback callback);

    void renameGroup(String name, IResultCallback callback);

    void dismissGroup(IResultCallback callback);

    void updateDeviceList(List<String> devIds, IResultCallback callback);

    void registerGroupListener(IGroupListener listener);

    void unRegisterGroupListener();

    void onDestroy();
}
