/*
 * Group event callback keyed by the numeric groupId. onDpCodeUpdate has an empty default, so
 * implementers may leave it out.
 */
package com.tuya.smart.sdk.api;

import java.util.Map;

/**
 * Events of one group.
 */
public interface IGroupListener {
    void onDpUpdate(long groupId, String dps);

    void onGroupInfoUpdate(long groupId);

    void onGroupRemoved(long groupId);

    /** The group's data points by code, where the group reports them so. */
    default void onDpCodeUpdate(long groupId, Map<String, Object> dpCodes) {
    }
}
