/*
 * Callbacks for changes to the user's homes, to shared devices and groups, and to the server
 * connection.
 */
package com.tuya.smart.home.sdk.api;

import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.List;

/**
 * Changes to the user's set of homes.
 */
public interface ITuyaHomeChangeListener {
    void onHomeAdded(long homeId);

    /**
     * An invitation to join the named home.
     */
    void onHomeInvite(long homeId, String homeName);

    void onHomeRemoved(long homeId);

    void onHomeInfoChanged(long homeId);

    void onSharedDeviceList(List<DeviceBean> sharedDeviceList);

    void onSharedGroupList(List<GroupBean> sharedGroupList);

    /**
     * The connection to the server is established.
     */
    void onServerConnectSuccess();
}
