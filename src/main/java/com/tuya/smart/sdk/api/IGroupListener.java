package com.tuya.smart.sdk.api;

/**
 * Events of one group.
 */
public interface IGroupListener {
    void onDpUpdate(long groupId, String dps);

    void onGroupInfoUpdate(long groupId);

    void onGroupRemoved(long groupId);
}
